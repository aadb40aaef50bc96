package com.branovex.android.drm;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.drm.MediaDrmCallback;

import java.util.UUID;

/**
 * Provisions a device for a DRM scheme off the caller's thread: the media DRM's provisioning
 * request goes through the callback, and the response (or the failure) is handed to the listener.
 */
public final class ProvisioningManager {

    /**
     * A failed provisioning; the cause is the failure of the request or of its response.
     */
    public static class ProvisionException extends Exception {

        public ProvisionException(Throwable cause) {
            super(cause != null ? cause.getMessage() : null, cause);
        }
    }

    public interface ProvisioningListener {

        void onProvisioningResponse(Object response);

        void onProvisioningError(ProvisionException ex);
    }

    private ProvisioningManager() {
    }

    public static void provision(@NonNull final UUID uuid, @NonNull final BranovexMediaDrm mediaDrm,
                                 @NonNull final MediaDrmCallback callback,
                                 @NonNull final ProvisioningListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] response;
                try {
                    response = callback.executeProvisionRequest(uuid, mediaDrm.getProvisionRequest());
                } catch (Exception e) {
                    listener.onProvisioningError(new ProvisionException(e));
                    return;
                }
                listener.onProvisioningResponse(response);
            }
        }, "ProvisioningManager").start();
    }
}
