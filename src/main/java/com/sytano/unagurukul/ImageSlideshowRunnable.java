/*
 * Cycles the banner on MemberSearchActivity: each run picks a slide from the shared slides list,
 * loads its pic_path into adImage with Picasso, stores its url as the image's tag, and reposts
 * itself on the activity's handler after BANNER_DELAY_MS, even when the list is empty.
 */
package com.sytano.unagurukul;

import com.squareup.picasso.Picasso;

import java.util.Random;

import common.AppConstants;

import org.json.JSONObject;

class ImageSlideshowRunnable implements Runnable {
	final MemberSearchActivity activity;

	ImageSlideshowRunnable(MemberSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.slides.size() > 0) {
			final int min = 0;
			final int max = activity.slides.size() - 1;
			final Random random = new Random();
			final int index = random.nextInt(max - min + 1) + min;
			// A slideIndex of -1 means nothing shown yet, so the first slide is random; later runs
			// step forward and wrap, e.g. 3 slides, index 2 goes to 0.
			if (activity.slideIndex == -1) {
				activity.slideIndex = index;
			} else {
				activity.slideIndex = (activity.slideIndex + 1) % activity.slides.size();
			}

			try {
				Picasso.with(activity.context).load(((JSONObject) activity.slides.get(activity.slideIndex)).getString("pic_path")).placeholder(R.drawable.ic_sytano).into(activity.adImage);
				activity.adImage.setTag(((JSONObject) activity.slides.get(activity.slideIndex)).getString("url"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		activity.handler.postDelayed(this, AppConstants.BANNER_DELAY_MS.intValue());
	}
}
