/*
 * Handles a tap on an order-by row. It hides the panel, stores the row's toString text in orderBy,
 * then clicks the search button so a new search runs with that order.
 */
package com.sytano.unagurukul;

import android.view.View;
import android.widget.AdapterView;

class ResultByItemClickListener implements AdapterView.OnItemClickListener
{
	final MemberSearchFragment fragment;
	
	ResultByItemClickListener(MemberSearchFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		fragment.resultByLayout.setVisibility(View.GONE);
		fragment.orderBy = fragment.resultByList
				.getItemAtPosition(position).toString();
		fragment.searchButton.performClick();
	}
}
