/*
 * Shows one news item that arrives in the launching intent as a serialized NewsItem under
 * "newsObj". onCreate inflates a header layout, fills its text and image views from the item, and
 * attaches it as the header of a comments ListView. That ListView's adapter starts with an empty
 * list. The back key and the action bar up arrow both go through onBackPressed and finish the
 * activity.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.app.model.NewsItem;
import com.b.a.z;
import com.squareup.picasso.Picasso;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import common.AppConstants;

public class NewsDetailActivity extends ActionBarActivity {
	Context context = this;
	TextView titleView, dateView, categoryView, descriptionView, commentsCountView, likesView;
	ImageView image1View, image2View;
	LinearLayout likeLayout;
	private ListView commentsListView;
	NewsItem newsItem;
	/**
	 * Static, so it is shared by every instance; each onCreate replaces it with a new adapter for
	 * that screen's list.
	 */
	static  CommentListAdapter commentsAdapter;
	/**
	 * Raw list handed to the adapter; it is empty when the adapter is built.
	 */
	List comments;
	protected Tracker trackerScreen;
	protected GoogleAnalytics tracker;
	
	@Override
    public void onBackPressed() {
       super.onBackPressed();
       this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		z.a(NewsDetailActivity.this, AppConstants.SESSION_API_KEY);
		setContentView(R.layout.activity_news_detail);
		tracker = GoogleAnalytics.getInstance(context);
	    trackerScreen = tracker.newTracker(AppConstants.analyticsId);
	    trackerScreen.setScreenName("News Details");
	    
		commentsListView = (ListView) findViewById(R.id.listComments);
		comments = new ArrayList();
		commentsAdapter = new CommentListAdapter(this,this.context,comments);
		
		LayoutInflater inflater = getLayoutInflater();
		// Inflate the list header layout
		View header = inflater.inflate(R.layout.ly_news_detail_header, null, false);
		
		titleView = (TextView) header.findViewById(R.id.txtDNewsTitle);
		dateView = (TextView) header.findViewById(R.id.txtDNewsDatetime);
		categoryView = (TextView) header.findViewById(R.id.txtDNewsCategory);
		descriptionView = (TextView) header.findViewById(R.id.txtDNewsDescription);
		commentsCountView = (TextView) header.findViewById(R.id.txtDNewsComments);
		likesView = (TextView) header.findViewById(R.id.txtDNewsLikes);
		
		likeLayout = (LinearLayout) header.findViewById(R.id.lyNewsLike);
		
		image1View = (ImageView) header.findViewById(R.id.imgNews1);
		image2View = (ImageView) header.findViewById(R.id.imgNews2);
		
		Intent i = getIntent();
		  // getting attached intent data
		newsItem = (NewsItem) i.getSerializableExtra("newsObj");
		
		titleView.setText(newsItem.getTitle());
		// As coded, the date view shows getDescription and the category view shows getLink
		// followed by " news".
		dateView.setText(newsItem.getDescription());
		categoryView.setText(newsItem.getLink() + " news");
		// Renders the source in bold followed by a colon, then the author; source "Daily" and
		// author "Staff" display as bold "Daily:" then " Staff".
		descriptionView.setText(Html.fromHtml("<b>" + newsItem.getSource() + ":</b> " + newsItem.getAuthor()));
		commentsCountView.setText(newsItem.getComments() + " comments");
		// Concatenating with "" produces a String, so setText shows the value as text rather than
		// treating a number as a string resource id.
		likesView.setText(newsItem.getLikes()+"");
		// Lets links inside the HTML-rendered description respond to taps.
		descriptionView.setMovementMethod(LinkMovementMethod.getInstance()); 
		
		// A URL containing "news-default.png" counts as no picture and the view is hidden;
		// otherwise Picasso loads the getCategory URL asynchronously.
		if(newsItem.getCategory().contains("news-default.png")) {
			image1View.setVisibility(View.GONE);
		} else {
			image1View.setVisibility(View.VISIBLE);
			Picasso.with(context).load(newsItem.getCategory())
		      .into(image1View);
		}
		
		// Same rule for the second image, using getThumbnail.
		if(newsItem.getThumbnail().contains("news-default.png")) {
			image2View.setVisibility(View.GONE);
		} else {
			image2View.setVisibility(View.VISIBLE);
			Picasso.with(context).load(newsItem.getThumbnail())
		      .into(image2View);
		}
		
		getSupportActionBar().setTitle("News: " + newsItem.getTitle());
		// The header is added before setAdapter; older Android versions throw if a header is added
		// after the adapter is set.
		commentsListView.addHeaderView(header);
		//Setting adapter
		commentsListView.setAdapter(commentsAdapter);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating a menu, so nothing extra appears; the up arrow still
		// reaches onOptionsItemSelected.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
          // Starts true so the home case reports the event as handled; other ids take super's
          // answer.
          boolean consumed = true;
		
		switch (item.getItemId()) {
	       	
		    // The up arrow enabled in onCreate behaves exactly like the back key.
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
