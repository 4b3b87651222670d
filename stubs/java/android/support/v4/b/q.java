// Stand-in for WakefulBroadcastReceiver (obfuscated name android.support.v4.b.q): hands on to support-v4's.
package android.support.v4.b;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public abstract class q extends WakefulBroadcastReceiver {
    /** startWakefulService. */
    public static ComponentName a(Context context, Intent intent) {
        return startWakefulService(context, intent);
    }

    /** completeWakefulIntent. */
    public static boolean a(Intent intent) {
        return completeWakefulIntent(intent);
    }
}
