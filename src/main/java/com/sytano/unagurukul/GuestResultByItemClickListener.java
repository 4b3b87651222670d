/*
 * Item click handler for the arrange-by list. It closes the panel, stores the tapped entry's text
 * as orderBy and starts a new search through the search button.
 */
package com.sytano.unagurukul;

import android.view.View;
import android.widget.AdapterView;

class GuestResultByItemClickListener implements AdapterView.OnItemClickListener {
	final MemberSearchActivity activity;

	GuestResultByItemClickListener(MemberSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The panel is hidden first, so it is already gone when searchButton's click handler runs.
		activity.resultByLayout.setVisibility(View.GONE);
		// The position indexes resultByList's items, which is the clicked list, so it matches its
		// entries. performClick then reruns the search with the new order.
		activity.orderBy = activity.resultByList.getItemAtPosition(position).toString();
		activity.searchButton.performClick();
	}
}
