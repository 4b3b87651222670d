/*
 * Shows the study fields and their label only when the chosen account type is Student or Alumini,
 * ignoring case, and hides both for any other choice.
 */
package com.sytano.unagurukul;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class UserTypeSelectedListener implements AdapterView.OnItemSelectedListener {
	final RegisterActivity1 activity;

	UserTypeSelectedListener(RegisterActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The text is read from the activity's accountTypeSpinner at the selected position, not
		// from the adapter view passed in.
		String spinItem = activity.accountTypeSpinner.getItemAtPosition(arg2).toString();
		Log.e("SPIN", spinItem);
		if (spinItem.equalsIgnoreCase("Student") || spinItem.equalsIgnoreCase("Alumini")) {
			activity.studyLayout.setVisibility(View.VISIBLE);
			activity.studyLabelLayout.setVisibility(View.VISIBLE);
		} else {
			activity.studyLabelLayout.setVisibility(View.GONE);
			activity.studyLayout.setVisibility(View.GONE);
			
		}
	}
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
