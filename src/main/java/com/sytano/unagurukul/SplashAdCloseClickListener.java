/*
 * Closing the splash ad logs a Close Ad-Button event, starts MainActivity and finishes the splash,
 * so back from MainActivity does not return to the ad.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

class SplashAdCloseClickListener implements View.OnClickListener {
	final SplashActivity activity;

	SplashAdCloseClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.trackerScreen.send(new HitBuilders.EventBuilder()
				.setCategory("UX")
				.setAction("click")
				.setLabel("Close Ad-Button")
				.build());

		Intent intent = new Intent(activity, MainActivity.class);
		activity.context.startActivity(intent);
		activity.finish();
	}
}
