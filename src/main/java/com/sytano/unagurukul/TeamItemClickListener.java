/*
 * When a team-list row is tapped, sends a UX analytics event, then turns that row's "full_data"
 * JSON into a UserProfile. It then starts ViewMemberProfile with that profile as the "member"
 * extra.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

import com.app.model.UserProfile;
import com.google.android.gms.analytics.HitBuilders;

class TeamItemClickListener implements AdapterView.OnItemClickListener{
    final TeamListFragment owner;
    TeamItemClickListener(TeamListFragment owner){this.owner=owner;}
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            owner.screenTracker.send(new HitBuilders.EventBuilder().setCategory("UX")
                    .setAction("click")
                    .setLabel("View Team Member Profile")
                    .build());

            // The position is shifted by one against the static TeamListFragment.adapter, so row
            // position 1 reads list item 0. At position 0 the index is -1, and the resulting
            // exception is caught below, so no screen opens.
            JSONObject item = TeamListFragment.adapter.getJsonItem(i-1);
            UserProfile member = new UserProfile(item.getJSONObject("full_data"));
            Intent intent = new Intent(owner.context, ViewMemberProfile.class);
            intent.putExtra("member",member);
            // Any failure, from a missing "full_data" key to a bad index, is caught and only
            // printed, so nothing is opened.
            owner.context.startActivity(intent);
        } catch (Exception ex) { ex.printStackTrace(); }
    }
}
