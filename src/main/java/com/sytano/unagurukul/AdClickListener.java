/*
 * Opens the URL held in a clicked view's tag, using the main activity's context; a view with no
 * tag does nothing.
 */
package com.sytano.unagurukul;

import android.view.View;

class AdClickListener implements View.OnClickListener {
	final MainActivity activity;

	AdClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view.getTag() != null) {
			common.AppConstants.openUrl(activity.context, view.getTag().toString());
		}
	}

}
