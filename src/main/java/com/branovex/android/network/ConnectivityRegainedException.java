package com.branovex.android.network;

import java.io.IOException;

/**
 * Thrown by NetworkDataSource once it was woken after waiting for connectivity: the connection is
 * back and the load can be retried. Load error listeners ignore it.
 */
public class ConnectivityRegainedException extends IOException {

    public ConnectivityRegainedException() {
        super("Connectivity regained");
    }
}
