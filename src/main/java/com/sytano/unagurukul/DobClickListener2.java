package com.sytano.unagurukul;

import android.app.DialogFragment;
import android.view.View;

class DobClickListener2 implements View.OnClickListener {
	final RegisterActivity1 activity;

	DobClickListener2(RegisterActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogFragment newFragment = new DatePickerFragment2();
		newFragment.show(activity.getFragmentManager(), "datePicker");
	}
}
