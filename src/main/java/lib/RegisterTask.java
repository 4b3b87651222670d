/*
 * Background task that obtains a push registration token and saves it through AppPrefs.
 * doInBackground performs the blocking register call off the main thread, and onPostExecute runs
 * on the main thread and starts a fresh task while no token is held, until retryCount reaches
 * five.
 */
package lib;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import common.AppConstants;

import java.io.IOException;

class RegisterTask extends AsyncTask {

    final PushRegistrar pushRegistrar;

    RegisterTask(PushRegistrar pushRegistrar) {
        this.pushRegistrar = pushRegistrar;
    }

    boolean failed=false;

    protected String registerDevice(Void... params) {
        String msg = "";
        try {
            if (pushRegistrar.gcm == null) {
                pushRegistrar.gcm = GoogleCloudMessaging.getInstance(pushRegistrar.context);

            }
            pushRegistrar.registrationId = pushRegistrar.gcm.register(AppConstants.SENDER_ID);

            AppPrefs.setDeviceToken(pushRegistrar.context, pushRegistrar.registrationId);

            msg = "Device registered, registration ID="
                    + pushRegistrar.registrationId;
        } catch (IOException ex) {

            msg = "GCM Error :" + ex.getMessage();
            Log.e(AppConstants.TAG, msg);

            failed=true;

            // Counts failed attempts on the shared PushRegistrar, so retries stop after the fifth
            // IOException: counts 1 to 4 pass the check below, and 5 does not.
            pushRegistrar.retryCount++;

        }
        return msg;
    }

    @Override
    protected void onPreExecute() {
        Log.i(AppConstants.TAG,"Registering your device...");
    }




    protected void onRegistered(String msg) {
        if(!failed){
            if(!pushRegistrar.registrationId.equals(""))
                Log.i(AppConstants.TAG,"Reg id received");


        }

        // registrationId is still null when the first attempt fails; each retry is a new task
        // because an AsyncTask instance can run only once.
        if(pushRegistrar.registrationId ==null || pushRegistrar.registrationId.equals("")){
            if(pushRegistrar.retryCount<5){
                pushRegistrar.registerInBackground();
            }
        }
    }


    @Override
    protected Object doInBackground(Object[] params) {
        return registerDevice((Void[])  params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onRegistered((String) result);
    }
}
