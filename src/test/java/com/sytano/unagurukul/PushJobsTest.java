/*
 * Covers push registration and the path from a push broadcast to a posted notification and on to
 * the screen its tap opens. deliver sends a RECEIVE broadcast to the app's package, idles so the
 * receiver starts GcmIntentService, then runs that service on the test thread and returns the
 * first notification that is not get_initial's notice. tap reads back the intent held by a
 * notification's PendingIntent, so a test can build the activity it opens.
 * GooglePlayServicesUtil.result is a static switch for Play Services availability, and
 * servicesBack resets it to 0 after each test so an unavailable value does not carry into the
 * next.
 */
package com.sytano.unagurukul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import com.app.model.NewsItem;
import com.app.model.UserProfile;
import com.google.android.gms.common.GooglePlayServicesUtil;
import common.GcmIntentService;
import lib.AppPrefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Device registration, push message to notification to screen, get_initial's notification. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

	final Application app = RuntimeEnvironment.getApplication();

	@After
	public void servicesBack() {
		GooglePlayServicesUtil.result = 0;
	}

	/** Sends the message as the push service does and runs the service the receiver starts; the notification or null. */
	private Notification deliver(String message, String messageType) {
		// All notifications are cancelled just before the service runs, so apart from a
		// get_initial notice only this message's notification can be found.
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
		push.addCategory(app.getPackageName());
		// Category and package are both the app's own, so only the app's receiver takes the
		// broadcast.
		push.setPackage(app.getPackageName());
		push.putExtra("message", message);
		if (messageType != null) {
			push.putExtra("message_type", messageType);
		}
		app.sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		// The receiver must have started GcmIntentService; its intent is then run by hand.
		assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
		manager.cancelAll();
		Robolectric.buildIntentService(GcmIntentService.class, started).create().handleIntent();
		for (Notification posted : shadowOf(manager).getAllNotifications()) {
			if (!"Annual general meeting".equals(shadowOf(posted).getContentTitle())) { // get_initial replies post the server's notice
				return posted;
			}
		}
		// null when the service posted nothing of its own, as happens for a deleted_messages type.
		return null;
	}

	private static Intent tap(Notification notification) {
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	/**
	 * Builds the JSON payload the service reads; the body is the title plus " body", news_id is a
	 * bare number, and -1 is used below for messages without an item.
	 */
	private static String message(String type, String title, int newsId) {
		return "{\"msg_type\":\"" + type + "\",\"msg_title\":\"" + title + "\",\"msg_body\":\"" + title
				+ " body\",\"news_id\":" + newsId + "}";
	}

	/** The push token inside the member record the app stored from the server's reply. */
	private String storedDevToken() throws Exception {
		// obj_user holds the member JSON; optString gives an empty string when it has no devToken.
		String user = PreferenceManager.getDefaultSharedPreferences(app).getString("obj_user", "{}");
		return new JSONObject(user).optString("devToken");
	}

	private static void login(MainActivity main, String id, String password) {
		main.findViewById(R.id.btnLogin).performClick();
		LoginActivity login = TestSupport.startNext(main, LoginActivity.class);
		((EditText) login.findViewById(R.id.txtMemberId)).setText(id);
		((EditText) login.findViewById(R.id.txtPassword)).setText(password);
		login.findViewById(R.id.btnLogin).performClick();
		// The login is done once the app reports being logged in.
		TestSupport.waitFor(() -> AppPrefs.isLoggedIn(main));
	}

	private static NewsItem waitForDetails(android.app.Activity from) {
		// Waits for the next started activity, requires it to be the detail screen and returns the
		// NewsItem passed to it as newsObj.
		TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent detail = shadowOf(from).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
		return (NewsItem) detail.getSerializableExtra("newsObj");
	}

	@Test
	public void registeredTokenIsSentByLogin() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// MainActivity asks for a push token on start; the wait ends once one is stored, and a
		// real token differs from "NA".
		TestSupport.waitFor(() -> !AppPrefs.getDeviceToken(main).isEmpty());
		String token = AppPrefs.getDeviceToken(main);
		assertNotEquals("NA", token);

		login(main, "1004", "suresh123");
		// Login sends the stored token, and the member record stored from the reply carries it
		// back.
		assertEquals(token, storedDevToken());
	}

	@Test
	public void withoutPlayServicesTokenIsNaUntilHomeRegistersAgain() throws Exception {
		// A non-zero result makes Play Services unavailable, so the app stores "NA" as its token.
		GooglePlayServicesUtil.result = 9;
		ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = start.get();
		assertEquals("NA", AppPrefs.getDeviceToken(main));
		login(main, "1001", "ramesh123");
		assertEquals("NA", storedDevToken());

		// services come back: HomeActivity's registrar treats "NA" as no token
		GooglePlayServicesUtil.result = 0;
		// Pause and resume move MainActivity on to HomeActivity for the logged-in member, and the
		// wait then ends once that home has registered and replaced "NA".
		start.pause().resume();
		HomeActivity home = TestSupport.startNext(main, HomeActivity.class);
		TestSupport.waitFor(() -> home.deviceRegistered && !AppPrefs.getDeviceToken(main).equals("NA"));
		String token = AppPrefs.getDeviceToken(main);

		// the next get_initial carries the new token, which the server records on the member
		HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TestSupport.waitFor(() -> again.deviceRegistered);
		assertEquals(token, storedDevToken());
	}

	@Test
	public void guestPushOpensNewsDetails() {
		Notification notification = deliver(message("News", "Library", 1), null);
		assertEquals("Library", shadowOf(notification).getContentTitle());
		assertEquals("Library body", shadowOf(notification).getContentText());
		assertEquals(0x7f060001, R.raw.notify);
		// The notification sound is the app's raw notify resource, addressed by an
		// android.resource URI.
		assertEquals(Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.notify), notification.sound);

		// As a guest the tap starts MainActivity, which opens NewsActivity, which in turn opens
		// the detail of news 1.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, tap(notification)).setup().get();
		NewsActivity news = TestSupport.startNext(main, NewsActivity.class);
		assertEquals(1, waitForDetails(news).getNewsId().intValue());
	}

	@Test
	public void pushBranchesUrlUpcomingIgnoredAndMember() {
		// When msg_type is itself a URL, the tap opens that URL with ACTION_VIEW.
		Intent view = tap(deliver(message("http://example.org/camp", "Camp", -1), null));
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.org/camp", view.getDataString());

		Notification meeting = deliver(message("Upcoming", "Meeting", -1), null);
		deliver(message("News", "Library", 2), null); // a later message keeps the earlier one's target
		MainActivity main = Robolectric.buildActivity(MainActivity.class, tap(meeting)).setup().get();
		Intent next = shadowOf(main).getNextStartedActivity();
		// The earlier notification's tap still leads to UpcomingActivity, with no news_id because
		// the message sent -1.
		assertEquals(UpcomingActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(next.hasExtra("news_id"));

		// A deleted_messages type posts no notification.
		assertNull(deliver(message("News", "Lost", 2), "deleted_messages"));

		UserProfile member = new UserProfile();
		member.setUid(1);
		member.setPassword("ramesh123");
		member.setStatus(1);
		// Storing a member with status 1 and setting the logged-in flag makes later taps target
		// HomeActivity.
		AppPrefs.saveUser(app, member);
		AppPrefs.setLoggedIn(app, true);

		Intent general = tap(deliver(message("News", "Library", -1), null));
		// For a member, news with -1 opens HomeActivity without news_id, and the home shows the
		// general news feed.
		assertEquals(HomeActivity.class.getName(), general.getComponent().getClassName());
		assertFalse(general.hasExtra("news_id"));
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, general).setup().get();
		Fragment shown = home.getFragmentManager().findFragmentById(R.id.content_frame);
		assertEquals("general", ((NewsFeedFragment) shown).category);

		// Upcoming with id 5 opens the home on the upcoming feed; after a second of looper time
		// the fragment opens detail 5.
		Intent upcomingForMember = tap(deliver(message("Upcoming", "Camp", 5), null));
		HomeActivity home2 = Robolectric.buildActivity(HomeActivity.class, upcomingForMember).setup().get();
		shown = home2.getFragmentManager().findFragmentById(R.id.content_frame);
		assertEquals("upcoming", ((NewsFeedFragment) shown).category);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(5, waitForDetails(home2).getNewsId().intValue());
	}

	@Test
	public void initialReplyNotificationOpensNewsOrUrl() throws Exception {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The get_initial reply posts the server's notice; the wait ends as soon as any
		// notification is posted.
		TestSupport.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Annual general meeting", shadowOf(notification).getContentTitle());
		assertTrue(shadowOf(notification).getContentText().toString().startsWith("All members are invited"));
		// Tapping that notice starts MainActivity, which must go on to NewsActivity.
		MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap(notification)).setup().get();
		TestSupport.startNext(opened, NewsActivity.class);

		manager.cancelAll();
		String page = "\"ads\":[],\"city\":[],\"dist\":[],\"state\":[],\"country\":[],\"landmark\":[],"
				+ "\"surname\":[],\"share\":\"s\",\"fb_link\":\"http://f\",";
		// Feeds a reply straight to MainDataResponseHandler with empty lists and a notification
		// that has a url, skipping the network.
		new MainDataResponseHandler(main).onResult("{\"success\":{" + page
				+ "\"notification\":{\"title\":\"Form\",\"body\":\"Fill it\",\"url\":\"http://example.org/form\"}}}");
		// A notification with a url opens it with ACTION_VIEW when tapped.
		Intent view = tap(shadowOf(manager).getAllNotifications().get(0));
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.org/form", view.getDataString());
	}
}
