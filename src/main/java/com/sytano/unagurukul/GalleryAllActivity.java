/*
 * Lists all galleries in a grid and runs an ad slideshow above it. onCreate first shows the
 * galleries cached by AppPrefs, then posts GalleryReloadRunnable after 0 ms when AppPrefs reports
 * the first-time flag and after 500 ms otherwise. loadGallery fetches the list with
 * GalleryListResponseHandler as its callback. onResume posts SlideshowRunnable on resumeHandler
 * after 10 ms, and onPause removes every pending post on that handler.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

import common.ApiGetTask;
import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import common.WebServiceTask;

import lib.AlertHelper;
import lib.AppPrefs;

public class GalleryAllActivity extends
		ActionBarActivity {
	GridView galleryGrid;
	Handler resumeHandler;
	Handler handler;
	/**
	 * Assigned in onCreate, so it is null until then; loadGallery and the loaders it creates use
	 * it.
	 */
	Context context;
	ImageView adView;
	List galleries;
	/**
	 * Static, so the adapter can be reached without an instance; each onCreate replaces it with
	 * one bound to the new activity.
	 */
	static GalleryListAdapter adapter;
	private NetworkChecker networkChecker;
	private Callback loadListener;
	private ApiGetTask galleryLoader;
	protected GoogleAnalytics tracker;
	protected Tracker screenTracker;
	


	List slides;
	/**
	 * Chooses the loader from AppPrefs.isFirstTimeGalleryLoaded: true uses ApiGetTask and false
	 * uses WebServiceTask, both with an empty parameter list, galleryUrl and loadListener. When
	 * offline, the true branch shows only a toast and the false branch shows an alert dialog with
	 * the network error text. loadListener must already be set, and onCreate sets it before
	 * posting the reload.
	 */
	void loadGallery() {
		ArrayList<NameValuePair> loadPairs = new ArrayList<NameValuePair>();

		if (AppPrefs.isFirstTimeGalleryLoaded(context)) {

			if (networkChecker.isConnected()) {
				galleryLoader = new ApiGetTask(loadListener, loadPairs, context);
				galleryLoader.execute(AppConstants.galleryUrl);

			} else {

				Toast.makeText(context,
						"Network error. Couldn't load latest gallery.",
						Toast.LENGTH_LONG).show();
			}

		}

		else {
			if (networkChecker.isConnected()) {

				WebServiceTask loadTask = new WebServiceTask(loadListener,
						loadPairs, context);
				loadTask.execute(AppConstants.galleryUrl);

			} else {
				
				AlertHelper helper=new AlertHelper(context);
				helper.showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.errorNetwork));
				
			}

		}

	}
	
	/**
	 * Index in slides of the ad that the slideshow shows; -1 until it picks its first one.
	 */
	int slideIndex=-1;
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.b.a.z.a(this, AppConstants.SESSION_API_KEY);
		setContentView(R.layout.fragment_gallery);
		context = this;

		tracker = GoogleAnalytics.getInstance(context);
		screenTracker=tracker.newTracker(AppConstants.analyticsId);
		screenTracker.setScreenName("All Galleries");
		
		resumeHandler = new Handler();
	
		slides = AppPrefs.getSlides(context);
		
		adView = (ImageView) findViewById(R.id.iv_ads);
		adView.setOnClickListener(new GalleryTagClickListener(this));
		
			networkChecker=new NetworkChecker(context);
			
		handler = new Handler();
		Log.i(AppConstants.TAG, "Gallery loaded...");
		galleries=AppPrefs.getAllGallery(context);
		adapter = new GalleryListAdapter(this,context,galleries);
		galleryGrid = (GridView) findViewById(R.id.gridGallery);
		galleryGrid.setAdapter(adapter);
		
		galleryGrid.setOnItemClickListener(new GalleryAllItemClickListener(this));
		
		loadListener = new GalleryListResponseHandler(this);
		int interval = 0;

		if (!AppPrefs
				.isFirstTimeGalleryLoaded(context))
			interval = 500;

		// Posted on handler, not on resumeHandler, so onPause does not cancel this reload.
		handler.postDelayed(new GalleryReloadRunnable(this), interval);
		
		
		

		
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		
		
		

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

	@Override
	protected void onPause() {
		super.onPause();
		
		// Passing null removes every pending callback and message on resumeHandler, which drops
		// any queued slideshow step.
		if(resumeHandler!=null) resumeHandler.removeCallbacksAndMessages(null);

	}

	@Override
	protected void onResume() {
		long resumeDelay = 10;
		resumeHandler.postDelayed(new SlideshowRunnable(this), resumeDelay);

		
		super.onResume();
	}
}
