/*
 * Load More handler that resets matchCount and reruns the activity's loadMembers with its stored
 * query; all paging state lives in MemberListActivity.
 */
package com.sytano.unagurukul;

import android.view.View;

class MemberListLoadMoreClickListener implements View.OnClickListener {
	final MemberListActivity activity;

	MemberListLoadMoreClickListener(MemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Load More starts a new page of matches; nextIndex goes on after the last one.
		activity.matchCount = 0;
		activity.loadMembers(activity.query);
	}
}
