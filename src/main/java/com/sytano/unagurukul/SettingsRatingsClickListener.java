package com.sytano.unagurukul;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.google.a.a.b.l;
import common.AppConstants;

class SettingsRatingsClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity activity;

	SettingsRatingsClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference arg0) {
		activity.trackerScreen.a(new l()
				.a("UX")
				.b("click")
				.c("Settings-Ratings")
				.a());

		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.playStoreUrl));
		activity.startActivity(i);
		activity.finish();
		return true;
	}
}
