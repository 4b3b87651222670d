/*
 * Starts image picking for the profile screen. It hides the soft keyboard, then launches
 * GalleryUtil through the fragment so the result, tagged with requestPickImage, returns to the
 * fragment's onActivityResult.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import lib.GalleryUtil;

class PickImageClickListener implements View.OnClickListener {
	final ProfileFragment fragment;

	PickImageClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) fragment.getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The token comes from the activity's root view, so the keyboard is hidden whichever field
		// had focus.
		imm.hideSoftInputFromWindow(fragment.getActivity().getWindow()
				.getDecorView().getRootView().getWindowToken(), 0);
		Intent intent = new Intent(fragment.getActivity(), GalleryUtil.class);
		fragment.startActivityForResult(intent, fragment.requestPickImage);
	}
}
