/*
 * Handles a tap on the OTP resend button: whitens and disables the button, asks the registration
 * activity to send the request again, then starts a fresh 60-second ResendCountDownTimer that
 * re-enables it.
 */
package com.sytano.unagurukul;

import android.view.View;
import android.widget.Toast;

class OtpResendClickListener implements View.OnClickListener {
	final OtpSendCallback owner;

	OtpResendClickListener(OtpSendCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.resendButton.setBackgroundColor(owner.activity.getResources().getColor(R.color.white));
		owner.activity.resendButton.setEnabled(false);
		Toast.makeText(owner.activity.context, "Resend OTP", Toast.LENGTH_SHORT).show();
		owner.activity.sendForgotPassword();
		
		new ResendCountDownTimer(this, 60000, 1000).start();
	}
}
