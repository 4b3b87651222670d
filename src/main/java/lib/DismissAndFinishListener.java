/*
 * Click handler for the non-cancelable alert's OK button: closes the dialog if it is showing, then
 * finishes the Activity that AlertHelper holds; any error, such as a context that is not an
 * Activity, is printed and swallowed.
 */
package lib;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {

	final AlertHelper alertHelper;
	private final Dialog dialog;

	DismissAndFinishListener(AlertHelper alertHelper, Dialog dialog) {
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
			((Activity) alertHelper.context).finish() ;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
