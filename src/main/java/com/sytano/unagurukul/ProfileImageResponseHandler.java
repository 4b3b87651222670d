/*
 * Handles the reply to a profile picture upload for FamilyMemberManageActivity. It reports the
 * outcome by toast and, on success, loads the returned picture into the activity's profileImage
 * view.
 */
package com.sytano.unagurukul;

import android.widget.Toast;

import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import common.AppConstants;
import common.Callback;

class ProfileImageResponseHandler implements Callback {
	final FamilyMemberManageActivity activity;

	ProfileImageResponseHandler(FamilyMemberManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The result must be a String; any other type throws ClassCastException here, before the
		// try.
		handleProfileResponse((String) result);
	}

	public void handleProfileResponse(String resp) {
		try {
			JSONObject obj = new JSONObject(resp);
			// Success needs KEY_DATA to hold an object with a "user" entry. Its "path" is then
			// passed on together with activity.profileImage. Any parse error is only printed.
			if (!obj.isNull(AppConstants.KEY_DATA)) {
				JSONObject data = obj.getJSONObject(AppConstants.KEY_DATA);
				if (!data.isNull("user")) {
					Toast.makeText(activity.context,
							"Profile Picture changed successfully.",
							Toast.LENGTH_LONG).show();
					// Picasso fetches the path asynchronously, so the success toast appears before
					// the new image does.
					Picasso.with(activity.context)
							.load(data.getString("path"))
							.into(activity.profileImage);
				} else {
					Toast.makeText(activity.context,
							"Unable to set profile picture.", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(activity.context,
						obj.getString(AppConstants.KEY_MESSAGE), Toast.LENGTH_LONG)
						.show();
			}

		} catch (Exception ex) {
			// Also reached when "path" or KEY_MESSAGE is missing; in the "path" case the success
			// toast has already been shown.
			ex.printStackTrace();
		}
	}

}
