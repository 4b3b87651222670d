/*
 * Builds the member search screen as one ListView. Its header holds the search form, its footer
 * holds paging controls and a loading image, and its body shows members through a static
 * MemberSearchResultAdapter. The listener classes and MemberSearchCallback receive this fragment
 * and read or write its package-visible fields directly. That makes the views, members, offset,
 * pageSize, totalCount and orderBy state shared among them, and onCreateView must run before any
 * of them fire. The options menu either opens a download dialog or shows the order-by panel, whose
 * choice sets orderBy and reruns the search.
 */
package com.sytano.unagurukul;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import common.WebServiceTask;
import lib.AlertHelper;
import lib.AppPrefs;

public class MemberSearchFragment extends Fragment
{
	Context context;
	Callback searchCallback;
	ListView memberList, resultByList;	
	List members;
	/**
	 * Static, so all instances share one adapter reference, and each onCreateView call replaces it
	 * with one bound to the newest members list.
	 */
	static MemberSearchResultAdapter memberAdapter;
	Button searchButton;
	WebServiceTask searchTask;
	RadioGroup searchTypeGroup;
	LinearLayout searchLayout, resultByLayout;	
	ImageButton prevButton, nextButton, hideSearchButton;	
	EditText nameEdit, studyYearEdit;	
	Spinner officeLandmarkSpinner, residenceLandmarkSpinner, genderSpinner,
		studyGurukulSpinner, nativeCitySpinner, 
		ageFromSpinner, ageToSpinner, maritalStatusSpinner,
		accountTypeSpinner, bloodGroupSpinner, 
		downloadSpinner, downloadResultSpinner;
	AlertDialog downloadDialog;
	TextView pagingText;
	ImageView loadingImage;
	Animation rotateBackAnim, rotateForwardAnim;
	AlertHelper dialogHelper;
	NetworkChecker networkChecker;
	/**
	 * totalCount stays null until a search response sets it. offset starts at 0 and, together with
	 * pageSize, decides which paging buttons the callback shows.
	 */
	Integer totalCount, offset = 0;
	/**
	 * True while the search form is open; the callback sets it to false once results arrive.
	 */
	Boolean searchVisible = true;
	Integer pageSize = 10;
	/**
	 * Sort choice. It starts as "Reg. No." in onCreateView and is replaced by the text of the row
	 * picked in resultByList.
	 */
	String orderBy;	
	boolean autoSearch = true;
	protected GoogleAnalytics analytics;
    protected Tracker tracker;
	
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) 
	{
		// Drops items the activity already put in the menu, so only the member_search items appear
		// while this fragment is shown.
		menu.clear();
		inflater.inflate(R.menu.member_search, menu);		
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, 
			ViewGroup container, Bundle savedInstanceState) 
	{		
	    // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called on this fragment.
	    setHasOptionsMenu(true);
		context = getActivity();
		dialogHelper = new AlertHelper(context);
		orderBy = "Reg. No.";		
		analytics = GoogleAnalytics.getInstance(context);
        tracker = analytics.newTracker(AppConstants.analyticsId);
        tracker.setScreenName("Member Search Fragment");
        ((ActionBarActivity)getActivity()).getSupportActionBar().show();		
        getActivity().setTitle("Members");		
		networkChecker = new NetworkChecker(context);
		
		// Both rotations are loaded up front; the callback attaches rotateForwardAnim to
		// hideSearchButton when results arrive.
		rotateForwardAnim = AnimationUtils.loadAnimation
				(getActivity(), R.anim.rotate180a);
		rotateBackAnim = AnimationUtils.loadAnimation
				(getActivity(), R.anim.rotate180b);
		View view = inflater.inflate(R.layout.
				fragment_member_search, container, false);		
		Log.i(AppConstants.TAG, "Member search loaded...");
		ImageView adsImage = (ImageView)view.findViewById(R.id.iv_ads);
			adsImage.setVisibility(View.GONE);
		
		resultByLayout = (LinearLayout)view
					.findViewById(R.id.relResultBy);
			resultByList = 	(ListView)view
					.findViewById(R.id.listResultBy);
			memberList = (ListView)view
				.findViewById(R.id.listSearchMember);
			// Zeroes the list's margins through its existing layout params. The cast assumes the
			// parent layout supplies MarginLayoutParams.
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
				memberList.getLayoutParams();
		    params.setMargins(0, 0, 0, 0);
		    memberList.setLayoutParams(params);
			// Tapping the panel background hides it. Picking a row sets orderBy, and clicking a
			// row also reruns the search.
			resultByLayout.setOnClickListener(new HideResultByListener(this));
			resultByList.setOnItemSelectedListener(
					new ResultBySelectListener(MemberSearchFragment.this));
			resultByList.setOnItemClickListener(
					new ResultByItemClickListener(MemberSearchFragment.this));
		// The adapter holds this same list object, so the callback's clear and add calls followed
		// by notifyDataSetChanged refresh the rows.
		members = new ArrayList();		
		memberAdapter = new MemberSearchResultAdapter(
				MemberSearchFragment.this, context, members);		
		//init search header
		View searchHeader = getActivity().getLayoutInflater()
				.inflate(R.layout.ly_member_search_header, null, false);
		// The header and footer are added before setAdapter, which older ListView versions
		// require. Both scroll together with the rows.
		memberList.addHeaderView(searchHeader);
		searchButton = (Button)searchHeader
				.findViewById(R.id.btnSearchMember);
		hideSearchButton = (ImageButton)searchHeader
				.findViewById(R.id.btnHideSearch);
		searchLayout = (LinearLayout)searchHeader
				.findViewById(R.id.layoutSearch);
		nameEdit = (EditText)searchHeader
				.findViewById(R.id.txtSFname);
		studyYearEdit = (EditText)searchHeader
				.findViewById(R.id.txtSStudyYear);
		officeLandmarkSpinner = (Spinner)searchHeader
				.findViewById(R.id.txtSOfficeLandmark);
		residenceLandmarkSpinner = (Spinner)searchHeader
				.findViewById(R.id.txtSResLandmark);
		nativeCitySpinner = (Spinner)searchHeader
				.findViewById(R.id.spinnerNativeCity);
		bloodGroupSpinner = (Spinner)searchHeader
				.findViewById(R.id.txtSBloodGroup);
		accountTypeSpinner = (Spinner)searchHeader
				.findViewById(R.id.txtSAccountType);
		studyGurukulSpinner = (Spinner)searchHeader
				.findViewById(R.id.txtSStudyGurukul);
		searchTypeGroup = (RadioGroup)searchHeader
				.findViewById(R.id.radioSTGrp);
		maritalStatusSpinner = (Spinner)searchHeader
				.findViewById(R.id.spinnerM1);
		genderSpinner = (Spinner)searchHeader
				.findViewById(R.id.spinGender);
		ageFromSpinner = (Spinner)searchHeader
				.findViewById(R.id.spingAgeFrom);
		ageToSpinner = (Spinner)searchHeader
				.findViewById(R.id.spingAgeTo);
		(((RadioButton)searchHeader.findViewById(R.id.radioSTAll)))
			.setEnabled(true);
		(((RadioButton)searchHeader.findViewById(R.id.radioSTFamily)))
			.setEnabled(true);
		(((TextView)searchHeader.findViewById(R.id.txtMsg)))
			.setVisibility(View.GONE);
		//populate spinners		
			ArrayList cities = AppPrefs.getCities(context);
				// The label at index 0 shows as the spinner's initial entry, so real cities start
				// at index 1.
				cities.add(0, "Native City");
			ArrayAdapter cityAdapter = new ArrayAdapter(context,
						android.R.layout.simple_spinner_item, cities);			
			cityAdapter.setDropDownViewResource
				(android.R.layout.simple_spinner_dropdown_item);
			nativeCitySpinner.setAdapter(cityAdapter); 
		// Landmarks are fetched once per spinner, and each list gets its own label at index 0.
		ArrayList officeLandmarks = AppPrefs.getLandmarks(context);
		ArrayList residenceLandmarks = AppPrefs.getLandmarks(context);		
			officeLandmarks.add(0, "Office Landmark"); 
			residenceLandmarks.add(0, "Residence Landmark");
		ArrayAdapter officeLandmarkAdapter = new ArrayAdapter(context,
				android.R.layout.simple_spinner_item, officeLandmarks);
		ArrayAdapter residenceLandmarkAdapter = new ArrayAdapter(context,
				android.R.layout.simple_spinner_item, residenceLandmarks);		
		residenceLandmarkAdapter.setDropDownViewResource
			(android.R.layout.simple_spinner_dropdown_item);
		officeLandmarkAdapter.setDropDownViewResource
			(android.R.layout.simple_spinner_dropdown_item);
		residenceLandmarkSpinner.setAdapter(residenceLandmarkAdapter);
		officeLandmarkSpinner.setAdapter(officeLandmarkAdapter);		
		ArrayList ages = AppPrefs.getAges(context);				
		ArrayAdapter adapter = new ArrayAdapter(context,
					android.R.layout.simple_spinner_item, ages);
		adapter.setDropDownViewResource
				(android.R.layout.simple_spinner_dropdown_item);
		// Both age spinners share one adapter. From starts at index 1 and To at the last index
		// (index 59 with 60 ages), so the default range runs from the second entry to the end.
		ageFromSpinner.setAdapter(adapter);
		ageToSpinner.setAdapter(adapter);		
		ageFromSpinner.setSelection(1);
		ageToSpinner.setSelection(adapter.getCount()-1);		
		//init search footer
		View searchFooter = getActivity().getLayoutInflater()
				.inflate(R.layout.ly_search_footer, null, false);
		memberList.addFooterView(searchFooter);
		prevButton = (ImageButton)searchFooter.findViewById
				(R.id.btnPrev);
		nextButton = (ImageButton)searchFooter.findViewById
				(R.id.btnNext);
		pagingText = (TextView)searchFooter.findViewById
				(R.id.txtPaging);
		loadingImage = (ImageView)searchFooter.findViewById
				(R.id.imgLoad);
		// The loading image and paging buttons start hidden. INVISIBLE keeps the buttons' space,
		// so the paging text does not shift when they appear.
		loadingImage.setVisibility(View.GONE);
		prevButton.setVisibility(View.INVISIBLE);
		nextButton.setVisibility(View.INVISIBLE);
		//init member list
		memberList.setAdapter(memberAdapter);
		searchCallback = new MemberSearchCallback(MemberSearchFragment.this);
		// One SearchButtonListener instance serves the search, previous and next buttons; each
		// receives this fragment and works through its fields.
		SearchButtonListener sbl = new SearchButtonListener(MemberSearchFragment.this);
		searchButton.setOnClickListener(sbl);
		prevButton.setOnClickListener(sbl);
		nextButton.setOnClickListener(sbl);
		hideSearchButton.setOnClickListener(new SearchToggleListener(MemberSearchFragment.this));		
		return view;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{        
		switch (item.getItemId()) 
		{
			case R.id.download:
				// Hides the soft keyboard before the dialog opens, using the window token of the
				// activity's root view.
				InputMethodManager imm = (InputMethodManager)getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getActivity().getWindow()
						.getDecorView().getRootView().getWindowToken(), 0);
				// A fresh dialog and fresh spinners are created on every tap, so downloadSpinner
				// and downloadResultSpinner always point at the dialog currently shown.
				AlertDialog.Builder builder = 
						new AlertDialog.Builder(context);
						builder.setPositiveButton("Download", new DownloadConfirmListener(MemberSearchFragment.this));
						builder.setNegativeButton("Cancel", new DownloadCancelListener(MemberSearchFragment.this));
				downloadDialog = builder.create();
				View dialogLayout = getActivity().getLayoutInflater()
						.inflate(R.layout.dialog_download, null);
				downloadDialog.setView(dialogLayout);
				downloadSpinner = (Spinner)dialogLayout
						.findViewById(R.id.spinnerDownload);
				downloadResultSpinner = (Spinner)dialogLayout
						.findViewById(R.id.spinnerDownloadResult);
				downloadDialog.show();					
				break;
			// Only shows the order-by panel; a row click there sets orderBy and performs a
			// search-button click.
			case R.id.arrange_by:
				resultByLayout.setVisibility(View.VISIBLE);
				break;
		}
		// Every item, handled or not, returns the base Fragment's result.
		return super.onOptionsItemSelected(item);
	}
}
