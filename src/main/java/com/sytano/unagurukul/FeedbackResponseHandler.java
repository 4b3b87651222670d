/*
 * Handles the server's reply to a contact form submission. A non-null KEY_DATA entry counts as
 * success: its text is shown in a toast and both form fields are cleared. Otherwise the
 * KEY_MESSAGE text is shown.
 */
package com.sytano.unagurukul;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.Callback;

class FeedbackResponseHandler implements Callback {
	final ContactUsFragment fragment;

	FeedbackResponseHandler(ContactUsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Object result) {
		// The result must be a String; any other type throws ClassCastException here, outside the
		// try.
		handleFeedbackResponse((String) result);
	}

	public void handleFeedbackResponse(String res) {
		try {
			JSONObject obj = new JSONObject(res);
			if (!obj.isNull(AppConstants.KEY_DATA)) {
				Log.i(AppConstants.TAG, obj.getString(AppConstants.KEY_DATA));
				Toast.makeText(fragment.context,
						obj.getString(AppConstants.KEY_DATA), Toast.LENGTH_LONG)
						.show();
				fragment.titleInput.setText("");
				fragment.descriptionInput.setText("");
			} else {
				Toast.makeText(fragment.context,
						obj.getString(AppConstants.KEY_MESSAGE),
						Toast.LENGTH_LONG).show();
			}

		} catch (JSONException ex) {
			// Reached on text that isn't JSON, or when KEY_DATA is null and KEY_MESSAGE is absent;
			// the form is left unchanged.
			Log.e(AppConstants.TAG, "Error");
			ex.printStackTrace();
		}
	}
}
