/*
 * Reports connectivity as an active, connected network plus, when a host was given, a successful
 * name lookup of that host; with a null host only the network state counts.
 */
package com.branovex.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostConnectivityChecker implements ConnectivityChecker {

    private static final String TAG = "ConnectivityCheck";

    @NonNull
    private final ConnectivityManager connectivityManager;

    @Nullable
    private final String host;

    public HostConnectivityChecker(@NonNull Context context, @Nullable String hostToCheck) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        host = hostToCheck == null ? null : hostToCheck;
    }

    private boolean isHostReachable() {
        try {
            // The lookup can block on a DNS query, so each isConnected call with a host may wait
            // on the network.
            final InetAddress address = InetAddress.getByName(host);
            String hostIp = address.getHostAddress();
            // A lookup that yields an empty address string also counts as unreachable.
            if (hostIp == null || hostIp.equals("")) {
                Logger.warn(TAG, "Unable to resolve host " + host + ", assuming no connectivity.");
                return false;
            }

        } catch (UnknownHostException e) {
            Logger.warn(TAG, "Unknown host " + host + ", assuming no connectivity.");
            return false;
        }
        return true;
    }

    @Override
    public boolean isConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one not yet connected, returns false without any lookup.
        boolean result = networkInfo != null && networkInfo.isConnected();
        if (result == true) {
            if (host != null) {
                result = isHostReachable();
            }
        }
        return result;
    }

}
