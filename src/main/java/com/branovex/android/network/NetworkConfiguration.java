/*
 * Holds the timeouts and retry settings for manifest, segment, DRM, DASH callback and IPTV loads
 * as immutable public fields. Instances come from the default constructor, from
 * NetworkConfigurationBuilder or from a Parcel, and the default constructor and a fresh builder
 * produce configurations that compare equal. getConnectTimeoutMs and getReadTimeoutMs map an
 * integer source type to one of the fields, which is how CustomHttpDataSource picks its timeouts.
 * Parcelling writes and reads all fifteen fields in one fixed order, and equals, hashCode and
 * toString cover the same fifteen fields.
 */
package com.branovex.android.network;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.util.Util;

/**
 * Configuration related to network operations.
 */
public class NetworkConfiguration implements Parcelable {

    /**
     * -1 marks a DRM timeout that was never set. getConnectTimeoutMs and getReadTimeoutMs return
     * it unchanged for source types 3 and 4, so callers receive -1 rather than a default.
     */
    public static final int UNSET_DRM_CONNECTION_TIMEOUT_MS = -1;
    public static final int UNSET_DRM_READ_TIMEOUT_MS = -1;
    public static final int UNSET_DRM_ACQUISITION_TIMEOUT_MS = -1;
    /**
     * 8000 ms is the starting connect value for manifest, segments and DASH callbacks, in both the
     * default constructor and the builder.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT_MS = 8000;
    public static final int DEFAULT_READ_TIMEOUT_MS = 8000;
    /**
     * Unlike the other defaults, this is not final. Assigning it changes the drain time of every
     * configuration later made by the default constructor or a new builder, while existing
     * instances keep their value.
     */
    public static int DEFAULT_DRAIN_TIMEOUT_MS = 100;
    /**
     * The segments connection timeout.
     */
    public final int segmentsConnectionTimeoutMs;
    /**
     * The manifest connection timeout.
     */
    public final int manifestConnectionTimeoutMs;
    /**
     * The segments read timeout.
     */
    public final int segmentsReadTimeoutMs;
    /**
     * The manifest read timeout.
     */
    public final int manifestReadTimeoutMs;
    /**
     * The maximum time to wait until the currently open connection is drained before the
     * connection is closed.
     */
    public final int drainConnectionTimeoutMs;

    /**
     * None of the four retry configurations is null when built through the constructors or the
     * builder, whose setters reject null. equals and hashCode still guard against null.
     */
    @NonNull
    public final RetryConfiguration manifestRetryConfiguration;

    @NonNull
    public final RetryConfiguration segmentsRetryConfiguration;

    @NonNull
    public final RetryConfiguration drmRetryConfiguration;

    @NonNull
    public final RetryConfiguration provisioningRetryConfiguration;

    /**
     * The connection timeout for DRM requests.
     */
    public final int drmConnectionTimeoutMs;
    /**
     * The read timeout for DRM requests.
     */
    public final int drmReadTimeoutMs;
    /**
     * The timeout for acquiring a DRM key.
     */
    public final int drmAcquisitionTimeoutMs;

    /**
     * The connection timeout for DASH callbacks.
     */
    public final int dashCallbackConnectionTimeoutMs;
    /**
     * The read timeout for DASH callbacks.
     */
    public final int dashCallbackReadTimeoutMs;

    /**
     * The read timeout for IPTV content (live TV).
     */
    public final int iptvReadTimeoutMs;


    /**
     * Creates a configuration with default values.
     */
    public NetworkConfiguration() {
        // Keep these values in step with the builder's field initializers. As they stand, new
        // NetworkConfiguration() equals new NetworkConfigurationBuilder().build().
        segmentsConnectionTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MS;
        manifestConnectionTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MS;
        segmentsReadTimeoutMs = DEFAULT_READ_TIMEOUT_MS;
        manifestReadTimeoutMs = DEFAULT_READ_TIMEOUT_MS;
        manifestRetryConfiguration = RetryConfiguration.DEFAULT;
        segmentsRetryConfiguration = RetryConfiguration.DEFAULT;
        drmRetryConfiguration = RetryConfiguration.NO_RETRY;
        // Provisioning shares the DRM default, NO_RETRY, whose maxAttempts is 1.
        provisioningRetryConfiguration = drmRetryConfiguration;
        drainConnectionTimeoutMs = DEFAULT_DRAIN_TIMEOUT_MS;
        // Unset value
        drmConnectionTimeoutMs = UNSET_DRM_CONNECTION_TIMEOUT_MS;
        drmReadTimeoutMs = UNSET_DRM_READ_TIMEOUT_MS;
        drmAcquisitionTimeoutMs = UNSET_DRM_ACQUISITION_TIMEOUT_MS;
        dashCallbackConnectionTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MS;
        dashCallbackReadTimeoutMs = DEFAULT_READ_TIMEOUT_MS;
        iptvReadTimeoutMs = DEFAULT_READ_TIMEOUT_MS;
    }

    /**
     * Copies every builder field. All of them are primitives or references, so later setter calls
     * on the builder do not reach an instance that is already built.
     */
    private NetworkConfiguration(NetworkConfigurationBuilder builder) {
        manifestRetryConfiguration = builder.manifestRetryConfiguration;
        segmentsRetryConfiguration = builder.segmentsRetryConfiguration;
        drmRetryConfiguration = builder.drmRetryConfiguration;
        provisioningRetryConfiguration = builder.provisioningRetryConfiguration;
        manifestReadTimeoutMs = builder.manifestReadTimeoutMs;
        segmentsReadTimeoutMs = builder.segmentsReadTimeoutMs;
        manifestConnectionTimeoutMs = builder.manifestConnectionTimeoutMs;
        segmentsConnectionTimeoutMs = builder.segmentsConnectionTimeoutMs;
        drainConnectionTimeoutMs = builder.drainConnectionTimeoutMs;
        drmConnectionTimeoutMs = builder.drmConnectionTimeoutMs;
        drmReadTimeoutMs = builder.drmReadTimeoutMs;
        drmAcquisitionTimeoutMs = builder.drmAcquisitionTimeoutMs;
        dashCallbackConnectionTimeoutMs = builder.dashCallbackConnectionTimeoutMs;
        dashCallbackReadTimeoutMs = builder.dashCallbackReadTimeoutMs;
        iptvReadTimeoutMs = builder.iptvReadTimeoutMs;
    }

    /**
     * The read order must match writeToParcel exactly: four int timeouts with segments before
     * manifest, then four retry configurations (segments, DRM, provisioning, manifest), then seven
     * ints starting with the drain timeout. Changing either side alone puts values into the wrong
     * fields. This order also differs from the field declaration order.
     */
    NetworkConfiguration(Parcel in) {
        segmentsConnectionTimeoutMs = in.readInt();
        segmentsReadTimeoutMs = in.readInt();
        manifestConnectionTimeoutMs = in.readInt();
        manifestReadTimeoutMs = in.readInt();
        // The class loader of RetryConfiguration is used to resolve the RetryConfiguration class while
        // unparcelling.
        segmentsRetryConfiguration = in.readParcelable(RetryConfiguration.class.getClassLoader());
        drmRetryConfiguration = in.readParcelable(RetryConfiguration.class.getClassLoader());
        provisioningRetryConfiguration = in.readParcelable(RetryConfiguration.class.getClassLoader());
        manifestRetryConfiguration = in.readParcelable(RetryConfiguration.class.getClassLoader());
        drainConnectionTimeoutMs = in.readInt();
        drmConnectionTimeoutMs = in.readInt();
        drmReadTimeoutMs = in.readInt();
        drmAcquisitionTimeoutMs = in.readInt();
        dashCallbackConnectionTimeoutMs = in.readInt();
        dashCallbackReadTimeoutMs = in.readInt();
        iptvReadTimeoutMs = in.readInt();
    }

    /**
     * Returns the appropriate connection timeout for the given request type.
     *
     * @param sourceType the request type
     */
    public int getConnectTimeoutMs(int sourceType) {
        // Type 0 selects the manifest value, 3 and 4 the DRM value, and 5 the DASH callback value.
        // Every other value, including 6 used for IPTV reads, falls to the segments value. For
        // example, on a default configuration type 4 gives -1 and type 2 gives 8000.
        switch (sourceType) {
            case 0:
                return manifestConnectionTimeoutMs;
            case 3:
            case 4:
                return drmConnectionTimeoutMs;
            case 5:
                return dashCallbackConnectionTimeoutMs;
            default:
                return segmentsConnectionTimeoutMs;
        }
    }

    /**
     * Returns the appropriate read timeout for the given request type.
     *
     * @param sourceType the request type
     */
    public int getReadTimeoutMs(int sourceType) {
        // Mirrors getConnectTimeoutMs, but case 6 selects iptvReadTimeoutMs. Any unlisted type,
        // such as 1 or 2, gets segmentsReadTimeoutMs.
        switch (sourceType) {
            case 0:
                return manifestReadTimeoutMs;
            case 3:
            case 4:
                return drmReadTimeoutMs;
            case 5:
                return dashCallbackReadTimeoutMs;
            case 6:
                return iptvReadTimeoutMs;
            default:
                return segmentsReadTimeoutMs;
        }
    }

    /**
     * Required by Parcelable; Android's parcel machinery uses it to rebuild instances through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<NetworkConfiguration> CREATOR =
            new Parcelable.Creator<NetworkConfiguration>() {

                @Override
                public NetworkConfiguration createFromParcel(Parcel source) {
                    return new NetworkConfiguration(source);
                }

                @Override
                public NetworkConfiguration[] newArray(int size) {
                    return new NetworkConfiguration[size];
                }
            };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain NetworkConfiguration.
        if (o == null || getClass() != o.getClass()) return false;

        NetworkConfiguration that = (NetworkConfiguration) o;
        // Retry configurations are compared with RetryConfiguration.equals, which compares values.
        // Two separately built configurations with the same retry settings are therefore equal.
        return segmentsConnectionTimeoutMs == that.segmentsConnectionTimeoutMs &&
                segmentsReadTimeoutMs == that.segmentsReadTimeoutMs &&
                manifestConnectionTimeoutMs == that.manifestConnectionTimeoutMs &&
                manifestReadTimeoutMs == that.manifestReadTimeoutMs &&
                Util.areEqual(segmentsRetryConfiguration, that.segmentsRetryConfiguration) &&
                Util.areEqual(drmRetryConfiguration, that.drmRetryConfiguration) &&
                Util.areEqual(provisioningRetryConfiguration, that.provisioningRetryConfiguration) &&
                Util.areEqual(manifestRetryConfiguration, that.manifestRetryConfiguration) &&
                drainConnectionTimeoutMs == that.drainConnectionTimeoutMs &&
                (drmConnectionTimeoutMs == that.drmConnectionTimeoutMs) &&
                (drmReadTimeoutMs == that.drmReadTimeoutMs) &&
                (drmAcquisitionTimeoutMs == that.drmAcquisitionTimeoutMs) &&
                (dashCallbackConnectionTimeoutMs == that.dashCallbackConnectionTimeoutMs) &&
                (dashCallbackReadTimeoutMs == that.dashCallbackReadTimeoutMs) &&
                (iptvReadTimeoutMs == that.iptvReadTimeoutMs);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals, so equal configurations give equal hash codes. When
        // adding a field, update equals, hashCode, toString and both parcel methods together.
        int result = 0;
        result = 31 * result + Integer.valueOf(segmentsConnectionTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(segmentsReadTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(manifestConnectionTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(manifestReadTimeoutMs).hashCode();
        result = 31 * result + (segmentsRetryConfiguration != null ? segmentsRetryConfiguration.hashCode() : 0);
        result = 31 * result + (drmRetryConfiguration != null ? drmRetryConfiguration.hashCode() : 0);
        result = 31 * result + (provisioningRetryConfiguration != null ? provisioningRetryConfiguration.hashCode() : 0);
        result = 31 * result + (manifestRetryConfiguration != null ? manifestRetryConfiguration.hashCode() : 0);
        result = 31 * result + Integer.valueOf(drainConnectionTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(drmConnectionTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(drmReadTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(drmAcquisitionTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(dashCallbackConnectionTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(dashCallbackReadTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(iptvReadTimeoutMs).hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Field order here differs from the parcel order and has no effect on parcelling.
        return "NetworkConfiguration{" +
                "manifestConnectionTimeoutMs=" + manifestConnectionTimeoutMs +
                ", segmentsConnectionTimeoutMs=" + segmentsConnectionTimeoutMs +
                ", manifestReadTimeoutMs=" + manifestReadTimeoutMs +
                ", segmentsReadTimeoutMs=" + segmentsReadTimeoutMs +
                ", drainConnectionTimeoutMs=" + drainConnectionTimeoutMs +
                ", manifestRetryConfiguration=" + manifestRetryConfiguration +
                ", segmentsRetryConfiguration=" + segmentsRetryConfiguration +
                ", drmRetryConfiguration=" + drmRetryConfiguration +
                ", provisioningRetryConfiguration=" + provisioningRetryConfiguration +
                ", drmConnectionTimeoutMs=" + drmConnectionTimeoutMs +
                ", drmReadTimeoutMs=" + drmReadTimeoutMs +
                ", drmAcquisitionTimeoutMs=" + drmAcquisitionTimeoutMs +
                ", dashCallbackConnectionTimeoutMs=" + dashCallbackConnectionTimeoutMs +
                ", dashCallbackReadTimeoutMs=" + dashCallbackReadTimeoutMs +
                ", iptvReadTimeoutMs=" + iptvReadTimeoutMs +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.segmentsConnectionTimeoutMs);
        dest.writeInt(this.segmentsReadTimeoutMs);
        dest.writeInt(this.manifestConnectionTimeoutMs);
        dest.writeInt(this.manifestReadTimeoutMs);
        // Each retry configuration is written through its own writeToParcel with flags 0 and read
        // back in the Parcel constructor with RetryConfiguration's class loader.
        dest.writeParcelable(this.segmentsRetryConfiguration, 0);
        dest.writeParcelable(this.drmRetryConfiguration, 0);
        dest.writeParcelable(this.provisioningRetryConfiguration, 0);
        dest.writeParcelable(this.manifestRetryConfiguration, 0);
        dest.writeInt(this.drainConnectionTimeoutMs);
        dest.writeInt(drmConnectionTimeoutMs);
        dest.writeInt(drmReadTimeoutMs);
        dest.writeInt(drmAcquisitionTimeoutMs);
        dest.writeInt(dashCallbackConnectionTimeoutMs);
        dest.writeInt(dashCallbackReadTimeoutMs);
        dest.writeInt(iptvReadTimeoutMs);
    }

    /**
     * Mutable builder whose field initializers equal the default constructor's values. Setters
     * return the builder for chaining, and build() can be called repeatedly, each time creating a
     * new instance.
     */
    public static class NetworkConfigurationBuilder {

        private int segmentsConnectionTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MS;
        private int manifestConnectionTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MS;
        private int segmentsReadTimeoutMs = DEFAULT_READ_TIMEOUT_MS;
        private int manifestReadTimeoutMs = DEFAULT_READ_TIMEOUT_MS;
        private RetryConfiguration segmentsRetryConfiguration = RetryConfiguration.DEFAULT;
        private RetryConfiguration drmRetryConfiguration = RetryConfiguration.NO_RETRY;
        private RetryConfiguration provisioningRetryConfiguration = RetryConfiguration.NO_RETRY;
        private RetryConfiguration manifestRetryConfiguration = RetryConfiguration.DEFAULT;
        private int drainConnectionTimeoutMs = DEFAULT_DRAIN_TIMEOUT_MS;
        private int drmConnectionTimeoutMs = UNSET_DRM_CONNECTION_TIMEOUT_MS;
        private int drmReadTimeoutMs = UNSET_DRM_READ_TIMEOUT_MS;
        private int drmAcquisitionTimeoutMs = UNSET_DRM_ACQUISITION_TIMEOUT_MS;
        private int dashCallbackConnectionTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MS;
        private int dashCallbackReadTimeoutMs = DEFAULT_READ_TIMEOUT_MS;
        private int iptvReadTimeoutMs = DEFAULT_READ_TIMEOUT_MS;

        public NetworkConfigurationBuilder() {
        }

        /**
         * Copies all fifteen fields, so build() with no further changes returns a configuration
         * equal to config. A null config throws NullPointerException on the first field read.
         */
        public NetworkConfigurationBuilder(NetworkConfiguration config) {
            segmentsConnectionTimeoutMs = config.segmentsConnectionTimeoutMs;
            manifestConnectionTimeoutMs = config.manifestConnectionTimeoutMs;
            segmentsReadTimeoutMs = config.segmentsReadTimeoutMs;
            manifestReadTimeoutMs = config.manifestReadTimeoutMs;
            segmentsRetryConfiguration = config.segmentsRetryConfiguration;
            drmRetryConfiguration = config.drmRetryConfiguration;
            provisioningRetryConfiguration = config.provisioningRetryConfiguration;
            manifestRetryConfiguration = config.manifestRetryConfiguration;
            drainConnectionTimeoutMs = config.drainConnectionTimeoutMs;
            drmConnectionTimeoutMs = config.drmConnectionTimeoutMs;
            drmReadTimeoutMs = config.drmReadTimeoutMs;
            drmAcquisitionTimeoutMs = config.drmAcquisitionTimeoutMs;
            dashCallbackConnectionTimeoutMs = config.dashCallbackConnectionTimeoutMs;
            dashCallbackReadTimeoutMs = config.dashCallbackReadTimeoutMs;
            iptvReadTimeoutMs = config.iptvReadTimeoutMs;
        }

        /**
         * Sets the manifest read timeout in ms.
         *
         * @see #setReadTimeoutMs(int)
         */
        public NetworkConfigurationBuilder setManifestReadTimeoutMs(int timeoutMs) {
            manifestReadTimeoutMs = timeoutMs;
            return this;
        }

        /**
         * The retry configuration for manifest downloads.
         *
         * @param configuration cannot be null
         */
        public NetworkConfigurationBuilder setManifestRetryConfiguration(@NonNull RetryConfiguration configuration) {
            // @NonNull is only an annotation and does not block null at runtime. This check keeps
            // the built configuration's retry fields non-null.
            if (configuration == null) {
                throw new NullPointerException("NULL retry configuration is not permitted");
            }
            manifestRetryConfiguration = configuration;
            return this;
        }

        /**
         * The retry configuration for provisioning requests.
         *
         * @param configuration cannot be null
         */
        public NetworkConfigurationBuilder setProvisioningRetryConfiguration(@NonNull RetryConfiguration configuration) {
            if (configuration == null) {
                throw new NullPointerException("NULL retry configuration is not permitted");
            }
            provisioningRetryConfiguration = configuration;
            return this;
        }

        /**
         * Sets the read timeout for manifest, segments and IPTV content in ms.
         *
         * @see #setSegmentsReadTimeoutMs(int)
         * @see #setManifestReadTimeoutMs(int)
         * @see #setIptvReadTimeoutMs(int)
         */
        public NetworkConfigurationBuilder setReadTimeoutMs(int timeoutMs) {
            // Covers manifest, segments and IPTV only. DRM and DASH callback read timeouts keep
            // their own values.
            segmentsReadTimeoutMs = timeoutMs;
            manifestReadTimeoutMs = timeoutMs;
            iptvReadTimeoutMs = timeoutMs;
            return this;
        }

        /**
         * Sets the retry configuration for both manifest and segments.
         *
         * @param configuration cannot be null
         */
        public NetworkConfigurationBuilder setSegmentsAndManifestRetryConfiguration(@NonNull RetryConfiguration configuration) {
            if (configuration == null) {
                throw new NullPointerException("NULL retry configuration is not permitted");
            }
            // Both fields end up referencing the same RetryConfiguration instance.
            segmentsRetryConfiguration = configuration;
            manifestRetryConfiguration = configuration;
            return this;
        }

        /**
         * Sets the connection timeout for segments in ms.
         *
         * @see #setConnectionTimeoutMs(int)
         */
        public NetworkConfigurationBuilder setSegmentsConnectionTimeoutMs(int timeoutMs) {
            segmentsConnectionTimeoutMs = timeoutMs;
            return this;
        }

        /**
         * Sets the read timeout for segments in ms.
         *
         * @see #setReadTimeoutMs(int)
         */
        public NetworkConfigurationBuilder setSegmentsReadTimeoutMs(int timeoutMs) {
            segmentsReadTimeoutMs = timeoutMs;
            return this;
        }

        /**
         * The retry configuration for segments.
         *
         * @param configuration cannot be null
         */
        public NetworkConfigurationBuilder setSegmentsRetryConfiguration(@NonNull RetryConfiguration configuration) {
            if (configuration == null) {
                throw new NullPointerException("NULL retry configuration is not permitted");
            }
            segmentsRetryConfiguration = configuration;
            return this;
        }

        /**
         * Sets the connection timeout for both manifest and segments in ms.
         *
         * @see #setSegmentsConnectionTimeoutMs(int)
         * @see #setManifestConnectionTimeoutMs(int)
         */
        public NetworkConfigurationBuilder setConnectionTimeoutMs(int timeoutMs) {
            // Covers manifest and segments only; DRM and DASH callback connect timeouts are left
            // unchanged. There is no separate IPTV connect timeout, because getConnectTimeoutMs
            // sends type 6 to segments.
            segmentsConnectionTimeoutMs = timeoutMs;
            manifestConnectionTimeoutMs = timeoutMs;
            return this;
        }

        /**
         * Connection timeout for DASH callbacks.
         */
        public NetworkConfigurationBuilder setDashCallbackConnectionTimeoutMs(int timeoutMs) {
            // Like every timeout setter here, this accepts any int, including 0 or negative
            // values.
            dashCallbackConnectionTimeoutMs = timeoutMs;
            return this;
        }

        /**
         * Read timeout for DASH callbacks.
         */
        public NetworkConfigurationBuilder setDashCallbackReadTimeoutMs(int timeoutMs) {
            dashCallbackReadTimeoutMs = timeoutMs;
            return this;
        }

        /**
         * Sets the maximum time spent draining an open connection on close.
         */
        public NetworkConfigurationBuilder setDrainConnectionTimeoutMs(int timeoutMs) {
            // A value of 0 or below turns draining off, because CustomHttpDataSource.close drains
            // only when this is positive.
            drainConnectionTimeoutMs = timeoutMs;
            return this;
        }

        /**
         * Sets the timeout for acquiring DRM keys.
         */
        public NetworkConfigurationBuilder setDrmAcquisitionTimeoutMs(int timeoutMs) {
            // Neither getter returns this value; it is reachable only through the public field.
            drmAcquisitionTimeoutMs = timeoutMs;
            return this;
        }

        /**
         * Sets the connection timeout for DRM requests.
         *
         * @see #setDrmAcquisitionTimeoutMs(int)
         * @see #setDrmReadTimeoutMs(int)
         */
        public NetworkConfigurationBuilder setDrmConnectionTimeoutMs(int timeoutMs) {
            // Applies to source types 3 and 4 through getConnectTimeoutMs. If left unset, it stays
            // -1.
            drmConnectionTimeoutMs = timeoutMs;
            return this;
        }

        /**
         * Sets the read timeout for DRM requests.
         *
         * @see #setDrmAcquisitionTimeoutMs(int)
         * @see #setDrmConnectionTimeoutMs(int)
         */
        public NetworkConfigurationBuilder setDrmReadTimeoutMs(int timeoutMs) {
            // Applies to source types 3 and 4 through getReadTimeoutMs, and also defaults to -1.
            drmReadTimeoutMs = timeoutMs;
            return this;
        }

        /**
         * The retry configuration for DRM key requests.
         *
         * @param configuration cannot be null
         */
        public NetworkConfigurationBuilder setDrmRetryConfiguration(@NonNull RetryConfiguration configuration) {
            if (configuration == null) {
                throw new NullPointerException("NULL retry configuration is not permitted");
            }
            drmRetryConfiguration = configuration;
            return this;
        }

        /**
         * Later setter calls on this builder do not change configurations it has already returned.
         */
        public NetworkConfiguration build() {
            return new NetworkConfiguration(this);
        }

        /**
         * Sets the read timeout for IPTV content (live TV).
         *
         * @see #setReadTimeoutMs(int)
         */
        public NetworkConfigurationBuilder setIptvReadTimeoutMs(int timeoutMs) {
            // Reached only through getReadTimeoutMs with source type 6.
            iptvReadTimeoutMs = timeoutMs;
            return this;
        }

        /**
         * Sets the manifest connection timeout in ms.
         *
         * @see #setConnectionTimeoutMs(int)
         */
        public NetworkConfigurationBuilder setManifestConnectionTimeoutMs(int timeoutMs) {
            // Source type 0 in getConnectTimeoutMs returns this value.
            manifestConnectionTimeoutMs = timeoutMs;
            return this;
        }
    }
}
