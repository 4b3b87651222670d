/*
 * Gives the Robolectric tests steps the framework would otherwise take for them. It pumps the main
 * looper so that replies from background work get delivered, and it launches the activity a screen
 * asked for from its recorded intent. It also reads back what a screen or the latest dialog shows.
 * Every method is static and keeps no state. waitFor and startNext report failure through JUnit's
 * fail, so a test stops there with a message.
 */
package com.sytano.unagurukul;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the app's tests: waiting for the background tasks and reading screens. */
final class TestSupport {
	private TestSupport() {
	}

	/** Runs the main looper until the condition holds (the server's replies arrive on it). */
	static void waitFor(BooleanSupplier condition) {
		// The deadline is 15 s of wall time. Each round runs the due main-looper tasks, then tests
		// the condition, then sleeps 20 ms so that background threads can post their replies. A
		// condition that already holds still costs one idle pass.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupted sleep ends the test as a failure rather than being ignored.
				throw new AssertionError(e);
			}
		}
		fail("condition not met in time");
	}

	/** Starts the activity that the given one asked for, as the system would. */
	static <T extends Activity> T startNext(Activity from, Class<T> type) {
		// getNextStartedActivity takes the intent off the shadow's queue, so a second call sees
		// the next started activity. A null intent, or one for another class, fails and prints
		// what was found.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
			fail("expected " + type.getSimpleName() + " to be started, got " + next);
		}
		// The activity is built with that same intent so that its extras reach it. setup then runs
		// it through create, start, post-create, resume and visible.
		ActivityController<T> controller = Robolectric.buildActivity(type, next);
		return controller.setup().get();
	}

	/** The visible texts under a view, in order. */
	static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		// A view that is not VISIBLE, whether INVISIBLE or GONE, is skipped together with all its
		// children. A TextView, Button or EditText with empty text adds nothing. Groups are walked
		// depth first, so the texts come out in layout order.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** The detail text of the app's alert dialog (lib.AlertHelper) shown last, or null. */
	static String alertDetail() {
		// Null when no dialog was shown or the last one is no longer showing. A dialog without an
		// alert_tvDetail view also gives null.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			return null;
		}
		TextView detail = (TextView) dialog.findViewById(R.id.alert_tvDetail);
		return detail == null ? null : detail.getText().toString();
	}
}
