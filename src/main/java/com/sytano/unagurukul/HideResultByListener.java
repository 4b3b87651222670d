/*
 * Click handler that hides the fragment's order-by panel by setting resultByLayout to GONE,
 * removing it from layout.
 */
package com.sytano.unagurukul;

import android.view.View;

class HideResultByListener implements View.OnClickListener
{
	final MemberSearchFragment fragment;
	
	HideResultByListener(MemberSearchFragment fragment)
	{
		this.fragment = fragment;
	}	
	
	@Override
	public void onClick(View v)
	{		
		fragment.resultByLayout.setVisibility(View.GONE);
	}
}
