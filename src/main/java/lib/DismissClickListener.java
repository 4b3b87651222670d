/*
 * Click handler for the plain alert's OK button: closes the dialog when it is still showing and
 * leaves the activity running; errors are printed and swallowed.
 */
package lib;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final AlertHelper alertHelper;
	private final Dialog dialog;

	DismissClickListener(AlertHelper alertHelper, Dialog dialog) {
		this.alertHelper = alertHelper;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
				dialog.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
