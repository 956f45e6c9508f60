/*
 * Tracks connectivity with a broadcast receiver that rewrites the shared activity's networkStatus
 * on every connectivity broadcast. startListening registers with the given context only once, and
 * stopListening unregisters and forgets it. A second start before a stop is ignored.
 */
package com.evrarel.sanguotang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps MainActivity.networkStatus to the connection: the connected network's type in lower case
 * (wifi, mobile), or "none" without one.
 */
public class NetworkConnectivityListener extends BroadcastReceiver {
    private Context mContext;

    public void startListening(Context context) {
        // mContext doubles as the listening flag, and stopListening unregisters from the same
        // context that registered.
        if (mContext == null) {
            mContext = context;
            context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Does nothing when not listening.
     */
    public void stopListening() {
        if (mContext != null) {
            mContext.unregisterReceiver(this);
            mContext = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // For example, a connected network whose type name is WIFI gives wifi.
            MainActivity.getSharedAres().networkStatus = info.getTypeName().toLowerCase();
        } else {
            MainActivity.getSharedAres().networkStatus = "none";
        }
    }
}
