package com.sytano.unagurukul;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.app.model.UserProfile;
import common.AppConstants;
import common.Callback;
import lib.AlertHelper;
import lib.AppPrefs;

class HomeDataResponseHandler implements Callback {

	final HomeActivity activity;

	HomeDataResponseHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object object) {
		handleResponse((String) object);
	}

	public void handleResponse(String response) {
		JSONObject result;
		try {
			result = new JSONObject(response);
			if (!result.isNull(AppConstants.KEY_DATA)) {
				JSONObject page = result.getJSONObject(AppConstants.KEY_DATA);
				JSONArray notice = page.getJSONArray("ads");
				if (page.isNull("user")) {
					// Remove login data
					AppPrefs
							.setLoggedIn(activity.context, false);
					AppPrefs.saveUser(activity.context, null);
					activity.finish();
				} else {
					HomeActivity.loggedInMember = new UserProfile(page
							.getJSONObject("user"));
					AppPrefs.saveUser(activity.context,
							HomeActivity.loggedInMember);
					AppPrefs.setCity(activity.context,
							page.getString("city").toString());
					AppPrefs.setDistrict(activity.context,
							page.getString("dist").toString());
					AppPrefs.setState(activity.context,
							page.getString("state").toString());
					AppPrefs.setCountry(activity.context,
							page.getString("country").toString());
					AppPrefs.setLandmark(activity.context,
							page.getString("landmark").toString());
					AppPrefs.setSurname(activity.context,
							page.getString("surname").toString());
					// Set share text and Facebook link
					AppPrefs.setShareText(activity.context,
							page.getString("share"));
					AppPrefs.setFbLink(activity.context,
							page.getString("fb_link"));
					// Set alert
					if (page.has("alert")) {
						AlertHelper alert = new AlertHelper(activity.context);
						alert.showAlert(AppConstants.APP_NAME,
								page.getString("alert"));
					}
					// Show notification
					if (page.has("notification")) {
						AppConstants.showNotification(activity.context, page
								.getJSONObject("notification"));
					}
				}
				// Load home slideshow
				AppPrefs.setSlides(activity.context,
						notice.toString());
				activity.slides = AppPrefs.getSlides(activity.context);
				// Make app load - first time execution
				activity.deviceRegistered = true;
			} else {
				Toast.makeText(activity.context, result.getString(AppConstants.KEY_MESSAGE),
						Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			Log.e(AppConstants.TAG, "Error");
			e.printStackTrace();
		}
	}
}
