package com.sytano.unagurukul;

/**
 * Posted from NewsFeedFragment.onCreateView to start the feed request through loadNews on the
 * handler's thread.
 */
class NewsRefreshRunnable implements Runnable{
	final NewsFeedFragment parent;
	NewsRefreshRunnable(NewsFeedFragment parent){
		this.parent = parent;
	}
	@Override
	public void run() {
		parent.loadNews();
	}
}
