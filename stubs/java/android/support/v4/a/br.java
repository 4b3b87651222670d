// Stand-in for NotificationCompat.BigTextStyle (obfuscated name android.support.v4.a.br): hands on to support-v4's style.
package android.support.v4.a;

import android.support.v4.app.NotificationCompat;

public class br extends NotificationCompat.BigTextStyle {
    public br a(CharSequence text) {
        bigText(text);
        return this;
    }
}
