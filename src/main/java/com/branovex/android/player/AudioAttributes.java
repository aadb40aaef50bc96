/*
 * Immutable value holding three audio attribute ints (content type, flags and usage), built
 * through a Builder and parcelable. The parcel constructor reads the ints in the same order
 * writeToParcel writes them. equals and hashCode compare all three fields.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioAttributes implements Parcelable {

    private final int contentType;
    private final int flags;
    private final int usage;

    private AudioAttributes(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    /**
     * The read order must match writeToParcel (contentType, flags, usage); reordering one without
     * the other swaps the values.
     */
    protected AudioAttributes(Parcel in) {
        contentType = in.readInt();
        flags = in.readInt();
        usage = in.readInt();
    }

    public int getContentType() {
        return contentType;
    }

    public int getFlags() {
        return flags;
    }

    public int getUsage() {
        return usage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required; the class is final, so this is equivalent to an
        // instanceof check.
        if (o == null || AudioAttributes.class != o.getClass()) return false;

        AudioAttributes that = (AudioAttributes) o;

        if (contentType != that.contentType) return false;
        if (flags != that.flags) return false;
        return usage == that.usage;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination; for example, contentType 3, flags 0 and usage 1 give
        // 31*(31*3+0)+1 = 2884.
        int result = contentType;
        result = 31 * result + flags;
        result = 31 * result + usage;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(contentType);
        // this.flags is needed because the parameter named flags (parcel write flags) hides the
        // field.
        dest.writeInt(this.flags);
        dest.writeInt(usage);
    }

    public static final Creator<AudioAttributes> CREATOR = new Creator<AudioAttributes>() {
        @Override
        public AudioAttributes createFromParcel(Parcel in) {
            return new AudioAttributes(in);
        }

        @Override
        public AudioAttributes[] newArray(int size) {
            return new AudioAttributes[size];
        }
    };

    /**
     * Starts from the defaults shown and may be reused; each build call produces a new instance
     * with the current values.
     */
    public static final class Builder {
        // Content type "movie"
        private int contentType = 3;
        private int flags = 0;
        // Usage "media"
        private int usage = 1;

        public AudioAttributes build() {
            return new AudioAttributes(contentType, flags, usage);
        }


        /**
         * Sets the content type to be returned by {@link AudioAttributes#getContentType()}
         */
        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * Sets the flags as a bitmask to be returned by {@link AudioAttributes#getFlags()}.
         */
        public Builder setFlags(int bitmask) {
            this.flags = bitmask;
            return this;
        }

        /**
         * Sets the usage to be returned by {@link AudioAttributes#getUsage()}.
         */
        public Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }
    }
}
