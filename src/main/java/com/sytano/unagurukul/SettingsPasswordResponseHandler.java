/*
 * Handles the JSON reply to a password change started from SettingsPasswordClickListener. On
 * success it shows a confirmation, replaces HomeActivity.loggedInMember with the returned profile
 * and saves it to AppPrefs. Otherwise it toasts the server's KEY_MESSAGE. The settings activity is
 * finished in both cases, but not when the reply fails to parse or the message key is missing,
 * because the JSONException skips the finish.
 */
package com.sytano.unagurukul;

import android.widget.Toast;

import com.app.model.UserProfile;
import common.AppConstants;
import common.Callback;
import lib.AppPrefs;

import org.json.JSONException;
import org.json.JSONObject;

class SettingsPasswordResponseHandler implements Callback {
	final SettingsPasswordClickListener owner;

	SettingsPasswordResponseHandler(SettingsPasswordClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object result) {
		String response = (String) result;
		handlePasswordResponse(response);
	}

	public void handlePasswordResponse(String response) {
		try {
			JSONObject jRoot = new JSONObject(response);
			if (!jRoot.isNull(AppConstants.KEY_DATA)) {
				Toast.makeText(owner.activity.context, "Password has been changed", Toast.LENGTH_LONG).show();
				HomeActivity.loggedInMember = new UserProfile(jRoot.getJSONObject(AppConstants.KEY_DATA));
				AppPrefs.saveUser(owner.activity.context, HomeActivity.loggedInMember);

			} else {
				Toast.makeText(owner.activity.context, jRoot.getString(AppConstants.KEY_MESSAGE), Toast.LENGTH_LONG).show();
			}
			owner.activity.finish();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
