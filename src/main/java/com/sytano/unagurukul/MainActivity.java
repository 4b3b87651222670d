/*
 * Serves as the public start screen: a grid of section buttons routed through one
 * MainMenuClickListener, a rotating ad banner, and a request that fetches initial app data. Each
 * onResume chooses the path. A saved user with status 0 is signed out with a pending-verification
 * notice, any other saved user is forwarded to HomeActivity, and no saved user triggers
 * registerDevice. The static deviceInfo is assigned in onCreate, which runs before onResume, so
 * registerDevice can read the push token.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.app.model.UserProfile;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import common.ApiGetTask;
import common.AppConstants;
import common.NetworkChecker;
import common.WebServiceTask;
import lib.AlertHelper;
import lib.AppPrefs;
import lib.PushRegistrar;

public class MainActivity extends ActionBarActivity {

	RelativeLayout bottomLayout;
	static SharedPreferences prefs;
	/**
	 * Refreshed from AppPrefs on every resume; replaced by an empty UserProfile when no user is
	 * saved.
	 */
	static UserProfile currentMember;

	List adList;
	ImageView adImage;
	Handler handler;
	protected GoogleAnalytics analytics;
	protected Tracker tracker;

	ImageButton newsButton, membersButton, aboutUsButton, contactUsButton,
			galleryButton, upcomingButton;

	View.OnClickListener clickListener;
	NetworkChecker connectivity;

	Context context = this;
	/**
	 * The first back press sets this and shows a toast; a second press while it is still true
	 * closes the screen.
	 */
	boolean exitPending = false;
	public static PushRegistrar deviceInfo;

	int adIndex = -1;

	/**
	 * Sends device type 0, push token, app version and hash to the initial URL, with no member
	 * fields. The task class depends on the first-time-data-loaded preference. When it is true, an
	 * ApiGetTask is sent only if online and silently skipped otherwise. When it is false, a
	 * WebServiceTask is used, and an offline device gets a network error alert.
	 */
	void registerDevice() {
		NetworkChecker connectivity = new NetworkChecker(context);
		final MainDataResponseHandler taskListener = new MainDataResponseHandler(
				this);

		// Empty strings are sent if the package lookup throws.
		String versionCode = "", versionName = "";

		try {
			PackageInfo packageInfo = getPackageManager()
					.getPackageInfo(getPackageName(), 0);
			versionName = packageInfo.versionName;
			versionCode = "" + packageInfo.versionCode;

		} catch (Exception e) {
			e.printStackTrace();
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("dev_type", "0"));
		params.add(new BasicNameValuePair("dev_token", deviceInfo
				.getRegistrationId()));
		params.add(new BasicNameValuePair("version_code", versionCode));
		params.add(new BasicNameValuePair("version_number", versionName));
		params.add(new BasicNameValuePair("hash", AppConstants
				.computeHash(context)));

		if (AppPrefs.isFirstTimeDataLoaded(context)) {
			if (connectivity.isConnected()) {
				ApiGetTask task = new ApiGetTask(taskListener, params, context);
				task.execute(AppConstants.initialUrl);
			}

		} else {
			if (connectivity.isConnected()) {
				WebServiceTask task = new WebServiceTask(taskListener, params,
						context);
				task.execute(AppConstants.initialUrl);
			} else {
				new AlertHelper(context).showAlert(getResources().getString(
						R.string.app_name), getResources().getString(
						R.string.errorNetwork));
			}
		}
	}

	@Override
	public void onBackPressed() {

		if (exitPending) {
			super.onBackPressed();
		} else {
			exitPending = true;
			Toast.makeText(MainActivity.this,
					"Please click BACK again to exit", Toast.LENGTH_SHORT)
					.show();

			// A fresh Handler, separate from the field, so clearing the field in onPause does not
			// cancel this delayed task.
			new Handler().postDelayed(new ExitFlagResetter(this), 2000);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		com.b.a.z.a(this, AppConstants.SESSION_API_KEY);
		setContentView(R.layout.activity_main);

		analytics = GoogleAnalytics.getInstance(context);
		tracker = analytics.newTracker(AppConstants.analyticsId);
		tracker.setScreenName("Public Home");

		handler = new Handler();

		// Ads
		adList = AppPrefs.getSlides(context);
		adImage = (ImageView) findViewById(R.id.iv_ads);
		adImage.setOnClickListener(new AdClickListener(this));
		

		deviceInfo = new PushRegistrar(context);
		connectivity = new NetworkChecker(context);

		newsButton = (ImageButton) findViewById(R.id.btnNews);
		membersButton = (ImageButton) findViewById(R.id.btnMembers);
		aboutUsButton = (ImageButton) findViewById(R.id.btnAboutUs);
		contactUsButton = (ImageButton) findViewById(R.id.btnContactUs);
		galleryButton = (ImageButton) findViewById(R.id.btnGallery);
		upcomingButton = (ImageButton) findViewById(R.id.btnUpcoming);

		// The login area is a RelativeLayout with id btnLogin, and it shares the section buttons'
		// click listener.
		bottomLayout = (RelativeLayout) findViewById(R.id.btnLogin);

		clickListener = new MainMenuClickListener(this);

		newsButton.setOnClickListener(clickListener);
		membersButton.setOnClickListener(clickListener);
		aboutUsButton.setOnClickListener(clickListener);
		contactUsButton.setOnClickListener(clickListener);
		upcomingButton.setOnClickListener(clickListener);
		galleryButton.setOnClickListener(clickListener);
		bottomLayout.setOnClickListener(clickListener);

		prefs = PreferenceManager.getDefaultSharedPreferences(context);

		// open the screen named by a notification the app was started from
		Bundle pushData = getIntent().getExtras();

		if (pushData != null) {

			if (pushData.containsKey("by_notification")) {

				// open_ac "news" opens NewsActivity, and any other value opens UpcomingActivity;
				// each carries news_id when present.
				if (pushData.getString("open_ac").equals("news")) {

					Intent intent = new Intent(context, NewsActivity.class);

					if (pushData.containsKey("news_id")) {
						intent.putExtra("news_id",
								pushData.getString("news_id"));
					}
					context.startActivity(intent);

				} else {

					Intent intent = new Intent(context,
							UpcomingActivity.class);

					if (pushData.containsKey("news_id")) {
						intent.putExtra("news_id",
								pushData.getString("news_id"));
					}
					context.startActivity(intent);
				}
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			// Removes the pending banner rotator while paused; onResume posts a new one after 10
			// ms.
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	protected void onResume() {

		handler.postDelayed(new MainBannerRotator(this), 10);

		currentMember = AppPrefs.getUser(context);

		if (currentMember != null) {
			// Status 0 wipes the saved login and family and sets first-time back to true, so
			// HomeActivity opens its drawer once after the next sign-in.
			if (currentMember.getStatus() == 0) {

				Toast.makeText(context, "Account verification is pending.",
						Toast.LENGTH_LONG).show();
				AppPrefs.setLoggedIn(context, false);
				AppPrefs.saveUser(context, null);
				AppPrefs.setFirstTime(context, true);
				AppPrefs.setFamily(context, null);

			} else {

				// CLEAR_TOP with NEW_TASK plus finish() removes this screen, so back from
				// HomeActivity does not return here.
				Intent intent = new Intent(MainActivity.this,
						HomeActivity.class);
				Log.w(AppConstants.TAG, "Starting member home activity...");

				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
			}

		} else {

			// With no saved user, an empty profile is kept and initial data is requested; this
			// repeats on every resume while signed out.
			currentMember = new UserProfile();
			registerDevice();
		}

		super.onResume();
	}

	@Override
	protected void onStop() {

		super.onStop();

	}
}
