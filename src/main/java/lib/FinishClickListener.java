/*
 * Close-button handler for the fullscreen image pager: finishing the adapter's activity closes the
 * whole viewer, not just the current page.
 */
package lib;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final FullscreenImagePagerAdapter fullscreenImagePagerAdapter;

	FinishClickListener(FullscreenImagePagerAdapter fullscreenImagePagerAdapter) {
		this.fullscreenImagePagerAdapter = fullscreenImagePagerAdapter;
	}

	@Override
	public void onClick(View v) {
		fullscreenImagePagerAdapter.activity.finish();
	}
}
