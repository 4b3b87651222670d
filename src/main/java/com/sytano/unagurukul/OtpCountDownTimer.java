/*
 * Counts down the OTP dialog's resend button: each tick writes the whole seconds left on it, and
 * finishing clears the text, restores the resend drawable and enables the button.
 */
package com.sytano.unagurukul;

import android.os.CountDownTimer;

class OtpCountDownTimer extends CountDownTimer {
	final OtpSendCallback owner;

	OtpCountDownTimer(OtpSendCallback owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		owner.activity.resendButton.setText("");
		owner.activity.resendButton.setBackgroundDrawable(owner.activity.getResources()
				.getDrawable(R.drawable.resend));
		owner.activity.resendButton.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59999 ms shows 59 and the last tick under a second shows
		// 0.
		owner.activity.resendButton.setText("" + millisUntilFinished / 1000);
	}
}
