/*
 * Gathers the SDK's shared constants in one place: log tags, sentinel values, Intent extra keys,
 * bit flags, default configuration objects and DRM scheme UUIDs. It also offers a few static
 * helpers that turn integer codes into readable labels or MIME types. The default objects are
 * built once when the class initializes, and every reader gets the same reference rather than a
 * copy. The helpers keep no state and can be called in any order: describeFilterReason tests each
 * filter bit, validateContentType rejects codes outside the known set, and the other helpers map
 * codes to strings.
 */
package com.branovex.android;

import android.annotation.SuppressLint;
import android.graphics.Point;

import androidx.annotation.NonNull;

import com.branovex.android.adverts.AdSchedule;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.player.AudioAttributes;
import com.branovex.android.player.BufferConfiguration;
import com.branovex.android.player.LiveConfiguration;
import com.branovex.android.player.TrickplayConfiguration;
import com.branovex.android.player.VideoFilterConfiguration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

/**
 * Various player constants and some static helper methods.
 */
@SuppressWarnings("WeakerAccess")
public class PlayerConstants {
    public static final String SDK_LOG_TAG = "BranoVex-SDK";
    public static final String PLAYER_LOG_TAG = "BranovexPlayer";

    /**
     * The time and duration sentinels use different values (-1 and -2), so an unset time is never
     * mistaken for an unset duration.
     */
    public static final long UNSET_TIME_US = -1L;
    public static final long UNSET_DURATION_US = -2L;
    /**
     * UNSET_INDEX and INVALID_INDEX are both -1, so comparing a value against either one cannot
     * tell which case was meant.
     */
    public static final int UNSET_INDEX = -1;
    public static final int INVALID_INDEX = -1;
    /**
     * 30000 ms is 30 seconds.
     */
    public static final int DEFAULT_TIMEOUT_MS = 30000;
    public static final int MIN_VOLUME_DB_LIMIT = -2000;
    public static final int MUTE_VOLUME_LEVEL = -1000;

    public static final int DEFAULT_PORT_NUMBER = 10100;
    public static final String PLAIN_TEXT_MIME_TYPE = "text/plain";

    /**
     * Tunneling and auto-speed modes are plain 0/1 switches, where 0 means off.
     */
    public static final int TUNNELING_DISABLED = 0;
    public static final int TUNNELING_ENABLED_MODE = 1;

    public static final int AUTO_SPEED_DISABLED = 0;
    public static final int AUTO_SPEED_ENABLED = 1;

    public static final boolean DEFAULT_FEATURE_ENABLED = false;

    /**
     * The scaling modes are consecutive values 0, 1 and 2.
     */
    public static final int SCALING_FIT = 0;
    public static final int SCALING_CROP = 1;
    public static final int SCALING_STRETCH = 2;

    /**
     * android.graphics.Point has public mutable x and y fields, so a caller that changes this
     * shared instance changes it for every other user.
     */
    public static final Point ZERO_POINT = new Point();
    /**
     * Both axes are Integer.MAX_VALUE, so x multiplied by y does not fit in an int, and a pixel
     * count derived from this point needs long arithmetic.
     */
    public static final Point MAX_VIEWPORT_POINT = new Point(Integer.MAX_VALUE, Integer.MAX_VALUE);

    /**
     * These marker annotations have empty bodies and SOURCE retention, so they carry no values and
     * are dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoScalingModeDef {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TunnelingModeDef {
    }

    /**
     * Built with no setters called, so every field keeps the builder's own default.
     */
    public static final AudioAttributes DEFAULT_AUDIO_ATTRIBUTES = new AudioAttributes.Builder().build();

    /**
     * Unlike the other defaults this field is not final, so assigning a new object replaces the
     * default for every later reader.
     */
    public static BufferConfiguration DEFAULT_BUFFER_CONFIGURATION = new BufferConfiguration();

    /**
     * Every field is set to -1. The WrongConstant lint suppression lets these values pass to
     * setters whose parameters lint would otherwise check.
     */
    @SuppressLint("WrongConstant")
    public static final AudioAttributes UNSPECIFIED_AUDIO_ATTRIBUTES =
            new AudioAttributes.Builder()
                    .setUsage(-1)
                    .setFlags(-1)
                    .setContentType(-1)
                    .build();

    /**
     * Holds the same reference as DEFAULT_AUDIO_ATTRIBUTES, so the two compare equal with ==. This
     * only works because that field is declared above: static fields initialize in textual order,
     * and moving this line up would leave it null.
     */
    public static final AudioAttributes SHARED_DEFAULT_AUDIO_ATTRIBUTES = DEFAULT_AUDIO_ATTRIBUTES;

    /**
     * Subtitle MIME type strings, compared as exact text, so any change in case or spelling stops
     * them from matching.
     */
    public static final String CEA_608_MIME_TYPE = "application/cea-608";
    public static final String TTML_MIME_TYPE = "application/ttml+xml";
    public static final String VTT_MIME_TYPE = "text/vtt";
    public static final String MP4_VTT_MIME_TYPE = "application/x-mp4-vtt";
    public static final String DVB_SUBS_MIME_TYPE = "application/dvbsubs";
    public static final String DVB_TTX_MIME_TYPE = "application/dvbttx";

    public static final String THUMBNAIL_DATA_KEY = "com.branovex.thumbnail.data";

    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorCodeDef {
    }

    /**
     * Error codes are separate powers of two (2, 4, 8, 16, 32), and none uses the value 1.
     */
    public static final int ERROR_CODE_RENDERER = 2;

    public static final int ERROR_CODE_DECODER = 4;
    public static final int ERROR_CODE_DRM = 8;

    public static final int ERROR_CODE_NETWORK = 16;
    public static final int ERROR_CODE_SOURCE = 32;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SeekModeDef {
    }

    /**
     * Seek modes are consecutive values 0, 1 and 2.
     */
    public static final int SEEK_MODE_PREVIOUS_SYNC = 0;
    public static final int SEEK_MODE_NEXT_SYNC = 1;
    public static final int SEEK_MODE_CLOSEST_SYNC = 2;

    /**
     * NO_SELECTION_INDEX (-1) and NOT_APPLICABLE_INDEX (-2) differ, but NO_CHANNEL_INDEX shares -1
     * with NO_SELECTION_INDEX.
     */
    public static final int NO_SELECTION_INDEX = -1;
    public static final int NOT_APPLICABLE_INDEX = -2;
    public static final int NO_CHANNEL_INDEX = -1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface RepeatModeDef {
    }

    /**
     * The two negative repeat values are sentinels outside the 0 to 2 range of real modes.
     */
    public static final int REPEAT_MODE_UNSET = -1;
    public static final int REPEAT_MODE_NOT_APPLICABLE = -2;
    public static final int REPEAT_MODE_OFF = 0;
    public static final int REPEAT_MODE_ONE = 1;
    public static final int REPEAT_MODE_ALL = 2;
    /**
     * STATE_REPEAT_OFF and STATE_REPEAT_ONE hold the same numbers as REPEAT_MODE_OFF and
     * REPEAT_MODE_ONE.
     */
    public static final int STATE_REPEAT_OFF = 0;
    public static final int STATE_REPEAT_ONE = 1;
    /**
     * Content type codes fill the range -1 to 4 without gaps, though they are not declared in
     * numeric order: DASH is 0, HLS 1, SMOOTH_STREAMING 2, OTHER 3 and MP4 4.
     */
    public static final int CONTENT_TYPE_UNKNOWN = -1;
    public static final int CONTENT_TYPE_OTHER = 3;
    public static final int CONTENT_TYPE_HLS = 1;
    public static final int CONTENT_TYPE_DASH = 0;
    public static final int CONTENT_TYPE_SMOOTH_STREAMING = 2;
    public static final int CONTENT_TYPE_MP4 = 4;
    /**
     * Each string is the literal Intent extra key, so the sending and reading sides must use the
     * same text, and renaming a value breaks any sender that still uses the old key.
     */
    public static final String URL_EXTRA = "INTENT_URL";
    public static final String DOWNLOAD_ID_EXTRA = "INTENT_DOWNLOAD_ID";
    public static final String DOWNLOAD_FOLDER_EXTRA = "INTENT_DOWNLOAD_FOLDER";
    public static final String CONTENT_TYPE_EXTRA = "INTENT_CONTENT_TYPE";
    // region Intent extras
    public static final String TITLE_EXTRA = "INTENT_TITLE";
    public static final String POSITION_TO_PLAY_EXTRA = "INTENT_POSITION_TO_PLAY";
    public static final String START_PLAYING_EXTRA = "INTENT_START_PLAYING";
    @Deprecated
    public static final String SUBTITLE_URL_EXTRA = "INTENT_SUBTITLE_URL";
    @Deprecated
    public static final String SUBTITLE_MIME_TYPE_EXTRA = "INTENT_SUBTITLE_MIME_TYPE";
    @Deprecated
    public static final String SUBTITLE_LANGUAGE_EXTRA = "INTENT_SUBTITLE_LANGUAGE";
    @Deprecated
    public static final String SUBTITLE_NAME_EXTRA = "INTENT_SUBTITLE_NAME";
    public static final String SUBTITLE_TRACK_GROUP_INDEX_EXTRA = "INTENT_SUBTITLE_TRACK_GROUP_IDX";
    public static final String SUBTITLE_TRACK_INDEX_EXTRA = "INTENT_SUBTITLE_TRACK_IDX";
    @Deprecated
    public static final String SUBTITLE_BUNDLE_LIST_EXTRA = "INTENT_SUBTITLE_BUNDLE_ARRAYLIST";
    public static final String VIDEO_TRACK_GROUP_INDEX_EXTRA = "INTENT_VIDEO_TRACK_GROUP_IDX";
    public static final String AUDIO_TRACK_GROUP_INDEX_EXTRA = "INTENT_AUDIO_TRACK_GROUP_IDX";
    public static final String AUDIO_TRACK_INDEX_EXTRA = "INTENT_AUDIO_TRACK_IDX";
    public static final String CAS_CONFIGURATION_EXTRA = "INTENT_CAS_CONFIGURATION";
    public static final String DRM_CONFIGURATION_EXTRA = "INTENT_DRM_CONFIGURATION";
    public static final String BUFFER_CONFIGURATION_EXTRA = "INTENT_BUFFER_CONFIGURATION";
    public static final String AUDIO_ATTRIBUTES_EXTRA = "INTENT_AUDIO_ATTRIBUTES";
    public static final String ANALYTICS_DATA_EXTRA = "INTENT_ANALYTICS_DATA";
    public static final String VIISIGHTS_DATA_EXTRA = "INTENT_VIISIGHTS_DATA";
    public static final String ADVERTS_DATA_EXTRA = "INTENT_ADVERTS_DATA";
    public static final String FORCE_IN_STREAM_DRM_INIT_DATA_EXTRA = "INTENT_FORCE_IN_STREAM_DRM_INIT_DATA";
    public static final String PUSH_BLACK_SCREEN_ON_DISPOSE_EXTRA = "INTENT_PUSH_BLACK_SCREEN_ON_DISPOSE";
    public static final String PREFERRED_AUDIO_LANGUAGE_EXTRA = "INTENT_PREFERRED_AUDIO_LANGUAGE";
    public static final String PREFERRED_TEXT_LANGUAGE_EXTRA = "INTENT_PREFERRED_TEXT_LANGUAGE";
    public static final String VIDEO_FILTER_EXTRA = "INTENT_VIDEO_FILTER";
    public static final String HD_CONTENT_FILTER_EXTRA = "INTENT_HD_CONTENT_FILTER";
    public static final String VIDEO_CODEC_FILTER_EXTRA = "INTENT_VIDEO_CODEC_FILTER";
    public static final String VIDEO_SIZE_FILTER_EXTRA = "INTENT_VIDEO_SIZE_FILTER";
    public static final String AUDIO_VOLUME_EXTRA = "INTENT_AUDIO_VOLUME";
    public static final String ENABLE_LOOPING_EXTRA = "INTENT_ENABLE_LOOPING";
    public static final String AD_SCHEDULE_EXTRA = "INTENT_AD_SCHEDULE";
    public static final String ENABLE_SYNC_FRAME_WORKAROUND_EXTRA = "INTENT_ENABLE_WORKAROUND_EVERY_VIDEO_FRAME_IS_SYNC_FRAME";
    public static final String CLIP_PERIODS_EXTRA = "INTENT_CLIP_PERIODS";
    public static final String MERGE_VIDEO_TRACKS_EXTRA = "INTENT_MERGE_VIDEO_TRACKS";

    public static final String VIDEO_DECODER_FALLBACK_EXTRA = "INTENT_VIDEO_DECODER_FALLBACK";
    public static final String AUDIO_DECODER_FALLBACK_EXTRA = "INTENT_AUDIO_DECODER_FALLBACK";
    public static final String UNSECURE_DECODER_FALLBACK_EXTRA = "INTENT_UNSECURE_DECODER_FALLBACK";
    public static final String USE_STANDALONE_MEDIA_CLOCK_EXTRA = "INTENT_USE_STANDALONE_MEDIA_CLOCK";
    public static final String TUNNELING_ENABLED_EXTRA = "INTENT_TUNNELING_ENABLED";
    public static final String TUNNELING_WITHOUT_AUDIO_ENABLED_EXTRA = "INTENT_TUNNELING_WITHOUT_AUDIO_ENABLED";
    public static final String USER_ID_EXTRA = "INTENT_USER_ID";
    public static final String SECONDARY_DISPLAY_EXTRA = "INTENT_SECONDARY_DISPLAY";
    /**
     * Screen modes are separate powers of two (1, 2, 4, 8), so each one occupies its own bit.
     */
    public static final int SCREEN_MODE_PRIMARY = 1;
    public static final int SCREEN_MODE_CLONE = 2;
    public static final int SCREEN_MODE_EXTEND = 4;
    public static final int SCREEN_MODE_SECONDARY = 8;
    public static final String ABR_CONFIGURATION_EXTRA = "INTENT_ABR_CONFIGURATION";
    public static final String USE_ETH0_EXTRA = "INTENT_USE_ETH0";
    public static final String RESTORE_SPEED_EXTRA = "INTENT_RESTORE_SPEED";
    public static final String CLIPPING_START_EXTRA = "INTENT_CLIPPING_START";
    public static final String CLIPPING_END_EXTRA = "INTENT_CLIPPING_END";
    @Deprecated
    public static final String QUERY_PARAMS_BUNDLE_EXTRA = "INTENT_QUERY_PARAMS_BUNDLE";
    @Deprecated
    public static final String HEADER_PARAMS_BUNDLE_EXTRA = "INTENT_HEADER_PARAMS_BUNDLE";
    /**
     * Placeholder text for a value that is not known.
     */
    public static final String UNKNOWN_VALUE = "UNKNOWN";
    public static final String CONTENT_QUERY_PARAMETERS_EXTRA = "INTENT_CONTENT_QUERY_PARAMETERS";
    public static final String CONTENT_PARAMETERS_EXTRA = "INTENT_CONTENT_PARAMETERS";
    public static final String SEGMENT_QUERY_PARAMETERS_EXTRA = "INTENT_SEGMENT_QUERY_PARAMETERS";
    public static final String SEGMENT_PARAMETERS_EXTRA = "INTENT_SEGMENT_PARAMETERS";
    public static final String ANALYTICS_SESSION_TYPE_EXTRA = "INTENT_ANALYTICS_SESSION_TYPE";
    public static final String PAUSE_ON_HDMI_DISCONNECTED_EXTRA = "INTENT_PAUSE_ON_HDMI_DISCONNECTED";
    public static final String ENABLE_DASH_EVENT_CALLBACK_EXTRA = "INTENT_ENABLE_DASH_EVENT_CALLBACK";
    public static final String ENABLE_AD_SPEED_UP_EXTRA = "INTENT_ENABLE_AD_SPEED_UP";
    public static final String SIDELOADED_TRACKS_LIST_EXTRA = "INTENT_SIDELOADED_TRACKS_ARRAYLIST";
    public static final String TRICKPLAY_ENABLED_EXTRA = "INTENT_TRICKPLAY_ENABLED";
    public static final String TRICKPLAY_CONFIGURATION_EXTRA = "INTENT_TRICKPLAY_CONFIGURATION";
    public static final String NETWORK_CONFIGURATION_EXTRA = "INTENT_NETWORK_CONFIGURATION";
    public static final String LIVE_CONFIGURATION_EXTRA = "INTENT_LIVE_CONFIGURATION";
    public static final String PRESERVE_PLAYER_VIEW_SURFACE_EXTRA = "INTENT_PRESERVE_PLAYER_VIEW_SURFACE";
    // endregion
    public static final TrickplayConfiguration DEFAULT_TRICKPLAY_CONFIGURATION = new TrickplayConfiguration();
    /**
     * Built with no setters called, so the builder's defaults apply.
     */
    public static final VideoFilterConfiguration DEFAULT_VIDEO_FILTER =
            new VideoFilterConfiguration.VideoFilterConfigurationBuilder().build();
    /**
     * The only explicit setting is enabled set to false.
     */
    public static final VideoFilterConfiguration NO_HD_VIDEO_FILTER =
            new VideoFilterConfiguration.VideoFilterConfigurationBuilder()
                    .setEnabled(false)
                    .build();
    public static final LiveConfiguration DEFAULT_LIVE_CONFIGURATION = new LiveConfiguration();
    public static final NetworkConfiguration DEFAULT_NETWORK_CONFIGURATION = new NetworkConfiguration();
    /**
     * This constant is null, so code that accepts it must check for null before using the
     * schedule.
     */
    public static final AdSchedule NO_AD_SCHEDULE = null;
    /**
     * A schedule whose offset is 0 ms.
     */
    public static final AdSchedule DEFAULT_AD_SCHEDULE = new AdSchedule.AdScheduleBuilder().setOffsetMs(0).build();
    /**
     * Filter reason bits go from 1 << 1 to 1 << 10, with bit 0 unused. Bits 5 and 6 are declared
     * further down as FRAMERATE and BITRATE flags.
     */
    public static final int BLACKLISTED_FLAG = 1 << 1;
    public static final int HD_NOT_PERMITTED_FLAG = 1 << 2;
    public static final int EXCEED_MAX_VIEWPORT_PIXELS_FLAG = 1 << 3;
    public static final int NO_CODEC_FLAG = 1 << 4;
    public static final int WIDTH_NOT_ALLOWED_FLAG = 1 << 7;
    public static final int HEIGHT_NOT_ALLOWED_FLAG = 1 << 8;
    public static final int PIXELS_NOT_ALLOWED_FLAG = 1 << 9;
    public static final int CUSTOM_FILTER_RULE_FLAG = 1 << 10;
    public static final String UTC_NTP_2018_SCHEME_ID = "urn:mpeg:dash:utc:ntp:2018";

    /**
     * ADAPTIVE and ADAPTIVE_OTHER are distinct codes, but describeAdaptationReason gives both the
     * same label.
     */
    public static final int ADAPTATION_REASON_UNSPECIFIED = 0;
    public static final int ADAPTATION_REASON_INITIAL = 1;
    public static final int ADAPTATION_REASON_MANUAL = 2;
    public static final int ADAPTATION_REASON_ADAPTIVE = 3;
    public static final int ADAPTATION_REASON_ADAPTIVE_OTHER = 4;

    /**
     * Track selection modes are consecutive values 0, 1 and 2.
     */
    public static final int TRACK_SELECTION_AUTO = 0;
    public static final int TRACK_SELECTION_MANUAL = 1;
    public static final int TRACK_SELECTION_DISABLED = 2;

    //region DRM
    public static final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L,
            -6645017420763422227L);
    /**
     * Each UUID is built with UUID(long, long): the most significant 64 bits first, then the least
     * significant 64 bits.
     */
    public static final UUID WISEPLAY_UUID = new UUID(4422091961135677928L,
            -5169044695670406100L);
    public static final UUID PLAYREADY_UUID = new UUID(-7348484286925749626L,
            -6083546864340672619L);
    public static final UUID CENC_UUID = new UUID(1186680826959645954L,
            -5988876978535335093L);
    // endregion
    //region Content type helper methods
    public static final int FRAMERATE_NOT_ALLOWED_FLAG = 1 << 5;
    public static final int BITRATE_NOT_ALLOWED_FLAG = 1 << 6;

    /**
     * Starts with the raw number and appends a bracketed label for each known flag that is set.
     * Labels follow the order of the checks, not bit order. For example, 6 (2 | 4) gives "Reason
     * [6] [Blacklisted] [HD not permitted]", and 0 gives just "Reason [0]".
     */
    @NonNull
    public static String describeFilterReason(int filterReason) {
        String result = "Reason [" + filterReason + "]";
        // Each check masks one bit and compares it with the flag. Bits outside the known flags,
        // such as 1, show up only in the leading number.
        if ((filterReason & BLACKLISTED_FLAG) == BLACKLISTED_FLAG) {
            result += " [Blacklisted]";
        }

        if ((filterReason & EXCEED_MAX_VIEWPORT_PIXELS_FLAG) == EXCEED_MAX_VIEWPORT_PIXELS_FLAG) {
            result += " [Exceed max viewport pixels]";
        }

        if ((filterReason & HD_NOT_PERMITTED_FLAG) == HD_NOT_PERMITTED_FLAG) {
            result += " [HD not permitted]";
        }

        if ((filterReason & NO_CODEC_FLAG) == NO_CODEC_FLAG) {
            result += " [No codec]";
        }

        // The bitrate label comes before the framerate label even though its bit is higher, and
        // the height label likewise comes before the width label.
        if ((filterReason & BITRATE_NOT_ALLOWED_FLAG) == BITRATE_NOT_ALLOWED_FLAG) {
            result += " [Bitrate is not allowed]";
        }

        if ((filterReason & FRAMERATE_NOT_ALLOWED_FLAG) == FRAMERATE_NOT_ALLOWED_FLAG) {
            result += " [Framerate is not allowed]";
        }

        if ((filterReason & HEIGHT_NOT_ALLOWED_FLAG) == HEIGHT_NOT_ALLOWED_FLAG) {
            result += " [Height is not allowed]";
        }

        if ((filterReason & WIDTH_NOT_ALLOWED_FLAG) == WIDTH_NOT_ALLOWED_FLAG) {
            result += " [Width is not allowed]";
        }

        if ((filterReason & PIXELS_NOT_ALLOWED_FLAG) == PIXELS_NOT_ALLOWED_FLAG) {
            result += " [Pixels value is not allowed]";
        }

        if ((filterReason & CUSTOM_FILTER_RULE_FLAG) == CUSTOM_FILTER_RULE_FLAG) {
            result += " [Custom filter rule]";
        }
        // Always returns a non-null string, since it is built from a literal prefix.
        return result;
    }

    /**
     * Returns normally for exactly the six codes -1 through 4 and throws IllegalArgumentException
     * for any other value; for example, 5 or -2 throws.
     */
    public static void validateContentType(int contentType) {
        switch (contentType) {
            case CONTENT_TYPE_UNKNOWN:
            case CONTENT_TYPE_DASH:
            case CONTENT_TYPE_HLS:
            case CONTENT_TYPE_SMOOTH_STREAMING:
            case CONTENT_TYPE_OTHER:
            case CONTENT_TYPE_MP4:
                break;
            default:
                throw new IllegalArgumentException("Unknown content type: '" + contentType
                        + "'. Please use one of SdkConsts.CONTENT_TYPE_UNKNOWN, "
                        + "SdkConsts.CONTENT_TYPE_DASH, "
                        + "SdkConsts.CONTENT_TYPE_HLS, "
                        + "SdkConsts.CONTENT_TYPE_SMOOTHSTREAMING, "
                        + "or SdkConsts.CONTENT_TYPE_MP4");
        }
    }

    /**
     * Maps DASH, HLS and Smooth Streaming to their manifest MIME types and CONTENT_TYPE_OTHER to
     * "video/mp4". Codes without a case, such as CONTENT_TYPE_UNKNOWN, return null, so callers
     * must handle null.
     */
    public static String contentTypeToMimeType(int contentType) {
        switch (contentType) {
            case PlayerConstants.CONTENT_TYPE_DASH:
                return "application/dash+xml";
            case PlayerConstants.CONTENT_TYPE_HLS:
                return "application/x-mpegURL";
            case PlayerConstants.CONTENT_TYPE_SMOOTH_STREAMING:
                return "application/vnd.ms-sstr+xml";

            case PlayerConstants.CONTENT_TYPE_OTHER:
                return "video/mp4";

            default:
                return null;
        }
    }

    /**
     * Codes 0 to 4 get fixed names, and any other code is wrapped, so 7 gives "Custom[7]". The
     * result is never null.
     */
    @NonNull
    public static String describeTrackType(int trackType) {
        switch (trackType) {
            case 0:
                return "Video";
            case 1:
                return "Audio";
            case 2:
                return "Text";
            case 3:
                return "Other";
            case 4:
                return "Thumbnail";
            default:
                return "Custom[" + trackType + "]";
        }
    }

    /**
     * The labels only group reasons, since codes 3 and 4 both return "Adaptive". Unmapped codes
     * give "Custom[n]"; for example, 9 gives "Custom[9]".
     */
    @NonNull
    public static String describeAdaptationReason(int reason) {
        switch (reason) {
            case ADAPTATION_REASON_UNSPECIFIED:
                return "Unspecified";
            case ADAPTATION_REASON_MANUAL:
                return "Manual";
            case ADAPTATION_REASON_INITIAL:
                return "Initial";
            case ADAPTATION_REASON_ADAPTIVE_OTHER:
            case ADAPTATION_REASON_ADAPTIVE:
                return "Adaptive";
            default:
                return "Custom[" + reason + "]";
        }
    }
    //endregion

    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterReasonDef {
    }

    /**
     * Like the markers above, these annotations have empty bodies and SOURCE retention, so nothing
     * about them survives compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentTypeDef {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TrackTypeDef {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenModeDef {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AutoSpeedModeDef {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TrackSelectionModeDef {
    }

    /**
     * Marker annotation for adaptation reason values; it declares no allowed values and constrains
     * nothing by itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdaptationReasonDef {
    }
}
