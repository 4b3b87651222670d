package com.sytano.unagurukul;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import common.ApiGetTask;
import common.AppConstants;

/**
 * Runs when "Yes" is tapped: builds the full register request and sends it.
 */
class ConfirmRegisterListener implements DialogInterface.OnClickListener {
    final RegisterConfirmListener parent;

    ConfirmRegisterListener(RegisterConfirmListener parent) {
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog,
            int whichButton) {

        ArrayList params = new ArrayList();

        params.add(new BasicNameValuePair("fname", parent.activity
                .firstName));
        params.add(new BasicNameValuePair("mname", parent.activity
                .fatherName));
        params.add(new BasicNameValuePair("lname", parent.activity
                .surname));
        params.add(new BasicNameValuePair("mobile1",
                parent.activity.mobile1));
        params.add(new BasicNameValuePair("mobile2",
                parent.activity.mobile2));
        params.add(new BasicNameValuePair("email", parent.activity.email));
        params.add(new BasicNameValuePair("gender",
                parent.activity.gender));
        params.add(new BasicNameValuePair("dob", parent.activity.dob));
        params.add(new BasicNameValuePair("marital_status",
                parent.activity.maritalStatus));

        // unusedText is set by ValueSelectedListener. URLEncoder.encode(String) uses the platform
        // default charset and throws on null.
        params.add(new BasicNameValuePair("blood_group",
                URLEncoder.encode(parent.activity.unusedText)));
        params.add(new BasicNameValuePair("account_type",
                parent.activity.accountType));

        params.add(new BasicNameValuePair("study_gurukul",
                parent.activity.studyGurukul));
        params.add(new BasicNameValuePair("study_year",
                parent.activity.studyYear));
        // With no photo, pendingToken keeps whatever value it already had.
        if(parent.activity.photo == null){
            Log.e("27/12/16 image", "Select Image");
        } else {
            parent.activity.pendingToken=parent.activity.encodeBitmapToBase64(parent.activity.photo);
            Log.e("27/12/16 image", parent.activity.pendingToken+"");
        }
        // profile_pic carries the Base64 image, so this parameter, and the params log below, can
        // be large.
        params.add(new BasicNameValuePair("profile_pic",parent.activity.pendingToken));
        
        Log.e("24/03 reg params", params + "");
        
        // loadImage and the task are only touched when connected. Otherwise a toast is shown and
        // nothing is sent.
        if (parent.activity.network.isConnected()) {
            parent.activity.loadImage.setVisibility(View.VISIBLE);
            parent.activity.loadImage.startAnimation(AnimationUtils.loadAnimation(parent.activity.context,
                    R.anim.rotate));
            parent.activity.imageTask=new ApiGetTask(parent.activity.responseCallback, params,
                    parent.activity.context);
            Log.i("Executing webservice...", AppConstants.registerUrl);
            Log.i(AppConstants.TAG, "Parameters: "+params.toString());
            parent.activity.imageTask.execute(AppConstants.registerUrl);
        } else {
            Toast.makeText(parent.activity.context, "Network error", 1)
                    .show();
        }
    }

}
