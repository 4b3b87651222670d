/*
 * Click handler on the member search screen that hides resultByLayout; it changes no search state
 * and starts no new search.
 */
package com.sytano.unagurukul;

import android.view.View;

class GuestHideResultByListener implements View.OnClickListener {
	final MemberSearchActivity activity;

	GuestHideResultByListener(MemberSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// GONE also removes the arrange-by panel from the layout space.
		activity.resultByLayout.setVisibility(View.GONE);
	}
}
