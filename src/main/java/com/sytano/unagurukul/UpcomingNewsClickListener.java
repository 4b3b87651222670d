/*
 * Handles a tap on an upcoming news row. It first sends a UX click event through the activity's
 * screen tracker, then starts NewsDetailActivity with the item. If sending the event throws, the
 * detail screen is never started, because any failure is only printed.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;

import com.app.model.NewsItem;
import com.google.android.gms.analytics.HitBuilders;

/**
 * Opens NewsDetailActivity with the row's item as "newsObj". UpcomingNewsLoadCallback uses the same
 * extra key for notification opens.
 */
class UpcomingNewsClickListener implements View.OnClickListener {
	final UpcomingNewsAdapter adapter;
	private final NewsItem news;
	UpcomingNewsClickListener(UpcomingNewsAdapter adapter, NewsItem news) {
		this.adapter = adapter;
		this.news = news;
	}
	@Override
	public void onClick(View view) {
		try {
			adapter.activity.screenTracker
					.send(new HitBuilders.EventBuilder()
							.setCategory("UX")
							.setAction("click")
							.setLabel("View news")
							.build());
			Intent i = new Intent(adapter.context,
					NewsDetailActivity.class);
			i.putExtra("newsObj", news);
			adapter.context.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
