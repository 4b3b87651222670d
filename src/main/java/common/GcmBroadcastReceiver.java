package common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.b.q;

public class GcmBroadcastReceiver extends q 
{
    @Override
    public void onReceive(Context context, Intent intent) 
    {    	
        ComponentName comp = new ComponentName
        		(context.getPackageName(), GcmIntentService.class.getName());
        a(context, (intent.setComponent(comp)));
    }
}
