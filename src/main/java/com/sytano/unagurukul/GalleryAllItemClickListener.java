package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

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
				.a(new com.google.a.a.b.l().a("UX")
						.b("click")
						.c("View Gallery Button").a());
		JSONObject gal = (JSONObject) activity.galleries.get(position);
		Intent intent = new Intent(activity.context,
				GalleryThumbActivity.class);
		intent.putExtra("galJSON", gal.toString());
		activity.startActivity(intent);
	}
}
