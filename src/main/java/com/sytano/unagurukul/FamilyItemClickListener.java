/*
 * Opens ViewMemberProfile for the family member tapped in the owner fragment's list, after sending
 * a click event to the fragment's analytics tracker.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.model.UserProfile;
import com.google.android.gms.analytics.HitBuilders;

class FamilyItemClickListener implements AdapterView.OnItemClickListener {
	final ProfileTabFragment owner;

	FamilyItemClickListener(ProfileTabFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		try {
			owner.tracker
					.send(new HitBuilders.EventBuilder()
							.setCategory("UX")
							.setAction("click")
							.setLabel("View Family Member button")
							.build());
			// Relies on position matching the order of owner.members; any failure here is only
			// printed.
			UserProfile member = (UserProfile) owner.members
					.get(position);
			Intent mi = new Intent(owner.getActivity(),
					ViewMemberProfile.class);
			mi.putExtra("member", member);
			owner.getActivity()
					.startActivity(mi);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
