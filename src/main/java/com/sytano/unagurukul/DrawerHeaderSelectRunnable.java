/*
 * Delayed step of a header click: when the handler runs it, the activity selects drawer item 0.
 */
package com.sytano.unagurukul;

class DrawerHeaderSelectRunnable implements Runnable{

	final DrawerHeaderClickListener listener;

	DrawerHeaderSelectRunnable(DrawerHeaderClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.adapter.activity.onDrawerItemSelected(0);
	}
}
