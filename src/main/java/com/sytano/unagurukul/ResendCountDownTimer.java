/*
 * Same countdown as OtpCountDownTimer, but started by the resend listener and reaching the
 * activity through two owner hops, first OtpSendCallback and then RegisterActivity1. Each tick
 * shows the whole seconds left on the resend button; finishing restores its drawable and enables
 * it.
 */
package com.sytano.unagurukul;

import android.os.CountDownTimer;

class ResendCountDownTimer extends CountDownTimer {
	final OtpResendClickListener owner;

	ResendCountDownTimer(OtpResendClickListener owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		owner.owner.activity.resendButton.setText("");
		owner.owner.activity.resendButton.setBackgroundDrawable(owner.owner.activity.getResources()
				.getDrawable(R.drawable.resend));
		owner.owner.activity.resendButton.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		owner.owner.activity.resendButton.setText("" + millisUntilFinished / 1000);

	}
}
