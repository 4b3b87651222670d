/*
 * Click handler for the contact screen that hands a fixed web address to whichever app handles
 * ACTION_VIEW, then asks the input method manager to dismiss the keyboard.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens the developer website in a browser, then hides the soft keyboard.
 */
class DevClickListener implements View.OnClickListener {
	final ContactUsActivity activity;

	DevClickListener(ContactUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://www.appmaker.example/"));
		activity.startActivity(intent);
		// The keyboard is hidden after startActivity is called, and the token comes from the decor
		// view's root, so no particular input field has to be found.
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getWindow()
				.getDecorView().getRootView().getWindowToken(), 0);
	}
}
