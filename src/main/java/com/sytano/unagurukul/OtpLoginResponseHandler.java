/*
 * Handles the JSON reply to an OTP login for RegisterActivity1. When KEY_DATA is present, it marks
 * the session logged in, builds a UserProfile, stores it as MainActivity.currentMember and in
 * AppPrefs together with the family members array, then starts HomeActivity and finishes the
 * register screen. Otherwise it only sets the session status to "false".
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.app.model.UserProfile;
import common.AppConstants;
import common.Callback;
import lib.AppPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OtpLoginResponseHandler implements Callback {
	final RegisterActivity1 activity;

	OtpLoginResponseHandler(RegisterActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		String response = (String) result;
		handleLoginResponse(response);
	}

	public void handleLoginResponse(String response) {
		Log.e("24/03 login from broadcast", "" + response);
		try {
			JSONObject jRoot = new JSONObject(response);

			if (!jRoot.isNull(AppConstants.KEY_DATA)) {
				
				activity.userSession.setLoginStatus("true");
				Log.i(AppConstants.TAG, "Member Logged-in.");
				Toast.makeText(activity.context, "Login successful", Toast.LENGTH_LONG).show();
				JSONObject o = jRoot.getJSONObject(AppConstants.KEY_DATA);
				UserProfile u = new UserProfile(o);
				MainActivity.currentMember = u;
				AppPrefs.saveUser(activity.context, u);
				AppPrefs.setLoggedIn(activity.context, true);
				AppPrefs.setFirstTime(activity.context, true);

				// A missing "members" array throws here after the user is already saved and
				// flagged as logged in, so the home screen is not started.
				JSONArray jFamArray = o.getJSONArray("members");
				AppPrefs.setFamily(activity.context, jFamArray.toString());
				
				Intent i = null;
				i = new Intent(activity.context, HomeActivity.class);

				Log.w(AppConstants.TAG, "Starting member home activity...");
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(i);

				activity.finish();

			} else {
				// No message is shown on this path.
				activity.userSession.setLoginStatus("false");
			}
		} catch (JSONException e) {
			Log.e(AppConstants.TAG, "Error");
			e.printStackTrace();
		}
	}
}
