/*
 * Turns the password-recovery reply, a JSON string, into an alert titled with the app name.
 * LoginClickListener creates this handler just before it shows the recovery dialog, and it reaches
 * the alert helper through that listener's activity.
 */
package com.sytano.unagurukul;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class ForgotPasswordResponseHandler implements common.Callback {
	final LoginClickListener clickHandler;

	ForgotPasswordResponseHandler(LoginClickListener clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public void onResult(Object result) {
		handleForgotResponse((String) result);
	}

	public void handleForgotResponse(String jsonString) {
		try {
			JSONObject resultJSON = new JSONObject(jsonString);
			// Both branches show the same kind of alert. It shows the data field's text when that
			// field is present and not null, and otherwise the message field. Text that is not
			// JSON, or that lacks the chosen field, is only logged.
			if (!resultJSON.isNull(common.AppConstants.KEY_DATA)) {
				String message = resultJSON
						.getString(common.AppConstants.KEY_DATA);
				clickHandler.activity.dialogs.showAlert(clickHandler.activity
						.getResources().getString(R.string.app_name), message);
			} else {
				String message = resultJSON
						.getString(common.AppConstants.KEY_MESSAGE);
				clickHandler.activity.dialogs.showAlert(clickHandler.activity
						.getResources().getString(R.string.app_name), message);
			}
		} catch (JSONException e) {
			Log.e(common.AppConstants.TAG, "Error");
			e.printStackTrace();
		}

	}

}
