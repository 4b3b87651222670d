/*
 * Receives the server's reply to a profile update, stops the fragment's loading indicator, and
 * parses the reply as JSON. A non-null data object is turned into a new UserProfile, which
 * replaces HomeActivity.loggedInMember and is saved to AppPrefs. Otherwise the reply's message is
 * shown as a toast.
 */
package com.sytano.unagurukul;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.model.UserProfile;
import common.AppConstants;
import common.Callback;
import lib.AppPrefs;

class ProfileUpdateCallback implements Callback {

    final ProfileFragment owner;
    ProfileUpdateCallback(ProfileFragment owner){this.owner=owner;}
    @Override
    public void onResult(Object result) {
        // The task's result is assumed to be the response body as a String; any other type fails
        // this cast.
        handleUpdateResponse((String) result);
    }

    public void handleUpdateResponse(String responseStr){
        // The indicator is stopped before parsing, so it stops even when the reply is malformed.
        owner.loadingIndicator.clearAnimation();
        owner.loadingIndicator.setVisibility(View.GONE);

        try {
            JSONObject response = new JSONObject(responseStr);
            Log.i(AppConstants.TAG, responseStr);
            // A present data object means success; an absent or JSON-null one falls back to
            // showing the message field.
            if (!response.isNull(AppConstants.KEY_DATA)) {
                Toast.makeText(owner.context, "Profile updated successfully", Toast.LENGTH_LONG).show();
                HomeActivity.loggedInMember = new UserProfile(response.getJSONObject(AppConstants.KEY_DATA));
                // The fragment's own member is not replaced, so the form keeps the values the user
                // typed.
                AppPrefs.saveUser(owner.context,HomeActivity.loggedInMember);
            } else { Toast.makeText(owner.context, response.getString(AppConstants.KEY_MESSAGE), Toast.LENGTH_LONG).show();}
        } catch (JSONException e){
            // An unparseable reply, or a missing message, is only logged, and the user sees no
            // toast.
            e.printStackTrace();
        }
    }
}
