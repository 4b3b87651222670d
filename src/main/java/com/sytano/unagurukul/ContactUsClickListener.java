/*
 * When the contact form's submit view is clicked, hides the soft keyboard, then checks the form
 * with the owning activity's validateForm. If the form passes, it records a UX analytics event and
 * builds a uid/feed_type/platform/feed_title/feed_description parameter list from the activity's
 * widgets. It then hands that list to a WebServiceTask aimed at AppConstants.feedbackUrl, or shows
 * a toast when there is no connection. All state it touches lives on the ContactUsActivity passed
 * in.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.app.model.UserProfile;
import com.google.android.gms.analytics.HitBuilders;
import common.AppConstants;
import common.WebServiceTask;
import lib.AppPrefs;

/**
 * Holds no state of its own; every widget, tracker, checker and listener it uses is read from the
 * owner, so those must be set before a click arrives.
 */
class ContactUsClickListener implements View.OnClickListener{
    final ContactUsActivity owner;
    ContactUsClickListener(ContactUsActivity owner){this.owner=owner;}
    @Override
    public void onClick(View view) {

        //hide keyboard
        InputMethodManager inputManager = (InputMethodManager)
                owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's root window token so the keyboard closes no matter which field had
        // focus.
        inputManager.hideSoftInputFromWindow(owner.getWindow().getDecorView().
                getRootView().getWindowToken(), 0);

        // Nothing is sent and no analytics event is recorded unless validation succeeds.
        if (owner.validateForm()) {
            owner.screenTracker.send(new HitBuilders.EventBuilder().setCategory("UX")
                    .setAction("click")
                    .setLabel("Contact")
                    .build());

            UserProfile member = AppPrefs.getUser(owner.context);
            // Defaults to empty text so a visitor with no saved user still produces a uid
            // parameter instead of failing on a null profile.
            String uid = "";
            if ( member != null )
                uid = member.getUid().toString();

            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("uid", uid));
            params.add(new BasicNameValuePair("feed_type", owner.querySpinner.getSelectedItem().toString()));
            params.add(new BasicNameValuePair("platform", "0"));
            params.add(new BasicNameValuePair("feed_title", owner.titleEdit.getText().toString()));
            params.add(new BasicNameValuePair("feed_description", owner.descriptionEdit.getText().toString()));

            // The analytics event above is sent even when this check fails, so events count valid
            // submissions rather than successful ones.
            if (owner.networkChecker.isConnected()) {
                // The task is kept on the owner, and its result is delivered to
                // owner.resultListener rather than handled here.
                owner.feedbackTask = new WebServiceTask(owner.resultListener, params, owner.context);
                Log.i("Executing webservice... ", AppConstants.feedbackUrl);
                Log.i(AppConstants.TAG, "Parameters: " + params.toString());
                owner.feedbackTask.execute(AppConstants.feedbackUrl);
            } else {
                Toast.makeText(owner.context, "Network error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
