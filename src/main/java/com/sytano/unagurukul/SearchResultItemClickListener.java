package com.sytano.unagurukul;

import android.view.View;
import android.widget.AdapterView;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
	final MemberSearchActivity activity;

	SearchResultItemClickListener(MemberSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.searchResults.setVisibility(View.GONE);
		// The position indexes resultByList's items, which is the clicked list, so it matches its
		// entries. performClick then reruns the search with the new order.
		activity.regNoLabel = activity.resultByList.getItemAtPosition(position).toString();
		activity.searchButton.performClick();
	}
}
