package com.sytano.unagurukul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.model.UserProfile;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import account.DatabaseHelper;
import common.AppConstants;
import lib.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The member home: its refresh, drawer, home menu, change password, settings and logout. */
@RunWith(RobolectricTestRunner.class)
public class MemberHomeJobsTest {

	static ActivityController<HomeActivity> homeController;

	/** Submits a pair on the login screen, opened from the public home. */
	private static LoginActivity login(String id, String password) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnLogin).performClick();
		LoginActivity login = TestSupport.startNext(main, LoginActivity.class);
		((EditText) login.findViewById(R.id.txtMemberId)).setText(id);
		((EditText) login.findViewById(R.id.txtPassword)).setText(password);
		login.findViewById(R.id.btnLogin).performClick();
		return login;
	}

	/** Logs in and opens the member home. */
	static HomeActivity loginToHome(String id, String password) {
		LoginActivity login = login(id, password);
		TestSupport.waitFor(login::isFinishing);
		homeController = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = homeController.get();
		TestSupport.waitFor(() -> home.deviceRegistered);
		return home;
	}

	static void drawerItem(HomeActivity home, int position) {
		ListView list = (ListView) home.findViewById(R.id.left_drawer);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		ShadowLooper.idleMainLooper(HomeActivity.requestCodeNotice, TimeUnit.MILLISECONDS);
	}

	/** Builds the options menu as the system does (activity, then shown fragments) and taps the item. */
	static MenuItem optionsItem(HomeActivity home, int id) {
		Menu menu = new RoboMenu(home);
		home.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		MenuItem item = menu.findItem(id);
		home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
		return item;
	}

	static Fragment shown(HomeActivity home) {
		return home.getFragmentManager().findFragmentById(R.id.content_frame);
	}

	private static void changePassword(String old, String pw, String confirm) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup fields = (ViewGroup) shadowOf(dialog).getView();
		((EditText) fields.getChildAt(0)).setText(old);
		((EditText) fields.getChildAt(1)).setText(pw);
		((EditText) fields.getChildAt(2)).setText(confirm);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void homeRefreshesMemberAndDrawerOpensEachItem() {
		HomeActivity first = loginToHome("1001", "ramesh123");
		UserProfile stale = AppPrefs.getUser(first);
		stale.setProfession("stale copy");
		AppPrefs.saveUser(first, stale);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TestSupport.waitFor(() -> home.deviceRegistered);
		assertFalse("stale copy".equals(AppPrefs.getUser(home).getProfession()));

		// the home menu's button opens the drawer, which lists the items
		home.findViewById(R.id.btnMenu).performClick();
		for (int frame = 0; frame < 100 && !home.drawerLayout.isDrawerOpen(Gravity.START); frame++) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			home.drawerLayout.computeScroll();
		}
		assertTrue(home.drawerLayout.isDrawerOpen(Gravity.START));
		ListView list = (ListView) home.findViewById(R.id.left_drawer);
		assertEquals(8, list.getAdapter().getCount());
		assertEquals("Hi, Ramesh", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtNavItem)).getText());
		Class<?>[] fragments = { ProfileFragment.class, HomeFragment.class, ProfileFragment.class, FamilyFragment.class };
		for (int i = 0; i < fragments.length; i++) {
			drawerItem(home, i);
			assertEquals(fragments[i], shown(home).getClass());
		}
		drawerItem(home, 4);
		assertEquals("Change Password", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		drawerItem(home, 5);
		assertEquals(AppConstants.playStoreUrl, shadowOf(home).getNextStartedActivity().getDataString());
		drawerItem(home, 6);
		assertEquals(AppPrefs.getFbLink(home), shadowOf(home).getNextStartedActivity().getDataString());

		// logout: the stored member and the members table are cleared, the public home shows
		DatabaseHelper db = new DatabaseHelper(home);
		db.getWritableDatabase().execSQL("INSERT INTO tblmembers DEFAULT VALUES");
		db.close();
		drawerItem(home, 7);
		assertTrue(home.isFinishing());
		assertFalse(AppPrefs.isLoggedIn(home));
		assertNull(AppPrefs.getUser(home));
		assertEquals(0, android.database.DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "tblmembers"));
		db.close();
		MainActivity main = TestSupport.startNext(home, MainActivity.class);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.btnLogin).getVisibility());
	}

	@Test
	public void memberTheServerNoLongerKnowsIsLoggedOut() {
		HomeActivity first = loginToHome("1001", "ramesh123");
		UserProfile user = AppPrefs.getUser(first);
		user.setPassword("changed elsewhere");
		AppPrefs.saveUser(first, user);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TestSupport.waitFor(home::isFinishing);
		assertFalse(AppPrefs.isLoggedIn(home));
		assertNull(AppPrefs.getUser(home));
	}

	private static int cachedNews(HomeActivity home, boolean upcoming) {
		DatabaseHelper db = new DatabaseHelper(home);
		int count = (upcoming ? db.getUpcomingNews() : db.getNews()).size();
		db.close();
		return count;
	}

	@Test
	public void homeMenuOpensNewsGalleryTeamContactMembersAndShare() {
		HomeActivity home = loginToHome("1001", "ramesh123");
		home.findViewById(R.id.btnNews).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		NewsFeedFragment news = (NewsFeedFragment) shown(home);
		assertEquals("general", news.category);
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		TestSupport.waitFor(() -> cachedNews(home, false) > 0);
		assertEquals(news.newsItems.size(), cachedNews(home, false));

		home.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(R.id.btnGallery).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GalleryFragment gallery = (GalleryFragment) shown(home);
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		TestSupport.waitFor(() -> gallery.gridView.getAdapter().getCount() > 0);

		home.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(R.id.btnAboutUs).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		TeamListActivity team = (TeamListActivity) shown(home);
		TestSupport.waitFor(() -> team.teamList.getAdapter() != null && team.teamList.getAdapter().getCount() > 1);

		home.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(R.id.btnContactUs).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ContactUsFragment contact = (ContactUsFragment) shown(home);
		contact.titleInput.setText("Hall booking");
		contact.submitButton.performClick();
		assertEquals("Please enter description.", contact.descriptionInput.getError());
		contact.descriptionInput.setText("Is the hall free in May?");
		contact.submitButton.performClick();
		TestSupport.waitFor(() -> contact.titleInput.getText().length() == 0);
		assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());

		home.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(R.id.btnMembers).performClick();
		assertEquals(MemberListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.btnUpcoming).performClick();
		Intent share = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(AppPrefs.getShareText(home), share.getStringExtra(Intent.EXTRA_TEXT));

		// a notification of an upcoming event opens that category, cached in its own table
		Intent upcoming = new Intent(home, HomeActivity.class).putExtra("by_notification", true).putExtra("load_fg", "upcoming");
		HomeActivity byNotice = Robolectric.buildActivity(HomeActivity.class, upcoming).setup().get();
		assertEquals("upcoming", ((NewsFeedFragment) shown(byNotice)).category);
		TestSupport.waitFor(() -> cachedNews(home, true) > 0);
	}

	/** A password change made from another device, straight to the server. */
	private static void changeElsewhere(int uid, String old, String pw) throws IOException {
		HttpURLConnection other = (HttpURLConnection) new URL(AppConstants.changePasswordUrl).openConnection();
		other.setDoOutput(true);
		other.getOutputStream().write(("uid=" + uid + "&old=" + old + "&new=" + pw).getBytes(StandardCharsets.UTF_8));
		assertTrue(new String(other.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains(pw));
	}

	@Test
	public void changePasswordFromDrawerThenBackThroughSettings() throws IOException {
		HomeActivity home = loginToHome("1006", "mahesh123");
		String[][] refused = { { "wrong", "x", "x", "Old Password is wrong." }, { "mahesh123", " ", " ", "Please enter new password" },
				{ "mahesh123", "new1", "new2", "Password mismatch" } };
		for (String[] c : refused) {
			drawerItem(home, 4);
			changePassword(c[0], c[1], c[2]);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		drawerItem(home, 4);
		changePassword("mahesh123", "mahesh456", "mahesh456");
		TestSupport.waitFor(() -> "mahesh456".equals(AppPrefs.getUser(home).getPassword()));
		assertEquals("Password has been changed", ShadowToast.getTextOfLatestToast());

		// the next login needs the new password
		drawerItem(home, 7);
		login("1006", "mahesh123");
		TestSupport.waitFor(() -> "Invalid Member ID or password.".equals(TestSupport.alertDetail()));
		HomeActivity again = loginToHome("1006", "mahesh456");

		// Settings (the home's options menu) changes it back
		drawerItem(again, 2);
		assertEquals("Settings", optionsItem(again, 1).getTitle());
		SettingsActivity settings = TestSupport.startNext(again, SettingsActivity.class);
		clickPreference(settings, "change_password");
		ShadowLog.clear();
		changePassword("mahesh456", "mahesh123", "mahesh123");
		TestSupport.waitFor(settings::isFinishing);
		assertEquals("mahesh123", AppPrefs.getUser(settings).getPassword());
		assertTrue("new password kept out of the log", ShadowLog.getLogs().stream().noneMatch(l -> String.valueOf(l.msg).contains("mahesh123")));

		// changed on another device meanwhile: this one's copy still passes, the server refuses the old password
		int uid = AppPrefs.getUser(settings).getUid();
		changeElsewhere(uid, "mahesh123", "mahesh789");
		drawerItem(again, 4);
		changePassword("mahesh123", "mahesh000", "mahesh000");
		TestSupport.waitFor(() -> "Old password is wrong.".equals(ShadowToast.getTextOfLatestToast()));
		changeElsewhere(uid, "mahesh789", "mahesh123");
	}

	static void clickPreference(SettingsActivity settings, String key) {
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = settings.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (key.equals(((android.preference.Preference) list.getAdapter().getItem(i)).getKey())) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			}
		}
	}

	@Test
	public void settingsRateFacebookAndLogout() {
		HomeActivity home = loginToHome("1004", "suresh123");
		String[][] links = { { "rate", AppConstants.playStoreUrl }, { "fb", AppConstants.facebookUrl } };
		for (String[] link : links) {
			optionsItem(home, 1);
			SettingsActivity settings = TestSupport.startNext(home, SettingsActivity.class);
			clickPreference(settings, link[0]);
			assertEquals(link[1], shadowOf(settings).getNextStartedActivity().getDataString());
			assertTrue(settings.isFinishing());
		}
		optionsItem(home, 1);
		SettingsActivity settings = TestSupport.startNext(home, SettingsActivity.class);
		clickPreference(settings, "logout");
		assertTrue(settings.isFinishing());
		homeController.pause().resume();
		assertTrue(home.isFinishing());
		assertFalse(AppPrefs.isLoggedIn(home));
		assertNull(AppPrefs.getUser(home));
		assertNull(shadowOf(TestSupport.startNext(home, MainActivity.class)).getNextStartedActivity());
	}
}
