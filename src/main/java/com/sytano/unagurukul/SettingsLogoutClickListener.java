/*
 * Logs the user out from settings: records a Settings-Logout event, clears the logged-in flag and
 * saved user in AppPrefs, and empties the members table through DatabaseHelper, closing it
 * afterwards. Last, it sets HomeActivity.logoutPending and finishes, so the logout reaches
 * HomeActivity only as that static flag.
 */
package com.sytano.unagurukul;

import android.preference.Preference;

import account.DatabaseHelper;
import com.google.android.gms.analytics.HitBuilders;
import lib.AppPrefs;

class SettingsLogoutClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity activity;

	SettingsLogoutClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference arg0) {

		activity.trackerScreen.send(new HitBuilders.EventBuilder()
				.setCategory("UX")
				.setAction("click")
				.setLabel("Settings-Logout")
				.build());

		AppPrefs.setLoggedIn(activity.getApplicationContext(), false);
		AppPrefs.saveUser(activity.getApplicationContext(), null);

		DatabaseHelper dbHelper = new DatabaseHelper(activity.getApplicationContext());
		dbHelper.clearMembers();
		dbHelper.closeDatabase();

		HomeActivity.logoutPending = true;
		activity.finish();
		return true;
	}
}
