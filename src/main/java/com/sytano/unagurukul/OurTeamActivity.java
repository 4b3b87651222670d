/*
 * Lists team members from a JSON object that holds a "years" array and a "data" object keyed by
 * year. onCreate reads the cached JSON from AppPrefs and calls loadYears, which fills the year
 * spinner. loadYears then calls loadMembers for the spinner's selection. After that, onCreate
 * requests ourTeamUrl with TeamResponseHandler as the callback. Every loadMembers call rebuilds
 * the list adapter and its click listener. The spinner's selection listener is attached only after
 * this first load.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.b.a.z;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import common.ApiGetTask;
import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import common.WebServiceTask;
import lib.AlertHelper;
import lib.AppPrefs;

/**
 * Lists team members by year. The cached team JSON is shown first, and then a request for ourTeamUrl
 * is started.
 */
public class OurTeamActivity extends ActionBarActivity {
	/**
	 * Expected shape: {"years":[...], "data":{"<year>":[member objects]}}; null when nothing is
	 * cached, in which case loadYears does nothing.
	 */
	JSONObject data;
	Context context = this;
	List members;
	
	Spinner yearSpinner;
	
	/**
	 * Static and replaced on every loadMembers call.
	 */
	static OurTeamListAdapter teamAdapter;
	ListView teamListView;
	private ApiGetTask dataTask;
	private Callback responseCallback; 
	private NetworkChecker network;
	protected Tracker trackerScreen;
	protected GoogleAnalytics tracker;
	
	/**
	 * Builds a fresh list for the given year key, e.g. "2015" with three objects under
	 * data.data["2015"] yields three rows. A missing year leaves the list empty. Any exception is
	 * printed and swallowed, and the adapter is still set with whatever was added before it.
	 */
	void loadMembers(String year) {
		members = new ArrayList();
		
		try {
			
			// Throws if data is null; the catch below then leaves an empty member list.
			JSONObject yearJson = data.getJSONObject("data");
			
			members.clear();
			
			// isNull is true both for a missing key and for an explicit JSON null, so getJSONArray
			// runs only when a value exists; a non-array value throws and is caught.
			if(!yearJson.isNull("" + year)) {
				JSONArray teams = yearJson.getJSONArray(year + "");
				
				for( int i = 0; i < teams.length(); i++) {
					members.add(teams.getJSONObject(i));
				}
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		teamAdapter = new OurTeamListAdapter(this,this.context,members);
		teamListView.setAdapter(teamAdapter);
		teamListView.setOnItemClickListener(new OurTeamItemClickListener(this));
	}
	
	/**
	 * Fills the spinner with the years as strings and loads members for the selection, which after
	 * a new adapter is the first year. An empty years array makes getSelectedItem return null, and
	 * the resulting exception is caught and printed.
	 */
	void loadYears() {
		try {
			if(this.data != null) {
				List yearList = new ArrayList();
				
				JSONArray years = this.data.getJSONArray("years");
				
				Log.i(AppConstants.TAG, years.toString());
				
				for( int i = 0; i < years.length(); i++) {
					// toString turns numeric years into string keys, e.g. 2015 becomes "2015", to
					// match the keys under "data".
					yearList.add(years.get(i).toString());
				}
				
				ArrayAdapter adapter = new ArrayAdapter(OurTeamActivity.this,R.layout.ly_dropdown,yearList);
				yearSpinner.setAdapter(adapter);
				
				adapter.notifyDataSetChanged();
				
				loadMembers(yearSpinner.getSelectedItem().toString());
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	@Override
    public void onBackPressed() {
       super.onBackPressed();
       this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		z.a(OurTeamActivity.this, AppConstants.SESSION_API_KEY);
		tracker = GoogleAnalytics.getInstance(context);
	    trackerScreen = tracker.newTracker(AppConstants.analyticsId);
	    trackerScreen.setScreenName("Our Team Public");
		
		setContentView(R.layout.activity_our_team);
		
		teamListView = (ListView) findViewById(R.id.listTeam);
		
		LayoutInflater inflater = getLayoutInflater();
		// Inflate the list header layout
		View view = inflater.inflate(R.layout.ly_team_header, null, false);
		
		teamListView.addHeaderView(view);
		
		yearSpinner = (Spinner) view.findViewById(R.id.spinYears);
		
	    // The cached copy is displayed before any network request starts.
	    this.data = AppPrefs.getTeam(context);
		loadYears();
		
		//Initiating network
		network = new NetworkChecker(context);
		responseCallback = new TeamResponseHandler(this);
		// Empty list: the team request is sent with no parameters.
		ArrayList params = new ArrayList();
        // Both branches fetch ourTeamUrl into the same response handler. They differ in the task
        // type and in how a missing connection is reported: a short toast here, an alert dialog in
        // the other branch.
        if(AppPrefs.isFirstTimeTeamLoaded(context)) {
        	if(network.isConnected()) {
    			dataTask = new ApiGetTask(responseCallback, params, context);
    			dataTask.execute(AppConstants.ourTeamUrl);
    		} else {
    			Toast.makeText(context, "Network error. Couldn't retrive latest data",
    					Toast.LENGTH_SHORT).show();
    		}			
        } else {
        	if(network.isConnected()) {
        		WebServiceTask task = new WebServiceTask(responseCallback, params, context);
    			
    			task.execute(AppConstants.ourTeamUrl);
        	} else {
        		AlertHelper alert = new AlertHelper(context);
    			alert.showAlert(getResources().getString(R.string.app_name),
    					getResources().getString(R.string.errorNetwork));
        	}
        }
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		yearSpinner.setOnItemSelectedListener(new TeamFilterSelectedListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = true;
		
		switch (item.getItemId()) {
		       	
			    case android.R.id.home:
			    	this.onBackPressed();
			         break;

			    default:
			             consumed = super.onOptionsItemSelected(item);
			             break;
		}
		return consumed;
	}
}
