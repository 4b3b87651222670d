/*
 * Receives the server reply to the registration OTP request on RegisterActivity1. It hides the
 * loading image and parses the JSON; when a data field is present it stores the returned reg_no
 * and builds a non-cancelable OTP dialog. It then wires the dialog's submit and resend buttons to
 * OtpSubmitClickListener and OtpResendClickListener, which reach the activity back through this
 * object. A 60-second OtpCountDownTimer keeps resend disabled until it ends; without data, the
 * message field is toasted.
 */
package com.sytano.unagurukul;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import common.AppConstants;
import common.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class OtpSendCallback implements Callback {
	final RegisterActivity1 activity;

	OtpSendCallback(RegisterActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		String response = (String) result;
		handleResponse(response);
	}

	public void handleResponse(String response) {
		// The loader is stopped before parsing, so it disappears even when the reply is not valid
		// JSON.
		activity.loadImage.clearAnimation();
		activity.loadImage.setVisibility(View.GONE);
		Log.e("24/03 result", "" + response);
		try {
			JSONObject jRoot = new JSONObject(response);
			Log.i(AppConstants.TAG, response);

			if (!jRoot.isNull(AppConstants.KEY_DATA)) {

				Toast.makeText(activity.context, jRoot.optString("success"), Toast.LENGTH_LONG).show();
				activity.userSession.setUserId(jRoot.optString("reg_no"));
				// custom dialog
				activity.dialog = new Dialog(activity.context);
				activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				activity.dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
				activity.dialog.setContentView(R.layout.dialog_otp_verification);
				activity.dialog.setTitle("Title...");
				activity.dialog.setCancelable(false);
				// The dialog's views are stored on the activity because the listeners and timers
				// read them from there; they must be assigned before those objects run.
				activity.phoneView = (TextView) activity.dialog.findViewById(R.id.tv_mobilenumber);
				activity.phoneView.setText(activity.mobile1);
				
				activity.timerView = (TextView) activity.dialog.findViewById(R.id.tv_timer);
				

				activity.otpField = (EditText) activity.dialog.findViewById(R.id.et_otp);
				activity.resendButton = (Button) activity.dialog.findViewById(R.id.iv_resend);
				// Resend starts disabled and only OtpCountDownTimer's finish enables it, after
				// 60000 ms.
				activity.resendButton.setEnabled(false);
				Button submitButton = (Button) activity.dialog.findViewById(R.id.btn_submit);

				submitButton.setOnClickListener(new OtpSubmitClickListener(this));
				activity.resendButton.setOnClickListener(new OtpResendClickListener(this));
				activity.dialog.show();
				
				new OtpCountDownTimer(this, 60000, 1000).start();
			} else {
				Toast.makeText(activity.context, jRoot.optString(AppConstants.KEY_MESSAGE), Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
