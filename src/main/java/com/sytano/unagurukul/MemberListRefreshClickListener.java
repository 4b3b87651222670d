package com.sytano.unagurukul;

import android.view.View;

class MemberListRefreshClickListener implements View.OnClickListener {
	final MemberListActivity activity;

	MemberListRefreshClickListener(MemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Refresh restarts at page 0 with the current query. offset is left unchanged.
		activity.matchCount = 0;
		activity.loadMembers(activity.query);
	}
}
