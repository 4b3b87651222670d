/*
 * Hosts the signed-in member's screen: a left navigation drawer whose eight rows map by position
 * to content fragments, a password dialog, outside links or logout, plus an ad image cycled by a
 * runnable posted on the UI handler. onCreate loads the saved user into the static loggedInMember,
 * builds the drawer, shows HomeFragment, may then swap in a news feed named by notification
 * extras, and finally sends the device registration request. After startup, fragments are swapped
 * only through showFragment, and each drawer choice records its key in currentSection. Other
 * screens steer this one through the static selectedTab and logoutPending flags, which onResume
 * reads and clears.
 */
package com.sytano.unagurukul;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.app.ActionBarActivity;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import account.DatabaseHelper;
import com.app.model.UserProfile;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import common.ApiGetTask;
import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import lib.AppPrefs;
import lib.PushRegistrar;

public class HomeActivity extends ActionBarActivity {

	/**
	 * Set from outside this class; onResume acts only on the value "search", opening the member
	 * search fragment and resetting the field to null so it fires once.
	 */
	public static String selectedTab;
	/**
	 * Filled from AppPrefs in onCreate; registerDevice reads its uid and password, so it must be
	 * loaded before that request is built.
	 */
	public static UserProfile loggedInMember;
	public static int drawerCloseDelay = 200;
	/**
	 * When true at onResume, the activity reopens MainActivity on a cleared task, finishes, and
	 * resets the flag to false.
	 */
	public static boolean logoutPending = false;

	ImageView adImage;
	Handler uiHandler;

	Context context = this;
	protected GoogleAnalytics analytics;
	protected Tracker tracker;

	// Navigation Drawer
	public android.support.v4.a.a_2 drawerToggle;
	DrawerLayout drawerLayout;
	boolean drawerOpened = false;

	ListView drawerList;
	DrawerAdapter drawerAdapter;
	/**
	 * Key of the content now shown, such as "home", "profile", "family", "news", "upcoming" or
	 * "member_search"; it is assigned right after each fragment swap.
	 */
	String currentSection = "home";
	Handler handler;
	/**
	 * Receives a new PasswordChangeResponseHandler each time the change password dialog is opened,
	 * replacing any earlier one.
	 */
	Callback passwordChangeCallback;
	List slides;
	NetworkChecker connectivity;
	/**
	 * onCreate calls registerDevice only while this is false.
	 */
	boolean deviceRegistered = false;

	int slideIndex = -1;

	/**
	 * Maps a drawer row position to an action. Positions follow the row order built in onCreate,
	 * so rows 0 (Profile) and 2 (Update Profile) both open ProfileFragment. Each branch first
	 * sends a UX click event to the tracker, and every path ends with refreshMenu, whose body is
	 * empty.
	 */
	void onDrawerItemSelected(int position) {

		switch (position) {
		case 0:
		case 2:
			tracker.send(new HitBuilders.EventBuilder().setCategory("UX")
					.setAction("click").setLabel("Drawer-item-Profile").build());
			showFragment(new ProfileFragment());
			currentSection = "profile";
			break;

		case 1:
			tracker.send(new HitBuilders.EventBuilder().setCategory("UX")
					.setAction("click").setLabel("Drawer-item-Home").build());
			showFragment(new HomeFragment());
			currentSection = "home";
			break;

		case 3:
			tracker.send(new HitBuilders.EventBuilder().setCategory("UX")
					.setAction("click").setLabel("Drawer-item-Family").build());
			showFragment(new FamilyFragment());
			currentSection = "family";
			break;

		case 4:
			tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX")
					.setAction("click")
					.setLabel("Drawer-item-Change-Password")
					.build());

			// The change password dialog is built in code: three password-masked fields stacked in
			// a vertical layout. The Save listener is handed all three fields so it can read their
			// text when pressed.
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
			alertDialog.setTitle("Change Password");

			final EditText old_pass = new EditText(context);
			old_pass.setHint("Old Password");
			old_pass.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			final EditText new_pass = new EditText(context);
			new_pass.setHint("New Password");
			new_pass.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			final EditText confirm_pass = new EditText(context);
			confirm_pass.setHint("Confirm Password");
			confirm_pass.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.addView(old_pass);
			layout.addView(new_pass);
			layout.addView(confirm_pass);
			alertDialog.setView(layout);

			passwordChangeCallback = new PasswordChangeResponseHandler(this);

			alertDialog.setPositiveButton("Save",
					new PasswordChangeDialogListener(this, old_pass, new_pass,
							confirm_pass));

			alertDialog.setNegativeButton("Cancel",
					new PasswordChangeCancelListener(this));
			alertDialog.show();

			break;

		case 5:
			tracker.send(new HitBuilders.EventBuilder().setCategory("UX")
					.setAction("click").setLabel("Drawer-item-Rate").build());

			Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(AppConstants.playStoreUrl));

			startActivity(rateIntent);

			break;

		case 6:
			tracker.send(new HitBuilders.EventBuilder().setCategory("UX")
					.setAction("click").setLabel("Drawer-item-Facebook")
					.build());

			String fbLink = AppPrefs.getFbLink(context);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fbLink));
			startActivity(intent);

			break;

		case 7:

			// Log Out
			tracker.send(new HitBuilders.EventBuilder().setCategory("UX")
					.setAction("click").setLabel("Drawer-item-Logout").build());

			// Logout resets the login and first-time flags, stores a null user and clears the
			// members table, then closes the database before switching screens.
			AppPrefs.setLoggedIn(getApplicationContext(), false);
			AppPrefs.setFirstTime(getApplicationContext(), false);
			AppPrefs.saveUser(getApplicationContext(), null);
			DatabaseHelper db = new DatabaseHelper(getApplicationContext());
			db.clearMembers();
			db.closeDatabase();

			// NEW_TASK is required because the start goes through the application context, which
			// has no task of its own. finish() removes this activity so back cannot return to it.
			Intent intent1 = new Intent(getApplicationContext(),
					MainActivity.class);
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			getApplicationContext().startActivity(intent1);
			finish();

			break;

		default:
			break;
		}

		refreshMenu();
	}

	/**
	 * Empty body; it is called after every drawer action and at the end of onCreate.
	 */
	void refreshMenu() {
	}

	/**
	 * Sends the member's uid, password, push token, app version and AppConstants hash as a GET
	 * request to the initial URL, with HomeDataResponseHandler receiving the reply. Nothing is
	 * sent when offline, and no alert is shown.
	 */
	void registerDevice() {
		NetworkChecker connectivity = new NetworkChecker(context);
		final HomeDataResponseHandler taskListener = new HomeDataResponseHandler(
				this);

		final PushRegistrar deviceInfo = new PushRegistrar(context);

		// Both strings stay empty if the package lookup throws; the version code becomes text by
		// concatenation, e.g. 42 becomes "42".
		String versionCode = "", versionName = "";

		try {
			PackageInfo packageInfo = getPackageManager()
					.getPackageInfo(getPackageName(), 0);
			versionName = packageInfo.versionName;
			versionCode = "" + packageInfo.versionCode;

		} catch (Exception e) {
			e.printStackTrace();
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", "" + loggedInMember.getUid()));
		params.add(new BasicNameValuePair("code", ""
				+ loggedInMember.getPassword()));
		// Device type is always "0" here, the same value MainActivity sends.
		params.add(new BasicNameValuePair("dev_type", "0"));
		params.add(new BasicNameValuePair("dev_token", deviceInfo
				.getRegistrationId()));
		params.add(new BasicNameValuePair("version_code", versionCode));
		params.add(new BasicNameValuePair("version_number", versionName));
		params.add(new BasicNameValuePair("hash", AppConstants
				.computeHash(context)));

		if (connectivity.isConnected()) {
			ApiGetTask task = new ApiGetTask(taskListener, params, context);
			task.execute(AppConstants.initialUrl);
		}
	}

	// shows the fragment, reusing the one on the back stack if present
	private void showFragment(Fragment fragment) {
		// The fragment's class name serves as both back stack entry name and tag.
		// popBackStackImmediate with flag 0 pops the entries above the newest entry with that
		// name, leaving it on top. If that succeeds, or a fragment with that tag is already
		// attached, the passed instance is dropped, so arguments given to it (like a news_id) are
		// not applied.
		String backStateName = fragment.getClass().getName();
		FragmentManager fmanager = getFragmentManager();
		boolean fragmentPopped = fmanager.popBackStackImmediate(backStateName,
				0);

		if (!fragmentPopped && fmanager.findFragmentByTag(backStateName) == null) {
			FragmentTransaction transaction = fmanager.beginTransaction();
			// replace swaps out whatever is in content_frame, including the untagged HomeFragment
			// added in onCreate; addToBackStack lets back undo the swap.
			transaction.replace(R.id.content_frame, fragment, backStateName);
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			transaction.addToBackStack(backStateName);
			transaction.commit();
		}
	}

	@Override
	public void onBackPressed() {

		// Back pops one fragment entry while any remain. The startup HomeFragment has no back
		// stack entry, so back from it closes the activity.
		if (getFragmentManager().getBackStackEntryCount() > 0) {
			getFragmentManager().popBackStack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		com.b.a.z.a(this, AppConstants.SESSION_API_KEY);
		setContentView(R.layout.activity_home);

		// The tracker must exist before any drawer click, since every drawer branch sends an event
		// through it.
		analytics = GoogleAnalytics.getInstance(context);
		tracker = analytics.newTracker(AppConstants.analyticsId);
		tracker.setScreenName("Member Home Screen");

		connectivity = new NetworkChecker(context);

		uiHandler = new Handler();
		slides = AppPrefs.getSlides(context);
		adImage = (ImageView) findViewById(R.id.iv_ads_inner);
		adImage.setOnClickListener(new HomeTagClickListener(this));

		handler = new Handler();
		// Loaded here because registerDevice, called later in this method, reads the member's
		// fields.
		loggedInMember = AppPrefs.getUser(context);

		// Drawer view
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		// Row order defines the positions handled by onDrawerItemSelected; inserting or moving a
		// row shifts every case after it.
		ArrayList<String> list = new ArrayList<String>();
		list.add("Profile");
		list.add("Home");
		list.add("Update Profile");
		list.add("Family Members");
		list.add("Change Password");
		list.add("Rate 5 Star");
		list.add("Facebook");
		list.add("Logout");
		drawerAdapter = new DrawerAdapter(this, context, list);
		drawerList.setAdapter(drawerAdapter);
		// Row 1 is Home, matching the HomeFragment shown below.
		drawerList.setItemChecked(1, true); // select home by default

		// ActionBarDrawerToggle ties together the the proper interactions
		// between the sliding drawer and the action bar app icon
		drawerToggle = new DrawerToggle(this, this, drawerLayout,
				R.drawable.ic_launcher, R.string.app_name, R.string.app_name);
		// The toggle follows drawer open and close events, and onOptionsItemSelected passes menu
		// items to it so the home icon opens the drawer.
		drawerLayout.setDrawerListener(drawerToggle);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

		// set first fragment by default when creating first instance
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_in_left,
				R.anim.slide_out_right);
		transaction.replace(R.id.content_frame, new HomeFragment()).commit();
		currentSection = "home";

		Bundle pushData = getIntent().getExtras();

		if (pushData != null) {

			if (pushData.containsKey("by_notification")) {

				// Notification extras pick a NewsFeedFragment: load_fg "news" gives category
				// "general", any other value gives "upcoming", and news_id is passed on when
				// present.
				if (pushData.getString("load_fg").equals("news")) {

					Fragment fragment = new NewsFeedFragment();

					Bundle args = new Bundle();
					args.putString("category", "general");
					if (pushData.containsKey("news_id")) {
						args.putString("news_id",
								pushData.getString("news_id"));
					}
					fragment.setArguments(args);

					// create initial fragment for activity
					showFragment(fragment);
					currentSection = "news";

				} else {

					Fragment fragment = new NewsFeedFragment();

					Bundle args = new Bundle();
					args.putString("category", "upcoming");
					if (pushData.containsKey("news_id")) {
						args.putString("news_id",
								pushData.getString("news_id"));
					}
					fragment.setArguments(args);

					// create initial fragment for activity
					showFragment(fragment);

					currentSection = "upcoming";
				}
			}
		}

		refreshMenu();

		// TRICK: increase touch area of nav drawer
		try {
			// Reflection reads the drawer's private left ViewDragHelper and multiplies its edge
			// size by 5, widening the strip from which the drawer can be swiped open, e.g. 20 px
			// becomes 100 px. If a field is missing or access fails, the stack trace is printed
			// and the default width stays.
			Field dragger = drawerLayout.getClass().getDeclaredField(
					"mLeftDragger");
			dragger.setAccessible(true);
			ViewDragHelper draggerObj = (ViewDragHelper) dragger
					.get(drawerLayout);

			Field mDragSlop = draggerObj.getClass().getDeclaredField("mEdgeSize");
			mDragSlop.setAccessible(true);
			int dragSlop = mDragSlop.getInt(draggerObj);

			mDragSlop.setInt(draggerObj, dragSlop*5);

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!deviceRegistered) {
			registerDevice();
		}
		// TRICK: Open drawer initially once
		if (AppPrefs.isFirstTime(context) && drawerLayout != null) {

			// The first-time flag is cleared right after opening, so the drawer opens on its own
			// only once.
			drawerLayout.openDrawer(Gravity.START);
			AppPrefs.setFirstTime(context, false);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is matched in onOptionsItemSelected to start SettingsActivity.
		menu.add(0, 1, 0, "Settings");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The soft keyboard is hidden before any menu action, and the settings item is checked
		// before the drawer toggle sees the item.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView()
				.getWindowToken(), 0);

		if (item.getItemId() == 1) {
			startActivity(new Intent(this, SettingsActivity.class));
			return true;
		}
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (uiHandler != null) {
			// Dropping every pending message stops the slideshow runnable while the screen is
			// hidden; onResume posts a fresh one.
			uiHandler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onResume() {

		// Restarts the slideshow 10 ms after the screen resumes.
		uiHandler.postDelayed(new HomeSlideshowRunnable(this), 10);

		if (logoutPending) {
			Intent intent = new Intent(getApplicationContext(),
					MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			getApplicationContext().startActivity(intent);
			finish();
			logoutPending = false;
		}

		// Redraws the drawer rows each time the screen returns.
		drawerAdapter.notifyDataSetChanged();

		if (selectedTab != null && selectedTab.equals("search")) {
			selectedTab = null;
			showFragment(new com.sytano.unagurukul.MemberSearchFragment());
			currentSection = "member_search";
			tracker.send(new HitBuilders.EventBuilder().setCategory("UX")
					.setAction("click").setLabel("Advance Search - inner").build());
		}

		super.onResume();
	}
}
