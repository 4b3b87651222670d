/*
 * Opens the clicked view's tag as a URL through AppConstants.openUrl, using the home activity's
 * context; a view without a tag does nothing.
 */
package com.sytano.unagurukul;

import android.view.View;

import common.AppConstants;

class HomeTagClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeTagClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (null != v.getTag()) {
			AppConstants.openUrl(activity.context, v.getTag()
					.toString());
		}

	}
}
