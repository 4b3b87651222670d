/*
 * Receives the reply to FamilyFragment.loadMembers. When KEY_DATA is present, the array is saved
 * to AppPrefs and read back as the fragment's members list. It is then bound through a new
 * MemberAdapter stored in FamilyFragment's static adapter field. Otherwise the server's "error"
 * text is shown as a toast.
 */
package com.sytano.unagurukul;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.Callback;
import lib.AppPrefs;

class MembersLoadCallback implements Callback{
	final FamilyFragment parent;
	MembersLoadCallback(FamilyFragment newsFragment){
		parent= newsFragment;
	}
	@Override
	public void onResult(Object response) {
		handleResponse((String) response);
	}

	public void handleResponse (String response){
		try {
			JSONObject data = new JSONObject(response);
			if(!data.isNull(AppConstants.KEY_DATA)){
				Log.i(AppConstants.TAG, "Members loaded...");
				JSONArray jitems = data.getJSONArray(AppConstants.KEY_DATA);
				AppPrefs.setFamily(parent.context, jitems.toString());

				// Reading back through AppPrefs.getFamily parses the fresh data the same way as
				// the cached list shown in onCreateView.
				parent.members = AppPrefs.getFamily(parent.context);
				FamilyFragment.adapter = new MemberAdapter(parent, parent.context, parent.members);
				parent.membersList.setAdapter(FamilyFragment.adapter);
				FamilyFragment.adapter.notifyDataSetChanged();
			}else{
				Toast.makeText(parent.context, data.getString("error"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			// A missing "error" field or a malformed reply ends here; the list keeps its previous
			// contents.
			Log.e(AppConstants.TAG, "Error");
			e.printStackTrace();
		}
	}
}
