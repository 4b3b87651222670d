package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;

import com.google.a.a.b.l;

class SplashAdCloseClickListener implements View.OnClickListener {
	final SplashActivity activity;

	SplashAdCloseClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.trackerScreen.a(new l()
				.a("UX")
				.b("click")
				.c("Close Ad-Button")
				.a());

		Intent intent = new Intent(activity, MainActivity.class);
		activity.context.startActivity(intent);
		activity.finish();
	}
}
