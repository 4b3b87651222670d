/*
 * Shows one gallery's description, name and item thumbnails. onCreate parses the "galJSON" string
 * extra, puts "gal_description" into the description text and "gal_name" into the action-bar
 * title, and adds each object in "items" to the list behind GalleryThumbAdapter. It then attaches
 * the grid's item-click listener and posts ScrollToTopRunnable after 500 ms.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import lib.ExpandableHeightGridView;

import org.json.JSONArray;
import org.json.JSONObject;

import common.AppConstants;

public class GalleryThumbActivity extends ActionBarActivity {

	private ExpandableHeightGridView thumbGrid;
	Context context;
	List items;
	String galleryJson;
	protected GoogleAnalytics tracker;
	protected Tracker screenTracker;
	

	/**
	 * Static, so one adapter is shared by every instance; each onCreate replaces it.
	 */
	static GalleryThumbAdapter adapter;

	
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.b.a.z.a(this, AppConstants.SESSION_API_KEY);
		

		setContentView(R.layout.activity_gallery_thumb);

		context = this;

		tracker = GoogleAnalytics.getInstance(context);
		screenTracker=tracker.newTracker(AppConstants.analyticsId);
		screenTracker.setScreenName("Gallery Thumb Screen");
		
		Log.i(AppConstants.TAG, "Gallery thumb loaded...");

		galleryJson = getIntent().getStringExtra("galJSON");
		items = new ArrayList();

		// A missing or malformed extra is only printed. The list keeps whatever objects were added
		// before the failure, and the text or title may stay unset, so the grid can open empty.
		try {
			JSONObject galJSON = new JSONObject(galleryJson);
			TextView txtview=(TextView)findViewById(R.id.txtDescription);
			txtview.setText(galJSON.getString("gal_description"));
			getSupportActionBar().setTitle(galJSON.getString("gal_name"));
			JSONArray arr = galJSON.getJSONArray("items");
			for (int i = 0; i < arr.length(); i++) {
				items.add(arr.getJSONObject(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		adapter = new GalleryThumbAdapter(this,context,items);

		
		thumbGrid=(ExpandableHeightGridView)findViewById(R.id.gridGallery);
	
		thumbGrid.setAdapter(adapter);
		thumbGrid.setExpanded(true);
		thumbGrid.setOnItemClickListener(new GalleryThumbItemClickListener(this));
		
		// Posted last and delayed 500 ms, so the runnable runs after the grid already has its
		// adapter, expanded setting and click listener.
		new Handler().postDelayed(new ScrollToTopRunnable(this), 500);
		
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
}
