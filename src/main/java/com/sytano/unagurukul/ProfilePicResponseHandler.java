/*
 * Handles the profile picture upload reply, which nests the member under data.user. With a user,
 * it replaces and saves the logged-in member and confirms. With data but no user, it reports
 * failure, and with no data it shows the reply's message in a toast.
 */
package com.sytano.unagurukul;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import com.app.model.UserProfile;
import common.AppConstants;
import common.Callback;
import lib.AppPrefs;

class ProfilePicResponseHandler implements Callback {

	final ProfileFragment fragment;

	ProfilePicResponseHandler(ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Object object) {
		handleResponse((String) object);
	}

	public void handleResponse(String response) {
		try {
			// The full reply is logged before parsing, so it is visible even when parsing fails;
			// any exception is only printed.
			Log.i(AppConstants.TAG, response);
			JSONObject result = new JSONObject(response);
			if (!result.isNull(AppConstants.KEY_DATA)) {
				JSONObject userData = result.getJSONObject(AppConstants.KEY_DATA);
				if (!userData.isNull("user")) {
					HomeActivity.loggedInMember = new UserProfile(userData
							.getJSONObject("user"));
					AppPrefs.saveUser(fragment.context, HomeActivity.loggedInMember);
					Toast.makeText(fragment.context,
							"Profile Picture changed successfully.",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(fragment.context,
							"Unable to set profile picture.",
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(fragment.context,
						result.getString(AppConstants.KEY_MESSAGE), Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
