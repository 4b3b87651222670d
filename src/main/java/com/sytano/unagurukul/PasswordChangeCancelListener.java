package com.sytano.unagurukul;

import android.content.DialogInterface;

class PasswordChangeCancelListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	PasswordChangeCancelListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Tracker
				activity.tracker
						.a(new com.google.a.a.b.l().a("UX")
								.b("click")
								.c("Cancel Password Change")
								.a());
	}
}
