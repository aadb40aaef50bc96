package com.branovex.android.drm;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.ObjectUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

/**
 * This class represents a DRM configuration for OTT streams which are protected by DRM.
 */
public class DrmConfiguration implements Parcelable {

    /**
     * The DRM URL of the source to be played.
     */
    @NonNull
    public final String url;


    /**
     * If true the DRM persists the DRM information on the local app.
     */
    public final boolean persistent;

    /**
     * Configures the drm type that should be used.
     */
    @NonNull
    public final DrmSystem drmType;

    /**
     * Configures the fallback drm type that should be used.
     */
    @NonNull
    public final DrmSystem fallbackDrmType;


    /**
     * The URL of OCS license servers (optional.)
     */
    @Nullable
    public final String licenseUrl;

    /**
     * Optional DRM properties for fine control.
     */
    @NonNull
    public final Bundle properties;

    /**
     * If true, then multiple DRM sessions can be opened.
     */
    public final boolean allowMultiSession;

    /**
     * If true, secure stop is allowed.
     */
    public final boolean allowSecureStop;

    /**
     * If non-negative, the license renewal timer is enabled. This value defines the
     * minimum remaining lease time in milliseconds of the expiring license.
     */
    public final long renewalThresholdMs;

    /**
     * Optional parameters for the license request.
     */
    @NonNull
    public final Bundle optionalParams;


    /**
     * Initializes a new DrmConfiguration instance
     *
     * @param url The DRM URL of the source to be played.
     */
    public DrmConfiguration(@NonNull String url, boolean persistent) {
        // The cast selects the String licenseUrl overload, because null would also match the
        // DrmSystem overload.
        this(url, persistent, (String) null);
    }

    /**
     * Initializes a new DrmConfiguration instance
     *
     * @param url        The DRM URL of the source to be played.
     * @param licenseUrl URL to the OCS server (optional)
     */
    public DrmConfiguration(@NonNull String url, boolean persistent, @Nullable String licenseUrl) {
        this(url, persistent, null, licenseUrl);
    }

    /**
     * Initializes a new DrmConfiguration instance
     *
     * @param url      The DRM URL of the source to be played.
     * @param persistent persistent or not (offline not)
     * @param drmType  The DRM drmType to use
     */
    public DrmConfiguration(@NonNull String url, boolean persistent, @Nullable DrmSystem drmType) {
        // No license URL.
        this(url, persistent, drmType, null);
    }

    /**
     * Initializes a new DrmConfiguration instance with the specified fallback drmType.
     *
     * @param url        The DRM URL of the source to be played.
     * @param persistent persistent or not (offline not)
     * @param drmType    The primary DRM drmType
     * @param licenseUrl The URL to the OCS server (optional)
     */
    public DrmConfiguration(@NonNull String url, boolean persistent,
                            @Nullable DrmSystem drmType,
                            @Nullable String licenseUrl) {
        // A null fallback later becomes the same value as drmType.
        this(url, persistent, drmType, null, licenseUrl);
    }

    /**
     * Initializes a new DrmConfiguration instance with the specified fallback drmType.
     *
     * @param url         The DRM URL of the source to be played.
     * @param persistent  persistent or not (offline not)
     * @param drmType     The primary DRM drmType
     * @param fallbackDrm The fallback drmType (optional)
     * @param licenseUrl  The URL to the OCS server (optional)
     */
    public DrmConfiguration(@NonNull String url,
                            boolean persistent,
                            @Nullable DrmSystem drmType,
                            @Nullable DrmSystem fallbackDrm,
                            @Nullable String licenseUrl) {
        // Starts from an empty properties bundle.
        this(url, persistent, drmType, fallbackDrm, licenseUrl, new Bundle());
    }

    /**
     * Initializes a new DrmConfiguration instance with the specified fallback drmType.
     *
     * @param url        The DRM URL of the source to be played.
     * @param persistent persistent or not. For OTT: persistent, for OTA in general: non-persistent
     * @param drmType    The primary DRM drmType
     * @param licenseUrl The URL to the OCS server (optional)
     * @param properties Optional DRM properties for fine control
     */
    public DrmConfiguration(@NonNull String url,
                            boolean persistent,
                            @Nullable DrmSystem drmType, @Nullable DrmSystem fallbackDrm,
                            @Nullable String licenseUrl, @NonNull Bundle properties) {
        // C.TIME_UNSET leaves license renewal disabled. Multi-session and secure stop are both
        // off.
        this(url, persistent, drmType, fallbackDrm, licenseUrl, properties, false, false, C.TIME_UNSET);
    }

    /**
     * Initializes a new DrmConfiguration instance with the specified fallback drmType.
     *
     * @param url              The DRM URL of the source to be played.
     * @param persistent       persistent or not. For OTT: persistent, for OTA in general: non-persistent
     * @param drmType          The primary DRM drmType
     * @param licenseUrl       The URL to the OCS server (optional)
     * @param properties       Optional DRM properties for fine control
     * @param allowMultiSession If true, then multiple DRM sessions can be opened.
     * @param allowSecureStop  If true, secure stop is allowed.
     */
    public DrmConfiguration(@NonNull String url,
                            boolean persistent,
                            @Nullable DrmSystem drmType, @Nullable DrmSystem fallbackDrm,
                            @Nullable String licenseUrl, @NonNull Bundle properties,
                            boolean allowMultiSession, boolean allowSecureStop) {
        // Renewal stays disabled.
        this(url, persistent, drmType, fallbackDrm, licenseUrl, properties, allowMultiSession, allowSecureStop, C.TIME_UNSET);
    }

    /**
     *
     * @param url       The DRM URL of the source to be played.
     * @param persistent       persistent or not. For OTT: persistent, for OTA in general: non-persistent
     * @param drmType          The primary DRM drmType
     * @param licenseUrl       The URL to the OCS server (optional)
     * @param properties       Optional DRM properties for fine control
     * @param allowMultiSession If true, then multiple DRM sessions can be opened.
     * @param allowSecureStop  If true, secure stop is allowed.
     * @param renewalThresholdMs If non-negative, the license renewal timer is enabled. This value defines the
     *                         minimum remaining lease time in milliseconds of the expiring license.
     */
    public DrmConfiguration(@NonNull String url, boolean persistent,
                            @Nullable DrmSystem drmType, @Nullable DrmSystem fallbackDrm,
                            @Nullable String licenseUrl, @NonNull Bundle properties,
                            boolean allowMultiSession, boolean allowSecureStop, long renewalThresholdMs) {
        // Starts from an empty optionalParams bundle.
        this(url, persistent, drmType, fallbackDrm, licenseUrl, properties, allowMultiSession, allowSecureStop, renewalThresholdMs, new Bundle());
    }

    /**
     *
     * @param url       The DRM URL of the source to be played.
     * @param persistent       persistent or not. For OTT: persistent, for OTA in general: non-persistent
     * @param drmType          The primary DRM drmType
     * @param licenseUrl       The URL to the OCS server (optional)
     * @param properties       Optional DRM properties for fine control
     * @param allowMultiSession If true, then multiple DRM sessions can be opened.
     * @param allowSecureStop  If true, secure stop is allowed.
     * @param renewalThresholdMs If non-negative, the license renewal timer is enabled. This value defines the
     *                         minimum remaining lease time in milliseconds of the expiring license.
     * @param optionalParams Additional optional parameters for the license request.
     */
    public DrmConfiguration(@NonNull String url, boolean persistent,
                            @Nullable DrmSystem drmType, @Nullable DrmSystem fallbackDrm,
                            @Nullable String licenseUrl, @NonNull Bundle properties,
                            boolean allowMultiSession, boolean allowSecureStop, long renewalThresholdMs,
                            @NonNull Bundle optionalParams) {
        this.url = url;
        this.persistent = persistent;
        // The default is applied before the fallback is derived, so when both are null, both
        // become BestAvailable.
        if (drmType == null) {
            drmType = DrmSystem.BestAvailable;
        }
        this.drmType = drmType;
        this.fallbackDrmType = fallbackDrm == null ? drmType : fallbackDrm;
        this.licenseUrl = licenseUrl;
        // A null properties bundle is replaced with an empty one. optionalParams is stored as
        // given, with no null check.
        this.properties = (properties != null) ? properties : new Bundle();
        this.allowMultiSession = allowMultiSession;
        this.allowSecureStop = allowSecureStop;
        // The only negative value accepted is C.TIME_UNSET, which disables renewal. For example,
        // -1 throws, while 0 enables renewal with a zero threshold.
        if (renewalThresholdMs != C.TIME_UNSET && renewalThresholdMs < 0) {
            throw new IllegalArgumentException("renewalThresholdMs = " + renewalThresholdMs + " is not permitted");
        }
        this.renewalThresholdMs = renewalThresholdMs;
        this.optionalParams = optionalParams;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. DrmSystem is stored by
     * ordinal, so reordering its constants changes what existing parcels decode to.
     */
    protected DrmConfiguration(Parcel in) {
        url = in.readString();
        persistent = (in.readByte() != 0);
        drmType = DrmSystem.values()[in.readInt()];
        fallbackDrmType = DrmSystem.values()[in.readInt()];
        licenseUrl = in.readString();
        properties = in.readBundle(Bundle.class.getClassLoader());
        allowMultiSession = in.readInt() == 1;
        allowSecureStop = in.readInt() == 1;
        renewalThresholdMs = in.readLong();
        optionalParams = in.readBundle(Bundle.class.getClassLoader());
    }

    @NonNull
    public SecurityLevel getSecurityLevel() {
        // Falls back to SOFTWARE when no level is known for the resolved type.
        final SecurityLevel securityLevel = DrmUtils.getSecurityLevel(getResolvedDrmType());
        return (securityLevel == null) ? SecurityLevel.SOFTWARE : securityLevel;
    }

    public boolean isRenewalEnabled() {
        // Any value other than C.TIME_UNSET enables renewal, including 0.
        return renewalThresholdMs != C.TIME_UNSET;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DrmConfiguration that = (DrmConfiguration) o;

        // Bundles are compared by content through ObjectUtils, not by reference.
        return !(!Util.areEqual(url, that.url) || persistent != that.persistent
                || drmType != that.drmType || fallbackDrmType != that.fallbackDrmType ||
                !Util.areEqual(licenseUrl, that.licenseUrl) ||
                !ObjectUtils.areBundlesEqual(properties, that.properties)
                || allowMultiSession != that.allowMultiSession
                || allowSecureStop != that.allowSecureStop || renewalThresholdMs != that.renewalThresholdMs ||
                !ObjectUtils.areBundlesEqual(optionalParams, that.optionalParams));

    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(persistent).hashCode();
        result = 31 * result + Integer.valueOf(drmType.ordinal()).hashCode();
        result = 31 * result + Integer.valueOf(fallbackDrmType.ordinal()).hashCode();
        result = 31 * result + (licenseUrl != null ? licenseUrl.hashCode() : 0);
        result = 31 * result + (properties != null ? properties.keySet().hashCode() : 0);
        result = 31 * result + Boolean.valueOf(allowMultiSession).hashCode();
        result = 31 * result + Boolean.valueOf(allowSecureStop).hashCode();
        result = 31 * result + Long.valueOf(renewalThresholdMs).hashCode();
        result = 31 * result + (optionalParams != null ? optionalParams.keySet().hashCode() : 0);
        return result;
    }

    @Nullable
    public DrmSystem getResolvedDrmType() {
        return DrmUtils.resolveBestAvailable(drmType);
    }

    /** The DRM type for video tracks: the resolved type. */
    @Nullable
    public DrmSystem getVideoDrm() {
        return getResolvedDrmType();
    }

    /** The DRM type for audio tracks: the resolved type, unless a subclass keeps its own. */
    @Nullable
    public DrmSystem getAudioDrm() {
        return getResolvedDrmType();
    }

    @Nullable
    public DrmSystem getFallbackDrmType() {
        // The fallback is resolved against the resolved primary type, not the configured one.
        return DrmUtils.resolveScheme(getResolvedDrmType(), fallbackDrmType);
    }

    @Override
    public String toString() {
        return "DrmConfiguration {" + "drm=" + drmType + "resolved drm=" + getResolvedDrmType() +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeByte((byte) (persistent ? 1 : 0));
        // Stored as ordinals to match the Parcel constructor, and these two fields are never null.
        dest.writeInt(drmType.ordinal());
        dest.writeInt(fallbackDrmType.ordinal());
        dest.writeString(licenseUrl);
        dest.writeBundle(properties);
        dest.writeInt(allowMultiSession ? 1 : 0);
        dest.writeInt(allowSecureStop ? 1 : 0);
        dest.writeLong(renewalThresholdMs);
        dest.writeBundle(optionalParams);
    }

    /**
     * Parcelable requires this field to rebuild instances through the Parcel constructor.
     */
    public static final Creator<DrmConfiguration> CREATOR = new Creator<DrmConfiguration>() {
        @Override
        public DrmConfiguration createFromParcel(Parcel in) {
            return new DrmConfiguration(in);
        }

        @Override
        public DrmConfiguration[] newArray(int size) {
            return new DrmConfiguration[size];
        }
    };
}
