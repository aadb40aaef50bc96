package com.branovex.android.player;

import androidx.annotation.NonNull;

import com.branovex.utils.Logger;

import java.math.BigInteger;
import java.nio.ByteBuffer;

/**
 * Stores a key set id together with the server to local clock offset, the key
 * expiration time, the sync times and flags.
 * <p>
 * Layout: magic, key set id length, key set id, version, the four long values and the flags byte.
 */
public class DrmKeyStorage {
    /**
     * Data that does not start with this value is read as a raw legacy key set id.
     */
    private static final int MAGIC = 0xca571ab5;
    private static final int VERSION = 1;
    /**
     * 4 bytes magic + 4 length + 4 version + 4 longs of 8 bytes + 1 flags byte = 45 bytes besides
     * the key set id.
     */
    private static final int HEADER_SIZE = 45;

    private static final String TAG = "DrmKeyStorage";

    public final long keyValidUntilMs;

    public final long serverToLocalOffsetMs;

    @NonNull
    public final byte[] keySetId;

    public final long syncLocalTime;

    public final long syncElapsedTime;


    /**
     * So we can add up to 8 more flags.
     */
    public final byte flags;

    public DrmKeyStorage(@NonNull final byte[] bytes,
                         final long serverToLocalOffsetMs,
                         final long keyValidUntilMs,
                         final long syncLocalTime,
                         final long syncElapsedTime,
                         final byte flags) {
        // The array is stored as given, not copied.
        this.keySetId = bytes;
        this.serverToLocalOffsetMs = serverToLocalOffsetMs;
        this.keyValidUntilMs = keyValidUntilMs;
        this.syncLocalTime = syncLocalTime;
        this.syncElapsedTime = syncElapsedTime;
        this.flags = flags;
    }

    public DrmKeyStorage(final byte[] storageFormat) {
        ByteBuffer buffer = ByteBuffer.wrap(storageFormat);
        // Input shorter than 8 bytes throws here, before the legacy fallback can apply.
        final int magic = buffer.getInt();
        final int length = buffer.getInt();

        // Total size must be exact, e.g. a 16-byte key set id requires 61 bytes.
        if (magic == MAGIC && length + HEADER_SIZE == storageFormat.length) {
            this.keySetId = new byte[length];
            buffer.get(this.keySetId);
            final int version = buffer.getInt();

            // Versions up to VERSION are accepted; data written by a newer version throws.
            if (version <= VERSION) {
                this.serverToLocalOffsetMs = buffer.getLong();
                this.keyValidUntilMs = buffer.getLong();
                this.syncLocalTime = buffer.getLong();
                this.syncElapsedTime = buffer.getLong();
                this.flags = buffer.get();
            } else {
                throw new IllegalArgumentException("Unexpected version: " + version);
            }
        } else {
            // we have no idea what this is, just treat it as legacy
            Logger.warn(TAG, "Magic not found or length not matching, assuming old format");
            // The whole input becomes the key set id, with the same defaults as fromKeySetId.
            this.keySetId = storageFormat;
            this.serverToLocalOffsetMs = 0;
            this.keyValidUntilMs = -1;
            this.syncLocalTime = -1;
            this.syncElapsedTime = -1;
            this.flags = 0;
        }
    }

    /**
     * Factory to create a storage instance with default values.
     *
     * @param keySetId the key set id to store
     * @return the storage instance
     */
    public static DrmKeyStorage fromKeySetId(final byte[] keySetId) {
        // -1 marks unknown times, matching the legacy defaults.
        return new DrmKeyStorage(keySetId, 0, -1, -1, -1, (byte) 0x0);
    }

    /**
     * Field order must stay identical to the parsing constructor.
     */
    public byte[] toBytes() {
        final ByteBuffer buffer = ByteBuffer.allocate(HEADER_SIZE + keySetId.length);
        buffer.putInt(MAGIC);
        buffer.putInt(keySetId.length);
        buffer.put(keySetId);
        buffer.putInt(VERSION);
        buffer.putLong(serverToLocalOffsetMs);
        buffer.putLong(keyValidUntilMs);
        buffer.putLong(syncLocalTime);
        buffer.putLong(syncElapsedTime);
        buffer.put(flags);
        return buffer.array();
    }

    @Override
    public String toString() {
        return "DrmKeyStorage{" +
               "keySetId=" + new BigInteger(1, keySetId).toString(16) +
               ", serverToLocalOffsetMs=" + serverToLocalOffsetMs +
               ", keyValidUntilMs=" + keyValidUntilMs +
               ", syncLocalTime=" + syncLocalTime +
               ", syncElapsedTime=" + syncElapsedTime +
               ", flags=" + new BigInteger(1, new byte[]{flags}).toString(2) +
               '}';
    }
}
