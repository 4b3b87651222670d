/*
 * Handles every button on the login screen, and hides the soft keyboard first. Login checks the
 * input and builds a web request whose reply goes to the activity's loginListener. Guest, register
 * and new-member open other screens. The Facebook image opens a stored link. Forgot opens a
 * phone-number dialog, and its Send and Cancel buttons are handled by RecoverySendClickListener
 * and RecoveryCancelClickListener. Analytics events are sent before the action for login, guest,
 * Facebook and forgot.
 */
package com.sytano.unagurukul;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The keyboard is hidden for any clicked id, including ids the switch does not handle.
		InputMethodManager imm = (InputMethodManager) activity.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
				.getRootView().getWindowToken(), 0);
		switch (view.getId()) {
		case R.id.btnLogin:
			if (activity.validateInput()) {
				// An empty registration id is sent as "Pending", so dev_token always carries a
				// value.
				String token = MainActivity.deviceInfo.getRegistrationId();
				if (token.equals("")) {
					token = "Pending";
				}
				ArrayList<NameValuePair> param = new ArrayList<NameValuePair>();
				param.add(new BasicNameValuePair("uid", activity.memberId));
				param.add(new BasicNameValuePair("password", activity.password));
				param.add(new BasicNameValuePair("dev_type", "0"));
				param.add(new BasicNameValuePair("dev_token", token));
				// Without a connection, no event is tracked and no request is made; only the
				// network error alert appears.
				if (activity.connectivity.isConnected()) {
					activity.tracker.send(new HitBuilders.EventBuilder().setCategory("UX")
							.setAction("click")
							.setLabel("Login Button").build());
					// The task is kept on the activity as requestTask, and its result is delivered
					// to loginListener, which parses the login reply.
					activity.requestTask = new common.WebServiceTask(
							activity.loginListener, param, activity.context);
					activity.requestTask
							.execute(new String[] { common.AppConstants.loginUrl });
				} else {
					activity.dialogs.showAlert(activity.getResources()
							.getString(R.string.app_name), activity
							.getResources().getString(R.string.errorNetwork));
				}
			}
			break;
		case R.id.btnGuest:
			activity.tracker.send(new HitBuilders.EventBuilder().setCategory("UX")
					.setAction("click").setLabel("Guest Button").build());
			// Guest mode goes straight to member search and closes the login screen.
			Intent i = new Intent(activity.context, MemberSearchActivity.class);
			activity.context.startActivity(i);
			activity.finish();
			break;
		case R.id.btnRegister:
			// Unlike the new-member text below, this keeps the login screen open beneath the
			// registration screen.
			Intent k = new Intent(activity, RegisterActivity1.class);
			activity.context.startActivity(k);
			break;
		case R.id.txtNewMember:
			Intent y = new Intent(activity.context, RegisterActivity1.class);
			activity.context.startActivity(y);
			activity.finish();
			break;
		case R.id.imgFb:
			activity.tracker.send(new HitBuilders.EventBuilder().setCategory("UX")
					.setAction("click").setLabel("FB click").build());
			// The link comes from preferences. MainDataResponseHandler stores it from the server's
			// fb_link field.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lib.AppPrefs
					.getFbLink(activity.context)));
			activity.startActivity(intent);
			break;
		case R.id.btnForgot:
			activity.tracker.send(new HitBuilders.EventBuilder().setCategory("UX")
					.setAction("click").setLabel("Forgot Password Button").build());
			AlertDialog.Builder alert = new AlertDialog.Builder(
					activity.context);
			alert.setTitle("Password Recovery");
			alert.setMessage("Enter registered Phone number:");
			// A phone-type input is placed in the dialog. The Send listener reads its text when
			// clicked.
			final EditText input = new EditText(activity.context);
			input.setHint("Phone Number");
			input.setInputType(InputType.TYPE_CLASS_PHONE);
			alert.setView(input);
			// The recovery handler must be stored in recoveryListener before the dialog shows. The
			// Send button passes that field to the request it builds.
			activity.recoveryListener = new ForgotPasswordResponseHandler(this);
			alert.setPositiveButton("Send",
					new RecoverySendClickListener(this, input));
			alert.setNegativeButton("Cancel",
					new RecoveryCancelClickListener(this));
			alert.show();
			break;
		}
	}
}
