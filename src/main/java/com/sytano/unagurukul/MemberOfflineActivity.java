package com.sytano.unagurukul;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import com.app.model.UserProfile;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import common.ApiGetTask;
import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import common.WebServiceTask;
import lib.AlertHelper;
import lib.AppPrefs;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class MemberOfflineActivity extends ActionBarActivity {

    Context context = this;
    WebView webView;
    Callback profileCallback;
    private Callback fetchCallback;
    private WebServiceTask fetchTask;
    private NetworkChecker networkChecker;
    AlertHelper errorDialogHelper;

    boolean offlineLoaded = false;

    protected GoogleAnalytics analyticsTracker;
    protected Tracker analyticsScreen;

    public MemberOfflineActivity() {
    }

    /**
     * This constructor is used only for the JavaScript bridge object. It takes the host activity's
     * context so its checker and alert helper work against a live window.
     */
    public MemberOfflineActivity(Context c) {
        context = c;

        networkChecker = new NetworkChecker(context);
        errorDialogHelper = new AlertHelper(context);
    }

    /** Bridge: the number of stored members; load.html moves on to index.html once it is above 0. */
    @JavascriptInterface
    public int getCount() {
        return (int) UserProfile.count(UserProfile.class, "UID <> ?", new String[] { "0" });
    }

    /**
     * Bridge: the stored members whose name, native city, landmark, registration number or mobile
     * number contains searchText (any case), as a JSON array for index.html.
     */
    @JavascriptInterface
    public String getMembers(String searchText) {
        searchText = searchText == null ? "" : searchText.toLowerCase();
        JSONArray rows = new JSONArray();
        List<UserProfile> users = UserProfile.find(UserProfile.class, "UID <> ?", "0");
        try {
            for (UserProfile u : users) {
                String text = u.getLname() + " " + u.getFname() + " " + u.getMname() + "\n" + u.getNativeCity()
                        + "\n" + u.getResLandmark() + "\n" + u.getRegNo() + "\n" + u.getMobile1();
                if (text.toLowerCase().indexOf(searchText) != -1) {
                    rows.put(new JSONObject().put("uid", u.getUid()).put("reg_no", u.getRegNo())
                            .put("fname", u.getFname()).put("mname", u.getMname()).put("lname", u.getLname())
                            .put("native_city", u.getNativeCity()).put("res_landmark", u.getResLandmark())
                            .put("mobile1", u.getMobile1()).put("profile_pic", u.getProfilePic()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rows.toString();
    }

    /** Bridge: opens a member's profile; the work is done on the UI thread by showProfile. */
    @JavascriptInterface
    public void viewProfile(String uid) {
        ((MemberOfflineActivity) context).runOnUiThread(new OfflineMemberViewRunnable(this, uid));
    }

    /**
     * Online, the profile is fetched from the server and opened by profileCallback
     * (OfflineMemberProfileHandler); offline, the stored copy is opened.
     */
    void showProfile(String uid) {
        MemberOfflineActivity host = (MemberOfflineActivity) context;
        if (networkChecker.isConnected()) {
            ArrayList params = new ArrayList();
            params.add(new BasicNameValuePair("uid", uid));
            new ApiGetTask(host.profileCallback, params, context).execute(AppConstants.profileUrl);
        } else {
            List<UserProfile> users = UserProfile.find(UserProfile.class, "UID = ?", uid);
            if (users.size() > 0) {
                Intent j = new Intent(context, ViewMemberProfile.class);
                j.putExtra("member", users.get(0));
                host.startActivity(j);
            }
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
        analyticsScreen = analyticsTracker.newTracker(AppConstants.analyticsId);
        analyticsScreen.setScreenName("Team Screen");

        networkChecker = new NetworkChecker(context);
        errorDialogHelper = new AlertHelper(context);

        setContentView(R.layout.activity_member_offline);

        webView = (WebView) findViewById(R.id.webMember);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Exposes a separate instance, not this activity, to page scripts under the name "lib".
        // JavaScript must be enabled first for the page to reach it.
        webView.addJavascriptInterface(new MemberOfflineActivity(MemberOfflineActivity.this), "lib");
        // load.html shows first and is replaced by index.html once stored profiles exist or the
        // data is already current for today.
        webView.loadUrl("file:///android_asset/load.html");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fetchCallback = new MemberOfflineResponseHandler(this);

        String todayDate = AppPrefs.getToday(context);
        // The member list writes the same date, so an empty store syncs even when it is current.
        if (!todayDate.equals(AppConstants.getCurrentDate())
                || getCount() == 0) {
            ArrayList params = new ArrayList();
            networkChecker = new NetworkChecker(context);

            long profileCount = 0;
            // Counts stored profiles whose UID is anything other than "0". A count of zero means
            // there is no usable offline data.
            String[] strArr = { "0" };

            if (networkChecker.isConnected()) {
                profileCount = UserProfile.count(UserProfile.class, "UID <> ?", strArr);
                // offlineLoaded is set only when the full fetch starts from an empty store. In
                // that case index.html is not loaded here.
                if (profileCount == 0) {
                    offlineLoaded = true;
                    fetchTask = new WebServiceTask(fetchCallback, params, context);
                    fetchTask.execute(AppConstants.syncMembersUrl);
                } else {
                    ApiGetTask memberFetchTask = new ApiGetTask(fetchCallback, params, context);
                    memberFetchTask.execute(AppConstants.syncMembersUrl);
                    // Existing profiles can be shown immediately while ApiGetTask refreshes them.
                    webView.loadUrl("file:///android_asset/index.html");
                }
            } else {

                profileCount = UserProfile.count(UserProfile.class, "UID <> ?", strArr);
                // The alert appears only when offline with an empty store, so load.html stays on
                // screen. With stored profiles and no network, no alert shows: load.html moves on
                // to index.html itself once lib.getCount() is above 0.
                if (profileCount == 0) {
                    errorDialogHelper.showAlert(getResources().getString(R.string.app_name),
                            getResources().getString(R.string.errorNetwork));
                }
            }
        } else {
            // The data is already current for today and stored, so the stored profiles are shown
            // without any request.
            webView.loadUrl("file:///android_asset/index.html");
        }

        profileCallback = new OfflineMemberProfileHandler(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is
        // present.
        getMenuInflater().inflate(R.menu.member_offline, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This is called when the Home (Up) button is pressed
                // in the Action Bar.
                onBackPressed();
                return true;
            case R.id.advance_search:
                // Logged-in users get the search tab set on HomeActivity. Guests are sent to
                // MemberSearchActivity. This screen closes in both cases.
                if (AppPrefs.isLoggedIn(context)) {
                    HomeActivity.selectedTab = "search";
                } else {
                    Intent i3 = new Intent(MemberOfflineActivity.this, MemberSearchActivity.class);
                    context.startActivity(i3);
                    analyticsScreen.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("click").setLabel("Advance Search - Public").build());
                }
                finish();
            default:
                return super.onOptionsItemSelected(item);
        }

    }

}
