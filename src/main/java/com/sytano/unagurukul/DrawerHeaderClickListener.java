/*
 * Treats a click on the drawer header picture as a click on row 0: it checks that row, starts
 * closing the drawer, and runs the row-0 selection after HomeActivity.drawerCloseDelay through the
 * activity's handler.
 */
package com.sytano.unagurukul;

import android.view.View;

class DrawerHeaderClickListener implements View.OnClickListener {
	final DrawerAdapter adapter;

	DrawerHeaderClickListener(DrawerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.handler.postDelayed(
				new DrawerHeaderSelectRunnable(this), HomeActivity.drawerCloseDelay);
		adapter.activity.drawerList.setItemChecked(0, true);
		adapter.activity.drawerLayout
				.closeDrawer(adapter.activity.drawerList);
	}
}
