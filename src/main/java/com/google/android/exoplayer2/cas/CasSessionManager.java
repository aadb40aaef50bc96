/*
 * Pools CAS sessions per pooling key and runs one provisioning round at a time for one CA system.
 * openSession creates and provisions a DefaultCasSession only when none is stored under the key's
 * hash. Sessions that then ask for individualization join a queue, and only the head sends the
 * provisioning request. onSuccess or onFailure settles every queued session at once and clears the
 * queue. MediaCas events are posted to a handler on the constructing thread's looper, and from
 * there they go to every pooled session.
 */
package com.google.android.exoplayer2.cas;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Log;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.O)
public class CasSessionManager<T extends CasMediaCrypto> implements CasPlugin<T>, DefaultCasSession.SessionCallback<T>, MediaCasApi.CasEventListener<FrameworkMediaCrypto> {

    private final MediaCasCallback callback;

    private final MediaCasApi<T> mediaCas;

    private int caSystemId;

    /**
     * Sessions waiting on one shared provisioning round; index 0 is the one that sent the request.
     */
    private final List<DefaultCasSession<T>> sessionList;

    /**
     * Open sessions keyed by the pooling key's hashCode.
     */
    private final SparseArray<DefaultCasSession<T>> sessions;

    private CasSessionManager<T>.EventHandler eventHandler;
    private byte[] initData;
    private Looper looper;
    /**
     * Key set id of the provisioning round in progress, kept so the next queued session can send
     * it again if the head is released.
     */
    private byte[] sessionKeyData;
    private SparseIntArray sessionRefCounts;

    /**
     * Initialize, and synchronously provision if init data is provided
     *
     * @param init_data    - if provided, will provision synchronously
     */
    public CasSessionManager(int ca_system_id, MediaCasApi<T> mediaCas, MediaCasCallback callback, byte[] init_data) {
        this.caSystemId = ca_system_id;
        this.callback = callback;
        this.mediaCas = mediaCas;
        mediaCas.setListener(this);
        sessions = new SparseArray<>();
        sessionList = new ArrayList<>();
        mediaCas.setEventListener(this);
        // The looper must be captured before openSession below, because openSession builds the
        // event handler on it.
        looper = Looper.myLooper();
        if (init_data != null) {
            initData = init_data;
            openSession(init_data);
        }
        sessionRefCounts = new SparseIntArray();
    }

    @Override
    public void onSuccess() {
        for (DefaultCasSession s : sessionList) {
            s.setReady();
        }
        // Clearing the queue lets the next individualization request start a new round.
        sessionList.clear();
        sessionKeyData = null;
    }

    @Override
    public void onFailure(Exception e) {
        for (DefaultCasSession s : sessionList) {
            s.onSessionError(e);
        }
        sessionList.clear();
        sessionKeyData = null;
    }

    @Override
    public int getSystemId() {
        return caSystemId;
    }

    @Override
    public void onIndividualizationRequest(DefaultCasSession<T> session, byte[] key_set_id) {
        sessionList.add(session);
        // Only the first queued session sends the request; later ones wait for the shared
        // onSuccess or onFailure. For example, if sessions A then B queue, only A calls
        // requestProvisioning, and onSuccess marks both ready.
        if (sessionList.size() == 1) {
            sessionKeyData = key_set_id;
            session.requestProvisioning(key_set_id);
        }
    }

    @Override
    public void onEvent(MediaCasApi<? extends FrameworkMediaCrypto> mediaCas, int event, int arg, @Nullable byte[] data) {
        Log.e(">>>", "CAS: onEvent: " + event);
        // Events that arrive before any session has been opened are dropped.
        if (eventHandler == null) {
            return;
        }
        eventHandler.obtainMessage(event, arg, 0, data).sendToTarget();
    }

    @Override
    public void releaseSession(CasSession<T> sawCasSession) {
        DefaultCasSession casSession = (DefaultCasSession) sawCasSession;
        // The session is dropped from the pool and the queue only when its release returns true.
        if (casSession.release()) {
            for (int i = 0; i < sessions.size(); i++) {
                if (sessions.valueAt(i) == casSession) {
                    sessions.removeAt(i);
                    // Step back after removeAt so the element shifted into slot i is not skipped.
                    i--;
                }
            }
            // If the releasing session was driving provisioning and others are waiting, the next
            // one sends the request again with the saved key set id.
            if (sessionList.size() > 1 && sessionList.get(0) == casSession) {
                sessionList.get(1).requestProvisioning(sessionKeyData);
            }
            sessionList.remove(casSession);
        }
    }

    @Override
    public byte[] getProvisionRequest() {
        return initData;
    }

    @Override
    public int getSecurityLevel() {
        return 0;
    }

    @Override
    public DefaultCasSession<T> openSession(byte[] poolingKey) {
        Log.e("CasSessionManager", "acquireSession");
        // Byte arrays use the identity hashCode, so only the same array instance finds an existing
        // session; a new array with equal contents opens another session.
        DefaultCasSession<T> session = sessions.get(poolingKey.hashCode());
        if (session == null) {
            if (eventHandler == null) {
                eventHandler = new EventHandler(looper);
            }
            //noinspection unchecked
            session = new DefaultCasSession<>(caSystemId,
                    mediaCas,
                    callback,
                    looper,
                    this);
            session.provision(poolingKey);
            sessions.put(poolingKey.hashCode(), session);
        }
        return session;
    }

    @Override
    public void release() {
        List<DefaultCasSession<T>> released = new ArrayList<>();
        // The released list makes each session release once, even if it is stored under several
        // keys.
        for (int i = 0; i < sessions.size(); i++) {
            DefaultCasSession<T> session = sessions.valueAt(i);
            if (!released.contains(session)) {
                released.add(session);
                session.release();
            }
        }
        sessions.clear();
        sessionList.clear();
        sessionKeyData = null;
    }

    private class EventHandler extends Handler {

        public EventHandler(Looper looper) {
            super(looper);
        }


        @Override
        public void handleMessage(Message msg) {
            byte[] data = (byte[]) msg.obj;
            for (int i = 0; i < sessions.size(); i++) {
                sessions.valueAt(i).onMediaCasEvent(msg.what, msg.arg1, data);
            }
        }
    }
}
