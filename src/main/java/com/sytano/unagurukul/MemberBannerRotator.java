/*
 * Rotates the member list's banner. Each run loads one banners entry's picture into adImage,
 * stores its url as the view's tag, and posts itself again on the activity's handler every
 * BANNER_DELAY_MS, even while the list is empty.
 */
package com.sytano.unagurukul;

import com.squareup.picasso.Picasso;

import java.util.Random;

import org.json.JSONObject;

class MemberBannerRotator implements Runnable {
	final MemberListActivity activity;

	MemberBannerRotator(MemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.banners.size() > 0) {
			Random r = new Random();
			int randomIndex = r.nextInt(activity.banners.size());
			// -1 triggers a random first banner. Then the index advances and wraps: with 5
			// banners, index 4 becomes 0.
			if (activity.bannerIndex == -1) {
				activity.bannerIndex = randomIndex;
			} else {
				activity.bannerIndex = (activity.bannerIndex + 1) % activity.banners.size();
			}
			try {
				Picasso.with(activity.context).load(((JSONObject) activity.banners.get(activity.bannerIndex)).getString("pic_path")).placeholder(R.drawable.ic_sytano).into(activity.adImage);
				activity.adImage.setTag(((JSONObject) activity.banners
						.get(activity.bannerIndex)).getString("url"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		activity.handler.postDelayed(this, common.AppConstants.BANNER_DELAY_MS);
	}

}
