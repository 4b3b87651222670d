/*
 * Validates the change-password dialog and sends the request. The old password must equal the
 * logged-in member's stored password, and the trimmed new password must be non-empty and match the
 * trimmed confirmation. The device must also be online. Only then is an analytics event sent and a
 * WebServiceTask posted to changePasswordUrl, with the reply delivered to
 * activity.passwordChangeCallback.
 */
package com.sytano.unagurukul;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import common.AppConstants;
import common.WebServiceTask;

class PasswordChangeDialogListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;
	private final EditText oldPassword;
	private final EditText newPassword;
	private final EditText confirmPassword;

	PasswordChangeDialogListener(HomeActivity activity, EditText oldPassword,
			EditText newPassword, EditText confirmPassword) {
		this.activity = activity;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
		this.confirmPassword = confirmPassword;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Send password update request to webservice
		String oldPass = oldPassword.getText().toString();
		// With no logged-in member, this also takes the wrong-password branch; the old password is
		// compared exactly as typed, without trimming.
		if (HomeActivity.loggedInMember != null
				&& oldPass.equals(HomeActivity.loggedInMember.getPassword())) {
			// New and confirm are compared after trimming, so ' abc ' and 'abc' match, and the
			// trimmed value is what the request carries.
			if (newPassword.getText().toString().trim().equals(""))
				Toast.makeText(activity.context,
						"Please enter new password", Toast.LENGTH_SHORT)
						.show();
			else if (!newPassword
					.getText()
					.toString()
					.trim()
					.equals(confirmPassword.getText().toString()
							.trim()))
				Toast.makeText(activity.context, "Password mismatch",
						Toast.LENGTH_SHORT).show();
			else {
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				// The request fields are uid, old and new; the uid is turned into text by string
				// concatenation.
				params.add(new BasicNameValuePair("uid",
						"" + HomeActivity.loggedInMember.getUid()));
				params.add(new BasicNameValuePair("old", oldPass));
				params.add(new BasicNameValuePair("new", newPassword.getText()
						.toString().trim()));
				// Checking internet availability
				if (activity.connectivity.isConnected()) {
					// Tracker
					activity.tracker.send(new HitBuilders.EventBuilder().setCategory("UX")
							.setAction("click").setLabel("Change Password").build());
					// Executing webservice
					WebServiceTask doWebService = new WebServiceTask(
							activity.passwordChangeCallback, params, activity.context);
					Log.i("Executing webservice... ", AppConstants.changePasswordUrl);
					doWebService.execute(new String[] { AppConstants.changePasswordUrl });
				} else
					Toast.makeText(activity.context, "Network error",
							Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity.context, "Old Password is wrong.",
					Toast.LENGTH_LONG).show();
		}
	}
}
