/*
 * Builds TLS socket factories whose server check accepts a chain when either the platform's
 * default trust managers or the managers built from a caller's key store accept it. The private
 * constructor loads both lists once through the same routine. The check methods walk the lists in
 * order, return on the first manager that accepts, and otherwise throw the first rejection seen.
 * Client chains are checked against the default list only, while the accepted issuers combine both
 * lists.
 */
package com.branovex.android.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.Logger;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that accepts server certificates trusted either by the system trust store or by
 * the given key store. Client certificates are checked against the system trust store only.
 */
public final class CertificateTrustManager implements X509TrustManager {

    /**
     * Log tag used when building the socket factory or a trust manager list fails.
     */
    private static final String TAG = "CustomX509TrustManager";

    /**
     * System provided trust managers containing the default system certificates
     */
    @NonNull
    private final ArrayList<X509TrustManager> systemTrustManagers;

    /**
     * Custom trust managers looking into the provided trust store containing developer provided certificates
     */
    @NonNull
    private final ArrayList<X509TrustManager> customTrustManagers;

    @Nullable
    public static SSLSocketFactory createSocketFactory(@NonNull final KeyStore keyStore) {
        // Wraps one combined manager in an array, so the SSL context sees a single X509 manager
        // that consults both lists.
        return createSocketFactory(new TrustManager[]{createTrustManager(keyStore)});
    }

    @Nullable
    public static SSLSocketFactory createSocketFactory(@NonNull final TrustManager[] trustManagers) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null random source let the installed providers choose their
            // defaults; only trust decisions come from the given managers.
            sslContext.init(null, trustManagers, null);
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            Logger.error(TAG, "Error creating SSL socket factory: " + e.getMessage());
        }
        // Reached only after a logged failure, so callers must handle a null factory.
        return null;
    }

    @NonNull
    public static X509TrustManager createTrustManager(@NonNull final KeyStore keyStore) {
        return new CertificateTrustManager(keyStore);
    }

    private CertificateTrustManager(@NonNull KeyStore keyStore) {
        // A null key store makes the factory fall back to the platform's default trust store, so
        // this list holds the system managers.
        this.systemTrustManagers = loadTrustManagers(null);
        this.customTrustManagers = loadTrustManagers(keyStore);
    }

    @NonNull
    private ArrayList<X509TrustManager> loadTrustManagers(@Nullable KeyStore keyStore) {
        final ArrayList<X509TrustManager> trustManagers = new ArrayList<>();
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            final TrustManager[] tms = tmf.getTrustManagers();
            for (final TrustManager tm : tms) {
                if (tm instanceof X509TrustManager) {
                    trustManagers.add((X509TrustManager) tm);
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // The exception comes before any manager is added, so the list is returned empty and
            // the check loops below never accept through it.
            Logger.warn(TAG, "Error getting trust managers: " + e.getMessage());
        }
        return trustManagers;
    }

    @Override
    public void checkClientTrusted(final X509Certificate[] chain, String authType) throws CertificateException {
        CertificateException failure = null;
        for (final X509TrustManager tm : this.systemTrustManagers) {
            try {
                tm.checkClientTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                // The first rejection is kept and later ones are dropped, so the thrown exception
                // comes from the earliest manager that refused.
                if (failure == null) {
                    failure = e;
                }
            }
        }

        if (failure == null) {
            // Happens only when the list is empty, for example after a failed load, so an empty
            // list rejects every client chain.
            failure = new CertificateException();
        }
        throw failure;
    }

    @Override
    public void checkServerTrusted(final X509Certificate[] chain, String authType) throws CertificateException {

        CertificateException failure = null;
        for (final X509TrustManager tm : this.systemTrustManagers) {
            try {
                tm.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                if (failure == null) {
                    failure = e;
                }
            }
        }

        // The key store managers are consulted only if no default manager accepted the chain.
        for (final X509TrustManager tm : this.customTrustManagers) {
            try {
                tm.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                // If a system manager already failed, this rejection is dropped: when the system
                // rejects with A and the key store manager with B, A is thrown.
                if (failure == null) {
                    failure = e;
                }
            }
        }

        if (failure == null) {
            failure = new CertificateException();
        }
        throw failure;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Issuers from both lists are concatenated, system first, with duplicates kept.
        ArrayList<X509Certificate> issuers = new ArrayList<>();
        for (final X509TrustManager tm : this.systemTrustManagers) {
            issuers.addAll(Arrays.asList(tm.getAcceptedIssuers()));
        }

        for (final X509TrustManager tm : this.customTrustManagers) {
            issuers.addAll(Arrays.asList(tm.getAcceptedIssuers()));
        }

        return issuers.toArray(new X509Certificate[issuers.size()]);
    }
}
