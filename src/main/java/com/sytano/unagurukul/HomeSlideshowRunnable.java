/*
 * Advances the home banner by one slide and reposts itself on uiHandler every BANNER_DELAY_MS,
 * even with no slides, so it keeps running until it is removed from that handler.
 */
package com.sytano.unagurukul;

import com.squareup.picasso.Picasso;

import java.util.Random;

import org.json.JSONObject;

import common.AppConstants;

class HomeSlideshowRunnable implements Runnable {
	final HomeActivity activity;

	HomeSlideshowRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.slides.size() > 0) {
			// full loop
			Random random = new Random();
			int randomIndex = random.nextInt(activity.slides.size());
			// A slideIndex of -1 picks a random start, and later runs step on cyclically: with 3
			// slides, index 2 becomes 0. The modulo also keeps the index in range if the list has
			// shrunk.
			if (activity.slideIndex == -1)
				activity.slideIndex = randomIndex;
			else
				activity.slideIndex = (activity.slideIndex + 1)
						% activity.slides.size();
			// slideshow
			try {
				Picasso.with(activity.context)
						.load(((JSONObject) activity.slides
								.get(activity.slideIndex))
								.getString("pic_path"))
						.placeholder(R.drawable.ic_sytano)
						.into(activity.adImage);
				// The tag holds the slide's url, so a tag click listener on adImage can open it.
				activity.adImage.setTag(((JSONObject) activity.slides
						.get(activity.slideIndex)).getString("url"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
		activity.uiHandler.postDelayed(this,
				AppConstants.BANNER_DELAY_MS.intValue());
	}
}
