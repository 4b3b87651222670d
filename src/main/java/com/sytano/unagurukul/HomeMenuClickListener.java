/*
 * Dispatches taps on the home menu by view id. The menu button toggles the drawer. The news,
 * gallery, about and contact buttons show fragments through showFragment. The members button
 * starts MemberListActivity and the upcoming button shares stored text. Most branches also set
 * currentSection and send an analytics event, and every tap ends with onSectionChanged.
 */
package com.sytano.unagurukul;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

import common.AppConstants;
import lib.AppPrefs;

class HomeMenuClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	HomeMenuClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnMenu:
			DrawerLayout mDrawerLayout = (DrawerLayout) fragment.getActivity()
					.findViewById(R.id.drawer_layout);
			// Opens the drawer from the start edge when it is closed and closes all drawers when
			// it is open.
			if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
				mDrawerLayout.closeDrawers();
			} else {
				mDrawerLayout.openDrawer(Gravity.START);
			}
			fragment.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click").setLabel("Menu Click").build());
			break;
		case R.id.btnNews:
			// The news fragment receives category "general" through its arguments bundle.
			Fragment nwsFragment = new NewsFeedFragment();
			Bundle data = new Bundle();
			data.putString("category", "general");
			nwsFragment.setArguments(data);

			fragment.showFragment(nwsFragment);
			fragment.currentSection = "news";
			fragment.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click").setLabel("News Button").build());
			break;
		// This branch neither sets currentSection nor sends an event, and it starts an activity
		// instead of swapping fragments.
		case R.id.btnMembers:			
			Intent mIntent = new Intent(fragment.context,
					MemberListActivity.class);
			fragment.context.startActivity(mIntent);
			break;
		case R.id.btnGallery:
			Fragment gallFragment = new GalleryFragment();
			fragment.showFragment(gallFragment);
			fragment.currentSection = "gallery";
			fragment.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click").setLabel("Gallery Button").build());
			break;
		case R.id.btnUpcoming:
			// No fragment changes here; the text stored in AppPrefs is passed to
			// AppConstants.shareText.
			String text = AppPrefs.getShareText(fragment.context);
			AppConstants.shareText(fragment.context, text);
			fragment.currentSection = "upcoming";
			fragment.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click").setLabel("Upcoming Button").build());
			break;
		case R.id.btnAboutUs:
			TeamListFragment team = new TeamListFragment();
			fragment.showFragment(team);
			fragment.currentSection = "about";
			fragment.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click").setLabel("Team button").build());
			break;
		case R.id.btnContactUs:
			ContactUsFragment ctFragment = new ContactUsFragment();
			fragment.showFragment(ctFragment);
			fragment.currentSection = "contact";
			fragment.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click").setLabel("Contact Button").build());
			break;
		}

		// Runs after every tap, including taps whose id matches no case.
		fragment.onSectionChanged();
	}
}
