package com.valvolix.old.my.look.face.app;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.valvolix.old.my.look.face.app.fragments.BackgroundFragment;
import com.valvolix.old.my.look.face.app.fragments.StickerFragment;

/**
 * Store screen with one tab for stickers and one for backgrounds, each paged by a fragment.
 */
public class StoreActivity extends android.support.v7.app.m {

    ViewPager viewPager;

    TabLayout tabLayout;

    TabLayout.f stickerTab;

    TabLayout.f backgroundTab;

    public class StorePagerAdapter extends android.support.v4.app.E {

        /**
         * Page count taken from the tab count, which is 2 as built in onCreate.
         */
        int count;

        public StorePagerAdapter(android.support.v4.app.r fm, int i) {
            super(fm);
            this.count = i;
        }

        @Override
        public android.support.v4.app.k c(int i) {
            // A new fragment is created for each position asked for; any position past 1 gets
            // null.
            if (i == 0) {
                return new StickerFragment();
            } else {
                if (i != 1) {
                    return null;
                }
                return new BackgroundFragment();
            }
        }

        @Override
        public int a() {
            return this.count;
        }
    }

    public void findViews() {
        this.viewPager = (ViewPager) findViewById(R.id.mainPager);
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.oldmen_faceapp_palldium_activity_store);
        findViews();
        this.stickerTab = this.tabLayout.b();
        this.stickerTab.b("Sticker");
        this.stickerTab.b(R.drawable.oldmen_faceapp_palladium_online_sticker);
        // Both tabs must be added before the adapter is built, since getTabCount() sets the page
        // count.
        this.tabLayout.a(this.stickerTab);
        this.backgroundTab = this.tabLayout.b();
        this.backgroundTab.b("Background");
        this.backgroundTab.b(R.drawable.oldmen_faceapp_palladium_online_bg);
        this.tabLayout.a(this.backgroundTab);
        // Adding a third tab would make the count 3 while c still returns null for position 2.
        this.viewPager.setAdapter(new StorePagerAdapter(d(), this.tabLayout.getTabCount()));
        this.viewPager.a(new TabLayout.g(this.tabLayout));
    }
}
