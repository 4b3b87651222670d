/*
 * Handles Save in the change-password dialog. It checks the old password against the one held by
 * HomeActivity.loggedInMember. It then checks that the trimmed new password is non-empty and
 * equals the trimmed confirmation, toasting and stopping at the first failure. When all pass and
 * the network is connected, it logs an analytics event and posts uid, old and new to the
 * change-password URL through WebServiceTask, whose reply goes to the responseCallback that
 * SettingsPasswordClickListener set.
 */
package com.sytano.unagurukul;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import common.AppConstants;
import common.WebServiceTask;
import com.google.android.gms.analytics.HitBuilders;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PasswordSaveClickListener implements DialogInterface.OnClickListener {
	final SettingsPasswordClickListener owner;
	private final EditText txtOld;
	private final EditText txtPassword;
	private final EditText txtRePassword;

	PasswordSaveClickListener(SettingsPasswordClickListener owner, EditText txtOld, EditText txtPassword, EditText txtRePassword) {
		this.owner = owner;
		this.txtOld = txtOld;
		this.txtPassword = txtPassword;
		this.txtRePassword = txtRePassword;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		String oldPass = txtOld.getText().toString();
		// The null check runs first so getPassword is never called on a missing member; the old
		// password is compared untrimmed, so an extra trailing space fails.
		if (HomeActivity.loggedInMember == null || !oldPass.equals(HomeActivity.loggedInMember.getPassword())) {
			Toast.makeText(owner.activity.context, "Old Password is wrong.", Toast.LENGTH_LONG).show();
			return;
		}
		if (txtPassword.getText().toString().trim().equals("")) {
			Toast.makeText(owner.activity.context, "Please enter new password", Toast.LENGTH_SHORT).show();
			return;
		}

		if (!txtPassword.getText().toString().trim().equals(txtRePassword.getText().toString().trim())) {
			Toast.makeText(owner.activity.context, "Password mismatch", Toast.LENGTH_SHORT).show();
			return;
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", "" + HomeActivity.loggedInMember.getUid()));
		params.add(new BasicNameValuePair("old", oldPass));
		params.add(new BasicNameValuePair("new", txtPassword.getText().toString().trim()));

		if (owner.activity.network.isConnected()) {
			owner.activity.trackerScreen.send(new HitBuilders.EventBuilder()
					.setCategory("UX")
					.setAction("click")
					.setLabel("Change Password")
					.build());

			WebServiceTask t = new WebServiceTask(owner.activity.responseCallback, params, owner.activity.context);
			Log.i("Executing webservice... ", AppConstants.changePasswordUrl);
			Log.i(AppConstants.TAG, "Parameters: " + params.get(0));
			t.execute(AppConstants.changePasswordUrl);
		} else {
			Toast.makeText(owner.activity.context, "Network error", Toast.LENGTH_SHORT).show();
		}
	}
}
