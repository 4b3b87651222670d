/*
 * Keeps orderBy in step with the order-by list's selection, for example when moved by keyboard or
 * trackball. Unlike the click listener, it starts no search.
 */
package com.sytano.unagurukul;

import android.view.View;
import android.widget.AdapterView;

class ResultBySelectListener implements AdapterView.OnItemSelectedListener
{
	final MemberSearchFragment fragment;
	
	ResultBySelectListener(MemberSearchFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent,
			View view, int position, long id) 
	{
		fragment.orderBy = fragment.resultByList
				.getSelectedItem().toString();	
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
