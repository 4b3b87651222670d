/*
 * Handles the news service reply for NewsActivity. A reply with data marks news as loaded in
 * preferences, empties the list and refills it with one NewsItem per array entry. It then
 * refreshes the adapter and, when the activity was opened with a matching news_id extra, sends an
 * analytics event and opens that item's detail screen. A reply without data shows its "error" text
 * as a toast, and bad JSON is only logged.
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

import common.AppConstants;
import common.Callback;
import lib.AppPrefs;

class NewsResponseHandler implements Callback {
    final NewsActivity activity;

    NewsResponseHandler(NewsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResult(Object object) {
        // The callback result must be the response body as a String; any other type throws
        // ClassCastException.
        handleNewsResponse((String)object);
    }

    public void handleNewsResponse(String response) {
        try {
            JSONObject jso = new JSONObject(response);

            // isNull is true for a missing key as well as for an explicit JSON null.
            if (jso.isNull(AppConstants.KEY_DATA)==false) {
                Log.i(AppConstants.TAG, "News loaded...");
                JSONArray ja = jso.getJSONArray(AppConstants.KEY_DATA);
                // The loaded flag is set before any entry is parsed, so it stays true even if a
                // later entry fails.
                AppPrefs.setFirstTimeNewsLoaded(activity.context, true);
                activity.newsItems.clear();
                activity.newsAdapter.clearItems();
                
                // A JSONException in any entry stops the loop. The entries before it stay in the
                // list, and the refresh and detail launch are skipped.
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.getJSONObject(i);
                    NewsItem ni = new NewsItem();
                    ni.setNewsId(jo.getInt("news_id"));
                    ni.setTitle(jo.getString("news_title"));
                    ni.setDescription(jo.getString("news_datetime"));
                    ni.setAuthor(jo.getString("news_description"));
                    ni.setSource(jo.getString("city"));
                    ni.setDate(jo.getString("news_pic"));
                    ni.setCategory(jo.getString("photo1"));
                    ni.setThumbnail(jo.getString("photo2"));
                    ni.setLink(jo.getString("category"));
                    ni.setComments(jo.getInt("cnt_cmt"));
                    ni.setLikes(jo.getInt("cnt_likes"));
                    ni.setViews(jo.getInt("status"));
                    activity.newsItems.add(ni);

                    // When newsItems and the adapter hold the same List, the add above already
                    // puts ni there, and addItem's contains check then skips it.
                    activity.newsAdapter.addItem(ni);
                    // The extra is compared as text: getString turns a numeric news_id into a
                    // string, so extra "42" matches an entry whose news_id is 42.
                    if (activity.extras != null
                            && activity.extras.containsKey("news_id")
                            && activity.extras.getString("news_id").equals(
                                    jo.getString("news_id"))) {
                        activity.selectedNews = ni;
                    }
                }
                
                NewsActivity.newsAdapter.notifyDataSetChanged();
                activity.newsAdapter.refresh();
                
                // selectedNews is only ever assigned here, never cleared, so a match from an
                // earlier reply also triggers this launch.
                if (activity.selectedNews != null) {

                    activity.analyticsScreen.send(new HitBuilders.EventBuilder()
                        .setCategory("UX").setAction("click").setLabel("Notification click")
                        .build());
                    Intent intent = new Intent(activity.context,
                            NewsDetailActivity.class);
                    intent.putExtra("newsObj", activity.selectedNews);
                    activity.context.startActivity(intent);
                }
            } else {
                // If the "error" key is absent, the JSONException is caught and only logged, with
                // no toast.
                Toast.makeText(activity.context,
                        jso.getString("error"), Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (JSONException e) {
            Log.e(AppConstants.TAG, "Error");
            e.printStackTrace();
        }

    }
}
