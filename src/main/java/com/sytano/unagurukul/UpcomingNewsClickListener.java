package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;

import com.app.model.NewsItem;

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
					.a(new com.google.a.a.b.l()
							.a("UX")
							.b("click")
							.c("View news")
							.a());
			Intent i = new Intent(adapter.context,
					NewsDetailActivity.class);
			i.putExtra("newsObj", news);
			adapter.context.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
