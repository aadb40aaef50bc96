/*
 * Wraps the framework MediaCas for one CA system and tracks provisioning with a four-value status.
 * provision starts provisioning only from the not-provisioned state. A later successful sendEvent
 * of event 1001 marks the status provisioned, and a failed one marks it failed. Framework events
 * are forwarded to a MediaCasApi.CasEventListener with this wrapper as the source.
 */
package com.google.android.exoplayer2.cas;

import android.media.MediaCas;
import android.media.MediaCasException;
import android.media.MediaDescrambler;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Log;

import java.lang.ref.WeakReference;

/**
 * An implementation of MediaCasApi using the framework MediaCas calls.
 */
@RequiresApi(Build.VERSION_CODES.O)
public class FrameworkMediaCas implements MediaCasApi<FrameworkMediaCrypto> {

    private static final String TAG = "FrameworkMediaCas";
    /**
     * Status moves from NOT_PROVISIONED to PROVISIONING in provision, then to PROVISIONED or
     * FAILED in sendEvent.
     */
    private static final int STATUS_NOT_PROVISIONED = 0;
    private static final int STATUS_PROVISIONING = 1;
    private static final int STATUS_PROVISIONED = 2;
    private static final int STATUS_FAILED = 3;
    /**
     * A weak reference does not keep the plugin reachable, so getListener can return null once
     * nothing else refers to it.
     */
    @NonNull
    private WeakReference<CasPlugin> listener = new WeakReference<>(null);
    private int provisionStatus = STATUS_NOT_PROVISIONED;
    @NonNull
    private final MediaCas mediaCas;


    private FrameworkMediaCas(int ca_id) throws MediaCasException.UnsupportedCasException {
        // A CA ID of 0 is rejected before any framework object is created.
        Assertions.checkArgument(ca_id != 0, "CA ID cannot be 0");
        Log.d(TAG, "CAS interaction: new MediaCas(caId), thread: " + Thread.currentThread());
        mediaCas = new MediaCas(ca_id);
    }

    public static FrameworkMediaCas create(int ca_id) throws UnsupportedCasException {
        // Reason 1 covers an SDK below 26 and a CA ID the framework does not support; any other
        // construction failure becomes reason 2.
        if (Util.SDK_INT < 26) {
            throw new UnsupportedCasException(1);
        } else {
            try {
                return new FrameworkMediaCas(ca_id);
            } catch (MediaCasException.UnsupportedCasException e) {
                throw new UnsupportedCasException(1, e);
            } catch (Exception e) {
                throw new UnsupportedCasException(2, e);
            }
        }
    }

    /**
     * Open a MediaCas session
     */
    @Override
    public MediaCas.Session openSession() throws MediaCasException {
        Log.d("mediaCas", "openSession");
        Log.d(TAG, "CAS interaction: mediaCas.openSession(), thread: " + Thread.currentThread());
        return mediaCas.openSession();
    }

    /**
     * Provision if necessary.
     * Provisioning completes once a provision response event (1001) has been passed to
     * {@link FrameworkMediaCas#sendEvent(int, int, byte[])}.
     */
    @Override
    public void provision(@NonNull String defaultUrl) throws MediaCasException {
        Log.d(TAG, "provision, status="+provisionStatus);
        // Repeat calls while provisioning, provisioned or failed do nothing, so after FAILED this
        // never calls provision again.
        if (provisionStatus == STATUS_NOT_PROVISIONED) {
            Log.d(TAG, "mediaCas:provision: " + defaultUrl + ", status: " + provisionStatus);
            provisionStatus = STATUS_PROVISIONING;
            Log.d(TAG, "CAS interaction: mediaCas.provision, thread: " + Thread.currentThread());
            mediaCas.provision(defaultUrl);
        }
    }

    @Override
    public boolean isProvisioned() {
        return provisionStatus == STATUS_PROVISIONED;
    }

    @Override
    public void close() {
        Log.d("mediaCas", "close");
        Log.d(TAG, "CAS interaction: mediaCas.close(), thread: " + Thread.currentThread());
        mediaCas.close();
    }

    @Override
    public CasPlugin getListener() {
        return listener.get();
    }

    @Override
    public void setListener(CasPlugin listener) {
        this.listener = new WeakReference<>(listener);
    }

    @NonNull
    @Override
    public MediaCas getMediaCas() {
        return mediaCas;
    }

    /**
     * Send a status event to the mediaCas api.
     */
    @Override
    public void sendEvent(int event, int arg, @Nullable byte[] response) throws MediaCasException {
        Log.d("mediaCas", "sendEvent: " + event);
        try {
            Log.d(TAG, "CAS interaction: mediaCas.sendEvent(" + event + ", arg, data), thread: " + Thread.currentThread());
            mediaCas.sendEvent(event, arg, response);
            // The framework call must return first. For example, provision() followed by a
            // successful sendEvent(1001, ...) makes isProvisioned true, while a 1001 sent outside
            // provisioning changes nothing.
            if (provisionStatus == STATUS_PROVISIONING && event == 1001) {
                Log.d(TAG, "FrameworkMediaCas Provisioned");
                provisionStatus = STATUS_PROVISIONED;
            }
        } catch (MediaCasException mediaCasException) {
            // A failed event 1001 sets FAILED whatever the previous status was; the exception is
            // always rethrown.
            if (event == 1001) {
                Log.e(TAG, "FrameworkMediaCas Provision Failed");
                provisionStatus = STATUS_FAILED;
            }
            throw mediaCasException;
        }
    }

    /**
     * Register as an event listener with the MediaCas
     */
    @Override
    public void setEventListener(final MediaCasApi.CasEventListener<? super FrameworkMediaCrypto> eventListener) {
        Log.d("mediaCas", "setEventListener");
        Log.d(TAG, "CAS interaction: mediaCas.setEventListener, thread: " + Thread.currentThread());
        // A null listener clears the framework listener; otherwise each framework event is passed
        // on with this wrapper in place of the MediaCas argument.
        mediaCas.setEventListener(eventListener == null ? null : new MediaCas.EventListener() {
            @Override
            public void onEvent(@NonNull MediaCas mc, int event, int arg,
                                @Nullable byte[] data) {
                eventListener.onEvent(FrameworkMediaCas.this, event, arg, data);
            }
        }, null);
    }

    @Override
    public FrameworkMediaCrypto createDescrambler(int ca_system_id) throws MediaCasException {
        Log.d(TAG, "new MediaDescrambler");
        // Each call builds a new MediaDescrambler for the given CA system id.
        return new FrameworkMediaCrypto(new MediaDescrambler(ca_system_id));
    }
}
