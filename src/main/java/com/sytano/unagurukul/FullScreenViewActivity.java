/*
 * Shows gallery images full screen in a swipeable ViewPager with the action bar hidden. onCreate
 * parses the "galJSON" extra, keeps the "item_path" of each item whose "item_type" is 0, passes
 * that list to FullscreenImagePagerAdapter and opens the pager at the "position" extra, or at 0 if
 * the extra is absent.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import common.AppConstants;

import lib.FullscreenImagePagerAdapter;

public class FullScreenViewActivity extends ActionBarActivity {


	Context context=this;

	private FullscreenImagePagerAdapter adapter;
	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.b.a.z.a(this, AppConstants.SESSION_API_KEY);
	setContentView(R.layout.activity_fullscreen_view);
	getSupportActionBar().hide();
	viewPager = (ViewPager) findViewById(R.id.pager);

	// get intent data
	ArrayList<String> images=new ArrayList<String>();
	
	int position=0;

	// Any failure, such as a missing extra or malformed JSON, is only printed. The pager is still
	// built with whatever paths were collected before the failure, possibly none.
	try{
		
		Intent i = getIntent();

	
		position = i.getIntExtra("position", 0);
		
// get gallery items
		JSONObject galJSON=new JSONObject(i.getExtras().get("galJSON").toString());
		JSONArray items=galJSON.getJSONArray("items");
				
				for(int itemCounter=0;itemCounter<items.length();itemCounter++){
					JSONObject currentObj=items.getJSONObject(itemCounter);
					if(currentObj.getInt("item_type")==0){
						images.add(currentObj.getString("item_path"));
					}
					
				}

	}
	catch(Exception e){
	e.printStackTrace();
	}
	
	adapter = new FullscreenImagePagerAdapter(this,
	images,context);

	viewPager.setAdapter(adapter);

	// displaying selected image first
	viewPager.setCurrentItem(position);
	}
	

	
	}
