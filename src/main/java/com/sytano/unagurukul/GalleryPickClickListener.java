/*
 * Starts GalleryUtil for a result, using the activity's pickImageRequest as the request code so
 * the activity can tell that result apart.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;

import lib.GalleryUtil;

class GalleryPickClickListener implements View.OnClickListener {
	final FamilyMemberManageActivity activity;

	GalleryPickClickListener(FamilyMemberManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, GalleryUtil.class);
		activity.startActivityForResult(intent, activity.pickImageRequest);
	}
}
