/*
 * On click, starts the gallery picker for external-storage images with activity.pickImageRequest
 * as the request code, so the chosen image returns to RegisterActivity1 under that code.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a photo from the gallery; RegisterActivity1.onActivityResult then crops it.
 */
class ProfileImageClickListener implements View.OnClickListener {
	final RegisterActivity1 activity;

	ProfileImageClickListener(RegisterActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, activity.pickImageRequest);
	}
}
