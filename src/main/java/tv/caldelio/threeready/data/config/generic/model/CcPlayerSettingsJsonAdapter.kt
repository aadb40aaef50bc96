/*
 * Converts a JSON object into a CcPlayerSettings and back using Moshi's reader and writer. Reading
 * walks the object's names once, matches each against the fixed options list, and decodes the
 * value with one of eight delegate adapters. It records which of the first eighteen names appeared
 * by clearing a bit in an int mask. When all eighteen appeared, the public constructor is called
 * directly; otherwise a reflected Kotlin default-arguments constructor is called with the mask, so
 * absent parameters can fall back to their defaults. Writing emits all nineteen names in the same
 * order through the same delegates.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CcPlayerSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcPlayerSettings>() {
    /**
     * The position of each name here is the index selectName returns and, for indices 0 to 17, the
     * mask bit the reader clears; reordering the list would break that pairing and the 0xfffc0000
     * check. Names are matched literally, so the key with a space and parentheses must appear
     * exactly so in the JSON.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min_allowable_live_position_offset",
        "playback_languages_audio", "playback_languages_subtitles", "timeshift_duration",
        "start_over_threshold", "skip_forward_interval", "skip_back_interval",
        "binge_watching_threshold", "hide_controls_after", "bookmark_threshold (sec)",
        "bookmark_threshold", "startover_min_position_ms", "bookmark_start_timeout",
        "home_screen_player", "branovex_settings", "repeat_seek_to_start_time", "lead_in",
        "drm_protection_error_fix", "dash_configuration")

    /**
     * Also decodes and encodes bookmark_threshold (sec), the only other Long field.
     */
    private val minAllowableLivePositionOffsetAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(),
            "minAllowableLivePositionOffset")

    /**
     * One list adapter serves both the audio and the subtitle language keys.
     */
    private val audioLanguagesAdapter: JsonAdapter<List<CcLanguage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CcLanguage::class.java), emptySet(), "audioLanguages")

    /**
     * Shared by timeshift_duration and start_over_threshold, both plain strings.
     */
    private val timeshiftDurationAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "timeshiftDuration")

    /**
     * Shared by all nine Int fields, from skip_forward_interval to lead_in.
     */
    private val skipForwardIntervalAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(),
            "skipForwardInterval")

    private val homeScreenPlayerSettingsAdapter: JsonAdapter<CcHomeScreenPlayerSettings?> =
        moshi.adapter(CcHomeScreenPlayerSettings::class.java, emptySet(),
            "homeScreenPlayerSettings")

    private val branovexSettingsAdapter: JsonAdapter<CcBranovexSettings?> =
        moshi.adapter(CcBranovexSettings::class.java, emptySet(),
            "branovexSettings")

    private val drmProtectionErrorFixAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "drmProtectionErrorFix")

    private val dashConfigurationAdapter: JsonAdapter<CcDashConfiguration?> =
        moshi.adapter(CcDashConfiguration::class.java, emptySet(),
            "dashConfiguration")

    /**
     * Caches the reflected default-arguments constructor after the first partial object. Volatile
     * makes a stored value visible to other threads; at worst two threads both perform the lookup
     * and store equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<CcPlayerSettings>? = null

    override fun fromJson(reader: JsonReader): CcPlayerSettings {
        reader.beginObject()
        // All 32 bits start set; each recognized key among the first eighteen clears its own bit,
        // so a bit still set afterwards marks a key the JSON lacked.
        var mask = -1
        var minAllowableLivePositionOffset: Long? = null
        var audioLanguages: List<CcLanguage>? = null
        var subtitleLanguages: List<CcLanguage>? = null
        var timeshiftDuration: String? = null
        var startOverThreshold: String? = null
        var skipForwardInterval: Int? = null
        var skipBackInterval: Int? = null
        var bingeWatchingThreshold: Int? = null
        var hideControlsAfter: Int? = null
        var bookmarkThresholdSec: Long? = null
        var bookmarkThreshold: Int? = null
        var startoverMinPositionMs: Int? = null
        var bookmarkStartTimeout: Int? = null
        var homeScreenPlayerSettings: CcHomeScreenPlayerSettings? = null
        var branovexSettings: CcBranovexSettings? = null
        var repeatSeekToStartTime: Int? = null
        var leadIn: Int? = null
        var drmProtectionErrorFix: Boolean? = null
        var dashConfiguration: CcDashConfiguration? = null
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for an unknown key, which is then still
            // unconsumed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their whole value, nested objects
                    // included, so extra keys in the JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    minAllowableLivePositionOffset = minAllowableLivePositionOffsetAdapter.fromJson(reader)
                    // The bit is cleared whatever the adapter returns, so a key present with a
                    // null value still counts as present and overrides the default. A repeated key
                    // overwrites the variable and leaves the bit cleared.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    audioLanguages = audioLanguagesAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    subtitleLanguages = audioLanguagesAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    timeshiftDuration = timeshiftDurationAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    startOverThreshold = timeshiftDurationAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    skipForwardInterval = skipForwardIntervalAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    skipBackInterval = skipForwardIntervalAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    bingeWatchingThreshold = skipForwardIntervalAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    hideControlsAfter = skipForwardIntervalAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    // This key is held as a Long, while bookmark_threshold at index 10 is an Int.
                    bookmarkThresholdSec = minAllowableLivePositionOffsetAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    bookmarkThreshold = skipForwardIntervalAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    startoverMinPositionMs = skipForwardIntervalAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    bookmarkStartTimeout = skipForwardIntervalAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    homeScreenPlayerSettings = homeScreenPlayerSettingsAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    branovexSettings = branovexSettingsAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    repeatSeekToStartTime = skipForwardIntervalAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    leadIn = skipForwardIntervalAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    drmProtectionErrorFix = drmProtectionErrorFixAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    // No mask bit is cleared here, so whether dash_configuration appears has no
                    // effect on which constructor is chosen; its value, or null, is always passed.
                    dashConfiguration = dashConfigurationAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // 0xfffc0000 has bits 18 to 31 set and bits 0 to 17 clear, so equality means every one of
        // the first eighteen keys was read. Example: if only lead_in (bit 16, 0x10000) is missing,
        // the mask is 0xfffd0000 and the reflective path runs.
        if (mask == 0xfffc0000.toInt()) {
            return CcPlayerSettings(minAllowableLivePositionOffset, audioLanguages,
                subtitleLanguages, timeshiftDuration, startOverThreshold, skipForwardInterval,
                skipBackInterval, bingeWatchingThreshold, hideControlsAfter,
                bookmarkThresholdSec, bookmarkThreshold, startoverMinPositionMs,
                bookmarkStartTimeout, homeScreenPlayerSettings, branovexSettings,
                repeatSeekToStartTime, leadIn, drmProtectionErrorFix, dashConfiguration)
        } else {
            // Reads the volatile field once into a local, so the null check and the call use the
            // same reference.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Looks up the synthetic constructor by its nineteen parameter types plus an int
                // mask and the marker class from Util; these types must match the constructor of
                // CcPlayerSettings in order, or getDeclaredConstructor throws
                // NoSuchMethodException.
                localConstructor =
                    CcPlayerSettings::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        List::class.java, List::class.java, String::class.java, String::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        CcHomeScreenPlayerSettings::class.java, CcBranovexSettings::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        Boolean::class.javaObjectType, CcDashConfiguration::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Passes the parsed values, the mask and null for the marker; for parameters that
            // declare a default, a set bit makes the constructor use that default instead of the
            // passed null.
            return localConstructor!!.newInstance(minAllowableLivePositionOffset, audioLanguages,
                subtitleLanguages, timeshiftDuration, startOverThreshold, skipForwardInterval,
                skipBackInterval, bingeWatchingThreshold, hideControlsAfter, bookmarkThresholdSec,
                bookmarkThreshold, startoverMinPositionMs, bookmarkStartTimeout,
                homeScreenPlayerSettings, branovexSettings, repeatSeekToStartTime, leadIn,
                drmProtectionErrorFix, dashConfiguration, mask, null)
        }
    }

    /**
     * Writes every key even when its value is null; whether a null is emitted or dropped along
     * with its name depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, settings: CcPlayerSettings?) {
        if (settings == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order and spelling as options, so output read back by
        // fromJson maps to the same fields.
        writer.name("min_allowable_live_position_offset")
        minAllowableLivePositionOffsetAdapter.toJson(writer, settings.getMinAllowableLivePositionOffset())
        writer.name("playback_languages_audio")
        audioLanguagesAdapter.toJson(writer, settings.audioLanguages)
        writer.name("playback_languages_subtitles")
        audioLanguagesAdapter.toJson(writer, settings.getSubtitleLanguages())
        writer.name("timeshift_duration")
        timeshiftDurationAdapter.toJson(writer, settings.getTimeshiftDuration())
        writer.name("start_over_threshold")
        timeshiftDurationAdapter.toJson(writer, settings.getStartOverThreshold())
        writer.name("skip_forward_interval")
        skipForwardIntervalAdapter.toJson(writer, settings.getSkipForwardInterval())
        writer.name("skip_back_interval")
        skipForwardIntervalAdapter.toJson(writer, settings.getSkipBackInterval())
        writer.name("binge_watching_threshold")
        skipForwardIntervalAdapter.toJson(writer, settings.getBingeWatchingThreshold())
        writer.name("hide_controls_after")
        skipForwardIntervalAdapter.toJson(writer, settings.getHideControlsAfter())
        writer.name("bookmark_threshold (sec)")
        minAllowableLivePositionOffsetAdapter.toJson(writer, settings.getBookmarkThresholdSec())
        writer.name("bookmark_threshold")
        skipForwardIntervalAdapter.toJson(writer, settings.getBookmarkThreshold())
        writer.name("startover_min_position_ms")
        skipForwardIntervalAdapter.toJson(writer, settings.getStartoverMinPositionMs())
        writer.name("bookmark_start_timeout")
        skipForwardIntervalAdapter.toJson(writer, settings.getBookmarkStartTimeout())
        writer.name("home_screen_player")
        homeScreenPlayerSettingsAdapter.toJson(writer, settings.getHomeScreenSettings())
        writer.name("branovex_settings")
        branovexSettingsAdapter.toJson(writer, settings.branovexSettings)
        writer.name("repeat_seek_to_start_time")
        skipForwardIntervalAdapter.toJson(writer, settings.getRepeatSeekToStartTime())
        writer.name("lead_in")
        skipForwardIntervalAdapter.toJson(writer, settings.getLeadIn())
        writer.name("drm_protection_error_fix")
        drmProtectionErrorFixAdapter.toJson(writer, settings.isDrmProtectionErrorFix())
        writer.name("dash_configuration")
        dashConfigurationAdapter.toJson(writer, settings.dashConfiguration)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length: 21 characters for the prefix, 16 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("CcPlayerSettings")
            .append(')').toString()
    }
}
