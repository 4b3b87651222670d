/*
 * Robolectric tests drive the member directory end to end: the member list filled by a sync, its
 * search box, the row buttons, the profile screen a row opens, and the offline directory shown in
 * a WebView. Each test builds activities with Robolectric, clicks views, and polls with
 * TestSupport.waitFor until background work has changed the activity. The assertions rely on a
 * shared seed of members whose registration numbers (1001, 1004, 1006) and details are checked
 * directly. Cached state lives in AppPrefs and the UserProfile store, so the cached day or rows a
 * test sets decide what the next activity loads.
 */
package com.sytano.unagurukul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.model.UserProfile;

import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import common.AppConstants;
import lib.AppPrefs;

/** Member list, member profile and offline directory jobs. */
@RunWith(RobolectricTestRunner.class)
public class MemberListJobsTest {

	@Test
	public void memberListSyncsFiltersAsYouTypeAndRowsAct() throws Exception {
		// The list is reached through the main screen's btnMembers button; startNext returns the
		// activity that click launched.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnMembers).performClick();
		MemberListActivity list = TestSupport.startNext(main, MemberListActivity.class);
		// The list fills only after its sync returns, so the test waits for a first row before
		// reading registration numbers.
		TestSupport.waitFor(() -> list.members.size() > 0);

		List<String> all = regNos(list);
		assertTrue(all.containsAll(List.of("1001", "1004", "1006")));
		// The assertion message marks 1007 as a pending member, which must not appear among the
		// listed rows.
		assertFalse("pending member listed", all.contains("1007"));
		// Comparing set size with list size catches a row added twice: 3 distinct numbers spread
		// over 4 rows gives 3 against 4 and fails.
		assertEquals("no duplicate rows", new HashSet<String>(all).size(), all.size());
		// After the sync the stored day equals today, which is what lets a later launch load from
		// the cache, as the paging test shows.
		assertEquals(AppConstants.getCurrentDate(), AppPrefs.getToday(list));
		assertNull("team cache untouched", AppPrefs.getTeam(list));

		// searchView builds a fresh RoboMenu so the test can reach the same SearchView the options
		// menu creates.
		android.widget.SearchView search = searchView(list);
		// setQuery with submit false acts like typing, and results are read right away, so the
		// list must filter on each text change; the queries cover a locality, a registration
		// number, a mobile number and a mixed-case surname.
		search.setQuery("alkapuri", false);
		assertTrue(regNos(list).contains("1004") && !regNos(list).contains("1001"));
		search.setQuery("1006", false);
		assertEquals(List.of("1006"), regNos(list));
		search.setQuery("9876543211", false);
		assertEquals(List.of("1004"), regNos(list));
		search.setQuery("pAtEl", false);
		assertEquals(List.of("1001"), regNos(list));

		// A null convertView makes the adapter inflate a new row for position 0, which after the
		// "pAtEl" filter is 1001, so the buttons below act on 9876543210.
		View row = list.memberAdapter.getView(0, null, list.resultList);
		row.findViewById(R.id.btnCall).performClick();
		// getNextStartedActivity removes the recorded intent, so each later click is checked
		// against its own intent.
		Intent call = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:9876543210", call.getDataString());
		row.findViewById(R.id.btnSMS).performClick();
		assertEquals("smsto:9876543210", shadowOf(list).getNextStartedActivity().getDataString());
		row.findViewById(R.id.btnMessage).performClick();
		// The message button starts a chooser-style intent; the chat intent for the WhatsApp
		// package is the one wrapped in EXTRA_INTENT.
		Intent chat = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.whatsapp", chat.getPackage());
		row.findViewById(R.id.btnSave).performClick();
		Intent contact = shadowOf(list).getNextStartedActivity();
		assertEquals("Patel Ramesh Kantilal", contact.getStringExtra(android.provider.ContactsContract.Intents.Insert.NAME));

		// Tapping the row body opens the profile, which reloads the member; waitReloaded blocks
		// until that reload has replaced the passed object.
		row.findViewById(R.id.relMember).performClick();
		ViewMemberProfile profile = TestSupport.startNext(list, ViewMemberProfile.class);
		waitReloaded(profile);
		assertEquals("Surat", profile.member.getMaternalPlace());
	}

	@Test
	public void callWithNoPhoneAppShowsAToastOnRowAndProfile() throws Exception {
		// checkActivities(true) makes starting an intent that no activity resolves fail, which is
		// the path that shows the "Calling not available" toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MemberListActivity list = Robolectric.buildActivity(MemberListActivity.class).setup().get();
		TestSupport.waitFor(() -> list.members.size() > 0);
		list.memberAdapter.getView(0, null, list.resultList).findViewById(R.id.btnCall).performClick();
		assertEquals("Calling not available", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

		// The profile gets a member with only uid and mobile1, which is enough for its call
		// button.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewMemberProfile.class)
				.putExtra("member", new UserProfile(new JSONObject().put("uid", 1).put("mobile1", "9876543210")));
		ViewMemberProfile profile = Robolectric.buildActivity(ViewMemberProfile.class, intent).setup().get();
		// Resetting the toast record makes the next assertion read the profile's toast, not the
		// one the list row left.
		org.robolectric.shadows.ShadowToast.reset();
		profile.callButton.performClick();
		assertEquals("Calling not available", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cachedListPagesBy21AndDailySyncReplacesIt() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// 30 cached rows: the first screen shows 21, Load more adds the other 9 (21 + 9 = 30) and
		// then hides itself.
		JSONArray rows = new JSONArray();
		for (int i = 0; i < 30; i++) {
			rows.put(row(2000 + i, "cached member " + i));
		}
		AppPrefs.setMainMembers(ctx, new JSONObject().put("members", rows).toString());
		// Marking the cache as written today makes the list load from AppPrefs without syncing, so
		// the counts below hold at once.
		AppPrefs.setToday(ctx, AppConstants.getCurrentDate());

		MemberListActivity list = Robolectric.buildActivity(MemberListActivity.class).setup().get();
		assertEquals(21, list.members.size());
		assertEquals(View.VISIBLE, list.loadMoreButton.getVisibility());
		list.loadMoreButton.performClick();
		assertEquals(30, list.members.size());
		assertEquals(30, new HashSet<String>(regNos(list)).size());
		assertEquals(View.GONE, list.loadMoreButton.getVisibility());
		// "member 2" matches "cached member 2" and "cached member 20" to "29", 1 + 10 = 11 rows,
		// so the filter searches all 30 rows, not only the shown page.
		searchView(list).setQuery("member 2", false);
		assertEquals(11, list.members.size());

		// a day later the list syncs over its cache (ApiGetTask), which the reply replaces
		AppPrefs.setToday(ctx, "01-Jan-2000");
		// An old stored day makes this launch sync; the stored day turning back to today signals
		// that the reply has been saved.
		MemberListActivity next = Robolectric.buildActivity(MemberListActivity.class).setup().get();
		TestSupport.waitFor(() -> AppPrefs.getToday(ctx).equals(AppConstants.getCurrentDate()));
		List<String> synced = regNos(next);
		assertTrue(synced.containsAll(List.of("1001", "1004", "1006")));
		// Row 2000 is gone, so the reply replaced the cache instead of merging with it.
		assertFalse(synced.contains("2000"));
		assertEquals(new HashSet<String>(synced).size(), synced.size());
		// members matching allMembers in size with the button hidden means the whole synced list
		// fits in the first page.
		assertEquals(synced.size(), next.allMembers.size());
		assertEquals(View.GONE, next.loadMoreButton.getVisibility());
	}

	@Test
	public void profileShowsTabsFamilyPhotoAndPdf() throws Exception {
		// logIn saves member 1001 with the logged-in flag in AppPrefs before the list opens.
		logIn();
		MemberListActivity list = Robolectric.buildActivity(MemberListActivity.class).setup().get();
		TestSupport.waitFor(() -> list.members.size() > 0);
		// Filtering to "patel" puts 1001 at position 0, so the picture click opens that member's
		// profile.
		searchView(list).setQuery("patel", false);
		list.memberAdapter.getView(0, null, list.resultList).findViewById(R.id.imgMemPic).performClick();
		ViewMemberProfile profile = TestSupport.startNext(list, ViewMemberProfile.class);
		waitReloaded(profile);

		assertEquals("Patel Ramesh Kantilal (Rajkot)", text(profile, R.id.txtPName));
		assertEquals("RN. 1001", text(profile, R.id.txtPUID));
		assertEquals("Mo. 9876543210", text(profile, R.id.txtPMobile));
		// texts gathers the strings shown in the pager's pages, so the address, study and
		// profession tabs are checked by their exact text.
		List<String> tabs = TestSupport.texts(profile.pager);
		assertTrue(tabs.contains("Shanti Kunj\n4 Lake View Society\nManinagar\nAhmedabad\n0797654321\n"));
		assertTrue(tabs.contains("Ahmedabad (1988) "));
		assertTrue(tabs.contains("Chartered Accountant"));

		// The third tab button moves the pager to index 2; its family list fills later through the
		// static ProfileTabFragment.memberAdapter, hence the wait for two entries.
		profile.findViewById(R.id.btnTab3).performClick();
		assertEquals(2, profile.pager.getCurrentItem());
		TestSupport.waitFor(() -> ProfileTabFragment.memberAdapter != null && ProfileTabFragment.memberAdapter.getCount() == 2);
		ListView family = (ListView) profile.pager.findViewById(R.id.listMembers);
		// Position 1 is the second family entry, which opens that relative's profile with the
		// member passed as the "member" extra.
		family.performItemClick(null, 1, 1);
		UserProfile son = (UserProfile) shadowOf(profile).getNextStartedActivity().getSerializableExtra("member");
		assertEquals("Kunal", son.getFname());

		profile.findViewById(R.id.btnCall).performClick();
		assertEquals("tel:9876543210", shadowOf(profile).getNextStartedActivity().getDataString());
		// The photo dialog's neutral button saves the image; the toast reads "Photo saved to "
		// plus a path, which the test cuts out to check the file is not empty.
		profile.findViewById(R.id.imgProfilePic).performClick();
		android.app.AlertDialog photo = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(photo.isShowing());
		photo.getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
		// Idling the main looper lets the save finish and post its toast before it is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		String saved = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
		assertTrue(new java.io.File(saved.substring("Photo saved to ".length())).length() > 0);

		// The download menu item writes a PDF and opens it with ACTION_VIEW; pdfText reads it back
		// to find the member and son lines.
		shadowOf(profile).clickMenuItem(R.id.action_download_profile);
		Intent pdf = shadowOf(profile).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, pdf.getAction());
		String text = pdfText(pdf.getDataString());
		assertTrue(text.contains("Patel Ramesh Kantilal"));
		assertTrue(text.contains("Patel Kunal Ramesh (Son)"));
	}

	@Test
	public void reloadReplacesThePassedMemberAndAgeCountsFromTheBirthday() throws Exception {
		// The passed member has the name Old and an empty mobile; the "reload" extra makes the
		// screen fetch uid 1, so the fetched name and call button replace them.
		UserProfile stale = new UserProfile(new JSONObject().put("uid", 1).put("fname", "Old").put("mobile1", ""));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewMemberProfile.class)
				.putExtra("member", stale).putExtra("reload", "1");
		ViewMemberProfile profile = Robolectric.buildActivity(ViewMemberProfile.class, intent).setup().get();
		waitReloaded(profile);
		assertEquals("Patel Ramesh Kantilal (Rajkot)", text(profile, R.id.txtPName));
		assertEquals(View.VISIBLE, profile.callButton.getVisibility());
		assertEquals(View.GONE, profile.findViewById(R.id.btnTab3).getVisibility());

		// dob is 30 years and 15 days back, so whatever today is the birthday has passed this year
		// and the completed-years age is 30, neither 29 nor 31.
		String dob = LocalDate.now().minusDays(15).minusYears(30).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
		intent = new Intent(RuntimeEnvironment.getApplication(), ViewMemberProfile.class)
				.putExtra("member", new UserProfile(new JSONObject().put("uid", 9).put("dob", dob)));
		ViewMemberProfile young = Robolectric.buildActivity(ViewMemberProfile.class, intent).setup().get();
		assertTrue(TestSupport.texts(young.pager).contains(dob + " (30 years)"));
	}

	@Test
	public void offlineDirectoryFromListMenuStoresMembersAndOpensProfiles() throws Exception {
		MemberListActivity list = Robolectric.buildActivity(MemberListActivity.class).setup().get();
		TestSupport.waitFor(() -> list.members.size() > 0);
		shadowOf(list).clickMenuItem(R.id.offline);
		MemberOfflineActivity offline = TestSupport.startNext(list, MemberOfflineActivity.class);
		// The activity is registered as the WebView's "lib" JavaScript interface, so the test
		// calls the methods the page would call.
		MemberOfflineActivity lib = (MemberOfflineActivity) shadowOf(offline.webView).getJavascriptInterface("lib");
		// awaitSync waits for stored rows to appear and then for the sync task to end.
		awaitSync(() -> lib.getCount() > 0);
		assertEquals(list.allMembers.size(), lib.getCount());
		// The store was empty when the screen opened, so load.html was shown; the next test shows
		// index.html when rows already exist.
		assertEquals("file:///android_asset/load.html", shadowOf(offline.webView).getLastLoadedUrl());

		// getMembers matches the uppercase "PATEL" to one member and returns JSON; an empty query
		// returns every stored row.
		JSONArray patel = new JSONArray(lib.getMembers("PATEL"));
		assertEquals(1, patel.length());
		assertEquals("Ramesh", patel.getJSONObject(0).getString("fname"));
		assertEquals(lib.getCount(), new JSONArray(lib.getMembers("")).length());

		// With a network, viewProfile fetches the member online before starting the profile, so
		// the test waits for the start.
		lib.viewProfile("1");
		TestSupport.waitFor(() -> shadowOf(offline).peekNextStartedActivity() != null);
		UserProfile online = (UserProfile) shadowOf(offline).getNextStartedActivity().getSerializableExtra("member");
		assertEquals("Patel", online.getLname());

		ConnectivityManager cm = (ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, viewProfile("4") starts at once with the stored row for uid 4.
		shadowOf(cm).setActiveNetworkInfo(null);
		lib.viewProfile("4");
		UserProfile stored = (UserProfile) shadowOf(offline).getNextStartedActivity().getSerializableExtra("member");
		assertEquals("Suresh", stored.getFname());
	}

	@Test
	public void offlineSyncUpdatesStoredRowsAndNeedsNetworkWhenEmpty() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network info is kept so it can be restored after the no-network check.
		android.net.NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		MemberOfflineActivity empty = Robolectric.buildActivity(MemberOfflineActivity.class).setup().get();
		// Nothing stored and no network: the screen shows the network error alert and stays on
		// load.html.
		assertEquals(empty.getString(R.string.errorNetwork), TestSupport.alertDetail());
		assertEquals("file:///android_asset/load.html", shadowOf(empty.webView).getLastLoadedUrl());

		shadowOf(cm).setActiveNetworkInfo(network);
		// A stale stored row for uid 1; the sync must update it in place to Surat, Alumini and
		// 1988, leaving exactly one row for that uid.
		UserProfile old = new UserProfile(new JSONObject().put("uid", 1).put("reg_no", "1001").put("fname", "Ramesh")
				.put("maternal_place", "Old").put("account_type", "Member").put("study_year", ""));
		old.save();
		MemberOfflineActivity offline = Robolectric.buildActivity(MemberOfflineActivity.class).setup().get();
		// Because a row already exists, index.html loads at once while the sync refreshes in the
		// background.
		assertEquals("file:///android_asset/index.html", shadowOf(offline.webView).getLastLoadedUrl());
		awaitSync(() -> "Surat".equals(UserProfile.find(UserProfile.class, "UID = ?", "1").get(0).getMaternalPlace()));
		assertTrue(offline.getCount() >= 3);
		List<UserProfile> rows = UserProfile.find(UserProfile.class, "UID = ?", "1");
		assertEquals(1, rows.size());
		assertEquals("Surat", rows.get(0).getMaternalPlace());
		assertEquals("Alumini", rows.get(0).getAccountType());
		assertEquals("1988", rows.get(0).getStudyYear());
	}

	/** Waits until MemberSyncTask has started (the condition) and ended (AsyncTasks run one at a time). */
	private static void awaitSync(java.util.function.BooleanSupplier started) {
		TestSupport.waitFor(started);
		java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
		// A marker task on SERIAL_EXECUTOR runs only after the tasks queued before it, so done
		// turning true means the sync has finished.
		android.os.AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
		TestSupport.waitFor(done::get);
	}

	private static void waitReloaded(ViewMemberProfile profile) {
		// This compares references: the reload sets member to a new object, so a different
		// reference means the fetched member arrived.
		TestSupport.waitFor(() -> profile.member != profile.getIntent().getSerializableExtra("member"));
	}

	private static void logIn() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		AppPrefs.saveUser(ctx, new UserProfile(new JSONObject().put("uid", 1).put("reg_no", "1001")
				.put("password", "ramesh123").put("status", 1).put("fname", "Ramesh").put("lname", "Patel")));
		AppPrefs.setLoggedIn(ctx, true);
	}

	private static JSONObject row(int regNo, String name) throws Exception {
		// Each cached row uses its number as both uid and reg_no and the name as both fname and
		// full_name_str, with the other text fields empty.
		return new JSONObject().put("uid", regNo).put("reg_no", "" + regNo).put("fname", name).put("mname", "")
				.put("lname", "").put("full_name_str", name).put("native_city", "").put("res_landmark", "")
				.put("mobile1", "").put("profile_pic", "x");
	}

	private static android.widget.SearchView searchView(MemberListActivity list) {
		Menu menu = new RoboMenu(list);
		list.onCreateOptionsMenu(menu);
		// The SearchView is the action view of menu_search, created by the activity's own
		// onCreateOptionsMenu.
		return (android.widget.SearchView) menu.findItem(R.id.menu_search).getActionView();
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static List<String> regNos(MemberListActivity list) throws Exception {
		List<String> out = new ArrayList<String>();
		for (Object o : list.members) {
			// On this screen members holds JSONObject rows, so reg_no is read from the JSON.
			out.add(((JSONObject) o).getString("reg_no"));
		}
		return out;
	}

	private static String pdfText(String url) throws Exception {
		// The PDF URL is opened as a stream, loaded with PDFBox and turned into plain text for
		// substring checks.
		try (InputStream in = new URL(url).openStream()) {
			return new PDFTextStripper().getText(Loader.loadPDF(in.readAllBytes()));
		}
	}
}
