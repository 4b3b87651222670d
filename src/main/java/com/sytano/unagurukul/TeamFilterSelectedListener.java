/*
 * Reloads the team members for the year chosen in OurTeamActivity's year spinner and records a UX
 * analytics event on each selection.
 */
package com.sytano.unagurukul;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.google.android.gms.analytics.HitBuilders;

class TeamFilterSelectedListener implements OnItemSelectedListener {
	final OurTeamActivity activity;

	TeamFilterSelectedListener(OurTeamActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int pos, long id) {
		// Spinners also call onItemSelected for their first selection, so members load once
		// without the user acting.
		activity.loadMembers(activity.yearSpinner.getSelectedItem().toString());

		activity.trackerScreen.send(new HitBuilders.EventBuilder()
				.setCategory("UX").setAction("click").setLabel("Filter Team Public").build());

	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
