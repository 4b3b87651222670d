/*
 * Shows a news feed chosen by the "category" argument. "general", the default when there are no
 * arguments, lists cached general news; any other value lists cached upcoming news under the title
 * "Important". The cached items appear at once. A NewsRefreshRunnable then calls loadNews, which
 * requests the news URL and hands the reply to NewsFeedLoadCallback. That callback works on
 * newsItems, adapter and selectedNews.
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
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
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

public class NewsFeedFragment extends Fragment {

	private NetworkChecker networkChecker;

	private ListView newsList;
	/**
	 * Must stay the same list object the adapter holds. NewsFeedLoadCallback clears and refills it
	 * in place and relies on notifyDataSetChanged.
	 */
	List newsItems;
	/**
	 * Static, so it holds the adapter of the most recently created feed fragment.
	 */
	static NewsFeedAdapter adapter;
	String category;

	DatabaseHelper newsCache;
	Context context;
	Handler handler;

	private ApiGetTask loadTask;
	private Callback loadCallback;
	Bundle arguments;
	
	//Tracker
	protected GoogleAnalytics tracker;
	protected Tracker screenTracker;
	
	/**
	 * Set by NewsFeedLoadCallback when a loaded item matches the "news_id" argument.
	 */
	NewsItem selectedNews;
	/**
	 * Sends the feed request with loadCallback as the receiver. It needs context, networkChecker
	 * and loadCallback from onCreateView; the posted runnable only runs after that method returns.
	 */
	void loadNews(){
		List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair> ();
		// For example, category "upcoming" sends category=upcoming, while "general" sends no
		// pairs. Any other value shows upcoming cached items but requests with no category.
		if("upcoming".equals(category)){
			nameValuePairs.add(new BasicNameValuePair("category", category));
		}
		
		// The flag is set by NewsFeedLoadCallback after the first successful load. Once it is set,
		// ApiGetTask is used and being offline only shows a toast. Before that, WebServiceTask is
		// used and being offline shows an alert dialog.
		if(AppPrefs.isFirstTimeNewsLoaded(context)){
			if(networkChecker.isConnected()){
				loadTask = new ApiGetTask(loadCallback, nameValuePairs, context);

				loadTask.execute(new String[] { AppConstants.newsUrl });
			}else{
				Toast.makeText(context, "Network error. Couldn't refresh feed.", Toast.LENGTH_SHORT).show();
			}
		}else{
			if(networkChecker.isConnected()){
				new WebServiceTask(loadCallback, nameValuePairs, context).execute(new String[] { AppConstants.newsUrl });
			}else{
				new AlertHelper(context).showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.errorNetwork));
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		networkChecker = new NetworkChecker(getActivity());

        ((ActionBarActivity) getActivity()).getSupportActionBar().show();
		context = getActivity();
		// Get tracker.
		tracker = GoogleAnalytics.getInstance(context);

		screenTracker = tracker.newTracker(AppConstants.analyticsId);

		handler = new Handler();
		
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		Log.i(AppConstants.TAG, "Home loaded...");
		
		newsCache = new DatabaseHelper(getActivity());
		arguments = getArguments();
		
		// Without arguments the fragment falls back to the general feed.
		category = "general";
		if(arguments != null){
			category = arguments.getString("category");
		}
		Log.i(AppConstants.TAG, "Category:"+category);
		if(category.equals("general")){
			screenTracker.setScreenName("General News Screen");

	        getActivity().setTitle("News");
			newsItems = newsCache.getNews();
		}else{
			screenTracker.setScreenName("Upcoming News Screen");
			getActivity().setTitle("Important");
			newsItems = newsCache.getUpcomingNews();
		}
		
		// Built over the same newsItems object that NewsFeedLoadCallback later refills.
		adapter = new NewsFeedAdapter(this, getActivity(), newsItems);
		newsList = (ListView)view.findViewById(R.id.listNews);
		newsList.setAdapter(adapter);
		
		loadCallback = new NewsFeedLoadCallback(this);
		
		// With the first-load flag already set, the refresh starts at once; before the first
		// successful load it waits 500 ms.
		int delay = AppPrefs.isFirstTimeNewsLoaded(context)?0:500;
		handler.postDelayed(new NewsRefreshRunnable(this), delay);
		
		// Closed once the cached items have been read into newsItems.
		newsCache.closeDatabase();
		return view;
	}

	/**
	 * Resuming does not refresh; the feed is fetched only from the runnable posted in
	 * onCreateView.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
}
