/*
 * Receives a broadcast carrying a user id and password, stores both on RegisterActivity1 and at
 * once calls its submitLogin.
 */
package com.sytano.unagurukul;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CredentialsReceiver extends BroadcastReceiver {
	final RegisterActivity1 activity;

	CredentialsReceiver(RegisterActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent must carry extras. Both fields are set before submitLogin is called.
		activity.uid = intent.getExtras().getString("userid");
		activity.password = intent.getExtras().getString("password");
		
		activity.submitLogin();
	}
}
