package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.model.UserProfile;

/**
 * Opens ViewMemberProfile with the tapped member as the "member" extra. Any exception is only
 * logged.
 */
class FamilyItemClickListener implements AdapterView.OnItemClickListener {
	final ProfileFragment2 owner;

	FamilyItemClickListener(ProfileFragment2 profileFragment2) {
		this.owner = profileFragment2;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		try {
			owner.tracker
					.a(new com.google.a.a.b.l()
							.a("UX")
							.b("click")
							.c("View Family Member button")
							.a());
			// The position indexes owner.members directly, so the list must match the adapter's
			// order.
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
