// Stand-in for the push-messaging client (obfuscated name com.google.a.a.d.b): no network, a stable made-up token.
package com.google.a.a.d;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class b {
    private static b a;
    private final Context b;

    private b(Context context) {
        this.b = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized b a(Context context) {
        if (a == null) {
            a = new b(context);
        }
        return a;
    }

    /** Registers for the given senders: the token is made from the package and senders, so it stays the same. */
    public String a(String... senderIds) throws IOException {
        String key = b.getPackageName() + ":" + TextUtils.join(",", senderIds);
        return "stub-" + UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8));
    }

    /** Message type of a received push intent: its "message_type" extra, else "gcm". */
    public String a(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : "gcm";
    }
}
