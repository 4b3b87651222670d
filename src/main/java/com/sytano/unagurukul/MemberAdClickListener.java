/*
 * Opens the URL held in a tapped view's tag, using the member list's context; a view without a tag
 * is ignored.
 */
package com.sytano.unagurukul;

import android.view.View;

class MemberAdClickListener implements View.OnClickListener {
	final MemberListActivity activity;

	MemberAdClickListener(MemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		if (view.getTag() != null) {
			common.AppConstants.openUrl(activity.context, view.getTag().toString());
		}
	}

}
