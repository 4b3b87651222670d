/*
 * Robolectric tests cover advanced member search: the guest MemberSearchActivity reached from
 * login, and MemberSearchFragment shown in HomeActivity for a logged-in member. Every search
 * follows the same steps: clear the page label, click, check the loading indicator is shown, then
 * wait until the reply writes the label again. sentNames reads the params a WebServiceTask posted
 * through reflection, so tests can check which filters were sent. Downloads press the dialog's
 * positive button and read the opened PDF back as text.
 */
package com.sytano.unagurukul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.app.model.UserProfile;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import common.WebServiceTask;
import lib.AppPrefs;

/** Advanced search jobs, guest and member, and the list report download. */
@RunWith(RobolectricTestRunner.class)
public class MemberSearchJobsTest {

	@Test
	public void guestSearchFromLoginFiltersArrangesAndDownloadsReport() throws Exception {
		// Guest search is reached through the login screen's guest button, as a user without an
		// account would reach it.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.btnGuest).performClick();
		MemberSearchActivity guest = TestSupport.startNext(login, MemberSearchActivity.class);

		// "patel" matches only 1001, so the label reads 1/1 and the next button stays invisible.
		guest.nameField.setText("patel");
		search(guest, guest.searchButton);
		assertEquals(List.of("1001"), regNos(guest.members));
		assertEquals("1/1", guest.pageInfo.getText().toString());
		assertEquals(View.INVISIBLE, guest.nextButton.getVisibility());
		List<String> sent = sentNames(guest.searchTask);
		// Filters left at their placeholder choice must be left out of the posted params
		// altogether.
		for (String filter : new String[] { "account_type", "study_gurukul", "office_landmark", "res_landmark",
				"native_city", "blood_group", "gender", "marital_status" }) {
			assertTrue(filter + " placeholder sent", !sent.contains(filter));
		}

		// An empty name returns every approved member, with 1001 first in the default order.
		guest.nameField.setText("");
		search(guest, guest.searchButton);
		assertEquals("1001", regNos(guest.members).get(0));
		// arrange_by shows the order choices; item 1 is "Surname wise", which reruns the search
		// and puts 1006 first.
		shadowOf(guest).clickMenuItem(R.id.arrange_by);
		assertEquals(View.VISIBLE, guest.resultByLayout.getVisibility());
		search(guest, () -> guest.resultByList.performItemClick(null, 1, 1));
		assertEquals("Surname wise", guest.orderBy);
		assertEquals("1006", regNos(guest.members).get(0));

		shadowOf(guest).clickMenuItem(R.id.download);
		((Spinner) guest.downloadDialog.findViewById(R.id.spinnerDownloadResult)).setSelection(1);
		String text = download(guest);
		assertTrue(text.startsWith("Members List (lname)"));
		assertTrue(text.indexOf("Desai Mahesh") < text.indexOf("Patel Ramesh"));
		assertTrue(text.indexOf("Patel Ramesh") < text.indexOf("Shah Suresh"));
	}

	@Test
	public void guestPagingMovesByPagesAndANewSearchRestartsAtTheFirst() throws Exception {
		MemberSearchActivity guest = Robolectric.buildActivity(MemberSearchActivity.class).setup().get();
		guest.pageSize = 1; // the seed has fewer approved members than a page of 10
		search(guest, guest.searchButton);
		// With one member per page, the label counts members as pages, so it reads 1/total.
		int total = guest.totalCount;
		assertEquals("1/" + total, guest.pageInfo.getText().toString());
		assertEquals(View.INVISIBLE, guest.prevButton.getVisibility());
		// Two next clicks reach page 3, which holds 1006; prev then returns to page 2, which holds
		// 1004.
		search(guest, guest.nextButton);
		search(guest, guest.nextButton);
		assertEquals(List.of("1006"), regNos(guest.members));
		assertEquals("3/" + total, guest.pageInfo.getText().toString());
		assertEquals(View.VISIBLE, guest.prevButton.getVisibility());
		search(guest, guest.prevButton);
		assertEquals(List.of("1004"), regNos(guest.members));
		search(guest, guest.nextButton);
		// Moved forward to page 3 again, a new search still restarts at page 1 with 1001.
		search(guest, guest.searchButton);
		assertEquals(List.of("1001"), regNos(guest.members));
		assertEquals("1/" + total, guest.pageInfo.getText().toString());

		guest.pageSize = 10;
		guest.maritalStatusSpinner.setSelection(3);
		search(guest, guest.searchButton);
		assertTrue(regNos(guest.members).containsAll(List.of("1001", "1004")));
		List<String> sent = sentNames(guest.searchTask);
		// The chosen marital status must be posted once: its first and last positions in the
		// params match.
		assertEquals(sent.indexOf("marital_status"), sent.lastIndexOf("marital_status"));

		ConnectivityManager cm = (ConnectivityManager) guest.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the search button shows the network error alert instead of
		// searching.
		shadowOf(cm).setActiveNetworkInfo(null);
		guest.searchButton.performClick();
		assertEquals(guest.getString(R.string.errorNetwork), TestSupport.alertDetail());
	}

	@Test
	public void memberSearchFromListMenuOpensInHomeWithScopesOnce() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// Member 1001 is saved as the logged-in user so HomeActivity opens with member features.
		AppPrefs.saveUser(ctx, new UserProfile(new JSONObject().put("uid", 1).put("reg_no", "1001")
				.put("password", "ramesh123").put("status", 1).put("fname", "Ramesh").put("lname", "Patel")));
		AppPrefs.setLoggedIn(ctx, true);
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = controller.get();
		home.findViewById(R.id.btnMembers).performClick();
		MemberListActivity list = TestSupport.startNext(home, MemberListActivity.class);
		shadowOf(list).clickMenuItem(R.id.advance_search);
		// advance_search finishes the list; the search appears in HomeActivity only after home is
		// paused and resumed and the looper idles.
		assertTrue(list.isFinishing());
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		MemberSearchFragment search = (MemberSearchFragment) home.getFragmentManager().findFragmentById(R.id.content_frame);

		search.nameEdit.setText("patel");
		// The radioSTAll scope searches all members; radioSTFamily keeps 1002 and 1003 and drops
		// exactly one member from the All result.
		search.searchTypeGroup.check(R.id.radioSTAll);
		memberSearch(search);
		int found = search.members.size();
		assertTrue(regNos(search.members).containsAll(List.of("1001", "1002", "1003")));
		// All results fit one page, so the label reads found/found.
		assertEquals(found + "/" + found, search.pagingText.getText().toString());
		assertTrue(!sentNames(search.searchTask).contains("marital_status"));
		search.searchTypeGroup.check(R.id.radioSTFamily);
		memberSearch(search);
		assertTrue(regNos(search.members).containsAll(List.of("1002", "1003")));
		assertEquals(found - 1, search.members.size());

		shadowOf(home).clickMenuItem(R.id.download);
		((Spinner) search.downloadDialog.findViewById(R.id.spinnerDownload)).setSelection(1);
		String text = download(home);
		assertTrue(text.startsWith("Members Profile (reg_no)"));
		assertTrue(text.contains("1001  Patel Ramesh Kantilal"));

		// another section, then back from another screen: the search does not come back
		home.drawerList.performItemClick(null, 1, 1);
		// Idling the main looper for a second lets the drawer's section change finish before home
		// is resumed again.
		org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		// After another resume home stays on HomeFragment, so the pending search opens only once.
		assertTrue(home.getFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
		assertEquals("home", home.currentSection);
	}

	@Test
	public void callWithNoPhoneAppShowsAToastOnGuestAndMemberSearchRows() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MemberSearchActivity guest = Robolectric.buildActivity(MemberSearchActivity.class).setup().get();
		search(guest, guest.searchButton);
		// memberAdapter is static, so the row is built from the class field rather than from the
		// activity.
		MemberSearchActivity.memberAdapter.getView(0, null, guest.resultList).findViewById(R.id.btnCall).performClick();
		assertEquals("Calling not available", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		AppPrefs.saveUser(guest, new UserProfile(new JSONObject().put("uid", 1).put("reg_no", "1001")));
		AppPrefs.setLoggedIn(guest, true);
		// Setting selectedTab to "search" makes HomeActivity open MemberSearchFragment during
		// setup.
		HomeActivity.selectedTab = "search";
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		MemberSearchFragment search = (MemberSearchFragment) home.getFragmentManager().findFragmentById(R.id.content_frame);
		memberSearch(search);
		MemberSearchFragment.memberAdapter.getView(0, null, search.memberList).findViewById(R.id.btnCall).performClick();
		assertEquals("Calling not available", ShadowToast.getTextOfLatestToast());
	}

	private static void memberSearch(MemberSearchFragment search) {
		search.pagingText.setText("");
		search.searchButton.performClick();
		// The loading image is checked right after the click, before the reply arrives and writes
		// the label.
		assertEquals(View.VISIBLE, search.loadingImage.getVisibility());
		TestSupport.waitFor(() -> search.pagingText.getText().length() > 0);
	}

	private static void search(MemberSearchActivity guest, Runnable click) {
		// Clearing pageInfo first means the wait ends only on the label this search writes, not
		// one left by an earlier page.
		guest.pageInfo.setText("");
		click.run();
		assertEquals(View.VISIBLE, guest.loadingIcon.getVisibility());
		TestSupport.waitFor(() -> guest.pageInfo.getText().length() > 0);
	}

	private static void search(MemberSearchActivity guest, View button) {
		search(guest, button::performClick);
	}

	private static String download(android.app.Activity activity) throws Exception {
		// The latest dialog is the download dialog that the menu click just opened.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		try (InputStream in = new URL(view.getDataString()).openStream()) {
			return new PDFTextStripper().getText(Loader.loadPDF(in.readAllBytes()));
		}
	}

	private static List<String> regNos(List<?> members) {
		List<String> out = new ArrayList<String>();
		for (Object m : members) {
			// Search results are UserProfile objects, so registration numbers come from getRegNo.
			out.add(((UserProfile) m).getRegNo());
		}
		return out;
	}

	/** The names of the params the search posted (the task keeps them in a private field). */
	private static List<String> sentNames(WebServiceTask task) throws Exception {
		// getDeclaredField finds only a field declared on WebServiceTask itself, and setAccessible
		// is needed because params is private.
		Field field = WebServiceTask.class.getDeclaredField("params");
		field.setAccessible(true);
		List<String> names = new ArrayList<String>();
		for (Object pair : (List<?>) field.get(task)) {
			names.add(((NameValuePair) pair).getName());
		}
		return names;
	}
}
