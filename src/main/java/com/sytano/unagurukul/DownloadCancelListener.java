package com.sytano.unagurukul;

import android.content.DialogInterface;

/**
 * Negative button of the download dialog. It records the cancel and dismisses the dialog if one
 * exists.
 */
class DownloadCancelListener implements DialogInterface.OnClickListener {
	final MemberSearchFragment fragment;
	
	DownloadCancelListener (MemberSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		fragment.tracker.a(new com.google.a.a.b.l()
		.a("UX").b("click")
		.c("Download Cancel").a());
		if (fragment.downloadDialog != null) {
			fragment.downloadDialog.dismiss();
		}
	}
}
