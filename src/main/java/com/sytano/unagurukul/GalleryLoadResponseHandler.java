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

/**
 * Handles the gallery list reply. It caches the list in AppPrefs, sets the loaded flag and
 * rebuilds the grid adapter.
 */
class GalleryLoadResponseHandler implements Callback {
	final GalleryFragment fragment;

	GalleryLoadResponseHandler(GalleryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Object result) {
		handleGalleryResponse((String) result);
	}

	public void handleGalleryResponse(String res) {
		try {
			JSONObject obj = new JSONObject(res);
			if (!obj.isNull(AppConstants.KEY_DATA)) {
				fragment.galleryItems = new ArrayList();
				AppPrefs.setFirstTimeGalleryLoaded(fragment.context,
						(true));
                
				Log.i(AppConstants.TAG, "Gallery loaded...");
				JSONArray arr = obj.getJSONArray(AppConstants.KEY_DATA);

				// The array is stored as text and read back, so galleryItems holds what AppPrefs
				// returns rather than arr.
				AppPrefs.setAllGallery(fragment.context, arr.toString());
				fragment.galleryItems = AppPrefs.getAllGallery(fragment.context);
				GalleryFragment.sharedAdapter = new GalleryAdapter(fragment, fragment.context,
						fragment.galleryItems);
				fragment.gridView.setAdapter(GalleryFragment.sharedAdapter);
				GalleryFragment.sharedAdapter.notifyDataSetChanged();
			} else {
				// A reply with neither success nor "error" throws here and is only logged.
				Toast.makeText(fragment.context, obj.getString("error"),
						Toast.LENGTH_SHORT).show();
			}

		} catch (JSONException ex) {
			Log.e(AppConstants.TAG, "Error");
			ex.printStackTrace();
		}
	}
}
