/*
 * Acts as the contact form's submit handler and reads the ContactUsFragment's fields directly. A
 * click that passes validation is counted with an analytics event and sent as five form pairs, and
 * the reply goes to the fragment's responseHandler. Without a connection only a short toast
 * appears and no task starts.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import common.AppConstants;
import common.WebServiceTask;

/**
 * Hides the keyboard, validates the contact form, then posts it to feedbackUrl.
 */
class FeedbackSubmitClickListener implements View.OnClickListener {
	final ContactUsFragment fragment;

	FeedbackSubmitClickListener(ContactUsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		InputMethodManager imm = (InputMethodManager) fragment.getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden before validation, so it closes even when a field is empty and
		// nothing is sent.
		imm.hideSoftInputFromWindow(fragment.getActivity().getWindow()
				.getDecorView().getRootView().getWindowToken(), 0);
		
		if (fragment.validateInput()) {
			fragment.tracker
					.send(new HitBuilders.EventBuilder().setCategory("UX")
							.setAction("click").setLabel("Contact").build());
			// String concatenation turns the logged-in member's id into text;
			// HomeActivity.loggedInMember must be set.
			String uid = HomeActivity.loggedInMember.getUid()+"";
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("uid", uid));
			// feed_type carries the text of the spinner's currently selected entry.
			params.add(new BasicNameValuePair("feed_type", fragment.querySpinner
					.getSelectedItem().toString()));
			// platform is always sent as the fixed value "0".
			params.add(new BasicNameValuePair("platform", "0"));
			params.add(new BasicNameValuePair("feed_title", fragment.titleInput.getText()
					.toString()));
			params.add(new BasicNameValuePair("feed_description", fragment.descriptionInput
					.getText().toString()));

			if (fragment.networkChecker.isConnected()) {
				// A new task is built for each send and stored on the fragment, replacing any
				// earlier one.
				fragment.submitTask = new WebServiceTask(fragment.responseHandler, params, fragment.context);
				Log.i("Executing webservice... ", AppConstants.feedbackUrl);
				Log.i(AppConstants.TAG, "Parameters: " + params.toString());
				fragment.submitTask.execute(new String[] { AppConstants.feedbackUrl });
			} else {
				Toast.makeText(fragment.context, "Network error", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}
