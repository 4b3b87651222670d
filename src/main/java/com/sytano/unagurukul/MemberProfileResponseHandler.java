/*
 * Parses a single member's profile reply. On success it wraps the data in a UserProfile and opens
 * ViewMemberProfile with it as the member extra. Otherwise it shows the server message. Any
 * exception while parsing or starting the screen is only printed.
 */
package com.sytano.unagurukul;

import android.content.Intent;

import org.json.JSONObject;

import com.app.model.UserProfile;

class MemberProfileResponseHandler implements common.Callback {
	final MemberListActivity activity;

	MemberProfileResponseHandler(MemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		handleProfileResponse((String) result);
	}

	public void handleProfileResponse(String jsonString) {
		try {
			JSONObject membersResultJSON = new JSONObject(jsonString);
			UserProfile member;
			if (!membersResultJSON.isNull(common.AppConstants.KEY_DATA)) {
				JSONObject data = membersResultJSON
						.getJSONObject(common.AppConstants.KEY_DATA);
				member = new UserProfile(data);
				Intent i = new Intent(activity.context, ViewMemberProfile.class);
				// putExtra accepts this object only because UserProfile is Serializable or
				// Parcelable. The receiving screen reads it under the key member.
				i.putExtra("member", member);
				activity.context.startActivity(i);
			} else {
				String message = membersResultJSON
						.getString(common.AppConstants.KEY_MESSAGE);
				activity.errorDialogHelper.showAlert(activity.getResources().getString(
						R.string.app_name), message);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
