/*
 * Each click first moves the shared offset according to which button was pressed, then reads the
 * filter controls of MemberSearchActivity into name/value pairs. If the device is online, it
 * starts a WebServiceTask whose reply goes to the activity's searchHandler, which refills the list
 * and paging controls. Offline, an alert is shown and nothing is sent, though offset has already
 * moved.
 */
package com.sytano.unagurukul;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.android.gms.analytics.HitBuilders;

import common.AppConstants;
import common.NetworkChecker;
import common.WebServiceTask;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Builds the search query from the form and posts it to memberSearchUrl. It serves the search, prev and
 * next buttons.
 */
class SearchButtonClickListener implements View.OnClickListener {
	final MemberSearchActivity activity;

	SearchButtonClickListener(MemberSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The resultByLayout view is hidden on every click, whichever button fired.
		activity.resultByLayout.setVisibility(View.GONE);
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		switch (v.getId()) {
			// A new search (also each arrange-by rerun) restarts at the first page.
			case R.id.btnSearchMember:
				activity.offset = 0;
				break;
			case R.id.btnPrev:
				// Prev never takes offset below zero: offset 10 with pageSize 10 becomes 0, while
				// offset 0 stays 0 and the same page is requested again.
				if (activity.offset >= activity.pageSize) {
					activity.offset = activity.offset - activity.pageSize;
				}
				activity.tracker.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("click").setLabel("Prev page Button").build());
				break;
			case R.id.btnNext:
				// Offset advances only while it is below totalCount. With total 25 and pageSize 10
				// it goes 0, 10, 20, 30, then stays at 30.
				if (activity.offset < activity.totalCount) {
					activity.offset = activity.offset + activity.pageSize;
				}
				activity.tracker.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("click").setLabel("Next page Button").build());
				break;

		}
		// offset, page_size, fname and study_year are always sent, even when a text field is
		// empty. Each spinner filter is left out while it still shows its placeholder label, such
		// as "User Type".
		nameValuePairs.add(new BasicNameValuePair("offset", "" + activity.offset));
		nameValuePairs.add(new BasicNameValuePair("page_size", "" + activity.pageSize));
		nameValuePairs.add(new BasicNameValuePair("fname", activity.nameField.getText().toString()));
		if (!activity.accountTypeSpinner.getSelectedItem().toString().equals("User Type")) {
			nameValuePairs.add(new BasicNameValuePair("account_type", activity.accountTypeSpinner.getSelectedItem().toString()));
		}
		if (!activity.studyGurukulSpinner.getSelectedItem().toString().equals("Gurukul Study")) {
			nameValuePairs.add(new BasicNameValuePair("study_gurukul", activity.studyGurukulSpinner.getSelectedItem().toString()));
		}
		nameValuePairs.add(new BasicNameValuePair("study_year", activity.studyYearField.getText().toString()));
		if (!activity.officeLandmarkSpinner.getSelectedItem().toString().equals("Office Landmark")) {
			nameValuePairs.add(new BasicNameValuePair("office_landmark", activity.officeLandmarkSpinner.getSelectedItem().toString()));
		}
		if (!activity.resLandmarkSpinner.getSelectedItem().toString().equals("Residence Landmark")) {
			nameValuePairs.add(new BasicNameValuePair("res_landmark", activity.resLandmarkSpinner.getSelectedItem().toString()));
		}
		if (!activity.nativeCitySpinner.getSelectedItem().toString().equals("Native City")) {
			nameValuePairs.add(new BasicNameValuePair("native_city", activity.nativeCitySpinner.getSelectedItem().toString()));
		}
		if (!activity.bloodGroupSpinner.getSelectedItem().toString().equals("Blood Group")) {
			// Only blood group is URL-encoded here, through the charset-less URLEncoder.encode; a
			// '+' in the label becomes %2B.
			nameValuePairs.add(new BasicNameValuePair("blood_group", URLEncoder.encode(activity.bloodGroupSpinner.getSelectedItem().toString())));
		}
		// Gender is sent as a code: "Male" gives 1, and any other chosen label gives 0.
		if (!activity.genderSpinner.getSelectedItem().toString().equals("Gender")) {
			if (activity.genderSpinner.getSelectedItem().toString().equals("Male")) {
				nameValuePairs.add(new BasicNameValuePair("gender", "1"));
			} else {
				nameValuePairs.add(new BasicNameValuePair("gender", "0"));
			}

		}

		// With no radio button checked, or an unlisted one, no search parameter is sent.
		switch (activity.searchTypeGroup.getCheckedRadioButtonId()) {
			case R.id.radioSTMain:
				nameValuePairs.add(new BasicNameValuePair("search", "m"));
				break;
			case R.id.radioSTFamily:
				nameValuePairs.add(new BasicNameValuePair("search", "f"));
				break;
			case R.id.radioSTAll:
				nameValuePairs.add(new BasicNameValuePair("search", "a"));
				break;
		}

		if (!activity.maritalStatusSpinner.getSelectedItem().toString().equals("Marital Status")) {
			nameValuePairs.add(new BasicNameValuePair("marital_status", activity.maritalStatusSpinner.getSelectedItem().toString()));
		}

		// order_by comes from the activity's orderBy field, not from a control read in this
		// method.
		nameValuePairs.add(new BasicNameValuePair("order_by", activity.orderBy));
		if (!activity.ageFromSpinner.getSelectedItem().toString().equals("--Select--")) {
			nameValuePairs.add(new BasicNameValuePair("age_from", activity.ageFromSpinner.getSelectedItem().toString()));
		}
		if (!activity.ageToSpinner.getSelectedItem().toString().equals("--Select--")) {
			nameValuePairs.add(new BasicNameValuePair("age_to", activity.ageToSpinner.getSelectedItem().toString()));
		}
		// A new NetworkChecker is created on each click and kept on the activity.
		activity.networkChecker = new NetworkChecker(activity.context);

		if (activity.networkChecker.isConnected()) {

			// MemberSearchResponseHandler stops this spinner when the reply arrives; pageInfo
			// stays blank until then.
			activity.loadingIcon.setVisibility(View.VISIBLE);
			activity.loadingIcon.startAnimation(AnimationUtils.loadAnimation(activity.context, R.anim.rotate));
			activity.pageInfo.setText("");

			// The new task replaces any earlier one held in searchTask.
			activity.searchTask = new WebServiceTask(activity.searchHandler, nameValuePairs, activity.context);

			activity.searchTask.execute(new String[] { AppConstants.memberSearchUrl });
		} else {
			activity.alertHelper.showAlert(activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.errorNetwork));
		}
	}
}
