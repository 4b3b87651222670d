/*
 * Runs a member search for the search button and the previous and next paging buttons, which all
 * share this listener. Each click hides the keyboard and adjusts the fragment's offset for the
 * button pressed. It then builds the query from the filter widgets, skipping any spinner still on
 * its placeholder label, and starts a WebServiceTask against the search URL whose result goes to
 * the fragment's searchCallback. Offset, page size, total count and order live on the fragment and
 * persist between clicks, so paging continues from the last search.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.analytics.HitBuilders;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import common.AppConstants;
import common.NetworkChecker;
import common.WebServiceTask;

// Search button listener
class SearchButtonListener implements View.OnClickListener {
	final MemberSearchFragment fragment;
	
	SearchButtonListener (MemberSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.resultByLayout.setVisibility(View.GONE);
		ArrayList params = new ArrayList();
		// Closes the soft keyboard using the root window's token, whichever field had focus.
		InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(
		    Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(fragment.getActivity().getWindow().getDecorView()
		                                .getRootView().getWindowToken(), 0);

		switch (v.getId()) {
		case R.id.btnSearchMember:
			// INITIAL SEARCH. Set offset = 0
			fragment.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click")
					.setLabel("Search Button Inner").build());
			fragment.offset = 0;
			break;

		case R.id.btnPrev:
			// Prev steps back one page but never below zero: with pageSize 20, offset 20 becomes
			// 0, while offset 10 stays 10.
			if (fragment.offset >= fragment.pageSize) {
				fragment.offset -= fragment.pageSize;
			}
			fragment.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click")
					.setLabel("Prev page Button").build());
			break;

		case R.id.btnNext:
			
			// Next advances one page while the offset is still below totalCount: with pageSize 20
			// and totalCount 45, offset 40 becomes 60, and later clicks leave it at 60.
			if (fragment.offset < fragment.totalCount) {
				fragment.offset += fragment.pageSize;
			}
			fragment.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click")
					.setLabel("Next page Button").build());
			break;

		// Any other view keeps the current offset and reruns the same page.
		default:
			break;
		}

		// Each optional spinner is sent only when its selection differs from its placeholder
		// label, so an untouched filter is left out of the query.
		if (!fragment.accountTypeSpinner.getSelectedItem().toString()
				.equals("User Type")) {
			params.add(new BasicNameValuePair("account_type", fragment.accountTypeSpinner
					.getSelectedItem().toString()));
		}
		if (!fragment.studyGurukulSpinner.getSelectedItem().toString()
				.equals("Gurukul Study")) {
			params.add(new BasicNameValuePair("study_gurukul", fragment.studyGurukulSpinner
					.getSelectedItem().toString()));
		}

		params.add(new BasicNameValuePair("study_year", fragment.studyYearEdit.getText()
				.toString()));

		params.add(new BasicNameValuePair("offset", fragment.offset + ""));
		params.add(new BasicNameValuePair("page_size", fragment.pageSize + ""));

		params.add(new BasicNameValuePair("fname", fragment.nameEdit.getText()
				.toString()));
		if (!fragment.officeLandmarkSpinner.getSelectedItem().toString()
				.equals("Office Landmark")) {
			params.add(new BasicNameValuePair("office_landmark", fragment.officeLandmarkSpinner
					.getSelectedItem().toString()));
		}

		if (!fragment.residenceLandmarkSpinner.getSelectedItem().toString()
				.equals("Residence Landmark")) {
			params.add(new BasicNameValuePair("res_landmark", fragment.residenceLandmarkSpinner
					.getSelectedItem().toString()));
		}

		if (!fragment.nativeCitySpinner.getSelectedItem().toString()
				.equals("Native City")) {
			params.add(new BasicNameValuePair("native_city", fragment.nativeCitySpinner
					.getSelectedItem().toString()));
		}

		if (!fragment.bloodGroupSpinner.getSelectedItem().toString()
				.equals("Blood Group")) {
			// Only this value is URL-encoded before being added; the other filters go as plain
			// spinner text.
			params.add(new BasicNameValuePair("blood_group", URLEncoder
					.encode(fragment.bloodGroupSpinner.getSelectedItem().toString())));
		}

		if (!fragment.genderSpinner.getSelectedItem().toString()
				.equals("Gender")) {
			// Gender maps to "1" for Male and to "0" for any other non-placeholder choice.
			if (fragment.genderSpinner.getSelectedItem().toString()
					.equals("Male")) {
				params.add(new BasicNameValuePair("gender", "1"));
			} else {
				params.add(new BasicNameValuePair("gender", "0"));
			}
		}

		// The search scope comes from the radio group as m, f or a; if none of these buttons is
		// checked, no search pair is sent.
		switch (fragment.searchTypeGroup
				.getCheckedRadioButtonId()) {
		case R.id.radioSTMain:
			params.add(new BasicNameValuePair("search", "m"));
			break;

		case R.id.radioSTFamily:
			params.add(new BasicNameValuePair("search", "f"));
			break;

		case R.id.radioSTAll:
			params.add(new BasicNameValuePair("search", "a"));
			break;

		default:
			break;
		}

		if (!fragment.maritalStatusSpinner.getSelectedItem().toString()
				.equals("Marital Status")) {
			params.add(new BasicNameValuePair("marital_status",
					fragment.maritalStatusSpinner.getSelectedItem().toString()));
		}

		// order_by is always sent, taken from the fragment's current orderBy, which this listener
		// never changes.
		params.add(new BasicNameValuePair("order_by", fragment.orderBy));

		if (!fragment.ageFromSpinner.getSelectedItem().toString()
				.equals("--Select--")) {
			params.add(new BasicNameValuePair("age_from", fragment.ageFromSpinner
					.getSelectedItem().toString()));
		}

		if (!fragment.ageToSpinner.getSelectedItem().toString()
				.equals("--Select--")) {
			params.add(new BasicNameValuePair("age_to", fragment.ageToSpinner
					.getSelectedItem().toString()));
		}

		// Check connectivity
		fragment.networkChecker = new NetworkChecker(fragment.context);

		// When offline, only an alert is shown, but the offset change made above stays, so the
		// next click continues from it.
		if (fragment.networkChecker.isConnected()) {
			// Start loading animation

			fragment.loadingImage.setVisibility(View.VISIBLE);
			fragment.loadingImage.startAnimation(AnimationUtils.loadAnimation(
					fragment.context, R.anim.rotate));
			fragment.pagingText.setText("");
			// A new task is built for each search and stored on the fragment, with its result
			// delivered to searchCallback.
			fragment.searchTask = new WebServiceTask(fragment.searchCallback, params,
					fragment.context);

			Log.i("Executing webservice... ", AppConstants.memberSearchUrl);
			Log.i(AppConstants.TAG, "Parameters: " + params.toString());
			fragment.searchTask
					.execute(new String[] { AppConstants.memberSearchUrl });
		} else {
			fragment.dialogHelper.showAlert(fragment.getResources().getString(R.string.app_name), fragment.getResources()
					.getString(R.string.errorNetwork));
		}
	}
}
