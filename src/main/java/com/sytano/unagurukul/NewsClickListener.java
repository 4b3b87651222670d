package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;

import com.app.model.NewsItem;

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
		// Any failure, such as getActivity returning null after the fragment is detached, is
		// printed and nothing opens.
		try{
			parent.parent.screenTracker.a(
					new com.google.a.a.b.l()
						.a("UX")
						.b("click")
						.c("View News")
						.a());
			Intent i = new Intent(parent.parent.getActivity(), NewsDetailActivity.class);
			i.putExtra("newsObj", newsItem);
			parent.parent.getActivity().startActivity(i);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
