/*
 * Shows or hides the fragment's search panel on each click, flipping the shared searchVisible flag
 * and giving the toggle button the matching rotation animation. Before that, it hides the keyboard
 * and logs an analytics click event.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.analytics.HitBuilders;

// Toggle search panel listener
class SearchToggleListener implements View.OnClickListener {
	final MemberSearchFragment fragment;
	
	SearchToggleListener (MemberSearchFragment fragment) {
		this.fragment = fragment;
	} 
	
	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(
		    Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(fragment.getActivity().getWindow().getDecorView()
		                                .getRootView().getWindowToken(), 0);
		
		fragment.tracker.send(new HitBuilders.EventBuilder()
				.setCategory("UX").setAction("click")
				.setLabel("Show/Hide Search").build());
		
		// searchVisible must match the panel's actual visibility, because each click reads it to
		// decide which way to flip.
		if (fragment.searchVisible) {
			fragment.searchLayout.setVisibility(View.GONE);
			fragment.hideSearchButton.setAnimation(fragment.rotateForwardAnim);
			fragment.searchVisible = false;
		} else {
			fragment.searchLayout.setVisibility(View.VISIBLE);
			fragment.hideSearchButton.setAnimation(fragment.rotateBackAnim);
			fragment.searchVisible = true;
		}
	}
}
