/*
 * Opens FamilyMemberManageActivity in "update" mode for the tapped row after logging an analytics
 * click on the family fragment's tracker. The FamilyFragment menu opens the same activity with
 * "add" and no member.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.model.UserProfile;
import com.google.android.gms.analytics.HitBuilders;

class MemberEditClickListener implements AdapterView.OnItemClickListener{
	final FamilyFragment parent;
	MemberEditClickListener(FamilyFragment parent){
		this.parent = parent;
	}
	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		try {
			parent.screenTracker.send(
					new HitBuilders.EventBuilder()
						.setCategory("UX")
						.setAction("click")
						.setLabel("Member Edit Button")
						.build());
			// getItemAtPosition reads from the list's adapter, so this is the UserProfile that
			// MemberAdapter shows in that row.
			UserProfile member = (UserProfile) adapterView.getItemAtPosition(position);
			Intent i = new Intent(parent.context, FamilyMemberManageActivity.class);
			i.putExtra("activity_type", "update");
			// Passing it as an extra requires UserProfile to be Serializable or Parcelable.
			i.putExtra("member", member);
			parent.context.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
