/*
 * Turns a member search response into list rows and paging controls for MemberSearchFragment,
 * writing straight into its package-visible fields. When WebServiceTask drives it, onResult runs
 * from onPostExecute on the UI thread, so views can be touched directly. A response with a
 * non-null "success" object replaces the members and sets totalCount. Otherwise the "error" text
 * is shown in an alert and totalCount becomes 0. In both cases the prev and next buttons and the
 * paging text are then recomputed from offset, pageSize and totalCount.
 */
package com.sytano.unagurukul;

import android.view.View;

import com.app.model.UserProfile;
import common.AppConstants;
import common.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Handles the member search response: fills the member list
 * and updates the paging controls.
 */
class MemberSearchCallback implements Callback
{

	final MemberSearchFragment fragment;
	
	MemberSearchCallback(MemberSearchFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(Object result) 
	{ 
		parseResponse((String)result);
	}

	public void parseResponse(String response) 
	{
		fragment.loadingImage.clearAnimation();
		fragment.loadingImage.setVisibility(View.GONE);
		try 
		{					
			JSONObject json = new JSONObject(response);					
			// Cleared before the branch, so an error response also leaves the list empty.
			fragment.members.clear();								
			if(!json.isNull(AppConstants.KEY_DATA))
			{	
				fragment.searchLayout.setVisibility(View.GONE);
				fragment.hideSearchButton.setAnimation(fragment.rotateForwardAnim);
				fragment.searchVisible = false;
				fragment.memberList.smoothScrollToPosition(0);				
				JSONObject data = 
						json.getJSONObject(AppConstants.KEY_DATA);					
				JSONArray resultArray = data
						.getJSONArray("members");	
				for(int i=0; i<resultArray.length(); i++)
				{						
					UserProfile memberItem = new UserProfile
								(resultArray.getJSONObject(i));
					fragment.members.add(memberItem);
				}
				fragment.memberAdapter.notifyDataSetChanged();
				fragment.totalCount = data.getInt("total");						
			}
			else
			{
				fragment.dialogHelper.showAlert
					(fragment.getResources().getString(R.string.app_name), 
					json.getString(AppConstants.KEY_MESSAGE));
				fragment.totalCount = 0;
			}
			fragment.memberAdapter.notifyDataSetChanged();				 
			// With pageSize 10 and totalCount 25, offset 0 hides prev, shows next and prints
			// "10/25". Offset 20 shows prev, hides next and prints "25/25", because 30 exceeds the
			// total.
			if(fragment.offset >= fragment.pageSize)
				{fragment.prevButton.setVisibility(View.VISIBLE);}
			else
				{fragment.prevButton.setVisibility(View.INVISIBLE);}
			if((fragment.offset + fragment.pageSize) < fragment.totalCount)
				{fragment.nextButton.setVisibility(View.VISIBLE);}
			else
				{fragment.nextButton.setVisibility(View.INVISIBLE);}
			if((fragment.offset + fragment.pageSize) <= fragment.totalCount)
				{fragment.pagingText.setText((fragment.offset+fragment.pageSize) + "/" + 
						fragment.totalCount);}
			else
			{fragment.pagingText.setText(fragment.totalCount + "/" +
						fragment.totalCount);}
			}
		catch(JSONException ex)
		{
			ex.printStackTrace();
		}								
	}
}
