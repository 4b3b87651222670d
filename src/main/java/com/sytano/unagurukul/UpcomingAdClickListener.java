/*
 * Opens an ad's url when an ad view is tapped, reading the url from the tapped view's tag and
 * passing it with the activity's context to AppConstants.openUrl.
 */
package com.sytano.unagurukul;

import android.view.View;

class UpcomingAdClickListener implements View.OnClickListener {
	final UpcomingActivity activity;

	UpcomingAdClickListener(UpcomingActivity upcomingActivity) {
		this.activity = upcomingActivity;
	}

	@Override
	public void onClick(View v) {
		// The tag holds the ad url set by AdRotator. An untagged view does nothing on click.
		if (v.getTag() != null) {
			common.AppConstants.openUrl(activity.context,
					v.getTag().toString());
		}
	}
}
