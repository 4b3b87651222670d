/*
 * Opens the detail screen for one news row. On click it sends a UX analytics event, then starts
 * NewsDetailActivity with the row's NewsItem as the "newsObj" extra.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.app.model.NewsItem;
import com.google.android.gms.analytics.HitBuilders;

class NewsItemClickListener implements OnClickListener {
	final NewsListAdapter adapter;
	private final NewsItem newsItem;

	NewsItemClickListener(NewsListAdapter adapter, NewsItem newsItem) {
		this.adapter = adapter;
		this.newsItem = newsItem;
	}

	@Override
	public void onClick(View v) {
		// Any failure, including in the analytics send, is printed, and the detail screen is then
		// not opened.
		try {
			adapter.activity.analyticsScreen.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click").setLabel("View News").build());
			Intent i = new Intent(adapter.context, NewsDetailActivity.class);
			i.putExtra("newsObj", newsItem);
			adapter.context.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
