// Stand-in for Google Cloud Messaging (com.google.android.gms.gcm), which no registry here serves:
// written from the app's calls, under the member names the app calls.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.regex.Pattern;

/**
 * Topic subscriptions, recorded per topic with the token that subscribed it.
 */
public class GcmPubSub {
    private static final Pattern TOPIC = Pattern.compile("/topics/[a-zA-Z0-9-_.~%]{1,900}");
    private final SharedPreferences mSubscriptions;

    private GcmPubSub(Context context) {
        mSubscriptions = context.getSharedPreferences("com.google.android.gms.gcm.pubsub", Context.MODE_PRIVATE);
    }

    public static GcmPubSub getInstance(Context context) {
        return new GcmPubSub(context);
    }

    public void subscribe(String registrationToken, String topic, android.os.Bundle extras) throws IOException {
        if (registrationToken == null || registrationToken.isEmpty()) {
            throw new IllegalArgumentException("Invalid registration token: " + registrationToken);
        }
        if (topic == null || !TOPIC.matcher(topic).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        // The subscription is only recorded locally, whereas the library's subscribe makes a
        // blocking network request and throws IOException when it fails.
        mSubscriptions.edit().putString(topic, registrationToken).commit();
    }
}
