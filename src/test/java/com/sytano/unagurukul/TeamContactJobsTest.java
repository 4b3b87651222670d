/*
 * Drives three screens end to end under Robolectric: the team list reached from the main screen's
 * About button, the contact form, and the About page. Each test builds activities, clicks their
 * views and follows the intents they start through TestSupport.startNext. Where a screen loads
 * from the test server, the test waits with TestSupport.waitFor, because the replies only arrive
 * as the main looper runs. The team test also goes offline through NewsJobsTest's helpers and
 * restores the saved network at its end. The contact test reads the server's store file to see
 * what was posted.
 */
package com.sytano.unagurukul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Team by year, the contact form and the About page. */
@RunWith(RobolectricTestRunner.class)
public class TeamContactJobsTest {

	/**
	 * The About button on the main screen opens OurTeamActivity, not AboutUsActivity. The spinner
	 * and the list are read straight from that activity's fields, so those fields must stay
	 * visible to this package.
	 */
	@Test
	public void teamYearListsMembersAndOpensProfile() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnAboutUs).performClick();
		OurTeamActivity team = TestSupport.startNext(main, OurTeamActivity.class);
		Spinner years = team.yearSpinner;
		// The years come from the server on the main looper, so the spinner is empty until waitFor
		// has idled the looper enough times for two entries to appear.
		TestSupport.waitFor(() -> years.getCount() == 2);
		ListView list = team.teamListView;
		assertEquals("2024-2025", years.getSelectedItem());
		assertEquals(3 + 1, list.getCount()); // with the header
		assertTrue(TestSupport.texts(NewsJobsTest.row(list, 2)).contains("Secretary"));

		// Picking the second year reloads the members. Idling the looper for 100 ms lets the
		// selection callback run before the count is read, and that year's two members give 2 + 1
		// rows.
		years.setSelection(1);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(2 + 1, team.teamListView.getCount());
		assertTrue(TestSupport.texts(NewsJobsTest.row(list, 1)).contains("Mobile: 9876543211"));
		assertTrue(TestSupport.texts(NewsJobsTest.row(list, 1)).contains("President"));

		// Clicking position 1 opens that member's profile. The member handed to it has uid 4, and
		// its screen shows the text RN. 1004.
		list.performItemClick(NewsJobsTest.row(list, 1), 1, 0);
		ViewMemberProfile profile = TestSupport.startNext(team, ViewMemberProfile.class);
		assertEquals(4, profile.member.getUid().intValue());
		assertTrue(TestSupport.texts(profile.getWindow().getDecorView()).contains("RN. 1004"));

		// reopened offline: the stored years and members, and a toast
		NetworkInfo network = NewsJobsTest.offline();
		// A fresh OurTeamActivity is built directly rather than through startNext. It cannot reach
		// the server, so it shows the toast and falls back to the two years and three members
		// stored by the load above.
		team = Robolectric.buildActivity(OurTeamActivity.class).setup().get();
		assertEquals("Network error. Couldn't retrive latest data", ShadowToast.getTextOfLatestToast());
		assertEquals(2, team.yearSpinner.getCount());
		assertEquals(3 + 1, team.teamListView.getCount());
		NewsJobsTest.online(network);
	}

	@Test
	public void contactFormChecksFieldsThenPostsFeedback() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// btnContactUs opens ContactUsActivity, whose edits, spinner, button and feedbackTask the
		// test then reads as fields.
		main.findViewById(R.id.btnContactUs).performClick();
		ContactUsActivity contact = TestSupport.startNext(main, ContactUsActivity.class);

		contact.submitButton.performClick();
		assertEquals("Please enter title.", contact.titleEdit.getError().toString());
		contact.titleEdit.setText("Hall booking 7731");
		contact.submitButton.performClick();
		assertEquals("Please enter description.", contact.descriptionEdit.getError().toString());
		// Neither failed check starts a request: feedbackTask stays null while the title or the
		// description is missing. The empty form reports the title error before the description is
		// looked at.
		assertNull(contact.feedbackTask);

		// Index 2 of the query spinner is the type stored as feed_type "Query" in the JSON checked
		// below.
		contact.querySpinner.setSelection(2);
		contact.descriptionEdit.setText("Can members book the hall on Sundays?");
		contact.submitButton.performClick();
		// The title is cleared once the reply is handled, so waiting for an empty title waits for
		// the post to finish. The toast and the empty description are checked after that same
		// step.
		TestSupport.waitFor(() -> contact.titleEdit.getText().length() == 0);
		assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());
		assertEquals("", contact.descriptionEdit.getText().toString());
		// The server's store is read as UTF-8 and all whitespace is removed from it. So the posted
		// title "Hall booking 7731" is matched as "Hallbooking7731". The match also fixes the
		// order of the fields and the platform value "0".
		String store = new String(Files.readAllBytes(Paths.get("target/server-data/store.json")),
				StandardCharsets.UTF_8).replaceAll("\\s", "");
		assertTrue(store.contains("\"uid\":\"\",\"feed_type\":\"Query\",\"platform\":\"0\","
				+ "\"feed_title\":\"Hallbooking7731\",\"feed_description\":\"Canmembersbookthehall"));

		// The developer credit starts a VIEW intent. Only the http prefix of its link is checked,
		// so the address itself can change freely.
		contact.findViewById(R.id.txtDev).performClick();
		Intent dev = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, dev.getAction());
		assertTrue(dev.getDataString().startsWith("http"));
	}

	@Test
	public void aboutPageOpensItsAsset() throws Exception {
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		WebView web = (WebView) about.findViewById(R.id.webAbout);
		// The shadow records the last URL handed to the WebView, which here is the about.html page
		// in the app's assets.
		assertEquals("file:///android_asset/about.html", shadowOf(web).getLastLoadedUrl());
		// read() returns -1 for an empty file, so > 0 means the asset exists, is not empty and its
		// first byte is not zero.
		assertTrue(about.getAssets().open("about.html").read() > 0);
	}
}
