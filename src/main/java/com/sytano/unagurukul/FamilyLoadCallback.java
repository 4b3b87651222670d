/*
 * Fills the owner fragment's member list from a JSON response, then tells the shared static
 * memberAdapter to redraw.
 */
package com.sytano.unagurukul;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import com.app.model.UserProfile;

class FamilyLoadCallback implements common.Callback {
	final ProfileTabFragment owner;

	FamilyLoadCallback(ProfileTabFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onResult(Object response) {
		onMembersLoaded((String) response);
	}

	public void onMembersLoaded(String response) {
		try {
			JSONObject resObj = new JSONObject(response);
			// With a null or missing data key nothing changes and the old list stays shown;
			// otherwise the list is cleared first so a reload doesn't duplicate members.
			if (!resObj.isNull(common.AppConstants.KEY_DATA)) {
				Log.i(common.AppConstants.TAG, "Members loaded...");
				JSONArray arrMembers = resObj.getJSONArray(common.AppConstants.KEY_DATA);
				owner.members.clear();
				for (int i = 0; i < arrMembers.length(); i++) {
					UserProfile mem = new UserProfile(
							arrMembers.getJSONObject(i));
					owner.members.add(mem);
				}
				ProfileTabFragment.memberAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
