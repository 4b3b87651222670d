// Stand-in for NotificationCompat.Builder (obfuscated name android.support.v4.a.bs): hands on to support-v4's builder.
package android.support.v4.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

public class bs extends NotificationCompat.Builder {
    public bs(Context context) {
        super(context);
    }

    public bs a(int icon) {
        setSmallIcon(icon);
        return this;
    }

    public bs a(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public bs b(CharSequence text) {
        setContentText(text);
        return this;
    }

    public bs a(br style) {
        setStyle(style);
        return this;
    }

    public bs a(PendingIntent intent) {
        setContentIntent(intent);
        return this;
    }

    public bs a(Uri sound) {
        setSound(sound);
        return this;
    }

    public bs a(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    public Notification a() {
        return build();
    }
}
