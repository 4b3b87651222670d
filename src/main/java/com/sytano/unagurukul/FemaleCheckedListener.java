/*
 * Radio listener that sets gender to "0" when its button becomes checked; unchecking leaves
 * whatever value the other listener set.
 */
package com.sytano.unagurukul;

import android.widget.CompoundButton;

class FemaleCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final RegisterActivity1 activity;

	FemaleCheckedListener(RegisterActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.gender = "0";
		}
	}
}
