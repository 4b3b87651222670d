/*
 * Shows the news items stored by DatabaseHelper in a list right away, then requests newsUrl with
 * no parameters, and NewsResponseHandler receives the reply. The value of
 * AppPrefs.isFirstTimeNewsLoaded chooses the request. When it returns true, an ApiGetTask is used
 * and being offline only shows a toast. Otherwise a WebServiceTask is used and being offline shows
 * an error alert. A banner on adImage is started on handler in onResume and cleared in onPause.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.app.model.NewsItem;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import common.ApiGetTask;
import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import common.WebServiceTask;
import account.DatabaseHelper;
import lib.AlertHelper;
import lib.AppPrefs;

public class NewsActivity extends ActionBarActivity {

    Context context = this;
    List newsItems;
    private ApiGetTask newsFetchTask;
    private ListView newsList;
    /**
     * Static, so every instance shares one adapter; each onCreate replaces it.
     */
    static NewsListAdapter newsAdapter;
    int bannerIndex = -1;
    NewsItem selectedNews;
    DatabaseHelper newsStore;
    Bundle extras;
    protected GoogleAnalytics analyticsTracker;
    protected Tracker analyticsScreen;
    private Callback fetchCallback;
    private NetworkChecker networkChecker;
    Handler handler;
    List bannerList;
    ImageView adImage;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.b.a.z.a(this, common.AppConstants.SESSION_API_KEY);
        setContentView(R.layout.activity_news);

        analyticsTracker = GoogleAnalytics.getInstance(context);
        analyticsScreen = analyticsTracker.newTracker(AppConstants.analyticsId);
        analyticsScreen.setScreenName("Public News");

        // START - Banner
        handler = new Handler();
        bannerList = AppPrefs.getSlides(context);
        adImage = (ImageView) findViewById(R.id.iv_ads);
        adImage.setOnClickListener(new NewsLinkClickListener(this));
        // END -Banner

        networkChecker = new NetworkChecker(context);

        Log.i(AppConstants.TAG, "News loaded...");

        // Open the Storage
        newsStore = new DatabaseHelper(context);
        // Get the stored News Items
        newsItems = newsStore.getNews();

        // Feed Adapter
        newsAdapter = new NewsListAdapter(this, context, newsItems);
        newsList = (ListView) findViewById(R.id.listNews);
        newsList.setAdapter(newsAdapter);

        extras = getIntent().getExtras();

        fetchCallback = new NewsResponseHandler(this);

        ArrayList params = new ArrayList();

        // Check if newsfeed is loaded for the first time
        boolean newsLoaded = AppPrefs.isFirstTimeNewsLoaded(context);

        // When true, the stored list stays on screen, so a failed connection only shows a short
        // toast.
        if (newsLoaded) {
            if (networkChecker.isConnected()) {
                newsFetchTask = new ApiGetTask(fetchCallback, params, context);
                newsFetchTask.execute(AppConstants.newsUrl);
            } else {
                Toast.makeText(context, "Network error. Couldn't refresh feed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (networkChecker.isConnected()) {
                WebServiceTask newsFetchTask = new WebServiceTask(fetchCallback, params, context);
                newsFetchTask.execute(AppConstants.newsUrl);
            } else {
                // This helper is local and is used only for this alert.
                AlertHelper errorDialogHelper = new AlertHelper(context);
                errorDialogHelper.showAlert(getResources().getString(R.string.app_name),
                        getResources().getString(R.string.errorNetwork));
            }
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; the Up button enabled in onCreate is handled by
        // onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This is called when the Home (Up) button is pressed
                // in the Action Bar.
                onBackPressed();
                // Consumed here, so the superclass never receives the Up event.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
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
        // Posted 10 ms after each resume, and onPause clears it, so copies do not stack on
        // handler.
        handler.postDelayed(new BannerRotator(this), 10);

        super.onResume();
    }
}
