package com.sytano.unagurukul;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final MemberSearchActivity activity;

	DismissDialogListener(MemberSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Does nothing if no download dialog has been created yet.
		if (activity.downloadDialog != null) {
			activity.downloadDialog.dismiss();
		}
	}
}
