// Stand-in for Google's Instance ID (com.google.android.gms.iid), which no registry here serves:
// written from the app's calls, under the member names the app calls.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

/**
 * This app instance's id, made once and kept, and the tokens it grants. A token needs a network,
 * as the real service does; without one it fails with SERVICE_NOT_AVAILABLE.
 */
public class InstanceID {
    private final Context mContext;
    private final SharedPreferences mStore;

    private InstanceID(Context context) {
        mContext = context.getApplicationContext();
        mStore = context.getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    private String getId() {
        String id = mStore.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            mStore.edit().putString("id", id).commit();
        }
        return id;
    }

    /** A token for the sender (authorizedEntity) and scope. */
    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        if (authorizedEntity == null || authorizedEntity.isEmpty()) {
            throw new IOException("INVALID_SENDER");
        }
        // The library returns an opaque token from its server, whereas this one is composed
        // locally from the stored id, scope and sender, so repeat calls give the same token.
        return getId() + ":" + scope + ":" + authorizedEntity;
    }
}
