/*
 * Launches the app the way the launcher does, following the manifest's launch intent to the
 * activity it names and then to the next activity that one starts. After waiting for the first
 * data load it lets time pass for the ad picture to arrive, prints the screen's texts and the
 * posted notifications, and renders the decor view into a PNG. It has no assertions, so it only
 * fails when a step throws or a wait runs out.
 */
package com.sytano.unagurukul;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): runs the app from the launcher activity that the manifest
 * declares, against the replacement server, and shows what the user sees then: the screen's
 * texts and the notifications the app posted on the console, and a screenshot in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The activity classes come from intents, so they are resolved by name through reflection.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity launcher = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// Four seconds of looper time let the launcher start its next activity, as in StartTest's
		// splash path.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		Intent next = shadowOf(launcher).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		// The screen is printed only after the first data load is stored, then six more seconds
		// let the banner rotator show an ad.
		TestSupport.waitFor(() -> lib.AppPrefs.isFirstTimeDataLoaded(screen));
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		for (int i = 0; i < 20; i++) { // Picasso's threads hand the ad's picture over on the clock, then it fades in
			Thread.sleep(100);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}

		View root = screen.getWindow().getDecorView();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		for (String text : TestSupport.texts(root)) {
			System.out.println("  " + text);
		}
		NotificationManager notifications = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification notification : shadowOf(notifications).getAllNotifications()) {
			System.out.println("Notification: " + shadowOf(notification).getContentTitle() + " - "
					+ shadowOf(notification).getContentText());
		}
		// The decor view is laid out at 480 by 800 before drawing, since a view that was never
		// laid out draws nothing; the NATIVE graphics mode makes the drawing real pixels.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// directory does not exist.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start.png");
	}
}
