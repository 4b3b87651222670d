package com.sytano.unagurukul;

import android.preference.Preference;

import account.DatabaseHelper;
import com.google.a.a.b.l;
import lib.AppPrefs;

class SettingsLogoutClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity activity;

	SettingsLogoutClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference arg0) {

		activity.trackerScreen.a(new l()
				.a("UX")
				.b("click")
				.c("Settings-Logout")
				.a());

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
