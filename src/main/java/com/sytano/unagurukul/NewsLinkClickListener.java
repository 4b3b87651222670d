/*
 * Opens the URL stored as the clicked view's tag through AppConstants.openUrl. A view with no tag
 * does nothing.
 */
package com.sytano.unagurukul;

import android.view.View;
import android.view.View.OnClickListener;

import common.AppConstants;

class NewsLinkClickListener implements OnClickListener {
	final NewsActivity activity;

	NewsLinkClickListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() != null) {
			AppConstants.openUrl(activity.context, v.getTag().toString());
		}
	}
}
