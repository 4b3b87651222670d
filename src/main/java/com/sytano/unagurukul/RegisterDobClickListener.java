/*
 * Each click shows a new DobPickerFragment dialog tagged "datePicker" through the activity's
 * framework fragment manager.
 */
package com.sytano.unagurukul;

import android.app.DialogFragment;
import android.view.View;

class RegisterDobClickListener implements View.OnClickListener {
	final RegisterActivity1 activity;

	RegisterDobClickListener(RegisterActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogFragment newFragment = new DobPickerFragment();
		newFragment.show(activity.getFragmentManager(), "datePicker");
	}
}
