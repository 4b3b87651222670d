/*
 * Shows the upcoming-news list along with a rotating ad image. onCreate fills the list from the
 * local database first, then requests the upcoming category from the news URL, and
 * UpcomingNewsLoadCallback receives the result. The ad rotation is posted to a Handler in
 * onResume, and every pending callback is cleared in onPause.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import account.DatabaseHelper;
import com.app.model.NewsItem;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import common.ApiGetTask;
import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import common.WebServiceTask;
import lib.AlertHelper;
import lib.AppPrefs;

public class UpcomingActivity extends ActionBarActivity {

	private ListView newsList;
	/**
	 * Static, so the adapter stays referenced after the activity that created it, until the next
	 * onCreate replaces it.
	 */
	static UpcomingNewsAdapter newsAdapter;
	List newsItems;
	DatabaseHelper newsDatabase;
	NewsItem selectedNews;
	private ApiGetTask feedTask;
	Context context = this;
	private Callback feedCallback;
	private NetworkChecker connectivity;
	ImageView adImage;
	int selectedIndex = -1;
	List adItems;
	Handler handler;
	protected GoogleAnalytics analytics;
	protected Tracker screenTracker;
	Bundle extras;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		com.b.a.z.a(this, AppConstants.analyticsId);
		setContentView(R.layout.activity_news);

		analytics = GoogleAnalytics.getInstance(context);
		screenTracker = analytics.newTracker(AppConstants.analyticsId);
		screenTracker.setScreenName("Upcoming News");

		handler = new Handler();

		adItems = AppPrefs.getSlides(context);

		adImage = (ImageView) findViewById(R.id.iv_ads);
		adImage.setOnClickListener(new UpcomingAdClickListener(this));
		
		connectivity = new NetworkChecker(context);

		Log.i(AppConstants.TAG, "Upcoming loaded...");
		newsDatabase = new DatabaseHelper(context);
		// Items from the database are shown before any network request completes.
		newsItems = newsDatabase.getUpcomingNews();

		newsAdapter = new UpcomingNewsAdapter(UpcomingActivity.this, context, newsItems);

		newsList = (ListView) findViewById(R.id.listNews);
		newsList.setAdapter(newsAdapter);

		extras = getIntent().getExtras();

		feedCallback = new UpcomingNewsLoadCallback(UpcomingActivity.this);

		ArrayList params = new ArrayList();
		params.add(new BasicNameValuePair("category", "upcoming"));

		// The two branches differ in task type and in offline handling. The first-time path uses
		// ApiGetTask and only shows a toast when offline; the other uses WebServiceTask and shows
		// an alert dialog.
		if (AppPrefs.isFirstTimeUpcomingLoaded(context)) {
			if (connectivity.isConnected()) {
				feedTask = new ApiGetTask(feedCallback, params, context);
				feedTask.execute(new String[] { AppConstants.newsUrl });
			} else {
				Toast.makeText(context,
						"Network error. Couldn't refresh feed.",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			if (connectivity.isConnected()) {
				new WebServiceTask(feedCallback, params, context)
						.execute(new String[] { AppConstants.newsUrl });
			} else {
				AlertHelper alertHelper = new AlertHelper(context
						);
				alertHelper.showAlert(getResources().getString(R.string.app_name), getResources().getString(
						R.string.errorNetwork));
			}
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true with nothing inflated, so no menu items appear; the up button still reaches
		// onOptionsItemSelected.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (handler != null) {

			// A null token removes every pending callback and message, so no posted AdRotator runs
			// while the activity is paused.
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	protected void onResume() {
		// Rotation is posted 10 ms after each resume, mirroring the clear in onPause; handler is
		// already set because onCreate always runs before onResume.
		handler.postDelayed(new AdRotator(this), 10);
		super.onResume();
	}

}
