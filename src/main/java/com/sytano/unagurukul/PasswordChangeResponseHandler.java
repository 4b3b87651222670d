/*
 * Handles the password change reply. When data is present, it confirms with a toast and replaces
 * the logged-in member with the returned profile, saving it to AppPrefs. Otherwise it shows the
 * reply's message in a toast.
 */
package com.sytano.unagurukul;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.model.UserProfile;
import common.AppConstants;
import common.Callback;
import lib.AppPrefs;

class PasswordChangeResponseHandler implements Callback {
	final HomeActivity activity;

	PasswordChangeResponseHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object object) {
		handleResponse((String) object);
	}

	public void handleResponse(String response) {
		JSONObject result;
		try {
			result = new JSONObject(response);
			if (!result.isNull(AppConstants.KEY_DATA)) {
				Toast.makeText(activity.context, "Password has been changed",
						Toast.LENGTH_LONG).show();
				// Update user credentials in preference store
				HomeActivity.loggedInMember = new UserProfile(result
						.getJSONObject(AppConstants.KEY_DATA));
				// Both the in-memory member and the stored copy are replaced, so the next
				// old-password check in PasswordChangeDialogListener uses the returned profile.
				AppPrefs.saveUser(activity.context,
						HomeActivity.loggedInMember);
			} else {
				Toast.makeText(activity.context,
						result.getString(AppConstants.KEY_MESSAGE), Toast.LENGTH_LONG)
						.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
