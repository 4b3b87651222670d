/*
 * Selection listener for the arrange-by list that only records the selected text in orderBy;
 * unlike the item click handler, it does not start a search.
 */
package com.sytano.unagurukul;

import android.view.View;
import android.widget.AdapterView;

class GuestResultBySelectListener implements AdapterView.OnItemSelectedListener {
	final MemberSearchActivity activity;

	GuestResultBySelectListener(MemberSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int pos, long id) {
		// Reads the list's current item instead of pos. The value is only stored, and it is
		// sent as order_by with the next search.
		activity.orderBy = activity.resultByList.getSelectedItem().toString();
	}

	/**
	 * orderBy keeps its previous value when the selection is cleared.
	 */
	@Override
	public void onNothingSelected(AdapterView parent) {
		// Do nothing.
	}
}
