/*
 * Turns a single-member reply into a profile screen. When the data field is present, it builds a
 * UserProfile and starts ViewMemberProfile with that profile as the "member" extra. Otherwise it
 * shows the server's message in an alert.
 */
package com.sytano.unagurukul;

import android.content.Intent;

import com.app.model.UserProfile;

import common.AppConstants;
import common.Callback;

import org.json.JSONObject;

class OfflineMemberProfileHandler implements Callback {
	final MemberOfflineActivity activity;

	OfflineMemberProfileHandler(MemberOfflineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		handleResponse((String) result);
	}

	public void handleResponse(String response) {
		try {

			JSONObject jobj = new JSONObject(response);

			if (!jobj.isNull(AppConstants.KEY_DATA)) {

				JSONObject memberJson = jobj.getJSONObject(AppConstants.KEY_DATA);
				UserProfile member = new UserProfile(memberJson);
				Intent j = new Intent(activity.context, ViewMemberProfile.class);
				j.putExtra("member", member);
				activity.context.startActivity(j);

			} else {
				activity.errorDialogHelper.showAlert(activity.getResources().getString(R.string.app_name), jobj.getString(AppConstants.KEY_MESSAGE));
			}
		} catch (Exception e) {
			// Any failure, whether JSON parsing or starting the activity, is only printed, so the
			// user sees nothing.
			e.printStackTrace();
		}
	}
}
