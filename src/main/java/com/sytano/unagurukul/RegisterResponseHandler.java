/*
 * Handles the register service reply for RegisterActivity. With data, it shows that data as a
 * toast and closes the screen; otherwise it shows the message field. Replies that fail to parse
 * are only logged.
 */
package com.sytano.unagurukul;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.Callback;

class RegisterResponseHandler implements Callback {
    final RegisterActivity activity;

    RegisterResponseHandler(RegisterActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResult(Object object) {
        handleRegisterResponse((String)object);
    }

    public void handleRegisterResponse(String response) {
        try {
            JSONObject jso = new JSONObject(response);

            if (jso.isNull(AppConstants.KEY_DATA) == false) {
                Log.i(AppConstants.TAG, "Member registered.");
                // The data value itself is the toast text. finish runs only on this branch, so the
                // form stays open after a failure.
                Toast.makeText(activity.context,
                        jso.getString(AppConstants.KEY_DATA), Toast.LENGTH_LONG).show();
                activity.finish();
                
            } else {
                Toast.makeText(activity.context,
                        jso.getString(AppConstants.KEY_MESSAGE), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            Log.e(AppConstants.TAG, "Error");
            e.printStackTrace();
        }
    }

}
