/*
 * Applies a member search reply to MemberSearchActivity. It stops the loading spinner, then
 * refills the shared members list from the data field, or shows the server's message and sets
 * totalCount to 0. It then refreshes the static adapter and sets the prev and next buttons and the
 * page label from offset, pageSize and totalCount.
 */
package com.sytano.unagurukul;

import android.view.View;

import com.app.model.UserProfile;

import common.AppConstants;
import common.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MemberSearchResponseHandler implements Callback {
	final MemberSearchActivity activity;

	MemberSearchResponseHandler(MemberSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		handleResponse((String) result);
	}

	public void handleResponse(String response) {
		activity.loadingIcon.clearAnimation();
		activity.loadingIcon.setVisibility(View.GONE);

		try {

			JSONObject jobj = new JSONObject(response);
			// The list is cleared before the data check, so an error reply leaves the result list
			// empty.
			activity.members.clear();
			if (!jobj.isNull(AppConstants.KEY_DATA)) {
				activity.searchForm.setVisibility(View.GONE);
				activity.hideSearchButton.setAnimation(activity.rotateInAnimation);
				activity.searchExpanded = false;
				activity.resultList.smoothScrollToPosition(0);
				JSONObject result = jobj.getJSONObject(AppConstants.KEY_DATA);
				JSONArray members = result.getJSONArray("members");
				for (int i = 0; i < members.length(); i++) {
					UserProfile m = new UserProfile(members.getJSONObject(i));
					activity.members.add(m);
				}
				MemberSearchActivity.memberAdapter.notifyDataSetChanged();
				activity.totalCount = result.getInt("total");
			} else {

				activity.alertHelper.showAlert(activity.getResources().getString(R.string.app_name), jobj.getString(AppConstants.KEY_MESSAGE));
				activity.totalCount = 0;
			}
			MemberSearchActivity.memberAdapter.notifyDataSetChanged();
			// Prev shows once at least one full page lies before offset, e.g. offset 10 with
			// pageSize 10.
			if (activity.offset >= activity.pageSize) {
				activity.prevButton.setVisibility(View.VISIBLE);
			} else {
				activity.prevButton.setVisibility(View.INVISIBLE);
			}
			if (activity.offset + activity.pageSize < activity.totalCount) {
				activity.nextButton.setVisibility(View.VISIBLE);
			} else {
				activity.nextButton.setVisibility(View.INVISIBLE);
			}
			// The label shows the last row number of this page, capped at the total. With offset
			// 20, pageSize 10 and total 25, 30 > 25 gives "25/25"; offset 0 gives "10/25".
			if (activity.offset + activity.pageSize > activity.totalCount) {
				activity.pageInfo.setText(activity.totalCount + "/" + activity.totalCount);
			} else {
				activity.pageInfo.setText("" + (activity.offset + activity.pageSize) + "/" + activity.totalCount);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
