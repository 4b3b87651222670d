// Stand-in for Play services' push-messaging client (GoogleCloudMessaging, served only as an AAR): no network, a stable made-up token.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleCloudMessaging {
    private static GoogleCloudMessaging instance;
    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging(context);
        }
        return instance;
    }

    /** Registers for the given senders: the token is made from the package and senders, so it stays the same. */
    public String register(String... senderIds) throws IOException {
        // Nothing is sent to a server and no IOException is thrown, unlike Play services. The
        // token is a name-based UUID built from the package and the senders.
        String key = context.getPackageName() + ":" + TextUtils.join(",", senderIds);
        return "stub-" + UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8));
    }

    /** Message type of a received push intent: its "message_type" extra, else "gcm". */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : "gcm";
    }
}
