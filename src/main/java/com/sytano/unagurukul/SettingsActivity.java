/*
 * Preference screen built from R.xml.pref_user_pref, with click listeners on the keys back, rate,
 * fb, logout and change_password. onCreate sets the analytics screen name and creates a network
 * checker; the preferences themselves are added in onPostCreate. Each listener receives this
 * activity and can use its fields.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuItem;

import com.b.a.z;
import common.Callback;
import common.NetworkChecker;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import common.AppConstants;

public class SettingsActivity extends PreferenceActivity {
	Context context = this;
	NetworkChecker network;
	Callback responseCallback;
	protected Tracker trackerScreen;
	protected GoogleAnalytics tracker;
	
	@Override
    public void onBackPressed() {
       super.onBackPressed();
       this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		z.a(SettingsActivity.this, AppConstants.SESSION_API_KEY);
		tracker = GoogleAnalytics.getInstance(context);
	    trackerScreen = tracker.newTracker(AppConstants.analyticsId);
	    trackerScreen.setScreenName("Settings");
	    // Held for listeners constructed with this activity.
	    network = new NetworkChecker(context);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = true;
		
		switch (item.getItemId()) {
		       	
			    case android.R.id.home:
			    	this.onBackPressed();
			         break;

			    default:
			             consumed = super.onOptionsItemSelected(item);
			             break;
		}
		return consumed;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
	    super.onPostCreate(savedInstanceState);
	    // Runs after onCreate has finished. Each key looked up below must exist in this XML, or
	    // findPreference returns null and setting its listener throws.
	    addPreferencesFromResource(R.xml.pref_user_pref);
        
	    this.findPreference("back").setOnPreferenceClickListener(new SettingsBackClickListener(this));
	    this.findPreference("rate").setOnPreferenceClickListener(new SettingsRatingsClickListener(this));
	    this.findPreference("fb").setOnPreferenceClickListener(new SettingsFacebookClickListener(this));
	    this.findPreference("logout").setOnPreferenceClickListener(new SettingsLogoutClickListener(this));
	    this.findPreference("change_password").setOnPreferenceClickListener(new SettingsPasswordClickListener(this));
	}
}
