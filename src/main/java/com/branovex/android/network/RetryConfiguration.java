package com.branovex.android.network;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Configures retry logic with exponential backoff, optionally limited to given status codes or exceptions.
 */
public class RetryConfiguration implements Parcelable {

    /**
     * Shared presets that differ only in maxAttempts (1, 3 and 6). They carry no status codes or
     * exception names, so isRetryableStatusCode and isRetryableException always return false for
     * them.
     */
    public static final RetryConfiguration NO_RETRY = new RetryConfiguration(1, 1000L, 2.0f, 0.5f, 5000L);
    public static final RetryConfiguration DEFAULT = new RetryConfiguration(3, 1000L, 2.0f, 0.5f, 5000L);
    public static final RetryConfiguration PROVISIONING = new RetryConfiguration(6, 1000L, 2.0f, 0.5f, 5000L);

    /**
     * Builder defaults. They equal the values in DEFAULT, so new
     * RetryConfigurationBuilder().build() equals DEFAULT.
     */
    public static final int DEFAULT_MAX_ATTEMPTS = 3;
    public static final int DEFAULT_INITIAL_DELAY_MS = 1000;
    public static final float DEFAULT_JITTER_RATIO = 0.5f;
    public static final float DEFAULT_BACKOFF_MULTIPLIER = 2.0f;
    public static final int DEFAULT_MAX_DELAY_MS = 5000;

    public final int maxAttempts;
    public final long initialDelayMs;
    public final float backoffMultiplier;
    public final float jitterRatio;
    public final long maxDelayMs;
    /**
     * A null array means no status code qualifies. The array is stored by reference, so the caller
     * must not modify it after construction; the same applies to retryableExceptionNames.
     */
    @Nullable
    private final int[] retryableStatusCodes;

    @Nullable
    private final String[] retryableExceptionNames;

    public RetryConfiguration(int maxAttempts, long initialDelayMs, float backoffMultiplier, float jitterRatio, long maxDelayMs) {
        this(maxAttempts, initialDelayMs, backoffMultiplier, jitterRatio, maxDelayMs, null, null);
    }

    /**
     * Values are not validated. They are stored as given and passed unchanged to RetryPolicy by
     * createRetryPolicy.
     */
    public RetryConfiguration(int maxAttempts, long initialDelayMs, float backoffMultiplier, float jitterRatio, long maxDelayMs, @Nullable int[] retryableStatusCodes, @Nullable String[] retryableExceptionNames) {
        this.maxAttempts = maxAttempts;
        this.initialDelayMs = initialDelayMs;
        this.backoffMultiplier = backoffMultiplier;
        this.jitterRatio = jitterRatio;
        this.maxDelayMs = maxDelayMs;
        this.retryableStatusCodes = retryableStatusCodes;
        this.retryableExceptionNames = retryableExceptionNames;
    }

    /**
     * Must read in the order writeToParcel writes. A null array written by writeIntArray or
     * writeStringArray comes back as null, so missing filters stay missing after parcelling.
     */
    protected RetryConfiguration(Parcel in) {
        maxAttempts = in.readInt();
        initialDelayMs = in.readLong();
        backoffMultiplier = in.readFloat();
        jitterRatio = in.readFloat();
        maxDelayMs = in.readLong();
        retryableStatusCodes = in.createIntArray();
        retryableExceptionNames = in.createStringArray();
    }

    /**
     * Exact match only. A null or empty list gives false for every code.
     */
    public boolean isRetryableStatusCode(int responseCode) {
        if (retryableStatusCodes != null) {
            for (int c : retryableStatusCodes) {
                if (c == responseCode) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean retryOnErrorCode(int responseCode) {
        return isRetryableStatusCode(responseCode);
    }

    /**
     * True when the exception's class (full or simple name) is one of the retryable exception names.
     */
    public boolean retryOnException(@Nullable Exception e) {
        if (e != null && retryableExceptionNames != null) {
            for (String name : retryableExceptionNames) {
                if (name.equals(e.getClass().getName()) || name.equals(e.getClass().getSimpleName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final Creator<RetryConfiguration> CREATOR = new Creator<RetryConfiguration>() {
        @Override
        public RetryConfiguration createFromParcel(Parcel in) {
            return new RetryConfiguration(in);
        }

        @Override
        public RetryConfiguration[] newArray(int size) {
            return new RetryConfiguration[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals( Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RetryConfiguration retryPolicy = (RetryConfiguration) o;
        return maxAttempts == retryPolicy.maxAttempts &&
                initialDelayMs == retryPolicy.initialDelayMs &&
                backoffMultiplier == retryPolicy.backoffMultiplier &&
                jitterRatio == retryPolicy.jitterRatio &&
                maxDelayMs == retryPolicy.maxDelayMs &&
                Arrays.equals(retryableStatusCodes, retryPolicy.retryableStatusCodes) &&
                Arrays.equals(retryableExceptionNames, retryPolicy.retryableExceptionNames);
    }

    /**
     * Arrays.hashCode accepts null (giving 0) and hashes contents, which keeps it consistent with
     * the Arrays.equals checks in equals.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + Integer.valueOf(maxAttempts).hashCode();
        result = 31 * result + Long.valueOf(initialDelayMs).hashCode();
        result = 31 * result + Float.valueOf(backoffMultiplier).hashCode();
        result = 31 * result + Float.valueOf(jitterRatio).hashCode();
        result = 31 * result + Long.valueOf(maxDelayMs).hashCode();
        result = 31 * result + Arrays.hashCode(retryableStatusCodes);
        result = 31 * result + Arrays.hashCode(retryableExceptionNames);
        return result;
    }

    /**
     * Returns true if the exception or one of its causes is of a retryable exception class.
     */
    public boolean isRetryableException(@NonNull Exception ex) {
        if (retryableExceptionNames == null) {
            return false;
        }
        // Walks the exception and its cause chain. Names are compared with the exact runtime class
        // name, so a subclass of a listed exception matches only if it is listed itself.
        Throwable t = ex;
        while (t != null) {
            for (String n : retryableExceptionNames) {
                if (Util.areEqual(n, t.getClass().getName())) {
                    return true;
                }
            }
            // Stops when getCause() returns the same throwable, which would otherwise repeat
            // forever.
            if (t == t.getCause()) {
                break;
            }
            t = t.getCause();
        }
        return false;
    }

    /**
     * Each call creates a new RetryPolicy from the timing fields only; the status code and exception
     * filters are not passed to it.
     */
    public RetryPolicy createRetryPolicy() {
        return new RetryPolicy(maxAttempts, initialDelayMs, backoffMultiplier,
                jitterRatio, maxDelayMs);
    }

    /**
     * The ExoPlayer load error policy for these settings: up to maxAttempts retries; a listed status
     * code or exception is retried after the backoff delay (initialDelayMs times backoffMultiplier
     * per earlier error, at most maxDelayMs), other errors as ExoPlayer's default policy decides.
     */
    @NonNull
    public LoadErrorHandlingPolicy createLoadErrorHandlingPolicy() {
        return new DefaultLoadErrorHandlingPolicy(maxAttempts) {
            @Override
            public long getRetryDelayMsFor(@NonNull LoadErrorInfo loadErrorInfo) {
                IOException e = loadErrorInfo.exception;
                boolean listed = isRetryableException(e)
                        || (e instanceof HttpDataSource.InvalidResponseCodeException
                        && isRetryableStatusCode(((HttpDataSource.InvalidResponseCodeException) e).responseCode));
                if (!listed) {
                    return super.getRetryDelayMsFor(loadErrorInfo);
                }
                double delay = initialDelayMs * Math.pow(backoffMultiplier, loadErrorInfo.errorCount - 1);
                return (long) Math.min(delay, maxDelayMs);
            }
        };
    }

    /**
     * Field order must match RetryConfiguration(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.maxAttempts);
        dest.writeLong(this.initialDelayMs);
        dest.writeFloat(this.backoffMultiplier);
        dest.writeFloat(this.jitterRatio);
        dest.writeLong(this.maxDelayMs);
        dest.writeIntArray(this.retryableStatusCodes);
        dest.writeStringArray(this.retryableExceptionNames);
    }

    /**
     * Builder for {@link RetryConfiguration}.
     */
    public static class RetryConfigurationBuilder {

        private int maxAttempts = DEFAULT_MAX_ATTEMPTS;
        private long initialDelayMs = DEFAULT_INITIAL_DELAY_MS;
        private float backoffMultiplier = DEFAULT_BACKOFF_MULTIPLIER;
        private float jitterRatio = DEFAULT_JITTER_RATIO;
        private long maxDelayMs = DEFAULT_MAX_DELAY_MS;
        @Nullable
        private int[] retryableStatusCodes;
        @Nullable
        private String[] retryableExceptionNames;

        /**
         * Creates a builder with default values.
         */
        public RetryConfigurationBuilder() {
        }

        /**
         * Create the builder by copying the values of the given configuration.
         * @param configuration
         */
        public RetryConfigurationBuilder(RetryConfiguration configuration) {
            maxAttempts = configuration.maxAttempts;
            initialDelayMs = configuration.initialDelayMs;
            backoffMultiplier = configuration.backoffMultiplier;
            jitterRatio = configuration.jitterRatio;
            maxDelayMs = configuration.maxDelayMs;
            // The arrays are shared with the source configuration, not copied.
            retryableStatusCodes = configuration.retryableStatusCodes;
            retryableExceptionNames = configuration.retryableExceptionNames;
        }

        /**
         * Multiplication factor for the exponential back-off.
         *
         * @param backoffMultiplier
         */
        public RetryConfigurationBuilder setBackoffMultiplier(float backoffMultiplier) {
            this.backoffMultiplier = backoffMultiplier;
            return this;
        }

        /**
         * Sets the initial delay in ms.
         *
         * @param initialDelayMs
         */
        public RetryConfigurationBuilder setInitialDelayMs(int initialDelayMs) {
            this.initialDelayMs = initialDelayMs;
            return this;
        }

        /**
         * Sets the jitter ratio applied to the delay.
         *
         * @param jitterRatio
         */
        public RetryConfigurationBuilder setJitterRatio(float jitterRatio) {
            this.jitterRatio = jitterRatio;
            return this;
        }

        public RetryConfiguration build() {
            return new RetryConfiguration(maxAttempts, initialDelayMs, backoffMultiplier, jitterRatio, maxDelayMs, retryableStatusCodes, retryableExceptionNames);
        }

        /**
         * Sets the maximum number of attempts.
         *
         * @param maxAttempts
         */
        public RetryConfigurationBuilder setMaxAttempts(int maxAttempts) {
            this.maxAttempts = maxAttempts;
            return this;
        }

        /**
         * The maximum cap for the delay in milliseconds.
         *
         * @param maxDelayMs
         */
        public RetryConfigurationBuilder setMaxDelayMs(long maxDelayMs) {
            this.maxDelayMs = maxDelayMs;
            return this;
        }

        /**
         * If the given response code is contained within the array the request is retried.
         *
         * @param retryableStatusCodes
         */
        public RetryConfigurationBuilder setRetryableStatusCodes(@Nullable int[] retryableStatusCodes) {
            this.retryableStatusCodes = retryableStatusCodes;
            return this;
        }

        /**
         * If the given exception gets thrown the request is retried.
         *
         * @param retryableExceptions
         */
        public RetryConfigurationBuilder setRetryableExceptions(@Nullable List<Class<? extends Exception>> retryableExceptions) {
            // Null leaves any previously set names unchanged. An empty list stores an empty array,
            // which matches no exception. getName() yields names such as
            // "java.net.SocketTimeoutException", the form isRetryableException compares against.
            if (retryableExceptions != null) {
                this.retryableExceptionNames = new String[retryableExceptions.size()];
                for (int i = 0; i < retryableExceptions.size(); i++) {
                    this.retryableExceptionNames[i] = retryableExceptions.get(i).getName();
                }
            }
            return this;
        }
    }

}
