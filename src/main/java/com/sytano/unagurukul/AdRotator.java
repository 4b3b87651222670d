package com.sytano.unagurukul;

import com.squareup.picasso.Picasso;

import java.util.Random;

import org.json.JSONObject;

/**
 * Re-posts itself on activity.handler every BANNER_DELAY_MS, even with no ads, so it keeps running
 * until removed from the handler.
 */
class AdRotator implements Runnable {
	final UpcomingActivity activity;

	AdRotator(UpcomingActivity upcomingActivity) {
		this.activity = upcomingActivity;
	}

	@Override
	public void run() {
		if (activity.adItems.size() > 0) {
			Random r = new Random();
			int i1 = r.nextInt(activity.adItems.size());
			// The first run starts at a random ad (selectedIndex -1). Later runs step forward and
			// wrap, so with 3 ads, 2 goes to 0.
			if (activity.selectedIndex == -1) {
				activity.selectedIndex = i1;
			} else {
				activity.selectedIndex = (activity.selectedIndex + 1) % activity.adItems.size();
			}
			try {
				Picasso
						.with(activity.context)
						.load(((JSONObject) activity.adItems.get(activity.selectedIndex))
								.getString("pic_path"))
						.placeholder(R.drawable.ic_sytano)
						.into(activity.adImage);
				// The image and the tag are read from the same selectedIndex, so the url matches
				// the shown ad.
				activity.adImage.setTag(((JSONObject) activity.adItems
						.get(activity.selectedIndex)).getString("url"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		activity.handler
				.postDelayed(this, common.AppConstants.BANNER_DELAY_MS.intValue());
	}
}
