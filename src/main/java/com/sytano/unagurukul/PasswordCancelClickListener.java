package com.sytano.unagurukul;

import android.content.DialogInterface;

import com.google.a.a.b.l;

class PasswordCancelClickListener implements DialogInterface.OnClickListener {
	final SettingsPasswordClickListener owner;

	PasswordCancelClickListener(SettingsPasswordClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {

		owner.activity.trackerScreen.a(new l()
				.a("UX")
				.b("click")
				.c("Cancel Password Change")
				.a());
	}
}
