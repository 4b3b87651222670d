package com.sytano.unagurukul;

import java.util.Random;

import org.json.JSONObject;

import common.AppConstants;

class SlideshowRunnable implements Runnable {
	final GalleryAllActivity activity;

	SlideshowRunnable(GalleryAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.cachedGalleries.size() > 0) {
			// loop
			Random random = new Random();
			int randomIndex = random.nextInt(activity.cachedGalleries.size());
			if (activity.selectedPosition == -1)
				activity.selectedPosition = randomIndex;
			else
				activity.selectedPosition = (activity.selectedPosition + 1)
						% activity.cachedGalleries.size();
			// ad loading
			try {
				com.c.a.ag.a(activity.context)
						.a(
								((JSONObject) activity.cachedGalleries
										.get(activity.selectedPosition))
										.getString("pic_path"))
						.a(R.drawable.ic_sytano)
						.a(activity.adView);
				activity.adView.setTag(((JSONObject) activity.cachedGalleries
						.get(activity.selectedPosition)).getString("url"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		activity.resumeHandler.postDelayed(this, AppConstants.SLIDE_INTERVAL.intValue());
	}
}
