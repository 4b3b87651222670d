/*
 * Opens the change-password dialog from settings. It logs a Settings-Password event and stacks
 * three masked fields (old, new, confirm) in a vertical LinearLayout. Save goes to
 * PasswordSaveClickListener, which gets those fields, and Cancel to PasswordCancelClickListener.
 */
package com.sytano.unagurukul;

import android.app.AlertDialog;
import android.preference.Preference;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.HitBuilders;

class SettingsPasswordClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity activity;

	SettingsPasswordClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference arg0) {

		activity.trackerScreen.send(new HitBuilders.EventBuilder()
				.setCategory("UX")
				.setAction("click")
				.setLabel("Settings-Password")
				.build());

		AlertDialog.Builder passwordDialog = new AlertDialog.Builder(activity.context);
		passwordDialog.setTitle("Change Password");
		final EditText txtOld = new EditText(activity.context);
		txtOld.setHint("Old Password");
		// TYPE_CLASS_TEXT combined with the password variation is what masks the input.
		txtOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		final EditText txtPassword = new EditText(activity.context);
		txtPassword.setHint("New Password");
		txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		final EditText txtRePassword = new EditText(activity.context);
		txtRePassword.setHint("Confirm Password");
		txtRePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		final LinearLayout pwLayout = new LinearLayout(activity.context);
		pwLayout.setOrientation(LinearLayout.VERTICAL);

		pwLayout.addView(txtOld);
		pwLayout.addView(txtPassword);
		pwLayout.addView(txtRePassword);

		passwordDialog.setView(pwLayout);

		// Set before the dialog shows, so the callback is already in place when Save starts its
		// WebServiceTask.
		activity.responseCallback = new SettingsPasswordResponseHandler(this);
		passwordDialog.setPositiveButton("Save", new PasswordSaveClickListener(this, txtOld, txtPassword, txtRePassword));
		passwordDialog.setNegativeButton("Cancel", new PasswordCancelClickListener(this));

		passwordDialog.show();
		return true;
	}
}
