/*
 * Holds one framework MediaCas.Session for a CA system, opened lazily by provision and closed by
 * release. sessionLock guards the session and the key status, and stateLock guards the state code.
 * Each setter calls notifyAll on its lock so that waiters can check again. The state starts at 4
 * and moves to 5 through setStateOpened or to 3 through setStateError.
 */
package com.google.android.exoplayer2.cas;

import android.media.MediaCas;
import android.media.MediaCasException;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.O)
public class WvCasSession<T extends CasMediaCrypto> implements CasSession<T>  {

    private static final String TAG = "WvCasSession";

    private final MediaCasApi<T> mediaCas;

    /**
     * Callback to the client
     */
    private WvCasSessionListener<T> listener;
    private MediaCasCallback callback;

    private int caSystemId;
    private int sessionMode;


    private final Object sessionLock;
    private boolean opened;
    private final Object stateLock;
    private int state;

    private MediaCas.Session mediaCasSession;

    private int keyStatus;
    private byte[] privateData;

    @Override
    public boolean isReady() {
        // Always reports not ready.
        return false;
    }

    public void setStateOpened() {
        synchronized (stateLock) {
            state = 5;
            stateLock.notifyAll();
        }
    }

    /**
     * @param looper (unused)
     */
    public WvCasSession(int caSystemId, int sessionMode, MediaCasApi<T> mediaCas, MediaCasCallback callback,
                        Looper looper,
                        WvCasSessionListener<T> listener) {
        this.caSystemId = caSystemId;
        this.sessionMode = sessionMode;
        this.callback = callback;
        this.listener = listener;
        this.mediaCas = mediaCas;
        // The key status stays -1 until setKeyStatus is called.
        keyStatus = -1;
        mediaCasSession = null;
        privateData = null;
        sessionLock = new Object();
        stateLock = new Object();
        state = 4;
    }

    @Override
    public int getSessionId() {
        // Returns the CA system id, so every session for one CA system shares this value.
        return caSystemId;
    }

    @Override
    public void restore(byte[] key) throws MediaCasException {
        privateData = key;
        // Requires provision to have opened the session; before that, or after release,
        // mediaCasSession is null.
        mediaCasSession.setPrivateData(key);
    }

    @Override
    public MediaCas.Session getMediaSession() throws MediaCasException {
        return mediaCasSession;
    }

    @Override
    public void provision(byte[] keysetId) {
        // The key set id is only stored here and is not applied to the session; restore applies
        // private data.
        privateData  = keysetId;
        synchronized (sessionLock) {
            if (mediaCasSession == null) {
                try {
                    Log.d(TAG, "acquire");
                    mediaCasSession = mediaCas.openSession();
                } catch (Exception e) {
                    Log.e(TAG, "acquire: exception: "+e.toString());
                }
            }
        }
    }


    @Override
    public int getSessionFlags() {
        return sessionMode;
    }

    @Override
    public CasSessionException getError() {
        return null;
    }

    @Override
    public int getState() {
        synchronized (stateLock) {
            return state;
        }
    }


    public void setKeyStatus(int status) {
        synchronized (sessionLock) {
            this.keyStatus = status;
            sessionLock.notifyAll();
        }
    }


    public void setStateError() {
        synchronized (stateLock) {
            this.state = 3;
            stateLock.notifyAll();
        }
    }

    @Override
    public boolean release() {
        // Uses the same lock as provision, so closing cannot interleave with opening; setting the
        // field to null lets a later provision open a new session.
        synchronized (sessionLock) {
            if (mediaCasSession != null) {
                mediaCasSession.close();
                mediaCasSession = null;
            }
        }
        // Always returns false, whether or not a session was closed.
        return false;
    }

    /**
     * Listener the client of this object must implements.
     */
    public interface WvCasSessionListener<T extends CasMediaCrypto> {

        void onSessionAcquired(WvCasSession<T> session, byte[] params);

        void onSessionReady();

        void onSessionError(Exception exception);


    }

}
