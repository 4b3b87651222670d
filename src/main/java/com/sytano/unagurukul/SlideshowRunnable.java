package com.sytano.unagurukul;

import com.squareup.picasso.Picasso;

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
			int temp = random.nextInt(activity.cachedGalleries.size());
			if (activity.selectedPosition == -1)
				activity.selectedPosition = temp;
			else
				activity.selectedPosition = (activity.selectedPosition + 1)
						% activity.cachedGalleries.size();
			// ad loading
			try {
				Picasso.with(activity.context)
						.load(
								((JSONObject) activity.cachedGalleries
										.get(activity.selectedPosition))
										.getString("pic_path"))
						.placeholder(R.drawable.ic_sytano)
						.into(activity.adView);
				activity.adView.setTag(((JSONObject) activity.cachedGalleries
						.get(activity.selectedPosition)).getString("url"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		activity.resumeHandler.postDelayed(this, AppConstants.BANNER_DELAY_MS.intValue());
	}
}
