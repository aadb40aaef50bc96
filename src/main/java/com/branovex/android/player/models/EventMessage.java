package com.branovex.android.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;
import java.util.Objects;

/**
 * Represents a emsg MP4 box that is used to transport in-band metadata.
 */
public final class EventMessage implements Parcelable {

    /**
     * A scheme URI that identifies the meaning of the box.
     */
    private final String schemeIdUri;

    /**
     * The id of the event as defined by the event message source.
     */
    private final long id;

    /**
     * Duration of the metadata from the beginning of the event message.
     */
    private final long durationMs;

    /**
     * The data part of the event message box.
     */
    private final byte[] messageData;

    /**
     * A value of the emsg box as defined by the source.
     */
    private final String value;

    /**
     * Lazily computed hash, where 0 means "not computed yet". A hash that really is 0 is therefore
     * recomputed on each call. Caching holds only while messageData is not modified after
     * construction.
     */
    private int hashCache;

    /**
     * @param schemeIdUri  A scheme URI that identifies the meaning of the box.
     * @param value        A value of the emsg box as defined by the source.
     * @param durationMs   Duration of the metadata from the beginning of the event message.
     * @param id           The id of the event as defined by the event message source.
     * @param messageData  The data part the event message box.
     */
    public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other.
     */
    EventMessage(Parcel in) {
        schemeIdUri = Util.castNonNull(in.readString());
        value = Util.castNonNull(in.readString());
        durationMs = in.readLong();
        id = in.readLong();
        messageData = Util.castNonNull(in.createByteArray());
    }

    /**
     * Returns the duration of the metadata from the beginning of the event message.
     */
    public long getDurationMs() {
        return durationMs;
    }

    /**
     * Returns the id of the event.
     */
    public long getId() {
        return id;
    }

    /**
     * Returns the stored array itself. Writing to it changes this event, and any hash already
     * cached no longer matches equals.
     */
    public byte[] getMessageData() {
        return messageData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Value of the emsg box as defined by the source.
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the hash code for the event. The result includes all of the fields contained in the
     * event.
     */
    @Override
    public int hashCode() {
        if (hashCache == 0) {
            int result = 17;
            result = 31 * result + (schemeIdUri != null ? schemeIdUri.hashCode() : 0);
            result = 31 * result + (value != null ? value.hashCode() : 0);
            // Folds the 64-bit value into 32 bits the same way Long.hashCode does. For example,
            // durationMs = 1L << 32 contributes 1.
            result = 31 * result + (int) (durationMs ^ (durationMs >>> 32));
            result = 31 * result + (int) (id ^ (id >>> 32));
            // Hashes array contents, not identity, to agree with Arrays.equals in equals.
            result = 31 * result + Arrays.hashCode(messageData);
            hashCache = result;
        }
        return hashCache;
    }

    /**
     * Returns a scheme URI that identifies the meaning of the box.
     */
    public String getSchemeIdUri() {
        return schemeIdUri;
    }

    @Override
    public String toString() {
        return "EMSG: scheme=" + schemeIdUri + ", id=" + id + ", durationMs=" + durationMs + ", value=" + value;
    }

    /**
     * Field order here is the wire format read back by EventMessage(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schemeIdUri);
        dest.writeString(value);
        dest.writeLong(durationMs);
        dest.writeLong(id);
        dest.writeByteArray(messageData);
    }

    public static final Parcelable.Creator<EventMessage> CREATOR =
            new Parcelable.Creator<EventMessage>() {

                @Override
                public EventMessage createFromParcel(Parcel in) {
                    return new EventMessage(in);
                }

                @Override
                public EventMessage[] newArray(int size) {
                    return new EventMessage[size];
                }
            };

    /**
     * Unset fields stay null or 0, and build() performs no validation.
     */
    public static class Builder {

        private String schemeIdUri;
        private String value;
        private long durationMs;
        private long id;
        private byte[] messageData;

        public Builder() {

        }


        public Builder setDurationMs(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        public EventMessage build() {
            return new EventMessage(schemeIdUri, value, durationMs, id, messageData);
        }

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setMessageData(byte[] messageData) {
            this.messageData = messageData;
            return this;
        }

        public Builder setSchemeIdUri(String schemeIdUri) {
            this.schemeIdUri = schemeIdUri;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so instances of other types never compare equal.
        if (obj == null || EventMessage.class != obj.getClass()) {
            return false;
        }

        EventMessage other = (EventMessage) obj;
        return durationMs == other.durationMs
                && id == other.id
                && Objects.equals(this.schemeIdUri, other.schemeIdUri)
                && Objects.equals(value, other.value)
                && Arrays.equals(messageData, other.messageData);
    }
}
