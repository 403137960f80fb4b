/*
 * Forwards a tap on a filter thumbnail to the filter activity's applyFilter, passing the
 * thumbnail's position; the cast assumes the adapter's context is that activity.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.view.View;

import com.valvolix.old.my.look.face.app.OldMen_FaceApp_Palladium_FilterActivity;

class FilterItemClickListener implements View.OnClickListener
{
    final int position;
    final FilterAdapter adapter;

    FilterItemClickListener(FilterAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        ((OldMen_FaceApp_Palladium_FilterActivity)adapter.context).applyFilter(this.position);
    }
}
