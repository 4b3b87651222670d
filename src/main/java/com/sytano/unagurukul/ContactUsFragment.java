/*
 * Builds the contact form screen and keeps its views, context, tracker, network checker and
 * response handler in package-visible fields. The listener classes read those fields directly. The
 * submit listener calls validateInput, builds the request and runs submitTask, whose reply reaches
 * responseHandler. A second listener opens a web page from the developer credit text. Every field
 * starts out null, so onCreateView must run before any click.
 */
package com.sytano.unagurukul;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import common.WebServiceTask;

public class ContactUsFragment extends Fragment {
	Spinner querySpinner;
	EditText titleInput;
	EditText descriptionInput;
	Button submitButton;
	Context context;
	WebServiceTask submitTask;
	Callback responseHandler;
	NetworkChecker networkChecker;
	protected GoogleAnalytics analytics;
	protected Tracker tracker;

	/**
	 * Checks the title first and looks at the description only when the title is filled, so at
	 * most one field gets an error per call. Returns true only when both fields hold some text; a
	 * title made only of spaces counts as filled.
	 */
	boolean validateInput() {
		if (titleInput.getText().toString().equals("")) {
			titleInput.setError("Please enter title.");
		} else if (descriptionInput.getText().toString().equals("")) {
			descriptionInput.setError("Please enter description.");
		} else {
			return true;
		}

		return false;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Stored first because the analytics instance, the network checker and later the listeners
		// all read it.
		context = getActivity();
		analytics = GoogleAnalytics.getInstance(context);
		tracker = analytics.newTracker(AppConstants.analyticsId);
		tracker.setScreenName("Contact Fragment");
		networkChecker = new NetworkChecker(context);
		((ActionBarActivity) getActivity()).getSupportActionBar().show();
		getActivity()
		.setTitle("Contact Us");
		View view = inflater.inflate(R.layout.fragment_contact_us, container,
				false);
		Log.i(AppConstants.TAG, "Contact us loaded...");

		querySpinner = (Spinner) view.findViewById(R.id.spinQuery);
		titleInput = (EditText) view.findViewById(R.id.txtFeedbackTitle);
		descriptionInput = (EditText) view
				.findViewById(R.id.txtFeedbackDescription);
		submitButton = (Button) view.findViewById(R.id.btnFeedback);
		TextView devText = (TextView) view.findViewById(R.id.txtDev);

		// Created here so it exists before the submit listener hands it to a new WebServiceTask.
		responseHandler = new FeedbackResponseHandler(this);
		submitButton.setOnClickListener(new FeedbackSubmitClickListener(this));
		devText.setOnClickListener(new WebsiteOpenClickListener(this));
		return view;
	}

}
