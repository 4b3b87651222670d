/*
 * Handles the recovery dialog's Cancel button. It takes no action, and the AlertDialog button
 * closes the dialog itself.
 */
package com.sytano.unagurukul;

import android.content.DialogInterface;

class RecoveryCancelClickListener implements android.content.DialogInterface.OnClickListener {
	final LoginClickListener clickHandler;

	RecoveryCancelClickListener(LoginClickListener clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Canceled.
	}
}
