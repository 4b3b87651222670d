package com.sytano.unagurukul;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.app.model.NewsItem;
import common.AppConstants;
import common.Callback;
import lib.AppPrefs;

/**
 * Replaces the shown news and this category's cache table with the server's list. Then it opens
 * the detail screen if the news_id argument matched an item.
 */
class NewsLoadCallback2 implements Callback{
	final NewsFeedFragment parent;
	NewsLoadCallback2(NewsFeedFragment newsFragment){
		parent= newsFragment;
	}
	@Override
	public void onResult(Object response) {
		handleResponse((String) response);
	}

	public void handleResponse (String response){
		try {
			JSONObject data = new JSONObject(response);
			if(!data.isNull(AppConstants.KEY_DATA)){
				// Set before parsing, so a parse failure below still leaves the flag set.
				AppPrefs.setFirstTimeNewsLoaded(parent.context, true);
				Log.i(AppConstants.TAG, "News loaded...");
				JSONArray jitems = data.getJSONArray(AppConstants.KEY_DATA);
				// Cleared in place rather than replaced, so the adapter, which holds this same
				// list, sees the new items.
				parent.newsItems.clear();
				//Clear local DB cache
				if("general".equals(parent.category)){
					parent.newsCache.clearNews();
				}else{
					parent.newsCache.clearUpcoming();
				}
				
				// A JSONException partway through stops the loop. The list and cache then hold
				// only the items before it.
				for(int i=0; i<jitems.length(); i++){
					JSONObject item = jitems.getJSONObject(i);
					NewsItem newsItem = new NewsItem();
					newsItem.setNewsId(item.getInt("news_id"));
					newsItem.setTitle(item.getString("news_title"));
					newsItem.setDescription(item.getString("news_datetime"));
					newsItem.setAuthor(item.getString("news_description"));
					newsItem.setSource(item.getString("city"));
					newsItem.setDate(item.getString("news_pic"));

					newsItem.setCategory(item.getString("photo1"));
					newsItem.setThumbnail(item.getString("photo2"));
					newsItem.setLink(item.getString("category"));
					
					//Other info
					newsItem.setComments(item.getInt("cnt_cmt"));
					newsItem.setLikes(item.getInt("cnt_likes"));
					newsItem.setViews(item.getInt("status"));
					
					parent.newsItems.add(newsItem);
					if(parent.category.equals("general")){
						parent.newsCache.insertNews(newsItem);
					}else{
						parent.newsCache.insertUpcoming(newsItem);
					}			
					if(parent.arguments != null && parent.arguments.containsKey("news_id")){
						// Both sides are compared as strings. getString turns a numeric news_id
						// into its text, so 42 matches "42".
						if(parent.arguments.getString("news_id").equals(item.getString("news_id"))){
							parent.selectedNews = newsItem;
						}
					}
				}
				// Uses the static adapter that NewsFeedFragment.onCreateView set on newsList.
				NewsFeedFragment.adapter.notifyDataSetChanged();
				parent.newsCache.closeDatabase();
				
				//Check for detail news, unless the fragment was left (no activity) before the reply
				if(parent.selectedNews != null && parent.getActivity() != null){
					Intent i = new Intent(parent.getActivity(), NewsDetailActivity.class);
					i.putExtra("newsObj", parent.selectedNews);
					parent.getActivity().startActivity(i);
				}
			}else{
				Toast.makeText(parent.context, data.getString("error"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			Log.e(AppConstants.TAG, "Error");
			e.printStackTrace();
		}
	}
}
