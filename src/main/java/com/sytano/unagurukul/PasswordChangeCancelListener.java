/*
 * Handles the dialog button for cancelling a password change; it only sends a UX click event to
 * the activity's tracker and changes no state.
 */
package com.sytano.unagurukul;

import android.content.DialogInterface;

import com.google.android.gms.analytics.HitBuilders;

class PasswordChangeCancelListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	PasswordChangeCancelListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Tracker
				activity.tracker
						.send(new HitBuilders.EventBuilder().setCategory("UX")
								.setAction("click")
								.setLabel("Cancel Password Change")
								.build());
	}
}
