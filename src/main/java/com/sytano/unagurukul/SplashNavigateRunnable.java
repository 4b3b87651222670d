/*
 * Moves from the splash to MainActivity and finishes it; the isFinishing guard stops a second
 * MainActivity from starting.
 */
package com.sytano.unagurukul;

import android.content.Intent;

class SplashNavigateRunnable implements Runnable {
	final SplashActivity activity;

	SplashNavigateRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The close tap has already moved on to MainActivity.
		if (activity.isFinishing()) return;
		Intent intent = new Intent(activity, MainActivity.class);
		activity.context.startActivity(intent);
		activity.finish();
	}
}
