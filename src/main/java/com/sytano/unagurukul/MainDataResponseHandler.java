package com.sytano.unagurukul;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Caches the main data reply in preferences and applies any alert or notification it carries.
 */
class MainDataResponseHandler implements common.Callback {
	final MainActivity activity;

	MainDataResponseHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		handleDataResponse((String) result);
	}

	public void handleDataResponse(String jsonString) {
		try {
			JSONObject dataResultJSON = new JSONObject(jsonString);
			if (!dataResultJSON.isNull(common.AppConstants.KEY_DATA)) {
				JSONObject dataJSON = dataResultJSON
						.getJSONObject(common.AppConstants.KEY_DATA);

				JSONArray ads = dataJSON.getJSONArray("ads");
				// Slides are saved as JSON text, then adList is rebuilt from what was saved.
				lib.AppPrefs.setSlides(activity.context, ads.toString());
				activity.adList = lib.AppPrefs.getSlides(activity.context);
				// getString throws on a missing key, so one absent field stops the rest. Values
				// already written stay saved. The first-time-loaded flag is set only when city
				// through surname all exist.
				lib.AppPrefs.setCity(activity.context, dataJSON.getString("city")
						.toString());
				lib.AppPrefs.setDistrict(activity.context,
						dataJSON.getString("dist").toString());
				lib.AppPrefs.setState(activity.context, dataJSON.getString("state")
						.toString());
				lib.AppPrefs.setCountry(activity.context,
						dataJSON.getString("country").toString());
				lib.AppPrefs.setLandmark(activity.context,
						dataJSON.getString("landmark").toString());
				lib.AppPrefs.setSurname(activity.context,
						dataJSON.getString("surname").toString());
				lib.AppPrefs.setFirstTimeDataLoaded(activity.context, true);
				lib.AppPrefs.setShareText(activity.context, dataJSON.getString("share"));
				lib.AppPrefs.setFbLink(activity.context, dataJSON.getString("fb_link"));
				// The alert and notification keys are optional. The has() checks keep a missing
				// one from throwing.
				if (dataJSON.has("alert")) {
					new lib.AlertHelper(activity.context).showAlert(common.AppConstants.APP_NAME, dataJSON.getString("alert"));
				}
				if (dataJSON.has("notification")) {
					common.AppConstants.showNotification(activity.context, dataJSON.getJSONObject("notification"));
				}
			} else {
				// On failure only a toast is shown, and the cached values stay as they were.
				Toast.makeText(activity.context,
						dataResultJSON.getString(common.AppConstants.KEY_MESSAGE),
						Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			Log.e(common.AppConstants.TAG, "Error");
			e.printStackTrace();
		}

	}
}
