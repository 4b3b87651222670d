/*
 * Shows a static about page: onCreate registers an analytics tracker under the screen name "Team
 * Screen", loads the bundled about.html into the layout's WebView and enables the action-bar Up
 * arrow, whose click onOptionsItemSelected routes to onBackPressed.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import common.AppConstants;

public class AboutUsActivity extends ActionBarActivity {
	
	WebView webView;
	Context context=this;
	protected GoogleAnalytics tracker;
	protected Tracker screenTracker;

	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		com.b.a.z.a(this, AppConstants.SESSION_API_KEY);
		tracker = GoogleAnalytics.getInstance(context);
		screenTracker=tracker.newTracker(AppConstants.analyticsId);
		screenTracker.setScreenName("Team Screen");
		
		setContentView(R.layout.activity_about_us);
		webView=(WebView)findViewById(R.id.webAbout);
		webView.loadUrl("file:///android_asset/about.html");

		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Returns true without inflating anything, so the action bar gets no menu items beyond the Up
	 * arrow.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		switch(item.getItemId()){
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

}
