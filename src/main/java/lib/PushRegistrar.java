/*
 * Makes sure the device has a push registration token stored in AppPrefs. On construction, an
 * empty or "NA" stored token triggers a check for Google Play services and connectivity, and if
 * both pass, RegisterTask fetches a token in the background. The task and this class share
 * registrationId, retryCount and the GCM client.
 */
package lib;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import common.AppConstants;
import common.NetworkChecker;

public class PushRegistrar {

    /**
     * Static, so the value written by a RegisterTask is shared by every instance.
     */
    static String registrationId;
    int retryCount = 0;
    Context context;
    GoogleCloudMessaging gcm;
    NetworkChecker networkChecker;

    public static String noToken = "";


    public PushRegistrar(Context ctx) {
        this.context = ctx;
        networkChecker = new NetworkChecker(ctx);

        if (getRegistrationId().equals("") || getRegistrationId().equals("NA"))
            registerIfNeeded();
    }

    /**
     * Registers in the background when Google Play services are available and
     * the network check passes; otherwise stores "NA" as the device token.
     */
    private void registerIfNeeded() {
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == 0) {


            if (networkChecker.isConnected())
                registerInBackground();
        } else {
            Log.i(AppConstants.TAG, "Google Play service unavailable.");
            AppPrefs.setDeviceToken(context, "NA");
        }
    }

    final void registerInBackground() {

        new RegisterTask(PushRegistrar.this).execute(new Void[]{null, null, null});

    }


    public String getRegistrationId() {

        // Reading an empty token starts registration as a side effect, yet the empty string is
        // still returned.
        String regid = AppPrefs.getDeviceToken(context);

        if (regid.equals(""))
            registerIfNeeded();

        return regid;
    }

}
