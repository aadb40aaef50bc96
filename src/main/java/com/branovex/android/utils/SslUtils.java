/*
 * Chooses the SSL socket factory for connections. A controller's custom factory takes precedence,
 * then one built from the SDK-wide key store, and otherwise the result is null.
 */
package com.branovex.android.utils;

import android.util.Log;

import androidx.annotation.Nullable;

import com.branovex.android.PlayerSDK;
import com.branovex.android.network.CertificateTrustManager;
import com.branovex.android.player.PlayerController;

import java.security.KeyStore;

import javax.net.ssl.SSLSocketFactory;

public class SslUtils {

    private static final String TAG = "SslUtils";

    private SslUtils() {

    }

    @Nullable
    public static SSLSocketFactory createSocketFactory(@Nullable PlayerController controller) {
        final SSLSocketFactory customSSLSocketFactory;
        if (controller != null) {
            customSSLSocketFactory = controller.getSslSocketFactory();
        } else {
            customSSLSocketFactory = null;
        }
        // The static key store is read on every call, so a store set later still affects later
        // calls.
        final KeyStore androidKeyStore = PlayerSDK.keyStore;
        if (androidKeyStore != null) {
            // Install the key store on top of whatever is configured by default
            if (customSSLSocketFactory == null) {
                return CertificateTrustManager.createSocketFactory(androidKeyStore);
            } else {
                // When both a custom factory and a key store are present, the key store is ignored
                // and only a warning is logged.
                Log.w(TAG, "Ignoring PlayerSDK.SSL_KEY_STORE as custom SSLSocketFactory is installed");
            }
        }
        // This is null when neither the controller nor the key store supplies a factory.
        return customSSLSocketFactory;
    }
}
