package com.sytano.unagurukul;

class MemberSearchQueryListener implements android.support.v7.widget.SearchView.OnQueryTextListener {
	final MemberListActivity activity;

	MemberSearchQueryListener(MemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returns true and loads nothing.
		return true;
	}

	@Override
	public boolean onQueryTextChange(String query) {
		// Resets the match count, the scan start and the stored query, so Load More goes on with
		// this same search.
		activity.matchCount = 0;
		activity.nextIndex = 0;
		activity.query = query;
		activity.loadMembers(query);
		return true;
	}

}
