/*
 * Manages CAS sessions on top of a MediaCasApi and drives provisioning and license exchanges from
 * the events that API reports. The constructor starts a handler thread and registers itself for
 * events. It then calls provision repeatedly until a call does not throw. onEvent posts each event
 * to that thread, where onMediaCasEvent sends requests through the MediaCasCallback, returns the
 * responses with sendEvent and moves provisionState along. acquireSession creates sessions (or
 * reuses the first one when sharingMode is 0) and handles one opening at a time: the event 3000
 * handler clears pendingSession and wakes any waiting caller. PIDs recorded by setAmSoC are pushed
 * to the CAS by initAmSoc when casMode is 1, while casMode 2 uses initBcm.
 */
package com.google.android.exoplayer2.cas;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.analytics.IptvAnalyticsListener;
import com.google.android.exoplayer2.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@TargetApi(26)
public class WvCasSessionManager<T extends CasMediaCrypto> implements CasPlugin<T>, WvCasSession.WvCasSessionListener<T>, MediaCasApi.CasEventListener<FrameworkMediaCrypto> {


    /**
     * Static, so every constructor call overwrites it and all instances read the value from the
     * most recently constructed manager when an individualization request arrives.
     */
    private static String endpointUrl = "https://www.googleapis.com/certificateprovisioning/v1/devicecertificates/create?key=YOUR_API_KEY";
    private final MediaCasCallback callback;
    /**
     * Guards activePids, which setAmSoC writes on the caller's thread and initAmSoc reads on the
     * handler thread.
     */
    private final Object lock;
    private final List<WvCasSession<T>> openSessions;
    /**
     * Monitor shared by acquireSession and the event 3000 handler, which clears pendingSession and
     * calls notifyAll on it.
     */
    private final Object sessionOpeningLock;
    private final MediaCasApi<T> mediaCas;
    private String logTag = "WvCasSessionManager";
    private IptvAnalyticsListener listener;
    private byte[] provisionData;
    private HandlerThread handlerThread;
    /**
     * Takes values 0 to 5: tryProvision sets 2, the individualization-complete event sets 3, a
     * license response sets 4 and the ready event sets 5. Error, denial and unknown events reset
     * it to 0, which lets tryProvision call provision again.
     */
    private int provisionState;
    /**
     * Stays -1 until event 3000 supplies arg1; initAmSoc refuses to run while it is -1.
     */
    private int casSessionId;
    private int systemId;
    private int casMode;
    private int sharingMode;
    private Looper looper;
    private WvCasSession<T> pendingSession;
    /**
     * Used as a set of PIDs: the key and the value are both the PID.
     */
    private SparseIntArray activePids;
    private int ageRestriction;
    private MessageHandler messageHandler;
    private int maxSessions;
    private byte[] initData;
    /**
     * Start times in epoch milliseconds; the ready and complete events report the time elapsed
     * since these values.
     */
    long licenseRequestTime = 0;
    long individualizationTime = 0;

    public WvCasSessionManager(int systemId, MediaCasApi<T> mediaCasApi, MediaCasCallback callback, String endpoint, byte[] initData) {
        this(systemId, mediaCasApi, callback, endpoint, initData, 0, 0, 0, 0);
    }

    /**
     * Negative maxSessions and ageRestriction are clamped to 0, so -3 becomes 0. The constructor
     * does not return until a tryProvision call succeeds, and it retries every 100 ms.
     */
    public WvCasSessionManager(int systemId, MediaCasApi<T> mediaCasApi, MediaCasCallback callback, String endpoint, byte[] initData, @CasPlugin.CasPluginFlag int sharingMode, @CasPlugin.SecurityLevel int casMode, int maxSessions, int ageRestriction) {

        this.sharingMode = sharingMode;
        this.casMode = casMode;
        this.systemId = systemId;
        this.mediaCas = mediaCasApi;
        this.callback = callback;
        WvCasSessionManager.endpointUrl = endpoint;
        this.initData = initData;
        this.maxSessions = Math.max(maxSessions, 0);
        this.ageRestriction = Math.max(ageRestriction, 0);
        this.casSessionId = -1;
        this.provisionState = 0;
        handlerThread = new HandlerThread("mediaCasHandlerThread");
        handlerThread.start();
        messageHandler = new MessageHandler(handlerThread.getLooper());
        mediaCasApi.setEventListener(this);
        lock = new Object();
        sessionOpeningLock = new Object();
        openSessions = new CopyOnWriteArrayList<>();
        activePids = new SparseIntArray();
        // tryProvision returns false only when provision throws; while it keeps failing, this loop
        // sleeps, logs and tries again.
        while (!tryProvision()) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.w(logTag, "tryProvision Failed ..");
        }
        Log.d(logTag, "MediaCas Provision Done.");
    }

    @Override
    public int getSystemId() {
        return this.systemId;
    }

    /**
     * Sends event 3002 with disablePid. For each recorded PID it then sends 3001 with the PID and
     * 3002 with disableSoc, and at the end it sends 3001 with two zero bytes. It returns false
     * when no CAS session id has arrived yet or when any send throws.
     */
    private boolean initAmSoc()
    {
        Log.d(logTag, "initAmSoC: session: " +  casSessionId);

        if (casSessionId == -1) {
            return false;
        }
        // Only the first two bytes of the 8-byte arrays are set; the remaining six stay zero.
        byte[] disablePid = new byte[8];
        byte[] disableSoc = new byte[8];
        byte[] soc = new byte[2];
        byte[] enablePid = new byte[2];
        disablePid[0] = 0x00;
        disablePid[1] = (byte) 0xFD;
        enablePid[0] = (byte) 0x00;
        enablePid[1] = (byte) 0x00;
        disableSoc[0] = (byte) 0x00;
        disableSoc[1] = (byte) 0xFF;
        try {
            mediaCas.sendEvent(3002, casSessionId, disablePid);
            synchronized (lock) {
            for (int key=0; key < activePids.size(); key++) {

                // Low byte first: PID 0x1234 gives enablePid = {0x34, 0x12}.
                enablePid[0] = (byte) ((activePids.keyAt(key)) & 0xFF);
                enablePid[1] = (byte) (((activePids.keyAt(key)) >> 8) & 0xFF);
                Log.d( logTag, "initAmSoC: pid " + activePids.keyAt(key));
                mediaCas.sendEvent(3001, casSessionId, enablePid);
                mediaCas.sendEvent(3002, casSessionId, disableSoc);

            }
            }
            mediaCas.sendEvent(3001, casSessionId, soc);
        }
        catch(Exception e) {
            notifyError(e.toString());
            Log.e(logTag,"initAmSoC" + e.toString());
            return false;
        }
        Log.d(logTag,"initAmSoC Done");
        return true;
    }

    private void initBcm() {


        // ByteBuffer writes big-endian by default, so session id 5 becomes {0x00, 0x00, 0x00,
        // 0x05}.
        byte[] soc_id = ByteBuffer.allocate(4).putInt(casSessionId).array();

        Log.d( logTag, "initBcm: Setting " + casSessionId + " as CAS SOC ID");
        try {
            mediaCas.sendEvent(3001, casSessionId, soc_id);
        }
        catch (Exception e) {
            notifyError(e.toString());
            Log.e( logTag,"initBcm: Exception on sending SET_CAS_SOC_ID event: " + e.toString() );
        }
    }

    private void notifyError(String error) {
        if (listener != null)
            listener.onCasError(error);
    }

    private void notifyEvent(int event, String message) {
        if (listener != null)
            listener.onCasEvent(event, message);
    }

    /**
     * @param mediaCasEvent is the message received from the MediaCas Service
     * @param arg1          is the event argument
     * @param data          is the data that was passed
     */
    private void onMediaCasEvent(int mediaCasEvent, int arg1, byte[] data) {
        // Runs only on the handler thread through MessageHandler, so events are handled one at a
        // time in the order they arrive.
        switch (mediaCasEvent) {
            case -4002:
            case 4000:
                notifyEvent(mediaCasEvent, new String(data));
                break;


            case 1000:
                // the query of the endpoint may carry an API key, so only the part before it is logged
                Log.d(logTag, "INDIVIDUALIZATION_REQUEST: " + (WvCasSessionManager.endpointUrl == null ? null : WvCasSessionManager.endpointUrl.split("\\?", 2)[0]));
                try {
                    if (WvCasSessionManager.endpointUrl == null || !WvCasSessionManager.endpointUrl.matches("^(http|https)://.*")) {

                        provisionState = 0;
                        notifyError("INDIVIDUALIZATION_REQUEST: No INDIVIDUALIZATION Endpoint Defined");
                    } else {
                        MediaCasApi.ProvisionRequest provisionRequest = new MediaCasApi.ProvisionRequest(data, WvCasSessionManager.endpointUrl);
                        individualizationTime = System.currentTimeMillis();
                        // Blocks the handler thread until the callback returns; the response goes
                        // back to the CAS as event 1001.
                        byte[] response = callback.executeProvisionRequest(provisionRequest);
                        mediaCas.sendEvent(1001, 0, response);
                        provisionState = 2;
                    }
                } catch (Exception e) {
                    provisionState = 0;
                    notifyError(e.toString());
                    Log.e(logTag, "Exception INDIVIDUALIZATION_REQUEST");
                }
                break;

            case 2000:
                Log.d(logTag, "LICENSE_REQUEST");
                if (provisionState != 5)  // no need to try for key if already have
                {
                    // While provisionState is 5 the request is dropped without any reply to the
                    // CAS.
                    licenseRequestTime = System.currentTimeMillis();
                    try {
                        MediaCasApi.KeyRequest keyRequest = new MediaCasApi.KeyRequest(data, null);
                        byte[] response = callback.executeKeyRequest(keyRequest);
                        mediaCas.sendEvent(2001, 0, response);
                        provisionState = 4;
                    } catch (Exception e) {
                        notifyError(e.toString());
                        Log.e(logTag, "LICENSE_REQUEST Error:" + e.toString());
                        provisionState = 0;
                    }
                }
                break;
            case 2003:
                Log.d(logTag, "LICENSE_RENEWAL_REQUEST");
                // Unlike event 2000, a renewal is always executed, whatever the current
                // provisionState; its response is returned as event 2004.
                licenseRequestTime = System.currentTimeMillis();
                try {
                    MediaCasApi.KeyRequest keyRequest = new MediaCasApi.KeyRequest(data, null);
                    byte[] response = callback.executeKeyRequest(keyRequest);
                    mediaCas.sendEvent(2004, 0, response);
                    provisionState = 4;

                } catch (Exception e) {
                    notifyError(e.toString());
                    Log.e(logTag, "LICENSE_RENEWAL_REQUEST Error:" + e.toString());
                    provisionState = 0;
                }
                break;

            case 2005:
                Log.d(logTag, "LICENSE_RENEWAL_URL:" + new String(data));
                break;

            case 2006:
                Log.d(logTag, "LICENSE_CAS_READY: license:" + new String(data));
                // On the ready event the configured age is applied first, then the PIDs are set
                // when casMode is 1, and then every session in openSessions at this moment is
                // opened.
                setAgeRestriction(ageRestriction);
                if (casMode == 1) {
                    initAmSoc();
                }
                // Sessions acquired after this point are opened directly in acquireSession,
                // because this loop only reaches sessions that are already listed.
                provisionState = 5;
                for (WvCasSession<T> s : openSessions) {
                    s.setStateOpened();
                }
                notifyLicenseEvent("LICENSE_CAS_READY", System.currentTimeMillis() - licenseRequestTime, new String(data));
                licenseRequestTime = 0;
                break;

            case 2007:
                Log.d(logTag, "LICENSE_CAS_RENEWAL_READY");

                notifyLicenseEvent("LICENSE_CAS_RENEWAL_READY", System.currentTimeMillis() - licenseRequestTime, new String(data));
                licenseRequestTime = 0;
                break;
            case 1002:
                Log.d(logTag, "INDIVIDUALIZATION_COMPLETE");
                // Every open session is put into the error state, and the elapsed time since
                // individualizationTime is reported as the message of event 1002.
                for (WvCasSession<T> s : openSessions) {
                    s.setStateError();
                }
                notifyEvent(1002, Long.toString(System.currentTimeMillis() - individualizationTime));
                provisionState = 3;
                break;

            case 4001:
                Log.d(logTag, "QUERY_UNIQUE_ID EVENT: NOT HANDLED");
                break;
            case 6003:
                Log.d(logTag, "AGE_RESTRICTION_UPDATED EVENT");
                notifyEvent(6003, new String(data));
                break;
            case 3000:
                Log.d(logTag, "CAS_SOC_SESSION_ID: arg:" + arg1 + " data:" + new String(data));
                // The CAS session id comes from arg1 and is used for all later initAmSoc and
                // initBcm calls.
                this.casSessionId = arg1;
                if (casMode == 2) {
                    initBcm();
                }
                // pendingSession is the session most recently created by acquireSession.
                pendingSession.setKeyStatus(casSessionId);
                // notifyAll must be called while holding the monitor; it wakes an acquireSession
                // call that is waiting for the previous opening to finish.
                synchronized (sessionOpeningLock) {
                    pendingSession = null;
                    sessionOpeningLock.notifyAll();
                }
                break;
            case 6002:
                Log.d(logTag, "ACCESS_DENIED_BY_PARENTAL_CONTROL");
                notifyEvent(6002, new String(data));
                // Resetting to 0 here, and for events 5000, 2009 and unknown events, lets the next
                // tryProvision call provision again.
                provisionState = 0;
                break;

            case 5000:
                String message = new String(data);
                Log.e(logTag, "CAS_ERROR: arg: " + arg1 + " data: " + message);
                provisionState = 0;
                notifyError("CAS_ERROR: " + message);
                break;
            case 2009:
                notifyEvent(2009, new String(data));
                provisionState = 0;
                break;
            default:
                // data may be null here, which is why this branch guards it; the other branches
                // pass data straight to the String constructor.
                Log.e(logTag, "unexpected onMediaCasEvent: " + mediaCasEvent + " - data: " + (data == null ? "" : new String(data)));
                notifyError("Unknown Event:" + (data == null ? "" : new String(data)));
                provisionState = 0;
                break;
        }
    }

    private void notifyLicenseEvent(String type, long duration, String message) {
        if (listener != null)
            listener.onLicenseEvent(type, duration, message);
    }

    /**
     * The age is cut down to one byte: 18 is sent as 0x12, and 300 wraps to 44.
     */
    private void setAgeRestriction(int ageRestriction) {
        byte[] age = new byte[1];
        age[0] = (byte) ageRestriction;
        try {
            mediaCas.sendEvent(6000, 0, age);
            Log.d( logTag, "setAgeRestriction: " + ageRestriction );
        } catch ( Exception e ) {
            notifyError(e.toString());
            Log.e( logTag,"SET_PARENTAL_CONTROL_AGE event: " + e.toString() );
        }

    }

    /**
     * Calls provision only when provisionState is 0 or 1 and sets it to 2 on success. In every
     * other state it returns true without calling anything, and it returns false only when
     * provision throws.
     */
    private boolean tryProvision() {
        if (provisionState == 0 || provisionState == 1) {
            try {
                Log.d(logTag, "tryProvision");
                mediaCas.provision("");
                provisionState = 2;
            } catch (Exception e) {
                Log.e(logTag, "MediaCas Provision Exception");
                notifyError(e.toString());
                return false;
            }
        }
        return true;
    }

    @Override
    public void onProvisionCompleted() {
        Log.d(logTag, "onProvisionCompleted.");
    }

    @Override
    public void onProvisionError(Exception e) {

    }

    @Override
    public void onProvisionRequired(WvCasSession<T> session, byte[] data) {
        // After storing the data, a provisioning retry happens only when provisionState is 0 or 1.
        provisionData = data;
        if (tryProvision()) {
            Log.d(logTag, "provisionRequired: MediaCas Provision Done.");
        }
    }

    @Override
    public void onEvent(MediaCasApi<? extends FrameworkMediaCrypto> mediaCas, int mediaCasEvent, int arg1, @Nullable byte[] data) {
        // what carries the event code, arg1 the argument and obj the data, so MessageHandler can
        // rebuild the call on the handler thread.
        messageHandler.obtainMessage(mediaCasEvent, arg1, 0, data).sendToTarget();
    }

    @Override
    public void releaseSession(CasSession<T> session) {
        // The session is dropped from openSessions. Once none remain, quitting the handler thread
        // stops delivery of every later CAS event for this manager.
        openSessions.remove(session);
        if (openSessions.isEmpty() && handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }

    @Override
    public byte[] getInitData() {
        return initData;
    }

    @Override
    public int getCasMode() {
        return casMode;
    }

    @Override
    public WvCasSession<T> acquireSession(byte[] initData) {
        Log.d(logTag, "acquireSession:" + new String(initData));
        synchronized (sessionOpeningLock) {
            while (true) {

                if ((openSessions.isEmpty()) || sharingMode != 0)
                    break;
                return openSessions.get(0);
            }
            if (pendingSession != null) {
                try {
                    // wait releases sessionOpeningLock until the event 3000 handler clears
                    // pendingSession and calls notifyAll.
                    sessionOpeningLock.wait();
                } catch (Exception e) {
                    Log.e(logTag, "acquireSession: sessionOpeningLock.wait exception:" + e.toString());
                    notifyError(e.toString());
                }
            }

            // The looper field is passed here, and nothing in this class assigns it.
            WvCasSession<T> session = new WvCasSession<T>(this.systemId, maxSessions, mediaCas, callback,
                    looper, this);
            pendingSession = session;
            openSessions.add(session);
            session.provision(initData);
            // The ready event has already opened the sessions that existed when it arrived, so a
            // session added afterwards has to be opened here.
            if (provisionState == 5)
                session.setStateOpened();
            return session;
        }
    }

    public void sendServiceRequest(String service) {
        try {
            // getBytes uses the platform default charset.
            mediaCas.sendEvent(2008, 0, service.getBytes());
        } catch (Exception e) {
            notifyError(e.toString());
        }
    }

    /**
     * A PID is recorded only once; later calls with the same PID change nothing. The method always
     * returns true, and the PIDs are only sent to the CAS by initAmSoc when the ready event
     * arrives in casMode 1.
     */
    public boolean setAmSoC(int pid) {
        Log.d( logTag, "setAmSoC: pid: " + pid + " session: " + casSessionId);
        synchronized (lock) {
            if( activePids.get( pid, -1 ) == -1 ) {
                activePids.put( pid,  pid );
            }
        }
        return true;
    }

    @Override
    public void release() {

    }

    private class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // obj holds the data array from onEvent and may be null.
            byte[] data = (byte[]) msg.obj;
            Log.d(logTag, "handleMessage>> " + msg.toString());
            onMediaCasEvent(msg.what, msg.arg1, data);
        }
    }

    /**
     * notifyError, notifyEvent and notifyLicenseEvent drop their notifications while this listener
     * is null.
     */
    public void setEventListener(IptvAnalyticsListener listener) {
        this.listener = listener;
    }

    /**
     * Builds {@link WvCasSessionManager} instances.
     */
    public final class SessionConfigBuilder {

        private int ageRestriction;
        private int sharingMode;
        private int maxSessions;
        private int casMode;
        private byte[] initData;
        private final MediaCasCallback callback;
        private final MediaCasApi<T> mediaCas;
        private int systemId;
        private String url;

        public SessionConfigBuilder(MediaCasApi<T> mediaCas) {
            // Default config
            ageRestriction = 0;
            casMode = 0;
            maxSessions = 0;
            initData = null;
            // Stays null; the callback is supplied to build instead.
            callback = null;
            this.mediaCas = mediaCas;
            url = "";

        }

        public WvCasSessionManager<T> build(MediaCasCallback callback) {
            // Runs the full constructor, so build blocks until provisioning succeeds and clamps
            // negative maxSessions and ageRestriction to 0.
            return new WvCasSessionManager<T>(this.systemId, this.mediaCas, callback, this.url, this.initData, this.sharingMode, this.casMode, this.maxSessions, this.ageRestriction);
        }

        /**
         * Set The Age Restriction for the playback content.
         */
        public WvCasSessionManager<T>.SessionConfigBuilder setAgeRestriction(int ageRestriction) {
            // A negative value is raised to 0 when build runs, and values above 255 wrap when sent
            // as one byte.
            this.ageRestriction = ageRestriction;
            return this;
        }


        public WvCasSessionManager<T>.SessionConfigBuilder setSystemId(int systemId) {
            this.systemId = systemId;
            return this;
        }

        public WvCasSessionManager<T>.SessionConfigBuilder setMaxSessions(int maxSessions) {
            this.maxSessions = maxSessions;
            return this;
        }

        public WvCasSessionManager<T>.SessionConfigBuilder setUrl(String url) {
            this.url = url;
            return this;
        }


        public WvCasSessionManager<T>.SessionConfigBuilder setSharingMode(int shareMode) {
            // With 0, acquireSession reuses the first open session; any other value creates a new
            // session on every call.
            this.sharingMode = shareMode;
            return this;
        }

        public WvCasSessionManager<T>.SessionConfigBuilder setInitData(byte[] initData) {
            this.initData = initData;
            return this;
        }

        public WvCasSessionManager<T>.SessionConfigBuilder setCasMode(int casMode) {
            // 1 makes the ready event call initAmSoc, and 2 makes the CAS session id event call
            // initBcm.
            this.casMode = casMode;
            return this;
        }

    }

}
