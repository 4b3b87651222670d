/*
 * Opens a tapped gallery item. Images go to FullScreenViewActivity with the whole gallery JSON and
 * an index counted among images only. Videos are handed to any app that can view their item_path
 * URI.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import org.json.JSONObject;

class GalleryThumbItemClickListener implements AdapterView.OnItemClickListener {

	final GalleryThumbActivity activity;

	GalleryThumbItemClickListener(GalleryThumbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Items come from the static GalleryThumbActivity.adapter, so it must be the adapter of
		// the grid that was clicked.
		JSONObject item = (JSONObject) GalleryThumbActivity.adapter
				.getItem(position);
		try {
			// Tracker
			activity.screenTracker.send(new HitBuilders.EventBuilder().setCategory("UX")
					.setAction("click").setLabel("Gallery Item click").build());
			// Item type
			if (item.getInt("item_type") == 0) { // Image
				Intent intent = new Intent(activity.context,
						FullScreenViewActivity.class);
				intent.putExtra("galJSON", activity.galleryJson);
				// The pager holds only the images, so count the images before this one.
				int imageIndex = 0;
				// For item types 1, 0, 1, 0 and a tap at position 3, one image comes before it, so
				// imageIndex is 1.
				for (int i = 0; i < position; i++) {
					if (((JSONObject) GalleryThumbActivity.adapter.getItem(i)).getInt("item_type") == 0)
						imageIndex++;
				}
				intent.putExtra("position", imageIndex);
				activity.startActivity(intent);
			} else { // Video
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(item.getString("item_path"))));
				Toast.makeText(activity.context, "Playing video",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
