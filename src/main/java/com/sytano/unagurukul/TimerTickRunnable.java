/*
 * Shows elapsed OTP time: uptime since lastAttemptTime plus lastRetryTime is split into minutes,
 * seconds and milliseconds for timerView, and the seconds also go on the resend button. It reposts
 * itself until seconds reach 59, then hides the timer.
 */
package com.sytano.unagurukul;

import android.os.SystemClock;
import android.view.View;

class TimerTickRunnable implements Runnable {
	final RegisterActivity1 activity;

	TimerTickRunnable(RegisterActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.lastSendTime = SystemClock.uptimeMillis() - activity.lastAttemptTime;
		activity.lastBackTime = activity.lastRetryTime + activity.lastSendTime;
		int min, sec;
		int millisec;
		// Example: 83456 ms gives min 1, sec 23, millisec 456, shown as 1:23:456.
		min = (int) (activity.lastBackTime / 1000) / 60;
		sec = (int) (activity.lastBackTime / 1000) % 60;
		millisec = (int) (activity.lastBackTime % 1000);

		activity.timerView.setText(min + ":" + String.format("%02d", sec) + ":" + String.format("%03d", millisec));
		activity.resendButton.setText("" + String.format("%02d", sec));
		if (String.format("%02d", sec).equalsIgnoreCase("59")) {
			activity.resendButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ic_launcher));
			activity.timerView.setVisibility(View.GONE);
			activity.handler.removeCallbacks(activity.timeoutRunnable);
			return;
		}
		activity.handler.postDelayed(this, 0);
	}
}
