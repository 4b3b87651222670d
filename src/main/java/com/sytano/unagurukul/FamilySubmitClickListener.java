/*
 * Sends a family member's details to the server when the save button is clicked. The click goes on
 * only if activity.validateAndSave() returns true. It then reads the static
 * FamilyMemberManageActivity.member and HomeActivity.loggedInMember and turns their fields into
 * form pairs. Finally it starts a WebServiceTask against the add or the update address. The
 * activity supplies the network checker, callback, context, tracker and dialog helper.
 */
package com.sytano.unagurukul;

import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import common.AppConstants;
import common.WebServiceTask;

class FamilySubmitClickListener implements View.OnClickListener {
	final FamilyMemberManageActivity activity;

	FamilySubmitClickListener(FamilyMemberManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// When validation returns false the click does nothing further: no pairs are built and no
		// task starts.
		if (activity.validateAndSave()) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// HomeActivity.loggedInMember must already be set, or this line throws
			// NullPointerException before anything is sent.
			params.add(new BasicNameValuePair("parent_reg_no",
					HomeActivity.loggedInMember.getRegNo()));
			// uid, gender and marital status are converted with toString, so each must be non-null
			// or the click throws before any request is built.
			params.add(new BasicNameValuePair("uid", FamilyMemberManageActivity.member.getUid()
					.toString()));
			params.add(new BasicNameValuePair("fname", FamilyMemberManageActivity.member.getFname()));
			params.add(new BasicNameValuePair("mname", FamilyMemberManageActivity.member.getMname()));
			params.add(new BasicNameValuePair("lname", FamilyMemberManageActivity.member.getLname()));
			params.add(new BasicNameValuePair("email", FamilyMemberManageActivity.member.getEmail()));
			params.add(new BasicNameValuePair("website", FamilyMemberManageActivity.member.getWebsite()));
			params.add(new BasicNameValuePair("gender", FamilyMemberManageActivity.member.getGender()
					.toString()));
			params.add(new BasicNameValuePair("dob", FamilyMemberManageActivity.member.getDob()));
			params.add(new BasicNameValuePair("marital_status", FamilyMemberManageActivity.member.getMaritalStatus()
					.toString()));
			// Only the blood group is URL-encoded here, for example "A+" is sent as "A%2B"; every
			// other value goes in as it is. The one-argument URLEncoder.encode uses the platform's
			// default charset.
			params.add(new BasicNameValuePair("blood_group",
					URLEncoder.encode(FamilyMemberManageActivity.member.getBloodGroup())));
			params.add(new BasicNameValuePair("qualification", FamilyMemberManageActivity.member.getQualification()));
			params.add(new BasicNameValuePair("social_connection", FamilyMemberManageActivity.member.getSocialConnection()));
			params.add(new BasicNameValuePair("zone", FamilyMemberManageActivity.member.getZone()));
			params.add(new BasicNameValuePair("profession", FamilyMemberManageActivity.member.getProfession()));
			params.add(new BasicNameValuePair("relationship", FamilyMemberManageActivity.member.getRelationship()));
			params.add(new BasicNameValuePair("office_name", FamilyMemberManageActivity.member.getOfficeName()));
			params.add(new BasicNameValuePair("office_address",
					FamilyMemberManageActivity.member.getOfficeAddress()));
			params.add(new BasicNameValuePair("office_landmark", FamilyMemberManageActivity.member.getOfficeLandmark()));
			params.add(new BasicNameValuePair("office_city", FamilyMemberManageActivity.member.getOfficeCity()));
			params.add(new BasicNameValuePair("office_phone", FamilyMemberManageActivity.member.getOfficePhone()));
			params.add(new BasicNameValuePair("maternal_place", FamilyMemberManageActivity.member.getMaternalPlace()));
			params.add(new BasicNameValuePair("mobile1", FamilyMemberManageActivity.member.getMobile1()));
			params.add(new BasicNameValuePair("mobile2", FamilyMemberManageActivity.member.getMobile2()));

			// Without a connection no task is created, and an alert built from the app name and
			// the errorNetwork string is shown instead.
			if (activity.networkChecker.isConnected()) {
				// The reply goes to activity.saveCallback, and the task is kept on
				// activity.saveTask.
				activity.saveTask = new WebServiceTask(activity.saveCallback,
						params, activity.context);
				// Only the exact value "add" selects memberAddUrl; any other activityType posts to
				// memberUpdateUrl. activityType must be non-null, since equals is called on it.
				if (activity.activityType.equals("add")) {
					activity.saveTask.execute(new String[] { AppConstants.memberAddUrl });
					activity.screenTracker.send(new HitBuilders.EventBuilder()
							.setCategory("UX").setAction("click").setLabel("Family Add").build());
				} else {
					activity.screenTracker.send(new HitBuilders.EventBuilder()
							.setCategory("UX").setAction("click").setLabel("Famliy Update").build());
					activity.saveTask.execute(new String[] { AppConstants.memberUpdateUrl });
				}
			} else {
				activity.dialogHelper
						.showAlert(activity
								.getResources()
								.getString(R.string.app_name), activity
								.getResources()
								.getString(R.string.errorNetwork));
			}
		}

	}
}
