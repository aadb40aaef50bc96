package com.branovex.android.player;

import android.media.MediaDrm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.KeyStatus;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stores the status, session and group of each key id.
 */
final class KeyMetadataStore
{

    private static final String TAG = "KeyMetadataStore";

    /**
     * When set, every status change logs the whole store.
     */
    public static boolean DEBUG = false;

    private final boolean groupKeys;

    @NonNull
    private final HashMap<UUID, KeyEntry> keyEntries;
    @NonNull
    private final HashMap<ByteBuffer, ByteBuffer> sessionIds;

    @NonNull
    private final PlayerEventDispatcher listener;


    KeyMetadataStore(boolean groupKeys, @NonNull PlayerEventDispatcher listener)
    {
        Logger.debug(TAG, "key grouping is " + (groupKeys ? "enabled" : "disabled"));
        this.groupKeys = groupKeys;
        this.listener = listener;
        keyEntries = new HashMap<>();
        sessionIds = new HashMap<>();
    }

    private boolean isStatusFinal(@NonNull KeyStatus status)
    {
        // Usable counts as final. Unknown and Waiting do not.
        return status == KeyStatus.Usable || status == KeyStatus.Invalid ||
                status == KeyStatus.OutputNotAllowed || status == KeyStatus.NotFound;
    }

    synchronized void clear()
    {
        sessionIds.clear();
        // The listener is notified only if there were entries. The session map is cleared in any
        // case.
        if (!keyEntries.isEmpty())
        {
            keyEntries.clear();
            if (DEBUG)
                Logger.debug(TAG, "clear: " + toString());
            // All public methods are synchronized, so the listener is always called while this
            // object's lock is held.
            listener.notifyDrmKeysLoaded();
        }
    }

    /**
     * Get status for key
     *
     * @param keyId The key ID
     * @return returns unknown if key id is not in the store
     */
    @NonNull
    synchronized KeyStatus getKeyStatus(@NonNull UUID keyId)
    {
        final KeyEntry entry = keyEntries.get(keyId);
        // return unknown if key id is not in our store
        if (entry != null)
            return entry.status;
        else return KeyStatus.Unknown;
    }

    /**
     * Get status for key
     *
     * @param keyId The key ID
     * @return returns unknown if key id is not in the store or keyId parameter is null
     */
    @NonNull
    synchronized KeyStatus getKeyStatusByKeyId(@NonNull byte[] keyId)
    {
        // return unknown if keyId is null
        if (keyId != null)
            return getKeyStatus(DrmUtils.uuidFromBytes(keyId));
        else // if the key id is null return unknown
            return KeyStatus.Unknown;
    }

    /**
     * Load the session id for a key id.
     *
     * @param keyId The key id
     * @return session id or null if not found
     */
    @Nullable
    synchronized byte[] getSessionId(@NonNull UUID keyId)
    {
        final KeyEntry entry = keyEntries.get(keyId);
        return entry != null ? entry.sessionId : null;
    }

    /**
     * Set the status of all keys from this session and, with key grouping, of all keys in the same group.
     *
     * @param sessionId The session id.
     * @param status    The status
     * @return True if the status was changed
     */
    synchronized boolean setStatusForSession(@NonNull byte[] sessionId,
                                             @NonNull KeyStatus status)
    {
        boolean keysStatusChanged = false;
        // stores the groupId of the first session match found
        String groupId = null;

        // for each stored key entry
        for (Map.Entry<UUID, KeyEntry> entry : keyEntries.entrySet())
        {
            // if the entry's session id equals the session id
            if (entry.getValue().sessionId != null && Arrays.equals(sessionId, entry.getValue().sessionId))
            {
                // get current entry group id
                if (groupId == null)
                    groupId = entry.getValue().group;
                // don't allow notfound/invalid/output not allowed status to be changed
                if (entry.getValue().status != KeyStatus.NotFound
                        && entry.getValue().status != KeyStatus.Invalid
                        && entry.getValue().status != KeyStatus.OutputNotAllowed)
                {
                    // The flag latches: once true it is never reset, so one changed key is enough
                    // to notify.
                    if (!keysStatusChanged)
                    {
                        keysStatusChanged = entry.getValue().status != status;
                    }
                    entry.getValue().status = status;
                }
            }
        }

        // for each stored key entry
        if (groupKeys && groupId != null)
        {
            for (Map.Entry<UUID, KeyEntry> entry : keyEntries.entrySet())
            {
                // if the entry's group id equals the group id
                if (entry.getValue().group != null && groupId.equals(entry.getValue().group))
                {
                    if (entry.getValue().status != KeyStatus.NotFound
                            && entry.getValue().status != KeyStatus.Invalid
                            && entry.getValue().status != KeyStatus.OutputNotAllowed)
                    {
                        if (!keysStatusChanged)
                            keysStatusChanged = entry.getValue().status != status;
                        entry.getValue().status = status;
                    }
                }
            }
        }

        if (DEBUG)
            Logger.debug(TAG, "onKeyStatusChanged (all in session), key status changed = " + keysStatusChanged + " : " + toString());

        if (keysStatusChanged)
        {
            listener.notifyDrmKeysLoaded();
        }

        return keysStatusChanged;
    }

    /**
     * Mark the status for this particular key.
     *
     * @param sessionId The session id the key belongs to.
     * @param keyId     The key id
     * @param status    The status
     */
    synchronized boolean setStatusForKey(@NonNull byte[] sessionId, @NonNull byte[] keyId,
                                         @NonNull KeyStatus status)
    {
        // Starts true, so adding a new entry always notifies. Unlike setStatusForSession, any
        // existing status is overwritten, including NotFound and Invalid.
        boolean keysStatusChanged = true;
        UUID uuid = DrmUtils.uuidFromBytes(keyId);
        KeyEntry keyEntry = keyEntries.get(uuid);
        if (keyEntry != null)
        {
            keyEntry.sessionId = sessionId;
            keysStatusChanged = keyEntry.status != status;
            keyEntry.status = status;
        }
        else keyEntries.put(uuid, new KeyEntry(null, sessionId, status));

        if (DEBUG)
            Logger.debug(TAG, "onKeyStatusChanged (one in session), key status changed = " + keysStatusChanged + " : " + toString());

        if (keysStatusChanged)
        {
            listener.notifyDrmKeysLoaded();
        }
        return keysStatusChanged;
    }

    /**
     * Add an expected set of keys.
     *
     * @param groupId The group the keys belong to.
     * @param drmKeys The list of keys.
     */
    synchronized void addKeys(@NonNull String groupId,
                              @NonNull UUID... drmKeys)
    {

        boolean keysAdded = false;
        byte[] sessionId = null;
        if (groupKeys)
        {
            // Check if we have a session we can reuse
            for (UUID drmKey : drmKeys)
            {
                KeyEntry entry = keyEntries.get(drmKey);
                // With key grouping, the session of the first listed key that already has a final
                // status is reused. New keys get NotFound, since that session has already answered
                // without them. If that entry's session id is null, the new keys stay Unknown.
                if (entry != null && isStatusFinal(entry.status))
                {
                    sessionId = entry.sessionId;
                    // We have an existing session we can reuse
                    break;
                }
            }
        }

        for (UUID drmKey : drmKeys)
        {
            // if this is already a key don't reset it
            KeyEntry existingEntry = keyEntries.get(drmKey);
            if (existingEntry == null)
            {
                KeyStatus status;
                // if we have found a sessionId we can now mark the key as not found.
                if (sessionId != null)
                {
                    status = KeyStatus.NotFound;
                }
                else
                {
                    status = KeyStatus.Unknown;
                }

                keyEntries.put(drmKey, new KeyEntry(groupId, sessionId, status));
                // Only keys added as NotFound trigger a notification. Keys added as Unknown are
                // silent.
                if (status != KeyStatus.Unknown)
                {
                    keysAdded = true;
                }
            }
            else
            {
                // An existing key keeps its status and session, but its group is always
                // overwritten.
                existingEntry.group = groupId;
            }
        }

        if (DEBUG)
            Logger.debug(TAG, "addKeys, key status changed = " + keysAdded + " : " + toString());

        if (keysAdded)
        {
            listener.notifyDrmKeysLoaded();
        }
    }

    /**
     * Move the given keys to the session and to a WAITING state, unless they are already usable.
     *
     * @param sessionId The session id.
     * @param drmKeys   The list of keys (KIDs) we are waiting for in the request.
     */
    synchronized void markKeysWaiting(@NonNull byte[] sessionId,
                                      @NonNull UUID... drmKeys)
    {
        boolean keysStatusChanged = false;
        for (UUID drmKey : drmKeys)
        {

            // if this is already a key don't reset it
            KeyEntry entry = keyEntries.get(drmKey);
            if (entry != null)
            {
                entry.sessionId = sessionId;
                if (!keysStatusChanged)
                {
                    // Only a move into Waiting counts as a change. A Usable key keeps its status
                    // but is still moved to the new session.
                    keysStatusChanged = entry.status != KeyStatus.Usable && entry.status != KeyStatus.Waiting;
                }
                // If we have a key that is usable leave it as it
                if (entry.status != KeyStatus.Usable)
                    entry.status = KeyStatus.Waiting;
            }
            else
            {
                keyEntries.put(drmKey, new KeyEntry(null, sessionId, KeyStatus.Waiting));
                keysStatusChanged = true;
            }
        }

        if (DEBUG)
            Logger.debug(TAG, "onKeyRequestWithKeys, key status changed = " + keysStatusChanged + " : " + toString());

        if (keysStatusChanged)
        {
            listener.notifyDrmKeysLoaded();
        }
    }

    /**
     * Apply the key statuses of a response and mark all other keys with the same session id
     * (or, with key grouping, the same group) as not found.
     *
     * @param sessionId    The session id.
     * @param sessionInfos The key info.
     */
    synchronized void applyKeyResponseInfo(@NonNull byte[] sessionId, @NonNull List<ExoMediaDrm.KeyStatus> sessionInfos)
    {
        boolean keysStatusChanged = false;
        String groupId = null;

        // get the session keyInfos
        for (ExoMediaDrm.KeyStatus sessionInfo : sessionInfos)
        {

            KeyStatus status;
            int flags = sessionInfo.getStatusCode();
            // A status code of 0 means usable. Every code other than 0 and output-not-allowed maps
            // to Invalid.
            if (flags == 0)
            {
                status = KeyStatus.Usable;
            }
            else if (flags == MediaDrm.KeyStatus.STATUS_OUTPUT_NOT_ALLOWED)
            {
                status = KeyStatus.OutputNotAllowed;
            }
            else
            {
                status = KeyStatus.Invalid;
            }

            KeyEntry entry = keyEntries.get(DrmUtils.uuidFromBytes(sessionInfo.getKeyId()));
            if (entry != null)
            {
                entry.sessionId = sessionId;

                if (!keysStatusChanged)
                {
                    keysStatusChanged = entry.status != status;
                }
                entry.status = status;
            }
            else
            {
                keyEntries.put(DrmUtils.uuidFromBytes(sessionInfo.getKeyId()), new KeyEntry(null, sessionId, status));
                keysStatusChanged = true;
            }
        }

        // Key entry not handled above are NOT_FOUND
        for (Map.Entry<UUID, KeyEntry> entry : keyEntries.entrySet())
        {

            if (entry.getValue().sessionId != null
                    && Arrays.equals(sessionId, entry.getValue().sessionId))
            {

                if (groupId == null)
                    groupId = entry.getValue().group;

                if (entry.getValue().status != KeyStatus.Usable
                        && entry.getValue().status != KeyStatus.Invalid
                        && entry.getValue().status != KeyStatus.OutputNotAllowed)
                {
                    // only set updated if the previous status wasn't not found
                    if (!keysStatusChanged)
                    {
                        keysStatusChanged = entry.getValue().status != KeyStatus.NotFound;
                    }
                    entry.getValue().status = KeyStatus.NotFound;
                }
            }
        }

        if (groupKeys && groupId != null)
        {
            for (Map.Entry<UUID, KeyEntry> entry : keyEntries.entrySet())
            {
                if (entry.getValue().group != null && groupId.equals(entry.getValue().group))
                {
                    if (entry.getValue().status != KeyStatus.Usable
                            && entry.getValue().status != KeyStatus.Invalid
                            && entry.getValue().status != KeyStatus.OutputNotAllowed)
                    {
                        // only set updated if the previous status wasn't not found
                        if (!keysStatusChanged)
                        {
                            keysStatusChanged = entry.getValue().status != KeyStatus.NotFound;
                        }
                        entry.getValue().status = KeyStatus.NotFound;
                    }
                }
            }
        }

        if (DEBUG)
            Logger.debug(TAG, "onKeyResponseWithKeyInfo, key status changed = " + keysStatusChanged + " : " + toString());

        if (keysStatusChanged)
        {
            listener.notifyDrmKeysLoaded();
        }
    }

    /**
     * Mark the given keys as Usable in the session.
     * NOT_FOUND state is set on all remaining key entries having the same session id
     * (or, with key grouping, the same group) that are not Usable.
     *
     * @param sessionId   The mediaDrm session id the response keys apply to.
     * @param sessionKeys The keys we have for this session.
     */
    synchronized void applyKeyResponseKeys(@NonNull byte[] sessionId, @Nullable List<UUID> sessionKeys)
    {
        boolean keysStatusChanged = false;
        String groupId = null;
        // A null list marks no key as Usable. Every non-Usable key of the session then becomes
        // NotFound.
        if (sessionKeys != null)
        {
            for (UUID drmKey : sessionKeys)
            {
                KeyEntry entry = keyEntries.get(drmKey);
                if (entry != null)
                {
                    entry.sessionId = sessionId;

                    if (!keysStatusChanged)
                    {
                        keysStatusChanged = entry.status != KeyStatus.Usable;
                    }

                    entry.status = KeyStatus.Usable;
                }
                else
                {
                    keyEntries.put(drmKey, new KeyEntry(null, sessionId, KeyStatus.Usable));
                    keysStatusChanged = true;
                }
            }
        }

        // Key entries not handled above are NOT_FOUND
        for (Map.Entry<UUID, KeyEntry> entry : keyEntries.entrySet())
        {
            if (entry.getValue().sessionId != null
                    && Arrays.equals(sessionId, entry.getValue().sessionId))
            {
                // Only Usable is kept here, so Invalid and OutputNotAllowed keys of the session
                // are also turned into NotFound.
                if (entry.getValue().status != KeyStatus.Usable)
                {
                    // only set updated if the previous status wasn't not found
                    if (!keysStatusChanged)
                    {
                        keysStatusChanged = entry.getValue().status != KeyStatus.NotFound;
                    }
                    entry.getValue().status = KeyStatus.NotFound;
                }
            }
        }

        // find the groupId for all the keys being set to usable
        // this is used to set all the keys not found that match this group id.
        if (groupKeys)
        {
            if (sessionKeys == null)
            {
                // If we have no session keys, use the session id to find the group id
                for (Map.Entry<UUID, KeyEntry> entry : keyEntries.entrySet())
                {
                    if (entry.getValue().sessionId != null
                            && Arrays.equals(sessionId, entry.getValue().sessionId))
                    {
                        // first get the groupId
                        groupId = entry.getValue().group;
                        if (groupId != null)
                            break;
                    }
                }
            }
            else
            {
                // If we have session keys we use the list to find the group id
                for (int i = 0; i < sessionKeys.size() && groupId == null; i++)
                {
                    KeyEntry keyEntry = keyEntries.get(sessionKeys.get(i));
                    if (keyEntry != null)
                        groupId = keyEntry.group;
                }
            }

            // set all the keys to NOT_FOUND if they are not Usable
            if (groupId != null)
            {
                for (Map.Entry<UUID, KeyEntry> entry : keyEntries.entrySet())
                {
                    if (entry.getValue().group != null && groupId.equals(entry.getValue().group))
                    {
                        if (entry.getValue().status != KeyStatus.Usable)
                        {
                            // only set updated if the previous status wasn't not found
                            if (!keysStatusChanged)
                            {
                                keysStatusChanged = entry.getValue().status != KeyStatus.NotFound;
                            }
                            entry.getValue().status = KeyStatus.NotFound;
                        }
                    }
                }
            }
        }

        if (DEBUG)
            Logger.debug(TAG, "onKeyResponseWithKeys, key status changed = " + keysStatusChanged + " : " + toString());

        if (keysStatusChanged)
        {
            listener.notifyDrmKeysLoaded();
        }
    }

    /**
     * Move all KeyEntries that have the session id (or, with key grouping, the same group) to a Usable state.
     *
     * @param sessionId The session produced the response.
     */
    synchronized void markKeysUsable(@NonNull byte[] sessionId)
    {

        KeyStatus status = KeyStatus.Usable;

        boolean keysStatusChanged = false;
        String groupId = null;

        // for each stored key entry
        for (Map.Entry<UUID, KeyEntry> entry : keyEntries.entrySet())
        {
            // if the entry's session id equals the session id
            if (entry.getValue().sessionId != null && Arrays.equals(sessionId, entry.getValue().sessionId))
            {
                // get current entry group id
                if (groupKeys && groupId == null)
                    groupId = entry.getValue().group;

                if (!keysStatusChanged)
                {
                    keysStatusChanged = entry.getValue().status != status;
                }
                // Every status is overwritten, including NotFound, Invalid and OutputNotAllowed.
                entry.getValue().status = status;
            }
        }

        if (groupKeys && groupId != null)
        {
            for (Map.Entry<UUID, KeyEntry> entry : keyEntries.entrySet())
            {
                if (entry.getValue().group != null && groupId.equals(entry.getValue().group))
                {
                    if (!keysStatusChanged)
                    {
                        keysStatusChanged = entry.getValue().status != status;
                    }
                    entry.getValue().status = status;
                }
            }
        }

        if (DEBUG)
            Logger.debug(TAG, "onKeyResponseWithNoInfo, key status changed = " + keysStatusChanged + " : " + toString());

        if (keysStatusChanged)
        {
            listener.notifyDrmKeysLoaded();
        }
    }

    /**
     * This will add a keyId to sessionId mapping.
     *
     * @param sessionId The mediaDrm session id
     * @param keyId     The key id to store
     */
    synchronized void putSessionIdForKeyId(@NonNull byte[] sessionId, @NonNull byte[] keyId)
    {
        // ByteBuffer keys compare by content, so a different array with the same bytes finds this
        // mapping. The arrays are wrapped, not copied, so changing them afterwards changes the
        // key's hash and the lookup fails. Only removeKeys reads this map, and clear empties it.
        sessionIds.put(ByteBuffer.wrap(keyId), ByteBuffer.wrap(sessionId));
    }

    /**
     * Update all given keys, and with key grouping all keys of their group, to be part of the session.
     *
     * @param sessionId The session id.
     * @param drmKeys   The keys of the session.
     */
    synchronized void updateSession(@NonNull byte[] sessionId, @NonNull UUID... drmKeys)
    {
        boolean updated = false;
        String groupId = null;

        for (UUID drmKey : drmKeys)
        {
            KeyEntry keyEntry = keyEntries.get(drmKey);
            // if we have the key update it
            if (keyEntry != null)
            {
                keyEntry.sessionId = sessionId;
                // Overwritten for every existing key, so the group comes from the last listed key
                // that has an entry, even when that group is null.
                groupId = keyEntry.group;
            }
            else
            {
                // add the key without state as we don't know it yet
                keyEntries.put(drmKey, new KeyEntry(null, sessionId, KeyStatus.Unknown));
                updated = true;
            }
        }

        if (groupKeys && groupId != null)
        {
            for (Map.Entry<UUID, KeyEntry> entry : keyEntries.entrySet())
            {
                if (entry.getValue().group != null && groupId.equals(entry.getValue().group))
                {
                    // Moving group members to the session changes no status, so it does not count
                    // as an update. Only newly added keys notify.
                    if (!Arrays.equals(entry.getValue().sessionId, sessionId))
                    {
                        if (DEBUG)
                            Logger.debug(TAG, "Key group, updated session id from " + DrmUtils.toHexString(entry.getValue().sessionId)
                                    + " to " + DrmUtils.toHexString(sessionId) + ", KID = " + entry.getKey());
                        entry.getValue().sessionId = sessionId;
                    }
                }
            }
        }

        if (DEBUG)
            Logger.debug(TAG, "onSessionCreatedWithKeys, key status changed = " + updated + " : " + toString());

        if (updated)
        {
            listener.notifyDrmKeysLoaded();
        }
    }

    /**
     * Remove all keys of the session stored for the key id.
     *
     * @param keyId The key id.
     */
    synchronized void removeKeys(@NonNull byte[] keyId)
    {
        boolean updated = false;
        // get the sessionId stored for this keyId and remove all keys of that session.
        ByteBuffer entry = sessionIds.get(ByteBuffer.wrap(keyId));
        if (entry != null)
        {
            Iterator<Map.Entry<UUID, KeyEntry>> iter = keyEntries.entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry<UUID, KeyEntry> keyEntryEntry = iter.next();
                // The stored session id is the array passed to putSessionIdForKeyId, because wrap
                // does not copy. Entries whose session id is null never match and are kept.
                if (Arrays.equals(entry.array(), keyEntryEntry.getValue().sessionId))
                {
                    iter.remove();
                    updated = true;
                }
            }
        }

        if (DEBUG)
            Logger.debug(TAG, "removeKeys, key status changed = " + updated + " : " + toString());

        if (updated)
        {
            listener.notifyDrmKeysLoaded();
        }
    }

    // Names the DRM session manager calls these by.
    byte[] findSessionId(@NonNull UUID keyId) { return getSessionId(keyId); }
    KeyStatus getKeyStatusForKey(@NonNull byte[] keyId) { return getKeyStatusByKeyId(keyId); }
    boolean setSessionKeyStatus(@NonNull byte[] sessionId, @NonNull KeyStatus status) { return setStatusForSession(sessionId, status); }
    boolean updateKeyStatus(@NonNull byte[] sessionId, @NonNull byte[] keyId, @NonNull KeyStatus status) { return setStatusForKey(sessionId, keyId, status); }
    void registerOfflineKeys(@NonNull String groupId, @NonNull UUID... drmKeys) { addKeys(groupId, drmKeys); }
    void markKeysRequested(@NonNull byte[] sessionId, @NonNull UUID... drmKeys) { markKeysWaiting(sessionId, drmKeys); }
    void onKeyStatusChange(@NonNull byte[] sessionId, @NonNull List<ExoMediaDrm.KeyStatus> sessionInfos) { applyKeyResponseInfo(sessionId, sessionInfos); }
    void setUsableKeyIds(@NonNull byte[] sessionId, @Nullable List<UUID> sessionKeys) { applyKeyResponseKeys(sessionId, sessionKeys); }
    void setAllKeysUsable(@NonNull byte[] sessionId) { markKeysUsable(sessionId); }
    void restoreKeys(@NonNull byte[] sessionId, @NonNull byte[] keySetId) { putSessionIdForKeyId(sessionId, keySetId); }
    void assignKeyIds(@NonNull byte[] sessionId, @NonNull UUID... drmKeys) { updateSession(sessionId, drmKeys); }
    void removeKeySet(@NonNull byte[] keySetId) { removeKeys(keySetId); }

    @Override
    @NonNull
    public synchronized String toString()
    {
        if (keyEntries.entrySet().isEmpty())
            return "empty";

        String s = "";
        for (Map.Entry<UUID, KeyEntry> entry : keyEntries.entrySet())
            s += "\nKID = " + entry.getKey() +
                    ", Status = " + entry.getValue().status +
                    ", Group = " + (groupKeys ? entry.getValue().group : "disabled") +
                    ", Session = " + DrmUtils.toHexString(entry.getValue().sessionId);
        return s;
    }

    private static final class KeyEntry
    {
        /**
         * The session id the key is part of.
         */
        @Nullable
        byte[] sessionId;
        /**
         * The current status for this key.
         */
        @NonNull
        KeyStatus status;

        /**
         * The group of keys it belongs to.
         */
        @Nullable
        String group;

        /**
         * Entries created from DRM events get a null group. Only addKeys gives a key a group.
         */
        KeyEntry(@Nullable String group, @Nullable byte[] sessionId, @NonNull KeyStatus status)
        {
            this.group = group;
            this.sessionId = sessionId;
            this.status = status;
        }
    }
}
