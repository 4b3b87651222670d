/*
 * Exercises the member's profile screen and the family list on HomeActivity, reusing
 * MemberHomeJobsTest's login, drawer and shown-fragment helpers. pickPicture plays both system
 * steps of choosing a photo, answering the gallery request with a saved JPEG's path and then the
 * crop request with a bitmap, so the app's result handling runs in its own order. familyReload
 * waits for the family fragment to swap in the server's member list, and okFinishes confirms a
 * manage screen's success alert and checks that the screen is closing. save idles the main looper
 * after each click so validation alerts and toasts are in place for the assertions.
 */
package com.sytano.unagurukul;

import static com.sytano.unagurukul.MemberHomeJobsTest.drawerItem;
import static com.sytano.unagurukul.MemberHomeJobsTest.loginToHome;
import static com.sytano.unagurukul.MemberHomeJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.app.model.UserProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import lib.AppPrefs;
import lib.GalleryUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The member's own profile and picture, and the family list with its add, edit, photo and delete. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFamilyJobsTest {

	/**
	 * Picking a picture as the system does it: the app's GalleryUtil returns the picked file's path, the
	 * crop app returns the cropped bitmap.
	 */
	private static void pickPicture(Activity host) throws Exception {
		// The gallery request must come first; the crop request only follows once its result is
		// handled.
		Intent gallery = shadowOf(host).getNextStartedActivity();
		assertEquals(GalleryUtil.class.getName(), gallery.getComponent().getClassName());
		// A real 40 by 40 JPEG is written to a temporary file so the path handed back points to a
		// readable picture.
		File file = File.createTempFile("picked", ".jpg");
		Bitmap picked = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(file)) {
			picked.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(host).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("picturePath", file.getPath()));
		Intent crop = shadowOf(host).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop request must carry the same file path that the gallery step returned.
		assertEquals(file.getPath(), crop.getData().getPath());
		// The crop result hands the bitmap back under the "data" extra.
		shadowOf(host).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picked));
	}

	private static void setText(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static void save(Activity screen) {
		screen.findViewById(R.id.btnSaveProfile).performClick();
		// Idling runs the posted work, so the field errors, alerts and toasts the save raises are
		// already in place.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void ownProfileSavedAndPictureUploaded() throws Exception {
		HomeActivity home = loginToHome("1006", "mahesh123");
		drawerItem(home, 2);
		// Drawer item 2 shows the profile fragment, filled from the logged-in member's stored
		// record.
		ProfileFragment profile = (ProfileFragment) shown(home);
		assertEquals("Desai", profile.lnameField.getText().toString());
		assertEquals("30-09-1958", profile.dobButton.getText().toString());
		assertEquals("AB+", profile.bloodGroupSpinner.getSelectedItem());
		assertEquals("Widower", profile.maritalSpinner.getSelectedItem());

		// Each pair is a mobile value and the field error it must raise: empty asks for a number,
		// and a five-digit one is invalid; both also toast the general required-fields message.
		String[][] refused = { { "", "Please enter Mobile number" }, { "98765", "Invalid mobile number" } };
		for (String[] c : refused) {
			profile.mobile1Field.setText(c[0]);
			save(home);
			assertEquals(c[1], profile.mobile1Field.getError());
			assertEquals("Please fill required fields", ShadowToast.getTextOfLatestToast());
		}
		profile.mobile1Field.setText("9876543212");
		profile.professionField.setText("Teacher");
		// Clicked without idling, so the loading indicator is seen while the save is still
		// pending.
		home.findViewById(R.id.btnSaveProfile).performClick();
		assertEquals("spinner shown while saving", View.VISIBLE, profile.loadingIndicator.getVisibility());
		// The save has finished once the stored user shows the new profession.
		TestSupport.waitFor(() -> "Teacher".equals(AppPrefs.getUser(home).getProfession()));
		assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
		UserProfile saved = AppPrefs.getUser(home);
		assertEquals("AB+", saved.getBloodGroup());
		// The stored marital status is a number: the spinner's "Widower" comes back as 5.
		assertEquals(5, (int) saved.getMaritalStatus());
		// The stored password is kept after the save.
		assertEquals("mahesh123", saved.getPassword());

		profile.profileImage.performClick();
		pickPicture(home);
		// The upload has finished once the stored picture path points into /uploads/.
		TestSupport.waitFor(() -> AppPrefs.getUser(home).getProfilePic().contains("/uploads/"));
		assertEquals("Profile Picture changed successfully.", ShadowToast.getTextOfLatestToast());
	}

	/** The family list once the server's list (members_get, 500 ms after the fragment resumes) replaced the shown one. */
	private static ListView familyReload(HomeActivity home, int count) {
		ListView list = ((FamilyFragment) shown(home)).membersList;
		// The adapter shown before is kept so that a list with the same count is not taken for the
		// new one.
		Object shownBefore = list.getAdapter();
		// 500 ms of looper time lets the delayed members_get request run; the wait then needs a
		// different adapter holding the expected number of members.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		TestSupport.waitFor(() -> list.getAdapter() != shownBefore && list.getAdapter().getCount() == count);
		return list;
	}

	private static void okFinishes(Activity screen, String message) {
		// Waits for the alert's detail text, then taps the alert's OK button, which must close the
		// manage screen.
		TestSupport.waitFor(() -> message.equals(TestSupport.alertDetail()));
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.alert_btnOk).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void familyAddEditPhotoAndDelete() throws Exception {
		HomeActivity home = loginToHome("1004", "suresh123");
		drawerItem(home, 3);
		// Drawer item 3 shows the family fragment, which starts with one member.
		ListView list = familyReload(home, 1);
		assertEquals("Priya", ((UserProfile) list.getAdapter().getItem(0)).getFname());

		MemberHomeJobsTest.optionsItem(home, R.id.action_newMember);
		FamilyMemberManageActivity add = TestSupport.startNext(home, FamilyMemberManageActivity.class);
		setText(add, R.id.txtFname, "Kiran");
		// Validation runs in order: with only a first name, the surname is asked for first, then
		// the father or husband name.
		save(add);
		assertEquals("Please select surname", TestSupport.alertDetail());
		Spinner surname = (Spinner) add.findViewById(R.id.txtLname);
		// The surname is chosen by looking up its position in the spinner's adapter.
		surname.setSelection(((android.widget.ArrayAdapter<String>) surname.getAdapter()).getPosition("Shah"));
		save(add);
		assertEquals("Please enter Father/Husband name", TestSupport.alertDetail());
		setText(add, R.id.txtMname, "Suresh");
		setText(add, R.id.txtRelationship, "Son");
		save(add);
		okFinishes(add, "Family member added.");

		// Pausing and resuming the home resumes the family fragment, which loads the list again,
		// now with the added member.
		MemberHomeJobsTest.homeController.pause().resume();
		list = familyReload(home, 2);
		assertEquals("Kiran", ((UserProfile) list.getAdapter().getItem(1)).getFname());
		// Clicking row 1 opens the manage screen for that member, with the surname preselected.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		FamilyMemberManageActivity edit = TestSupport.startNext(home, FamilyMemberManageActivity.class);
		assertEquals("Shah", ((Spinner) edit.findViewById(R.id.txtLname)).getSelectedItem());
		edit.findViewById(R.id.imgProfile).performClick();
		pickPicture(edit);
		// The picture is uploaded from the edit screen on its own, before and apart from the save.
		TestSupport.waitFor(() -> "Profile Picture changed successfully.".equals(ShadowToast.getTextOfLatestToast()));
		setText(edit, R.id.txtRelationship, "Elder son");
		save(edit);
		okFinishes(edit, "Family member updated.");

		MemberHomeJobsTest.homeController.pause().resume();
		ListView reloaded = familyReload(home, 2);
		UserProfile kiran = (UserProfile) reloaded.getAdapter().getItem(1);
		assertEquals("Elder son", kiran.getRelationship());
		assertTrue(kiran.getProfilePic().contains("/uploads/"));

		// The long press goes straight to the list's listener; its confirm dialog's positive
		// button deletes the member.
		reloaded.getOnItemLongClickListener().onItemLongClick(reloaded, reloaded.getAdapter().getView(1, null, reloaded), 1, 1);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> "Family member deleted.".equals(ShadowToast.getTextOfLatestToast()));
		// After the delete the reloaded list must be back to one member.
		familyReload(home, 1);
	}
}
