package com.sytano.unagurukul;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.Callback;
import lib.AppPrefs;

/**
 * On success, stores the returned object as the new team data and cache, then rebuilds the year
 * list from it.
 */
class TeamLoadCallback implements Callback{
	final TeamListActivity parent;
	TeamLoadCallback(TeamListActivity parent){
		this.parent = parent;
	}
	@Override
	public void onResult(Object response) {
		handleResponse((String) response);
	}
	public void handleResponse (String response){
		try {
			JSONObject resObj = new JSONObject(response);
			if(!resObj.isNull(AppConstants.KEY_DATA)){
				// Set before the body is read, so a missing or non-object KEY_DATA field
				// still leaves the flag set.
				AppPrefs.setFirstTimeTeamLoaded(parent.context, true);
				parent.data = resObj.getJSONObject(AppConstants.KEY_DATA);
				AppPrefs.setTeam(parent.context, parent.data.toString());
				
				parent.populateYears();
			}else{
				Toast.makeText(parent.context, resObj.getString(AppConstants.KEY_MESSAGE), Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			Log.e(AppConstants.TAG, "Error");
			e.printStackTrace();
		}
	}

}
