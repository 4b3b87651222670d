package com.sytano.unagurukul;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Send button of the password recovery dialog. It posts the entered phone number to the recovery
 * URL.
 */
class RecoverySendClickListener implements android.content.DialogInterface.OnClickListener {
	final LoginClickListener clickHandler;
	private final EditText phoneInput;

	RecoverySendClickListener(LoginClickListener clickHandler, EditText input) {
		this.clickHandler = clickHandler;
		this.phoneInput = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		InputMethodManager imm = (InputMethodManager) clickHandler.activity.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(clickHandler.activity.getWindow().getDecorView()
				.getRootView().getWindowToken(), 0);
		String phone = phoneInput.getText().toString();

		// An empty field shows a toast and sends nothing. The text is not trimmed, so spaces alone
		// are sent.
		if (!phone.equals("")) {
			ArrayList<NameValuePair> param = new ArrayList<NameValuePair>();
			param.add(new BasicNameValuePair("phone", phone));

			if (clickHandler.activity.connectivity.isConnected()) {
				// The reply goes to registerListener, which LoginClickListener sets to a
				// ForgotPasswordResponseHandler before showing the dialog. This replaces the
				// activity's connectivityTask reference.
				clickHandler.activity.connectivityTask = new common.WebServiceTask(
						clickHandler.activity.registerListener, param, clickHandler.activity.context);
				clickHandler.activity.connectivityTask
						.execute(new String[] { common.AppConstants.forgotPasswordUrl });
			} else {
				clickHandler.activity.dialogs.showAlert(clickHandler.activity
						.getResources().getString(R.string.app_name),
						clickHandler.activity.getResources().getString(R.string.errorNetwork));
			}
		} else {
			Toast.makeText(clickHandler.activity.context, "Please enter phone number.",
					Toast.LENGTH_LONG).show();
		}
	}

}
