package com.sytano.unagurukul;

import android.preference.Preference;

import com.google.a.a.b.l;

class SettingsBackClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity activity;

	SettingsBackClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference arg0) {

		activity.trackerScreen.a(new l()
				.a("UX")
				.b("click")
				.c("Settings-back")
				.a());

		activity.finish();
		return true;
	}
}
