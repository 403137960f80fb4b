/*
 * Builds the filter list anew each time the filter tool is tapped, handing FilterAdapter the
 * activity and an icon array, then shows that list as the only open panel.
 */
package com.valvolix.old.my.look.face.app;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valvolix.old.my.look.face.app.adapter.FilterAdapter;

import java.util.Arrays;

/**
 * Filter tool: fills filter_recycler with the 13 filter previews and shows it alone.
 */
class FilterSelectClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_FilterActivity activity;

    FilterSelectClickListener(OldMen_FaceApp_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All 13 slots get the same thumbnail drawable.
        int[] icons = new int[13];
        Arrays.fill(icons, R.drawable.oldmen_faceapp_palladium_filter_thumb);
        // A new layout manager and adapter are set on every tap, so scroll position resets.
        activity.filterRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.filterRecycler.setAdapter(new FilterAdapter(activity, icons));
        // Only the list is passed here, while the overlay and pixel tools also pass a slider.
        activity.showPanel(activity.filterRecycler);
    }
}
