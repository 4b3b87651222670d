package com.sytano.unagurukul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.app.model.UserProfile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import lib.AppPrefs;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Member login, password recovery and OTP registration, from the public home's login bar. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

	private ActivityController<MainActivity> main;

	/** The public home, then its login bar opens the login screen. */
	private LoginActivity openLogin() {
		main = Robolectric.buildActivity(MainActivity.class).setup();
		TestSupport.waitFor(() -> AppPrefs.isFirstTimeDataLoaded(main.get()));
		main.get().findViewById(R.id.btnLogin).performClick();
		main.pause().stop();
		return TestSupport.startNext(main.get(), LoginActivity.class);
	}

	private static void submit(LoginActivity login, String id, String password) {
		((EditText) login.findViewById(R.id.txtMemberId)).setText(id);
		((EditText) login.findViewById(R.id.txtPassword)).setText(password);
		login.findViewById(R.id.btnLogin).performClick();
	}

	@Test
	public void rightPairLogsInAndPublicHomeOpensMemberHome() {
		LoginActivity login = openLogin();
		submit(login, "1001", "ramesh123");
		TestSupport.waitFor(login::isFinishing);

		assertTrue(AppPrefs.isLoggedIn(login));
		assertEquals("Ramesh", AppPrefs.getUser(login).getFname());
		assertEquals(2, AppPrefs.getFamily(login).size());
		main.restart().resume();
		TestSupport.startNext(main.get(), HomeActivity.class);
		assertTrue(main.get().isFinishing());
	}

	@Test
	public void wrongPairEmptyFieldAndPendingMember() {
		LoginActivity login = openLogin();
		submit(login, "1001", "wrong");
		TestSupport.waitFor(() -> TestSupport.alertDetail() != null);
		assertEquals("Invalid Member ID or password.", TestSupport.alertDetail());
		assertFalse(login.isFinishing());
		assertNull(AppPrefs.getUser(login));

		login.connectivityTask = null;
		submit(login, "", "ramesh123");
		assertEquals("Please enter Member ID", ((EditText) login.findViewById(R.id.txtMemberId)).getError());
		assertNull("nothing sent", login.connectivityTask);

		// a pending member is let in by the server, then told and logged out by the public home
		submit(login, "1007", "dinesh123");
		TestSupport.waitFor(login::isFinishing);
		main.restart().resume();
		assertEquals("Account verification is pending.", ShadowToast.getTextOfLatestToast());
		assertFalse(AppPrefs.isLoggedIn(login));
		assertNull(AppPrefs.getUser(login));
		assertNull(shadowOf(main.get()).getNextStartedActivity());
	}

	@Test
	public void passwordRecoveryByPhone() throws IOException {
		LoginActivity login = openLogin();
		String[][] cases = { { "", null }, { "9000000999", "No member is registered with this mobile number." },
				{ "9876543212", "Your password has been sent to 9876543212." } };
		for (String[] c : cases) {
			login.findViewById(R.id.btnForgot).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) shadowOf(dialog).getView()).setText(c[0]);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			if (c[1] == null) {
				shadowOf(Looper.getMainLooper()).idle();
				assertEquals("Please enter phone number.", ShadowToast.getTextOfLatestToast());
			} else {
				TestSupport.waitFor(() -> c[1].equals(TestSupport.alertDetail()));
			}
		}
		assertTrue(lastSms("9876543212").contains("is mahesh123"));
	}

	/** The last "SMS" the server's gateway stand-in sent to this phone (its sms.log, the phone's inbox). */
	private static String lastSms(String phone) throws IOException {
		String last = null;
		for (String line : Files.readAllLines(Paths.get("target/server-data/sms.log"))) {
			last = line.startsWith("SMS to " + phone + ":") ? line : last;
		}
		return last;
	}

	private static void select(RegisterActivity1 reg, int spinnerId, String label) {
		Spinner spinner = (Spinner) reg.findViewById(spinnerId);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString().equals(label)) {
				spinner.setSelection(i);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Fills the register form as a user would; the birth date through the date picker. */
	private static void fillForm(RegisterActivity1 reg, String mobile) {
		((EditText) reg.findViewById(R.id.txtLname)).setText("Mehta");
		((EditText) reg.findViewById(R.id.txtFname)).setText("Anil");
		((EditText) reg.findViewById(R.id.txtFathername)).setText("Ramanlal");
		((EditText) reg.findViewById(R.id.txtMobilePhone1)).setText(mobile);
		reg.findViewById(R.id.btnDOB).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(1990, 4, 12);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		select(reg, R.id.spinner1, "Married");
		select(reg, R.id.txtBloodGroup, "B+");
	}

	@Test
	public void registerFormChecksAndServerRefusal() {
		ActivityController<RegisterActivity1> screen = Robolectric.buildActivity(RegisterActivity1.class).setup();
		RegisterActivity1 reg = screen.get();
		reg.findViewById(R.id.btnSaveProfile).performClick();
		for (String toast : new String[] { "Please Enter Surname", "Please Select BirthDate", "Please Select Marital Status",
				"Enter all valid fields" }) {
			assertTrue(toast, ShadowToast.showedToast(toast));
		}
		assertEquals("Please enter First Name", ((EditText) reg.findViewById(R.id.txtFname)).getError());
		assertEquals("Please enter Father Name", ((EditText) reg.findViewById(R.id.txtFathername)).getError());
		assertEquals("Invalid Mobile Number", ((EditText) reg.findViewById(R.id.txtMobilePhone1)).getError());

		fillForm(reg, "900000001");
		assertEquals("12-5-1990", ((Button) reg.findViewById(R.id.btnDOB)).getText().toString());
		reg.findViewById(R.id.btnSaveProfile).performClick();
		assertEquals("Invalid Mobile Number", ((EditText) reg.findViewById(R.id.txtMobilePhone1)).getError());
		assertFalse("no confirm dialog", ShadowAlertDialog.getLatestAlertDialog() instanceof android.support.v7.app.AlertDialog);

		// a mobile number already registered: the server's error, and no OTP dialog
		((EditText) reg.findViewById(R.id.txtMobilePhone1)).setText("9876543210");
		reg.findViewById(R.id.btnSaveProfile).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> "This mobile number is already registered.".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(reg.dialog);

		// once the screen is gone, the credentials broadcast no longer reaches it
		screen.pause().stop().destroy();
		LocalBroadcastManager.getInstance(reg).sendBroadcast(
				new Intent("BROADCAST_msg").putExtra("userid", "1001").putExtra("password", "ramesh123"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void registerWithPhotoThenOtpLogsInToMemberHome() throws Exception {
		LoginActivity login = openLogin();
		login.findViewById(R.id.btnRegister).performClick();
		RegisterActivity1 reg = TestSupport.startNext(login, RegisterActivity1.class);

		// the photo: the gallery's pick, then the crop's bitmap
		reg.findViewById(R.id.imgProfile).performClick();
		Intent pick = shadowOf(reg).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File file = File.createTempFile("pick", ".png");
		shadowOf(reg).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		Intent crop = shadowOf(reg).getNextStartedActivity();
		assertEquals(Uri.fromFile(file), crop.getData());
		Bitmap cropped = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
		shadowOf(reg).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

		fillForm(reg, "9000000001");
		reg.findViewById(R.id.btnSaveProfile).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		while (reg.imageTask == null) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals("spinner shown while registering", View.VISIBLE, reg.loadImage.getVisibility());
		TestSupport.waitFor(() -> reg.dialog != null && reg.dialog.isShowing());
		String otp = lastSms("9000000001").replaceAll(".* is (\\d+).*", "$1");

		// the resend button waits out its 60 s countdown, then re-issues the OTP
		Button resend = (Button) reg.dialog.findViewById(R.id.iv_resend);
		assertFalse(resend.isEnabled());
		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		assertTrue("seconds left", resend.getText().toString().matches("29|30"));
		ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
		assertTrue(resend.isEnabled());
		resend.performClick();
		TestSupport.waitFor(() -> {
			try {
				return lastSms("9000000001").contains("password for Reg. No.");
			} catch (IOException e) {
				throw new AssertionError(e);
			}
		});
		assertTrue(lastSms("9000000001").endsWith(" is " + otp));

		((EditText) reg.dialog.findViewById(R.id.et_otp)).setText(otp);
		reg.dialog.findViewById(R.id.btn_submit).performClick();
		TestSupport.waitFor(reg::isFinishing);
		assertEquals(HomeActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
		UserProfile user = AppPrefs.getUser(reg);
		assertEquals("Mehta", user.getLname());
		assertEquals(1, (int) user.getStatus());
		assertEquals("B+", user.getBloodGroup());
		assertEquals(2, (int) user.getMaritalStatus());
		assertTrue(user.getProfilePic(), user.getProfilePic().contains("/uploads/"));
		String stored = PreferenceManager.getDefaultSharedPreferences(reg).getString("obj_user", "{}");
		assertEquals("the device's push token", AppPrefs.getDeviceToken(reg), new JSONObject(stored).getString("devToken"));
	}
}
