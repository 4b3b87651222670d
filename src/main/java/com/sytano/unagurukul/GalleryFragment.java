/*
 * Sets up the photo gallery screen and schedules its network refresh. onCreateView shows the
 * cached list at once and wires the grid to a GalleryAdapter and a click listener. It then posts
 * GalleryLoadRunnable to a Handler, and that runnable calls loadGallery, whose reply goes to
 * GalleryLoadResponseHandler. The handler rewrites the cache, galleryItems and the static
 * sharedAdapter; the click listener reads galleryItems by position.
 */
package com.sytano.unagurukul;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Shows gallery albums in a grid, first from the copy cached in AppPrefs, then refreshed from
 * galleryUrl.
 */
public class GalleryFragment extends Fragment {
	Context context;
	Handler handler;
	private NetworkChecker networkChecker;
	private ApiGetTask galleryTask;
	private Callback responseHandler;
	GridView gridView;
	List galleryItems;
	/**
	 * Static, so one adapter is shared across instances; the response handler replaces it with a
	 * fresh adapter after each successful load.
	 */
	static GalleryAdapter sharedAdapter;

	protected GoogleAnalytics analytics;
	protected Tracker tracker;

	/**
	 * The AppPrefs flag chooses both the task type and the offline message. When the flag is set,
	 * an ApiGetTask runs, or a short toast appears offline. When it isn't, a WebServiceTask runs,
	 * or an alert dialog appears offline. Both send an empty parameter list to galleryUrl and
	 * share responseHandler.
	 */
	void loadGallery() {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		if (AppPrefs.isFirstTimeGalleryLoaded(context)) {

			if (networkChecker.isConnected()) {
				galleryTask = new ApiGetTask(responseHandler,
						params, context);

				galleryTask.execute(new String[] { AppConstants.galleryUrl });
			} else {
				Toast.makeText(context,
						"Network error. Couldn't load gallery.",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			if (networkChecker.isConnected()) {
				new WebServiceTask(responseHandler, params, context)
						.execute(new String[] { AppConstants.galleryUrl });
			} else {
				new AlertHelper(context).showAlert(getResources()
						.getString(R.string.app_name), getResources()
						.getString(R.string.errorNetwork));
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		analytics = GoogleAnalytics.getInstance(context);
		tracker = analytics.newTracker(AppConstants.analyticsId);
		tracker.setScreenName("All Gallery Fragment");
		networkChecker = new NetworkChecker(getActivity());
		((ActionBarActivity) getActivity()).getSupportActionBar().show();
		getActivity()
				.setTitle("Photo Gallery");
		// Created inside onCreateView, so runnables posted to it run on the thread executing this
		// method.
		handler = new Handler();
		View view = inflater.inflate(R.layout.fragment_gallery, container,
				false);
		Log.i(AppConstants.TAG, "Gallery loaded...");

		// The ad image in this layout is hidden on this screen.
		ImageView iv_ads = (ImageView) view.findViewById(R.id.iv_ads);
		iv_ads.setVisibility(View.GONE);

		// Cached albums from AppPrefs, so the grid has content before any network reply arrives.
		galleryItems = AppPrefs.getAllGallery(context);

		sharedAdapter = new GalleryAdapter(this, context, galleryItems);
		gridView = (GridView) view.findViewById(R.id.gridGallery);

		// Clears the grid's margins; the cast requires the parent to give the grid
		// MarginLayoutParams, or it throws ClassCastException.
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) gridView
				.getLayoutParams();
		mlp.setMargins(0, 0, 0, 0);
		gridView.setLayoutParams(mlp);

		gridView.setAdapter(sharedAdapter);
		// Assigned before the load is posted, because loadGallery hands it to the task it creates.
		responseHandler = new GalleryLoadResponseHandler(this);

		gridView.setOnItemClickListener(new GalleryItemClickListener(this));

		// The load waits 500 ms unless the AppPrefs flag is already set, in which case it is
		// posted with no delay.
		int delay = 500;// milliseconds

		if (AppPrefs.isFirstTimeGalleryLoaded(context)) {
			delay = 0;
		}

		handler.postDelayed(new GalleryLoadRunnable(this), delay);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
