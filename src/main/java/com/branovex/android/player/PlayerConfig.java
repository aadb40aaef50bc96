/*
 * Holds the playback settings the player reads: start position, clipping, track and language
 * preferences, DRM and CAS, ads, buffering, network and decoder options. Instances are made by the
 * nested Builder, which starts from a URL, from a Bundle through mergeFromBundle, or from an
 * existing config through toBuilder and mergeFromConfig. Instances are also rebuilt from a Parcel
 * through CREATOR. Before constructing, build() guesses a missing content type from the URL. The
 * same fields are listed in the Parcel writer and reader, the Bundle writer and merger, and equals
 * and hashCode, so a new field must be added to each, with the Parcel read and write in the same
 * order.
 */
package com.branovex.android.player;

import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.AdRequest;
import com.branovex.android.adverts.AdSchedule;
import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.player.models.SideloadedTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.utils.Logger;
import com.branovex.utils.ObjectUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains the set of configuration parameters that control the behavior / setup of the player.
 * Use {@link #toBuilder()} to derive a modified instance.
 */
@SuppressWarnings("unused")
public class PlayerConfig implements Parcelable {

    /**
     * Log tag for the warnings this class sends through Logger: a URL with no path segment, an
     * unguessable format, unreadable Parcel metadata, a cleared decoder fallback, and a Bundle
     * without a URL.
     */
    private static final String TAG = "PlayerConfig";

    /**
     * Shared zero default for the builder's start position, audio track index and video track
     * index.
     */
    static final int DEFAULT_ZERO = 0;

    /**
     * Builder default for the audio, video and subtitle track group indexes. It is
     * package-private, so other classes in this package can refer to the same value.
     */
    static final int DEFAULT_TRACK_GROUP_IDX = -2;


    /**
     * Runs only on the lower-cased last path segment, so the literal lower-case 'manifest' is
     * enough. The text inside the parentheses must be letters, digits or hyphens up to a closing
     * ')' at the very end. For example, 'manifest(format=mpd-time-csf)' matches, and so does
     * 'manifest(format=m3u8-aapl)'.
     */
    private static final Pattern MANIFEST_FORMAT_PATTERN = Pattern.compile(".*manifest\\(format=([a-zA-z0-9-]+)\\)");

    /**
     * Android's Parcelable factory. createFromParcel hands the Parcel to the protected
     * constructor, which must read fields in exactly the order writeToParcel writes them.
     */
    public static final Creator<PlayerConfig> CREATOR = new Creator<PlayerConfig>() {
        @Override
        public PlayerConfig createFromParcel(Parcel in) {
            return new PlayerConfig(in);
        }

        @Override
        public PlayerConfig[] newArray(int size) {
            return new PlayerConfig[size];
        }
    };



    /**
     * The configuration key for the URL as a String.
     */
    public final static String KEY_CONFIGURATION_URL = "INTENT_CONFIGURATION_URL";
    /**
     * The configuration key for the configuration ID as a String.
     */
    public final static String KEY_CONFIGURATION_ID = "INTENT_CONFIGURATION_ID";

    /**
     * The configuration key for the live flag.
     */
    public final static String KEY_LIVE = "INTENT_LIVE";
    /**
     * The configuration key for the 360 degree flag.
     */
    public final static String KEY_THREESIXTY = "INTENT_THREESIXTY";
    /**
     * The configuration key for the metadata as a stringified JSON object.
     */
    public final static String KEY_METADATA = "INTENT_METADATA";
    /**
     * The configuration key for the list of preferred {@link MediaCodecInfo}s.
     */
    public final static String KEY_PREFERRED_CODEC_INFOS = "INTENT_PREFERRED_CODEC_INFOS";


    public final long positionToPlay;
    /**
     * Clipping bounds default to ExoPlayer's C.TIME_UNSET in the builder, and this class passes
     * them through without checking them against each other.
     */
    public final long clippingStart;
    public final long clippingEnd;
    /**
     * Subtitle preferences default to group -2 and track -1. The audio and video track indexes
     * default to 0 instead.
     */
    public final int subtitleTrackGroupIdx;
    public final int subtitleTrackIdx;
    public final int audioTrackGroupIdx;
    public final int audioTrackIdx;
    /**
     * Stored as given. Nothing in this class clamps it to the 0 to 1 range named in the setter's
     * doc.
     */
    public final float audioVolume;
    public final boolean pauseOnHdmiDisconnected;
    public final int videoTrackGroupIdx;
    /**
     * Null unless set. The buffer, live, network and trickplay configurations instead default to
     * shared PlayerConstants instances.
     */
    public final AbrConfiguration abrConfiguration;
    public final BufferConfiguration bufferConfiguration;
    public final boolean mergeVideoTracks;
    public final boolean enableWorkaroundEveryVideoFrameIsSyncFrame;
    public final boolean clipPeriods;
    public final boolean forceInStreamDrmInitData;
    public final int videoCodecFilter;
    public final Point videoSizeFilter;
    /**
     * Read-only in the builder path, and a null builder list becomes an empty one there. In the
     * constructor, its entries named 'video' or 'audio' switch off the matching decoder fallback.
     */
    @NonNull
    public final List<MediaCodecInfo> preferredCodecInfos;
    @Nullable
    public final String downloadFolder;
    public final boolean tunnelingEnabled;
    public final boolean tunnelingWithoutAudio;
    /**
     * Builder default is 0. It is copied through the Parcel, the Bundle, equals and hashCode
     * unchanged.
     */
    public final int analyticsSessionType;
    @Nullable
    public final String userId;
    @Nullable
    public final LiveConfiguration liveConfiguration;
    /**
     * Defaults to PlayerConstants.DEFAULT_NETWORK_CONFIGURATION in the builder. That instance is
     * shared by reference with every config that keeps the default.
     */
    @NonNull
    public final NetworkConfiguration networkConfiguration;
    @NonNull
    public final TrickplayConfiguration trickplayConfiguration;
    /**
     * Independent of trickplayMode further down. Each has its own setter and its own Bundle key.
     */
    public final boolean trickplayEnabled;
    public final boolean enableDashEventCallback;
    /**
     * When present in the builder or the merged Bundle, mergeFromBundle accepts a Bundle without a
     * URL and only logs a warning.
     */
    @Nullable
    public final AdRequest advertsRequest;
    public final boolean enableAdSpeedUp;
    public final boolean restoreSpeed;
    @Nullable
    public final String configurationUrl;
    @NonNull
    public final String configurationId;
    /**
     * Also the input to guessFormat at build time when contentType is still -1.
     */
    @NonNull
    public final String url;
    /**
     * guessFormat yields 0 for DASH, 1 for HLS, 2 for Smooth Streaming, 3 for progressive and 4
     * for RTP or UDP. In the builder, -1 means no type has been set yet.
     */
    public final int contentType;
    public final boolean startPlaying;
    public final boolean live;
    public final boolean threeSixty;
    @Nullable
    public final String preferredTextLanguage;
    @Nullable
    public final String preferredAudioLanguage;
    /**
     * When built from a Bundle, holds the converted subtitle bundles first, then any
     * sideloaded-track list, then an optional thumbnail track.
     */
    @NonNull
    public final List<SideloadedTrack> sideloadedTracks;
    /**
     * Carried through Parcel and Bundle as its string form. equals and hashCode also use that
     * string, not the object.
     */
    @Nullable
    public final JSONObject metadata;
    /**
     * The four parameter bundles are compared with ObjectUtils.areBundlesEqual in equals, while
     * hashCode mixes in only each bundle's key set, not its values.
     */
    @Nullable
    public final Bundle contentParameters;
    @Nullable
    public final Bundle segmentParameters;
    public final Bundle contentQueryParameters;
    @Nullable
    public final Bundle segmentQueryParameters;
    @Nullable
    public final DrmConfiguration drmConfiguration;
    @Nullable
    public final CasConfiguration casConfiguration;
    public final boolean preservePlayerViewSurface;
    public final boolean pushBlackScreenOnDispose;
    /**
     * Not final, unlike most fields. It can be reassigned after construction, and equals, hashCode
     * and both writers read its value at call time.
     */
    public boolean useStandaloneMediaClock;
    public final boolean enableLooping;
    /**
     * Not final, like audioAttributes and adSchedule below. Changing any of them after
     * construction changes what equals, hashCode, writeToParcel and writeToBundle see.
     */
    @Nullable
    public AnalyticsMetaData analyticsData;
    @Nullable
    public AudioAttributes audioAttributes;
    @Nullable
    public AdSchedule adSchedule;
    @NonNull
    public final VideoFilterConfiguration videoFilter;
    /**
     * Builder default is true. It travels as an int in the Parcel and as a boolean in the Bundle.
     */
    @Nullable
    public final boolean useEth0;
    /**
     * Holds the value left after the constructor's codec check. A preferred codec info named
     * 'video' or 'audio' forces the matching flag to false.
     */
    public final boolean videoDecoderFallback;
    public final boolean audioDecoderFallback;
    /**
     * Not affected by preferred codec infos. It keeps whatever the builder held.
     */
    public final boolean unsecureDecoderFallback;
    /** Preferred track index within the video track group (videoTrackGroupIdx). */
    public final int videoTrackIndex;
    /** Feature flag read by PlayerController.isFeatureEnabled unless an override is set. */
    public final boolean featureEnabled;
    /** Which branch a seek after playback finished took: 0 restarted playback, 1 did not. */
    public final int stateAfterSeek;
    /** The controller's trickplay mode (PlayerController.setTrickplayMode) when this config was taken. */
    public final boolean trickplayMode;


    /**
     * Guesses the content type from the URL.
     *
     * @param url The URL to guess a type for
     * @return The guessed content type or -1 if unable to guess.
     */
    public static int guessFormat(@NonNull String url) {
        // The @NonNull annotation does not stop a null at runtime, so the null check raises a
        // NullPointerException with a clear message before any parsing.
        if (url == null) {
            throw new NullPointerException("NULL url not permitted!");
        }
        // the last path segment leaves out any query parameters
        String path = Uri.parse(url).getLastPathSegment();
        // When no path segment can be extracted, for example a URL with only a scheme and host,
        // the whole URL string is tested instead, query included, and a warning is logged.
        if (path != null) {
            url = path;
        } else {
            Logger.warn(TAG, "Unable to extract last path segment from " + url);
        }
        // Makes all suffix and prefix tests case-insensitive, so 'VIDEO.MPD' counts as DASH. The
        // no-argument toLowerCase uses the default locale.
        url = url.toLowerCase();
        // Example: a URL whose last segment is 'master.m3u8', followed by a query string, reduces
        // to 'master.m3u8' and returns 1.
        if (url.endsWith("m3u8")) {
            return 1; // HLS
        }
        // The HLS and DASH tests take no dot, so only the trailing letters decide.
        if (url.endsWith("mpd")) {
            return 0; // DASH
        }
        // A segment that ends in 'manifest', as after '/video.ism/', returns 2. A format-qualified
        // segment ends in ')' instead and continues to the regex below.
        if (url.endsWith("manifest")) {
            return 2; // Smooth Streaming
        }
        // Progressive types are recognised by these six extensions only, each tested with its
        // leading dot on the lower-cased text.
        if (url.endsWith(".mp4")
                || url.endsWith(".mp3")
                || url.endsWith(".ismv")
                || url.endsWith(".aac")
                || url.endsWith(".piff")
                || url.endsWith(".webm")) {
            return 3; // progressive
        }
        // These prefix tests see the scheme only when no last path segment was found and the full
        // URL was kept. Otherwise they test the start of the segment itself.
        if (url.startsWith("rtp") || url.startsWith("udp")) {
            return 4; // RTP / UDP
        }
        // Reached for a format-qualified manifest. 'manifest(format=m3u8-aapl)' returns 1 and
        // 'manifest(format=mpd-time-csf)' returns 0. group(0) is the whole matched text, so the
        // contains tests search the entire lower-cased segment.
        final Matcher matcher = MANIFEST_FORMAT_PATTERN.matcher(url);
        if (matcher.matches()) {
            String group = matcher.group(0);
            if (group.contains("mpd")) {
                return 0;
            } else if (group.contains("m3u8")) {
                return 1;
            }
        }

        // A segment matching none of the above, including a manifest format naming neither mpd nor
        // m3u8, ends here. build() turns the -1 into an IllegalArgumentException.
        Logger.warn(TAG, "Unable to guess format for URL: " + url + ". Please specify the content type explicitly.");

        return -1;
    }

    /**
     * Called only from Builder.build(), after the content type has been settled. Copies each
     * builder field, then decides the decoder fallbacks from the preferred codec infos.
     */
    private PlayerConfig(@NonNull Builder builder) {
        positionToPlay = builder.positionToPlay;
        clippingStart = builder.clippingStart;
        clippingEnd = builder.clippingEnd;
        subtitleTrackGroupIdx = builder.subtitleTrackGroupIdx;
        subtitleTrackIdx = builder.subtitleTrackIdx;
        audioTrackGroupIdx = builder.audioTrackGroupIdx;
        audioTrackIdx = builder.audioTrackIdx;
        audioVolume = builder.audioVolume;
        pauseOnHdmiDisconnected = builder.pauseOnHdmiDisconnected;
        videoTrackGroupIdx = builder.videoTrackGroupIdx;
        abrConfiguration = builder.abrConfiguration;
        bufferConfiguration = builder.bufferConfiguration;
        mergeVideoTracks = builder.mergeVideoTracks;
        enableWorkaroundEveryVideoFrameIsSyncFrame = builder.enableWorkaroundEveryVideoFrameIsSyncFrame;
        clipPeriods = builder.clipPeriods;
        forceInStreamDrmInitData = builder.forceInStreamDrmInitData;
        videoCodecFilter = builder.videoCodecFilter;
        videoSizeFilter = builder.videoSizeFilter;
        // A builder that never received a codec info holds null, which becomes an empty list, so
        // this field is not null on this path. The wrapper rejects changes made through the
        // config.
        preferredCodecInfos = Collections.unmodifiableList(builder.codecInfos == null ? new ArrayList<>() : builder.codecInfos);
        downloadFolder = builder.downloadFolder;
        tunnelingEnabled = builder.tunnelingEnabled;
        tunnelingWithoutAudio = builder.tunnelingWithoutAudio;
        analyticsSessionType = builder.analyticsSessionType;
        userId = builder.userId;
        liveConfiguration = builder.liveConfiguration;
        networkConfiguration = builder.networkConfiguration;
        trickplayConfiguration = builder.trickplayConfiguration;
        trickplayEnabled = builder.trickplayEnabled;
        enableDashEventCallback = builder.enableDashEventCallback;
        advertsRequest = builder.advertsRequest;
        enableAdSpeedUp = builder.enableAdSpeedUp;
        restoreSpeed = builder.restoreSpeed;
        configurationUrl = builder.configurationUrl;
        configurationId = builder.configurationId;
        url = builder.url;
        contentType = builder.contentType;
        startPlaying = builder.startPlaying;
        live = builder.live;
        threeSixty = builder.threeSixty;
        preferredTextLanguage = builder.preferredTextLanguage;
        preferredAudioLanguage = builder.preferredAudioLanguage;
        // Same rule as the codec list: a null builder list becomes an empty read-only list.
        sideloadedTracks = Collections.unmodifiableList(builder.sideloadedTracks == null ? new ArrayList<>() : builder.sideloadedTracks);
        metadata = builder.metadata;
        contentParameters = builder.contentParameters;
        segmentParameters = builder.segmentParameters;
        contentQueryParameters = builder.contentQueryParameters;
        segmentQueryParameters = builder.segmentQueryParameters;
        drmConfiguration = builder.drmConfiguration;
        casConfiguration = builder.casConfiguration;
        preservePlayerViewSurface = builder.preservePlayerViewSurface;
        pushBlackScreenOnDispose = builder.pushBlackScreenOnDispose;
        useStandaloneMediaClock = builder.useStandaloneMediaClock;
        enableLooping = builder.enableLooping;
        analyticsData = builder.analyticsData;
        audioAttributes = builder.audioAttributes;
        adSchedule = builder.adSchedule;
        videoFilter = builder.videoFilter;
        useEth0 = builder.useEth0;
        // an explicitly requested decoder disables the fallback for its type
        if (preferredCodecInfos.size() > 0) {
            for (MediaCodecInfo mediaCodecInfo : preferredCodecInfos) {
                if ("video".equals(mediaCodecInfo.name) && builder.videoDecoderFallback) {
                    Logger.warn(TAG, "Disabling video decoder fallback since an explicit video decoder was requested");
                    builder.videoDecoderFallback = false;
                    // Skips the audio test for this entry, which could not match anyway because
                    // its name is 'video'.
                    continue;
                }
                if ("audio".equals(mediaCodecInfo.name) && builder.audioDecoderFallback) {
                    Logger.warn(TAG, "Disabling audio decoder fallback since an explicit audio decoder was requested");
                    builder.audioDecoderFallback = false;
                }
            }
        }
        // Must follow the loop, which may have changed these builder flags.
        videoDecoderFallback = builder.videoDecoderFallback;
        audioDecoderFallback = builder.audioDecoderFallback;
        unsecureDecoderFallback =  builder.unsecureDecoderFallback;
        videoTrackIndex = builder.videoTrackIndex;
        featureEnabled = builder.featureEnabled;
        stateAfterSeek = builder.stateAfterSeek;
        trickplayMode = builder.trickplayMode;

    }

    /**
     * Returns a builder that allows you to derive a new {@link PlayerConfig}.
     *
     * @return A new {@link Builder} instance.
     */
    public Builder toBuilder() {
        // The new Builder copies every field through mergeFromConfig, so its setters change only
        // the builder, never this instance.
        return new Builder(this);
    }

    /**
     * Inserts all parameters into the given {@link Bundle}. Combined with
     * {@link Builder#Builder(Bundle)} this allows to transfer the PlayerConfig
     * through a {@link Bundle}.
     *
     * @param bundle The target bundle to serialize to.
     * @see Builder#Builder(Bundle)
     */
    public void writeToBundle(@NonNull Bundle bundle) {
        // Fails fast on a null target, since every put below would otherwise fail one call in.
        if (bundle == null) {
            throw new NullPointerException("null Bundle not permitted");
        }
        // Each key written here must be the key mergeFromBundle reads. If a key changes on one
        // side only, the reader silently keeps the builder's current value for that setting.
        bundle.putString("INTENT_URL", url);
        bundle.putLong("INTENT_POSITION_TO_PLAY", positionToPlay);
        bundle.putLong("INTENT_CLIPPING_START", clippingStart);
        bundle.putLong("INTENT_CLIPPING_END", clippingEnd);
        bundle.putInt("INTENT_AUDIO_TRACK_GROUP_IDX", audioTrackGroupIdx);
        bundle.putInt("INTENT_AUDIO_TRACK_IDX", audioTrackIdx);
        bundle.putInt("INTENT_SUBTITLE_TRACK_GROUP_IDX", subtitleTrackGroupIdx);
        bundle.putInt("INTENT_SUBTITLE_TRACK_IDX", subtitleTrackIdx);
        bundle.putBoolean("INTENT_START_PLAYING", startPlaying);
        bundle.putInt("INTENT_CONTENT_TYPE", contentType);
        bundle.putFloat("INTENT_AUDIO_VOLUME", audioVolume);
        // Null parcelables and strings are stored as null entries. valueOrDefault treats a null
        // entry the same as a missing key, so they read back as the builder's defaults.
        bundle.putParcelable("INTENT_DRM_CONFIGURATION", drmConfiguration);
        bundle.putParcelable("INTENT_CAS_CONFIGURATION", casConfiguration);
        bundle.putBoolean("INTENT_PAUSE_ON_HDMI_DISCONNECTED", pauseOnHdmiDisconnected);
        bundle.putInt("INTENT_VIDEO_TRACK_GROUP_IDX", videoTrackGroupIdx);
        bundle.putParcelable("INTENT_ABR_CONFIGURATION", abrConfiguration);
        bundle.putString("INTENT_PREFERRED_AUDIO_LANGUAGE", preferredAudioLanguage);
        bundle.putString("INTENT_PREFERRED_TEXT_LANGUAGE", preferredTextLanguage);
        bundle.putString("INTENT_DOWNLOAD_FOLDER", downloadFolder);
        bundle.putBoolean("INTENT_TUNNELING_ENABLED", tunnelingEnabled);
        bundle.putBoolean("INTENT_TUNNELING_WITHOUT_AUDIO_ENABLED", tunnelingWithoutAudio);
        bundle.putInt("INTENT_VIDEO_CODEC_FILTER", videoCodecFilter);
        // putParcelableArrayList requires an ArrayList, so the read-only list is copied into one.
        bundle.putParcelableArrayList(KEY_PREFERRED_CODEC_INFOS, new ArrayList<>(preferredCodecInfos));
        bundle.putParcelable("INTENT_VIDEO_SIZE_FILTER", videoSizeFilter);
        bundle.putInt("INTENT_ANALYTICS_SESSION_TYPE", analyticsSessionType);
        bundle.putParcelable("INTENT_BUFFER_CONFIGURATION", bufferConfiguration);
        bundle.putString("INTENT_USER_ID", userId);
        bundle.putParcelable("INTENT_LIVE_CONFIGURATION", liveConfiguration);
        bundle.putParcelable("INTENT_NETWORK_CONFIGURATION", networkConfiguration);
        bundle.putParcelable("INTENT_TRICKPLAY_CONFIGURATION", trickplayConfiguration);
        bundle.putBoolean("INTENT_TRICKPLAY_ENABLED", trickplayEnabled);
        bundle.putBoolean("INTENT_ENABLE_DASH_EVENT_CALLBACK", enableDashEventCallback);
        bundle.putParcelable("INTENT_ADVERTS_DATA", advertsRequest);
        bundle.putBoolean("INTENT_ENABLE_AD_SPEED_UP", enableAdSpeedUp);
        bundle.putBoolean("INTENT_RESTORE_SPEED", restoreSpeed);

        bundle.putBoolean("INTENT_MERGE_VIDEO_TRACKS", mergeVideoTracks);
        bundle.putBoolean("INTENT_ENABLE_WORKAROUND_EVERY_VIDEO_FRAME_IS_SYNC_FRAME", enableWorkaroundEveryVideoFrameIsSyncFrame);
        bundle.putBoolean("INTENT_CLIP_PERIODS", clipPeriods);
        bundle.putBoolean("INTENT_FORCE_IN_STREAM_DRM_INIT_DATA", forceInStreamDrmInitData);

        // These four use the public KEY_ constants, so callers can read or set them in a Bundle
        // directly.
        bundle.putString(KEY_CONFIGURATION_URL, configurationUrl);
        bundle.putString(KEY_CONFIGURATION_ID, configurationId);
        bundle.putBoolean(KEY_LIVE, live);
        bundle.putBoolean(KEY_THREESIXTY, threeSixty);

        // Read back under the same key by mergeFromBundle and appended after any subtitle bundles.
        bundle.putParcelableArrayList("INTENT_SIDELOADED_TRACKS_ARRAYLIST", new ArrayList<>(sideloadedTracks));

        // Written as held, including null. mergeFromBundle copies them into fresh bundles layered
        // over header and query defaults taken from keys this method never writes.
        bundle.putBundle("INTENT_CONTENT_PARAMETERS", contentParameters);
        bundle.putBundle("INTENT_SEGMENT_PARAMETERS", segmentParameters);

        bundle.putBundle("INTENT_CONTENT_QUERY_PARAMETERS", contentQueryParameters);
        bundle.putBundle("INTENT_SEGMENT_QUERY_PARAMETERS", segmentQueryParameters);
        // Stored as the JSON string. mergeFromBundle parses it again and throws
        // IllegalArgumentException if it is not a valid object.
        bundle.putString(KEY_METADATA, metadata == null ? null : metadata.toString());

        bundle.putBoolean("INTENT_PRESERVE_PLAYER_VIEW_SURFACE", preservePlayerViewSurface);
        bundle.putBoolean("INTENT_PUSH_BLACK_SCREEN_ON_DISPOSE", pushBlackScreenOnDispose);
        // Writes the current value of this non-final field, which may differ from the builder's
        // value.
        bundle.putBoolean("INTENT_USE_STANDALONE_MEDIA_CLOCK", useStandaloneMediaClock);
        bundle.putBoolean("INTENT_ENABLE_LOOPING", enableLooping);

        bundle.putParcelable("INTENT_ANALYTICS_DATA", analyticsData);
        bundle.putParcelable("INTENT_AUDIO_ATTRIBUTES", audioAttributes);
        bundle.putParcelable("INTENT_AD_SCHEDULE", adSchedule);
        bundle.putParcelable("INTENT_VIDEO_FILTER", videoFilter);

        bundle.putBoolean("INTENT_USE_ETH0", useEth0);
        bundle.putBoolean("INTENT_VIDEO_DECODER_FALLBACK", videoDecoderFallback);
        bundle.putBoolean("INTENT_AUDIO_DECODER_FALLBACK", audioDecoderFallback);
        bundle.putBoolean("INTENT_UNSECURE_DECODER_FALLBACK", unsecureDecoderFallback);
        bundle.putInt("INTENT_VIDEO_TRACK_IDX", videoTrackIndex);
        bundle.putBoolean("INTENT_FEATURE_ENABLED", featureEnabled);
        bundle.putInt("INTENT_STATE_AFTER_SEEK", stateAfterSeek);
        bundle.putBoolean("INTENT_TRICKPLAY_MODE", trickplayMode);
    }

    @Override
    public int describeContents() {
        // Returns 0: nothing in the parcel carries special objects such as file descriptors.
        return 0;
    }

    /**
     * Reads in exactly writeToParcel's order. A field inserted on one side only shifts every later
     * read. Booleans arrive as ints, and any non-zero value means true.
     */
    protected PlayerConfig(Parcel in) {
        positionToPlay = in.readLong();
        clippingStart = in.readLong();
        clippingEnd = in.readLong();
        subtitleTrackGroupIdx = in.readInt();
        subtitleTrackIdx = in.readInt();
        audioTrackGroupIdx = in.readInt();
        audioTrackIdx = in.readInt();
        audioVolume = in.readFloat();
        pauseOnHdmiDisconnected = in.readInt() != 0;
        videoTrackGroupIdx = in.readInt();
        abrConfiguration = in.readParcelable(AbrConfiguration.class.getClassLoader());
        bufferConfiguration = in.readParcelable(BufferConfiguration.class.getClassLoader());
        mergeVideoTracks = in.readInt() != 0;
        enableWorkaroundEveryVideoFrameIsSyncFrame = in.readInt() != 0;
        clipPeriods = in.readInt() != 0;
        forceInStreamDrmInitData = in.readInt() != 0;
        videoCodecFilter = in.readInt();
        videoSizeFilter = in.readParcelable(Point.class.getClassLoader());
        // The given class loader is used to unparcel the list's elements.
        preferredCodecInfos = in.readArrayList(MediaCodecInfo.class.getClassLoader());
        downloadFolder = in.readString();
        tunnelingEnabled = in.readInt() != 0;
        tunnelingWithoutAudio = in.readInt() != 0;
        analyticsSessionType = in.readInt();
        userId = in.readString();
        liveConfiguration = in.readParcelable(LiveConfiguration.class.getClassLoader());
        networkConfiguration = in.readParcelable(NetworkConfiguration.class.getClassLoader());
        trickplayConfiguration = in.readParcelable(TrickplayConfiguration.class.getClassLoader());
        trickplayEnabled = in.readInt() != 0;
        enableDashEventCallback = in.readInt() != 0;
        advertsRequest = in.readParcelable(AdRequest.class.getClassLoader());
        enableAdSpeedUp = in.readInt() != 0;
        restoreSpeed = in.readInt() != 0;
        configurationUrl = in.readString();
        configurationId = in.readString();
        url = in.readString();
        contentType = in.readInt();
        startPlaying = in.readInt() != 0;
        live = in.readInt() != 0;
        threeSixty = in.readInt() != 0;
        preferredTextLanguage = in.readString();
        preferredAudioLanguage = in.readString();
        sideloadedTracks = in.readArrayList(SideloadedTrack.class.getClassLoader());
        // Malformed metadata is logged and replaced with null here, whereas mergeFromBundle throws
        // for the same string.
        JSONObject jsonObject = null;
        String metadataStr = in.readString();
        if (metadataStr != null) {
            try {
                jsonObject = new JSONObject(metadataStr);
            } catch (JSONException e) {
                Logger.warn(TAG, "Exception reading metadata: " + e);
            }
        }
        // Assigned once after the try, so the final field gets exactly one value on every path.
        metadata = jsonObject;
        contentParameters = in.readParcelable(Bundle.class.getClassLoader());
        segmentParameters = in.readParcelable(Bundle.class.getClassLoader());
        contentQueryParameters = in.readParcelable(Bundle.class.getClassLoader());
        segmentQueryParameters = in.readParcelable(Bundle.class.getClassLoader());
        drmConfiguration = in.readParcelable(DrmConfiguration.class.getClassLoader());
        casConfiguration = in.readParcelable(CasConfiguration.class.getClassLoader());
        preservePlayerViewSurface = in.readInt() != 0;
        pushBlackScreenOnDispose = in.readInt() != 0;
        useStandaloneMediaClock = in.readInt() != 0;
        enableLooping = in.readInt() != 0;
        analyticsData = in.readParcelable(AnalyticsMetaData.class.getClassLoader());
        audioAttributes = in.readParcelable(AudioAttributes.class.getClassLoader());
        adSchedule = in.readParcelable(AdSchedule.class.getClassLoader());
        videoFilter = in.readParcelable(VideoFilterConfiguration.class.getClassLoader());
        useEth0 = in.readInt() != 0;
        videoDecoderFallback = in.readInt() != 0;
        audioDecoderFallback = in.readInt() != 0;
        unsecureDecoderFallback = in.readInt() != 0;
        videoTrackIndex = in.readInt();
        featureEnabled = in.readInt() != 0;
        stateAfterSeek = in.readInt();
        trickplayMode = in.readInt() != 0;

    }

    /**
     * Returns true at once for the same instance. Otherwise it checks every field, using null-safe
     * Util.areEqual for object fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass() test means an instance of a subclass never equals a plain PlayerConfig,
        // even when all fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        // The metadata objects are compared through their toString forms, and the parameter
        // bundles through ObjectUtils.areBundlesEqual.
        PlayerConfig other = (PlayerConfig) obj;
        return positionToPlay == other.positionToPlay
                && clippingStart == other.clippingStart
                && clippingEnd == other.clippingEnd
                && subtitleTrackGroupIdx == other.subtitleTrackGroupIdx
                && subtitleTrackIdx == other.subtitleTrackIdx
                && audioTrackGroupIdx == other.audioTrackGroupIdx
                && audioTrackIdx == other.audioTrackIdx
                && audioVolume == other.audioVolume
                && pauseOnHdmiDisconnected == other.pauseOnHdmiDisconnected
                && videoTrackGroupIdx == other.videoTrackGroupIdx
                && Util.areEqual(abrConfiguration, other.abrConfiguration)
                && Util.areEqual(bufferConfiguration, other.bufferConfiguration)
                && mergeVideoTracks == other.mergeVideoTracks
                && enableWorkaroundEveryVideoFrameIsSyncFrame == other.enableWorkaroundEveryVideoFrameIsSyncFrame
                && clipPeriods == other.clipPeriods
                && forceInStreamDrmInitData == other.forceInStreamDrmInitData
                && videoCodecFilter == other.videoCodecFilter
                && Util.areEqual(videoSizeFilter, other.videoSizeFilter)
                && Util.areEqual(preferredCodecInfos, other.preferredCodecInfos)
                && Util.areEqual(downloadFolder, other.downloadFolder)
                && tunnelingEnabled == other.tunnelingEnabled
                && tunnelingWithoutAudio == other.tunnelingWithoutAudio
                && analyticsSessionType == other.analyticsSessionType
                && Util.areEqual(userId, other.userId)
                && Util.areEqual(liveConfiguration, other.liveConfiguration)
                && Util.areEqual(networkConfiguration, other.networkConfiguration)
                && Util.areEqual(trickplayConfiguration, other.trickplayConfiguration)
                && trickplayEnabled == other.trickplayEnabled
                && enableDashEventCallback == other.enableDashEventCallback
                && Util.areEqual(advertsRequest, other.advertsRequest)
                && enableAdSpeedUp == other.enableAdSpeedUp
                && restoreSpeed == other.restoreSpeed
                && Util.areEqual(configurationUrl, other.configurationUrl)
                && Util.areEqual(configurationId, other.configurationId)
                && Util.areEqual(url, other.url)
                && contentType == other.contentType
                && startPlaying == other.startPlaying
                && live == other.live
                && threeSixty == other.threeSixty
                && Util.areEqual(preferredTextLanguage, other.preferredTextLanguage)
                && Util.areEqual(preferredAudioLanguage, other.preferredAudioLanguage)
                && Util.areEqual(sideloadedTracks, other.sideloadedTracks)
                && Util.areEqual(metadata != null ? metadata.toString() : null, other.metadata != null ? other.metadata.toString() : null)
                && ObjectUtils.areBundlesEqual(contentParameters, other.contentParameters)
                && ObjectUtils.areBundlesEqual(segmentParameters, other.segmentParameters)
                && ObjectUtils.areBundlesEqual(contentQueryParameters, other.contentQueryParameters)
                && ObjectUtils.areBundlesEqual(segmentQueryParameters, other.segmentQueryParameters)
                && Util.areEqual(drmConfiguration, other.drmConfiguration)
                && Util.areEqual(casConfiguration, other.casConfiguration)
                && preservePlayerViewSurface == other.preservePlayerViewSurface
                && pushBlackScreenOnDispose == other.pushBlackScreenOnDispose
                && useStandaloneMediaClock == other.useStandaloneMediaClock
                && enableLooping == other.enableLooping
                && Util.areEqual(analyticsData, other.analyticsData)
                && Util.areEqual(audioAttributes, other.audioAttributes)
                && Util.areEqual(adSchedule, other.adSchedule)
                && Util.areEqual(videoFilter, other.videoFilter)
                && useEth0 == other.useEth0
                && videoDecoderFallback == other.videoDecoderFallback
                && audioDecoderFallback == other.audioDecoderFallback
                && videoTrackIndex == other.videoTrackIndex
                && featureEnabled == other.featureEnabled
                && stateAfterSeek == other.stateAfterSeek
                && trickplayMode == other.trickplayMode
                && unsecureDecoderFallback == other.unsecureDecoderFallback;
    }

    @Override
    public int hashCode() {
        // Folds fields in as 31 * result + hash, in the same order as equals, with 0 for null
        // objects. Example: starting from 0 with positionToPlay 5000 gives 31 * 0 +
        // Long.hashCode(5000) = 5000 after the first step.
        int result = 0;
        result = 31 * result + Long.valueOf(positionToPlay).hashCode();
        result = 31 * result + Long.valueOf(clippingStart).hashCode();
        result = 31 * result + Long.valueOf(clippingEnd).hashCode();
        result = 31 * result + Integer.valueOf(subtitleTrackGroupIdx).hashCode();
        result = 31 * result + Integer.valueOf(subtitleTrackIdx).hashCode();
        result = 31 * result + Integer.valueOf(audioTrackGroupIdx).hashCode();
        result = 31 * result + Integer.valueOf(audioTrackIdx).hashCode();
        result = 31 * result + Float.valueOf(audioVolume).hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag shifts the result
        // even when false.
        result = 31 * result + Boolean.valueOf(pauseOnHdmiDisconnected).hashCode();
        result = 31 * result + Integer.valueOf(videoTrackGroupIdx).hashCode();
        result = 31 * result + (abrConfiguration != null ? abrConfiguration.hashCode() : 0);
        result = 31 * result + (bufferConfiguration != null ? bufferConfiguration.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(mergeVideoTracks).hashCode();
        result = 31 * result + Boolean.valueOf(enableWorkaroundEveryVideoFrameIsSyncFrame).hashCode();
        result = 31 * result + Boolean.valueOf(clipPeriods).hashCode();
        result = 31 * result + Boolean.valueOf(forceInStreamDrmInitData).hashCode();
        result = 31 * result + Integer.valueOf(videoCodecFilter).hashCode();
        result = 31 * result + (videoSizeFilter != null ? videoSizeFilter.hashCode() : 0);
        result = 31 * result + (preferredCodecInfos != null ? preferredCodecInfos.hashCode() : 0);
        result = 31 * result + (downloadFolder != null ? downloadFolder.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(tunnelingEnabled).hashCode();
        result = 31 * result + Boolean.valueOf(tunnelingWithoutAudio).hashCode();
        result = 31 * result + Integer.valueOf(analyticsSessionType).hashCode();
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (liveConfiguration != null ? liveConfiguration.hashCode() : 0);
        result = 31 * result + (networkConfiguration != null ? networkConfiguration.hashCode() : 0);
        result = 31 * result + (trickplayConfiguration != null ? trickplayConfiguration.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(trickplayEnabled).hashCode();
        result = 31 * result + Boolean.valueOf(enableDashEventCallback).hashCode();
        result = 31 * result + (advertsRequest != null ? advertsRequest.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(enableAdSpeedUp).hashCode();
        result = 31 * result + Boolean.valueOf(restoreSpeed).hashCode();
        result = 31 * result + (configurationUrl != null ? configurationUrl.hashCode() : 0);
        result = 31 * result + (configurationId != null ? configurationId.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + Integer.valueOf(contentType).hashCode();
        result = 31 * result + Boolean.valueOf(startPlaying).hashCode();
        result = 31 * result + Boolean.valueOf(live).hashCode();
        result = 31 * result + Boolean.valueOf(threeSixty).hashCode();
        result = 31 * result + (preferredTextLanguage != null ? preferredTextLanguage.hashCode() : 0);
        result = 31 * result + (preferredAudioLanguage != null ? preferredAudioLanguage.hashCode() : 0);
        result = 31 * result + (sideloadedTracks != null ? sideloadedTracks.hashCode() : 0);
        // Hashes the JSON string, matching equals, which compares metadata by the same string.
        result = 31 * result + (metadata != null ? metadata.toString().hashCode() : 0);
        // Only the key set of each bundle is hashed, so bundles with the same keys but different
        // values contribute the same number.
        result = 31 * result + (contentParameters != null ? contentParameters.keySet().hashCode() : 0);
        result = 31 * result + (segmentParameters != null ? segmentParameters.keySet().hashCode() : 0);
        result = 31 * result + (contentQueryParameters != null ? contentQueryParameters.keySet().hashCode() : 0);
        result = 31 * result + (segmentQueryParameters != null ? segmentQueryParameters.keySet().hashCode() : 0);
        result = 31 * result + (drmConfiguration != null ? drmConfiguration.hashCode() : 0);
        result = 31 * result + (casConfiguration != null ? casConfiguration.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(preservePlayerViewSurface).hashCode();
        result = 31 * result + Boolean.valueOf(pushBlackScreenOnDispose).hashCode();
        result = 31 * result + Boolean.valueOf(useStandaloneMediaClock).hashCode();
        result = 31 * result + Boolean.valueOf(enableLooping).hashCode();
        result = 31 * result + (analyticsData != null ? analyticsData.hashCode() : 0);
        result = 31 * result + (audioAttributes != null ? audioAttributes.hashCode() : 0);
        result = 31 * result + (adSchedule != null ? adSchedule.hashCode() : 0);
        result = 31 * result + (videoFilter != null ? videoFilter.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(useEth0).hashCode();
        result = 31 * result + Boolean.valueOf(videoDecoderFallback).hashCode();
        result = 31 * result + Boolean.valueOf(audioDecoderFallback).hashCode();
        result = 31 * result + Boolean.valueOf(unsecureDecoderFallback).hashCode();
        result = 31 * result + Integer.valueOf(videoTrackIndex).hashCode();
        result = 31 * result + Boolean.valueOf(featureEnabled).hashCode();
        result = 31 * result + Integer.valueOf(stateAfterSeek).hashCode();
        result = 31 * result + Boolean.valueOf(trickplayMode).hashCode();
        return result;
    }

    @NonNull
    public Bundle toBundle() {
        // Creates a new Bundle and fills it through writeToBundle. Passing it to Builder(Bundle)
        // rebuilds an equivalent builder.
        Bundle bundle = new Bundle();
        writeToBundle(bundle);
        return bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format the Parcel constructor reads back. Booleans are written
        // as 1 or 0, and metadata is written as its JSON string or null.
        dest.writeLong(positionToPlay);
        dest.writeLong(clippingStart);
        dest.writeLong(clippingEnd);
        dest.writeInt(subtitleTrackGroupIdx);
        dest.writeInt(subtitleTrackIdx);
        dest.writeInt(audioTrackGroupIdx);
        dest.writeInt(audioTrackIdx);
        dest.writeFloat(audioVolume);
        dest.writeInt(pauseOnHdmiDisconnected ? 1 : 0);
        dest.writeInt(videoTrackGroupIdx);
        dest.writeParcelable(abrConfiguration, flags);
        dest.writeParcelable(bufferConfiguration, flags);
        dest.writeInt(mergeVideoTracks ? 1 : 0);
        dest.writeInt(enableWorkaroundEveryVideoFrameIsSyncFrame ? 1 : 0);
        dest.writeInt(clipPeriods ? 1 : 0);
        dest.writeInt(forceInStreamDrmInitData ? 1 : 0);
        dest.writeInt(videoCodecFilter);
        dest.writeParcelable(videoSizeFilter, flags);
        // writeList writes the size and then each element. The reader uses readArrayList with
        // MediaCodecInfo's class loader.
        dest.writeList(preferredCodecInfos);
        dest.writeString(downloadFolder);
        dest.writeInt(tunnelingEnabled ? 1 : 0);
        dest.writeInt(tunnelingWithoutAudio ? 1 : 0);
        dest.writeInt(analyticsSessionType);
        dest.writeString(userId);
        dest.writeParcelable(liveConfiguration, flags);
        dest.writeParcelable(networkConfiguration, flags);
        dest.writeParcelable(trickplayConfiguration, flags);
        dest.writeInt(trickplayEnabled ? 1 : 0);
        dest.writeInt(enableDashEventCallback ? 1 : 0);
        dest.writeParcelable(advertsRequest, flags);
        dest.writeInt(enableAdSpeedUp ? 1 : 0);
        dest.writeInt(restoreSpeed ? 1 : 0);
        dest.writeString(configurationUrl);
        dest.writeString(configurationId);
        dest.writeString(url);
        dest.writeInt(contentType);
        dest.writeInt(startPlaying ? 1 : 0);
        dest.writeInt(live ? 1 : 0);
        dest.writeInt(threeSixty ? 1 : 0);
        dest.writeString(preferredTextLanguage);
        dest.writeString(preferredAudioLanguage);
        dest.writeList(sideloadedTracks);
        // Null metadata is written as a null string, which the reader recognises before parsing.
        dest.writeString(metadata != null ? metadata.toString() : null);
        dest.writeParcelable(contentParameters, flags);
        dest.writeParcelable(segmentParameters, flags);
        dest.writeParcelable(contentQueryParameters, flags);
        dest.writeParcelable(segmentQueryParameters, flags);
        dest.writeParcelable(drmConfiguration, flags);
        dest.writeParcelable(casConfiguration, flags);
        dest.writeInt(preservePlayerViewSurface ? 1 : 0);
        dest.writeInt(pushBlackScreenOnDispose ? 1 : 0);
        dest.writeInt(useStandaloneMediaClock ? 1 : 0);
        dest.writeInt(enableLooping ? 1 : 0);
        dest.writeParcelable(analyticsData, flags);
        dest.writeParcelable(audioAttributes, flags);
        dest.writeParcelable(adSchedule, flags);
        dest.writeParcelable(videoFilter, flags);
        dest.writeInt(useEth0 ? 1 : 0);
        dest.writeInt(videoDecoderFallback ? 1 : 0);
        dest.writeInt(audioDecoderFallback ? 1 : 0);
        dest.writeInt(unsecureDecoderFallback ? 1 : 0);
        dest.writeInt(videoTrackIndex);
        dest.writeInt(featureEnabled ? 1 : 0);
        dest.writeInt(stateAfterSeek);
        dest.writeInt(trickplayMode ? 1 : 0);
    }

    /**
     * A builder class to create new {@link PlayerConfig} instance. All fields not explicitly set will use
     * defaults. See the individual setter documentation for more details.
     */
    public static final class Builder {

        /**
         * Preferred audio, text and video group/track indexes.
         */
        private int audioTrackGroupIdx = DEFAULT_TRACK_GROUP_IDX;
        /**
         * Audio starts at group -2 with track 0, and video at group -2. These values survive to
         * the config unless a setter, a Bundle key or mergeFromConfig replaces them.
         */
        private int audioTrackIdx = DEFAULT_ZERO;
        private int videoTrackGroupIdx = DEFAULT_TRACK_GROUP_IDX;
        /**
         * The subtitle track index defaults to -1, unlike the audio track index and
         * videoTrackIndex, which default to 0.
         */
        private int subtitleTrackIdx = -1;
        private int subtitleTrackGroupIdx = DEFAULT_TRACK_GROUP_IDX;

        /**
         * Playback limits and settings.
         */
        private long positionToPlay = DEFAULT_ZERO;
        /**
         * C.TIME_UNSET is ExoPlayer's marker for an unset time. Both clipping ends use it until a
         * setter or a Bundle supplies a value.
         */
        private long clippingStart = C.TIME_UNSET;
        private long clippingEnd = C.TIME_UNSET;
        private float audioVolume = 1.0F;
        /**
         * Defaults taken from PlayerSDK's static fields are read each time a Builder is
         * constructed. A change to those fields affects builders created afterwards, not existing
         * ones.
         */
        private int videoCodecFilter = PlayerSDK.defaultVideoCodecFilter;
        private Point videoSizeFilter = PlayerSDK.defaultSurfaceSize;
        private boolean pauseOnHdmiDisconnected = PlayerSDK.defaultPauseOnHdmiDisconnected;
        /**
         * Starting values for the decoder fallbacks. build() may still switch the audio and video
         * ones off when matching codec infos are present.
         */
        private boolean audioDecoderFallback = PlayerSDK.fastSwitchEnabled;
        private boolean videoDecoderFallback = PlayerSDK.adaptiveEnabled;
        private boolean unsecureDecoderFallback = PlayerSDK.seekEnabled;
        private int videoTrackIndex = DEFAULT_ZERO;
        private boolean featureEnabled = false;
        private int stateAfterSeek = 0;
        private boolean trickplayMode = false;
        private boolean startPlaying = true;
        private boolean useStandaloneMediaClock = false;
        private String preferredAudioLanguage = null;
        private String preferredTextLanguage = null;


        /**
         * -1 means no type yet. build() then guesses it from the URL and stores the guess back
         * into this field.
         */
        private int contentType = -1;
        private int analyticsSessionType = 0;
        private AbrConfiguration abrConfiguration = null;
        /**
         * These shared PlayerConstants instances are passed by reference to every config built
         * with the default.
         */
        private BufferConfiguration bufferConfiguration = PlayerConstants.DEFAULT_BUFFER_CONFIGURATION;
        private LiveConfiguration liveConfiguration = PlayerConstants.DEFAULT_LIVE_CONFIGURATION;
        private NetworkConfiguration networkConfiguration = PlayerConstants.DEFAULT_NETWORK_CONFIGURATION;
        private TrickplayConfiguration trickplayConfiguration = PlayerConstants.DEFAULT_TRICKPLAY_CONFIGURATION;
        private boolean trickplayEnabled = false;
        private boolean enableDashEventCallback = PlayerSDK.defaultEnableDashEventCallback;
        private DrmConfiguration drmConfiguration = null;
        private CasConfiguration casConfiguration = null;
        private AdRequest advertsRequest = null;
        private boolean enableAdSpeedUp = PlayerSDK.defaultEnableAdSpeedUp;
        private boolean restoreSpeed = PlayerSDK.defaultRestoreSpeed;
        /**
         * Null until the first add call or a merge. build() treats null as an empty list.
         */
        private List<MediaCodecInfo> codecInfos = null;
        private String downloadFolder = null;
        private boolean tunnelingEnabled = false;
        private boolean tunnelingWithoutAudio = false;
        private String userId = null;
        private AnalyticsMetaData analyticsData = null;
        private AudioAttributes audioAttributes = PlayerConstants.SHARED_DEFAULT_AUDIO_ATTRIBUTES;
        /**
         * The default ad schedule comes from PlayerConstants.NO_AD_SCHEDULE rather than null, so
         * the config field is non-null unless set to null explicitly.
         */
        private AdSchedule adSchedule = PlayerConstants.NO_AD_SCHEDULE;
        @NonNull
        private VideoFilterConfiguration videoFilter = PlayerSDK.defaultVideoFilter;
        /**
         * Null until set or merged. build() turns null into an empty read-only list.
         */
        private List<SideloadedTrack> sideloadedTracks = null;
        private Bundle contentParameters = null;
        private Bundle contentQueryParameters = null;
        private Bundle segmentParameters = null;
        private Bundle segmentQueryParameters = null;
        /**
         * Null until setUrl or a Bundle merge supplies one. A Bundle carrying an ad request may
         * leave it null.
         */
        private String url = null;
        private String configurationUrl = null;
        private String configurationId = null;
        private boolean live = false;
        private JSONObject metadata = null;
        private boolean threeSixty = false;
        private boolean preservePlayerViewSurface = false;
        private boolean pushBlackScreenOnDispose = false;
        private boolean mergeVideoTracks = PlayerSDK.defaultMergeVideoTracks;
        private boolean enableWorkaroundEveryVideoFrameIsSyncFrame = PlayerSDK.defaultEnableWorkaroundEveryVideoFrameIsSyncFrame;
        private boolean clipPeriods = PlayerSDK.defaultClipPeriods;
        private boolean forceInStreamDrmInitData = PlayerSDK.defaultForceInStreamDrmInitData;
        private boolean enableLooping = false;
        /**
         * The only flag in this group that defaults to true.
         */
        private boolean useEth0 = true;

        /**
         * Constructs a new {@link PlayerConfig} builder for the given content URL. The content type will
         * be guessed from the given URL when building unless it is set explicitly.
         *
         * @param url The URL of the content
         */
        public Builder(@NonNull String url) {
            // setUrl throws NullPointerException for a null or empty URL, so a builder made here
            // always has a URL.
            setUrl(url);
        }

        /**
         * Constructs a new builder from the given {@link Bundle}.
         *
         * @param bundle A {@link Bundle} with the configuration
         */
        public Builder(@NonNull Bundle bundle) {
            // Starts from the field defaults above and overlays the bundle. Throws when the bundle
            // has neither a URL nor an ad request, or when a value has the wrong type.
            mergeFromBundle(bundle);
        }

        /**
         * Constructs a new builder from an existing config
         *
         * @param config A non-null config instance
         */
        public Builder(@NonNull PlayerConfig config) {
            // Copies every field of the config. The result builds an equal config as long as no
            // setter is called.
            mergeFromConfig(config);
        }

        /**
         * Returns the given value if it is of the expected class or a default if it is <code>null</code>.
         * Throws an {@link IllegalArgumentException} if it is neither of the above. This is an intermediate
         * method for the initialization from Bundles.
         */
        public static Object valueOrDefault(@Nullable Object value,
                                            @NonNull Class<?> clazz,
                                            @Nullable Object defaultValue,
                                            @NonNull String exceptionMessage) throws IllegalArgumentException {
            // A null value, whether stored or absent, returns the default. Values must be
            // instances of the exact boxed class: an Integer 5 under a Long key fails
            // isAssignableFrom and throws instead of widening. Generic element types are not
            // checked, so any ArrayList passes ArrayList.class.
            if (value == null) {
                return defaultValue;
            } else {
                if (clazz.isAssignableFrom(value.getClass())) {
                    return value;
                } else {
                    throw new IllegalArgumentException(exceptionMessage);
                }
            }
        }

        /**
         * Position to play. Default is 0.
         *
         * @param positionToPlay The position
         * @return This {@link Builder} instance
         */
        public Builder setPositionToPlay(long positionToPlay) {
            // No range check is done here. Negative values are stored and passed to the config as
            // given.
            this.positionToPlay = positionToPlay;
            return this;
        }

        /**
         * Clipping start. Default is {@code C.TIME_UNSET}.
         *
         * @param clippingStart The position
         * @return This {@link Builder} instance
         */
        public Builder setClippingStart(long clippingStart) {
            this.clippingStart = clippingStart;
            return this;
        }


        /**
         * Playback speed up settings for ad playback
         *
         * @return This {@link Builder} instance
         */
        public Builder setEnableAdSpeedUp(boolean enableAdSpeedUp) {
            this.enableAdSpeedUp = enableAdSpeedUp;
            return this;
        }

        /**
         * Playback speed restore settings for ad playback
         *
         * @return This {@link Builder} instance
         */
        public Builder setRestoreSpeed(boolean restoreSpeed) {
            this.restoreSpeed = restoreSpeed;
            return this;
        }

        /**
         * Clipping end. Default is {@code C.TIME_UNSET}.
         *
         * @param clippingEnd The position
         * @return This {@link Builder} instance
         */
        public Builder setClippingEnd(long clippingEnd) {
            this.clippingEnd = clippingEnd;
            return this;
        }

        /**
         * Specifies the preferred track group to play for the audio types. Default is {@link PlayerConfig#DEFAULT_TRACK_GROUP_IDX}.
         *
         * @param trackGroupIdx The internal index of the preferred track group
         * @return This {@link Builder} instance
         */
        public Builder setAudioTrackGroupIdx(int trackGroupIdx) {
            // Stored as given. The -2 default and other indexes are not checked here.
            this.audioTrackGroupIdx = trackGroupIdx;
            return this;
        }

        /**
         * Specifies the preferred track within the given group for audio. Default is 0.
         *
         * @param trackIdx The internal index of the preferred track
         * @return This {@link Builder} instance
         */
        public Builder setAudioTrackIdx(int trackIdx) {
            this.audioTrackIdx = trackIdx;
            return this;
        }

        /**
         * Specifies the preferred track group to play for the video types. Default is {@link PlayerConfig#DEFAULT_TRACK_GROUP_IDX}.
         *
         * @param trackGroupIdx The internal index of the preferred track group
         * @return This {@link Builder} instance
         */
        public Builder setVideoTrackGroupIdx(int trackGroupIdx) {
            this.videoTrackGroupIdx = trackGroupIdx;
            return this;
        }

        /**
         * Specifies the preferred track group to play for the text types. Default is {@link PlayerConfig#DEFAULT_TRACK_GROUP_IDX}.
         *
         * @param trackGroupIdx The internal index of the preferred track group
         * @return This {@link Builder} instance
         */
        public Builder setSubtitleTrackGroupIdx(int trackGroupIdx) {
            this.subtitleTrackGroupIdx = trackGroupIdx;
            return this;
        }

        /**
         * Specifies the preferred track within the given group for text. Default is -1.
         *
         * @param trackIdx The internal index of the preferred track
         * @return This {@link Builder} instance
         */
        public Builder setSubtitleTrackIdx(int trackIdx) {
            // Overrides the -1 default. It is stored without checking it against the subtitle
            // group index.
            this.subtitleTrackIdx = trackIdx;
            return this;
        }

        /**
         * Set the media volume. Default is 1.0f.
         *
         * @param audioVolume A value between 0f and 1f
         * @return This {@link Builder} instance
         */
        public Builder setAudioVolume(float audioVolume) {
            this.audioVolume = audioVolume;
            return this;
        }

        /**
         * Whether the playback will pause when HDMI has been disconnected.
         *
         * @return This {@link Builder} instance
         */
        public Builder preferredAudioLanguage(@Nullable String preferredAudioLanguage) {
            // Writes the same field as setPreferredAudioLanguage, so whichever of the two is
            // called last wins.
            this.preferredAudioLanguage = preferredAudioLanguage;
            return this;
        }

        public Builder preferredTextLanguage(@Nullable String preferredTextLanguage) {
            // Writes the same field as setPreferredTextLanguage, so the later call wins.
            this.preferredTextLanguage = preferredTextLanguage;
            return this;
        }

        public Builder setPauseOnHdmiDisconnected(boolean pauseOnHdmiDisconnected) {
            // Replaces the default taken from PlayerSDK.defaultPauseOnHdmiDisconnected when the
            // builder was created.
            this.pauseOnHdmiDisconnected = pauseOnHdmiDisconnected;
            return this;
        }

        /**
         * Configuration for the adaptive bitrate selection. Default is {@code null}.
         *
         * @return This {@link Builder} instance
         */
        public Builder setAbrConfiguration(AbrConfiguration abrConfiguration) {
            this.abrConfiguration = abrConfiguration;
            return this;
        }

        /**
         * Configuration for the buffers like audio, video and text.
         *
         * @param bufferConfiguration The buffer configuration
         * @return This {@link Builder} instance
         */
        public Builder setBufferConfiguration(BufferConfiguration bufferConfiguration) {
            // Replaces the shared PlayerConstants default. Passing null stores null, which the
            // config keeps.
            this.bufferConfiguration = bufferConfiguration;
            return this;
        }

        /**
         * Sets the live configuration.
         *
         * @return This {@link Builder} instance
         */
        public Builder setLiveConfiguration(LiveConfiguration liveConfiguration) {
            this.liveConfiguration = liveConfiguration;
            return this;
        }

        /**
         * Sets the network configuration.
         *
         * @return This {@link Builder} instance
         */
        public Builder setNetworkConfiguration(NetworkConfiguration networkConfiguration) {
            this.networkConfiguration = networkConfiguration;
            return this;
        }

        /**
         * Sets the trickplay configuration.
         *
         * @return This {@link Builder} instance
         */
        public Builder setTrickplayConfiguration(TrickplayConfiguration trickplayConfiguration) {
            // Passing null stores null even though the config field is marked @NonNull. Nothing in
            // this class checks it.
            this.trickplayConfiguration = trickplayConfiguration;
            return this;
        }


        /**
         * Enables trickplay. Defaults to false.
         *
         * @return This {@link Builder} instance
         */
        public Builder setTrickplayEnabled(boolean trickplayEnabled) {
            this.trickplayEnabled = trickplayEnabled;
            return this;
        }

        /**
         * Enables the DASH event callback.
         *
         * @return This
         */
        public Builder setEnableDashEventCallback(boolean enableDashEventCallback) {
            this.enableDashEventCallback = enableDashEventCallback;
            return this;
        }

        /**
         * Configuration for the content protection layer. Default is {@code null}.
         *
         * @return This {@link Builder} instance
         */
        public Builder setDrmConfiguration(@Nullable DrmConfiguration drmConfiguration) {
            this.drmConfiguration = drmConfiguration;
            return this;
        }

        /**
         * Configuration for the conditional access system. Default is {@code null}.
         *
         * @return This {@link Builder} instance
         */
        public Builder setCasConfiguration(@Nullable CasConfiguration casConfiguration) {
            this.casConfiguration = casConfiguration;
            return this;
        }

        /**
         * Sets the ad request to use.
         *
         * @return This
         */
        public com.branovex.android.player.PlayerConfig.Builder setAdRequest(AdRequest advertsRequest) {
            // An ad request set here or merged from a Bundle lets mergeFromBundle accept a Bundle
            // without a URL.
            this.advertsRequest = advertsRequest;
            return this;
        }

        /**
         * Sets the ad schedule to use.
         *
         * @return This
         */
        public Builder setAdSchedule(AdSchedule adSchedule) {
            // Replaces PlayerConstants.NO_AD_SCHEDULE. The schedule is shared by reference with
            // the built config.
            this.adSchedule = adSchedule;
            return this;
        }

        /**
         * Adds a list of {@link MediaCodecInfo} elements to the config. Use {@link Builder#addVideoCodecInfo(String)} and
         * {@link Builder#addAudioCodecInfo(String)} for a simplified API to set {@link MediaCodecInfo}s for video and audio.
         *
         * @param codecInfos List of {@link MediaCodecInfo} elements to be added.
         * @return This
         */
        public Builder addCodecInfos(ArrayList<MediaCodecInfo> codecInfos) {
            // Appends, so repeated calls accumulate entries. A null argument throws from
            // ArrayList.addAll. The list is created on first use.
            if (this.codecInfos == null) {
                this.codecInfos = new ArrayList<>();
            }
            this.codecInfos.addAll(codecInfos);
            return this;
        }

        /**
         * Adds a preferred audio decoder.
         *
         * @param audioCodecName The name of the decoder to use.
         * @return This
         */
        public Builder addAudioCodecInfo(@Nullable String audioCodecName) {
            if (this.codecInfos == null) {
                this.codecInfos = new ArrayList<>();
            }
            // An entry named 'audio' switches off the audio decoder fallback when the config is
            // built, whatever setAudioDecoderFallback set.
            MediaCodecInfo mediaCodecInfo = new MediaCodecInfo("audio", audioCodecName);
            this.codecInfos.add(mediaCodecInfo);
            return this;
        }

        /**
         * Adds a preferred video decoder.
         *
         * @param videoCodecName The name of the decoder to use.
         * @return This
         */
        public Builder addVideoCodecInfo(@Nullable String videoCodecName) {
            if (this.codecInfos == null) {
                this.codecInfos = new ArrayList<>();
            }
            // An entry named 'video' switches off the video decoder fallback at build time.
            MediaCodecInfo mediaCodecInfo = new MediaCodecInfo("video", videoCodecName);
            this.codecInfos.add(mediaCodecInfo);
            return this;
        }

        /**
         * The preferred size of the video output surface.
         *
         * @param videoSizeFilter The preferred size of the video output surface.
         * @return This
         */
        public com.branovex.android.player.PlayerConfig.Builder setVideoSizeFilter(Point videoSizeFilter) {
            // Replaces the PlayerSDK.defaultSurfaceSize default. The Point is shared by reference,
            // not copied.
            this.videoSizeFilter = videoSizeFilter;
            return this;
        }

        /**
         * Sets the download folder. Defaults to null.
         *
         * @param downloadFolder The download folder.
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setDownloadFolder(String downloadFolder) {
            this.downloadFolder = downloadFolder;
            return this;
        }

        /**
         * Sets the user id. This value is optional.
         *
         * @param userId The userId to pass to the analytics plugin
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Enable tunneling mode if possible. Defaults to false.
         *
         * @param tunnelingEnabled <code>true</code> if tunneling should be activated or <code>false</code> if not
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setTunnelingEnabled(boolean tunnelingEnabled) {
            this.tunnelingEnabled = tunnelingEnabled;
            return this;
        }

        /**
         * Enable tunneling without audio. Defaults to false.
         *
         * @param tunnelingWithoutAudio <code>true</code> if tunneling without audio should be activated or <code>false</code> if not
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setTunnelingWithoutAudio(boolean tunnelingWithoutAudio) {
            this.tunnelingWithoutAudio = tunnelingWithoutAudio;
            return this;
        }

        /**
         * Sets an {@link AnalyticsMetaData} instance for the playback session.
         *
         * @return This {@link Builder} instance
         */
        public Builder setAnalyticsData(AnalyticsMetaData analyticsData) {
            this.analyticsData = analyticsData;
            return this;
        }

        /**
         * Sets the type that flags the analytics session. Default is 0.
         *
         * @return This {@link Builder} instance
         */
        public Builder setAnalyticsSessionType(int type) {
            this.analyticsSessionType = type;
            return this;
        }

        /**
         * Enables the fallback to an unsecure decoder.
         *
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setEnableUnsecureDecoderFallback(boolean enableUnsecureDecoderFallback) {
            // Unlike the audio and video fallbacks, this flag is never changed by preferred codec
            // infos.
            this.unsecureDecoderFallback = enableUnsecureDecoderFallback;
            return this;
        }

        /**
         * Specifies the preferred track index within the video track group. Default is 0.
         *
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setVideoTrackIdx(int trackIdx) {
            // Sets the videoTrackIndex field. It is written to the Bundle under
            // INTENT_VIDEO_TRACK_IDX.
            this.videoTrackIndex = trackIdx;
            return this;
        }

        public com.branovex.android.player.PlayerConfig.Builder setFeatureEnabled(boolean featureEnabled) {
            this.featureEnabled = featureEnabled;
            return this;
        }

        /**
         * Records which branch a seek after playback finished took (0 restarted playback).
         *
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder stateAfterSeek(int stateAfterSeek) {
            // Stored without checking. equals and hashCode treat it like any other int field.
            this.stateAfterSeek = stateAfterSeek;
            return this;
        }

        /**
         * Records the controller's trickplay mode.
         *
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder trickplayMode(boolean trickplayMode) {
            this.trickplayMode = trickplayMode;
            return this;
        }

        /**
         * Sets the {@link AudioAttributes} used for playback.
         *
         * @param audioAttributes {@link AudioAttributes}.
         * @return This {@link Builder} instance.
         */
        public com.branovex.android.player.PlayerConfig.Builder setAudioAttributes(AudioAttributes audioAttributes) {
            this.audioAttributes = audioAttributes;
            return this;
        }

        public Builder setUseEth0(boolean useEth0) {
            // Overrides the true default. It is the only builder flag that starts enabled without
            // reading PlayerSDK.
            this.useEth0 = useEth0;
            return this;
        }

        /**
         * Merges the values from the given {@link Bundle} into this {@link Builder}. Keys that
         * are not present keep the current values. The header and query parameter bundles are applied to
         * both the content and the segment parameters.
         *
         * @param bundle A non null {@link Bundle}
         * @return This {@link Builder} instance
         * @throws IllegalArgumentException if a value has an unexpected type
         */
        public Builder mergeFromBundle(@NonNull Bundle bundle) {
            // Builder(Bundle) calls this first, so a null bundle fails here before any field
            // changes.
            if (bundle == null) {
                throw new NullPointerException("Null Bundle not permitted!");
            }
            // Falls back to the builder's current URL. Merging into a builder that already has a
            // URL keeps it when the key is absent. The URL itself is applied near the end.
            String bundleUrl = (String) valueOrDefault(bundle.get("INTENT_URL"), String.class, url,
                    "Expected a String for the value of INTENT_URL");
            // Read before the URL check because a missing URL is allowed only when an ad request
            // exists, from this bundle or already in the builder.
            advertsRequest = (AdRequest) valueOrDefault(bundle.get("INTENT_ADVERTS_DATA"), AdRequest.class, advertsRequest,
                    "Expected a Bundle for the value of INTENT_ADVERTS_DATA");
            enableAdSpeedUp = (Boolean) valueOrDefault(bundle.get("INTENT_ENABLE_AD_SPEED_UP"), Boolean.class, enableAdSpeedUp,
                    "Expected a Boolean for the value of INTENT_ENABLE_AD_SPEED_UP");
            restoreSpeed = (Boolean) valueOrDefault(bundle.get("INTENT_RESTORE_SPEED"), Boolean.class, restoreSpeed,
                    "Expected a Boolean for the value of INTENT_RESTORE_SPEED");
            // An empty string passes this null check but makes setUrl throw further down.
            if (bundleUrl == null) {
                if (advertsRequest == null) {
                    throw new NullPointerException("No URL specified. Use SdkConsts.INTENT_URL to inject the playback URL");
                }
                Logger.warn(TAG, "URL is null, assuming ads request to provide one");
            }
            startPlaying = (Boolean) valueOrDefault(bundle.get("INTENT_START_PLAYING"), Boolean.class, startPlaying,
                    "Expected a Boolean for the value of INTENT_START_PLAYING");
            drmConfiguration = (DrmConfiguration) valueOrDefault(bundle.get("INTENT_DRM_CONFIGURATION"), DrmConfiguration.class, drmConfiguration,
                    "Expected a DrmConfiguration for the value of INTENT_DRM_CONFIGURATION");
            casConfiguration = (CasConfiguration) valueOrDefault(bundle.get("INTENT_CAS_CONFIGURATION"), CasConfiguration.class, casConfiguration,
                    "Expected a CasConfiguration for the value of INTENT_CAS_CONFIGURATION");
            // Needs a Long. An Integer stored under this key throws IllegalArgumentException from
            // valueOrDefault.
            positionToPlay = (Long) valueOrDefault(bundle.get("INTENT_POSITION_TO_PLAY"), Long.class, positionToPlay,
                    "Expected a Long for the value of INTENT_POSITION_TO_PLAY");
            clippingStart = (Long) valueOrDefault(bundle.get("INTENT_CLIPPING_START"), Long.class, clippingStart,
                    "Expected a Long for the value of INTENT_CLIPPING_START");
            clippingEnd = (Long) valueOrDefault(bundle.get("INTENT_CLIPPING_END"), Long.class, clippingEnd,
                    "Expected a Long for the value of INTENT_CLIPPING_END");
            audioTrackGroupIdx = (Integer) valueOrDefault(bundle.get("INTENT_AUDIO_TRACK_GROUP_IDX"), Integer.class, audioTrackGroupIdx,
                    "Expected a int for the value of INTENT_AUDIO_TRACK_GROUP_IDX");
            audioTrackIdx = (Integer) valueOrDefault(bundle.get("INTENT_AUDIO_TRACK_IDX"), Integer.class, audioTrackIdx,
                    "Expected a int for the value of INTENT_AUDIO_TRACK_IDX");
            subtitleTrackGroupIdx = (Integer) valueOrDefault(bundle.get("INTENT_SUBTITLE_TRACK_GROUP_IDX"), Integer.class, subtitleTrackGroupIdx,
                    "Expected a int for the value of INTENT_SUBTITLE_TRACK_GROUP_IDX");
            subtitleTrackIdx = (Integer) valueOrDefault(bundle.get("INTENT_SUBTITLE_TRACK_IDX"), Integer.class, subtitleTrackIdx,
                    "Expected a int for the value of INTENT_SUBTITLE_TRACK_IDX");
            audioVolume = (Float) valueOrDefault(bundle.get("INTENT_AUDIO_VOLUME"), Float.class, audioVolume,
                    "Expected a float for the value of INTENT_AUDIO_VOLUME");
            pauseOnHdmiDisconnected = (Boolean) valueOrDefault(bundle.get("INTENT_PAUSE_ON_HDMI_DISCONNECTED"), Boolean.class, pauseOnHdmiDisconnected,
                    "Expected a boolean for the value of INTENT_PAUSE_ON_HDMI_DISCONNECTED");
            videoTrackGroupIdx = (Integer) valueOrDefault(bundle.get("INTENT_VIDEO_TRACK_GROUP_IDX"), Integer.class, videoTrackGroupIdx,
                    "Expected a int for the value of INTENT_VIDEO_TRACK_GROUP_IDX");
            abrConfiguration = (AbrConfiguration) valueOrDefault(bundle.get("INTENT_ABR_CONFIGURATION"), AbrConfiguration.class, abrConfiguration,
                    "Expected an AbrConfiguration for the value of INTENT_ABR_CONFIGURATION");
            mergeVideoTracks = (Boolean) valueOrDefault(bundle.get("INTENT_MERGE_VIDEO_TRACKS"), Boolean.class, mergeVideoTracks,
                    "Expected a boolean for the value of INTENT_MERGE_VIDEO_TRACKS");
            enableWorkaroundEveryVideoFrameIsSyncFrame = (Boolean) valueOrDefault(bundle.get("INTENT_ENABLE_WORKAROUND_EVERY_VIDEO_FRAME_IS_SYNC_FRAME"),
                    Boolean.class, enableWorkaroundEveryVideoFrameIsSyncFrame,
                    "Expected a boolean for the value of INTENT_ENABLE_WORKAROUND_EVERY_VIDEO_FRAME_IS_SYNC_FRAME");
            clipPeriods = (Boolean) valueOrDefault(bundle.get("INTENT_CLIP_PERIODS"), Boolean.class, clipPeriods,
                    "Expected a boolean for the value of INTENT_CLIP_PERIODS");
            forceInStreamDrmInitData = (Boolean) valueOrDefault(bundle.get("INTENT_FORCE_IN_STREAM_DRM_INIT_DATA"), Boolean.class, forceInStreamDrmInitData,
                    "Expected a boolean for the value of INTENT_FORCE_IN_STREAM_DRM_INIT_DATA");
            videoCodecFilter = (Integer) valueOrDefault(bundle.get("INTENT_VIDEO_CODEC_FILTER"), Integer.class, videoCodecFilter,
                    "Expected a int for the value of INTENT_VIDEO_CODEC_FILTER");
            // Unlike most keys, an absent or null entry resets codecInfos to a new empty list
            // instead of keeping the builder's list. Element types are not checked.
            codecInfos = (ArrayList) valueOrDefault(bundle.get(KEY_PREFERRED_CODEC_INFOS), ArrayList.class, new ArrayList<>(),
                    "Expected an ArrayList of MediaCodecInfo for the value of INTENT_PREFERRED_CODEC_INFOS");
            videoSizeFilter = (Point) valueOrDefault(bundle.get("INTENT_VIDEO_SIZE_FILTER"), Point.class, videoSizeFilter,
                    "Expected a Point for the value of INTENT_VIDEO_SIZE_FILTER");
            tunnelingEnabled = (Boolean) valueOrDefault(bundle.get("INTENT_TUNNELING_ENABLED"), Boolean.class, tunnelingEnabled,
                    "Expected a boolean for the value of INTENT_TUNNELING_ENABLED");
            tunnelingWithoutAudio = (Boolean) valueOrDefault(bundle.get("INTENT_TUNNELING_WITHOUT_AUDIO_ENABLED"), Boolean.class, tunnelingWithoutAudio,
                    "Expected a boolean for the value of INTENT_TUNNELING_WITHOUT_AUDIO_ENABLED");
            contentType = (Integer) valueOrDefault(bundle.get("INTENT_CONTENT_TYPE"), Integer.class, contentType,
                    "Expected a int for the value of INTENT_CONTENT_TYPE");
            // Runs on the merged value, whether it came from the bundle or from the builder,
            // before the URL is applied.
            PlayerConstants.validateContentType(contentType);
            preferredAudioLanguage = (String) valueOrDefault(bundle.get("INTENT_PREFERRED_AUDIO_LANGUAGE"), String.class, preferredAudioLanguage,
                    "Expected a String for the value of INTENT_PREFERRED_AUDIO_LANGUAGE");
            preferredTextLanguage = (String) valueOrDefault(bundle.get("INTENT_PREFERRED_TEXT_LANGUAGE"), String.class, preferredTextLanguage,
                    "Expected a String for the value of INTENT_PREFERRED_TEXT_LANGUAGE");
            bufferConfiguration = (BufferConfiguration) valueOrDefault(bundle.get("INTENT_BUFFER_CONFIGURATION"), BufferConfiguration.class, bufferConfiguration,
                    "Expected a BufferConfiguration for the value of INTENT_BUFFER_CONFIGURATION");
            userId = (String) valueOrDefault(bundle.get("INTENT_USER_ID"), String.class, userId,
                    "Expected a String for the value of INTENT_USER_ID");
            liveConfiguration = (LiveConfiguration) valueOrDefault(bundle.get("INTENT_LIVE_CONFIGURATION"), LiveConfiguration.class, liveConfiguration,
                    "Expected a LiveConfiguration for the value of INTENT_LIVE_CONFIGURATION");
            networkConfiguration = (NetworkConfiguration) valueOrDefault(bundle.get("INTENT_NETWORK_CONFIGURATION"), NetworkConfiguration.class, networkConfiguration,
                    "Expected a NetworkConfiguration for the value of INTENT_NETWORK_CONFIGURATION");
            trickplayConfiguration = (TrickplayConfiguration) valueOrDefault(bundle.get("INTENT_TRICKPLAY_CONFIGURATION"), TrickplayConfiguration.class,
                    trickplayConfiguration, "Expected a TrickplayConfiguration for the value of INTENT_TRICKPLAY_CONFIGURATION");
            trickplayEnabled = (Boolean) valueOrDefault(bundle.get("INTENT_TRICKPLAY_ENABLED"), Boolean.class, trickplayEnabled,
                    "Expected a boolean for the value of INTENT_TRICKPLAY_ENABLED");
            enableDashEventCallback = (Boolean) valueOrDefault(bundle.get("INTENT_ENABLE_DASH_EVENT_CALLBACK"), Boolean.class, enableDashEventCallback,
                    "Expected a boolean for the value of INTENT_ENABLE_DASH_EVENT_CALLBACK");
            downloadFolder = (String) valueOrDefault(bundle.get("INTENT_DOWNLOAD_FOLDER"), String.class, downloadFolder,
                    "Expected a String for the value of INTENT_DOWNLOAD_FOLDER");
            analyticsSessionType = (Integer) valueOrDefault(bundle.get("INTENT_ANALYTICS_SESSION_TYPE"), Integer.class, analyticsSessionType,
                    "Expected a int for the value of INTENT_ANALYTICS_SESSION_TYPE");
            configurationUrl = (String) valueOrDefault(bundle.get(KEY_CONFIGURATION_URL), String.class, configurationUrl,
                    "Expected a String for the value of INTENT_CONFIGURATION_URL");
            configurationId = (String) valueOrDefault(bundle.get(KEY_CONFIGURATION_ID), String.class, configurationId,
                    "Expected a String for the value of INTENT_CONFIGURATION_ID");
            // Applied after the other settings are read. setUrl throws NullPointerException for an
            // empty string, leaving the fields already merged changed.
            if (bundleUrl != null) {
                setUrl(bundleUrl);
            }
            live = (Boolean) valueOrDefault(bundle.get(KEY_LIVE), Boolean.class, live,
                    "Expected a boolean for the value of INTENT_LIVE");
            threeSixty = (Boolean) valueOrDefault(bundle.get(KEY_THREESIXTY), Boolean.class, threeSixty,
                    "Expected a boolean for the value of INTENT_THREESIXTY");
            preservePlayerViewSurface = (Boolean) valueOrDefault(bundle.get("INTENT_PRESERVE_PLAYER_VIEW_SURFACE"), Boolean.class, preservePlayerViewSurface,
                    "Expected a boolean for the value of INTENT_PRESERVE_PLAYER_VIEW_SURFACE");
            pushBlackScreenOnDispose = (Boolean) valueOrDefault(bundle.get("INTENT_PUSH_BLACK_SCREEN_ON_DISPOSE"), Boolean.class, pushBlackScreenOnDispose,
                    "Expected a boolean for the value of INTENT_PUSH_BLACK_SCREEN_ON_DISPOSE");
            useStandaloneMediaClock = (Boolean) valueOrDefault(bundle.get("INTENT_USE_STANDALONE_MEDIA_CLOCK"), Boolean.class, useStandaloneMediaClock,
                    "Expected a boolean for the value of INTENT_USE_STANDALONE_MEDIA_CLOCK");
            enableLooping = (Boolean) valueOrDefault(bundle.get("INTENT_ENABLE_LOOPING"), Boolean.class, enableLooping,
                    "Expected a boolean for the value of INTENT_ENABLE_LOOPING");
            useEth0 = (Boolean) valueOrDefault(bundle.get("INTENT_USE_ETH0"), Boolean.class, useEth0,
                    "Expected a boolean for the value of INTENT_USE_ETH0");
            // These fallback values may still be cleared by build() if the preferred codec infos
            // name 'video' or 'audio'.
            videoDecoderFallback = (Boolean) valueOrDefault(bundle.get("INTENT_VIDEO_DECODER_FALLBACK"), Boolean.class, videoDecoderFallback,
                    "Expected a boolean for the value of INTENT_VIDEO_DECODER_FALLBACK");
            audioDecoderFallback = (Boolean) valueOrDefault(bundle.get("INTENT_AUDIO_DECODER_FALLBACK"), Boolean.class, audioDecoderFallback,
                    "Expected a boolean for the value of INTENT_AUDIO_DECODER_FALLBACK");
            unsecureDecoderFallback = (Boolean) valueOrDefault(bundle.get("INTENT_UNSECURE_DECODER_FALLBACK"), Boolean.class, unsecureDecoderFallback,
                    "Expected a boolean for the value of INTENT_UNSECURE_DECODER_FALLBACK");
            videoTrackIndex = (Integer) valueOrDefault(bundle.get("INTENT_VIDEO_TRACK_IDX"), Integer.class, videoTrackIndex,
                    "Expected a int for the value of INTENT_VIDEO_TRACK_IDX");
            featureEnabled = (Boolean) valueOrDefault(bundle.get("INTENT_FEATURE_ENABLED"), Boolean.class, featureEnabled,
                    "Expected a boolean for the value of INTENT_FEATURE_ENABLED");
            stateAfterSeek = (Integer) valueOrDefault(bundle.get("INTENT_STATE_AFTER_SEEK"), Integer.class, stateAfterSeek,
                    "Expected a int for the value of INTENT_STATE_AFTER_SEEK");
            trickplayMode = (Boolean) valueOrDefault(bundle.get("INTENT_TRICKPLAY_MODE"), Boolean.class, trickplayMode,
                    "Expected a boolean for the value of INTENT_TRICKPLAY_MODE");

            // subtitles given as bundles are converted to sideloaded tracks
            List<SideloadedTrack> tracks = new ArrayList<>();
            // Only the container type is checked here. Each element is then cast to Bundle, so a
            // non-Bundle element throws ClassCastException.
            Collection<?> subtitleBundles = (Collection<?>) valueOrDefault(bundle.get("INTENT_SUBTITLE_BUNDLE_ARRAYLIST"), ArrayList.class,
                    Collections.EMPTY_LIST,
                    "Expected an ArrayList of Bundle for the value of INTENT_SUBTITLE_BUNDLE_ARRAYLIST");
            for (Object item : subtitleBundles) {
                Bundle subtitleBundle = (Bundle) item;
                String subtitleUrl = (String) valueOrDefault(subtitleBundle.get("INTENT_SUBTITLE_URL"), String.class, null,
                        "Expected a String for the value of INTENT_SUBTITLE_URL");
                String subtitleMimeType = (String) valueOrDefault(subtitleBundle.get("INTENT_SUBTITLE_MIME_TYPE"), String.class, null,
                        "Expected a String for the value of INTENT_SUBTITLE_MIME_TYPE");
                String subtitleLanguage = (String) valueOrDefault(subtitleBundle.get("INTENT_SUBTITLE_LANGUAGE"), String.class, null,
                        "Expected a String for the value of INTENT_SUBTITLE_LANGUAGE");
                String subtitleName = (String) valueOrDefault(subtitleBundle.get("INTENT_SUBTITLE_NAME"), String.class, null,
                        "Expected a String for the value of INTENT_SUBTITLE_NAME");
                // URL and MIME type are required. Language and name may be null and are passed to
                // the track builder as given.
                if (subtitleUrl == null) {
                    throw new NullPointerException("null subtitle URL not permitted!");
                }
                if (subtitleMimeType == null) {
                    throw new NullPointerException("null subtitle mime type not permitted!");
                }
                // The subtitle MIME type is passed through setCodecs. Tracks are added in the
                // list's order.
                tracks.add(new SideloadedTrack.SubtitleBuilder()
                        .setLabel(subtitleName)
                        .setCodecs(subtitleMimeType)
                        .setUrl(subtitleUrl)
                        .setLanguage(subtitleLanguage)
                        .build());
            }
            // These tracks are appended after the converted subtitles, in list order, without
            // checking their element types.
            ArrayList bundleTracks = (ArrayList) valueOrDefault(bundle.get("INTENT_SIDELOADED_TRACKS_ARRAYLIST"), ArrayList.class, null,
                    "Expected an ArrayList of SideloadedTrack for the value of INTENT_SIDELOADED_TRACKS_ARRAYLIST");
            if (bundleTracks != null) {
                tracks.addAll(bundleTracks);
            }
            ThumbnailDataTrack thumbnailTrack = (ThumbnailDataTrack) valueOrDefault(bundle.get("com.branovex.thumbnail.data"),
                    ThumbnailDataTrack.class, null,
                    "Expected a ThumbnailDataTrack for the value of SdkConsts.INTENT_THUMBNAILS_DATA");
            if (thumbnailTrack != null) {
                // The tile count is columns times rows, so a 5 by 4 grid gives 20. The track's
                // start time becomes the offset.
                tracks.add(new SideloadedTrack.ThumbnailBuilder()
                        .setDurationUs(thumbnailTrack.getDurationUs())
                        .setOffsetUs(thumbnailTrack.getStartTimeUs())
                        .setTileCount(thumbnailTrack.getTileColumns() * thumbnailTrack.getTileRows())
                        .setUrl(thumbnailTrack.getUrl())
                        .build());
            }
            // Replaces the builder's tracks entirely. The result is an empty list when none of the
            // three keys is present, which drops tracks set earlier.
            sideloadedTracks = new ArrayList<>(tracks);

            // The default is null, so an absent key leaves the builder's current metadata
            // untouched.
            String metadataString = (String) valueOrDefault(bundle.get(KEY_METADATA), String.class, null,
                    "Expected a stringified JSON for the value of INTENT_METADATA");
            if (metadataString != null) {
                try {
                    metadata = new JSONObject(metadataString);
                } catch (JSONException e) {
                    // Malformed JSON aborts the merge, and the fields merged above stay changed in
                    // this builder.
                    throw new IllegalArgumentException("Invalid JSON Object for key INTENT_CONFIGURATION_URL: " + metadataString);
                }
            }

            // Fresh bundles replace whatever the builder held. Parameters set earlier through
            // setters are dropped unless this bundle repeats them.
            contentParameters = new Bundle();
            segmentParameters = new Bundle();
            contentQueryParameters = new Bundle();
            segmentQueryParameters = new Bundle();
            Bundle queryParams = (Bundle) valueOrDefault(bundle.get("INTENT_QUERY_PARAMS_BUNDLE"), Bundle.class, Bundle.EMPTY,
                    "Expected a Bundle for the value of INTENT_QUERY_PARAMS_BUNDLE");
            Bundle headerParams = (Bundle) valueOrDefault(bundle.get("INTENT_HEADER_PARAMS_BUNDLE"), Bundle.class, Bundle.EMPTY,
                    "Expected a Bundle for the value of INTENT_HEADER_PARAMS_BUNDLE");
            // Header and query defaults go in first and the specific bundles after, so on a shared
            // key the specific value wins. With header {k: a} and content parameters {k: b},
            // contentParameters holds b while segmentParameters keeps a.
            contentParameters.putAll(headerParams);
            segmentParameters.putAll(headerParams);
            contentQueryParameters.putAll(queryParams);
            segmentQueryParameters.putAll(queryParams);
            contentParameters.putAll((Bundle) valueOrDefault(bundle.get("INTENT_CONTENT_PARAMETERS"), Bundle.class, Bundle.EMPTY,
                    "Expected a Bundle for the value of INTENT_CONTENT_PARAMETERS"));
            segmentParameters.putAll((Bundle) valueOrDefault(bundle.get("INTENT_SEGMENT_PARAMETERS"), Bundle.class, Bundle.EMPTY,
                    "Expected a Bundle for the value of INTENT_SEGMENT_PARAMETERS"));
            contentQueryParameters.putAll((Bundle) valueOrDefault(bundle.get("INTENT_CONTENT_QUERY_PARAMETERS"), Bundle.class, Bundle.EMPTY,
                    "Expected a Bundle for the value of INTENT_CONTENT_QUERY_PARAMETERS"));
            segmentQueryParameters.putAll((Bundle) valueOrDefault(bundle.get("INTENT_SEGMENT_QUERY_PARAMETERS"), Bundle.class, Bundle.EMPTY,
                    "Expected a Bundle for the value of INTENT_SEGMENT_QUERY_PARAMETERS"));

            // The default is null rather than the current value, so an absent key clears
            // analyticsData.
            analyticsData = (AnalyticsMetaData) valueOrDefault(bundle.get("INTENT_ANALYTICS_DATA"), AnalyticsMetaData.class, null,
                    "Expected a AnalyticsMetaData for the value of SdkConsts.INTENT_ANALYTICS_DATA");
            // Audio attributes, ad schedule and video filter keep the builder's values when their
            // keys are absent.
            audioAttributes = (AudioAttributes) valueOrDefault(bundle.get("INTENT_AUDIO_ATTRIBUTES"), AudioAttributes.class, audioAttributes,
                    "Expected a AudioAttributes for the value of SdkConsts.INTENT_AUDIO_ATTRIBUTES");
            adSchedule = (AdSchedule) valueOrDefault(bundle.get("INTENT_AD_SCHEDULE"), AdSchedule.class, adSchedule,
                    "Expected a AdSchedule for the value of SdkConsts.INTENT_AD_SCHEDULE");
            videoFilter = (VideoFilterConfiguration) valueOrDefault(bundle.get("INTENT_VIDEO_FILTER"), VideoFilterConfiguration.class, videoFilter,
                    "Expected a VideoFilterConfiguration for the value of SdkConsts.INTENT_VIDEO_FILTER");
            return this;
        }

        /**
         * Copies all values from the given {@link PlayerConfig} instance into this {@link Builder}.
         *
         * @param config A non null instance of {@link PlayerConfig}
         */
        public com.branovex.android.player.PlayerConfig.Builder mergeFromConfig(@NonNull PlayerConfig config) {
            // Builder(PlayerConfig) and toBuilder rely on this check to reject null before any
            // field is copied.
            if (config == null) {
                throw new NullPointerException("Null PlayerConfig not permitted!");
            }
            positionToPlay = config.positionToPlay;
            clippingStart = config.clippingStart;
            clippingEnd = config.clippingEnd;
            subtitleTrackGroupIdx = config.subtitleTrackGroupIdx;
            subtitleTrackIdx = config.subtitleTrackIdx;
            audioTrackGroupIdx = config.audioTrackGroupIdx;
            audioTrackIdx = config.audioTrackIdx;
            audioVolume = config.audioVolume;
            pauseOnHdmiDisconnected = config.pauseOnHdmiDisconnected;
            videoTrackGroupIdx = config.videoTrackGroupIdx;
            abrConfiguration = config.abrConfiguration;
            bufferConfiguration = config.bufferConfiguration;
            mergeVideoTracks = config.mergeVideoTracks;
            enableWorkaroundEveryVideoFrameIsSyncFrame = config.enableWorkaroundEveryVideoFrameIsSyncFrame;
            clipPeriods = config.clipPeriods;
            forceInStreamDrmInitData = config.forceInStreamDrmInitData;
            videoCodecFilter = config.videoCodecFilter;
            // Copied into a new ArrayList because the config's list is read-only and the add
            // methods append to this one.
            codecInfos = new ArrayList<>(config.preferredCodecInfos);
            videoSizeFilter = config.videoSizeFilter;
            downloadFolder = config.downloadFolder;
            tunnelingEnabled = config.tunnelingEnabled;
            tunnelingWithoutAudio = config.tunnelingWithoutAudio;
            analyticsSessionType = config.analyticsSessionType;
            userId = config.userId;
            liveConfiguration = config.liveConfiguration;
            networkConfiguration = config.networkConfiguration;
            trickplayConfiguration = config.trickplayConfiguration;
            trickplayEnabled = config.trickplayEnabled;
            enableDashEventCallback = config.enableDashEventCallback;
            advertsRequest = config.advertsRequest;
            enableAdSpeedUp = config.enableAdSpeedUp;
            restoreSpeed = config.restoreSpeed;
            configurationUrl = config.configurationUrl;
            configurationId = config.configurationId;
            url = config.url;
            contentType = config.contentType;
            startPlaying = config.startPlaying;
            live = config.live;
            threeSixty = config.threeSixty;
            preferredTextLanguage = config.preferredTextLanguage;
            preferredAudioLanguage = config.preferredAudioLanguage;
            // Keeps the config's read-only list. setSideloadedTracks replaces it rather than
            // changing it.
            sideloadedTracks = config.sideloadedTracks;
            metadata = config.metadata;
            // The parameter bundles are shared by reference with the source config, not copied.
            contentParameters = config.contentParameters;
            segmentParameters = config.segmentParameters;
            contentQueryParameters = config.contentQueryParameters;
            segmentQueryParameters = config.segmentQueryParameters;
            drmConfiguration = config.drmConfiguration;
            casConfiguration = config.casConfiguration;
            preservePlayerViewSurface = config.preservePlayerViewSurface;
            pushBlackScreenOnDispose = config.pushBlackScreenOnDispose;
            useStandaloneMediaClock = config.useStandaloneMediaClock;
            enableLooping = config.enableLooping;
            analyticsData = config.analyticsData;
            audioAttributes = config.audioAttributes;
            adSchedule = config.adSchedule;
            videoFilter = config.videoFilter;
            useEth0 = config.useEth0;
            // Copies the flags after the config's own codec check, so a fallback cleared there
            // stays cleared in the derived builder.
            videoDecoderFallback = config.videoDecoderFallback;
            audioDecoderFallback = config.audioDecoderFallback;
            unsecureDecoderFallback = config.unsecureDecoderFallback;
            videoTrackIndex = config.videoTrackIndex;
            featureEnabled = config.featureEnabled;
            stateAfterSeek = config.stateAfterSeek;
            trickplayMode = config.trickplayMode;
            return this;
        }

        /**
         * Turns the audio decoder fallback on or off. It is turned off when an explicit audio decoder
         * was requested.
         *
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setAudioDecoderFallback(boolean audioDecoderFallback) {
            // Setting true has no lasting effect while a preferred 'audio' codec info is present,
            // because build() clears the flag again.
            this.audioDecoderFallback = audioDecoderFallback;
            return this;
        }

        /**
         * Turns the video decoder fallback on or off. It is turned off when an explicit video decoder
         * was requested.
         *
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setVideoDecoderFallback(boolean videoDecoderFallback) {
            // Likewise cleared by build() while a preferred 'video' codec info is present.
            this.videoDecoderFallback = videoDecoderFallback;
            return this;
        }

        /**
         * Sets the video filter.
         *
         * @param videoFilter The {@link VideoFilterConfiguration}.
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setVideoFilter(VideoFilterConfiguration videoFilter) {
            // The field is marked @NonNull, but this setter stores whatever it is given, including
            // null.
            this.videoFilter = videoFilter;
            return this;
        }

        /**
         * Requests to use a standalone media clock for the playback position. Defaults to false.
         *
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setUseStandaloneMediaClock(boolean useStandaloneMediaClock) {
            this.useStandaloneMediaClock = useStandaloneMediaClock;
            return this;
        }

        /**
         * Sets the video codec filter.
         *
         * @param videoCodecFilter The video codec filter
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setVideoCodecFilter(int videoCodecFilter) {
            // Replaces the PlayerSDK.defaultVideoCodecFilter value read when the builder was
            // created.
            this.videoCodecFilter = videoCodecFilter;
            return this;
        }


        /**
         * The preferred audio language.
         */
        public com.branovex.android.player.PlayerConfig.Builder setPreferredAudioLanguage(String preferredAudioLanguage) {
            // Writes the same field as preferredAudioLanguage(String).
            this.preferredAudioLanguage = preferredAudioLanguage;
            return this;
        }

        /**
         * The preferred text language.
         */
        public com.branovex.android.player.PlayerConfig.Builder setPreferredTextLanguage(String preferredTextLanguage) {
            this.preferredTextLanguage = preferredTextLanguage;
            return this;
        }


        /**
         * Sets the stream URL.
         */
        public com.branovex.android.player.PlayerConfig.Builder setUrl(@NonNull String url) {
            // Throws NullPointerException for an empty string as well as for null. contentType is
            // left as is, so a builder from toBuilder() keeps the old type for a new URL unless
            // setContentType(-1) requests a new guess.
            if (url == null || url.isEmpty()) {
                throw new NullPointerException("Content url cannot be null or empty.");
            }
            this.url = url;
            return this;
        }

        /**
         * Flags whether the stream is live content. Defaults to false.
         *
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setLive(boolean live) {
            this.live = live;
            return this;
        }

        /**
         * Allows sideloading of additional tracks. Use the {@link SideloadedTrack} builders to construct
         * valid instances.
         *
         * @return This {@link Builder} instance
         */
        public Builder setSideloadedTracks(ArrayList<SideloadedTrack> sideloadedTracks) {
            // A null list is allowed and becomes an empty read-only list at build().
            this.sideloadedTracks = sideloadedTracks;
            return this;
        }

        /**
         * Set the parameters that are sent with each request to the content URL. This is optional.
         *
         * @return This {@link Builder} instance
         */
        public Builder setContentParameters(Bundle parameters) {
            // A later mergeFromBundle call replaces this bundle with a fresh one.
            this.contentParameters = parameters;
            return this;
        }

        /**
         * Set the query parameters of the content URL. This is optional.
         *
         * @return This {@link Builder} instance
         */
        public Builder setContentQueryParameters(Bundle contentQueryParameters) {
            this.contentQueryParameters = contentQueryParameters;
            return this;
        }

        /**
         * Set the parameters that are sent with each request to a segment. This is optional.
         *
         * @return This {@link Builder} instance
         */
        public Builder setSegmentParameters(Bundle parameters) {
            this.segmentParameters = parameters;
            return this;
        }

        /**
         * Set the query parameters of a segment. This is optional.
         *
         * @return This {@link Builder} instance
         */
        public Builder setSegmentQueryParameters(Bundle segmentQueryParameters) {
            this.segmentQueryParameters = segmentQueryParameters;
            return this;
        }

        /**
         * Whether the playback starts right away. True by default.
         *
         * @return This {@link Builder} instance
         */
        public Builder setStartPlaying(boolean startPlaying) {
            this.startPlaying = startPlaying;
            return this;
        }

        /**
         * Set the metadata. This is optional.
         */
        public Builder setMetadata(JSONObject metadata) {
            // Stored by reference. Writers serialise it with toString, so later changes to the
            // object show up in writeToBundle and writeToParcel output.
            this.metadata = metadata;
            return this;
        }

        /**
         * Set the content type of the configured url. If not set it is guessed from the URL.
         *
         * @param contentType The content type.
         * @return This
         */
        public Builder setContentType(int contentType) {
            // -1 asks build() to guess from the URL. Any other value skips the guess entirely.
            this.contentType = contentType;
            return this;
        }

        /**
         * Set the id of the configuration.
         *
         * @return This
         */
        public Builder setConfigurationId(String configurationId) {
            this.configurationId = configurationId;
            return this;
        }

        /**
         * Set the configuration url.
         *
         * @return This
         */
        public Builder setConfigurationUrl(String configurationUrl) {
            this.configurationUrl = configurationUrl;
            return this;
        }

        /**
         * Set this if the content is 360 degree content.
         *
         * @return This
         */
        public Builder setThreeSixty(boolean threeSixty) {
            this.threeSixty = threeSixty;
            return this;
        }

        /**
         * Whether the player view surface is preserved. Defaults to false.
         *
         * @return This {@link Builder} instance
         */
        public Builder setPreservePlayerViewSurface(boolean preservePlayerViewSurface) {
            this.preservePlayerViewSurface = preservePlayerViewSurface;
            return this;
        }

        /**
         * Whether a black screen is pushed to the surface on dispose. Defaults to false.
         *
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setPushBlackScreenOnDispose(boolean pushBlackScreenOnDispose) {
            this.pushBlackScreenOnDispose = pushBlackScreenOnDispose;
            return this;
        }

        /**
         * Merge video tracks picks all supported video tracks and merges them into one adaptive video track.
         *
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setMergeVideoTracks(boolean mergeVideoTracks) {
            this.mergeVideoTracks = mergeVideoTracks;
            return this;
        }

        /**
         * Enables the workaround that treats every video frame as a sync frame.
         *
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setEnableWorkaroundEveryVideoFrameIsSyncFrame(boolean enableWorkaroundEveryVideoFrameIsSyncFrame) {
            this.enableWorkaroundEveryVideoFrameIsSyncFrame = enableWorkaroundEveryVideoFrameIsSyncFrame;
            return this;
        }

        /**
         * Enables clipping of periods.
         *
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setClipPeriods(boolean clipPeriods) {
            this.clipPeriods = clipPeriods;
            return this;
        }

        /**
         * Force in stream DrmInitData extraction.
         *
         * @return This {@link Builder} instance
         */
        public com.branovex.android.player.PlayerConfig.Builder setForceInStreamDrmInitData(boolean forceInStreamDrmInitData) {
            this.forceInStreamDrmInitData = forceInStreamDrmInitData;
            return this;
        }

        public com.branovex.android.player.PlayerConfig.Builder setEnableLooping(boolean enableLooping) {
            this.enableLooping = enableLooping;
            return this;
        }

        /**
         * Builds and returns a new {@link PlayerConfig} instance. If no content type was set, it is
         * guessed from the URL.
         *
         * @return A valid instance of {@link PlayerConfig}.
         * @throws IllegalArgumentException if the content type cannot be determined from the URL
         */
        public PlayerConfig build() {
            // The guess is written into the builder's contentType, so later builds from this
            // builder skip guessing. With a null URL, possible after an ad-request Bundle, the
            // type stays -1 and no exception is thrown.
            if (contentType == -1 && url != null) {
                contentType = guessFormat(url);

                // if the content type is still unset the guesser could not extract anything from the url
                if (contentType == -1) {
                    throw new IllegalArgumentException("Unable to determine the content format from '" + url + "'. Please specify the format explicitly");
                }
            }

            // The constructor may also clear this builder's video and audio decoder fallbacks
            // while it copies the fields.
            return new PlayerConfig(this);
        }
    }

}
