/*
 * Public member search screen that places the search form in the list header, the results in the
 * list body and the paging controls in the footer. onCreate fills the header spinners from lists
 * cached in AppPrefs and hands the search, previous and next buttons to one
 * SearchButtonClickListener. It keeps a MemberSearchResponseHandler in searchHandler. Paging
 * starts at offset 0 with pageSize 10, ordering starts as "Reg. No.", and members is the list
 * behind the static adapter. The menu opens a download dialog whose spinners are kept in fields,
 * or shows the result-ordering panel. onResume and onPause start and stop the banner on handler.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import common.NetworkChecker;
import lib.AlertHelper;
import lib.AppPrefs;

public class MemberSearchActivity extends ActionBarActivity {
    Context context = this;
    ListView resultList, resultByList;
    ImageButton prevButton, nextButton, hideSearchButton;
    /**
     * Static, so every instance shares one adapter; onCreate replaces it with an adapter over that
     * instance's new, empty members list.
     */
    static GuestSearchResultAdapter memberAdapter;
    List members;
    Boolean searchExpanded = true;
    int slideIndex = -1;
    TextView pageInfo;
    /**
     * Paging values: offset starts at 0 and pageSize at 10. totalCount has no value until it is
     * assigned, and this file never assigns it.
     */
    Integer offset = 0;
    Integer pageSize = 10;
    Integer totalCount;
    boolean resultByVisible = true;
    LinearLayout resultByLayout, searchForm;
    String orderBy;
    common.Callback searchHandler;
    Button searchButton;
    RadioGroup searchTypeGroup;
    EditText nameField, studyYearField;
    Spinner maritalStatusSpinner, resLandmarkSpinner, ageFromSpinner, ageToSpinner, nativeCitySpinner,
            bloodGroupSpinner, accountTypeSpinner, studyGurukulSpinner, officeLandmarkSpinner, genderSpinner;
    AlertHelper alertHelper;
    /**
     * Rebuilt each time the download item is chosen, so these fields always refer to the most
     * recently opened dialog and its spinners.
     */
    AlertDialog downloadDialog;
    Spinner downloadSpinner, downloadResultSpinner;
    common.NetworkChecker networkChecker;
    common.WebServiceTask searchTask;
    protected GoogleAnalytics analyticsTracker;
    protected Tracker tracker;
    Handler handler;
    List slides;
    ImageView adImage;
    Animation rotateInAnimation;
    Animation rotateOutAnimation;
    ImageView loadingIcon;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.b.a.z.a(this, common.AppConstants.SESSION_API_KEY);

        analyticsTracker = GoogleAnalytics.getInstance(context);
        tracker = analyticsTracker.newTracker(common.AppConstants.analyticsId);
        tracker.setScreenName("Member Search public");

        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        alertHelper = new AlertHelper(context);

        orderBy = "Reg. No.";

        setContentView(R.layout.fragment_member_search);

        // banner
        handler = new Handler();
        slides = AppPrefs.getSlides(context);
        adImage = (ImageView) findViewById(R.id.iv_ads);

        // Banner taps go to MemberTagClickListener.
        adImage.setOnClickListener(new MemberTagClickListener(this));
        // End - Banner

        networkChecker = new NetworkChecker(context);

        // Both animations are loaded once and kept in fields; this file never starts them.
        rotateInAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate180a);
        rotateOutAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate180b);

        resultList = (ListView) findViewById(R.id.listSearchMember);
        resultByLayout = (LinearLayout) findViewById(R.id.relResultBy);
        resultByList = (ListView) findViewById(R.id.listResultBy);

        // Starts empty, so only the header form and the footer show until rows are added.
        members = new ArrayList();

        memberAdapter = new GuestSearchResultAdapter(this, context, members);

        LayoutInflater inflater = getLayoutInflater();
        View headerView = inflater.inflate(R.layout.ly_member_search_header, null, false);
        // The form sits in a list header, so it scrolls with the results. Headers and footers are
        // added before setAdapter, as ListView requires on older Android releases.
        resultList.addHeaderView(headerView);

        searchButton = (Button) headerView.findViewById(R.id.btnSearchMember);
        hideSearchButton = (ImageButton) headerView.findViewById(R.id.btnHideSearch);
        searchForm = (LinearLayout) headerView.findViewById(R.id.layoutSearch);

        nameField = (EditText) headerView.findViewById(R.id.txtSFname);
        studyYearField = (EditText) headerView.findViewById(R.id.txtSStudyYear);
        officeLandmarkSpinner = (Spinner) headerView.findViewById(R.id.txtSOfficeLandmark);
        resLandmarkSpinner = (Spinner) headerView.findViewById(R.id.txtSResLandmark);
        nativeCitySpinner = (Spinner) headerView.findViewById(R.id.spinnerNativeCity);
        accountTypeSpinner = (Spinner) headerView.findViewById(R.id.txtSAccountType);
        studyGurukulSpinner = (Spinner) headerView.findViewById(R.id.txtSStudyGurukul);
        bloodGroupSpinner = (Spinner) headerView.findViewById(R.id.txtSBloodGroup);
        searchTypeGroup = (RadioGroup) headerView.findViewById(R.id.radioSTGrp);
        maritalStatusSpinner = (Spinner) headerView.findViewById(R.id.spinnerM1);
        genderSpinner = (Spinner) headerView.findViewById(R.id.spinGender);
        ageFromSpinner = (Spinner) headerView.findViewById(R.id.spingAgeFrom);
        ageToSpinner = (Spinner) headerView.findViewById(R.id.spingAgeTo);

        // The All and Family search types are disabled so they cannot be chosen here, and txtMsg
        // is made visible next to the form.
        RadioButton rb = (RadioButton) headerView.findViewById(R.id.radioSTAll);
        rb.setEnabled(false);
        rb = (RadioButton) headerView.findViewById(R.id.radioSTFamily);
        rb.setEnabled(false);

        TextView txtMsg = (TextView) headerView.findViewById(R.id.txtMsg);
        txtMsg.setVisibility(View.VISIBLE);

        // Taps on the result-by panel go to GuestHideResultByListener; the list inside it has its
        // own selection and click listeners.
        resultByLayout.setOnClickListener(new GuestHideResultByListener(this));

        resultByList.setOnItemSelectedListener(new GuestResultBySelectListener(this));
        resultByList.setOnItemClickListener(new GuestResultByItemClickListener(this));

        ArrayList nativePlaces = AppPrefs.getCities(context);
        // Position 0 holds the label "Native City", so the spinner shows this label first, before
        // any city is chosen.
        nativePlaces.add(0, "Native City");
        ArrayAdapter<String> nativeAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,
                nativePlaces);
        nativeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        nativeCitySpinner.setAdapter(nativeAdapter);

        ArrayList landmarks = AppPrefs.getLandmarks(context);
        ArrayList officeLandmarks = AppPrefs.getLandmarks(context);

        // Each landmark spinner shows the label inserted at position 0 of its list as its first
        // item.
        landmarks.add(0, "Residence Landmark");
        officeLandmarks.add(0, "Office Landmark");

        ArrayAdapter<String> residenceLandmarkAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, landmarks);
        ArrayAdapter<String> officeLandmarkAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, officeLandmarks);
        residenceLandmarkAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        officeLandmarkAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        resLandmarkSpinner.setAdapter(residenceLandmarkAdapter);
        officeLandmarkSpinner.setAdapter(officeLandmarkAdapter);

        // Age
        ArrayList ages = AppPrefs.getAges(context);

        // One adapter over the same ages list serves both age spinners, and no label is inserted
        // into it.
        ArrayAdapter<String> ageAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, ages);
        ageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ageFromSpinner.setAdapter(ageAdapter);
        ageToSpinner.setAdapter(ageAdapter);

        // The range opens at position 1 and ends at the last entry; with 10 ages, the from spinner
        // shows index 1 and the to spinner index 9.
        ageFromSpinner.setSelection(1);
        ageToSpinner.setSelection(ageAdapter.getCount() - 1);

        // Item count and paging
        View footer = getLayoutInflater().inflate(R.layout.ly_search_footer, null, false);
        // Added before setAdapter for the same reason as the header.
        resultList.addFooterView(footer);

        prevButton = (ImageButton) footer.findViewById(R.id.btnPrev);
        nextButton = (ImageButton) footer.findViewById(R.id.btnNext);
        pageInfo = (TextView) footer.findViewById(R.id.txtPaging);
        loadingIcon = (ImageView) footer.findViewById(R.id.imgLoad);
        loadingIcon.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so the arrows keep their space in the footer while hidden;
        // the loading icon is GONE and takes no space.
        prevButton.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.INVISIBLE);

        resultList.setAdapter(memberAdapter);

        // Only kept in a field here; this file does not pass it to any request.
        searchHandler = new MemberSearchResponseHandler(this);

        /**** Click Event Listeners ****/

        SearchButtonClickListener buttonListener = new SearchButtonClickListener(this);
        // One listener instance is shared by the search, previous and next buttons.
        searchButton.setOnClickListener(buttonListener);

        prevButton.setOnClickListener(buttonListener);
        nextButton.setOnClickListener(buttonListener);

        // The hide button goes to SearchToggleClickListener.
        hideSearchButton.setOnClickListener(new SearchToggleClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.member_search, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This is called when the Home (Up) button is pressed
                // in the Action Bar.
                onBackPressed();
                break;
            case R.id.download:

                // A new dialog is built on every tap: Download goes to ReportOpenListener and
                // Cancel to DismissDialogListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setPositiveButton("Download", new ReportOpenListener(this));
                builder.setNegativeButton("Cancel", new DismissDialogListener(this));

                downloadDialog = builder.create();

                View reportSetup = getLayoutInflater().inflate(R.layout.dialog_download, null);
                downloadDialog.setView(reportSetup);

                // Found in the dialog's own view and stored in fields, replacing those of any
                // earlier dialog.
                downloadSpinner = (Spinner) reportSetup.findViewById(R.id.spinnerDownload);
                downloadResultSpinner = (Spinner) reportSetup.findViewById(R.id.spinnerDownloadResult);

                downloadDialog.show();

                break;
            case R.id.arrange_by:
                // Only makes the ordering panel visible; nothing here hides it.
                resultByLayout.setVisibility(View.VISIBLE);
                break;
        }

        // Every case falls through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // A null token clears every pending banner callback and message on handler while the
            // screen is paused.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        // Posted 10 ms after each resume; because onPause clears handler, copies do not stack.
        handler.postDelayed(new ImageSlideshowRunnable(this), 10);
        super.onResume();
    }
}
