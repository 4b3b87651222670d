/*
 * Submits RegisterActivity's registration form. When readForm accepts the input, it sends the
 * names, mobile, gender, a device type of "0" and the push registration token to the register URL
 * through a WebServiceTask. The task's result goes to the activity's responseCallback. Offline, it
 * shows a toast.
 */
package com.sytano.unagurukul;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import common.AppConstants;
import common.WebServiceTask;

class RegisterClickListener implements OnClickListener {
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.readForm()) {
            String deviceToken = MainActivity.deviceInfo.getRegistrationId();
            // An empty token is sent as "Pending"; a null one would throw on equals.
            if (deviceToken.equals("")) {
                deviceToken = "Pending";
            }
            ArrayList params = new ArrayList();
            params.add(new BasicNameValuePair("fname",
                    activity.firstName));
            params.add(new BasicNameValuePair("mname",
                    activity.middleName));
            params.add(new BasicNameValuePair("lname", activity.lastName));
            params.add(new BasicNameValuePair("mobile1", activity.mobile));
            params.add(new BasicNameValuePair("gender", activity.gender));
            params.add(new BasicNameValuePair("dev_type", "0"));
            params.add(new BasicNameValuePair("dev_token", deviceToken));
            if (activity.network.isConnected()) {
                // Each submit stores a new task on the activity, replacing the reference to any
                // earlier one.
                activity.dataTask = new WebServiceTask(activity.responseCallback,
                        params, activity.context);
                activity.dataTask.execute(AppConstants.registerUrl);
            } else {
                Toast.makeText(activity.context, "Network error", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

}
