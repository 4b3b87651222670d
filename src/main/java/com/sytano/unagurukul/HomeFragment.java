/*
 * Shows the home menu screen and switches to other sections. onCreateView inflates the layout,
 * hides the action bar and the login image, and marks a drawer row checked. It points every menu
 * button at one HomeMenuClickListener. That listener calls showFragment to swap fragments in
 * content_frame, sets currentSection and then calls onSectionChanged.
 */
package com.sytano.unagurukul;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import common.AppConstants;

public class HomeFragment extends Fragment {

	ImageView menuButton;
	ImageButton newsButton;
	ImageButton membersButton;
	ImageButton aboutButton;
	ImageButton contactButton;
	ImageButton galleryButton;
	ImageButton upcomingButton;
	String currentSection;
	Context context;
	protected GoogleAnalytics analytics;
	protected Tracker tracker;

	View.OnClickListener clickListener;

	/**
	 * Uses the fragment's class name as both back stack name and tag. If an entry with that name
	 * is on the back stack, the entries above it are popped and nothing new is added. Otherwise a
	 * fragment already attached under that tag also blocks the transaction. Only when neither is
	 * found does the new fragment go into content_frame and onto the back stack. For example,
	 * tapping Gallery while Contact sits above a Gallery entry pops back to that entry, and the
	 * new GalleryFragment is dropped.
	 */
	final void showFragment(Fragment fragment) {
		FragmentManager fragmentManager = getFragmentManager();
		String backStateName = fragment.getClass().getName();
		boolean fragmentPopped = fragmentManager.popBackStackImmediate(
				backStateName, 0);
		if (!fragmentPopped
				&& fragmentManager.findFragmentByTag(backStateName) == null) {
			// fragment isn't in backstack, create it
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.replace(R.id.content_frame, fragment, backStateName);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			ft.addToBackStack(backStateName);
			ft.commit();
		}
	}

	void onSectionChanged() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		analytics = GoogleAnalytics.getInstance(context);
		tracker = analytics.newTracker(AppConstants.analyticsId);
		tracker.setScreenName("Member Home Fragment");
		// Reads the drawer list from the activity, so the host layout must contain left_drawer;
		// the row at position 1 is marked checked.
		ListView lv = (ListView) getActivity().findViewById(R.id.left_drawer);
		lv.setItemChecked(1, true);
		View view = inflater.inflate(R.layout.fg_main, container, false);
		Log.i(AppConstants.TAG, "home loaded...");
		menuButton = (ImageView) view.findViewById(R.id.btnMenu);
		newsButton = (ImageButton) view.findViewById(R.id.btnNews);
		membersButton = (ImageButton) view.findViewById(R.id.btnMembers);
		upcomingButton = (ImageButton) view.findViewById(R.id.btnUpcoming);
		galleryButton = (ImageButton) view.findViewById(R.id.btnGallery);
		aboutButton = (ImageButton) view.findViewById(R.id.btnAboutUs);
		contactButton = (ImageButton) view.findViewById(R.id.btnContactUs);
		
		ImageView login = (ImageView) view.findViewById(R.id.btnLogin);
		login.setVisibility(View.GONE);
		
		// Starts as "home"; the click listener overwrites it for each section it opens.
		currentSection = "home";

		((ActionBarActivity) getActivity()).getSupportActionBar()
				.hide();
		getFragmentManager()
				.beginTransaction()
				.setCustomAnimations(R.anim.slide_in_left,
						R.anim.slide_out_right);

		clickListener = new HomeMenuClickListener(this);

		menuButton.setVisibility(View.VISIBLE);
		menuButton.setOnClickListener(clickListener);
		newsButton.setOnClickListener(clickListener);
		membersButton.setOnClickListener(clickListener);
		galleryButton.setOnClickListener(clickListener);
		upcomingButton.setOnClickListener(clickListener);
		contactButton.setOnClickListener(clickListener);
		aboutButton.setOnClickListener(clickListener);

		return view;
	}

}
