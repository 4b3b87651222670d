/*
 * Opens a fixed web address in whatever app handles ACTION_VIEW, then hides the soft keyboard.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class WebsiteOpenClickListener implements View.OnClickListener {
	final ContactUsFragment fragment;

	WebsiteOpenClickListener(ContactUsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://www.appmaker.example/"));
		fragment.startActivity(intent);
		// The keyboard is hidden only after startActivity returns; if no app can open the link,
		// startActivity throws and this step is skipped.
		InputMethodManager imm = (InputMethodManager) fragment.getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(fragment.getActivity().getWindow()
				.getDecorView().getRootView().getWindowToken(), 0);
	}
}
