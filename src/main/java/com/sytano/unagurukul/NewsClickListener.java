/*
 * Holds one NewsItem and the adapter that created this listener. Through the adapter's parent
 * fragment, a click logs a "View News" analytics event and starts the detail screen from that
 * fragment's activity.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;

import com.app.model.NewsItem;
import com.google.android.gms.analytics.HitBuilders;

/**
 * Opens NewsDetailActivity for one row's NewsItem, passed under "newsObj", the same key
 * NewsFeedLoadCallback uses.
 */
class NewsClickListener implements View.OnClickListener{
	final NewsFeedAdapter parent;
	private final NewsItem newsItem;
	NewsClickListener(NewsFeedAdapter parent, NewsItem newsItem){
		this.parent = parent;
		this.newsItem = newsItem;
	}
	@Override
	public void onClick(View arg0) {
		try{
			parent.parent.screenTracker.send(
					new HitBuilders.EventBuilder()
						.setCategory("UX")
						.setAction("click")
						.setLabel("View News")
						.build());
			Intent i = new Intent(parent.parent.getActivity(), NewsDetailActivity.class);
			i.putExtra("newsObj", newsItem);
			// If the fragment is detached, getActivity() returns null; the resulting exception is
			// caught and printed.
			parent.parent.getActivity().startActivity(i);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
