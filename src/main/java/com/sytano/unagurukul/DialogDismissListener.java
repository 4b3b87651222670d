/*
 * Closes the dialog whose button was clicked, whichever button it was; the stored profile is never
 * read.
 */
package com.sytano.unagurukul;

import android.content.DialogInterface;

class DialogDismissListener implements
		DialogInterface.OnClickListener {
	final ViewMemberProfile profile;

	DialogDismissListener(ViewMemberProfile viewMemberProfile) {
		this.profile = viewMemberProfile;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
