/*
 * Sets up the team screen: a list whose header holds the year spinner, filled first from the team
 * JSON cached in AppPrefs and then refreshed by a request whose reply goes to TeamLoadCallback.
 * populateYears fills the spinner from the "years" array and calls loadYear for the selected year,
 * and loadYear builds a new list and a new static adapter from that year's members.
 * FilterSpinnerListener and TeamItemClickListener receive this fragment so they can reach these
 * fields. onCreateView must run first, since both helpers use the spinner, list and context it
 * sets.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import common.ApiGetTask;
import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import common.WebServiceTask;
import lib.AlertHelper;
import lib.AppPrefs;

/**
 * A Fragment showing team members by year. The data is a JSON object cached in AppPrefs and
 * refreshed from the server, and the year spinner picks which year's array fills the list.
 */
public class TeamListFragment extends Fragment {
	private ApiGetTask loadTask;
	private Callback loadCallback;
	private NetworkChecker networkChecker;

	/**
	 * Static and replaced on every loadYear, so it always wraps the most recently loaded year's
	 * list.
	 */
	static TeamListAdapter adapter;
	/**
	 * Reassigned to a new list by each loadYear rather than cleared, so an earlier adapter keeps
	 * the previous year's items.
	 */
	List teamItems;
	Spinner yearSpinner;
	Context context;	
	Animation rotateClockwise;
	Animation rotateCounterClockwise;
	ListView teamList;
	/**
	 * Expected shape: "years" is an array of year values, and "data" maps each year, as a string
	 * key, to an array of member objects.
	 */
	JSONObject data;
	
	//Tracker
	protected GoogleAnalytics tracker;
	protected Tracker screenTracker;
	
	/**
	 * Does nothing while data is null. Otherwise it refills the spinner and loads the year the
	 * spinner selects, which by default is the first.
	 */
	void populateYears(){
		if(data!=null){
			try{
				List years = new ArrayList();
				JSONArray jyears = data.getJSONArray("years");

				Log.i(AppConstants.TAG, jyears.toString());
				for(int i=0; i<jyears.length(); ++i) {
				    // Each entry is converted with toString, so a numeric year 7 becomes the key
				    // "7" that loadYear looks up.
				    years.add(jyears.get(i).toString());
				}
				
				ArrayAdapter yearAdapter = new ArrayAdapter<String>(context, R.layout.ly_dropdown, years);
				yearSpinner.setAdapter(yearAdapter);
				yearAdapter.notifyDataSetChanged();
				
				// With an empty "years" array, getSelectedItem() is null. The call then throws and
				// the catch leaves the list unchanged.
				loadYear(yearSpinner.getSelectedItem().toString());
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Always installs a new adapter. A year with no entry in "data", or any parse error, gives an
	 * empty list.
	 */
	void loadYear(String year){
		teamItems = new ArrayList();
		try{
			JSONObject membersByYear = data.getJSONObject("data");
			teamItems.clear();
			// A JSON null stored under the year is treated the same as a missing key.
			if(!membersByYear.isNull(year+"")){
				JSONArray jyear = membersByYear.getJSONArray(year+"");
				for(int i=0; i<jyear.length(); i++){
					// Each member is kept as the raw JSONObject. A non-object entry throws, and
					// only the members added before it remain.
					JSONObject jmember = jyear.getJSONObject(i);
					teamItems.add(jmember);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Runs after the catch, so a parse failure still installs an adapter over whatever members
		// were added before it.
		adapter = new TeamListAdapter(this, context, teamItems);
        teamList.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		
		context = getActivity();
		// Get tracker.
		this.tracker = GoogleAnalytics.getInstance(context);

		screenTracker = tracker.newTracker(AppConstants.analyticsId);

		// Screen name for analytics.
		screenTracker.setScreenName("Team Screen");

		networkChecker = new NetworkChecker(context);
		
		rotateClockwise = AnimationUtils.loadAnimation(this.getActivity(), R.anim.rotate180a);		
		rotateCounterClockwise = AnimationUtils.loadAnimation(this.getActivity(), R.anim.rotate180b);

		View view = inflater.inflate(R.layout.activity_our_team, container, false);
		Log.i(AppConstants.TAG, "Our Team loaded...");

		teamList = (ListView)view.findViewById(R.id.listTeam);
		View header = getActivity().getLayoutInflater().inflate(R.layout.ly_team_header, null, false);
		// The header takes position 0, so item positions passed to the click listener are one more
		// than indexes into teamItems.
		teamList.addHeaderView(header);

		yearSpinner = (Spinner)header.findViewById(R.id.spinYears);
		// A null cache makes populateYears do nothing, leaving the list without an adapter at this
		// point.
		data = AppPrefs.getTeam(context);
		// Shows the cached data before any request runs.
		populateYears();
		
		networkChecker = new NetworkChecker(context);
		loadCallback = new TeamLoadCallback(this);
		
		// Empty: the team request sends no parameters.
		List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair> ();
		
		// Once a team load has succeeded, ApiGetTask is used and being offline shows a toast.
		// Before that, WebServiceTask is used and being offline shows an alert dialog.
		if(AppPrefs.isFirstTimeTeamLoaded(context)){
			if(networkChecker.isConnected()){
				loadTask = new ApiGetTask(loadCallback, nameValuePairs, context);
				loadTask.execute(new String[] { AppConstants.ourTeamUrl });
				
			}else{
				Toast.makeText(context, "Network error, couldn't load latest data", Toast.LENGTH_SHORT).show();
			}
		}else{
			if(networkChecker.isConnected()){
				// Unlike the other branch, this task is not kept in loadTask.
				new WebServiceTask(loadCallback, nameValuePairs, context).execute(new String[] { AppConstants.ourTeamUrl });
			}else{
				new AlertHelper(context).showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.errorNetwork));
			}
		}
		//Action bar
        ((ActionBarActivity) getActivity()).getSupportActionBar().show();
        getActivity().setTitle("Team Members");
        ((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);        

		// Attached after the cached data is first shown, so that first loadYear is called directly
		// by populateYears.
		yearSpinner.setOnItemSelectedListener(new FilterSpinnerListener(this));
        teamList.setOnItemClickListener(new TeamItemClickListener(this));
        return view;
	}
}
