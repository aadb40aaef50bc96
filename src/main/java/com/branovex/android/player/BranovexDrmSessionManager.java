/*
 * Manages DRM sessions for one DRM scheme on behalf of the player. It creates the media DRM and a
 * license callback from the configuration, turns each DrmInitData into scheme data (building
 * PlayReady, Widevine or Wiseplay headers when the native one is missing), and hands out sessions
 * that are reused by exact init data, matching scheme data or shared key IDs. Opening a session
 * creates a media DRM session and its crypto. A key request then goes to the DrmRequestHandler
 * thread, runs through the callback with retries, and comes back to the playback looper, where the
 * response is applied and an offline key set is stored or restored. Provisioning, media DRM events
 * and per-key status all feed the shared session map, the primary, secondary and active session
 * IDs, the manager-wide last exception and KeyMetadataStore. Sessions must be acquired on a single
 * playback looper; when the acquire count drops to zero, teardown waits for the next acquisition
 * or close().
 */
package com.branovex.android.player;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.NotProvisionedException;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.SchemeDataKeyIds;
import com.branovex.android.drm.BaseKeyStore;
import com.branovex.android.drm.BranovexMediaDrm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmLicenseManagerComponent;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmTodayException;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.DurationProvider;
import com.branovex.android.drm.KeyStatus;
import com.branovex.android.drm.OfflineDrmSessionManager;
import com.branovex.android.drm.ProvisioningManager;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.RetryConfiguration;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.utils.SslUtils;
import com.branovex.utils.Logger;
import com.branovex.utils.ObjectUtils;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.drm.UnsupportedMediaCrypto;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.branovex.android.network.RetryPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLSocketFactory;

/**
 * Implementation of exoplayer's DrmSessionManager
 */
@TargetApi(18)
public class BranovexDrmSessionManager implements OfflineDrmSessionManager<FrameworkMediaCrypto> {

    @SuppressWarnings("unused")
    public static final String PR_CUSTOM_DATA_KEY = "PRCustomData";

    private static final String LOG_TAG = "DrmSessionManager";

    // BranovexDrmSession state
    private static final int STATE_UNKNOWN = 0;
    /**
     * States 0 to 3 are named here. 4 is used as a literal for a session opened with keys. 5, 6
     * and 7 are returned only by the per-key check in BranovexDrmSession.
     */
    private static final int STATE_NOT_FOUND = 1;
    /**
     * Also the initial state of every new SessionRequestData, so a session that has not been
     * opened yet is picked up by resumePendingSessions once provisioning completes.
     */
    private static final int STATE_NEEDS_PROVISIONING = 2;
    /**
     * Set once a media DRM session and its crypto exist but before keys arrive; getKeyState also
     * reports it while a key is waiting or while an OutputNotAllowed timeout is still running.
     */
    private static final int STATE_OPENED = 3;
    /**
     * The scheme this manager serves; it selects the callback class in the constructor, filters
     * scheme data in buildSchemeDataList and picks the header conversion used when no native
     * scheme data exists.
     */
    final UUID schemeUuid;

    //region Initialization

    @NonNull
    private final PlayerController playerController;
    /**
     * Keyed by the DrmInitData given to acquisition. It is searched when deciding whether to reuse
     * a session, and iterated by the event listener, key response and provisioning code to find
     * sessions by media DRM session ID, partly outside the synchronized methods.
     */
    @NonNull
    private final ConcurrentHashMap<DrmInitData, BranovexDrmSession> sessionsByInitData;
    /**
     * Tracks status per key ID and session; it covers all tracks when the SDK flag is set or the
     * manager serves the Other track type.
     */
    private final KeyMetadataStore keyStatusManager;
    private DrmConfiguration drmConfiguration;
    /**
     * Incremented in openDrmSession and decremented in closeDrmSession; it is only used in log
     * messages.
     */
    private int openDrmSessions;

    //region Session handling
    @Nullable
    MediaDrmCallback mediaDrmCallback;
    @Nullable
    private DrmSession placeholderSession;
    /**
     * Fixed to the playback looper on the first acquisition that gets past reuse; the assertion in
     * acquireSessionInternal rejects any other looper from then on.
     */
    private Looper looper;
    /**
     * Both handlers run on the playback looper: eventHandler receives media DRM events, and
     * callbackHandler receives key and provisioning results posted from other threads.
     */
    EventHandler eventHandler;
    CallbackHandler callbackHandler;
    /**
     * Runs key requests on requestThread; closeAllSessions quits the thread and clears both
     * fields, so the next acquisition starts a new one.
     */
    private Handler requestHandler;
    private HandlerThread requestThread;
    /**
     * Kept by reference and passed unchanged into every key request, including offline and release
     * requests.
     */
    private final HashMap<String, String> requestParams;
    /**
     * Acquire references summed over all sessions; reaching zero in releaseSession only sets
     * pendingRelease, and the actual teardown happens later.
     */
    private int openSessionCount;
    /**
     * Deferred teardown flag. The next acquisition that finds no open sessions closes everything
     * first, unless it is a placeholder or asks to ignore it. A reused session cancels it, and
     * close() clears it.
     */
    private boolean pendingRelease;
    /**
     * Lets only one provisioning run at a time. It is cleared when provisioning starts and set
     * again only on a provisioning error, so after a successful provisioning later requests from
     * this manager are ignored.
     */
    private boolean provisionAllowed = true;
    /**
     * ID of the first media DRM session, opened when no primary exists.
     */
    private byte[] primarySessionId;
    /**
     * Latest additional session whose keys arrived; in onKeyResponse it replaces the previous
     * secondary.
     */
    private byte[] secondarySessionId;
    /**
     * Session used for key status queries, synchronous license loading and storing; it points at
     * the primary or at a non-prefetched secondary.
     */
    private byte[] activeSessionId;
    /**
     * Decides which init data loadLicenseData uses and whether crypto errors update key status.
     */
    private final RendererFactoryProvider.TrackType trackType;
    private BranovexMediaDrm mediaDrm;
    /**
     * Shared by every BranovexDrmSession through getError, so one session's failure is reported by
     * all; later errors overwrite it and closeAllSessions clears it.
     */
    private DrmSession.DrmSessionException lastException;
    /**
     * License URL whose offline keys were last restored; restoreOfflineKeys uses it to skip
     * restoring the same license twice, and closeAllSessions resets it.
     */
    private String restoredOfflineId;
    /**
     * Starts from the SDK flag and is forced to false for non-Widevine DRMtoday schemes. When
     * true, a key status listener and crypto output-protection errors drive key usability. When
     * false, keys are marked usable after each key response.
     */
    private boolean outputRestricted = PlayerSDK.KEY_STATUS_CHANGE_LISTENER_ENABLED;
    private DrmTodayConfiguration drmTodayConfiguration;
    @NonNull
    private final RetryConfiguration retryConfiguration;
    @NonNull
    private final RetryPolicy licenseRetryPolicy;
    @NonNull
    private final RetryPolicy provisionRetryPolicy;
    /**
     * Never reassigned, so once a primary exists openSession always opens an additional session
     * rather than replacing the primary.
     */
    private boolean keyRotationEnabled = true;


    /**
     * Picks the license callback from the configuration type and scheme, checks renewal settings,
     * creates the retry policies, then creates the media DRM and applies optional properties. If
     * creating the media DRM fails, the error becomes UnsupportedDrmException with
     * REASON_UNSUPPORTED_SCHEME when DrmUtils recognises an unsupported scheme, and
     * REASON_INSTANTIATION_ERROR otherwise.
     */
    public BranovexDrmSessionManager(@NonNull UUID schemeUuid, @NonNull PlayerController playerController,
                                     DrmConfiguration drmConfiguration,
                                     HashMap<String, String> optionalKeyRequestParameters,
                                     RendererFactoryProvider.TrackType trackType) throws UnsupportedDrmException {
        this.schemeUuid = schemeUuid;
        this.playerController = playerController;
        this.drmConfiguration = drmConfiguration;
        this.trackType = trackType;
        sessionsByInitData = new ConcurrentHashMap<>();
        keyStatusManager = new KeyMetadataStore(PlayerSDK.KEY_STATUS_FOR_ALL_TRACKS || trackType == RendererFactoryProvider.TrackType.Other, playerController.getEventDispatcher());
        playerController.addDrmSession(this);

        if (drmConfiguration != null) {
            // One socket factory is built up front and handed to whichever callback class is
            // chosen below.
            final SSLSocketFactory socketFactory = SslUtils.createSocketFactory(playerController);
            // DRMtoday configurations get one of three callback classes depending on the scheme;
            // any other configuration uses DrmCallback.
            if (drmConfiguration instanceof DrmTodayConfiguration) {
                drmTodayConfiguration = (DrmTodayConfiguration) drmConfiguration;
                if (PlayerConstants.WIDEVINE_UUID.equals(schemeUuid)) {
                    NetworkConfiguration networkConfig = playerController.getNetworkConfiguration();
                    mediaDrmCallback = new DrmTodayCallback(drmTodayConfiguration, playerController.getNetworkListeners(), playerController.getNetworkCallbacks(), networkConfig.drmConnectionTimeoutMs, networkConfig.drmReadTimeoutMs, networkConfig.drmAcquisitionTimeoutMs, socketFactory);
                } else if (PlayerConstants.WISEPLAY_UUID.equals(schemeUuid)) {
                    NetworkConfiguration networkConfig = playerController.getNetworkConfiguration();
                    mediaDrmCallback = new DrmTodayCallback2(drmTodayConfiguration, playerController.getNetworkListeners(), playerController.getNetworkCallbacks(), networkConfig.drmConnectionTimeoutMs, networkConfig.drmReadTimeoutMs, networkConfig.drmAcquisitionTimeoutMs, socketFactory);
                    // Wiseplay keeps no key status listener, so keys become usable through the key
                    // response path instead.
                    outputRestricted = false;
                } else {
                    NetworkConfiguration networkConfig = playerController.getNetworkConfiguration();
                    mediaDrmCallback = new DrmTodayLicenseCallback(drmTodayConfiguration, playerController.getNetworkListeners(), playerController.getNetworkCallbacks(), networkConfig.drmConnectionTimeoutMs, networkConfig.drmReadTimeoutMs, networkConfig.drmAcquisitionTimeoutMs, socketFactory);
                    outputRestricted = false;
                }
                // A renewal threshold enables RenewableSession for non-placeholder sessions (see
                // createSession); these checks run only for DRMtoday configurations.
                if (drmTodayConfiguration.renewalThresholdMs != C.TIME_UNSET) {
                    //DRM configuration provider is required for renewal
                    if (drmTodayConfiguration.configurationProviderId != null && !drmTodayConfiguration.configurationProviderId.isEmpty() && !playerController.hasBackend()) {
                        throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, new Exception("DRM configuration provider is missing and shall be installed via PlayerController.setDrmConfigurationProvider"));
                    }

                    if (drmTodayConfiguration.licenseUrl == null || drmTodayConfiguration.licenseUrl.isEmpty()) {
                        throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, new Exception("DRM renewal is configured but offlineId can not be null or empty"));
                    }
                }
            } else {
                NetworkConfiguration networkConfig = playerController.getNetworkConfiguration();
                mediaDrmCallback = new DrmCallback(drmConfiguration, playerController.getNetworkListeners(), playerController.getNetworkCallbacks(), networkConfig.drmConnectionTimeoutMs, networkConfig.drmReadTimeoutMs, networkConfig.drmAcquisitionTimeoutMs, socketFactory);
            }
        } else {
            // Without a configuration no callback exists: sessions can still open, but their key
            // requests are never executed.
            mediaDrmCallback = null;
        }

        requestParams = optionalKeyRequestParameters;
        retryConfiguration = playerController.getNetworkConfiguration().drmRetryConfiguration;
        // The license policy comes from the same retry configuration that KeyRequestHandler
        // consults to decide whether an error is retryable.
        licenseRetryPolicy = retryConfiguration.createRetryPolicy();
        provisionRetryPolicy = playerController.getNetworkConfiguration().provisioningRetryConfiguration.createRetryPolicy();

        try {
            // Secure stop is requested only when a configuration exists and allows it.
            mediaDrm = DrmUtils.createMediaDrm(schemeUuid, drmConfiguration != null && drmConfiguration.allowSecureStop);
            // Runs after mediaDrm is assigned and inside the try, so a failing property also
            // surfaces as UnsupportedDrmException.
            applySessionProperties();
        } catch (Exception e) {
            int error = UnsupportedDrmException.REASON_INSTANTIATION_ERROR;
            if (DrmUtils.isUnsupportedScheme(e)) {
                error = UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME;
            }
            throw new UnsupportedDrmException(error, e);
        }
        // The event listener is always registered; the key status listener only when output is
        // restricted, matching the usability rule in onKeyResponse and loadLicense.
        mediaDrm.setOnEventListener(new MediaDrmEventListener());
        if (outputRestricted) {
            mediaDrm.setOnKeyStatusChangeListener(new KeyChangeListener());
        }

        // Notify additional components about DRM manager creation
        for (DrmLicenseManagerComponent component : PlayerSDK.getDrmComponents()) {
            // Components learn about the manager only after the media DRM and listeners are ready.
            component.drmSessionManagerCreated(this, this.drmConfiguration, playerController);
        }
        Logger.info(LOG_TAG, "DRM Session Manager created");
    }

    /**
     * Runs the full public constructor first, so all setup derived from the scheme and
     * configuration still happens, and then swaps in the given media DRM and callback.
     */
    BranovexDrmSessionManager(UUID schemeUuid,
                              PlayerController playerController,
                              DrmConfiguration drmConfiguration,
                              HashMap<String, String> optionalKeyRequestParameters,
                              RendererFactoryProvider.TrackType trackType,
                              BranovexMediaDrm mediaDrm,
                              @Nullable MediaDrmCallback mediaDrmCallback) throws UnsupportedDrmException {
        this(schemeUuid, playerController, drmConfiguration, optionalKeyRequestParameters, trackType);

        this.mediaDrm = mediaDrm;
        this.mediaDrmCallback = mediaDrmCallback;
    }

    /**
     * Each component is called in turn; an exception from one is logged and does not stop the
     * others or the acquisition that triggered it.
     */
    private void notifySessionAcquired(DrmInitData initData) {
        for (DrmLicenseManagerComponent component : PlayerSDK.getDrmComponents()) {
            try {
                component.sessionAcquired(initData);
            } catch (Exception e) {
                Logger.warn(LOG_TAG, "sessionAcquired exception for " + component.getClass().getName() + ": " + e);
            }
        }
    }

    /**
     * Same per-component isolation as notifySessionAcquired; called from close() whether or not
     * any session was open.
     */
    private void notifySessionsClosed() {
        for (DrmLicenseManagerComponent component : PlayerSDK.getDrmComponents()) {
            try {
                component.sessionClosed();
            } catch (Exception e) {
                Logger.warn(LOG_TAG, "sessionClosed exception for " + component.getClass().getName() + ": " + e);
            }
        }
    }

    /**
     * Called for every release, including one that leaves the count at zero.
     */
    private void notifySessionReleased(DrmSession session) {
        for (DrmLicenseManagerComponent component : PlayerSDK.getDrmComponents()) {
            try {
                component.sessionReleased(session);
            } catch (Exception e) {
                Logger.warn(LOG_TAG, "sessionReleased exception for " + component.getClass().getName() + ": " + e);
            }
        }
    }

    /**
     * Applies the optional parameters of the DRM configuration as media DRM properties
     */
    private void applySessionProperties() {
        // Only String and byte[] values become properties; values of other types are skipped, and
        // a missing bundle means nothing is set.
        BaseBundle optParams = drmConfiguration.optionalParams;
        if (optParams == null) return;

        for (String key : optParams.keySet()) {
            Object value = optParams.get(key);
            if (value instanceof String) {
                mediaDrm.setPropertyString(key, (String) value);
            } else if (value instanceof byte[]) {
                mediaDrm.setPropertyByteArray(key, (byte[]) value);
            }
        }
    }

    /**
     * Stores the key set ID of an offline license in the key store.
     *
     * @return true if successful, false otherwise
     */
    private boolean storeOfflineLicense(byte[] keySetId) {
        // Returns false without storing when there is no key set ID or no offline ID and key
        // store. Otherwise a record is written under the license URL unless Widevine forbids
        // persistence.
        if (keySetId == null) {
            Logger.error(LOG_TAG, "Unable to store offline key: no keySetID");
            return false;
        }

        if (!isOfflineStorageAvailable()) {
            DrmConfiguration config = drmConfiguration;
            String offlineId = config != null ? config.licenseUrl : null;
            if (offlineId == null) offlineId = "<not-specified>";
            Logger.error(LOG_TAG, "Unable to store offline key: no offline storage supported! Offline ID: " + offlineId + " KeyStore: " + (getOfflineKeyStore() != null ? "yes" : "no"));
            return false;
        }

        boolean success = true;
        // For Widevine the PersistAllowed entry of the active session decides. A missing entry
        // lets storage go ahead, while a value such as "false" returns false without saving
        // anything.
        if (PlayerConstants.WIDEVINE_UUID.equals(schemeUuid)) {
            Map<String, String> keyStatusMap = mediaDrm.queryKeyStatus(activeSessionId);
            if (keyStatusMap.containsKey("PersistAllowed")) {
                success = keyStatusMap.get("PersistAllowed").equalsIgnoreCase("True");
            }
        }
        if (success) {
            // The record carries timing information when the callback can supply a server time
            // (see buildKeySetRecord).
            saveKeySetId(buildKeySetRecord(keySetId));

            // getKeyStatusMap throws when there is no active session; the callers run this inside
            // their own exception handling.
            Map<String, String> mediaDrmStatus = getKeyStatusMap();
            for (Map.Entry<String, String> entry : mediaDrmStatus.entrySet()) {
                Logger.info(LOG_TAG, "License Key Status for stored License: " + entry.getKey() + " -> " + entry.getValue());
            }
        } else {
            Logger.error(LOG_TAG, "Unable to store offline key: Widevine license does not permit storage!");
        }
        return success;
    }
    //endregion

    //region MediaDrm and key management

    private synchronized void onSessionAcquired(DrmSession drmSession) {
        // Counts every acquire across all sessions; it is synchronized with releaseSession, which
        // decrements the same counter.
        openSessionCount++;
    }

    private void saveKeySetId(DrmKeyStorage keyRecord) {
        // The configuration's license URL serves as the offline ID; loadKeySetRecord,
        // getStoredKeySetId and remove read under the same key.
        Logger.debug(LOG_TAG, "Storing key set ID for " + drmConfiguration.licenseUrl);
        getOfflineKeyStore().putKey(drmConfiguration.licenseUrl, keyRecord);
    }

    /**
     * When the placeholder's media DRM session closes, the placeholder reference is cleared so acquirePlaceholderSession()
     * acquires a new one. sync closes at once, otherwise the close is async.
     */
    private void closeDrmSession(byte[] sessionId, boolean sync) {
        // The counter drops before the close call, so the logged count already excludes this
        // session.
        openDrmSessions--;
        // The placeholder is matched by the contents of its session ID.
        if (placeholderSession instanceof BranovexDrmSession && Arrays.equals(sessionId, ((BranovexDrmSession) placeholderSession).sessionRequest.sessionId)) {
            Logger.debug(LOG_TAG, "Release placeholder session");
            placeholderSession = null;
        }
        if (sync) {
            mediaDrm.closeSessionNow(sessionId);
            Logger.debug(LOG_TAG, "Closed (sync) DRM session " + DrmUtils.toHexString(sessionId) + " Open sessions: " + openDrmSessions);
        } else {
            mediaDrm.closeSession(sessionId);
            Logger.debug(LOG_TAG, "Closing (Async) DRM session " + DrmUtils.toHexString(sessionId) + " Open sessions: " + openDrmSessions);
        }
    }

    /**
     * Stops all queued handler work first, so no pending event or key response can act on sessions
     * while they are closed. It then closes additional sessions, then the secondary and primary,
     * and resets a renewable callback. Afterwards the map is empty and the next acquisition builds
     * fresh sessions.
     */
    private void closeAllSessions() {
        Logger.debug(LOG_TAG, "Close DRM session manager");
        if (eventHandler != null) {
            eventHandler.removeCallbacksAndMessages(null);
        }
        if (callbackHandler != null) {
            callbackHandler.removeCallbacksAndMessages(null);
        }
        if (requestHandler != null) {
            requestHandler.removeCallbacksAndMessages(null);
            requestHandler = null;
        }
        if (requestThread != null) {
            // Quitting the thread and nulling requestHandler makes acquireSessionInternal create a
            // new request thread on the next acquisition.
            requestThread.quit();
            requestThread = null;
        }

        // Close additional opened session
        for (Map.Entry<DrmInitData, BranovexDrmSession> entry : sessionsByInitData.entrySet()) {
            SessionRequestData requestData = entry.getValue().sessionRequest;
            byte[] sessionId = requestData.sessionId;
            // Primary and secondary are skipped here by reference and closed separately below.
            // Sessions in state 0 are skipped too, because that state is only set right before
            // their media DRM session is closed on replacement.
            if (sessionId != null && sessionId != secondarySessionId && sessionId != primarySessionId) {
                int state = requestData.requestState;
                if (state != STATE_UNKNOWN && state != STATE_NOT_FOUND) {
                    Logger.debug(LOG_TAG, "Closing additional session " + DrmUtils.toHexString(sessionId));
                    closeDrmSession(sessionId, false);
                }
            }
        }

        // Key status and the session map are cleared before the last two closes, so nothing left
        // in the manager refers to the closed session IDs.
        keyStatusManager.clear();
        sessionsByInitData.clear();
        lastException = null;
        if (secondarySessionId != null) {
            Logger.debug(LOG_TAG, "Closing secondary session " + DrmUtils.toHexString(secondarySessionId));
            closeDrmSession(secondarySessionId, false);
            secondarySessionId = null;
        }
        if (primarySessionId != null) {
            Logger.debug(LOG_TAG, "Closing Primary session " + DrmUtils.toHexString(primarySessionId));
            closeDrmSession(primarySessionId, false);
            primarySessionId = null;
        }
        // if the session was renewable then it needs to be reset
        if (mediaDrmCallback != null && mediaDrmCallback instanceof DrmSessionSupport) {
            ((DrmSessionSupport) mediaDrmCallback).reset();
        }
        // Clearing this forces restoreOfflineKeys to really restore keys again for the next
        // session.
        restoredOfflineId = null;
    }

    @NonNull
    private BranovexDrmSession createSession(@NonNull SessionRequestData requestData, @Nullable UUID[] kid, boolean placeholder) {
        // A configured renewal threshold wraps every non-placeholder session in RenewableSession;
        // placeholders never renew because they never request keys.
        if (drmConfiguration != null && drmConfiguration.renewalThresholdMs != C.TIME_UNSET && !placeholder) {
            return new RenewableSession(requestData, kid);
        } else {
            return new BranovexDrmSession(requestData, kid, placeholder);
        }
    }

    @NonNull
    private ErrorSession createErrorSession(@NonNull Exception ex) {
        // The error session always reports state 1 and this fixed exception; its acquire and
        // release do nothing, so it never affects openSessionCount.
        return new ErrorSession(ex);
    }

    /**
     * Check if a matching session is requested or already ongoing/available
     *
     * @param drmInitData The initialization date
     * @return A reusable session or null
     */
    @Nullable
    private BranovexDrmSession findExistingSession(@NonNull DrmInitData drmInitData) {
        // Check if sessionRequest for exact initData already exists and can be reused
        BranovexDrmSession drmSession = sessionsByInitData.get(drmInitData);
        // First pass: equal DrmInitData, which returns a session in any state, including state 0;
        // findReusableSession filters that out.
        if (drmSession != null) {
            Logger.debug(LOG_TAG, "Found existing session, equal DRM init data");
            return drmSession;
        }

        // Check if one of the ongoing or valid requests uses the same initData
        for (Map.Entry<DrmInitData, BranovexDrmSession> entry : sessionsByInitData.entrySet()) {
            // Second pass compares only this manager's scheme data, so init data that differ only
            // in other schemes still match.
            if (usesSameSchemeData(entry.getKey(), drmInitData)) {
                Logger.debug(LOG_TAG, "Found existing session, matching DRM init data");
                return entry.getValue();
            }
        }

        // Check existing session supported IDs with session we want initialize
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            // Third pass goes by key ID. For each key ID in the new init data, KeyMetadataStore
            // names the session holding it, and a non-placeholder session in a state other than 0
            // with that ID is returned. For example, a new period carrying key K, already assigned
            // to session S, reuses S.
            DrmInitData.SchemeData schemeData = drmInitData.get(i);
            if (SchemeDataKeyIds.get(schemeData) != null) {
                for (UUID uuid : SchemeDataKeyIds.get(schemeData)) {
                    byte[] sessionId = keyStatusManager.findSessionId(uuid);
                    if (sessionId != null) {
                        for (BranovexDrmSession session : sessionsByInitData.values()) {
                            if (session.sessionRequest.requestState != STATE_UNKNOWN
                                    && !session.placeholder
                                    && Arrays.equals(session.sessionRequest.sessionId, sessionId)) {
                                Logger.debug(LOG_TAG, "Found existing session, matching group id");
                                return session;
                            }
                        }
                    }
                }
            }
        }

        // Null makes the caller create and open a new session.
        return null;
    }
    //endregion

    //region License management

    private DrmKeyStorage loadKeySetRecord() {
        // Reads under the same key that saveKeySetId writes, the configuration's license URL.
        return getOfflineKeyStore().getKey(drmConfiguration.licenseUrl);
    }

    /**
     * Build the record containing data to be stored for offline storage
     *
     * @param keySetId   The offline key set ID
     * @return The key set store record with timing info
     */
    private DrmKeyStorage buildKeySetRecord(byte[] keySetId) {
        // Timing data is stored only when the callback provides a positive server time. Otherwise,
        // or when the remaining duration is missing or unparsable, a bare record with just the key
        // set ID is returned.
        if (mediaDrmCallback instanceof DurationProvider) {
            long serverDate = ((DurationProvider) mediaDrmCallback).getDuration();
            if (serverDate > 0) {
                long currentDate = System.currentTimeMillis();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Local wall clock minus server time; with local 1,000,500 ms and server 1,000,000
                // ms the offset is 500 ms.
                long deviceToServerTimeDiff = currentDate - serverDate;
                Logger.info(LOG_TAG, "serverToLocalOffset: " + deviceToServerTimeDiff);

                Map<String, String> keyStatus = getKeyStatusMap();
                final String licenseDurationRemaining = keyStatus.get("LicenseDurationRemaining");
                if (licenseDurationRemaining != null) {
                    try {
                        long remaining = Long.parseLong(licenseDurationRemaining);
                        // A zero duration on a playable offline license becomes Long.MAX_VALUE
                        // here.
                        remaining = adjustLicenseDuration(remaining, keyStatus);
                        long validUntilServer = Long.MAX_VALUE;
                        // The remaining value is in seconds. For remaining 3600 and server time
                        // 1,000,000 ms, the expiry is 1,000,000 + 3,600,000 = 4,600,000 ms. When
                        // remaining is Long.MAX_VALUE the check fails and the expiry stays
                        // Long.MAX_VALUE.
                        if (remaining < Long.MAX_VALUE / 1000L + serverDate) {
                            validUntilServer = serverDate + remaining * 1000L;
                        }
                        return new DrmKeyStorage(keySetId,
                                deviceToServerTimeDiff,
                                validUntilServer,
                                currentDate,
                                elapsedRealtime,
                                (byte) 0
                        );
                    } catch (NumberFormatException ex) {
                        // The fall-through reaches the bare record at the end of the method.
                        Logger.warn(LOG_TAG, "Could not parse LicenseDurationRemaining, " + ex);
                    }
                }
            } else {
                Logger.info(LOG_TAG, "Can't save key timing info, server date: " + serverDate);
            }
        }
        return DrmKeyStorage.fromKeySetId(keySetId);
    }

    private BaseKeyStore getOfflineKeyStore() {
        // A static store shared by all managers; it may be null, which isOfflineStorageAvailable
        // and getStoredKeySetId check.
        return PlayerSDK.storage;
    }

    /**
     * Provide the stored Key Set ID (if available).
     *
     * @return The Key Set ID (or null)
     */
    private byte[] getStoredKeySetId() {
        // Returns null when there is no store, no license URL or no record for that URL.
        BaseKeyStore keyStore = getOfflineKeyStore();
        if (keyStore != null && drmConfiguration.licenseUrl != null) {
            DrmKeyStorage keyRecord = keyStore.getKey(drmConfiguration.licenseUrl);
            if (keyRecord != null) {
                return keyRecord.keySetId;
            }
        }
        return null;
    }
    //endregion

    //region Key acquisition
    private synchronized DrmSession acquireSession(Looper playbackLooper, DrmInitData drmInitData, boolean prefetch, boolean placeholder) {
        // Pending releases are processed on this path, unlike prefetchSessionIfNotPending with its
        // flag set.
        return acquireSessionInternal(playbackLooper, drmInitData, prefetch, placeholder, false);
    }

    /**
     * Order matters. Reuse is tried first and touches no counts, since the caller acquires the
     * session. With other sessions open, a new session is added without provisioning. Only when
     * nothing is open is a pending release processed, the handlers and request thread are ensured,
     * and the new session is opened with provisioning allowed.
     */
    private synchronized DrmSession acquireSessionInternal(Looper playbackLooper, DrmInitData drmInitData, boolean prefetch, boolean placeholder, boolean ignorePendingRelease) {
        Logger.debug(LOG_TAG, "Session " + (prefetch ? "prefetch" : "acquire") + ", placeholder is " + placeholder);

        // Concurrent access to this setup is not supported
        Assertions.checkState(looper == null || looper == playbackLooper);


        // A reused session is returned as is; the player's acquire call then increments its
        // reference count.
        BranovexDrmSession existingSession = findReusableSession(drmInitData, prefetch);
        if (existingSession != null) {
            Logger.debug(LOG_TAG, "Reusing session ref count is " + existingSession.referenceCount + ", session id = " + DrmUtils.toHexString(existingSession.sessionRequest.sessionId));
            // compareAndSet turns an ongoing prefetch into a real request, so onKeyResponse later
            // activates that session instead of only storing it as secondary.
            if (!prefetch && existingSession.sessionRequest.prefetch.compareAndSet(true, false)) {
                // Requesting but prefetch was ongoing
                Logger.debug(LOG_TAG, "Setting prefetch to false for already ongoing request");
            }

            // A reuse keeps the existing sessions alive, so any deferred teardown is dropped.
            if (pendingRelease) {
                Logger.debug(LOG_TAG, "Cancel pending release");
                pendingRelease = false;
            }
            return existingSession;
        }

        Logger.debug(LOG_TAG, "Adding session, current open count is " + openSessionCount);

        // Other sessions are open already, add the session without provisioning
        if (openSessionCount != 0) {
            // Provisioning is not allowed on this path; a session that cannot be opened goes to
            // state 1 and components are not notified.
            DrmSession drmSession = createMediaSession(drmInitData, prefetch, placeholder);
            if (drmSession instanceof ErrorSession) {
                Logger.error(LOG_TAG, "Error adding session, open count is " + openSessionCount);
            }
            return drmSession;
        }

        // Check if the session should be opened after pending release
        if (pendingRelease && !ignorePendingRelease) {
            // A placeholder acquisition clears the flag without closing anything, so real sessions
            // opened before it survive.
            pendingRelease = false;
            Logger.debug(LOG_TAG, "Processing pending release");
            if (!placeholder) {
                closeAllSessions();
            }
        }
        // Created once and bound to the first playback looper; closeAllSessions clears their
        // queues but keeps them.
        if (looper == null) {
            looper = playbackLooper;
            eventHandler = new EventHandler(playbackLooper);
            callbackHandler = new CallbackHandler(playbackLooper);
        }
        // Recreated here after closeAllSessions has quit the previous thread.
        if (requestHandler == null) {
            requestThread = new HandlerThread("DrmRequestHandler");
            requestThread.start();
            requestHandler = new KeyRequestHandler(requestThread.getLooper());
        }

        final List<DrmInitData.SchemeData> schemeData = buildSchemeDataList(drmInitData);
        // A placeholder may have no scheme data, because sendKeyRequest never sends requests for
        // it.
        if (schemeData.isEmpty() && !placeholder) {
            IllegalStateException ex = new IllegalStateException("Error finding scheme data for uuid: " + schemeUuid);
            recordException(ex);
            Logger.error(LOG_TAG, "Error adding session, open count is " + openSessionCount);
            return createErrorSession(ex);
        } else {
            final UUID[] kids = getSchemeUuids(drmInitData);
            // The new request data starts in state 2 until openSession moves it to 3, or to 2 or 1
            // on failure.
            final BranovexDrmSession drmSession = createSession(new SessionRequestData(schemeData, prefetch), kids, placeholder);
            Logger.debug(LOG_TAG, "Created session, default key ids count is " + (kids != null ? kids.length : 0));

            // Stored before opening, so the handlers and resumePendingSessions can find the
            // session while and after it opens.
            sessionsByInitData.put(drmInitData, drmSession);
            // True allows provisioning, so only a manager's first session (or the first after full
            // teardown) can trigger it from here.
            openSession(true, drmSession);

            notifySessionAcquired(drmInitData);
            return drmSession;
        }
    }

    /**
     * True only for a non-empty license URL and an existing key store; it also selects offline
     * rather than streaming key requests.
     */
    private boolean isOfflineStorageAvailable() {
        if (drmConfiguration != null && drmConfiguration.licenseUrl != null && !drmConfiguration.licenseUrl.isEmpty()) {
            return getOfflineKeyStore() != null;
        }
        return false;
    }

    /**
     * Loads a license for an already opened session
     *
     * @param drmInitData The DRM init data
     * @param keyType     Either {@link ExoMediaDrm#KEY_TYPE_OFFLINE} or {@link ExoMediaDrm#KEY_TYPE_STREAMING}
     * @return Whether the operation was successful
     * @throws Exception In case an error occurred
     */
    private boolean loadLicense(DrmInitData drmInitData, int keyType) throws Exception {
        // Runs synchronously on the caller's thread against activeSessionId, outside the key
        // request handler path.
        if (mediaDrmCallback == null) {
            Logger.error(LOG_TAG, "Unable to store offline key: no loader callback specified!");
            return false;
        }

        final List<DrmInitData.SchemeData> schemeData = buildSchemeDataList(drmInitData);
        if (schemeData.isEmpty()) {
            Logger.error(LOG_TAG, "Unable to store offline key: no init data found!");
            return false;
        }

        final UUID[] kids = getSchemeUuids(drmInitData);
        // Key IDs are assigned before the network call and marked requested after it, so their
        // status exists while the request runs.
        ExoMediaDrm.KeyRequest requestData = mediaDrm.getKeyRequest(activeSessionId, schemeData, keyType, requestParams);
        if (kids != null) {
            keyStatusManager.assignKeyIds(activeSessionId, kids);
        }
        // Blocking call; a failure propagates to loadLicenseData's caller as the thrown exception.
        byte[] response = mediaDrmCallback.executeKeyRequest(schemeUuid, requestData);

        if (kids != null) {
            keyStatusManager.markKeysRequested(activeSessionId, kids);
        }
        byte[] keySetId = mediaDrm.provideKeyResponse(activeSessionId, response);
        playerController.getEventDispatcher().notifyDrmKeysLoaded();

        // The same usability rule as onKeyResponse, but key IDs come straight from a
        // DrmSessionSupport callback instead of the session's request data.
        if (!outputRestricted) {
            if (mediaDrmCallback instanceof DrmSessionSupport) {
                List<UUID> supportedIds = ((DrmSessionSupport) mediaDrmCallback).getUuids();
                keyStatusManager.setUsableKeyIds(activeSessionId, supportedIds);
            } else {
                keyStatusManager.setAllKeysUsable(activeSessionId);
            }
        }

        // A failed store is only logged; the load still counts as successful.
        if (!storeOfflineLicense(keySetId)) {
            Logger.error(LOG_TAG, "Failed to store license");
        }
        return true;
    }

    @NonNull
    private DrmSession createMediaSession(@NonNull DrmInitData drmInitData, boolean prefetch, boolean placeholder) {
        // Mirrors the end of acquireSessionInternal, but provisioning is not allowed and
        // components are not notified.
        final DrmSession drmSession;
        final List<DrmInitData.SchemeData> schemeData = buildSchemeDataList(drmInitData);
        if (schemeData.isEmpty() && !placeholder) {
            IllegalStateException ex = new IllegalStateException("Media does not support uuid: " + schemeUuid);
            recordException(ex);
            drmSession = createErrorSession(ex);
        } else {
            final UUID[] kids = getSchemeUuids(drmInitData);
            BranovexDrmSession session = createSession(new SessionRequestData(schemeData, prefetch), kids, placeholder);

            sessionsByInitData.put(drmInitData, session);
            openSession(false, session);
            drmSession = session;
        }
        return drmSession;
    }

    /**
     * Tries to restore the keys of the configured offline license into the given session.
     * If the keys for the configured offline ID were restored before, no restore is required.
     *
     * @param session The session to restore keys for
     * @return Success
     */
    private boolean restoreOfflineKeys(@NonNull BranovexDrmSession session) {
        // Returns false whenever there is no offline ID or key store, no stored record, no session
        // ID or a restore error; the caller then sends a network key request instead.
        if (isOfflineStorageAvailable()) {
            // The playback is running for the same selected video again, no restore required
            if (restoredOfflineId != null && restoredOfflineId.equals(drmConfiguration.licenseUrl)) {
                session.setState(4);
                if (session.sessionRequest.offlineRequest) {
                    closeDrmSession(session.sessionRequest.sessionId, false);
                }
                return true;
            }

            final DrmKeyStorage storage = getOfflineKeyStore().getKey(drmConfiguration.licenseUrl);
            if (storage == null) {
                return false;
            }
            final byte[] sessionId = session.sessionRequest.sessionId;
            if (sessionId == null) {
                return false;
            }
            try {
                // Try to fetch the hdcp level before restoring a session
                playerController.setHdcpLevel(getHdcpLevel());
                mediaDrm.restoreKeys(sessionId, storage.keySetId);
                session.setState(4);
                // Restore keys status
                keyStatusManager.restoreKeys(sessionId, storage.keySetId);
                // Remembered so a later session for the same offline ID skips the restore.
                restoredOfflineId = drmConfiguration.licenseUrl;

                Logger.debug(LOG_TAG, "Restored keys for " + drmConfiguration.licenseUrl);
                Map<String, String> mediaDrmStatus = getKeyStatusMap();
                for (Map.Entry<String, String> entry : mediaDrmStatus.entrySet()) {
                    Logger.info(LOG_TAG, "License Key Status for restored Offline License: " + entry.getKey() + " -> " + entry.getValue());
                }

                playerController.getEventDispatcher().notifyDrmKeysLoaded();
                return true;
            } catch (Exception e) {
                // Swallowed on purpose so sendKeyRequest falls through to a network request.
                Logger.error(LOG_TAG, "Error while restoring Keys. Trying to send a new key request!", e);
            }
        }
        return false;
    }

    /**
     * Check if an existing session exists
     *
     * @param drmInitData The requested DrmInitData
     * @return The session
     */
    @Nullable
    private BranovexDrmSession findReusableSession(@NonNull DrmInitData drmInitData, boolean prefetch) {
        // We need to check all unique ids with our current session
        BranovexDrmSession existingSession = findExistingSession(drmInitData);
        // A match from findExistingSession is reused unless its state is 0, meaning its media DRM
        // session was closed on replacement.
        if (existingSession != null && existingSession.sessionRequest.requestState != STATE_UNKNOWN) {
            Logger.debug(LOG_TAG, "Reuse existing session with id " + DrmUtils.toHexString(existingSession.sessionRequest.sessionId) + ", state is " + existingSession.sessionRequest.requestState);

            if (prefetch) {
                Logger.debug(LOG_TAG, "Ignoring requested prefetch as session exists and is valid");
            } else {
                // Kept in a local only; reuse has no further effect on the session here.
                byte[] sessionId = existingSession.sessionRequest.sessionId;
            }

            return existingSession;
        }

        // Check other existing sessions if we can reuse any
        for (BranovexDrmSession session : sessionsByInitData.values()) {
            final SessionRequestData requestData = session.sessionRequest;
            // Fallback by key ID against each session's own key list. Sessions in state 0 or 1 and
            // placeholders are excluded, so a failed session is never reused this way.
            if (requestData.requestState != STATE_UNKNOWN && requestData.requestState != STATE_NOT_FOUND
                    && !session.placeholder && requestData.matchesInitData(drmInitData)) {
                Logger.debug(LOG_TAG, "Reuse supported session");
                return session;
            }
        }

        Logger.debug(LOG_TAG, "No session to reuse");
        return null;
    }

    /**
     * Applies only to offline licenses. With remaining 0, LicenseType "Offline" and PlayAllowed
     * "true" (any case, via parseBoolean), the result is Long.MAX_VALUE. PlayAllowed "false" or a
     * streaming license keeps 0.
     */
    private long adjustLicenseDuration(long remaining, @NonNull Map<String, String> keyStatus) {
        // Treat a zero remaining duration of a playable offline license as unlimited
        if (remaining == 0 && "Offline".equals(keyStatus.get("LicenseType"))) {
            String playAllowed = keyStatus.get("PlayAllowed");
            if (playAllowed != null && Boolean.parseBoolean(playAllowed)) {
                remaining = Long.MAX_VALUE;
                Logger.warn(LOG_TAG, "Updated license duration remaining to " + remaining);
            }
        }
        return remaining;
    }

    //endregion

    //region Non DefaultDrmSessionManager methods

    public static BranovexDrmSessionManager createPlayReadyManager(@NonNull PlayerController playerController,
                                                                   DrmConfiguration drmConfiguration,
                                                                   RendererFactoryProvider.TrackType trackType) throws UnsupportedDrmException {
        // The scheme factories pass no extra key request parameters.
        return new BranovexDrmSessionManager(PlayerConstants.PLAYREADY_UUID, playerController, drmConfiguration, null, trackType);
    }

    public static BranovexDrmSessionManager createWidevineManager(@NonNull PlayerController playerController,
                                                                  DrmConfiguration drmConfiguration,
                                                                  RendererFactoryProvider.TrackType trackType) throws UnsupportedDrmException {
        return new BranovexDrmSessionManager(PlayerConstants.WIDEVINE_UUID, playerController, drmConfiguration, null, trackType);
    }

    public static BranovexDrmSessionManager createWiseplayManager(PlayerController playerController,
                                                                  DrmConfiguration drmConfiguration,
                                                                  RendererFactoryProvider.TrackType trackType) throws UnsupportedDrmException {
        return new BranovexDrmSessionManager(PlayerConstants.WISEPLAY_UUID, playerController, drmConfiguration, null, trackType);
    }

    void setDrmConfiguration(DrmConfiguration drmConfiguration) {
        // Only the configuration is replaced, which later key requests, offline IDs and header
        // conversions read; the callback class and media DRM stay as built.
        this.drmConfiguration = drmConfiguration;
        if (mediaDrmCallback instanceof DrmConfigurationListener) {
            ((DrmConfigurationListener) mediaDrmCallback).onDrmConfigured(drmConfiguration);
        }
    }

    void registerUuidKeys(@NonNull String offlineId, @NonNull UUID... kids) {
        // Lets KeyMetadataStore know an offline ID's key IDs in advance.
        keyStatusManager.registerOfflineKeys(offlineId, kids);
    }

    public DrmSession prefetchSession(Looper playbackLooper, DrmInitData drmInitData) {
        // A prefetched session that is opened as an additional session becomes secondary without
        // being made active, unless a real acquisition for it arrives first.
        return acquireSession(playbackLooper, drmInitData, true, false);
    }

    /**
     * Prefetches a session, optionally without processing a pending release.
     *
     * @param playbackLooper    The playback looper
     * @param drmInitData       The DRM init data
     * @param cancelPendingStop Whether to skip processing a pending release
     * @return The session
     */
    public DrmSession prefetchSessionIfNotPending(Looper playbackLooper, DrmInitData drmInitData, boolean cancelPendingStop) {
        // With cancelPendingStop true, a pending release is left in place instead of closing the
        // existing sessions before the prefetch opens.
        return acquireSessionInternal(playbackLooper, drmInitData, true, false, cancelPendingStop);
    }

    /**
     * @return The last exception happened
     */
    public DrmSession.DrmSessionException getLastException() {
        // Shares the lock with recordException and setLastException.
        synchronized (this) {
            return lastException;
        }
    }

    /**
     * @return Current hdcp level
     */
    @Nullable
    public String getHdcpLevel() {
        try {
            // Null when the property cannot be read.
            return mediaDrm.getPropertyString("hdcpLevel");
        } catch (Exception ex) {
            Logger.warn(LOG_TAG, "Unknown HDCP level");
        }
        return null;
    }

    @NonNull
    KeyStatus getKeyStatusForUuid(@NonNull UUID uuid) {
        return keyStatusManager.getKeyStatus(uuid);
    }

    /**
     * Provides the remaining duration of the current license
     *
     * @return The time remaining of the license, {@link C#TIME_UNSET} in case the remaining time is unknown
     */
    public long getRemainingLicenseDuration() {
        long remaining = C.TIME_UNSET;
        // Returns the remaining duration of the session whose ID equals the active one, in seconds
        // as the media DRM reports it (RenewableSession converts the same value with
        // secondsToMillis), or TIME_UNSET when none matches.
        if (activeSessionId != null) {
            for (BranovexDrmSession session : sessionsByInitData.values()) {
                if (Arrays.equals(activeSessionId, session.sessionRequest.sessionId)) {
                    remaining = session.getRemainingDuration();
                    break;
                }
            }
        }
        return remaining;
    }
    //endregion

    //region DrmSessionManager CENT methods
    public synchronized boolean canAcquireSession(@NonNull DrmInitData drmInitData) {
        // With no native scheme data, support is decided by whether buildSchemeDataList can
        // convert other schemes' data. A lone common PSSH entry is accepted as well.
        DrmInitData.SchemeData schemeData = getSchemeData(drmInitData, schemeUuid);
        if (schemeData == null) {
            final List<DrmInitData.SchemeData> supportedSchemeData = buildSchemeDataList(drmInitData);
            if (supportedSchemeData.isEmpty()) {
                // Check if it uses Common Encryption
                if (drmInitData.schemeDataCount == 1 && drmInitData.get(0).matches(C.COMMON_PSSH_UUID)) {
                    // Assume it is supported
                    Logger.warn(LOG_TAG, "CENC init data is present only, assume supported");
                    return true;
                }
                return false;
            }
        }

        // Check for protection schemes that depend on the OS version
        String protectionScheme = drmInitData.schemeType;
        // A missing scheme type or "cenc" is accepted on every OS version.
        if (protectionScheme == null || "cenc".equals(protectionScheme)) {
            return true;
        }

        if ("cbc1".equals(protectionScheme) || "cbcs".equals(protectionScheme) || "cens".equals(protectionScheme)) {
            // The CBC and pattern schemes need API 24; for example "cbcs" on API 23 returns false.
            return Util.SDK_INT >= 24;
        }

        // Scheme types not listed above are accepted.
        return true;
    }
    //endregion

    public RendererFactoryProvider.TrackType getTrackType() {
        return trackType;
    }

    //region DrmSessionManager player methods
    @Override
    public void release() {
    }

    /**
     * release() and prepare() do nothing: handlers and the thread are set up lazily on acquisition
     * and torn down in close().
     */
    @Override
    public void prepare() {
    }

    @Override
    public synchronized void close() {
        // Sessions are closed only if something is open or a release is pending. The media DRM is
        // always released and nulled, after which onKeyResponse ignores further responses.
        if (openSessionCount > 0 || pendingRelease) {
            openSessionCount = 0;
            pendingRelease = false;
            closeAllSessions();
        }

        if (mediaDrm != null) {
            mediaDrm.releaseAsync();
            mediaDrm = null;
        }
        notifySessionsClosed();
    }

    @Override
    @Nullable
    public Class<? extends ExoMediaCrypto> getExoMediaCryptoType(Format format) {
        // Clear formats get no crypto type; DRM formats get the framework type when
        // canAcquireSession accepts their init data, else the unsupported type.
        if (format.drmInitData == null) {
            return null;
        }
        return canAcquireSession(format.drmInitData) ? FrameworkMediaCrypto.class : UnsupportedMediaCrypto.class;
    }

    /**
     * 2.14 hands the format over: without DRM init data the placeholder session is returned.
     */
    @Override
    @Nullable
    public DrmSession acquireSession(Looper playbackLooper, @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        // Formats with init data go to the normal, non-prefetch, non-placeholder acquisition.
        if (format.drmInitData == null) {
            return acquirePlaceholderSession(playbackLooper, com.google.android.exoplayer2.util.MimeTypes.getTrackType(format.sampleMimeType));
        }
        return acquireSession(playbackLooper, format.drmInitData);
    }

    @Nullable
    public DrmSession acquirePlaceholderSession(Looper playbackLooper, int trackType) {
        // Created only once, when the SDK flag allows it and the device needs no keys to configure
        // the codec; it may return null. It uses empty init data, so it has no scheme data and
        // never requests keys.
        if (PlayerSDK.PLACEHOLDER_DRM_SESSION_ENABLED && !FrameworkMediaCrypto.WORKAROUND_DEVICE_NEEDS_KEYS_TO_CONFIGURE_CODEC && placeholderSession == null) {
            placeholderSession = acquireSession(playbackLooper, new DrmInitData(), false, true);
        }
        return placeholderSession;
    }

    public DrmSession acquireSession(Looper playbackLooper, DrmInitData drmInitData) {
        return acquireSession(playbackLooper, drmInitData, false, false);
    }
    //endregion

    //region OfflineDrmSession
    @Override
    public boolean isKeyRotationEnabled() {
        return keyRotationEnabled;
    }

    /**
     * Synchronously fetches licenses for the given init data, for example for offline download. It
     * opens an active session first if none exists; on an error other than an unsupported scheme
     * it provisions once inline and retries, and a failure there becomes ProvisionException.
     */
    @Override
    public synchronized void loadLicenseData(DrmInitData drmInitDataVideo, DrmInitData drmInitDataAudio) throws Exception {
        if (mediaDrmCallback == null) {
            Logger.error(LOG_TAG, "Unable to store offline key: no loader callback specified!");
            return;
        }

        // Open references and provide if contain offline data
        if (activeSessionId == null) {
            try {
                activeSessionId = openDrmSession();
            } catch (Exception e) {
                if (DrmUtils.isUnsupportedScheme(e)) {
                    throw e;
                }

                //attempt to fetch provisioning and open session
                try {
                    ExoMediaDrm.ProvisionRequest provisioningRequest = mediaDrm.getProvisionRequest();
                    byte[] response = mediaDrmCallback.executeProvisionRequest(schemeUuid, provisioningRequest);
                    mediaDrm.provideProvisionResponse(response);
                    activeSessionId = openDrmSession();
                } catch (Exception ex) {
                    throw new ProvisioningManager.ProvisionException(ex);
                }
            }
        }

        // Offline keys are requested only when an offline ID and key store exist.
        int type = isOfflineStorageAvailable() ? ExoMediaDrm.KEY_TYPE_OFFLINE : ExoMediaDrm.KEY_TYPE_STREAMING;
        Logger.debug(LOG_TAG, "License request key type: " + (type == ExoMediaDrm.KEY_TYPE_OFFLINE ? "offline" : "streaming"));

        boolean success = false;
        // Video init data is used unless the manager serves audio; audio init data only when it
        // serves audio or has no track type. For example, a Video manager given both loads only
        // the video license.
        if (drmInitDataVideo != null && (trackType == null || trackType != RendererFactoryProvider.TrackType.Audio)) {
            Logger.info(LOG_TAG, "Load license with video init data");
            success |= loadLicense(drmInitDataVideo, type);
        }
        if (drmInitDataAudio != null && (trackType == null || trackType == RendererFactoryProvider.TrackType.Audio)) {
            Logger.info(LOG_TAG, "Load license with audio init data");
            success |= loadLicense(drmInitDataAudio, type);
        }

        // Audio-only content on a non-audio manager: with video init data null, both branches
        // above are skipped and the audio license is loaded here.
        if (!success && drmInitDataVideo == null && drmInitDataAudio != null) {
            Logger.info(LOG_TAG, "Load license with audio-only init data");
            success = loadLicense(drmInitDataAudio, type);
        }

        if (success) {
            Logger.info(LOG_TAG, "License data loaded");
        }
    }

    /**
     * Removes a stored license. A license can only be removed if stored offline
     *
     * @throws Exception In case the operation failed
     */
    @Override
    public synchronized void remove() throws Exception {
        // Requires an offline ID, because the stored record is looked up by it.
        if (drmConfiguration == null || drmConfiguration.licenseUrl == null) {
            throw new IllegalStateException("DrmConfiguration must be set and contain a non-null offline id in order to remove a license.");
        }

        DrmKeyStorage keyRecord = loadKeySetRecord();
        if (keyRecord != null && keyRecord.keySetId != null) {
            // Obtain release key request and send it now to server
            ExoMediaDrm.KeyRequest requestData = mediaDrm.getKeyRequest(keyRecord.keySetId, null, ExoMediaDrm.KEY_TYPE_RELEASE, requestParams);
            // The release request uses the stored key set ID as its scope and goes through the
            // same callback as key requests.
            byte[] response = mediaDrmCallback.executeKeyRequest(schemeUuid, requestData);

            // Release license from server
            byte[] keySetId = mediaDrm.provideKeyResponse(keyRecord.keySetId, response);
            // The local record and key status are removed only when the response gives back an
            // empty key set ID; otherwise both are kept.
            boolean storageRouteRequested = keySetId.length == 0;
            if (storageRouteRequested) {
                keyStatusManager.removeKeySet(keyRecord.keySetId);
                PlayerSDK.storage.removeKey(drmConfiguration.licenseUrl);
            }
        } else {
            throw new IllegalStateException("Cannot find the key for offlineId " + drmConfiguration.licenseUrl + " in the KeyStore");
        }
    }
    //endregion

    //region MediaDrm methods

    public Map<String, String> getKeyStatusMap() {
        // Throws when no session is active; callers such as onKeyResponse and the Wiseplay check
        // rely on their surrounding handling.
        if (activeSessionId == null) {
            throw new IllegalStateException();
        }
        return mediaDrm.queryKeyStatus(activeSessionId);
    }

    // endregion

    //region Internal methods

    private synchronized void setLastException(DrmSession.DrmSessionException ex) {
        // Used by RenewableSession to store an error it read back from a promoted session.
        lastException = ex;
    }

    private synchronized void recordException(Exception ex) {
        lastException = new DrmSession.DrmSessionException(ex);
    }

    private synchronized void releaseSession(DrmSession session) {
        // For example, two acquires and then two releases step the count 2 → 1 → 0, and the last
        // step sets pendingRelease instead of closing. A release at count zero changes nothing.
        int count = openSessionCount;
        if (count > 0) {
            openSessionCount = count - 1;
            Logger.debug(LOG_TAG, "Release session, open count changed from " + (openSessionCount + 1) + " to " + openSessionCount);
            if (openSessionCount == 0) {
                pendingRelease = true;
                Logger.debug(LOG_TAG, "Session open count is 0, setting pending release");
            }
        }
        // Components are notified even when the count was already zero.
        notifySessionReleased(session);
    }

    public synchronized void onComponentError(@NonNull DrmLicenseManagerComponent component, @NonNull Exception ex) {
        // Every session goes to state 1, which through setState also marks its keys NotFound.
        for (BranovexDrmSession session : sessionsByInitData.values()) {
            session.setState(STATE_NOT_FOUND);
        }
        recordException(ex);
    }

    /**
     * Key expiry is handled at once on the listener's thread for each session with that ID;
     * RenewableSession overrides onKeysExpired to ignore it. Other events are posted to
     * eventHandler, or dropped when no playback looper exists or its thread has ended.
     */
    private class MediaDrmEventListener implements ExoMediaDrm.OnEventListener {

        @Override
        public void onEvent(ExoMediaDrm mediaDrm, byte[] sessionId, int eventType, int extra, byte[] data) {
            if (eventType == ExoMediaDrm.EVENT_KEY_EXPIRED) {
                for (BranovexDrmSession drmSession : sessionsByInitData.values()) {
                    if (Arrays.equals(sessionId, drmSession.sessionRequest.sessionId)) {
                        drmSession.onKeysExpired();
                    }
                }
            } else {
                if ((looper == null || eventHandler == null) || !looper.getThread().isAlive()) {
                    if (eventType == ExoMediaDrm.EVENT_PROVISION_REQUIRED) {
                        Logger.info(LOG_TAG, "Ignoring EVENT_PROVISION_REQUIRED event in MediaDrmEventListener");
                    } else {
                        Logger.warn(LOG_TAG, "Unexpected event in MediaDrmEventListener: " + eventType);
                    }
                } else {
                    // Only the event type is posted; EventHandler acts on all sessions, not on the
                    // session that raised the event.
                    eventHandler.sendEmptyMessage(eventType);
                }
            }
        }
    }

    /**
     * Registered only when output is restricted; it feeds media DRM key status changes straight
     * into KeyMetadataStore.
     */
    private class KeyChangeListener implements ExoMediaDrm.OnKeyStatusChangeListener {

        @Override
        public void onKeyStatusChange(ExoMediaDrm mediaDrm, byte[] sessionId, List<ExoMediaDrm.KeyStatus> keyInfo, boolean hasNewUsableKey) {
            keyStatusManager.onKeyStatusChange(sessionId, keyInfo);
        }
    }

    /**
     * Carries a key request to the request thread and its result back. response holds either the
     * response bytes or the Exception that ended the request.
     */
    private static class KeyRequest {

        final ExoMediaDrm.KeyRequest keyRequest;
        final HashMap<String, String> requestParams;
        final BranovexDrmSession session;
        final int requestType;
        Object response;

        private KeyRequest(ExoMediaDrm.KeyRequest keyRequest, BranovexDrmSession session, HashMap<String, String> requestParams, int requestType) {
            this.keyRequest = keyRequest;
            this.session = session;
            this.requestParams = requestParams;
            this.requestType = requestType;
        }

        static KeyRequest create(BranovexMediaDrm mediaDrm, BranovexDrmSession session, int requestType, HashMap<String, String> requestParams) throws NotProvisionedException {
            // Uses the session's own ID and scheme data; a NotProvisionedException thrown here
            // reaches sendKeyRequest's catch.
            ExoMediaDrm.KeyRequest keyRequest = mediaDrm.getKeyRequest(session.sessionRequest.sessionId, session.sessionRequest.schemeDataList, requestType, requestParams);
            return new KeyRequest(keyRequest, session, requestParams, requestType);
        }
    }

    @SuppressLint("HandlerLeak")
    private class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Events arriving while no session is acquired are ignored.
            if (openSessionCount == 0) return;

            switch (msg.what) {
                case ExoMediaDrm.EVENT_PROVISION_REQUIRED:
                    requestProvisioning();
                    break;
                case ExoMediaDrm.EVENT_KEY_REQUIRED:
                    // A Wiseplay license whose RenewAllowed entry is exactly "False" ignores
                    // key-required events; any other value, or a missing entry, resumes.
                    if (PlayerConstants.WISEPLAY_UUID.equals(schemeUuid)) {
                        if ("False".equals(getKeyStatusMap().get("RenewAllowed"))) {
                            return;
                        }
                    }
                    // Re-sends key requests for sessions waiting on provisioning (state 2) or
                    // already holding keys (state 4).
                    resumePendingSessions();
                    break;
                case ExoMediaDrm.EVENT_KEY_EXPIRED:
                    recordException(new KeysExpiredException());
                    break;
                default:
                    // Ignore all other events
                    break;
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private class KeyRequestHandler extends Handler {
        public KeyRequestHandler(Looper looper) {
            super(looper);
        }

        /**
         * A DRMtoday exception anywhere in the cause chain is checked by error code first;
         * otherwise the retry configuration decides by the exception itself.
         */
        private boolean shouldRetryRequest(@NonNull Exception ex) {
            // Check if the DRMtoday exception forces us to retry
            DrmTodayException drmTodayException = ObjectUtils.findCause(ex, DrmTodayException.class);
            if (drmTodayException != null && retryConfiguration.retryOnErrorCode(drmTodayException.getCode())) {
                Logger.debug(LOG_TAG, "Retry matched by error code");
                return true;
            }

            if (retryConfiguration.retryOnException(ex)) {
                Logger.debug(LOG_TAG, "Retry matched by Exception");
                return true;
            }
            return false;
        }

        @Override
        public void handleMessage(Message msg) {
            // Read once, so a configuration change during the request cannot swap callbacks
            // halfway through.
            final MediaDrmCallback callback = mediaDrmCallback;
            if (callback == null) {
                return;
            }
            final KeyRequest request = (KeyRequest) msg.obj;
            Object response;
            try {
                switch (msg.what) {
                    // Code 1 is the only key request message; any other code throws inside the try
                    // and is delivered as a failed request.
                    case 1:
                        response = callback.executeKeyRequest(schemeUuid, request.keyRequest);
                        // A success resets the shared policy, so the next failure starts again
                        // from the first attempt.
                        licenseRetryPolicy.reset();
                        break;
                    default:
                        throw new RuntimeException();
                }
            } catch (Exception e) {
                response = e;
                // Reported on every failed attempt, including ones that are then retried.
                playerController.getEventDispatcher().notifyDrmError(licenseRetryPolicy.getAttempt(), licenseRetryPolicy.maxAttempts, DownloadException.create(-1, e));
                if (shouldRetryRequest(e)) {
                    // -1 means the attempts are used up and the error goes back to the session.
                    // Otherwise the same request is posted again after the delay and nothing
                    // reaches the playback looper yet.
                    long delay = licenseRetryPolicy.nextDelayMs();
                    if (delay != -1L) {
                        Logger.debug(LOG_TAG, "Next attempt in " + delay + " ms");
                        sendMessageDelayed(obtainMessage(1, request), delay);
                        return;
                    }
                }
            }
            // The result is delivered only while the playback thread is alive.
            if (looper.getThread().isAlive()) {
                request.response = response;
                // Update supported keys
                if (mediaDrmCallback instanceof DrmSessionSupport) {
                    // Key IDs from a renewable callback are stored on the session, so
                    // onKeyResponse marks exactly those keys usable.
                    request.session.sessionRequest.keyIds = ((DrmSessionSupport) mediaDrmCallback).getUuids();
                }
                // Reuses the message code, so code 1 reaches onKeyResponse on the playback looper.
                callbackHandler.obtainMessage(msg.what, request).sendToTarget();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private class CallbackHandler extends Handler {
        public CallbackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes: 0 delivers a provisioning result, 1 a key response, 2 closes a stale
            // additional session at once, and 3 retries provisioning.
            switch (msg.what) {
                case 0:
                    onProvisionResponse(msg.obj);
                    return;
                case 1:
                    onKeyResponse((KeyRequest) msg.obj);
                    return;
                case 2:
                    SessionRequestData sessionRequest = (SessionRequestData) msg.obj;
                    // Clear stale session if still open
                    if (mediaDrm != null && sessionRequest.sessionId != null && sessionRequest.offlineRequest) {
                        Logger.debug(LOG_TAG, "Closing stale DRM session");
                        closeDrmSession(sessionRequest.sessionId, true);
                    }
                    return;
                case 3:
                    requestProvisioning();
                    return;
                default:
                    return;
            }
        }
    }

    private void onKeyResponse(final KeyRequest msg) {
        // After close() the media DRM is gone and any late response is dropped.
        if (mediaDrm == null) {
            return;
        }
        if (msg.response instanceof Exception) {
            handleSessionError((Exception) msg.response, msg.session);
        } else {
            try {
                // Everything below runs inside one try, so any failure, including a missing active
                // session in getKeyStatusMap, goes to handleSessionError.
                Logger.debug(LOG_TAG, "Received Key-Response for session " + DrmUtils.toHexString(msg.session.sessionRequest.sessionId));
                playerController.setHdcpLevel(getHdcpLevel());
                // Provide response to session
                final BranovexDrmSession session = msg.session;
                byte[] keySetId = mediaDrm.provideKeyResponse(session.sessionRequest.sessionId, (byte[]) msg.response);
                // Stores the license when an offline ID and key store exist; a failed store is
                // only logged.
                if (isOfflineStorageAvailable()) {
                    Logger.info(LOG_TAG, "Offline storage requested. Trying to store license.");
                    if (!storeOfflineLicense(keySetId)) {
                        Logger.error(LOG_TAG, "Failed to store license");
                    }
                }
                // opened with keys
                session.setState(4);
                // Replace secondary session but keep old one active until new one becomes active
                if (msg.session.sessionRequest.offlineRequest) {
                    // getAndSet reads and clears the prefetch flag in one step. A real request
                    // closes the old secondary (marked state 0), becomes secondary and becomes
                    // active. A prefetch becomes secondary without activation; the old secondary
                    // then stays open until closeAllSessions closes it as an additional session.
                    boolean prefetch = msg.session.sessionRequest.prefetch.getAndSet(false);
                    if (!prefetch && secondarySessionId != null) {
                        for (BranovexDrmSession drmSession : sessionsByInitData.values()) {
                            if (Arrays.equals(drmSession.sessionRequest.sessionId, secondarySessionId)) {
                                drmSession.setState(STATE_UNKNOWN);
                                closeDrmSession(secondarySessionId, false);
                                break;
                            }
                        }
                    }
                    secondarySessionId = msg.session.sessionRequest.sessionId;

                    // Activate new session if it is not a prefetch
                    if (!prefetch) {
                        activeSessionId = secondarySessionId;
                    }
                }

                // Logs the status of the active session, which may differ from the session that
                // just received keys.
                Map<String, String> mediaDrmStatus = getKeyStatusMap();
                for (Map.Entry<String, String> entry : mediaDrmStatus.entrySet()) {
                    Logger.info(LOG_TAG, "License Key Status: " + entry.getKey() + " -> " + entry.getValue());
                }

                // Now force event for session changes
                playerController.getEventDispatcher().notifyDrmKeysLoaded();

                // Key IDs from a renewable callback make only those keys usable; without them
                // every key of the session is marked usable.
                if (!outputRestricted) {
                    // Use IDs and fallback to "all" when no IDs are provided by renewable session
                    SessionRequestData requestData = msg.session.sessionRequest;
                    byte[] sessionId = requestData.sessionId;
                    if (sessionId != null) {
                        if (requestData.keyIds != null && !requestData.keyIds.isEmpty()) {
                            keyStatusManager.setUsableKeyIds(sessionId, requestData.keyIds);
                        } else {
                            keyStatusManager.setAllKeysUsable(sessionId);
                        }
                    }
                }
            } catch (Exception e) {
                handleSessionError(e, msg.session);
            }
        }
    }

    private void handleSessionError(Exception e, BranovexDrmSession session) {
        // A NotProvisionedException parks the session in state 2 and starts provisioning, after
        // which resumePendingSessions retries it. Any other error fails the session with state 1
        // and records the error.
        if ((e instanceof NotProvisionedException)) {
            session.setState(STATE_NEEDS_PROVISIONING);
            requestProvisioning();
        } else {
            session.setState(STATE_NOT_FOUND);
            recordException(e);
        }
    }

    private void onProvisionResponse(Object obj) {
        // Null counts as provisioning done and resumes the waiting sessions. An exception fails
        // all sessions. Response bytes are applied and then the sessions resume.
        if (obj == null) {
            resumePendingSessions();
            return;
        }

        if ((obj instanceof Exception)) {
            for (BranovexDrmSession drmSession : sessionsByInitData.values()) {
                drmSession.setState(STATE_NOT_FOUND);
            }
            recordException((Exception) obj);
            return;
        }

        try {
            mediaDrm.provideProvisionResponse((byte[]) obj);
            resumePendingSessions();
        } catch (Exception ex) {
            // Only errors DrmUtils recognises as bad provisioning responses fail the sessions;
            // other errors leave them waiting in state 2.
            if (DrmUtils.isProvisioningResponseError(ex)) {
                for (BranovexDrmSession drmSession : sessionsByInitData.values()) {
                    drmSession.setState(STATE_NOT_FOUND);
                }
                recordException(new ProvisioningManager.ProvisionException(ex));
            }
        }
    }

    private byte[] openDrmSession() throws NotProvisionedException, BranovexMediaDrm.BranovexMediaDrmException {
        // The count rises before the attempt, so a failed open is still counted.
        openDrmSessions++;
        byte[] result;
        try {
            result = mediaDrm.openSessionWithRetry();
        } catch (Exception e) {
            // NotProvisionedException is rethrown unchanged so callers can detect it; any other
            // failure is wrapped with code 0.
            if (e instanceof NotProvisionedException) {
                throw (NotProvisionedException) e;
            }
            throw new BranovexMediaDrm.BranovexMediaDrmException(0, e);
        }
        Logger.debug(LOG_TAG, "Opened DRM session " + DrmUtils.toHexString(result) + " Open sessions: " + openDrmSessions);
        return result;
    }

    /**
     * Opens a media DRM session for the requested session and sends its key request
     *
     * @param provisionIfNotOpen Whether provisioning may be requested if the session can not be opened
     * @param requestedSession   The session to open
     */
    private void openSession(boolean provisionIfNotOpen, @NonNull BranovexDrmSession requestedSession) {
        Logger.debug(LOG_TAG, "Opening session, allow provisioning is " + provisionIfNotOpen);
        try {
            byte[] sessionId;
            // The first session opens the primary, which becomes active. Later sessions open an
            // additional media DRM session marked offlineRequest, which onKeyResponse makes the
            // secondary. For example, a second period's session S2 gets its own ID while the
            // primary keeps decrypting.
            Logger.debug(LOG_TAG, "Primary session id is " + (primarySessionId != null ? DrmUtils.toHexString(primarySessionId) : " not yet created"));

            // Check if we expect key rotation, otherwise we still require secondary session if a prefetch is requested
            if (primarySessionId == null || (!keyRotationEnabled && !requestedSession.sessionRequest.prefetch.get() && !drmConfiguration.allowMultiSession)) {
                // Close primary if it exists
                if (primarySessionId != null) {
                    Logger.debug(LOG_TAG, "Closing primary session as not using key rotation");
                    for (BranovexDrmSession session : sessionsByInitData.values()) {
                        if (Arrays.equals(session.sessionRequest.sessionId, primarySessionId)) {
                            session.setState(STATE_UNKNOWN);
                            break;
                        }
                    }
                    // The old primary is closed synchronously before the replacement opens.
                    closeDrmSession(primarySessionId, true);
                }

                sessionId = openDrmSession();

                primarySessionId = sessionId;
                activeSessionId = primarySessionId;
            } else {
                sessionId = openDrmSession();
                // This flag is what makes onKeyResponse and restoreOfflineKeys treat the session
                // as additional.
                requestedSession.sessionRequest.offlineRequest = true;
            }
            requestedSession.sessionRequest.sessionId = sessionId;
            // Crypto is created right after opening, so the codec can be set up before keys
            // arrive.
            requestedSession.mediaCrypto = mediaDrm.createMediaCrypto(sessionId);
            requestedSession.setState(STATE_OPENED);
            if (requestedSession.sessionRequest.sessionId != null && requestedSession.schemeUuids != null) {
                // Key IDs are assigned up front, so status lookups point at this session even
                // before the request is sent.
                keyStatusManager.assignKeyIds(requestedSession.sessionRequest.sessionId, requestedSession.schemeUuids);
            }
            // isRenewal makes renewal sessions skip the offline restore and always fetch a new
            // license.
            sendKeyRequest(requestedSession, requestParams, requestedSession.isRenewal);
        } catch (Exception ex) {
            // With provisioning allowed, a provisioning error parks the session in state 2 for
            // resumePendingSessions. Without it, the error fails the session like any other.
            if (DrmUtils.isProvisioningError(ex)) {
                if (provisionIfNotOpen) {
                    requestedSession.setState(STATE_NEEDS_PROVISIONING);
                    requestProvisioning();
                } else {
                    requestedSession.setState(STATE_NOT_FOUND);
                    recordException(ex);
                }
            } else {
                requestedSession.setState(STATE_NOT_FOUND);
                recordException(ex);
            }
        }
    }

    /**
     * Sessions in state 2 get their key request re-sent, or are reopened if they never got an ID.
     * Sessions in state 4 request again after a key-required event; their stored key IDs are
     * cleared first so stale usable IDs are not applied.
     */
    private void resumePendingSessions() {

        for (BranovexDrmSession drmSession : sessionsByInitData.values()) {
            SessionRequestData requestData = drmSession.sessionRequest;
            if (requestData.requestState == STATE_NEEDS_PROVISIONING) {
                if (requestData.sessionId != null) {
                    sendKeyRequest(drmSession, requestParams, drmSession.isRenewal);
                } else {
                    openSession(false, drmSession);
                }
            } else if (requestData.requestState == 4) {
                Logger.info(LOG_TAG, "Requesting license after license renewal");
                if (requestData.keyIds != null) {
                    Logger.debug(LOG_TAG, "Clear supported KIDs for existing session");
                    requestData.keyIds.clear();
                }
                if (requestData.sessionId != null) {
                    sendKeyRequest(drmSession, requestParams, drmSession.isRenewal);
                } else {
                    openSession(false, drmSession);
                }
            }
        }
    }

    private void sendKeyRequest(BranovexDrmSession session, HashMap<String, String> requestParams, boolean renewal) {
        // A placeholder never sends a key request and plays clear samples only.
        if (session.isPlaceholderSession()) {
            // Ignore for placeholder session
            return;
        }

        try {
            // Restoring stored keys comes first unless this is a renewal; a successful restore
            // means no network request.
            if (!renewal && restoreOfflineKeys(session)) {
                return;
            }

            int type = isOfflineStorageAvailable() ? ExoMediaDrm.KEY_TYPE_OFFLINE : ExoMediaDrm.KEY_TYPE_STREAMING;
            KeyRequest keyRequest = KeyRequest.create(mediaDrm, session, type, requestParams);
            // Posted to the request thread; the result comes back through callbackHandler with the
            // same code.
            requestHandler.obtainMessage(1, keyRequest).sendToTarget();

            // Make sure all key ids are a associated to that session
            if (session.schemeUuids != null) {
                SessionRequestData requestData = session.sessionRequest;
                if (requestData.sessionId != null) {
                    // Keys are marked requested only when the session has a media DRM session ID.
                    keyStatusManager.markKeysRequested(requestData.sessionId, session.schemeUuids);
                }
            }
        } catch (Exception e) {
            if (DrmUtils.isProvisioningError(e)) {
                handleSessionError(e, session);
            }
        }
    }

    /**
     * Only one provisioning runs at a time. Results reach callbackHandler as code 0. On error the
     * provisioning policy schedules a retry via code 3, or the error is delivered once the
     * attempts are used up. A DRMtoday error with code 8 is delivered at once without retry.
     */
    private void requestProvisioning() {
        if (!provisionAllowed) {
            return;
        }
        provisionAllowed = false;
        ProvisioningManager.provision(schemeUuid, mediaDrm, mediaDrmCallback, new ProvisioningManager.ProvisioningListener() {
            @Override
            public void onProvisioningResponse(Object response) {
                if (looper.getThread().isAlive()) {
                    callbackHandler.obtainMessage(0, response).sendToTarget();
                }
            }

            @Override
            public void onProvisioningError(ProvisioningManager.ProvisionException ex) {
                // Re-enabled so that the retry or a later request can start provisioning again.
                provisionAllowed = true;
                DrmTodayException todayException = ObjectUtils.findCause(ex.getCause(), DrmTodayException.class);
                if (todayException != null && todayException.getCode() == 8) {
                    if (looper.getThread().isAlive()) {
                        callbackHandler.obtainMessage(0, ex).sendToTarget();
                    }
                    return;
                }

                long delay = provisionRetryPolicy.nextDelayMs();
                if (delay != -1L) {
                    // Code 3 calls requestProvisioning again on the playback looper after the
                    // delay.
                    Message message = callbackHandler.obtainMessage(3);
                    callbackHandler.sendMessageDelayed(message, delay);
                } else if (looper.getThread().isAlive()) {
                    callbackHandler.obtainMessage(0, ex).sendToTarget();
                }
            }
        });
    }

    /**
     * The scheme data for the UUID (2.11's DrmInitData.get(UUID), which 2.14 lacks).
     */
    @Nullable
    static DrmInitData.SchemeData getSchemeData(@NonNull DrmInitData drmInitData, UUID uuid) {
        // Returns the first scheme data that matches, or null.
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            if (drmInitData.get(i).matches(uuid)) {
                return drmInitData.get(i);
            }
        }
        return null;
    }

    /**
     * Whether both init data carry the same scheme data for this manager's scheme.
     */
    private boolean usesSameSchemeData(@NonNull DrmInitData initData, @NonNull DrmInitData other) {
        DrmInitData.SchemeData schemeData = getSchemeData(initData, schemeUuid);
        // False when this manager's scheme is missing from the first init data.
        return schemeData != null && schemeData.equals(getSchemeData(other, schemeUuid));
    }

    @Nullable
    private UUID[] getSchemeUuids(@NonNull DrmInitData drmInitData) {
        // The key IDs of the first scheme data that has any win; null when none has key IDs.
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            DrmInitData.SchemeData schemeData = drmInitData.get(i);
            if (SchemeDataKeyIds.get(schemeData) != null) {
                return SchemeDataKeyIds.get(schemeData);
            }
        }
        return null;
    }

    @NonNull
    private List<DrmInitData.SchemeData> buildSchemeDataList(@NonNull DrmInitData drmInitData) {
        final List<DrmInitData.SchemeData> schemeDatas = new ArrayList<>();
        UUID uuid = schemeUuid;

        // First fill with supported scheme datas
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            DrmInitData.SchemeData schemeData = drmInitData.get(i);

            if (schemeData.matches(uuid)) {
                schemeDatas.add(schemeData);
            }
        }

        // Conversion happens only when no native scheme data exists.
        if (schemeDatas.isEmpty()) {
            // - PlayReady -> Widevine header
            if (schemeUuid.equals(PlayerConstants.WIDEVINE_UUID)) {
                for (int i = 0; i < drmInitData.schemeDataCount; i++) {
                    DrmInitData.SchemeData schemeData = drmInitData.get(i);
                    if (schemeData.matches(PlayerConstants.PLAYREADY_UUID)) {
                        byte[] prBytes = schemeData.data;
                        if (prBytes != null) {
                            // Takes the payload of a PSSH box, or the whole data when it is not
                            // one.
                            prBytes = PsshAtomUtil.parseSchemeSpecificData(prBytes, PlayerConstants.PLAYREADY_UUID);
                            if (prBytes == null) {
                                prBytes = schemeData.data;
                            }
                            // The Widevine header is built from the PlayReady key ID. With a
                            // DRMtoday configuration it also gets a content ID derived from the
                            // key and the merchant; otherwise both are empty.
                            UUID kid = DrmUtils.getPlayReadyKeyId(prBytes);
                            Logger.info(LOG_TAG, "Using PlayReady data to generate Widevine Header for key id: " + kid);
                            if (kid != null) {
                                byte[] wvHeader;
                                if (drmTodayConfiguration != null) {
                                    wvHeader = DrmUtils.createWidevineHeader(kid, DrmUtils.contentIdFromKeyId(kid), drmTodayConfiguration.merchant, "default");
                                } else {
                                    wvHeader = DrmUtils.createWidevineHeader(kid, new byte[0], "", "");
                                }
                                byte[] data = PsshAtomUtil.buildPsshAtom(PlayerConstants.WIDEVINE_UUID, wvHeader);
                                // The converted entry carries this manager's UUID, so later steps
                                // treat it as native.
                                schemeDatas.add(new DrmInitData.SchemeData(schemeUuid, schemeData.mimeType, data));
                            }
                        }
                    }
                }
            }
            // - Widevine -> PlayReady
            else if (schemeUuid.equals(PlayerConstants.PLAYREADY_UUID)) {
                for (int i = 0; i < drmInitData.schemeDataCount; i++) {
                    DrmInitData.SchemeData schemeData = drmInitData.get(i);
                    if (schemeData.matches(PlayerConstants.WIDEVINE_UUID)) {
                        if (schemeData.data != null) {
                            Logger.info(LOG_TAG, "Using Widevine data to generate Playready header");
                            byte[] wvBytes = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, PlayerConstants.WIDEVINE_UUID);
                            if (wvBytes == null) {
                                wvBytes = schemeData.data;
                            }
                            // The PlayReady header is built from the Widevine payload and the
                            // configuration URL; when no header can be built the entry is skipped.
                            byte[] header = DrmUtils.createPlayReadyHeader(wvBytes, drmConfiguration.url);
                            if (header == null) {
                                Logger.warn(LOG_TAG, "Unable to create Playready header from Widevine data!");
                            } else {
                                byte[] psshData = PsshAtomUtil.buildPsshAtom(PlayerConstants.PLAYREADY_UUID, header);
                                schemeDatas.add(new DrmInitData.SchemeData(schemeUuid, schemeData.mimeType, psshData));
                            }
                        }
                    }
                }
            }
            // Widevine -> Wiseplay
            else if (schemeUuid.equals(PlayerConstants.WISEPLAY_UUID)) {
                for (int i = 0; i < drmInitData.schemeDataCount; i++) {
                    DrmInitData.SchemeData schemeData = drmInitData.get(i);
                    if (schemeData.matches(PlayerConstants.WIDEVINE_UUID)) {
                        if (schemeData.data != null) {
                            Logger.info(LOG_TAG, "Using Widevine data to generate Wiseplay header");
                            byte[] wvBytes = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, PlayerConstants.WIDEVINE_UUID);
                            if (wvBytes == null) {
                                wvBytes = schemeData.data;
                            }
                            // Same conversion as for PlayReady, but with a Wiseplay header.
                            byte[] header = DrmUtils.createWiseplayHeader(wvBytes, drmConfiguration.url);
                            if (header == null) {
                                Logger.warn(LOG_TAG, "Unable to create Wiseplay header from Widevine data!");
                            } else {
                                byte[] psshData = PsshAtomUtil.buildPsshAtom(PlayerConstants.WISEPLAY_UUID, header);
                                schemeDatas.add(new DrmInitData.SchemeData(schemeUuid, schemeData.mimeType, psshData));
                            }
                        }
                    }
                }
            }
        }

        // All methods below actually required valid data, so return directly if it is empty
        if (schemeDatas.isEmpty()) {
            Logger.debug(LOG_TAG, "Unable to prepare scheme init data as it is null");
            return schemeDatas;
        }

        // 2b- Replace null keys with valid header generated or used the passed ones
        if (PlayerConstants.WIDEVINE_UUID.equals(schemeUuid)) {
            // Widevine entries without data are removed. An entry with key IDs is replaced by a
            // generated header for its first key ID; one without key IDs is dropped.
            for (ListIterator<DrmInitData.SchemeData> iterator = schemeDatas.listIterator(); iterator.hasNext(); ) {
                DrmInitData.SchemeData schemeData = iterator.next();
                if (schemeData.data == null) {
                    iterator.remove();

                    UUID[] kids = SchemeDataKeyIds.get(schemeData);
                    if (kids != null && kids.length != 0) {
                        Logger.info(LOG_TAG, "Generating Widevine Header for KID: " + SchemeDataKeyIds.get(schemeData)[0]);
                        byte[] wvHeader;
                        if (drmTodayConfiguration != null) {
                            UUID kid = SchemeDataKeyIds.get(schemeData)[0];
                            wvHeader = DrmUtils.createWidevineHeader(kid, DrmUtils.contentIdFromKeyId(kid), drmTodayConfiguration.merchant, "default");
                        } else {
                            wvHeader = DrmUtils.createWidevineHeader(SchemeDataKeyIds.get(schemeData)[0], new byte[0], "", "");
                        }
                        byte[] data = PsshAtomUtil.buildPsshAtom(PlayerConstants.WIDEVINE_UUID, wvHeader);
                        // The generated entry keeps the key IDs, so SchemeDataKeyIds lookups on it
                        // still work.
                        schemeData = SchemeDataKeyIds.create(schemeUuid, null, "video/mp4", data, SchemeDataKeyIds.get(schemeData));
                    }

                    // Add scheme data, the schemeData can be generated above
                    if (schemeData.data != null) {
                        // iterator.add inserts before the cursor, so the new entry is not visited
                        // again in this loop.
                        iterator.add(schemeData);
                    }
                }
            }
        }

        // All methods below actually required valid data, so return directly if it is empty
        if (schemeDatas.isEmpty()) {
            Logger.debug(LOG_TAG, "Unable to prepare scheme init data as it is null");
            return schemeDatas;
        }

        // 1- Android versions below 21 need the raw PSSH data
        if (Util.SDK_INT < 21 && PlayerConstants.WIDEVINE_UUID.equals(schemeUuid)) {
            // Below API 21 Widevine entries are replaced by their PSSH payload; entries that are
            // not PSSH boxes stay as they are.
            for (ListIterator<DrmInitData.SchemeData> iterator = schemeDatas.listIterator(); iterator.hasNext(); ) {
                DrmInitData.SchemeData schemeData = iterator.next();
                byte[] unwrappedPSSH = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, PlayerConstants.WIDEVINE_UUID);
                if (unwrappedPSSH == null) {
                    continue;
                }

                // Replace with unwrapped scheme data and logging information
                iterator.remove();
                iterator.add(new DrmInitData.SchemeData(schemeUuid, schemeData.mimeType, unwrappedPSSH));
            }
        }

        // 3- Raw header required for Amazon Fire TV devices
        if (PlayerConstants.PLAYREADY_UUID.equals(schemeUuid) && Build.MANUFACTURER.equals("Amazon") && Build.MODEL.startsWith("AFT")) {
            // On these Fire TV devices PlayReady entries are unwrapped the same way.
            for (ListIterator<DrmInitData.SchemeData> iterator = schemeDatas.listIterator(); iterator.hasNext(); ) {
                DrmInitData.SchemeData schemeData = iterator.next();
                byte[] unwrappedPSSH = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, PlayerConstants.PLAYREADY_UUID);
                if (unwrappedPSSH == null) {
                    continue;
                }

                // Replace with unwrapped scheme data and logging information
                iterator.remove();
                iterator.add(new DrmInitData.SchemeData(schemeUuid, schemeData.mimeType, unwrappedPSSH));
            }
        }

        //Extract the KID for WideVine to verify header is valid
        if (PlayerConstants.WIDEVINE_UUID.equals(schemeUuid)) {
            // Only logs the Widevine key ID; the list is unchanged and read errors are ignored.
            for (DrmInitData.SchemeData schemeData : schemeDatas) {
                if (schemeData.data != null) {
                    byte[] drmData = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, PlayerConstants.WIDEVINE_UUID);
                    if (drmData == null) {
                        drmData = schemeData.data;
                    }
                    try {
                        UUID kid = DrmUtils.getWidevineKeyId(drmData);
                        if (kid == null) {
                            Logger.warn(LOG_TAG, "Unable to extract KID from Widevine header!");
                        } else {
                            Logger.info(LOG_TAG, "Widevine KID: " + kid.toString());

                        }
                    } catch (Exception ex) {
                        Logger.warn(LOG_TAG, "Unable to read Widevine KID: " + ex.getMessage());
                    }
                }
            }
        }

        return schemeDatas;
    }

    // endregion

    //region Session management

    /**
     * Holds the request data of a session
     */
    @SuppressWarnings("WeakerAccess")
    class SessionRequestData {

        @NonNull
        final List<DrmInitData.SchemeData> schemeDataList;

        /**
         * One of the manager's state codes, read by getState and by every reuse and resume
         * decision.
         */
        int requestState;
        /**
         * Null until openSession succeeds; compared by contents to find sessions from events and
         * responses.
         */
        @Nullable
        byte[] sessionId;
        /**
         * Usable key IDs reported by a renewable callback; cleared before a license is requested
         * again.
         */
        @Nullable
        List<UUID> keyIds;
        /**
         * Set for additional sessions opened next to the primary.
         */
        boolean offlineRequest;
        /**
         * Atomic because acquireSessionInternal clears it with compareAndSet and onKeyResponse
         * with getAndSet, so only one of them sees true.
         */
        final AtomicBoolean prefetch;

        SessionRequestData(@NonNull List<DrmInitData.SchemeData> schemeData, boolean prefetch) {
            this.schemeDataList = schemeData;
            this.requestState = STATE_NEEDS_PROVISIONING;
            this.prefetch = new AtomicBoolean(prefetch);
        }

        /**
         * Matches only when key IDs are known for this request. The key ID is read from the
         * incoming data's raw Widevine or PlayReady header and checked with containsUuid; other
         * schemes and null input never match.
         */
        public boolean matchesSchemeData(DrmInitData.SchemeData schemeData) {
            for (DrmInitData.SchemeData data : schemeDataList) {
                UUID kid = null;
                // Prefer using key IDs for matching
                if (schemeData != null && (keyIds != null || SchemeDataKeyIds.get(data) != null)) {
                    if (schemeUuid.equals(PlayerConstants.WIDEVINE_UUID)) {
                        byte[] rawHeader = DrmUtils.getRawHeader(PlayerConstants.WIDEVINE_UUID, schemeData.data);
                        if (rawHeader != null) {
                            kid = DrmUtils.getWidevineKeyId(rawHeader);
                        }
                    } else if (schemeUuid.equals(PlayerConstants.PLAYREADY_UUID)) {
                        byte[] rawHeader = DrmUtils.getRawHeader(PlayerConstants.PLAYREADY_UUID, schemeData.data);
                        if (rawHeader != null) {
                            kid = DrmUtils.getPlayReadyKeyId(rawHeader);
                        }
                    }
                    if (containsUuid(kid)) {
                        return true;
                    }
                }
            }

            return false;
        }

        public boolean matchesInitData(DrmInitData drmInitData) {
            // When the init data lacks this scheme, null is passed and the result is false.
            return matchesSchemeData(getSchemeData(drmInitData, schemeUuid));
        }

        /**
         * Check if the provided kid is contained in this scheme data.
         *
         * @param kid The kid to test
         * @return Whether the requested key id is already contained in this request
         */
        public boolean containsUuid(UUID kid) {
            // A null key ID never matches. Otherwise the callback's key IDs are checked first,
            // then the key IDs attached to each stored scheme data.
            if (kid == null) {
                return false;
            }

            if (this.keyIds != null) {
                for (UUID keyId : keyIds) {
                    if (kid.equals(keyId)) {
                        return true;
                    }
                }
            }
            for (DrmInitData.SchemeData sd : this.schemeDataList) {
                if (SchemeDataKeyIds.get(sd) != null) {
                    for (UUID keyId : SchemeDataKeyIds.get(sd)) {
                        if (kid.equals(keyId)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }

    interface StateListener {
        /**
         * Lets RenewableSession follow the state of the renewal session it created.
         */
        void onStateChanged(int state);
    }

    class BranovexDrmSession implements DrmSession {

        @NonNull
        final SessionRequestData sessionRequest;
        @Nullable
        FrameworkMediaCrypto mediaCrypto;
        /**
         * Per-session acquire count; the manager keeps its own total in openSessionCount.
         */
        int referenceCount;
        @Nullable
        StateListener stateListener;
        @Nullable
        final UUID[] schemeUuids;
        /**
         * Wall-clock start of an OutputNotAllowed or HDCP wait; 0 while no wait is running.
         */
        long keyStatusTimeoutStart;
        final boolean placeholder;
        /**
         * Renewal sessions skip the offline restore in sendKeyRequest.
         */
        boolean isRenewal;
        /**
         * Set to true on the new session that is created while a session is renewed.
         */
        boolean renewalInProgress;

        @SuppressWarnings("WeakerAccess")
        BranovexDrmSession(@NonNull SessionRequestData sessionRequest, @Nullable UUID[] schemeUuids, boolean placeholder) {
            this(sessionRequest, schemeUuids, null, placeholder);
        }

        BranovexDrmSession(@NonNull SessionRequestData sessionRequest, @Nullable UUID[] schemeUuids, @Nullable StateListener stateListener, boolean placeholder) {
            this.sessionRequest = sessionRequest;
            this.stateListener = stateListener;
            this.schemeUuids = schemeUuids;
            this.placeholder = placeholder;
        }

        @Override
        public void acquire(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {
            // Raises both this session's count and the manager's total.
            referenceCount++;
            onSessionAcquired(this);

            Logger.debug(LOG_TAG, "Session acquired, ref count is " + referenceCount);
        }

        @Override
        public DrmSessionException getError() {
            // Returns the manager-wide last exception, so an error in any session is reported by
            // all of them.
            return BranovexDrmSessionManager.this.getLastException();
        }

        @Override
        public UUID getSchemeUuid() {
            return schemeUuid;
        }

        @Override
        public byte[] getOfflineLicenseKeySetId() {
            // Returns the key set stored for the configured offline ID, not one tied to this
            // session.
            return BranovexDrmSessionManager.this.getStoredKeySetId();
        }

        @Override
        public int getState() {
            return sessionRequest.requestState;
        }

        /**
         * Maps a key's status to a state code. With a timeout of 3000 ms, the first
         * OutputNotAllowed at 0 ms starts the timer and returns 3, at 2000 ms it still returns 3,
         * and at 3500 ms the timer resets and 7 is returned. A Usable key while a timer is running
         * stays 3 until the HDCP level is null, contains "HDCP" or the timeout passes.
         */
        public synchronized int getKeyState(byte[] key) {
            int state = getState();

            // A null key or a failed session returns the session state itself.
            if (key == null || state == STATE_NOT_FOUND) {
                return state;
            }

            final byte[] normalizeKey = key;
            final KeyStatus keyStatus = keyStatusManager.getKeyStatusForKey(normalizeKey);
            switch (keyStatus) {
                case Usable:
                    if (keyStatusTimeoutStart != 0) {
                        String hdcpLevel = getHdcpLevel();
                        if (hdcpLevel == null || hdcpLevel.toUpperCase().contains("HDCP") || System.currentTimeMillis() - keyStatusTimeoutStart > PlayerSDK.defaultTimeoutMs) {
                            keyStatusTimeoutStart = 0;

                            // Once the wait ends, the controller gets the current HDCP level.
                            playerController.setHdcpLevel(hdcpLevel);
                        } else {
                            return STATE_OPENED;
                        }
                    }
                    // opened with keys
                    return 4;
                case Waiting:
                    return STATE_OPENED;
                case Invalid:
                    return 6;
                case OutputNotAllowed:
                    long timeoutMs = PlayerSDK.defaultTimeoutMs;
                    // A timeout of zero or less reports 7 at once.
                    if (timeoutMs > 0) {
                        if (keyStatusTimeoutStart == 0) {
                            keyStatusTimeoutStart = System.currentTimeMillis();
                            Logger.debug(LOG_TAG, "Key status OutputNotAllowed, starting timeout");
                            return STATE_OPENED;
                        }

                        if (System.currentTimeMillis() - keyStatusTimeoutStart > timeoutMs) {
                            Logger.warn(LOG_TAG, "Key status OutputNotAllowed not changed within " + timeoutMs + " ms");
                            keyStatusTimeoutStart = 0;
                        } else {
                            return STATE_OPENED;
                        }
                    }
                    return 7;
                case NotFound:
                    return 5;
                default:
                    return state;
            }
        }

        public boolean onCryptoException(MediaCodec.CryptoException cryptoException, byte[] key) {
            boolean onSuccess = false;
            // Only video or Other tracks with an open session update key status. It returns
            // whether KeyMetadataStore accepted the change.
            if ((trackType == RendererFactoryProvider.TrackType.Other || trackType == RendererFactoryProvider.TrackType.Video) && sessionRequest.sessionId != null) {
                Logger.debug(LOG_TAG, "Crypto exception error code " + cryptoException.getErrorCode() + " for key " + DrmUtils.keyIdToString(key));
                if (cryptoException.getErrorCode() == MediaCodec.CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION) {
                    if (outputRestricted) {
                        // Insufficient output protection marks the key only when output is
                        // restricted.
                        onSuccess = keyStatusManager.updateKeyStatus(sessionRequest.sessionId, key, KeyStatus.OutputNotAllowed);
                    }
                } else if (cryptoException.getErrorCode() == MediaCodec.CryptoException.ERROR_NO_KEY) {
                    onSuccess = keyStatusManager.updateKeyStatus(sessionRequest.sessionId, key, KeyStatus.NotFound);
                }
            }
            return onSuccess;
        }

        @Override
        public boolean playClearSamplesWithoutKeys() {
            // Only the placeholder plays clear samples without keys.
            return isPlaceholderSession();
        }

        @Override
        public Map<String, String> queryKeyStatus() {
            return BranovexDrmSessionManager.this.getKeyStatusMap();
        }

        @Override
        public void release(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {
            // Extra releases at count zero are ignored, so the manager's total never drops twice
            // for one acquire.
            if (referenceCount > 0) {
                referenceCount--;
                releaseSession(this);
            } else {
                Logger.info(LOG_TAG, "Releasing session " + DrmUtils.toHexString(activeSessionId) + " with ref count 0. Ignoring.");
            }
        }

        @Override
        public FrameworkMediaCrypto getMediaCrypto() {
            return mediaCrypto;
        }

        /**
         * Returns the smaller of license and playback remaining, in seconds as the media DRM
         * reports them, or whichever one is known. For example, license 600 and playback 300 give
         * 300. A playable offline license reporting 0 counts as Long.MAX_VALUE, so playback 300
         * still gives 300.
         */
        long getRemainingDuration() {
            Map<String, String> mediaDrmStatus = mediaDrm.queryKeyStatus(sessionRequest.sessionId);
            final String licenseDurationRemaining = mediaDrmStatus.get("LicenseDurationRemaining");
            long license = C.TIME_UNSET;
            if (licenseDurationRemaining != null) {
                try {
                    license = Long.parseLong(licenseDurationRemaining);
                } catch (NumberFormatException ex) {
                    Logger.warn(LOG_TAG, "Could not parse LicenseDurationRemaining, " + ex);
                }
            }
            // TIME_UNSET is not zero, so an unknown license duration passes through unchanged.
            license = adjustLicenseDuration(license, mediaDrmStatus);

            final String playbackDurationRemaining = mediaDrmStatus.get("PlaybackDurationRemaining");
            long playback = C.TIME_UNSET;
            if (playbackDurationRemaining != null) {
                try {
                    playback = Long.parseLong(playbackDurationRemaining);
                } catch (NumberFormatException ex) {
                    Logger.warn(LOG_TAG, "Could not parse PlaybackDurationRemaining, " + ex);
                }
            }
            if (license != C.TIME_UNSET && playback != C.TIME_UNSET) {
                return Math.min(license, playback);
            } else if (license != C.TIME_UNSET) {
                return license;
            } else if (playback != C.TIME_UNSET) {
                return playback;
            }
            return C.TIME_UNSET;
        }

        boolean isPlaceholderSession() {
            return placeholder;
        }

        void onKeysExpired() {
            // Records a manager-wide error; RenewableSession overrides this to ignore expiry.
            recordException(new KeysExpiredException());
        }

        @SuppressWarnings("WeakerAccess")
        void setState(int state) {
            // Repeating the same state does nothing. State 1 or 0 pushes NotFound or Unknown to
            // all keys of the session, and any change is passed to the listener.
            if (sessionRequest.requestState != state) {
                sessionRequest.requestState = state;
                if (state == STATE_NOT_FOUND) {
                    keyStatusManager.setSessionKeyStatus(sessionRequest.sessionId, KeyStatus.NotFound);
                } else if (state == STATE_UNKNOWN) {
                    keyStatusManager.setSessionKeyStatus(sessionRequest.sessionId, KeyStatus.Unknown);
                }
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }
            }
        }
    }

    /**
     * Session that renews its license before the current one runs out
     */
    class RenewableSession extends BranovexDrmSession {

        /**
         * Milliseconds before the measured expiry at which getActiveState switches to the renewal
         * session.
         */
        private static final long RENEWAL_MARGIN = 5;
        /**
         * The remaining license time in ms, measured when a session last reached state 4;
         * TIME_UNSET disables renewal.
         */
        private long remainingDurationMs = C.TIME_UNSET;
        /**
         * elapsedRealtime at that measurement; renewal and handover times are measured from it.
         */
        private long renewalStartTime = C.TIME_UNSET;
        /**
         * A session opened for renewal and waiting to be promoted; it is tracked only through this
         * wrapper.
         */
        @Nullable
        private BranovexDrmSession renewalSession;
        /**
         * After the first promotion, the session whose state and crypto are used.
         */
        @Nullable
        private BranovexDrmSession currentSession;

        RenewableSession(@NonNull SessionRequestData sessionRequest, @Nullable UUID[] schemeUuids) {
            super(sessionRequest, schemeUuids, false);
        }

        /**
         * The session handler may return a replacement configuration; null keeps the current one.
         */
        private void applyRenewedConfiguration() {
            final PlayerConfigInterceptor sessionHandler = playerController.getSessionHandler();
            if (sessionHandler != null) {
                final DrmConfiguration newDrmConfig = sessionHandler.adjustDrmConfiguration(drmConfiguration);
                if (newDrmConfig != null) {
                    BranovexDrmSessionManager.this.setDrmConfiguration(newDrmConfig);
                }
            }
        }

        /**
         * For example, with 60,000 ms remaining measured at 1000 ms, a renewal session takes over
         * from elapsed 60,996 ms, since 59,996 ≥ 60,000 − 5. Before that the current session, or
         * this one, reports the state.
         */
        private int getActiveState() {
            // Use the renewal session once the remaining time of the current one is used up
            if (renewalSession != null) {
                long now = SystemClock.elapsedRealtime();
                if ((now - renewalStartTime) >= (remainingDurationMs - RENEWAL_MARGIN)) {
                    return renewalSession.getState();
                }
            }
            // then the current session is still valid
            if (currentSession != null) {
                return currentSession.getState();
            } else {
                return super.getState();
            }
        }

        /**
         * Called from this session's setState and from the renewal session's listener. On state 4
         * it measures the remaining time from the renewal session if there is one, otherwise from
         * this session, restarts the clock and tries promotion.
         */
        private void onSessionStateChanged(int newState) {
            if (newState == 4) {
                long remaining = renewalSession == null ? getRemainingDuration() : renewalSession.getRemainingDuration();
                remainingDurationMs = remaining == C.TIME_UNSET ? C.TIME_UNSET : TimeUtils.secondsToMillis(remaining);
                renewalStartTime = SystemClock.elapsedRealtime();
                Logger.debug(LOG_TAG, "Setup initial remaining duration of session with id " + DrmUtils.toHexString(renewalSession != null ? renewalSession.sessionRequest.sessionId : sessionRequest.sessionId) + " to : " + remainingDurationMs + " ms");

                promoteRenewalSession();
            }
        }

        private void promoteRenewalSession() {
            // Promotes only when the renewal session has keys. The previous current session is
            // closed synchronously; on the first promotion there is none, so this session's own
            // media DRM session stays open.
            if (renewalSession != null && renewalSession.sessionRequest.requestState == 4) {
                if (currentSession != null) {
                    closeDrmSession(currentSession.sessionRequest.sessionId, true);
                }

                currentSession = renewalSession;
                renewalSession = null;

                try {
                    if (currentSession.getError() != null) throw currentSession.getError();
                } catch (DrmSessionException ex) {
                    setLastException(ex);
                }
            }
        }

        /**
         * For example, with 60,000 ms remaining, measured at time 0, and a 10,000 ms threshold,
         * renewal starts at the first key state poll at or after 50,000 ms. An unknown remaining
         * time, or a renewal already running, starts nothing.
         */
        private void maybeStartRenewal() {
            if (renewalSession != null) {
                // Already renewing
                return;
            }

            boolean startRenewal = false;
            if (remainingDurationMs == C.TIME_UNSET) {
                startRenewal = false;
            } else {
                // Always check with actual duration if renewal should be started
                long now = SystemClock.elapsedRealtime();
                if ((now - renewalStartTime) >= (remainingDurationMs - drmConfiguration.renewalThresholdMs)) {
                    startRenewal = true;
                }
            }

            if (!startRenewal) {
                return;
            }

            StateListener sessionListener = new StateListener() {
                @Override
                public void onStateChanged(int newState) {
                    onSessionStateChanged(newState);
                }
            };
            Logger.debug(LOG_TAG, "Start session renewal");
            // Reuses this session's scheme data as a non-prefetch request; the new session is not
            // put in sessionsByInitData.
            SessionRequestData requestData = new SessionRequestData(sessionRequest.schemeDataList, false);
            renewalSession = new BranovexDrmSession(requestData, schemeUuids, sessionListener, false);
            renewalSession.isRenewal = true;
            renewalSession.renewalInProgress = true;
            // Make sure we apply any new updated configuration for this request
            applyRenewedConfiguration();
            // Opened without provisioning; it is always an additional session because the primary
            // already exists.
            openSession(false, renewalSession);
        }

        @Override
        public synchronized int getState() {
            return getActiveState();
        }

        public synchronized int getKeyState(byte[] key) {
            // Start a renewal if it is due
            maybeStartRenewal();
            return getActiveState();
        }

        @Override
        public FrameworkMediaCrypto getMediaCrypto() {
            // After promotion the codec uses the current session's crypto.
            return currentSession != null ? currentSession.getMediaCrypto() : super.getMediaCrypto();
        }

        @Override
        synchronized void onKeysExpired() {
            // Expiry is not recorded for a renewable session.
            Logger.debug(LOG_TAG, "Ignoring EVENT_KEY_EXPIRED sessionId = " + DrmUtils.toHexString(sessionRequest.sessionId));
        }

        @Override
        synchronized void setState(int newState) {
            super.setState(newState);
            onSessionStateChanged(newState);
        }

        @Nullable
        public FrameworkMediaCrypto g() {
            return super.getMediaCrypto();
        }
    }

    /**
     * Returned when no scheme data can be built; it reports state 1 and its fixed error, and holds
     * no media DRM session or crypto.
     */
    @SuppressWarnings("WeakerAccess")
    final class ErrorSession implements DrmSession {

        @NonNull
        final DrmSessionException exception;

        ErrorSession(@NonNull Exception dataException) {
            exception = new DrmSessionException(dataException);
        }

        /**
         * Does nothing, so error sessions never change the manager's acquire total.
         */
        @Override
        public void acquire(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {
        }

        @Override
        public DrmSessionException getError() {
            return exception;
        }

        @Override
        public UUID getSchemeUuid() {
            return schemeUuid;
        }

        @Override
        public byte[] getOfflineLicenseKeySetId() {
            return null;
        }

        @Override
        public int getState() {
            return STATE_NOT_FOUND;
        }

        public int getKeyState(byte[] key) {
            return getState();
        }

        public boolean onCryptoException(MediaCodec.CryptoException exception, byte[] key) {
            return false;
        }

        @Override
        public Map<String, String> queryKeyStatus() {
            return null;
        }

        @Override
        public FrameworkMediaCrypto getMediaCrypto() {
            return null;
        }

        @Override
        public void release(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {
        }
    }
    //endregion
}
