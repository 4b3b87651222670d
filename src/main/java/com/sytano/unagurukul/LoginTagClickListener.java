/*
 * Gives the login screen the same tag-to-URL handling: a non-null tag is turned into text and
 * opened with AppConstants.openUrl.
 */
package com.sytano.unagurukul;

import android.view.View;

import common.AppConstants;

class LoginTagClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginTagClickListener(LoginActivity activity) {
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
