/*
 * Carries the tapped position so that, when the handler runs it after the close delay, the
 * activity selects that drawer item.
 */
package com.sytano.unagurukul;

class DrawerSelectRunnable implements Runnable{
	private final int position;
	final DrawerItemClickListener listener;

	DrawerSelectRunnable(DrawerItemClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void run() {
		listener.activity.onDrawerItemSelected(position);
	}
}
