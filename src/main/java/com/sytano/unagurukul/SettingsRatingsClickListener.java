/*
 * On the ratings preference, logs a Settings-Ratings event, opens AppConstants.playStoreUrl with
 * an ACTION_VIEW intent and finishes settings, so going back from the store page skips the
 * settings screen.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.google.android.gms.analytics.HitBuilders;
import common.AppConstants;

class SettingsRatingsClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity activity;

	SettingsRatingsClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference arg0) {
		activity.trackerScreen.send(new HitBuilders.EventBuilder()
				.setCategory("UX")
				.setAction("click")
				.setLabel("Settings-Ratings")
				.build());

		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.playStoreUrl));
		activity.startActivity(i);
		activity.finish();
		return true;
	}
}
