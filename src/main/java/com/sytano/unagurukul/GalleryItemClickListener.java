/*
 * Opens GalleryThumbActivity for a tapped album, passing that album's JSON text as the "galJSON"
 * extra and sending an analytics event.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.analytics.HitBuilders;

import org.json.JSONObject;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final GalleryFragment fragment;

	GalleryItemClickListener(GalleryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.tracker.send(new HitBuilders.EventBuilder().setCategory("UX")
				.setAction("click").setLabel("View gallery").build());
		// The position indexes fragment.galleryItems, which must be the list the grid's adapter
		// shows; the response handler keeps both pointing at the same list.
		JSONObject gal = (JSONObject) fragment.galleryItems.get(position);
		Intent i = new Intent(fragment.context, GalleryThumbActivity.class);
		i.putExtra("galJSON", gal.toString());
		fragment.startActivity(i);
	}
}
