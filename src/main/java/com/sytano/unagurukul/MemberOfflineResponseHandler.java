/*
 * Handles the offline-members web response. When the data field is present, it saves today's date
 * as the sync day and hands the members array to a MemberSyncTask, which stores them off the UI
 * thread. Otherwise it shows the server's message in an alert. JSON errors are only printed.
 */
package com.sytano.unagurukul;

import common.AppConstants;
import common.Callback;
import lib.AppPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MemberOfflineResponseHandler implements Callback {
	final MemberOfflineActivity activity;

	MemberOfflineResponseHandler(MemberOfflineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The result is cast to String, so any other type throws ClassCastException.
		handleResponse((String) result);
	}

	public void handleResponse(String response) {
		try {

			JSONObject jobj = new JSONObject(response);
			JSONArray members = null;
			if (!jobj.isNull(AppConstants.KEY_DATA)) {
				// The sync date is written before the members are saved, so it is set even if the
				// sync later stops early.
				AppPrefs.setToday(activity.context, AppConstants.getCurrentDate());
				members = jobj.getJSONObject(AppConstants.KEY_DATA).getJSONArray("members");
				MemberSyncTask task = new MemberSyncTask(activity);
				task.execute(new JSONArray[] { members });

			} else {
				activity.errorDialogHelper.showAlert(activity.getResources().getString(R.string.app_name), jobj.getString(AppConstants.KEY_MESSAGE));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
