/*
 * Click listener tied to a FamilyMemberManageActivity whose onClick ignores every click, so
 * attaching it changes nothing.
 */
package com.sytano.unagurukul;

import android.view.View;

class FamilyMemberManageClickListener implements View.OnClickListener {
	final FamilyMemberManageActivity activity;

	FamilyMemberManageClickListener(FamilyMemberManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Intentionally does nothing.
	}
}
