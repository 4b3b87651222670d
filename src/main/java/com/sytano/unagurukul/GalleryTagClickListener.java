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
		if (null != v.getTag(0)) {
			AppConstants.openUrl(activity.context,
					v.getTag(0).toString());
		}
	}
}
