/*
 * Shows or hides the search form on each click and logs the click to the analytics tracker.
 * searchExpanded holds the current state and picks the branch. The toggle button gets the
 * rotate-in animation when hiding and rotate-out when showing; MemberSearchResponseHandler sets
 * the same hidden state after a successful search.
 */
package com.sytano.unagurukul;

import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

class SearchToggleClickListener implements View.OnClickListener {
	final MemberSearchActivity activity;

	SearchToggleClickListener(MemberSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tracker.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("click").setLabel("Show/Hide Search button").build());
		if (activity.searchExpanded) {
			activity.searchForm.setVisibility(View.GONE);
			activity.hideSearchButton.setAnimation(activity.rotateInAnimation);
			activity.searchExpanded = false;
		} else {
			activity.searchForm.setVisibility(View.VISIBLE);
			activity.hideSearchButton.setAnimation(activity.rotateOutAnimation);
			activity.searchExpanded = true;
		}
	}
}
