package com.sytano.unagurukul;

import android.view.View;

class HideSearchResultsListener implements View.OnClickListener {
	final MemberSearchActivity activity;

	HideSearchResultsListener(MemberSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// GONE also removes the results from the layout space.
		activity.searchResults.setVisibility(View.GONE);
	}
}
