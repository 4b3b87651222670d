/*
 * Shows the logged-in user's family members in a list. The cached list from AppPrefs appears
 * first. Each onResume schedules a fetch from the members URL, and MembersLoadCallback stores the
 * reply back in AppPrefs and rebinds the list. A tap opens FamilyMemberManageActivity to edit the
 * member, a long tap asks to delete it, and the options menu adds a new member. Helper classes
 * reach the fragment's context, tracker, network checker and members list through their parent
 * field.
 */
package com.sytano.unagurukul;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import common.ApiGetTask;
import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import lib.AppPrefs;

public class FamilyFragment extends Fragment {

	/**
	 * Replaced by MembersLoadCallback after each successful load, together with a new adapter
	 * built over it.
	 */
	List members;
	ListView membersList;
	/**
	 * Static, so MembersLoadCallback can swap in a new adapter; it holds whichever adapter the
	 * latest fragment view or load created.
	 */
	static MemberAdapter adapter;
	
	Context context;
	Handler handler;
	private ApiGetTask loadTask;
	private Callback loadCallback;
	//Tracker
	protected GoogleAnalytics tracker;
	protected Tracker screenTracker;
	NetworkChecker networkChecker;
	
	/**
	 * Requests the member list for the logged-in uid with ApiGetTask, and the reply goes to
	 * loadCallback. It needs networkChecker, context and loadCallback from onCreateView. It is
	 * reached through the runnable posted in onResume, which runs after the view is created.
	 */
	void loadMembers(){
		List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair> ();
		nameValuePairs.add(new BasicNameValuePair("uid", HomeActivity.loggedInMember.getUid().toString()));
		if(networkChecker.isConnected()){
			loadTask = new ApiGetTask(loadCallback, nameValuePairs, context);

			Log.i("Executing webservice... ",AppConstants.membersGetUrl);
			Log.i(AppConstants.TAG, "Parameters: "+nameValuePairs.toString());
			loadTask.execute(new String[] { AppConstants.membersGetUrl });
		}else{
			Toast.makeText(context, "Network error. Couldn't refresh member list.", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items added by the activity or earlier fragments from showing
        // beside the family menu.
        menu.clear();
		inflater.inflate(R.menu.family, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_newMember:
			Intent i = new Intent(context, FamilyMemberManageActivity.class);
			i.putExtra("activity_type", "add");
			context.startActivity(i);
			screenTracker.send(
				new HitBuilders.EventBuilder()
					.setCategory("UX")
					.setAction("click")
					.setLabel("New Member Button")
					.build());
			break;
		}
		// The base Fragment result, false by default, is returned even when the add item was
		// handled.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		context = getActivity();
		
		// Get tracker.
		tracker = GoogleAnalytics.getInstance(context);

		screenTracker = tracker.newTracker(AppConstants.analyticsId);

		// Screen name for analytics.
		screenTracker.setScreenName("My Family Fragment");

        ((ActionBarActivity) getActivity()).getSupportActionBar().show();
        getActivity().setTitle("Family Members");
		handler = new Handler();
		networkChecker = new NetworkChecker(getActivity());
		View view = inflater.inflate(R.layout.fragment_myfamily, container, false);
		Log.i(AppConstants.TAG, "Home loaded...");
		
		membersList = (ListView)view.findViewById(R.id.listMembers);
		// The cached family list is shown right away, before the network refresh replaces it.
		members = AppPrefs.getFamily(context);
		adapter = new  MemberAdapter(this, context, members);
		membersList.setAdapter(adapter);
		membersList.setOnItemClickListener(new MemberEditClickListener(this));
		membersList.setOnItemLongClickListener(new MemberLongClickListener(this));
		
		networkChecker = new NetworkChecker(context);
		
		// Must be set before the delayed refresh runs loadMembers, which passes it to ApiGetTask.
		loadCallback = new MembersLoadCallback(this);
		
		setHasOptionsMenu(true);
		
		return view;
	}	
	@Override
	public void onResume() {
		// The 500 ms delay runs the refresh after resume returns. DeleteMemberCallback also calls
		// onResume directly, so a delete triggers the same delayed reload.
		handler.postDelayed(new MemberRefreshRunnable(this), 500);
		super.onResume();
	}
}
