/*
 * Reports the result of a contact-form submission. The response string is parsed as JSON. A
 * non-null data field is toasted and clears the title and description inputs; otherwise the
 * message field is toasted.
 */
package com.sytano.unagurukul;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.Callback;

class ContactFormListener implements Callback {

	final ContactUsActivity activity;

	ContactFormListener(ContactUsActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onResult(Object result) {
		handleResponse((String) result);
	}

	public void handleResponse(String string) {
		try {
			JSONObject json = new JSONObject(string);
			
			// isNull is true for an absent key or for JSON null, so either case goes to the
			// message branch.
			if (!json.isNull(AppConstants.KEY_DATA)) {
				Toast.makeText(activity.context,
						json.getString(AppConstants.KEY_DATA),
						Toast.LENGTH_LONG).show();

				activity.titleEdit.setText("");
				activity.descriptionEdit.setText("");

			} else {
				Toast.makeText(activity.context,
						json.getString(AppConstants.KEY_MESSAGE),
						Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e1) {
			Log.e(AppConstants.TAG, "Error");
			e1.printStackTrace();
		}
	}
}
