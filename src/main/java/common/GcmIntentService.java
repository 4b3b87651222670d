/*
 * Runs on IntentService's worker thread for each push forwarded by GcmBroadcastReceiver, turns a
 * "gcm" message into a notification, then releases the receiver's wake lock. The "message" extra
 * is a JSON object with msg_type, msg_title, msg_body and an optional news_id. A msg_type
 * containing "http" is treated as a url to open. Any other value opens MainActivity or
 * HomeActivity, depending on login state, on the news or upcoming screen.
 */
package common;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.sytano.unagurukul.HomeActivity;
import com.sytano.unagurukul.MainActivity;
import com.sytano.unagurukul.R;

import java.util.concurrent.atomic.AtomicInteger;

import lib.AppPrefs;

import org.json.JSONObject;

public class GcmIntentService extends IntentService {

	private NotificationManager notificationManager;
	/**
	 * Static, so ids keep counting across service instances within the process. Each notify call
	 * takes getAndIncrement, so ids do not repeat until the int wraps.
	 */
	private static final AtomicInteger notificationId = new AtomicInteger(0);
    /**
     * The field initializer runs once the object exists, so context is the service itself, used
     * for the AppPrefs calls.
     */
    Context context = this;
	
	public GcmIntentService() 
	{
        super("GcmIntentService");
    }	
		
	private void showNotification(Bundle extras) {
		try {
			notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
	        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
	
			// Without a "message" extra nothing is shown. Bad JSON or a missing key throws, lands
			// in the catch and also shows nothing.
			if (extras.containsKey("message")) {
					JSONObject json=new JSONObject(extras.get("message").toString());
					mBuilder.setSmallIcon(R.drawable.ic_launcher);
					// A substring test: any msg_type containing "http" anywhere counts as a url,
					// and the whole value is parsed as that url.
					if(json.getString("msg_type").toString().indexOf("http") != -1)
					{        				    				    
						Intent myintent = new Intent("android.intent.action.VIEW", 
								Uri.parse(json.getString("msg_type").toString()));	
						PendingIntent pendingIntent = 
								PendingIntent.getActivity(this, 0, myintent,
								PendingIntent.FLAG_UPDATE_CURRENT);
						mBuilder.setContentTitle(json.getString("msg_title"));
						mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(json.getString("msg_body")));
						mBuilder.setContentText(json.getString("msg_body"));
						mBuilder.setContentIntent(pendingIntent); 
						mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
						mBuilder.setAutoCancel(true);
						Notification notification = mBuilder.build();
						// Set after build, so this app resource replaces the default ringtone
						// given to setSound.
						notification.sound = Uri.parse("android.resource://" + getPackageName() + "/2131099649");
						notification.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
						notificationManager.notify(notificationId.getAndIncrement(), notification);
					}        			
					else
					{
							Intent intent = null;
							// Logged-out users go to MainActivity with open_ac. Logged-in users go
							// to HomeActivity with load_fg, and the matching first-time-loaded
							// flag is cleared.
							if(!AppPrefs.isLoggedIn(context))
							{
			        			intent = new Intent(this, MainActivity.class);
			        			// Only an exact "Upcoming" selects the upcoming screen; every
			        			// other non-url type, including one that differs only in case,
			        			// goes to news.
			        			if(!json.getString("msg_type").toString().equals("Upcoming"))
			    					{
			    						intent.putExtra("open_ac", "news");
			    					}
			    					else
			    					{
			    						intent.putExtra("open_ac", "upcoming");
			    					}
			        		}
			        		else
			        		{
			        			intent = new Intent(this, HomeActivity.class);
		    					if(!json.getString("msg_type").toString().equals("Upcoming"))
		    					{
		    						intent.putExtra("load_fg", "news");
		    						AppPrefs.setFirstTimeNewsLoaded(context, false);
		    					}
		    					else
		    					{
		    						intent.putExtra("load_fg", "upcoming");
		    						AppPrefs.setFirstTimeUpcomingLoaded(context, false);
		    					}
			        		}
							intent.putExtra("by_notification", true);
							// news_id is passed only when it is present, not JSON null and not
							// "-1"; isNull is also true for a missing key.
							if(!json.isNull("news_id") && !json.getString("news_id").equals("-1"))
							{
								intent.putExtra("news_id", json.getString("news_id"));
							}
		        			// Request code = this notification's id, so a later message doesn't overwrite its extras.
		        			PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId.get(), intent,
		        					  PendingIntent.FLAG_UPDATE_CURRENT);
							mBuilder.setContentTitle(json.getString("msg_title"));
							mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(json.getString("msg_body")));
							mBuilder.setContentText(json.getString("msg_body"));
							mBuilder.setContentIntent(pendingIntent); 
							mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
							mBuilder.setAutoCancel(true);
							Notification notification = mBuilder.build();
							notification.sound = Uri.parse("android.resource://" + getPackageName() + "/2131099649");
							notification.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
							// IntentService handles intents one at a time, so the get() above and
							// this getAndIncrement() read the same value, and the request code
							// matches the notification id.
							notificationManager.notify(notificationId.getAndIncrement(), notification);
					}	
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}			
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);
 
        if (!extras.isEmpty()) {
            // Only regular messages are shown; send errors and deleted messages are ignored.
            if (!"send_error".equals(messageType)
            		&& !"deleted_messages".equals(messageType)
            		&& "gcm".equals(messageType)) {                
                showNotification(extras);     
                if(AppConstants.DEBUG)
                {
                	Log.i(AppConstants.TAG, "Received: " + extras.toString());
                }
            }
        }
        // Release the wake lock held for this intent by the receiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }       
}
