/*
 * Shows the store as two swipeable pages, stickers and backgrounds, under a tab bar. onCreate
 * finds the views and adds the two tabs. It then sizes the pager adapter from the tab count.
 * Finally it links pager and tabs both ways: swiping selects the matching tab, and tapping a tab
 * moves the pager. Because the adapter's count comes from the tabs, the tab list and getItem must
 * stay in step.
 */
package com.valvolix.old.my.look.face.app;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.valvolix.old.my.look.face.app.fragments.BackgroundFragment;
import com.valvolix.old.my.look.face.app.fragments.StickerFragment;

public class StoreActivity extends AppCompatActivity {

    ViewPager viewPager;

    TabLayout tabLayout;

    TabLayout.Tab stickerTab;

    TabLayout.Tab backgroundTab;

    /**
     * Maps page positions to fragments: position 0 gives stickers and position 1 gives
     * backgrounds. FragmentPagerAdapter calls getItem only when no fragment for that position is
     * held by the fragment manager yet.
     */
    public class StorePagerAdapter extends FragmentPagerAdapter {

        /**
         * Set from tabLayout.getTabCount(), which is 2 with the tabs added in onCreate.
         */
        int count;

        public StorePagerAdapter(FragmentManager fm, int count) {
            super(fm);
            this.count = count;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new StickerFragment();
            } else {
                if (position != 1) {
                    return null;
                }
                return new BackgroundFragment();
            }
        }

        @Override
        public int getCount() {
            return this.count;
        }
    }

    /**
     * Must run after setContentView, or findViewById finds nothing and the fields stay null for
     * the tab setup that follows.
     */
    public void findViews() {
        this.viewPager = (ViewPager) findViewById(R.id.mainPager);
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.oldmen_faceapp_palldium_activity_store);
        findViews();
        // The tabs are added in the same order as the adapter's positions, so tab 0 pairs with
        // stickers and tab 1 with backgrounds.
        this.stickerTab = this.tabLayout.newTab();
        this.stickerTab.setText("Sticker");
        this.stickerTab.setIcon(R.drawable.oldmen_faceapp_palladium_online_sticker);
        this.tabLayout.addTab(this.stickerTab);
        this.backgroundTab = this.tabLayout.newTab();
        this.backgroundTab.setText("Background");
        this.backgroundTab.setIcon(R.drawable.oldmen_faceapp_palladium_online_bg);
        this.tabLayout.addTab(this.backgroundTab);
        // Adding a third tab would make the count 3 while getItem still returns null for
        // position 2.
        this.viewPager.setAdapter(new StorePagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount()));
        // Swiping the pager updates the selected tab, keeping the highlight on the visible page.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        // A tapped tab turns the pager to its page.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.viewPager));
    }
}
