/*
 * Drives the public news list, its detail screen, the upcoming-news push path, the share button
 * and the ad banners through Robolectric activities, against server replies whose contents the
 * assertions spell out. The static helpers are shared: row lays a list out so that a position has
 * a child view, mainLoaded waits until get_initial's ad slides are stored, and offline and online
 * take the active network away and hand it back through the ConnectivityManager shadow. online
 * needs the NetworkInfo that offline returned, because the shadow keeps the null network until it
 * is set again. The tests chain screens with TestSupport.startNext and poll asynchronous replies
 * with TestSupport.waitFor.
 */
package com.sytano.unagurukul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.app.model.NewsItem;

import account.DatabaseHelper;
import lib.AppPrefs;

/** Public news, upcoming news, sharing the app and the ad banners. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

	/** The laid-out child view of a list row. */
	static View row(AbsListView list, int position) {
		// A ListView makes no child views until it is measured and laid out, so getChildAt would
		// return null; a fixed 480 by 4000 pixel frame gives the few rows used here a child view
		// each.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		// Children are indexed from the first visible position, so the adapter position is shifted
		// by it; with nothing scrolled, position 1 is child 1.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static MainActivity mainLoaded() {
		// setup runs create, start and resume in order; the wait ends once the get_initial reply
		// has stored at least one ad slide, which later steps take as proof that the server data
		// arrived.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.waitFor(() -> AppPrefs.getSlides(main).size() > 0);
		return main;
	}

	/** Takes the network away; returns it for {@link #online}. */
	static NetworkInfo offline() {
		// The current network is read before it is cleared, so the caller can give it back to
		// online; a null active network is the app's offline case.
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		shadowOf(manager).setActiveNetworkInfo(null);
		return network;
	}

	static void online(NetworkInfo network) {
		// Puts the saved NetworkInfo back as the active network; passing null keeps the app
		// offline.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
	}

	@Test
	public void newsRowOpensItsDetails() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnNews).performClick();
		NewsActivity news = TestSupport.startNext(main, NewsActivity.class);
		ListView list = (ListView) news.findViewById(R.id.listNews);
		// The list is filled asynchronously, so the test polls until all three server items are in
		// the adapter before reading rows.
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);

		// newest first: id 3, 2, 1
		List<String> texts = TestSupport.texts(row(list, 1));
		// The first text is the row's title; the other texts are checked with contains, which
		// leaves their order in the row open.
		assertEquals("Scholarship results declared", texts.get(0));
		assertTrue(texts.contains("Vadodara: Twelve students receive this year's scholarship. Congratulations to all!"));
		assertTrue(texts.contains("20-01-2025"));
		assertTrue(texts.contains("General news"));
		assertTrue(texts.contains("31"));
		assertTrue(texts.contains("0 comments"));

		// The tap goes to the row's relNews view, which starts the detail screen for that row's
		// item; startNext builds that started activity.
		row(list, 1).findViewById(R.id.relNews).performClick();
		NewsDetailActivity detail = TestSupport.startNext(news, NewsDetailActivity.class);
		assertEquals("Scholarship results declared", detail.titleView.getText().toString());
		assertEquals("20-01-2025", detail.dateView.getText().toString());
		assertTrue(detail.descriptionView.getText().toString().startsWith("Vadodara: Twelve students"));
		assertEquals(View.VISIBLE, detail.image1View.getVisibility());
		assertEquals(View.VISIBLE, detail.image2View.getVisibility());
		// The item passed to the detail screen keeps the server's thumbnail URL, of which only the
		// path ending is fixed.
		assertTrue(detail.newsItem.getThumbnail().endsWith("/img/news-1.png"));

		// a placeholder picture is hidden
		row(list, 0).findViewById(R.id.relNews).performClick();
		detail = TestSupport.startNext(news, NewsDetailActivity.class);
		assertEquals("New members' directory", detail.titleView.getText().toString());
		// Row 0 is the newest item, the one whose picture is a placeholder, so both image views of
		// its detail are GONE rather than VISIBLE.
		assertEquals(View.GONE, detail.image1View.getVisibility());
		assertEquals(View.GONE, detail.image2View.getVisibility());
	}

	@Test
	public void newsInHindiReadsAsTheServerSentIt() {
		// NewsActivity is built directly, without the public home; its list loads on its own.
		NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
		ListView list = (ListView) news.findViewById(R.id.listNews);
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
		// Row 2 holds the oldest item, whose mixed-script title must reach the row exactly as
		// escaped here.
		assertEquals("Library opens for members / \u092a\u0941\u0938\u094d\u0924\u0915\u093e\u0932\u092f \u0916\u0941\u0932\u093e",
				TestSupport.texts(row(list, 2)).get(0));
	}

	@Test
	public void offlineNewsShowsCacheWithToastOrAlertBeforeFirstLoad() {
		// Offline with nothing cached yet: idling the main looper lets the screen post its network
		// alert.
		offline();
		Activity first = Robolectric.buildActivity(NewsActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Before any first load, the offline case is an alert carrying the errorNetwork string.
		assertEquals(first.getString(R.string.errorNetwork), TestSupport.alertDetail());

		NewsItem cached = new NewsItem();
		cached.setNewsId(9);
		cached.setTitle("Cached title");
		cached.setDescription("01-01-2025");
		cached.setAuthor("Kept text");
		cached.setSource("Surat");
		cached.setDate("");
		cached.setCategory("http://x/news-default.png");
		cached.setThumbnail("http://x/news-default.png");
		cached.setLink("General");
		cached.setComments(1);
		cached.setLikes(2);
		cached.setViews(1);
		// One item is stored through DatabaseHelper and the first news load is marked done, so the
		// next NewsActivity takes the cached path.
		new DatabaseHelper(first).insertNews(cached);
		AppPrefs.setFirstTimeNewsLoaded(first, true);

		NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
		// With the first-load flag set, being offline gives a toast instead of the alert, and the
		// list shows the single stored row.
		assertEquals("Network error. Couldn't refresh feed.", ShadowToast.getTextOfLatestToast());
		ListView list = (ListView) news.findViewById(R.id.listNews);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Cached title", TestSupport.texts(row(list, 0)).get(0));
	}

	@Test
	public void upcomingNotificationStoresRowsAndOpensNamedItem() {
		Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		// These extras match what a notification tap delivers: by_notification with open_ac
		// "event" sends MainActivity on to UpcomingActivity, and news_id 5 names the item it opens
		// once its list arrives.
		push.putExtra("by_notification", "1");
		push.putExtra("open_ac", "event");
		push.putExtra("news_id", "5");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
		UpcomingActivity upcoming = TestSupport.startNext(main, UpcomingActivity.class);
		// The poll ends as soon as the upcoming screen has started its next activity, which must
		// be the detail.
		TestSupport.waitFor(() -> shadowOf(upcoming).peekNextStartedActivity() != null);

		NewsDetailActivity detail = TestSupport.startNext(upcoming, NewsDetailActivity.class);
		assertEquals("Blood donation camp", detail.titleView.getText().toString());
		List<String> stored = new ArrayList<String>();
		// getUpcomingNews returns untyped items, hence the cast to read each title.
		for (Object item : new DatabaseHelper(upcoming).getUpcomingNews()) {
			stored.add(((NewsItem) item).getTitle());
		}
		// The expected string fixes both the three stored titles and their order.
		assertEquals("[Alumni cricket match, Blood donation camp, Annual general meeting]", stored.toString());
		ListView list = (ListView) upcoming.findViewById(R.id.listNews);
		assertEquals(3, list.getAdapter().getCount());
		// Row 2's texts include the category label of the upcoming list.
		assertTrue(TestSupport.texts(row(list, 2)).contains("Upcoming news"));
	}

	@Test
	public void memberNewsNotificationOpensItemUnlessLeftBeforeReply() {
		// loginToHome logs a member in and its result serves as the context of the HomeActivity
		// intent; by_notification is a boolean here, and load_fg "news" with news_id 3 asks the
		// home to open that item.
		Intent push = new Intent(MemberHomeJobsTest.loginToHome("1001", "ramesh123"), HomeActivity.class)
				.putExtra("by_notification", true).putExtra("load_fg", "news").putExtra("news_id", "3");
		// back before the first load's reply: the reply is taken in, no detail opens
		HomeActivity left = Robolectric.buildActivity(HomeActivity.class, push).setup().get();
		NewsFeedFragment news = (NewsFeedFragment) MemberHomeJobsTest.shown(left);
		// Going back before the list reply arrives; the main looper is then advanced 500 ms so
		// that pending work runs.
		left.onBackPressed();
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		// The fragment has taken in the reply once selectedNews is set, yet no detail activity may
		// have been started.
		TestSupport.waitFor(() -> news.selectedNews != null);
		assertNull(shadowOf(left).getNextStartedActivity());

		// A fresh HomeActivity built from the same intent stays in front, so its reply opens the
		// detail of item 3.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, push).setup().get();
		TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		assertEquals("New members' directory",
				TestSupport.startNext(home, NewsDetailActivity.class).titleView.getText().toString());
	}

	@Test
	public void shareCarriesServerTextOrAppNameBeforeAny() throws Exception {
		NetworkInfo network = offline();
		// Offline, no get_initial reply has been stored, so the share text is the fallback made
		// from the app name.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// btnUpcoming on the public home starts an ACTION_SEND intent, as the next two assertions
		// show.
		main.findViewById(R.id.btnUpcoming).performClick();
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Download Una Gurukul", share.getStringExtra(Intent.EXTRA_TEXT));

		online(network);
		// With the network back, a new home that waited for get_initial shares the server's text
		// instead.
		main = mainLoaded();
		main.findViewById(R.id.btnUpcoming).performClick();
		share = shadowOf(main).getNextStartedActivity();
		assertEquals("Join our community app: news, events, gallery and the member directory in one place.",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void adBannersOpenTheirUrlOnEachPublicScreen() throws Exception {
		MainActivity main = mainLoaded();
		List<String> urls = new ArrayList<String>();
		// The server's ad URLs, as stored from get_initial, are the only targets a banner may
		// open.
		for (Object ad : AppPrefs.getSlides(main)) {
			urls.add(((JSONObject) ad).getString("url"));
		}
		List<Activity> screens = new ArrayList<Activity>();
		screens.add(main);
		// Each public screen is built on its own, so each runs its own banner rotator.
		for (Class<? extends Activity> type : new Class[] { NewsActivity.class, UpcomingActivity.class,
				GalleryAllActivity.class }) {
			screens.add(Robolectric.buildActivity(type).setup().get());
		}
		// Six seconds of main-looper time lets every rotator show an ad and set its URL as the
		// banner's tag.
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		for (Activity screen : screens) {
			View banner = screen.findViewById(R.id.iv_ads);
			// A null tag means the rotator has shown no ad yet.
			assertNotNull(screen + " shows an ad", banner.getTag());
			banner.performClick();
			Intent open = shadowOf(screen).getNextStartedActivity();
			assertNotNull(screen + " opens its ad", open);
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			// The tap must open exactly the tagged URL with ACTION_VIEW, and that URL must come
			// from the server's list.
			assertEquals(banner.getTag(), open.getDataString());
			assertTrue(urls.contains(open.getDataString()));
		}
	}
}
