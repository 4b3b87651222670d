package com.sytano.unagurukul;

import android.view.View;
import android.widget.AdapterView;

class SearchSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
	final MemberSearchActivity activity;

	SearchSpinnerSelectedListener(MemberSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int pos, long id) {
		// Reads the spinner's current item instead of pos. The value is only stored, and it is
		// sent as order_by with the next search.
		activity.regNoLabel = activity.resultByList.getSelectedItem().toString();
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
		// Do nothing.
	}
}
