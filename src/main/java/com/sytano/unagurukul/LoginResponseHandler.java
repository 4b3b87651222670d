/*
 * Parses the login reply. On success it builds a UserProfile from the data object, makes it the
 * app-wide current member, saves the user, the logged-in flag, the first-time flag and the family
 * list in preferences, and closes the login screen. On failure it shows the server's message in an
 * alert.
 */
package com.sytano.unagurukul;

import android.util.Log;
import android.widget.Toast;

import com.app.model.UserProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseHandler implements common.Callback {
	final LoginActivity activity;

	LoginResponseHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		handleLoginResponse((String) result);
	}

	public void handleLoginResponse(String jsonString) {
		try {
			JSONObject loginResultJSON = new JSONObject(jsonString);
			if (!loginResultJSON.isNull(common.AppConstants.KEY_DATA)) {
				Log.i(common.AppConstants.TAG, "Member Logged-in.");
				Toast.makeText(activity.context, "Login successful",
						Toast.LENGTH_LONG).show();
				JSONObject memberJSON = loginResultJSON
						.getJSONObject(common.AppConstants.KEY_DATA);
				UserProfile member = new UserProfile(memberJSON);
				// currentMember is static on MainActivity, so other screens see this member at
				// once.
				MainActivity.currentMember = member;
				lib.AppPrefs.saveUser(activity.context, member);
				lib.AppPrefs.setLoggedIn(activity.context, true);
				lib.AppPrefs.setFirstTime(activity.context, true);
				// The members array is required. If it is missing, the profile and flags are
				// already saved, but the JSONException skips the family save and finish().
				JSONArray familyJSON = memberJSON.getJSONArray("members");
				lib.AppPrefs.setFamily(activity.context, familyJSON.toString());
				activity.finish();
			} else {
				String message = loginResultJSON
						.getString(common.AppConstants.KEY_MESSAGE);
				activity.dialogs.showAlert(activity.getResources().getString(
						R.string.app_name), message);
			}
		} catch (JSONException e) {
			Log.e(common.AppConstants.TAG, "Error");
			e.printStackTrace();
		}

	}

}
