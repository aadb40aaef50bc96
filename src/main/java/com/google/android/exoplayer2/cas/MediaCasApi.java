/*
 * Abstracts the MediaCas operations the CAS classes need: opening sessions, provisioning, sending
 * events, listening for events and creating descramblers of type T. FrameworkMediaCas implements
 * it over android.media.MediaCas.
 */
package com.google.android.exoplayer2.cas;

import android.media.MediaCas;
import android.media.MediaCasException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface MediaCasApi<T extends CasMediaCrypto> {

    boolean isProvisioned();

    /**
     * Holds the request bytes and default URL as given, without copying the array.
     */
    final class ProvisionRequest {

        private final byte[] requestData;
        private final String defaultUrl;

        public ProvisionRequest(byte[] requestData, String defaultUrl) {
            this.requestData = requestData;
            this.defaultUrl = defaultUrl;
        }

        public byte[] getRequestData() {
            return this.requestData;
        }

        public String getDefaultUrl() {
            return this.defaultUrl;
        }
    }

    /**
     * Same shape as ProvisionRequest, used for license key requests.
     */
    final class KeyRequest {

        private final byte[] requestData;
        private final String defaultUrl;

        public KeyRequest(byte[] requestData, String defaultUrl) {
            this.requestData = requestData;
            this.defaultUrl = defaultUrl;
        }

        public byte[] getRequestData() {
            return this.requestData;
        }

        public String getDefaultUrl() {
            return this.defaultUrl;
        }
    }

    /**
     * Receives MediaCas events together with the MediaCasApi instance that raised them.
     */
    interface CasEventListener<T extends CasMediaCrypto> {

        void onEvent(MediaCasApi<? extends T> cas, int event, int arg, @Nullable byte[] data);
    }

    MediaCas.Session openSession() throws MediaCasException;

    void provision(@NonNull String defaultUrl) throws MediaCasException;

    void close();

    /**
     * Returns the plugin registered with setListener; FrameworkMediaCas returns null once that
     * plugin is no longer referenced.
     */
    CasPlugin getListener();

    void setListener(CasPlugin listener);

    @NonNull
    MediaCas getMediaCas();

    void sendEvent(int event, int arg, @Nullable byte[] data) throws MediaCasException;


    /**
     * The listener bound is fixed to FrameworkMediaCrypto rather than T.
     */
    void setEventListener(MediaCasApi.CasEventListener<? super FrameworkMediaCrypto> eventListener);

    T createDescrambler(int ca_system_id) throws MediaCasException;
}
