/*
 * Routes taps on the main screen's menu buttons. Each handled id first sends a UX click analytics
 * event with its own label, then opens the matching screen, except Upcoming. That one shares the
 * stored share text instead.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

class MainMenuClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainMenuClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The Login button opens LoginActivity without closing the main screen.
		case R.id.btnLogin:
			activity.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX")
					.setAction("click")
					.setLabel("Public-item-Login").build());
			Intent loginIntent = new Intent(activity.context, LoginActivity.class);
			activity.context.startActivity(loginIntent);
			break;
		case R.id.btnNews:
			activity.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX")
					.setAction("click")
					.setLabel("Public-item-News").build());
			Intent newsIntent = new Intent(activity.context, NewsActivity.class);
			activity.context.startActivity(newsIntent);
			break;
		case R.id.btnMembers:
			activity.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX")
					.setAction("click")
					.setLabel("Public-item-Members").build());
			Intent membersIntent = new Intent(activity.context, MemberListActivity.class);
			activity.context.startActivity(membersIntent);
			break;
		case R.id.btnGallery:
			activity.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX")
					.setAction("click")
					.setLabel("Public-item-Gallery").build());
			Intent galleryIntent = new Intent(activity.context, GalleryAllActivity.class);
			activity.context.startActivity(galleryIntent);
			break;
		// Despite its id, this button shares the text saved from the server's share field rather
		// than opening a screen.
		case R.id.btnUpcoming:
			activity.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX")
					.setAction("click")
					.setLabel("Public-item-Upcoming").build());
			common.AppConstants.shareText(activity.context, lib.AppPrefs.getShareText(activity.context));
			break;
		// The About Us event is labelled Team and opens the team screen.
		case R.id.btnAboutUs:
			activity.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX")
					.setAction("click")
					.setLabel("Public-item-Team").build());
			Intent teamIntent = new Intent(activity.context, OurTeamActivity.class);
			activity.context.startActivity(teamIntent);
			break;
		case R.id.btnContactUs:
			activity.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX")
					.setAction("click")
					.setLabel("Public-item-Contact").build());
			Intent contactIntent = new Intent(activity.context, ContactUsActivity.class);
			activity.context.startActivity(contactIntent);
			// Ids not listed here send no event and do nothing.
			break;
		}
	}

}
