/*
 * Reloads the team list for the year in the owning fragment's yearSpinner whenever a filter
 * selection is made, then sends a "Filter Team" UX analytics event.
 */
package com.sytano.unagurukul;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.analytics.HitBuilders;

class FilterSpinnerListener implements AdapterView.OnItemSelectedListener{
    final TeamListFragment owner;
    FilterSpinnerListener(TeamListFragment owner){this.owner=owner;}
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the selected year from owner.yearSpinner rather than from the adapterView or
        // position arguments, so it reflects that spinner even if this listener is attached
        // elsewhere.
        owner.loadYear(owner.yearSpinner.getSelectedItem().toString());
        owner.screenTracker.send(new HitBuilders.EventBuilder().setCategory("UX")
                .setAction("click")
                .setLabel("Filter Team")
                .build());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
