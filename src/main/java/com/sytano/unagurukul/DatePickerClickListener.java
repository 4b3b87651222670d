/*
 * Opens a new date-of-birth picker dialog over the family member screen on each click, tagged
 * "datePicker" in the activity's fragment manager.
 */
package com.sytano.unagurukul;

import android.view.View;
import android.view.View.OnClickListener;

class DatePickerClickListener implements OnClickListener {
    final FamilyMemberManageActivity activity;

    DatePickerClickListener(FamilyMemberManageActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        DobPickerFragment fragment = new DobPickerFragment();
        fragment.show(activity.getFragmentManager(), "datePicker");
    
    }
}
