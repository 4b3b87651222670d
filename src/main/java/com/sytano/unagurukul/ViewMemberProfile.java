/*
 * Displays one member's profile, passed in the intent as a serializable "member" extra, and
 * finishes at once if that extra is missing. onCreate fills the header and a ViewPager of tabs. It
 * wires the picture, the call, SMS and message buttons and the tab buttons to one
 * ProfileButtonListener. When the intent carries a "reload" key, it fetches the profile again by
 * uid through ProfileLoadCallback. showPhotoDialog shows a picture at full size with a save
 * option, and the menu offers the profile as a PDF.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.app.model.UserProfile;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import common.ApiGetTask;
import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import lib.AlertHelper;
import lib.AppPrefs;

public class ViewMemberProfile extends ActionBarActivity {

	UserProfile member;
	MemberPagerAdapter pagerAdapter;
	ViewPager pager;
	ImageView profileImage;
	Context context = this;
	ImageButton messageButton;
	Button callButton, smsButton;
	NetworkChecker connectivity;
	AlertHelper alertHelper;
	Callback callback;
	ApiGetTask task;

	/**
	 * Builds an AlertDialog around the dialog_image layout and has Picasso load the photo into it,
	 * with a progress placeholder and an error picture. OK goes to DialogDismissListener. Save
	 * Photo hands the same ImageView to ProfileImageSaver, so saving works on whatever image
	 * Picasso has put there.
	 */
	void showPhotoDialog(String selectedPhoto) {

		AlertDialog.Builder dialog = new AlertDialog.Builder(ViewMemberProfile.this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View layout = inflater.inflate(R.layout.dialog_image,
				(ViewGroup) findViewById(R.id.layout_root));
		ImageView full_image = ((ImageView) layout.findViewById(R.id.fullimage));

		Picasso.with(context).load(selectedPhoto)
				.error(R.drawable.error_pic).placeholder(R.drawable.progress_animation)
				.into(full_image);

		dialog.setView(layout);
		dialog.setPositiveButton("OK", new DialogDismissListener(
				ViewMemberProfile.this));
		dialog.setNeutralButton("Save Photo", new ProfileImageSaver(ViewMemberProfile.this,
				full_image));

		dialog.create();
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	protected GoogleAnalytics analytics;
	protected Tracker screenTracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		com.b.a.z.a(this, AppConstants.analyticsId);
		analytics = GoogleAnalytics.getInstance(context);
		screenTracker = analytics.newTracker(AppConstants.analyticsId);
		screenTracker.setScreenName("Member Details Screen");
		connectivity = new NetworkChecker(context);
		alertHelper = new AlertHelper(context
				);

		setContentView(R.layout.activity_view_member_profile);

		// Without this extra, member is null and the else branch below logs an error and finishes
		// the activity.
		member = (UserProfile) getIntent().getSerializableExtra("member");

		if (member != null) {

			getSupportActionBar().setTitle(member.getFname() + " " + member.getLname());

			pagerAdapter = new MemberPagerAdapter(getSupportFragmentManager(), member,
					context);

			pager = (ViewPager) findViewById(R.id.pager);
			pager.setAdapter(pagerAdapter);

			profileImage = (ImageView) findViewById(R.id.imgProfilePic);

			Picasso.with(ViewMemberProfile.this)
					.load(member.getProfilePic()).into(profileImage);

			// The name reads surname, first name, middle name, then the native city in italic blue
			// parentheses. Html.fromHtml renders the font and i tags, and field values are
			// inserted into the HTML as they are.
			String fullName = member.getLname() + " " + member.getFname() + " "
					+ member.getMname() + " <font color='#7AA9FF'><i>("
					+ member.getNativeCity() + ")</i></font>";

			TextView txtName = (TextView) findViewById(R.id.txtPName);
			txtName.setText(Html.fromHtml(fullName));

			TextView txtRegNo = (TextView) findViewById(R.id.txtPUID);
			txtRegNo.setText("RN. " + member.getRegNo());
			
			// getMobile1 must be non-null here because trim is called on it; when it is blank, the
			// mobile line keeps its layout text.
			if (!member.getMobile1().trim().isEmpty()) {
				TextView txtMobile = (TextView) findViewById(R.id.txtPMobile);
				txtMobile.setText("Mo. " + member.getMobile1());
			}
			
			messageButton = (ImageButton) findViewById(R.id.btnMessage);
			callButton = (Button) findViewById(R.id.btnCall);
			smsButton = (Button) findViewById(R.id.btnSMS);
			
			String mobile = member.getMobile1().trim();
			// A blank mobile or the literal text NULL hides the call, message and SMS buttons;
			// INVISIBLE keeps their space in the layout.
			if (mobile.equals("") || mobile.equals("NULL")) {
				callButton.setVisibility(View.INVISIBLE);
				messageButton.setVisibility(View.INVISIBLE);
				smsButton.setVisibility(View.INVISIBLE);
			} else {
				callButton.setVisibility(View.VISIBLE);
				messageButton.setVisibility(View.VISIBLE);
				smsButton.setVisibility(View.VISIBLE);
			}

			// One listener instance is shared by the picture, the three contact buttons and the
			// three tab buttons.
			ProfileButtonListener listener = new ProfileButtonListener(
					ViewMemberProfile.this);

			profileImage.setOnClickListener(listener);
			callButton.setOnClickListener(listener);
			messageButton.setOnClickListener(listener);
			smsButton.setOnClickListener(listener);
			((Button) findViewById(R.id.btnTab1)).setOnClickListener(listener);
			((Button) findViewById(R.id.btnTab2)).setOnClickListener(listener);
			((Button) findViewById(R.id.btnTab3)).setOnClickListener(listener);
			
			// The third tab button is removed from the layout for logged-out users.
			if (!AppPrefs.isLoggedIn(context)) {
				((Button) findViewById(R.id.btnTab3)).setVisibility(View.GONE);	
			}

			// getExtras cannot be null here, because the member extra was already found above.
			if (getIntent().getExtras().containsKey("reload")) {

				callback = new ProfileLoadCallback(ViewMemberProfile.this);

				// URL build
				String url = AppConstants.profileUrl;

				ArrayList params = new ArrayList();

				// If reading the uid fails, the error is printed and the request still goes out
				// without a uid pair.
				try {
					params.add(new BasicNameValuePair("uid", ""
							+ member.getUid()));
				} catch (Exception exp) {
					exp.printStackTrace();
				}

				// When offline, the reload is skipped without notice and the profile from the
				// intent stays shown.
				if (connectivity.isConnected()) {
					task = new ApiGetTask(callback, params, context);
					task.execute(new String[] { url });
				}
			}
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		} else {
			Log.e(AppConstants.TAG,
					"Error. Null object in viewMemberProfile received.");
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.view_member_profile, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:
			onBackPressed();
			return true;

		case R.id.action_download_profile:
			screenTracker.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("click")
					.setLabel("Download Member Profile").build());

			// The URL is memberDownloadUrl plus encodeId(uid) plus ".pdf", handed to any
			// app that can view it.
			String pdfFileName = AppConstants.encodeId(member.getUid());

			String url = AppConstants.memberDownloadUrl + pdfFileName + ".pdf";

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
			// After the break, the method returns the result of super.onOptionsItemSelected rather
			// than true.
			break;
		}

		return super.onOptionsItemSelected(item);
	}

}
