// Stand-in for Play services' availability check (GooglePlayServicesUtil, served only as an AAR): services count as present.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    /** The code isGooglePlayServicesAvailable gives: 0, "available", unless a test sets another to play a device without services. */
    public static int result = 0;

    private GooglePlayServicesUtil() {
    }

    /** Returns result; any value but 0 makes the caller store token "NA". */
    public static int isGooglePlayServicesAvailable(Context context) {
        // The context is ignored; the real check inspects the services installed on the device.
        return result;
    }
}
