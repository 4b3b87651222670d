/*
 * Handles the gallery list reply from the web service. On success it saves the gallery array in
 * AppPrefs, reads it back as the activity's gallery list, and binds a fresh GalleryListAdapter to
 * the grid. Otherwise it shows the reply's error text in a toast.
 */
package com.sytano.unagurukul;

import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.Callback;
import lib.AppPrefs;

class GalleryListResponseHandler implements Callback {

	final GalleryAllActivity activity;

	GalleryListResponseHandler(GalleryAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object object) {
		// The result object is cast to String, so the callback must receive the raw reply body.
		handleResponse((String) object);
	}

	public void handleResponse(String response) {
		JSONObject result;
		try {
			result = new JSONObject(response);
			if (!result.isNull(AppConstants.KEY_DATA)) {
				activity.galleries = new ArrayList<JSONObject>();
				AppPrefs.setFirstTimeGalleryLoaded(
						activity.context,
						true);
				JSONArray gallery = result.getJSONArray(AppConstants.KEY_DATA);
				AppPrefs.setAllGallery(activity.context,
						gallery.toString());
				// The list shown is the one read back from AppPrefs, not the parsed array itself.
				activity.galleries = AppPrefs
						.getAllGallery(activity.context);
				GalleryAllActivity.adapter = new GalleryListAdapter(activity,
						activity.context, activity.galleries);
				activity.galleryGrid.setAdapter(GalleryAllActivity.adapter);
				GalleryAllActivity.adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(activity.context,
						result.getString("error"), Toast.LENGTH_SHORT)
						.show();
			}
		} catch (JSONException e) {
			Log.e(AppConstants.TAG, "Error");
			e.printStackTrace();
		}
	}
}
