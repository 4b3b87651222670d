/*
 * When run, scrolls the thumbnail activity's scrollGrid ScrollView back to its top; like any view
 * change, it must run on the UI thread.
 */
package com.sytano.unagurukul;

import android.widget.ScrollView;

class ScrollToTopRunnable implements Runnable {

	final GalleryThumbActivity activity;

	ScrollToTopRunnable(GalleryThumbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		((ScrollView) activity.findViewById(R.id.scrollGrid))
				.fullScroll(ScrollView.FOCUS_UP);
	}

}
