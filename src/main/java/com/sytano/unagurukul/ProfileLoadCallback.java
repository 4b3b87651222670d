/*
 * Turns the server's profile response into the ViewMemberProfile screen. It stores the parsed
 * member, gives the pager a fresh adapter for that member, and fills the header picture, name,
 * registration number and mobile line. The call, WhatsApp and SMS buttons are shown only when a
 * mobile number is present, and a response without data shows the server's message in an alert
 * instead.
 */
package com.sytano.unagurukul;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import com.app.model.UserProfile;
import com.squareup.picasso.Picasso;

class ProfileLoadCallback implements common.Callback {
	final ViewMemberProfile profile;

	ProfileLoadCallback(ViewMemberProfile viewMemberProfile) {
		this.profile = viewMemberProfile;
	}

	@Override
	public void onResult(Object response) {
		onProfileLoaded((String) response);
	}

	/**
	 * The parsed member replaces profile.member, which the pager, header and buttons then show.
	 */
	public void onProfileLoaded(String response) {
		try {
			JSONObject resObj = new JSONObject(response);
			if (!resObj.isNull(common.AppConstants.KEY_DATA)) {
				UserProfile member = new UserProfile(
						resObj.getJSONObject(common.AppConstants.KEY_DATA));
				profile.member = member;
				MemberPagerAdapter pagerAdapter = new MemberPagerAdapter(
						profile.getSupportFragmentManager(),
						member,profile.context);
				// Dropping the old views and adapter first makes the pager build its pages for the
				// new member rather than keep earlier ones.
				profile.pager.removeAllViews();
				profile.pager.setAdapter(null);
				profile.pager.setAdapter(pagerAdapter);
				profile.profileImage = (ImageView) profile
						.findViewById(R.id.imgProfilePic);
				// If the picture fails to load, default_profile is shown instead.
				Picasso
						.with(profile.context)
						.load(profile.member.getProfilePic())
						.error(R.drawable.default_profile)
						.into(profile.profileImage);
				// Built as HTML so the native city appears in blue italics after the last, first
				// and middle names, as in "Lname Fname Mname (City)".
				String memName = profile.member.getLname()
						+ " " + profile.member.getFname() + " "
						+ profile.member.getMname()
						+ " <font color='#7AA9FF'><i>("
						+ profile.member.getNativeCity()
						+ ")</i></font>";
				((TextView) profile.findViewById(R.id.txtPName))
						.setText(Html.fromHtml(memName));
				((TextView) profile.findViewById(R.id.txtPUID))
						.setText("RN. "
								+ profile.member.getRegNo());
				if (!profile.member.getMobile1().trim().isEmpty())
					((TextView) profile.findViewById(R.id.txtPMobile))
							.setText("Mo. "
									+ profile.member.getMobile1());

				// button section
				profile.messageButton = (ImageButton) profile.findViewById(R.id.btnMessage);
				profile.callButton = (Button) profile.findViewById(R.id.btnCall);
				profile.smsButton = (Button) profile.findViewById(R.id.btnSMS);

				String mobile = profile.member.getMobile1().trim();
				// A blank number or the literal text "NULL" hides all three contact buttons.
				if (mobile.equals("") || mobile.equals("NULL")) {
					profile.callButton.setVisibility(View.INVISIBLE);
					profile.messageButton
							.setVisibility(View.INVISIBLE);
					profile.smsButton.setVisibility(View.INVISIBLE);
				} else {
					profile.callButton.setVisibility(View.VISIBLE);
					profile.messageButton
							.setVisibility(View.VISIBLE);
					profile.smsButton.setVisibility(View.VISIBLE);
				}
			} else {
				profile.alertHelper.showAlert(profile.getResources()
						.getString(R.string.app_name), resObj
						.getString(common.AppConstants.KEY_MESSAGE));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
