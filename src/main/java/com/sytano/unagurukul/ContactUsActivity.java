/*
 * Hosts a feedback form with a query-type spinner, title and description fields and a submit
 * button. onCreate looks up the views, builds a NetworkChecker and a ContactFormListener callback,
 * and attaches ContactUsClickListener to the submit button and DevClickListener to the txtDev
 * label, passing each of them this activity. validateForm reads the EditText fields assigned in
 * onCreate, so it can only be called after onCreate has run.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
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

public class ContactUsActivity extends ActionBarActivity {
	
	Spinner querySpinner;
	EditText titleEdit;
	EditText descriptionEdit;
	Button submitButton;
	Context context=this;
	protected GoogleAnalytics tracker;
	protected Tracker screenTracker;
	WebServiceTask feedbackTask;
	Callback resultListener;
	NetworkChecker networkChecker;
	
	/**
	 * Checks the title first and the description second and stops at the first empty one, so only
	 * that field gets an inline error and the result is false. When both are filled it returns
	 * true; text made only of spaces counts as filled because nothing is trimmed.
	 */
	boolean validateForm(){
		boolean validation=false;
		
		if(titleEdit.getText().toString().equals("")){
			titleEdit.setError("Please enter title.");
		}
		else if(descriptionEdit.getText().toString().equals("")){
			descriptionEdit.setError("Please enter description.");
		}
		else{
			validation=true;
		}
		
		return validation;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		com.b.a.z.a(this, AppConstants.SESSION_API_KEY);
		tracker = GoogleAnalytics.getInstance(context);
		screenTracker=tracker.newTracker(AppConstants.analyticsId);
		screenTracker.setScreenName("Contact Screen");
		
		setContentView(R.layout.activity_contact_us);
		querySpinner=(Spinner)findViewById(R.id.spinQuery);
		titleEdit=(EditText)findViewById(R.id.txtFeedbackTitle);
		descriptionEdit=(EditText)findViewById(R.id.txtFeedbackDescription);
		submitButton=(Button)findViewById(R.id.btnFeedback);
		networkChecker=new NetworkChecker(context);
		resultListener=new ContactFormListener(this);
		submitButton.setOnClickListener(new ContactUsClickListener(this));
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		TextView textview=(TextView)findViewById(R.id.txtDev);
		
		textview.setOnClickListener(new DevClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
 
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		switch(item.getItemId()){
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

}
