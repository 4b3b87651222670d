/*
 * Routes clicks on ViewMemberProfile's tab buttons, profile picture and contact buttons. Tabs
 * switch the pager to page 0, 1 or 2, the picture opens a zoom dialog, and the contact buttons
 * hand the member's first mobile number to a dialer, WhatsApp or an SMS app. Each handled click
 * sends a UX click event to the screen tracker, and ids not listed are ignored.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

class ProfileButtonListener implements View.OnClickListener {
	final ViewMemberProfile profile;

	ProfileButtonListener(ViewMemberProfile viewMemberProfile) {
		this.profile = viewMemberProfile;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnTab1:
			profile.pager.setCurrentItem(0);
			profile.screenTracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click")
					.setLabel("Load Basic Tab").build());
			break;
		case R.id.btnTab2:
			profile.pager.setCurrentItem(1);
			profile.screenTracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click")
					.setLabel("Load Contact Tab").build());
			break;
		case R.id.btnTab3:
			profile.pager.setCurrentItem(2);
			profile.screenTracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click")
					.setLabel("Load Family Tab").build());
			break;
		case R.id.imgProfilePic:
			profile.showPhotoDialog(profile.member
					.getProfilePic());
			profile.screenTracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click")
					.setLabel("Zoom profile picture").build());
			break;
		case R.id.btnCall:
			// ACTION_CALL dials without confirmation and needs the CALL_PHONE permission. Without it,
			// or with no phone app, the start throws and a toast says so.
			try {
				Intent in = new Intent(Intent.ACTION_CALL);
				// Trimming keeps surrounding spaces in the stored number out of the tel: URI.
				in.setData(Uri.parse("tel:"
						+ profile.member.getMobile1().trim()));
				profile.startActivity(in);

				// The event is sent only after the start call returns, so a call that fails to
				// start logs nothing.
				profile.screenTracker.send(new HitBuilders.EventBuilder()
						.setCategory("UX").setAction("click")
						.setLabel("Call Button").build());
			} catch (Exception e) {
				Toast.makeText(profile.context, "Calling not available",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btnMessage:
			try {
				Uri uri = Uri.parse("smsto:"
						+ profile.member.getMobile1().trim());
				Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
				// Setting the package limits the SENDTO intent to WhatsApp's handler for the
				// smsto: number.
				intent.setPackage("com.whatsapp");
				profile.startActivity(Intent.createChooser(intent, ""));

				profile.screenTracker.send(new HitBuilders.EventBuilder()
						.setCategory("UX").setAction("click")
						.setLabel("Whatsapp Button").build());
			} catch (Exception e) {
				Toast.makeText(profile.context,
						"Whatsapp not installed", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.btnSMS:
			try {
				Uri uri = Uri.parse("smsto:"
						+ profile.member.getMobile1().trim());
				Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
				// With no package set, the system may pick any app that handles smsto:, such as
				// the default messaging app.
				profile.startActivity(intent);

				profile.screenTracker.send(new HitBuilders.EventBuilder()
						.setCategory("UX").setAction("click")
						.setLabel("SMS Button").build());
			} catch (Exception e) {
			}

			break;
		}

	}
}
