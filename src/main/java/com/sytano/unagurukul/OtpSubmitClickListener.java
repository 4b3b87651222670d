/*
 * Validates the OTP field on submit: an empty field gets an inline error and the dialog stays
 * open; otherwise the activity's submitLogin runs and the OTP dialog closes.
 */
package com.sytano.unagurukul;

import android.view.View;

class OtpSubmitClickListener implements View.OnClickListener {
	final OtpSendCallback owner;

	OtpSubmitClickListener(OtpSendCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final View v) {
		if (owner.activity.otpField.getText().toString().equalsIgnoreCase("") || owner.activity.otpField.getText().toString().length() == 0) {
			owner.activity.otpField.setError("Please Enter OTP");
		} else {
			owner.activity.submitLogin();
			owner.activity.dialog.dismiss();
		}
	}
}
