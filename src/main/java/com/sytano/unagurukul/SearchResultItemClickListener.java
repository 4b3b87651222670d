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
		// The position indexes orderSpinner's items, so the clicked list must match that spinner's
		// entries. performClick then reruns the search with the new order.
		activity.orderBy = activity.orderSpinner.getItemAtPosition(position).toString();
		activity.searchButton.performClick();
	}
}
