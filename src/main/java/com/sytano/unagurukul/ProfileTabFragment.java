/*
 * Builds the contact, basic or family tab of a member profile from the serialized UserProfile in
 * the fragment arguments, and sets the matching analytics screen name. The contact and basic tabs
 * copy profile fields into TextViews, formatting date of birth with age, gender and marital
 * status. The family tab lists members either parsed from JSON already stored on the user or
 * fetched from the server by uid. FamilyLoadCallback and FamilyItemClickListener are handed this
 * fragment so they can reach the shared members list and the static memberAdapter.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

import com.app.model.UserProfile;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Builds one profile tab chosen by the "position" argument: 0 contact, 1 basic, 2 family. Any
 * other value returns a null view.
 */
public class ProfileTabFragment extends android.support.v4.app.Fragment {
	/**
	 * Set from the arguments in onCreateView before any tab builder runs; every builder depends on
	 * it.
	 */
	UserProfile user;
	ListView memberList;
	/**
	 * Static, so it is shared across instances and replaced each time a family tab is built.
	 */
	static FamilyTabAdapter memberAdapter;
	/**
	 * Created fresh by buildFamilyTab and wrapped by memberAdapter, so filling it in place shows
	 * after a notify.
	 */
	List members;

	int position;
	Context context;
	common.NetworkChecker networkChecker;
	common.ApiGetTask familyTask;
	common.Callback familyCallback;
	protected GoogleAnalytics analytics;
	protected Tracker tracker;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View vw = null;
		context = getActivity();
		// A new tracker is made on every onCreateView, so recreating the view builds another one.
		this.analytics = GoogleAnalytics.getInstance(context);
		this.tracker = this.analytics
				.newTracker(common.AppConstants.analyticsId);
		networkChecker = new common.NetworkChecker(getActivity());

		// getArguments is null when no arguments were set, and the getSerializable call below then
		// throws.
		Bundle b = getArguments();
		// Every builder reads user without a null check, so the arguments must carry a
		// serializable "user". A missing "position" reads as 0, the contact tab.
		user = (UserProfile) b.getSerializable("user");

		position = b.getInt("position");
		switch (position) {
		case 0:
			this.tracker.setScreenName("Profile View Contact-Fragment");
			vw = buildContactTab(inflater, container);
			break;

		case 1:
			this.tracker.setScreenName("Profile View Basic-Fragment");
			vw = buildBasicTab(inflater, container);
			break;

		case 2:
			this.tracker.setScreenName("Profile View Family-Fragment");
			vw = buildFamilyTab(inflater, container);
			break;
		}
		return vw;
	}

	View buildBasicTab(LayoutInflater inflater, ViewGroup container) {
		// Each lookup below casts findViewById and calls setText at once, so an id missing from
		// fragment_tab_basic throws NullPointerException out of onCreateView.
		View view = inflater.inflate(R.layout.fragment_tab_basic, container,
				false);

		// AccountType

		((TextView) view.findViewById(R.id.txtAccountType)).setText(user
				.getAccountType());

		// Only "Student" and "Alumini" (matched as spelled, ignoring case) show the gurukul row.
		// Every other account type hides it.
		if (user.getAccountType().equalsIgnoreCase("Student")
				|| user.getAccountType().equalsIgnoreCase("Alumini")) {
			// An empty study year shows the gurukul name alone. Otherwise the year follows it in
			// parentheses with a trailing space.
			if (user.getStudyYear().equalsIgnoreCase(""))
				((TextView) view.findViewById(R.id.txtGurukulStudy))
						.setText(user.getStudyGurukul());
			else
				((TextView) view.findViewById(R.id.txtGurukulStudy))
						.setText(user.getStudyGurukul() + " (" + user.getStudyYear()
								+ ") ");
		} else
			((TableRow) view.findViewById(R.id.rowGurukulStudy))
					.setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.txtPWebsite))
				.setText(user.getWebsite());
		((TextView) view.findViewById(R.id.txtPSocialConnection))
				.setText(user.getSocialConnection());
		// Any gender value other than 1 is shown as "Female".
		if (user.getGender() == 1)
			((TextView) view.findViewById(R.id.txtPGender)).setText("Male");
		else
			((TextView) view.findViewById(R.id.txtPGender)).setText("Female");

		// Dob is split as day-month-year and passed to calculateAge as year, 0-based month, day, so
		// "15-08-1990" gives (1990, 7, 15). A short or non-numeric dob leaves age at 0.
		int age = 0;
		try {
			// For "NULL" the split gives one part, so dob[2] throws and age stays 0. For
			// "00-00-0000" the parts parse, and calculateAge is still called with (0, -1, 0); that
			// result is discarded below when the field is blanked. A null dob is caught here but
			// throws uncaught at the check below.
			String dob[] = user.getDob().split("-");
			age = common.AppConstants.calculateAge(Integer.parseInt(dob[2]), Integer.parseInt(dob[1]) - 1, Integer.parseInt(dob[0]));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The age goes in italics through Html.fromHtml. The placeholder dobs "00-00-0000", "NULL"
		// and empty blank the whole field, age included.
		String dob = user.getDob() + " <i>(" + age + " years)</i>";
		if (user.getDob().equals("00-00-0000") || user.getDob().equals("NULL")
				|| user.getDob().equals("")) {
			// The check runs after the text is built, so only these placeholders are blanked.
			// Another unparsable dob such as "1-1" is still shown, as "1-1 (0 years)".
			dob = "";
		}
		((TextView) view.findViewById(R.id.txtPDOB)).setText(Html.fromHtml(dob));
		((TextView) view.findViewById(R.id.txtPBloodGroup))
				.setText(user.getBloodGroup());
		((TextView) view.findViewById(R.id.txtPMaternalPlace)).setText(user
				.getMaternalPlace());
		((TextView) view.findViewById(R.id.txtPQualification)).setText(user
				.getQualification());
		// 0 is single, 1 is engaged, and any other value is shown as married.
		if (user.getMaritalStatus() == 0)
			((TextView) view.findViewById(R.id.txtPMaritalStatus))
					.setText("Single");
		else if (user.getMaritalStatus() == 1)
			((TextView) view.findViewById(R.id.txtPMaritalStatus))
					.setText("Engaged");
		else
			((TextView) view.findViewById(R.id.txtPMaritalStatus))
					.setText("Married");
		((TextView) view.findViewById(R.id.txtPWorkplaceType)).setText(user
				.getProfession());
		((TextView) view.findViewById(R.id.txtPRepresentative)).setText(user
				.getRepresentative());
		return view;
	}

	/**
	 * Each block joins its non-empty parts one per line, each ending in "\n". If all parts are
	 * empty the block is empty. Whitespace-only parts are kept, and a null part throws.
	 */
	View buildContactTab(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_tab_contact, container,
				false);

		// Office and residence blocks read five parts each: name, address, landmark, city and
		// phone. For example, an office name "North Wing" and city "Pune" with the other parts
		// empty gives "North Wing\nPune\n", so the text ends in a newline.
		String officeContact = "";

		if (!user.getOfficeName().equals(""))
			officeContact = officeContact + user.getOfficeName() + "\n";
		if (!user.getOfficeAddress().equals(""))
			officeContact = officeContact + user.getOfficeAddress() + "\n";
		if (!user.getOfficeLandmark().equals(""))
			officeContact = officeContact + user.getOfficeLandmark() + "\n";
		if (!user.getOfficeCity().equals(""))
			officeContact = officeContact + user.getOfficeCity() + "\n";
		if (!user.getOfficePhone().equals(""))
			officeContact = officeContact + user.getOfficePhone() + "\n";

		((TextView) view.findViewById(R.id.txtPOfficeContact))
				.setText(officeContact);

		String resContact = "";

		if (!user.getResName().equals(""))
			resContact = resContact + user.getResName() + "\n";
		if (!user.getResAddress().equals(""))
			resContact = resContact + user.getResAddress() + "\n";
		if (!user.getResLandmark().equals(""))
			resContact = resContact + user.getResLandmark() + "\n";
		if (!user.getResCity().equals(""))
			resContact = resContact + user.getResCity() + "\n";
		if (!user.getResPhone().equals(""))
			resContact = resContact + user.getResPhone() + "\n";
		((TextView) view.findViewById(R.id.txtPResContact)).setText(resContact);

		// The native block reads only four parts; no landmark is used.
		String nativeContact = "";
		if (!user.getNativeName().equals(""))
			nativeContact = nativeContact + user.getNativeName() + "\n";
		if (!user.getNativeAddress().equals(""))
			nativeContact = nativeContact + user.getNativeAddress() + "\n";
		if (!user.getNativeCity().equals(""))
			nativeContact = nativeContact + user.getNativeCity() + "\n";
		if (!user.getNativePhone().equals(""))
			nativeContact = nativeContact + user.getNativePhone() + "\n";

		((TextView) view.findViewById(R.id.txtPNativeContact))
				.setText(nativeContact);

		return view;
	}

	/**
	 * Members come from the JSON cached on user when it is non-blank. Otherwise they are fetched
	 * by uid, and FamilyLoadCallback fills this same list later.
	 */
	View buildFamilyTab(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_tab_family, container,
				false);
		memberList = (ListView) view.findViewById(R.id.listMembers);
		// A new list on every build, so this build's memberAdapter wraps it, while an earlier
		// tab's adapter keeps its own list.
		members = new ArrayList();

		// A whitespace-only members string counts as not loaded and triggers the fetch. A null one
		// throws NullPointerException before either branch, and nothing here catches it.
		if (!user.getMembers().trim().equals("")) {
			// members loaded before
			try {
				// A malformed entry stops the loop. Members parsed before it stay listed.
				JSONArray arrMembers = new JSONArray(user.getMembers());
				for (int i = 0; i < arrMembers.length(); i++) {
					UserProfile mem = new UserProfile(
							arrMembers.getJSONObject(i));
					members.add(mem);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Log.i(common.AppConstants.TAG, "Members not yet loaded..");
			familyCallback = new FamilyLoadCallback(this);
				ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				// The uid is turned to text by concatenation, so a uid of 42 is sent as "42".
				params.add(new BasicNameValuePair("uid", user.getUid() + ""));
				// Without a network only a toast is shown, and the list stays empty.
				if (networkChecker.isConnected()) {
					familyTask = new common.ApiGetTask(
							familyCallback, params,getActivity());
					familyTask.execute(common.AppConstants.membersGetUrl);
				} else
					Toast.makeText(getActivity(),
							"Network error. Couldn't load family members.",
							Toast.LENGTH_SHORT).show();
		}
		// The adapter wraps the members list itself, so the callback can refill it in place and
		// notify. memberAdapter is static, so the most recently built family tab owns it.
		memberAdapter = new FamilyTabAdapter(getActivity(), members,
				user.getIsMain());
		// Set in both branches, so the tab always gets a list, which stays empty until members
		// arrive.
		memberList.setAdapter(memberAdapter);
		// The listener looks members up by click position, so the list and the adapter must keep
		// the same order.
		memberList.setOnItemClickListener(new FamilyItemClickListener(this));
		return view;
	}
}
