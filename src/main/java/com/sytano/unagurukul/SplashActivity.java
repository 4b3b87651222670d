/*
 * Splash screen that runs SplashNavigateRunnable once, 4000 ms after creation, and hands taps on
 * the close layout to SplashAdCloseClickListener.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.widget.RelativeLayout;

import com.b.a.z;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import common.AppConstants;

public class SplashActivity extends ActionBarActivity {
	RelativeLayout splashLayout,closeLayout;
	Context context = this;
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
		z.a(SplashActivity.this, AppConstants.SESSION_API_KEY);
		
	    tracker = GoogleAnalytics.getInstance(context);
	    trackerScreen = tracker.newTracker(AppConstants.analyticsId);
	    trackerScreen.setScreenName("Splash Screen");
	    
		setContentView(R.layout.activity_splash);
		
		splashLayout = (RelativeLayout)findViewById(R.id.splash);
		closeLayout = (RelativeLayout)findViewById(R.id.relClose);
		
		// The Handler binds to the main looper because onCreate runs on the UI thread. The
		// callback is never removed, so it fires 4 seconds later even if the user leaves sooner.
		new Handler().postDelayed(new SplashNavigateRunnable(this), 4000);
		
		closeLayout.setOnClickListener(new SplashAdCloseClickListener(this));
	}
}
