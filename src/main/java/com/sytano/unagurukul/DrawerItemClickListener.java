/*
 * Handles a tap on a drawer row by checking that row at once, so DrawerAdapter draws it as
 * selected, and by deferring onDrawerItemSelected for the same position by drawerCloseDelay.
 */
package com.sytano.unagurukul;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {

	final HomeActivity activity;

	DrawerItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// update selected item after a delay, then close the drawer
		activity.handler.postDelayed(new DrawerSelectRunnable(this, position),
				HomeActivity.drawerCloseDelay);
		activity.drawerList.setItemChecked(position, true);

		activity.drawerLayout.closeDrawer(activity.drawerList);
	}
}
