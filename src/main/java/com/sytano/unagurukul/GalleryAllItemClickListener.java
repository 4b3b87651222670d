/*
 * Opens the thumbnails screen for a tapped gallery. It logs a UX click event, then serializes the
 * gallery object at that position and passes it to GalleryThumbActivity as the galJSON extra.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.analytics.HitBuilders;

import org.json.JSONObject;

class GalleryAllItemClickListener implements AdapterView.OnItemClickListener {
	final GalleryAllActivity activity;

	GalleryAllItemClickListener(GalleryAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		activity.screenTracker
				.send(new HitBuilders.EventBuilder().setCategory("UX")
						.setAction("click")
						.setLabel("View Gallery Button").build());
		// The position indexes activity.galleries directly, so that list must be the one backing
		// the grid's adapter.
		JSONObject gal = (JSONObject) activity.galleries.get(position);
		Intent intent = new Intent(activity.context,
				GalleryThumbActivity.class);
		intent.putExtra("galJSON", gal.toString());
		activity.startActivity(intent);
	}
}
