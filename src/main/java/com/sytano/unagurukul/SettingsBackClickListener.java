/*
 * Handles the settings back preference: logs a Settings-back click event on the activity's
 * tracker, then finishes the settings activity, returning true to mark the click handled.
 */
package com.sytano.unagurukul;

import android.preference.Preference;

import com.google.android.gms.analytics.HitBuilders;

class SettingsBackClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity activity;

	SettingsBackClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference arg0) {

		activity.trackerScreen.send(new HitBuilders.EventBuilder()
				.setCategory("UX")
				.setAction("click")
				.setLabel("Settings-back")
				.build());

		activity.finish();
		return true;
	}
}
