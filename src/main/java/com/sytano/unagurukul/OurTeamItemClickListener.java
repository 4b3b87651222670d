/*
 * On a tap in the team list, sends an analytics click event, reads the member JSON from
 * OurTeamActivity's static teamAdapter and opens ViewMemberProfile with a UserProfile under the
 * "member" extra. Any failure is printed, and the tap then does nothing more.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import org.json.JSONObject;

import com.app.model.UserProfile;
import com.google.android.gms.analytics.HitBuilders;

/**
 * Opens the full profile of a tapped team member.
 */
class OurTeamItemClickListener implements OnItemClickListener {
	final OurTeamActivity activity;

	OurTeamItemClickListener(OurTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// Sent before the lookup, so taps that fail below, such as one at position 0, are
			// still counted.
			activity.trackerScreen.send(new HitBuilders.EventBuilder()
				.setCategory("UX").setAction("click").setLabel("View Team Profile Public").build());
			// The list position is shifted down by one. Position 0 gives index -1, which throws;
			// the catch below swallows it.
			JSONObject jo = OurTeamActivity.teamAdapter
					.getMemberAt(position - 1);
			// The profile is built from the member's nested full_data object, not from the row
			// fields.
			UserProfile member = new UserProfile(jo.getJSONObject("full_data"));
			Intent i = new Intent(activity.context, ViewMemberProfile.class);
			i.putExtra("member", member);
			activity.context.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
