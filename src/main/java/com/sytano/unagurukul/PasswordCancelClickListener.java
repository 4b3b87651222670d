/*
 * Records a UX click event labelled Cancel Password Change on the settings screen's tracker when
 * the change-password dialog's Cancel button is pressed; closing the dialog is left to
 * AlertDialog.
 */
package com.sytano.unagurukul;

import android.content.DialogInterface;

import com.google.android.gms.analytics.HitBuilders;

class PasswordCancelClickListener implements DialogInterface.OnClickListener {
	final SettingsPasswordClickListener owner;

	PasswordCancelClickListener(SettingsPasswordClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {

		owner.activity.trackerScreen.send(new HitBuilders.EventBuilder()
				.setCategory("UX")
				.setAction("click")
				.setLabel("Cancel Password Change")
				.build());
	}
}
