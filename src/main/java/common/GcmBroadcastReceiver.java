/*
 * Receives incoming push intents and forwards each one to GcmIntentService by setting an explicit
 * component. It starts the service through startWakefulService, so a wake lock is held until the
 * service completes the intent.
 */
package common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver 
{
    @Override
    public void onReceive(Context context, Intent intent) 
    {    	
        ComponentName comp = new ComponentName
        		(context.getPackageName(), GcmIntentService.class.getName());
        startWakefulService(context, (intent.setComponent(comp)));
    }
}
