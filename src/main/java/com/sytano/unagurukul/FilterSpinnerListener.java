package com.sytano.unagurukul;

import android.view.View;
import android.widget.AdapterView;

class FilterSpinnerListener implements AdapterView.OnItemSelectedListener{
    final TeamListFragment owner;
    FilterSpinnerListener(TeamListFragment owner){this.owner=owner;}
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Filters by the spinner's current text rather than by position i, so the filter key is
        // the label the user sees.
        owner.loadYear(owner.yearSpinner.getSelectedItem().toString());
        owner.screenTracker.a(new com.google.a.a.b.l().a("UX")
                .b("click")
                .c("Filter Team")
                .a());
    }

    /**
     * No item selected leaves the last applied filter in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
