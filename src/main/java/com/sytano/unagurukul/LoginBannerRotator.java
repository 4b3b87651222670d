/*
 * Rotates the login screen's banner. Each run loads one adList entry's picture into adImage,
 * stores its url as the view's tag, and posts itself again on the activity's handler, so it
 * repeats every BANNER_DELAY_MS.
 */
package com.sytano.unagurukul;

import com.squareup.picasso.Picasso;

import java.util.Random;

import org.json.JSONObject;

class LoginBannerRotator implements Runnable {
	final LoginActivity activity;

	LoginBannerRotator(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.adList.size() > 0) {
			Random r = new Random();
			int randomIndex = r.nextInt(activity.adList.size());
			// -1 means no banner has been shown yet, so the first pick is random. Later runs step
			// forward and wrap: with 3 ads, index 2 becomes 0.
			if (activity.adIndex==-1) {
				activity.adIndex = randomIndex;
			} else {
				activity.adIndex = (activity.adIndex + 1) % activity.adList.size();
			}
			try {
				Picasso.with(activity.context).load(((JSONObject) activity.adList.get(activity.adIndex)).getString("pic_path")).placeholder(R.drawable.ic_sytano).into(activity.adImage);
				activity.adImage.setTag(((JSONObject) activity.adList
						.get(activity.adIndex)).getString("url"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		activity.handler.postDelayed(this, common.AppConstants.BANNER_DELAY_MS);
	}

}
