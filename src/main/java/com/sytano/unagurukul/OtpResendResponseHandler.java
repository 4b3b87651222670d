/*
 * Receives the JSON reply to an OTP resend for RegisterActivity1 and only logs it. A present
 * KEY_DATA adds an info log, and a reply that is not valid JSON is caught and printed. No activity
 * state changes.
 */
package com.sytano.unagurukul;

import android.util.Log;

import common.AppConstants;
import common.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class OtpResendResponseHandler implements Callback {
	final RegisterActivity1 activity;

	OtpResendResponseHandler(RegisterActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		String response = (String) result;
		handleForgotResponse(response);
	}

	public void handleForgotResponse(String response) {
		Log.e("24/03 forgot result", "" + response);
		try {
			JSONObject jRoot = new JSONObject(response);

			if (!jRoot.isNull(AppConstants.KEY_DATA)) {

				Log.i(AppConstants.TAG, "Member Logged-in.");

			}
		} catch (JSONException e) {
			Log.e(AppConstants.TAG, "Error");
			e.printStackTrace();
		}
	}
}
