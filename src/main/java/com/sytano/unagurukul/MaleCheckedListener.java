/*
 * Sets the registration activity's gender field to "1" whenever the watched button becomes
 * checked.
 */
package com.sytano.unagurukul;

import android.widget.CompoundButton;

class MaleCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final RegisterActivity1 activity;

	MaleCheckedListener(RegisterActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking changes nothing, so gender keeps its previous value.
		if (isChecked) {
			activity.gender = "1";
		}
	}
}
