/*
 * Opens the clicked view's tag, as text, through AppConstants.openUrl; a view with no tag is
 * ignored, so the click does nothing.
 */
package com.sytano.unagurukul;

import android.view.View;

import common.AppConstants;

class GalleryTagClickListener implements View.OnClickListener {
	final GalleryAllActivity activity;

	GalleryTagClickListener(GalleryAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (null != v.getTag()) {
			AppConstants.openUrl(activity.context,
					v.getTag().toString());
		}
	}
}
