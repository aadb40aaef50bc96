package com.branovex.android.network;

/**
 * Queries connectivity.
 */
public interface ConnectivityChecker {

    /**
     * Checks if there is a connection.
     */
    boolean isConnected();
}
