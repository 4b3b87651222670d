/*
 * Handles the cancel button of the download dialog by logging an analytics click event and
 * dismissing the fragment's download dialog if one is set.
 */
package com.sytano.unagurukul;

import android.content.DialogInterface;

import com.google.android.gms.analytics.HitBuilders;

class DownloadCancelListener implements DialogInterface.OnClickListener {
	final MemberSearchFragment fragment;
	
	DownloadCancelListener (MemberSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		fragment.tracker.send(new HitBuilders.EventBuilder()
		.setCategory("UX").setAction("click")
		.setLabel("Download Cancel").build());
		if (fragment.downloadDialog != null) {
			fragment.downloadDialog.dismiss();
		}
	}
}
