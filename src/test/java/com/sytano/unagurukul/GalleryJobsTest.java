/*
 * Robolectric tests that drive the public and member galleries through their screens as a user
 * would and check what each screen shows and starts. albumsLoaded waits until the album grid holds
 * two albums, and later steps rely on those being rows 0 and 1. The second test first loads the
 * albums while online so they are stored, then relies on that stored data when the network is off
 * and when the server answers with an error.
 */
package com.sytano.unagurukul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Gallery: albums, an album's thumbnails, full-screen images and videos. */
@RunWith(RobolectricTestRunner.class)
public class GalleryJobsTest {

	/**
	 * Advances the main looper half a second so the load can be posted, then waits until the
	 * adapter holds exactly two albums.
	 */
	private static GalleryAllActivity albumsLoaded(GalleryAllActivity gallery) {
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		TestSupport.waitFor(() -> gallery.galleryGrid.getAdapter().getCount() == 2);
		return gallery;
	}

	@Test
	public void albumThumbsOpenImageFullScreenOrVideo() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnGallery).performClick();
		GalleryAllActivity gallery = albumsLoaded(TestSupport.startNext(main, GalleryAllActivity.class));
		// Row 1 must be "Sports Week", so row 0, tapped next, is the album whose description is
		// checked below.
		assertTrue(TestSupport.texts(NewsJobsTest.row(gallery.galleryGrid, 1)).contains("Sports Week"));

		gallery.galleryGrid.performItemClick(NewsJobsTest.row(gallery.galleryGrid, 0), 0, 0);
		GalleryThumbActivity album = TestSupport.startNext(gallery, GalleryThumbActivity.class);
		assertTrue(TestSupport.texts(album.findViewById(R.id.txtDescription))
				.contains("Pictures and video of the annual day."));
		GridView thumbs = (GridView) album.findViewById(R.id.gridGallery);
		// Three thumbnails: the clicks below show that item 1 is a video and item 2 is an image.
		assertEquals(3, thumbs.getAdapter().getCount());

		// item 1 is a video: it opens its URL
		thumbs.performItemClick(NewsJobsTest.row(thumbs, 1), 1, 1);
		Intent video = shadowOf(album).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("https://www.youtube.com/embed/aBcDeFgHiJk", video.getDataString());
		assertEquals("Playing video", ShadowToast.getTextOfLatestToast());

		// item 2 is the second image: the video before it is not counted
		thumbs.performItemClick(NewsJobsTest.row(thumbs, 2), 2, 2);
		// Worked example: positions 0 and 2 are images and 1 is a video, so tapping position 2
		// passes image index 1, and the pager opens on the second of its two pages.
		assertEquals(1, shadowOf(album).peekNextStartedActivity().getIntExtra("position", -1));
		FullScreenViewActivity full = TestSupport.startNext(album, FullScreenViewActivity.class);
		ViewPager pager = (ViewPager) full.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());

		full.findViewById(R.id.btnClose).performClick();
		assertTrue(full.isFinishing());
	}

	@Test
	public void storedAlbumsStayUsableOfflineAndAfterErrorReply() throws Exception {
		// Run once online so the albums are stored before the offline start below.
		albumsLoaded(Robolectric.buildActivity(GalleryAllActivity.class).setup().get());

		// The returned NetworkInfo is handed back to online later to restore the connection.
		NetworkInfo network = NewsJobsTest.offline();
		GalleryAllActivity gallery = Robolectric.buildActivity(GalleryAllActivity.class).setup().get();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("Network error. Couldn't load latest gallery.", ShadowToast.getTextOfLatestToast());
		// While offline, the grid still shows the two stored albums alongside the toast.
		assertEquals(2, gallery.galleryGrid.getAdapter().getCount());

		// an error reply keeps the shown albums tappable
		NewsJobsTest.online(network);
		// The handler is called directly with an error body instead of going through the network.
		new GalleryListResponseHandler(gallery).onResult("{\"error\":\"Gallery unavailable.\"}");
		assertEquals("Gallery unavailable.", ShadowToast.getTextOfLatestToast());
		gallery.galleryGrid.performItemClick(NewsJobsTest.row(gallery.galleryGrid, 1), 1, 1);
		GalleryThumbActivity album = TestSupport.startNext(gallery, GalleryThumbActivity.class);
		// The album screen gets the album as a JSON string in galleryJson, and its gal_name shows
		// which row was tapped.
		assertEquals("Sports Week", new JSONObject(album.galleryJson).getString("gal_name"));

		// so does the member gallery's
		HomeActivity home = MemberHomeJobsTest.loginToHome("1001", "ramesh123");
		home.findViewById(R.id.btnGallery).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GalleryFragment member = (GalleryFragment) MemberHomeJobsTest.shown(home);
		TestSupport.waitFor(() -> member.gridView.getAdapter().getCount() == 2);
		new GalleryLoadResponseHandler(member).onResult("{\"error\":\"Gallery unavailable.\"}");
		member.gridView.performItemClick(NewsJobsTest.row(member.gridView, 1), 1, 1);
		album = TestSupport.startNext(home, GalleryThumbActivity.class);
		assertEquals("Sports Week", new JSONObject(album.galleryJson).getString("gal_name"));
	}
}
