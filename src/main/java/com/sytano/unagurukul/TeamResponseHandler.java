/*
 * Handles the team service reply for OurTeamActivity. The data object is kept on the activity,
 * cached as text in preferences and then used to build the year list. Without data, the message
 * field is shown as a toast.
 */
package com.sytano.unagurukul;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.Callback;
import lib.AppPrefs;

class TeamResponseHandler implements Callback {
    final OurTeamActivity activity;

    TeamResponseHandler(OurTeamActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResult(Object object) {
        handleTeamResponse((String)object);
    }

    public void handleTeamResponse(String response) {
        try {
            JSONObject jso = new JSONObject(response);

            if (jso.isNull(AppConstants.KEY_DATA) == false) {                
                // The loaded flag is written first, so it stays set even when getJSONObject throws
                // because data is not an object.
                AppPrefs.setFirstTimeTeamLoaded(activity.context, true);
                activity.data = jso.getJSONObject(AppConstants.KEY_DATA);
                AppPrefs.setTeam(activity.context, activity.data.toString());
                // loadYears runs only after activity.data and the cached copy are both updated.
                activity.loadYears();
            } else {
                Toast.makeText(activity.context,
                        jso.getString(AppConstants.KEY_MESSAGE), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            Log.e(AppConstants.TAG, "Error");
            e.printStackTrace();
        }
    }

}
