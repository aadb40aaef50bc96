package com.google.android.gms.cast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

/**
 * Options for a seek request: the position to seek to, the resume state and custom data.
 * <p>
 * An object of this class can be constructed through {@link Builder}.
 */
public class SeekOptions {
    private final long position;
    private final int resumeState;
    private final boolean resumeFlag;
    @Nullable private final JSONObject customData;

    /**
     * The marker argument is never stored, and Builder.build always passes null for it.
     */
    SeekOptions(long position, int resumeState, boolean resumeFlag, @Nullable JSONObject customData, w1_2 marker) {
        super();
        this.position = position;
        this.resumeState = resumeState;
        this.resumeFlag = resumeFlag;
        this.customData = customData;
    }

    @Nullable
    public JSONObject getCustomData() {
        return this.customData;
    }

    /** Returns the position to seek to. */
    public long getPosition() {
        return this.position;
    }

    /** Returns the playback resumption behavior. */
    public int getResumeState() {
        return this.resumeState;
    }

    /**
     * Defines resume state for seek requests.
     *
     * <ul>
     *   <li>{@link #RESUME_STATE_UNSPECIFIED}
     *   <li>{@link #RESUME_STATE_PLAY}
     *   <li>{@link #RESUME_STATE_PAUSE}
     * </ul>
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResumeStateDef {}

    /** No resume state is requested. */
    public static final int RESUME_STATE_UNSPECIFIED = 0;

    /** Requests playing after the seek. */
    public static final int RESUME_STATE_PLAY = 1;

    /** Requests pausing after the seek. */
    public static final int RESUME_STATE_PAUSE = 2;

    /**
     * resumeFlag is stored separately from resumeState. Both take part in equals and hashCode
     * independently.
     */
    public boolean isResumeFlag() {
        return this.resumeFlag;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeekOptions)) {
            return false;
        }

        SeekOptions seekOptions = (SeekOptions) obj;
        // All four fields must match. customData is compared through s_2.b rather than
        // JSONObject.equals.
        return this.position == seekOptions.position
                && this.resumeState == seekOptions.resumeState
                && this.resumeFlag == seekOptions.resumeFlag
                && com.google.android.gms.common.internal.s_2.b(this.customData, seekOptions.customData);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes.
        return com.google.android.gms.common.internal.s_2.c(this.position, this.resumeState, this.resumeFlag, this.customData);
    }

    /** Builds a {@link SeekOptions}. */
    public static class Builder {
        private long position;
        private boolean resumeFlag;
        @Nullable private JSONObject customData;
        /**
         * Defaults: position 0, resumeFlag false, customData null and RESUME_STATE_UNSPECIFIED
         * (0).
         */
        private int resumeState = RESUME_STATE_UNSPECIFIED;

        /** Builds the {@link SeekOptions} from this {@link Builder}. */
        @NonNull
        public SeekOptions build() {
            return new SeekOptions(this.position, this.resumeState, this.resumeFlag, this.customData, null);
        }

        /** Sets the custom data. */
        @NonNull
        public Builder setCustomData(@Nullable JSONObject customData) {
            this.customData = customData;
            return this;
        }

        /** Sets whether to resume from the previous state. */
        @NonNull
        public Builder setResumeFlag(boolean resumeFlag) {
            this.resumeFlag = resumeFlag;
            return this;
        }

        /**
         * Sets the position to seek to. The default value is 0.
         */
        @NonNull
        public Builder setPosition(long position) {
            this.position = position;
            return this;
        }

        /**
         * Sets the resume state for the seek.
         */
        @NonNull
        public Builder setResumeState(int resumeState) {
            // Not checked against the ResumeStateDef constants, so any int, for example 7, is
            // stored as given.
            this.resumeState = resumeState;
            return this;
        }
    }

}
