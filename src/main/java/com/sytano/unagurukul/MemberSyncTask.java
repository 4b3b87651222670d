/*
 * Writes a received members array into the local UserProfile store on a background thread.
 * doInBackground passes its parameters to syncMembers, which inserts or updates each member keyed
 * on uid. onPostExecute then reloads the offline WebView page if the activity's offlineLoaded flag
 * is set. Records are saved one at a time, so a failure partway keeps those already saved.
 */
package com.sytano.unagurukul;

import android.os.AsyncTask;

import com.app.model.UserProfile;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MemberSyncTask extends AsyncTask {
	final MemberOfflineActivity activity;

	MemberSyncTask(MemberOfflineActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only array[0] is read. For each entry it looks up stored profiles whose UID equals the
	 * entry's uid. With a match, the first found is updated in place; otherwise the parsed entry
	 * is saved as a new record.
	 */
	protected String syncMembers(JSONArray... array) {
		JSONArray members = array[0];
		JSONObject usr = null;
		try {
			for (int i = 0; i < members.length(); i++) {

				usr = members.getJSONObject(i);
				UserProfile u1 = null;
				List<UserProfile> users = UserProfile.find(UserProfile.class, "UID = ?", usr.getString("uid"));
				if (users.size() > 0) {
					u1 = users.get(0);
				}

				UserProfile incoming = new UserProfile(usr);
				if (u1 == null) {
					incoming.save();
				} else {
					// Copy every field of the received record onto the stored one
					u1.setUid(incoming.getUid());
					u1.setFname(incoming.getFname());
					u1.setMname(incoming.getMname());
					u1.setLname(incoming.getLname());
					u1.setBloodGroup(incoming.getBloodGroup());
					u1.setDob(incoming.getDob());
					u1.setEmail(incoming.getEmail());
					u1.setGender(incoming.getGender());
					u1.setIsMain(incoming.getIsMain());
					u1.setMaritalStatus(incoming.getMaritalStatus());
					u1.setMembers(incoming.getMembers());
					u1.setMobile1(incoming.getMobile1());
					u1.setMobile2(incoming.getMobile2());
					u1.setMobile3(incoming.getMobile3());
					u1.setNativeAddress(incoming.getNativeAddress());
					u1.setNativeCity(incoming.getNativeCity());
					u1.setNativeName(incoming.getNativeName());
					u1.setNativePhone(incoming.getNativePhone());
					u1.setOfficeAddress(incoming.getOfficeAddress());
					u1.setOfficeCity(incoming.getOfficeCity());
					u1.setOfficeLandmark(incoming.getOfficeLandmark());
					u1.setOfficeName(incoming.getOfficeName());
					u1.setOfficePhone(incoming.getOfficePhone());
					u1.setProfession(incoming.getProfession());
					u1.setProfilePic(incoming.getProfilePic());
					u1.setQualification(incoming.getQualification());
					u1.setRegNo(incoming.getRegNo());
					u1.setRelationship(incoming.getRelationship());
					u1.setRepresentative(incoming.getRepresentative());
					u1.setResAddress(incoming.getResAddress());
					u1.setResCity(incoming.getResCity());
					u1.setResCountry(incoming.getResCountry());
					u1.setResDistrict(incoming.getResDistrict());
					u1.setResLandmark(incoming.getResLandmark());
					u1.setResName(incoming.getResName());
					u1.setResPhone(incoming.getResPhone());
					u1.setSocialConnection(incoming.getSocialConnection());
					u1.setWebsite(incoming.getWebsite());
					u1.setZone(incoming.getZone());
					u1.setMaternalPlace(incoming.getMaternalPlace());
					u1.setPassword(incoming.getPassword());
					u1.setAccountType(incoming.getAccountType());
					u1.setStudyGurukul(incoming.getStudyGurukul());
					u1.setStudyYear(incoming.getStudyYear());

					// Saving u1, the record found by the query, rather than incoming, is what
					// makes this an update of the stored record.
					u1.save();
				}

			}
		} catch (Exception e) {
			// Any exception, such as a malformed entry, ends the whole loop and skips the rest of
			// the array, yet the method still returns "UPDATED".
			e.printStackTrace();
		}
		return "UPDATED";
	}

	@Override
	protected void onPostExecute(Object result) {
		// The WebView is reloaded on its UI thread, once the members are stored.
		if (activity.offlineLoaded) {
			activity.webView.loadUrl("file:///android_asset/load.html");
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast holds because MemberOfflineResponseHandler executes the task with a
		// JSONArray[]; any other array type would throw ClassCastException.
		return syncMembers((JSONArray[]) params);
	}

}
