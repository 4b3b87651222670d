/*
 * Handles the member list reply. On success it saves today's date and the raw data to preferences,
 * refills allMembers and members from the members array, resets paging and reloads with an empty
 * query. On failure it shows the message.
 */
package com.sytano.unagurukul;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MemberListResponseHandler implements common.Callback {
	final MemberListActivity activity;

	MemberListResponseHandler(MemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		handleMembersResponse((String) result);
	}

	public void handleMembersResponse(String jsonString) {
		try {
			JSONObject membersResultJSON = new JSONObject(jsonString);
			// members is cleared for every reply; allMembers is replaced by a successful reply.
			activity.members.clear();
			if (!membersResultJSON.isNull(common.AppConstants.KEY_DATA)) {
				// The sync date is stored before the new data is cached.
				lib.AppPrefs.setToday(activity.context, common.AppConstants.getCurrentDate());
				JSONObject data = membersResultJSON
						.getJSONObject(common.AppConstants.KEY_DATA);
				lib.AppPrefs.setMainMembers(activity.context, data.toString());
				// A missing members array throws after the date and data are already saved,
				// leaving members empty.
				JSONArray membersJSON = data.getJSONArray("members");
				activity.allMembers.clear();
				for (int i = 0; i < membersJSON.length(); i++) {
					JSONObject aMemberJson = membersJSON
							.getJSONObject(i);
					activity.allMembers.add(aMemberJson);
					activity.members.add(aMemberJson);
				}
				// Paging restarts from the first member with no matches counted, because
				// loadMembers("") scans from these values.
				activity.nextIndex = 0;
				activity.matchCount = 0;
				activity.loadMembers("");
				MemberListActivity.memberAdapter
						.notifyDataSetChanged();

			} else {
				String message = membersResultJSON
						.getString(common.AppConstants.KEY_MESSAGE);
				activity.errorDialogHelper.showAlert(activity.getResources().getString(
						R.string.app_name), message);
			}
			// This refresh runs on both paths, so a failed reply still shows the now-empty list.
			MemberListActivity.memberAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
