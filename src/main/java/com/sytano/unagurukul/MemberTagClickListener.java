/*
 * Opens the URL held in the clicked view's tag with AppConstants.openUrl; views with a null tag
 * are ignored.
 */
package com.sytano.unagurukul;

import android.view.View;

import common.AppConstants;

class MemberTagClickListener implements View.OnClickListener {
	final MemberSearchActivity activity;

	MemberTagClickListener(MemberSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() != null) {
			AppConstants.openUrl(activity.context, v.getTag().toString());
		}
	}
}
