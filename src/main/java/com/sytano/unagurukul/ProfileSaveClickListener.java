/*
 * Handles the profile Save button. It hides the keyboard, runs the fragment's validateAndCopyForm,
 * and builds a parameter list from the updated member. When connected, it records an analytics
 * event, starts the spinning loading indicator, and runs an ApiGetTask against
 * AppConstants.userUpdateUrl. The reply goes to the fragment's updateCallback
 * (ProfileUpdateCallback), which stops the indicator.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import common.ApiGetTask;
import common.AppConstants;

class ProfileSaveClickListener implements View.OnClickListener{

    final ProfileFragment owner;

    ProfileSaveClickListener(ProfileFragment owner){this.owner=owner;}

    @Override
    public void onClick(View view) {

        //hide keyboard
        InputMethodManager inputManager = (InputMethodManager)
                owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard before validation, so field errors and toasts are not hidden behind
        // it.
        inputManager.hideSoftInputFromWindow(owner.getActivity().getWindow().getDecorView().
                getRootView().getWindowToken(), 0);

        // A successful validateAndCopyForm has already copied the form into owner.member, so every
        // parameter below reads from member rather than from the widgets.
        if (owner.validateAndCopyForm()) {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            //Adding parameters
            params.add(new BasicNameValuePair("uid", owner.member.getUid().toString()));
            params.add(new BasicNameValuePair("fname", owner.member.getFname()));
            params.add(new BasicNameValuePair("mname", owner.member.getMname()));
            params.add(new BasicNameValuePair("lname", owner.member.getLname()));
            params.add(new BasicNameValuePair("email", owner.member.getEmail()));
            params.add(new BasicNameValuePair("website", owner.member.getWebsite()));
            params.add(new BasicNameValuePair("gender", owner.member.getGender().toString()));
            params.add(new BasicNameValuePair("dob", owner.member.getDob()));
            params.add(new BasicNameValuePair("marital_status", owner.member.getMaritalStatus().toString()));
            // Only the blood group is URL-encoded here, so a sign in it survives the request: "B+"
            // is sent as "B%2B", while "O-" is unchanged.
            params.add(new BasicNameValuePair("blood_group", URLEncoder.encode(owner.member.getBloodGroup())));
            params.add(new BasicNameValuePair("qualification", owner.member.getQualification()));
            params.add(new BasicNameValuePair("social_connection", owner.member.getSocialConnection()));
            params.add(new BasicNameValuePair("zone", owner.member.getZone()));
            params.add(new BasicNameValuePair("profession", owner.member.getProfession()));
            params.add(new BasicNameValuePair("office_name", owner.member.getOfficeName()));
            params.add(new BasicNameValuePair("office_address", owner.member.getOfficeAddress()));
            params.add(new BasicNameValuePair("office_landmark", owner.member.getOfficeLandmark()));
            params.add(new BasicNameValuePair("office_city", owner.member.getOfficeCity()));
            params.add(new BasicNameValuePair("office_phone", owner.member.getOfficePhone()));
            params.add(new BasicNameValuePair("res_name", owner.member.getResName()));
            params.add(new BasicNameValuePair("res_address", owner.member.getResAddress()));
            params.add(new BasicNameValuePair("res_landmark", owner.member.getResLandmark()));
            params.add(new BasicNameValuePair("res_phone", owner.member.getResPhone()));
            params.add(new BasicNameValuePair("res_city", owner.member.getResCity()));
            // District and country have no form fields, so they send whatever values member
            // already held when it was loaded.
            params.add(new BasicNameValuePair("res_district", owner.member.getResDistrict()));
            params.add(new BasicNameValuePair("res_country", owner.member.getResCountry()));
            params.add(new BasicNameValuePair("native_name", owner.member.getNativeName()));
            params.add(new BasicNameValuePair("native_address", owner.member.getNativeAddress()));
            params.add(new BasicNameValuePair("native_phone", owner.member.getNativePhone()));
            params.add(new BasicNameValuePair("native_city", owner.member.getNativeCity()));
            params.add(new BasicNameValuePair("maternal_place", owner.member.getMaternalPlace()));
            params.add(new BasicNameValuePair("mobile1", owner.member.getMobile1()));
            params.add(new BasicNameValuePair("mobile2", owner.member.getMobile2()));
            params.add(new BasicNameValuePair("mobile3", owner.member.getMobile3()));


            // The analytics event and loading indicator are only triggered when a request will
            // actually be sent.
            if (owner.networkChecker.isConnected()) {
                owner.screenTracker.send(new HitBuilders.EventBuilder().setCategory("UX")
                        .setAction("click")
                        .setLabel("Update Main Member")
                        .build());

                owner.loadingIndicator.setVisibility(View.VISIBLE);
                // The rotation keeps running until ProfileUpdateCallback clears it when the
                // response arrives.
                owner.loadingIndicator.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.rotate));

                // Uses ApiGetTask, unlike the photo and feedback uploads, which use
                // WebServiceTask.
                owner.updateTask = new ApiGetTask(owner.updateCallback, params, owner.context);
                Log.i("Executing webservice... ", AppConstants.userUpdateUrl);
                Log.i(AppConstants.TAG, "Parameters: " + params.toString());
                owner.updateTask.execute(AppConstants.userUpdateUrl);
            } else {
                Toast.makeText(owner.context, "Network error", Toast.LENGTH_LONG).show();
            }
        } else
            Toast.makeText(owner.context, "Please fill required fields", Toast.LENGTH_LONG).show();
    }
}
