/*
 * A Runnable bound to one MainActivity instance; whoever posts it decides when the flag is
 * cleared.
 */
package com.sytano.unagurukul;

/**
 * Only clears exitPending; posting it with a delay bounds how long that flag stays set.
 */
class ExitFlagResetter implements Runnable {
	final MainActivity activity;

	ExitFlagResetter(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exitPending = false;
	}

}
