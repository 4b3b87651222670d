/*
 * Shows the member login form with a rotating ad banner. onCreate creates LoginResponseHandler as
 * the login reply receiver and wires the login, forgot, register, new member, guest and image
 * buttons to a single LoginClickListener. validateInput copies both fields into memberId and
 * password and marks blank ones. The banner runnable is posted on resume, and all queued messages
 * are removed on pause.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import account.DatabaseHelper;
import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import common.WebServiceTask;
import lib.AlertHelper;
import lib.AppPrefs;

public class LoginActivity extends ActionBarActivity {

	WebServiceTask requestTask;
	NetworkChecker connectivity;

	String memberId, password;
	EditText memberIdInput, passwordInput;
	Button loginButton;
	TextView newMemberText, registerText;

	List adList;
	ImageView adImage;
	Handler handler;
	protected GoogleAnalytics analytics;
	protected Tracker tracker;

	private DatabaseHelper session;
	Callback loginListener, recoveryListener;

	AlertHelper dialogs;
	Context context = this;

	int adIndex = -1;

	/**
	 * Checks both fields rather than stopping at the first empty one, so both errors can show at
	 * once: two blank fields set two errors and return FALSE. Text made only of spaces counts as
	 * filled, because only isEmpty is tested.
	 */
	Boolean validateInput() {

		boolean validInput = true;
		memberId = memberIdInput.getText().toString();
		password = passwordInput.getText().toString();

		if (memberId.isEmpty()) {
			memberIdInput.setError("Please enter Member ID");
			validInput = false;
		}
		if (password.isEmpty()) {
			passwordInput.setError("Please enter Password");
			validInput = false;
		}

		return Boolean.valueOf(validInput);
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
		setContentView(R.layout.activity_login);

		analytics = GoogleAnalytics.getInstance(context);
		tracker = analytics.newTracker(AppConstants.analyticsId);
		tracker.setScreenName("Login Screen");

		dialogs = new AlertHelper(context);
		handler = new Handler();

		// Ads
		adList = AppPrefs.getSlides(context);
		adImage = (ImageView) findViewById(R.id.iv_ads);
		adImage.setOnClickListener(new LoginTagClickListener(this));


		memberIdInput = (EditText) findViewById(R.id.txtMemberId);
		passwordInput = (EditText) findViewById(R.id.txtPassword);
		newMemberText = (TextView) findViewById(R.id.txtNewMember);
		loginButton = (Button) findViewById(R.id.btnLogin);
		registerText = (TextView) findViewById(R.id.btnRegister);

		connectivity = new NetworkChecker(context);
		session = new DatabaseHelper(context);

		loginListener = new LoginResponseHandler(this);

		// One listener instance is shared by every clickable control on the form.
		OnClickListener clickListener = new LoginClickListener(this);

		TextView forgotButton = (TextView) findViewById(R.id.btnForgot);
		forgotButton.setOnClickListener(clickListener);

		loginButton.setOnClickListener(clickListener);
		registerText.setOnClickListener(clickListener);
		newMemberText.setOnClickListener(clickListener);

		Button guestButton = (Button) findViewById(R.id.btnGuest);
		guestButton.setOnClickListener(clickListener);
		
		ImageView fbButton = (ImageView) findViewById(R.id.imgFb);
		fbButton.setOnClickListener(clickListener);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean status = true;

		switch (item.getItemId()) {
		
		// The action bar up arrow, enabled at the end of onCreate, behaves like the back key.
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			status = super.onOptionsItemSelected(item);
			break;

		}

		return status;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			// Removes pending banner rotations while hidden; onResume posts a new rotator after 10
			// ms.
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	protected void onResume() {

		handler.postDelayed(new LoginBannerRotator(this), 10);

		super.onResume();
	}
}
