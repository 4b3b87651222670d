/*
 * Cycles the banner image on the news screen. Each run picks an entry from the activity's banner
 * list, loads its picture into the ad image with a placeholder, and stores the entry's link as
 * that view's tag. It then schedules itself again on the activity's handler.
 */
package com.sytano.unagurukul;

import java.util.Random;

import org.json.JSONObject;

import com.squareup.picasso.Picasso;

import common.AppConstants;

/**
 * Shows one banner and then reposts itself every BANNER_DELAY_MS. The cycle continues even
 * while bannerList is empty.
 */
class BannerRotator implements Runnable {
	final NewsActivity activity;

	BannerRotator(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.bannerList.size() > 0) {
			Random r = new Random();
			// random start index in [0, size)
			int pos = r.nextInt(activity.bannerList.size());
			// An index of -1 means no banner has been shown yet, so the first run uses the random
			// position. Later runs step by one and wrap around, e.g. index 2 with 3 banners
			// becomes 0.
			if (activity.bannerIndex == -1) {
			    activity.bannerIndex = pos;
			} else {
			    activity.bannerIndex = ++activity.bannerIndex % activity.bannerList.size();
			}
			try {
				Picasso.with(activity.context)
						.load(((JSONObject) activity.bannerList.get(activity.bannerIndex)).getString("pic_path"))
						.placeholder(R.drawable.ic_sytano).into(activity.adImage);
				activity.adImage.setTag(((JSONObject) activity.bannerList.get(activity.bannerIndex))
						.getString("url"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		activity.handler.postDelayed(this, AppConstants.BANNER_DELAY_MS.intValue());
	}
}
