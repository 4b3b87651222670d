/*
 * Turns the server's JSON reply to a family-member request into an alert on the activity, titled
 * with the app name. A data field shows in a non-cancelable alert; otherwise the message field
 * shows in a cancelable one.
 */
package com.sytano.unagurukul;

import common.AppConstants;
import common.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class FamilyMemberResponseHandler implements Callback {
	final FamilyMemberManageActivity activity;

	FamilyMemberResponseHandler(FamilyMemberManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		String response = (String) result;
		handleFamilyResponse(response);
	}

	public void handleFamilyResponse(String response) {
		try {

			JSONObject jRoot = new JSONObject(response);
			// isNull is true both when the key is absent and when it holds JSON null, so either
			// case falls to the message branch.
			if (!jRoot.isNull(AppConstants.KEY_DATA)) {
				activity.dialogHelper.showAlertNonCancelable(activity.getResources().getString(R.string.app_name), jRoot.getString(AppConstants.KEY_DATA));
			} else {
				activity.dialogHelper.showAlert(activity.getResources().getString(R.string.app_name), jRoot.getString(AppConstants.KEY_MESSAGE));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
