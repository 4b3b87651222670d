/*
 * Shows a searchable, paged list of members that is built from the member array cached in AppPrefs
 * and filtered on the device. onCreate sets up the list, its load-more footer and the banner, and
 * fills the first page through loadMembers. When the date stored in AppPrefs is not today, it also
 * starts a request to syncMembersUrl, and MemberListResponseHandler receives the reply. The search
 * box and the footer button are handed to MemberSearchQueryListener and
 * MemberListLoadMoreClickListener, and these share nextIndex, matchCount and the members list the
 * adapter displays. onResume starts the banner on handler and onPause clears it.
 */
package com.sytano.unagurukul;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import common.ApiGetTask;
import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import common.WebServiceTask;
import lib.AlertHelper;
import lib.AppPrefs;

public class MemberListActivity extends ActionBarActivity {
    Context context = this;
    ListView resultList;
    /**
     * Static, so every instance of this activity shares one adapter; each onCreate replaces it
     * with an adapter over that instance's members list.
     */
    static MemberListRowAdapter memberAdapter;
    /**
     * The rows the adapter shows: loadMembers clears this list at the start of a new search and
     * appends each match to it.
     */
    List members;
    /**
     * The full cached member array that loadMembers scans; each element is read as a JSONObject.
     */
    ArrayList allMembers;
    private Callback fetchCallback;
    Callback profileCallback;
    AlertHelper errorDialogHelper;
    private WebServiceTask memberFetchTask;
    Button loadMoreButton;
    protected GoogleAnalytics analyticsTracker;
    protected Tracker tracker;
    private NetworkChecker networkChecker;
    Handler handler;
    List banners;
    ImageView adImage;

    Boolean firstLoad = true;
    int bannerIndex = -1;
    /**
     * matchCount counts the members loadMembers has added, and a scan stops once it passes 20.
     * nextIndex is where the next scan of allMembers begins, and 0 marks a new search.
     */
    int matchCount = 0;
    int nextIndex = 0;
    String query = "";

    /**
     * Starting at nextIndex, adds each member whose name, native city or landmark contains
     * searchText in any case, or whose reg_no or mobile1 contains the lowercased text. The first
     * field that matches adds the member and skips the rest, so no member is added twice in one
     * scan. Example: with searchText "Pune", nextIndex 0 and matchCount 0, members is cleared, and
     * a member whose native_city is "PUNE" is added, making matchCount 1.
     */
    void loadMembers(String searchText) {
        searchText = searchText.toLowerCase();
        boolean newSearch = false;
        // Zero means a fresh search, so earlier rows are dropped and the list scrolls back to the
        // top after the scan.
        if (nextIndex == 0) {
            newSearch = true;
            members.clear();
        }

        // Declared outside the loop because its final value shows afterwards whether the whole
        // array was scanned.
        int i = 0;
        for (i = nextIndex; i < allMembers.size(); i++) {
            // Tested before each member is read, so the scan stops at the first index reached
            // after the 21st match, and that member is left unread.
            if (matchCount > 20) {
                break;
            }

            JSONObject jmember = (JSONObject) allMembers.get(i);

            try {
                String name = jmember.getString("full_name_str").toLowerCase();
                int nameIndex = name.indexOf(searchText);
                if (nameIndex != -1) {
                    matchCount++;
                    members.add(jmember);
                    // Records the index of the latest match. After the loop it is incremented, so
                    // a later call that keeps nextIndex resumes just past it and re-reads any
                    // members that did not match after it.
                    nextIndex = i;
                    continue;
                }

                String native_city = jmember.getString("native_city").toLowerCase();
                int nativeIndex = native_city.indexOf(searchText);
                if (nativeIndex != -1) {
                    matchCount++;
                    members.add(jmember);
                    nextIndex = i;
                    continue;
                }

                String landmark = jmember.getString("res_landmark").toLowerCase();
                int landmarkIndex = landmark.indexOf(searchText);
                if (landmarkIndex != -1) {
                    matchCount++;
                    members.add(jmember);
                    nextIndex = i;
                    continue;
                }

                // Unlike the fields above, reg_no and mobile1 are not lowercased, so only their
                // lowercase or digit parts can match the lowercased search text.
                String reg_no = jmember.getString("reg_no");
                int regIndex = reg_no.indexOf(searchText);
                if (regIndex != -1) {
                    matchCount++;
                    members.add(jmember);
                    nextIndex = i;
                    continue;
                }

                String mobile = jmember.getString("mobile1");
                int mobileIndex = mobile.indexOf(searchText);
                if (mobileIndex != -1) {
                    matchCount++;
                    members.add(jmember);
                    nextIndex = i;
                    continue;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Redraws the list so the rows appended above appear; the adapter was built over members.
        memberAdapter.notifyDataSetChanged();
        if (newSearch) {
            resultList.smoothScrollToPosition(0);
        }
        // Moves one place past the latest match. If nothing matched in this call, the scan still
        // advances one place from where it began, for example from 0 to 1.
        nextIndex++;

        // i equals the array size only when the loop ran to the end, and then the load-more footer
        // is hidden. After a stop at the match limit, the footer stays visible.
        if (i == allMembers.size()) {
            loadMoreButton.setVisibility(View.GONE);
        } else {
            loadMoreButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.b.a.z.a(this, AppConstants.SESSION_API_KEY);

        analyticsTracker = GoogleAnalytics.getInstance(context);
        tracker = analyticsTracker.newTracker(AppConstants.analyticsId);
        tracker.setScreenName("Member Search public");

        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        errorDialogHelper = new AlertHelper(context);

        setContentView(R.layout.activity_member_list);

        // banner
        handler = new Handler();
        // Banner slides cached in AppPrefs; taps on adImage go to MemberAdClickListener.
        banners = AppPrefs.getSlides(context);
        adImage = (ImageView) findViewById(R.id.iv_ads);
        adImage.setOnClickListener(new MemberAdClickListener(this));

        networkChecker = new NetworkChecker(context);

        resultList = (ListView) findViewById(R.id.listSearchMember);
        LayoutInflater inflater = getLayoutInflater();
        View footerView = inflater.inflate(R.layout.ly_member_list_footer, null, false);
        // The footer is added before setAdapter, which ListView requires on older Android
        // releases.
        resultList.addFooterView(footerView);
        loadMoreButton = (Button) footerView.findViewById(R.id.btnMore);

        // members, which is the list loadMembers clears and refills, is passed to the adapter.
        // allMembers is the array it searches.
        members = AppPrefs.getMainMembers(context);
        allMembers = AppPrefs.getMainMembers(context);
        memberAdapter = new MemberListRowAdapter(this, context, members);
        resultList.setAdapter(memberAdapter);
        // An empty search text is found in every string, so any member with all five keys matches,
        // and this first call fills the list with up to 21 members.
        loadMembers("");

        fetchCallback = new MemberListResponseHandler(this);

        String todayDate = AppPrefs.getToday(context);

        // A sync runs only when the date stored in AppPrefs differs from today's, so a list
        // already synced today makes no request.
        if (!todayDate.equals(AppConstants.getCurrentDate())) {
            ArrayList params = new ArrayList();
            networkChecker = new NetworkChecker(context);
            if (networkChecker.isConnected()) {
                // With nothing cached a WebServiceTask is used, otherwise an ApiGetTask. Both are
                // given fetchCallback and the same empty parameter list.
                if (members.size() == 0) {
                    memberFetchTask = new WebServiceTask(fetchCallback, params, context);
                    memberFetchTask.execute(AppConstants.syncMembersUrl);
                } else {
                    ApiGetTask memberFetchTask = new ApiGetTask(fetchCallback, params, context);
                    memberFetchTask.execute(AppConstants.syncMembersUrl);
                }
            } else {
                // Offline, the error alert appears only when there is nothing to show; cached
                // members are listed without notice.
                if (members.size() == 0) {
                    errorDialogHelper.showAlert(getResources().getString(R.string.app_name),
                            getResources().getString(R.string.errorNetwork));
                }
            }
        }

        profileCallback = new MemberProfileResponseHandler(this);

        loadMoreButton.setOnClickListener(new MemberListLoadMoreClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.member_search_list, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // The SearchView is the action view of menu_search. setSearchableInfo links it to this
        // activity's searchable configuration.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint("Name, Native, Landmark, Mobile");

        // Finds the search button inside the SearchView so its icon can be replaced.
        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search);

        MenuItem advanceItem = menu.findItem(R.id.advance_search);
        // always show the advanced search item in the action bar
        MenuItemCompat.setShowAsAction(advanceItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        searchView.setOnQueryTextListener(new MemberSearchQueryListener(this));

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
            case R.id.advance_search:
                // When logged in, only HomeActivity.selectedTab is set to "search"; a guest is
                // sent to MemberSearchActivity and an analytics event is recorded. Both paths then
                // close this screen.
                if (AppPrefs.isLoggedIn(context)) {
                    HomeActivity.selectedTab = "search";
                } else {
                    Intent i3 = new Intent(MemberListActivity.this, MemberSearchActivity.class);
                    context.startActivity(i3);
                    tracker.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("click").setLabel("Advance Search - Public").build());
                }
                finish();
                break;
            case R.id.offline:
                // Opens the offline screen without closing this one.
                startActivity(new Intent(this, MemberOfflineActivity.class));
                break;
        }

        // Every case falls through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // A null token removes every pending callback and message on handler, which stops the
            // banner work while the screen is paused.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        // A new banner runnable is posted 10 ms after each resume. Because onPause clears handler,
        // pausing and resuming does not stack copies.
        handler.postDelayed(new MemberBannerRotator(this), 10);

        super.onResume();
    }
}
