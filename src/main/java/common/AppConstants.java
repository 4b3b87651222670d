/*
 * Holds app-wide configuration as static fields, plus static helpers used across the app. Service
 * urls are built by concatenation during class initialization from baseUrl, which an "app.baseUrl"
 * system property can override. The helpers keep no state, except showNotification, which cycles a
 * static id counter. The helpers that take a Context need a live one to reach system services or
 * start activities.
 */
package common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;

import com.sytano.unagurukul.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;

import org.json.JSONObject;

public class AppConstants {	
	
	/*
	 * Developer mode related variables
	 */
	public static boolean DEBUG = false;
	public static String SENDER_ID = "YOUR_GCM_SENDER_ID";
	public static String analyticsId = "UA-XXXXXXXX-X";
	public static String SESSION_API_KEY = "YOUR_API_KEY";		
	public static String TAG = "GURUKUL";	
	/**
	 * Response keys: a server reply carries its payload under "success" and its message under
	 * "error", as MemberSearchCallback reads them.
	 */
	public static String KEY_DATA = "success";	
	public static String KEY_MESSAGE = "error";	
	public static Integer defaultAge = 55;	
	public static String groupCode = "MGPP";
	public static Integer requestTimeout = 3000;	
	public static Integer maxImageWidth = 320;
	public static Integer imageQuality = 70;
	
	/*
	 * Base server url
	 */
	private static String baseUrl = System.getProperty("app.baseUrl",
		"https://portal.example/");
	
	/*
	 *  Root of the api calls
	 */
	private static String apiUrl = baseUrl + "api/";	
	
	/*
	 * Play Store url of this app, based on its package name.
	 */	
	public static String packageName = "com.sytano.unagurukul";
	/**
	 * Built from packageName, which is declared just above and so is already set.
	 */
	public static String playStoreUrl = 
			"https://play.google.com/store/apps/details?" + "id=" + packageName;
			
	/*
	 * Url for fan page on facebook
	 */	
	public static String facebookUrl = "https://www.facebook.com/examplepage";
	    		
	/*
	 * Service call urls
	 */
	public static String initialUrl = apiUrl + "get_initial.php";
	/**
	 * Static fields initialize in textual order, so baseUrl and apiUrl must stay above every url
	 * built from them; moved below, those urls would start with "null".
	 */
	public static String newsUrl = apiUrl + "get_news.php";	
	public static String ourTeamUrl = apiUrl + "get_our_team.php";		
	public static String galleryUrl = apiUrl + "get_gallery.php";	
	public static String newsDetailsUrl = apiUrl + "get_news_details.php";	
	public static String registerUrl = apiUrl + "member_register.php";
	public static String loginUrl = apiUrl + "member_login.php";
	public static String profileUrl = apiUrl + "get_profile.php";
	public static String membersGetUrl = apiUrl + "members_get.php";
	public static String memberAddUrl = apiUrl + "member_add.php";
	public static String memberUpdateUrl = apiUrl + "member_update.php";
	public static String memberDeleteUrl = apiUrl + "member_del.php";
	public static String forgotPasswordUrl = apiUrl + "member_forgot.php";
	public static String changePasswordUrl = apiUrl + "user_change_password.php";
	public static String memberSearchUrl = apiUrl + "member_search.php";
	public static String matrimonySearchUrl = apiUrl + "member_search_matrimony.php";
	public static String userUpdateUrl = apiUrl + "user_update.php";
	public static String updatePicUrl = apiUrl + "update_pic.php";
	public static String syncMembersUrl = apiUrl + "sync_members.php";
	public static String feedbackUrl = apiUrl + "feedback.php";
	public static String memberDownloadUrl = baseUrl + "download/member/";
	public static String pdfDownloadUrl = baseUrl + "download/pdf/";
	
	/*
	 * App name (as string app_name) used in texts, alert titles and the picture folder.
	 */
	public static String APP_NAME = "Una Gurukul";
	
	/*
	 * Delay between two ad banners, in milliseconds.
	 */
	public static Integer BANNER_DELAY_MS = 5000;
	
	/*
	 * Function to calculate age based on seprate date parameters 
	 * and return.
	 */
	public static int calculateAge(int year, int month, int day)
	{
		// month is zero-based, like Calendar.MONTH. The current date is read first, then the same
		// calendar is set to the birth date. Fields are read back so that out-of-range input
		// normalized by the lenient calendar is counted, e.g. month 12 rolling into January of the
		// next year.
		int age;		
		GregorianCalendar curDate = new GregorianCalendar();		
		int curYear = curDate.get(Calendar.YEAR);
		int curMonth = curDate.get(Calendar.MONTH);
		int curDay = curDate.get(Calendar.DAY_OF_MONTH);		
		curDate.set(year, month, day);		
		int dobYear = curDate.get(Calendar.YEAR);		
		age = curYear - dobYear;		
		int dobMonth = curDate.get(Calendar.MONTH);		
		// One year comes off when this year's birthday hasn't arrived yet. With current month
		// index 2, day 10 and birth month index 5, the age is the year difference minus one; on
		// the birthday itself nothing is removed.
		if (curMonth < dobMonth || (curMonth == dobMonth && curDay < curDate.get(Calendar.DAY_OF_MONTH)))
		{ age--; }				
		// A birth date after today gives a negative age and throws IllegalArgumentException.
		if(age < 0){throw new IllegalArgumentException("Age < 0");}		
		return age;
	}
	
	/*
	 * Service method to generate random key of 3 characters.
	 */
	public static String randomLetters()
	{
		// A new Random each call; each of the three characters is one of the 26 lowercase letters,
		// picked independently.
		Random r = new Random();
		char[] word = new char[3];
		char abc[] = "abcdefghijklmnopqrstuvwxyz".toCharArray();
		for (int i = 0; i < 3; i++)
		{
			word[i] = abc[r.nextInt(abc.length)];
		}
		return new String(word);
	}
	
	/*
	 * Service method to fetch the device id.
	 */
	public static String getDeviceId(Context context)
	{
		TelephonyManager tManager = (TelephonyManager)
				context.getSystemService(context.TELEPHONY_SERVICE);
		return tManager.getDeviceId();		
	}
	
	/*
	 * Encodes an id (times 10000) by surrounding each
	 * of its digits with random letters.
	 */
	public static String encodeId(Integer id)
	{
		String secret = "";		
		// Multiplying by 10000 appends four zeros, so id 5 becomes "50000". Ids above 214748
		// overflow int and give a negative string whose '-' is wrapped like a digit. A null id
		// throws NullPointerException on unboxing.
		String loginId = id * 10000 + "";		
		char temp;
		for(int i=0; i < loginId.length(); i++)
		{
			temp = loginId.charAt(i);
			// Each character becomes seven: three random letters, the character, three more
			// letters. So "50000" yields 35 characters, with the digits at positions 3, 10, 17, 24
			// and 31.
			secret += randomLetters() + temp + randomLetters();
		}
		return secret;
	}
	
	/*
	 * Service method to open url in a activity context.
	 */
	public static void openUrl(Context context, String url)
	{
		// Starts the intent without FLAG_ACTIVITY_NEW_TASK, so context must be an Activity.
		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(myIntent);
	}
	
	/*
	 * Method to compose and show a notification from the
	 * given title, body and optional url.
	 * Notification ids cycle through 0..2.
	 */
	static int notificationCounter = 0;
	public static void showNotification(Context context, JSONObject data)
	{
		NotificationManager notificationManager = (NotificationManager)context
						.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        try {			
	        	mBuilder.setSmallIcon(com.sytano.unagurukul.R.drawable.ic_launcher);
				// title and body are required. A missing key throws JSONException, which is caught
				// below, and no notification is shown.
				mBuilder.setContentTitle(data.getString("title"));
				mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(data.getString("body")));
				mBuilder.setContentText(data.getString("body"));
				// With a "url" key, a tap opens that url. Without one, a tap opens MainActivity
				// with by_notification true and open_ac set to "news".
				if(data.has("url"))
				{
					Intent myintent = new Intent("android.intent.action.VIEW", 
							Uri.parse(data.getString("url")));	
					PendingIntent pendingIntent = 
							PendingIntent.getActivity(context, 0, myintent,
							PendingIntent.FLAG_UPDATE_CURRENT);
					mBuilder.setContentIntent(pendingIntent);
				}
				else
				{
					Intent intent = new Intent(context, MainActivity.class);
					intent.putExtra("by_notification", true);
					intent.putExtra("open_ac", "news");
	    			// Both branches use request code 0 with FLAG_UPDATE_CURRENT, so a later
	    			// MainActivity notification updates the extras of the earlier pending intent.
	    			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
	    					  PendingIntent.FLAG_UPDATE_CURRENT);
	    			mBuilder.setContentIntent(pendingIntent);
				}
				mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
				mBuilder.setAutoCancel(true);
				Notification notification = mBuilder.build();
				// Assigned after build, so defaults holds lights only; the sound given to the
				// builder stays in the notification's sound field.
				notification.defaults = Notification.DEFAULT_LIGHTS;
				// Incremented before the modulo, so ids run 1, 2, 0, 1 and so on; the fourth
				// notification reuses id 1 and replaces the first if it is still showing.
				notificationCounter++;
				notificationCounter = (notificationCounter % 3);
				notificationManager.notify(notificationCounter, notification);
		}
        catch (Exception e) 
        {
			e.printStackTrace();
		}
	}
	
	/*
	 * Hex SHA-1 of the app's first signing certificate, sent with get_initial;
	 * "" when it can't be read.
	 */
	public static String computeHash(Context context)
	{
		try {
			android.content.pm.Signature[] signatures = context.getPackageManager().getPackageInfo(
					context.getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES).signatures;
			// Only signatures[0] is hashed. Each digest byte becomes two lowercase hex digits,
			// which gives 40 characters for SHA-1.
			byte[] digest = java.security.MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) { hex.append(String.format("%02x", b)); }
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
	
	/*
	 * Service method to compute current date in decided format
	 */
	public static String getCurrentDate()
	{
		// The month abbreviation from MMM follows the device's default locale.
		SimpleDateFormat sdf = 
				new SimpleDateFormat("dd-MMM-yyyy");
		 Calendar cal = Calendar.getInstance();
		 return sdf.format(cal.getTime());
	}
	
	/*
	 * Utility method for starting share / invite intent
	 */
	public static void shareText(Context context, String message)
	{
		// Sent without a chooser wrapper; like openUrl, it needs an Activity context.
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, message);
		sendIntent.setType("text/plain");
		context.startActivity(sendIntent);
	}
	

	
}
