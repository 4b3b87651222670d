/*
 * Drawer toggle for HomeActivity that passes the activity, drawer layout, image resource and the
 * open and close description resources straight to its superclass.
 */
package com.sytano.unagurukul;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggle extends android.support.v4.a.a_2 {
	final HomeActivity activity;

	 DrawerToggle(HomeActivity activity, Activity mActivity,
			DrawerLayout mDrawerLayout, int mDrawerImageResId,
			int mOpenDrawerContentDescRes, int mCloseDrawerContentDescRes) {
		super(mActivity, mDrawerLayout, mDrawerImageResId,
				mOpenDrawerContentDescRes, mCloseDrawerContentDescRes);
		this.activity = activity;
	}

	/**
	 * Both drawer callbacks only call super, so opening and closing behave exactly as the
	 * superclass defines.
	 */
	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
	}

	@Override
	public void onDrawerClosed(View view) {
		super.onDrawerClosed(view);
	}
}
