package com.sytano.unagurukul;

/**
 * Only clears exitPending; posting it with a delay bounds how long that flag stays set.
 */
class BannerFlagResetter implements Runnable {
	final MainActivity activity;

	BannerFlagResetter(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exitPending = false;
	}

}
