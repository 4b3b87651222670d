/*
 * Turns the upcoming-news server reply into list items and cached rows. onResult casts the reply
 * to a String and passes it to onNewsLoaded. That method parses the JSON, rebuilds
 * activity.newsItems and the upcoming table together, refreshes the static
 * UpcomingActivity.newsAdapter and may open one item's detail screen. It reads and writes the
 * activity's newsItems, newsDatabase, extras, selectedNews and screenTracker, so the activity must
 * set these before the reply arrives.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.app.model.NewsItem;
import com.google.android.gms.analytics.HitBuilders;

class UpcomingNewsLoadCallback implements common.Callback {
	final UpcomingActivity activity;

	UpcomingNewsLoadCallback(UpcomingActivity upcomingActivity) {
		this.activity = upcomingActivity;
	}

	@Override
	public void onResult(Object response) {
		// The reply must be a String; anything else fails this cast, which the JSONException
		// handler below does not catch.
		onNewsLoaded((String) response);
	}

	/**
	 * On data, this marks the first upcoming load done and replaces both newsItems and the
	 * database with the response. It then opens the detail screen for the item named by the
	 * "news_id" extra, if any. Null data shows the "error" string.
	 */
	public void onNewsLoaded(String response) {
		try {
			JSONObject resObj = new JSONObject(response);
			if (!resObj.isNull(common.AppConstants.KEY_DATA)) {

				lib.AppPrefs.setFirstTimeUpcomingLoaded(activity.context, true);

				Log.i(common.AppConstants.TAG, "Upcoming News loaded...");
				JSONArray arrData = resObj
						.getJSONArray(common.AppConstants.KEY_DATA);
				// Both are cleared before the loop so that the list and the table hold exactly
				// this reply's items; an empty data array leaves both empty.
				activity.newsItems.clear();
				activity.newsDatabase.clearUpcoming();
				for (int i = 0; i < arrData.length(); i++) {
					JSONObject obj = arrData.getJSONObject(i);
					// Setters do not match the JSON keys by name. UpcomingNewsAdapter reads them
					// back through this same mapping (description as date, author as text, category
					// as photo path, link as category), so both must change together.
					NewsItem news = new NewsItem();
					// A missing key makes getInt or getString throw, which ends the loop. Items
					// added before it stay in the list and the table, while notifyDataSetChanged,
					// close and the detail launch are skipped.
					news.setNewsId(obj.getInt("news_id"));
					news.setTitle(obj.getString("news_title"));
					news.setDescription(obj.getString("news_datetime"));
					news.setAuthor(obj.getString("news_description"));
					news.setSource(obj.getString("city"));
					news.setDate(obj.getString("news_pic"));
					news.setCategory(obj.getString("photo1"));
					news.setThumbnail(obj.getString("photo2"));
					news.setLink(obj.getString("category"));
					news.setComments(obj.getInt("cnt_cmt"));
					news.setLikes(obj.getInt("cnt_likes"));
					news.setViews(obj.getInt("status"));
					activity.newsItems.add(news);
					activity.newsDatabase.insertUpcoming(news);
					if (activity.extras != null) {
						if (activity.extras.containsKey("news_id")) {
							// Compared as strings, so the extra must be a string "news_id". If
							// several items match, the last one wins.
							if (activity.extras.getString("news_id").equals(
									obj.getString("news_id")))
								activity.selectedNews = news;
						}
					}
				}
				// The list is changed in place, so the adapter is told only once, after all items
				// are added.
				UpcomingActivity.newsAdapter.notifyDataSetChanged();
				// Closed only after every insert.
				activity.newsDatabase.close();
				// Checked only after the loop, so at most one detail screen starts per reply, for
				// the last matching item.
				if (activity.selectedNews != null) {
					activity.screenTracker.send(new HitBuilders.EventBuilder()
							.setCategory("UX").setAction("click").setLabel("Notification click")
							.build());
					Intent i = new Intent(activity.context,
							NewsDetailActivity.class);
					i.putExtra("newsObj", activity.selectedNews);
					activity.context.startActivity(i);
				}

			} else {
				// If "error" is absent too, getString throws and the catch below only logs.
				Toast.makeText(activity.context,
						resObj.getString("error"),
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			Log.e(common.AppConstants.TAG, "Error");
			e.printStackTrace();
		}
	}
}
