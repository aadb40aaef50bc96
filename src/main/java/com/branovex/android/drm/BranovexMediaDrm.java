package com.branovex.android.drm;

import android.annotation.TargetApi;
import android.media.DeniedByServerException;
import android.media.MediaCryptoException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.os.Build;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerSDK;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Wrapper class for the native MediaDrm interface on Android >= API Level 18.
 * MediaDrm has a limitation that it can only create a certain number of sessions at a
 * given time. We provide retry mechanism internally to mask this limitation to the caller,
 * so that usually the first attempt to open a session will succeed but in the case not, we
 * block the caller until a session is available again or the threshold is reached.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BranovexMediaDrm {
    private static final String LOG_TAG = "BranovexMediaDrm";

    /**
     * Carries an error code alongside the cause. CODE_UNKNOWN is the only code defined.
     */
    public static class BranovexMediaDrmException extends Exception {
        public static final int CODE_UNKNOWN = 0;

        @SessionFlag
        @NonNull
        public final int errorCode;

        public BranovexMediaDrmException(@SessionFlag int errorCode, @Nullable Throwable cause) {
            super(cause);
            this.errorCode = errorCode;
        }

        @IntDef(flag = true, value = {
                CODE_UNKNOWN})
        @Retention(RetentionPolicy.SOURCE)
        public @interface SessionFlag {
        }
    }

    /**
     * Upper bound, in milliseconds, that openSessionWithRetry waits for a permit before rethrowing
     * the original failure.
     */
    private static final int TIMEOUT_MS = 5000;

    /**
     * The nested holder delays creating the worker thread until the first async close or release.
     * A single thread shared by all instances runs those tasks in submission order.
     */
    private static final class ExecutorHolder {
        @NonNull
        private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    }

    /**
     * One semaphore per DRM scheme UUID, shared by every instance of that scheme, so a close in
     * one instance can wake a retry waiting in another. Access is guarded by synchronizing on the
     * map.
     */
    private static final Map<UUID, Semaphore> SEMAPHORES = new HashMap<>();
    @NonNull
    private final FrameworkMediaDrm mediaDrm;
    @NonNull
    private final Semaphore semaphore;
    /**
     * Content hashes of the session ids this instance has opened. closeSessionNow releases a
     * permit only for ids found here. Guarded by synchronizing on the set itself.
     */
    private final Set<Integer> sessionHashes;

    private BranovexMediaDrm(UUID uuid, @NonNull Semaphore semaphore) throws UnsupportedDrmException {
        this.mediaDrm = FrameworkMediaDrm.newInstance(uuid);
        this.semaphore = semaphore;
        this.sessionHashes = new HashSet<>();
    }


    /**
     * Runs on the shared worker thread. Errors are logged and dropped because no caller is waiting
     * to receive them.
     */
    private void closeSessionAsync(final byte[] sessionId) {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    closeSessionNow(sessionId);
                } catch (Exception e) {
                    Logger.debug(LOG_TAG, "Suppress error when closing the DRM session asynchronously: " + e.getMessage());
                }
            }
        });
    }

    @NonNull
    private static Executor getExecutor() {
        return ExecutorHolder.EXECUTOR;
    }


    public static BranovexMediaDrm create(UUID uuid) throws UnsupportedDrmException {
        synchronized (SEMAPHORES) {
            Semaphore semaphore = SEMAPHORES.get(uuid);
            if (semaphore == null) {
                semaphore = new Semaphore(0);
                SEMAPHORES.put(uuid, semaphore);
            }
            return new BranovexMediaDrm(uuid, semaphore);
        }
    }

    private byte[] openSession() throws NotProvisionedException, ResourceBusyException, MediaDrmException {
        byte[] sessionId = mediaDrm.openSession();
        synchronized (sessionHashes) {
            // Arrays.hashCode is used because byte arrays compare by identity. A different array
            // holding the same bytes must still match on close.
            sessionHashes.add(Arrays.hashCode(sessionId));
        }
        return sessionId;
    }

    /**
     * Closes the session but keeps the underlying MediaDrm object alive.
     *
     * @param sessionId Session to close
     */
    public void closeSession(byte[] sessionId) {
        // Returns at once. The session is closed later on the shared worker thread.
        closeSessionAsync(sessionId);
    }

    /**
     * Closes the session but keeps the underlying MediaDrm object alive.
     *
     * @param sessionId Session to close
     */
    public void closeSessionNow(byte[] sessionId) {
        try {
            mediaDrm.closeSession(sessionId);
        } catch (Exception e) {
            Logger.debug("BranovexMediaDrm", "Error closing the DRM session: " + e.getMessage());
            throw e;
        }
        final boolean removed;
        synchronized (sessionHashes) {
            removed = sessionHashes.remove(Arrays.hashCode(sessionId));
        }
        if (removed) {
            // Ensure everything gets released as it should be (and avoid internal anomalies).
            semaphore.release();
        } else {
            Logger.debug("BranovexMediaDrm", "Trying to close DRM session with invalid sessionId");
        }
    }

    public com.google.android.exoplayer2.drm.FrameworkMediaCrypto createMediaCrypto(byte[] sessionId) throws MediaCryptoException {
        return mediaDrm.createMediaCrypto(sessionId);
    }

    public com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest getKeyRequest(byte[] scope, @Nullable List<DrmInitData.SchemeData> schemeDatas, int keyType, HashMap<String, String> optionalParameters) throws NotProvisionedException {
        return mediaDrm.getKeyRequest(scope, schemeDatas, keyType, optionalParameters);
    }

    public byte[] getPropertyByteArray(String propertyName) {
        return mediaDrm.getPropertyByteArray(propertyName);
    }

    public String getPropertyString(String propertyName) {
        return mediaDrm.getPropertyString(propertyName);
    }

    public com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest getProvisionRequest() {
        return mediaDrm.getProvisionRequest();
    }

    /**
     * Creates a DRM session with retry mechanism.
     *
     * @return The id of the opened session.
     */
    public byte[] openSessionWithRetry() throws NotProvisionedException, ResourceBusyException, MediaDrmException {
        byte[] sessionId = null;
        try {
            // This may fail with ResourceBusyException.If the DRM session
            // limit has been reached.
            sessionId = openSession();
        } catch (Exception e) {
            if (e instanceof NotProvisionedException
                    || (e instanceof MediaDrmException && !(e instanceof ResourceBusyException))) {
                // This is the error we cannot recover from.
                throw e;
            }
            // Normally, we want to block the thread if no sessions are available.
            // Otherwise we get ResourceBusyException.
            try {
                // A permit taken here is not given back, even if the second attempt fails.
                if (semaphore.tryAcquire(TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                    // Looks like a session was released in order to again open a new one.
                    sessionId = openSession();
                } else {
                    // Timeout. Looks like all other DRM sessions are used
                    // and none have been released...
                    throw e;
                }
            } catch (InterruptedException interruptedException) {
                // Fail gracefully with a previous exception.
                throw e;
            }
        }
        return sessionId;
    }

    public byte[] provideKeyResponse(byte[] scope, byte[] response) throws NotProvisionedException, DeniedByServerException {
        return mediaDrm.provideKeyResponse(scope, response);
    }

    public void provideProvisionResponse(byte[] response) throws DeniedByServerException {
        mediaDrm.provideProvisionResponse(response);
    }

    /**
     * Any failure is logged and gives an empty map that cannot be modified, never an exception.
     */
    public Map<String, String> queryKeyStatus(byte[] sessionId) {
        try {
            return mediaDrm.queryKeyStatus(sessionId);
        } catch (Exception e) {
            Logger.warn(LOG_TAG, "Unable to query key status!");
            return Collections.emptyMap();
        }
    }


    /**
     * Runs on the caller's thread and leaves the session hashes and the semaphore untouched.
     */
    public void releaseNow() {
        mediaDrm.release();
    }

    /**
     * Releases the underlying MediaDrm object asynchronously.
     */
    public void releaseAsync() {
        // Queued on the same single thread as async closes, so it runs after any close submitted
        // before it.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                releaseNow();
            }
        });
    }

    public void restoreKeys(byte[] sessionId, byte[] state) {
        mediaDrm.restoreKeys(sessionId, state);

    }

    public void setOnEventListener(com.google.android.exoplayer2.drm.ExoMediaDrm.OnEventListener eventListener) {
        mediaDrm.setOnEventListener(eventListener);

    }

    public void setOnKeysChangeListener(com.google.android.exoplayer2.drm.ExoMediaDrm.OnKeyStatusChangeListener keysChangeListener) {
        mediaDrm.setOnKeyStatusChangeListener(keysChangeListener);
    }

    // The name the DRM session manager calls it by.
    public void setOnKeyStatusChangeListener(com.google.android.exoplayer2.drm.ExoMediaDrm.OnKeyStatusChangeListener keysChangeListener) {
        setOnKeysChangeListener(keysChangeListener);
    }

    public void setPropertyByteArray(String propertyName, byte[] value) {
        mediaDrm.setPropertyByteArray(propertyName, value);
    }

    public void setPropertyString(String propertyName, String value) {
        mediaDrm.setPropertyString(propertyName, value);
    }
}
