/*
 * Checks the app's start: SplashActivity finishes after four seconds of looper time and starts
 * MainActivity, which fills preferences from the get_initial reply. startFromSplash is the shared
 * start path and asserts that the splash is finishing before handing over the started home. The
 * other tests cover closing or backing out of the splash, and an offline first run that ends in
 * the network alert with no slides stored.
 */
package com.sytano.unagurukul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.AppPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start: launcher splash, then the public home filled from get_initial. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	static MainActivity startFromSplash() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Four seconds of looper time pass the splash's delay; by then the splash must be
		// finishing and have started MainActivity.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		return TestSupport.startNext(splash, MainActivity.class);
	}

	@Test
	public void splashLeadsToPublicHomeFilledByServer() throws Exception {
		MainActivity main = startFromSplash();
		// The home is filled once at least one ad slide is stored.
		TestSupport.waitFor(() -> AppPrefs.getSlides(main).size() > 0);

		assertTrue(AppPrefs.isFirstTimeDataLoaded(main));
		assertFalse(AppPrefs.getCities(main).isEmpty());
		assertFalse(AppPrefs.getSurnames(main).isEmpty());
		// A share text still starting with "Download " would be the fallback, not the server's
		// text.
		assertFalse(AppPrefs.getShareText(main).startsWith("Download "));
		assertTrue(AppPrefs.getFbLink(main).startsWith("http"));

		// the banner rotator shows an ad of the server's list
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		List<?> ads = AppPrefs.getSlides(main);
		boolean shown = false;
		for (Object ad : ads) {
			// |= keeps any match, so one slide equal to the banner's tag is enough.
			shown |= ((JSONObject) ad).getString("url").equals(main.adImage.getTag());
		}
		assertTrue("banner shows a server ad", shown);

		for (int id : new int[] { R.id.btnNews, R.id.btnMembers, R.id.btnAboutUs, R.id.btnContactUs,
				R.id.btnGallery, R.id.btnUpcoming, R.id.btnLogin }) {
			View button = main.findViewById(id);
			assertNotNull(button);
			assertEquals(View.VISIBLE, button.getVisibility());
		}
	}

	@Test
	public void closeTapOnSplashOpensOneHome() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// A tap on relClose and the timer running out afterwards must start only one home, so a
		// second started activity must be null.
		splash.findViewById(R.id.relClose).performClick();
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		TestSupport.startNext(splash, MainActivity.class);
		assertNull(shadowOf(splash).getNextStartedActivity());

		// backing out of the splash opens none
		SplashActivity back = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Backing out of the splash means the timer starts nothing once it runs out.
		back.onBackPressed();
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertNull(shadowOf(back).getNextStartedActivity());
	}

	@Test
	public void offlineFirstRunShowsNetworkAlert() {
		Context context = org.robolectric.RuntimeEnvironment.getApplication();
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the first run offline.
		shadowOf(manager).setActiveNetworkInfo(null);

		MainActivity main = startFromSplash();
		// Idling lets MainActivity post its network alert.
		shadowOf(android.os.Looper.getMainLooper()).idle();

		assertEquals(main.getString(R.string.errorNetwork), TestSupport.alertDetail());
		// Offline, no get_initial reply arrives, so no slides are stored.
		assertTrue(AppPrefs.getSlides(main).isEmpty());
	}
}
