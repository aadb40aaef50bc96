/*
 * Holds three IMA ad settings as immutable fields: the tag URL, the stall timeout and the schedule
 * delay, set through a builder that starts from the class defaults. Configs travel inside an
 * AdRequest as Bundle extras. toAdRequest writes all three keys and fromAdRequest reads them back
 * with the same types, so a round trip yields an equal config. Missing keys fall back to the
 * builder defaults of a null URL, 3000 ms and 1500 ms.
 */
package com.branovex.sdk.ima;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.adverts.AdRequest;
import com.google.android.exoplayer2.util.Util;

/**
 * Configuration that can be passed when requesting IMA ads
 */
public final class ImaAdConfig {
    /**
     * Shared by the reader and the writer so both use the same extras key; the other two keys are
     * written as literals in each method.
     */
    private static final String TAG_STALL_TIMEOUT_KEY_NAME = "TAG_STALL_TIMEOUT_KEY";
    public static final int DEFAULT_STALL_TIMEOUT_MS = 3000;
    public static final long DEFAULT_SCHEDULE_DELAY_MS = 1500;
    public static final long LONG_SCHEDULE_DELAY_MS = 5000;

    @Nullable
    public final String adTagUrl;
    public final int stallTimeoutMs;
    public final long scheduleDelayMs;

    /**
     * Other settings keep the builder defaults, e.g. new ImaAdConfig(url) has stallTimeoutMs 3000
     * and scheduleDelayMs 1500.
     */
    public ImaAdConfig(@Nullable String adTagUrl) {
        this(new ImaAdConfigBuilder().setAdTagUrl(adTagUrl));
    }

    public ImaAdConfig(@Nullable String adTagUrl, int stallTimeoutMs) {
        this(new ImaAdConfigBuilder().setAdTagUrl(adTagUrl).setStallTimeoutMs(stallTimeoutMs));
    }

    private ImaAdConfig(ImaAdConfigBuilder builder) {
        this.adTagUrl = builder.adTagUrl;
        this.stallTimeoutMs = builder.stallTimeoutMs;
        this.scheduleDelayMs = builder.scheduleDelayMs;
    }

    /**
     * Never returns null: a null request or one without extras yields the defaults. Each key falls
     * back on its own, so extras holding only a URL keep 3000 and 1500. Bundle getters also return
     * the fallback when a key holds a value of another type.
     */
    @NonNull
    static ImaAdConfig fromAdRequest(@Nullable AdRequest adRequest) {
        final ImaAdConfigBuilder builder = new ImaAdConfigBuilder();

        if (adRequest != null) {
            final BaseBundle bundle = adRequest.extras;

            if (bundle != null) {
                builder.setAdTagUrl(bundle.getString("TAG_URL_KEY", builder.adTagUrl));
                builder.setStallTimeoutMs(bundle.getInt(TAG_STALL_TIMEOUT_KEY_NAME, builder.stallTimeoutMs));
                builder.setScheduleDelayMs(bundle.getLong("SCHEDULE_DELAY_MS_KEY", builder.scheduleDelayMs));
            }
        }

        return builder.build();
    }

    @NonNull
    public AdRequest toAdRequest() {
        final Bundle bundle = new Bundle();

        // Stores null when no URL is set; Bundle.getString with a default returns that default for
        // a null value, which is null again in fromAdRequest.
        bundle.putString("TAG_URL_KEY", this.adTagUrl);
        bundle.putInt(TAG_STALL_TIMEOUT_KEY_NAME, this.stallTimeoutMs);
        bundle.putLong("SCHEDULE_DELAY_MS_KEY", this.scheduleDelayMs);

        return new AdRequest(bundle);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ImaAdConfig.class == o.getClass()) {
            final ImaAdConfig that = (ImaAdConfig) o;

            // Util.areEqual treats two null URLs as equal, matching hashCode's use of 0 for a null
            // URL.
            return Util.areEqual(this.adTagUrl, that.adTagUrl) &&
                this.stallTimeoutMs == that.stallTimeoutMs &&
                this.scheduleDelayMs == that.scheduleDelayMs;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example with a null URL and the defaults: 0, then 31 * 0 + 3000 = 3000, then 31 * 3000 +
        // 1500 = 94500, since Long.hashCode of 1500 is 1500.
        int result = this.adTagUrl != null ? this.adTagUrl.hashCode() : 0;
        result = 31 * result + Integer.valueOf(this.stallTimeoutMs).hashCode();
        result = 31 * result + Long.valueOf(this.scheduleDelayMs).hashCode();

        return result;
    }

    /**
     * Each setter returns the builder for chaining, and build copies the current values, so one
     * builder can produce several configs.
     */
    public static final class ImaAdConfigBuilder {
        @Nullable
        private String adTagUrl = null;
        private int stallTimeoutMs = DEFAULT_STALL_TIMEOUT_MS;
        private long scheduleDelayMs = DEFAULT_SCHEDULE_DELAY_MS;

        public ImaAdConfig build() {
            return new ImaAdConfig(this);
        }

        public ImaAdConfigBuilder setScheduleDelayMs(long scheduleDelayMs) {
            this.scheduleDelayMs = scheduleDelayMs;

            return this;
        }

        public ImaAdConfigBuilder setStallTimeoutMs(int stallTimeoutMs) {
            this.stallTimeoutMs = stallTimeoutMs;

            return this;
        }

        public ImaAdConfigBuilder setAdTagUrl(@Nullable String adTagUrl) {
            this.adTagUrl = adTagUrl;

            return this;
        }
    }
}
