/*
 * Converts CcAppSettings to and from a JSON object with 37 snake_case keys, using Moshi. fromJson
 * accepts the keys in any order and matches each one against a fixed name table. It records which
 * keys it has seen in two bit masks. When every key is present it calls the constructor directly;
 * otherwise it calls the Kotlin default-argument constructor through reflection, so missing
 * properties take their declared defaults. toJson writes every property back under the same keys,
 * in table order, and both directions share four child adapters built once per adapter instance.
 */
package tv.caldelio.threeready.data.config.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is only used while the fields below are initialised, to obtain child
 * adapters; the adapter does not keep a reference to it.
 */
class CcAppSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcAppSettings>() {
    /**
     * selectName returns a position in this table, and each when branch in fromJson matches that
     * position, so the entries must keep this order. Inserting a key in the middle shifts every
     * later branch and every later mask bit. Positions 0 to 31 map to bits of mask0, and positions
     * 32 to 36 map to bits 0 to 4 of mask1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cable_check_period_seconds",
        "guide_page_size_hours",
        "time_set_timeout_seconds",
        "player_ui_disappear_timeout",
        "query_timeout_seconds",
        "scan_timeout_seconds",
        "system_update_check_hours",
        "system_update_timeout_seconds",
        "remote_name",
        "minimum_seeking_speed_seconds",
        "maximum_seeking_speed_seconds",
        "maximum_seeking_speed_rewind_seconds",
        "single_press_jump_factor_percentage",
        "long_press_jump_factor",
        "spinner_delay_seconds",
        "max_number_of_channels",
        "single_skip_back_seconds",
        "single_skip_forward_seconds",
        "long_press_skip_factor",
        "epg_cache_sync_timeout_seconds",
        "epg_timeline_interval_value_minutes",
        "epg_visible_frame_length",
        "epg_selectable_rows",
        "epg_visible_rows",
        "vod_new_content_marker_availability_days",
        "apps_page_collection_columns_number",
        "ott_encodings",
        "product_replay_windows",
        "product_replay_ids",
        "authentication_maximum_retry_timeout_seconds",
        "authentication_minimum_retry_timeout_seconds",
        "authentication_suspend_seconds",
        "filtered_broadcasts_time_frame_days",
        "pin_attempts_number",
        "pin_blocked_counter_seconds",
        "myworld_rootid_retry_max_seconds",
        "myworld_rootid_retry_min_seconds",
    )

    /**
     * Holds the reflectively found constructor after the first read that lacks some key. It is
     * volatile so a value stored by one thread is visible to others. If two threads race here,
     * each looks the constructor up and stores an equivalent one, so the race only costs a
     * repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CcAppSettings>? = null

    /**
     * A single adapter serves every Int property, and the third argument names just the first of
     * them. Its result is treated as nullable, and fromJson turns a null into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cableCheckPeriodSeconds")

    /**
     * Used only for remote_name, the one String property. A JSON null passes through as a Kotlin
     * null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "remoteName"
    )

    /**
     * Shared by ott_encodings and product_replay_ids, and both of them accept null.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "ottEncodings"
    )

    /**
     * Int::class.javaObjectType gives the boxed Integer as the map's value type, because a generic
     * type argument cannot be the primitive int.
     */
    private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java, Int::class.javaObjectType
        ),
        emptySet(),
        "productReplayWindows"
    )

    /**
     * Reads exactly one JSON object and consumes it through the closing brace. Every property
     * starts at a placeholder: 0 for Int and null for the others. A when branch then overwrites
     * the placeholder and clears a mask bit for each key found. The masks then decide whether the
     * direct constructor can be used.
     */
    override fun fromJson(reader: JsonReader): CcAppSettings {
        // These 0 placeholders are never used as real values. When a key is missing, its mask bit
        // stays set, and the default-argument constructor ignores the passed 0 in favour of the
        // declared default.
        var cableCheckPeriodSeconds: Int? = 0
        var guidePageSizeHours: Int? = 0
        var timeSetTimeoutSeconds: Int? = 0
        var playerUiDisappearTimeout: Int? = 0
        var queryTimeout: Int? = 0
        var scanTimeout: Int? = 0
        var systemUpdateCheckPeriodHours: Int? = 0
        var systemUpdateTimeoutSeconds: Int? = 0
        // The nullable properties start at null, but like the Int placeholders, null only counts
        // as a value when the key was seen.
        var remoteName: String? = null
        var minimumSeekingSpeedSeconds: Int? = 0
        var maximumSeekingSpeedSeconds: Int? = 0
        var maximumSeekingSpeedRewindSeconds: Int? = 0
        var singlePressJumpFactorPercentage: Int? = 0
        var longPressJumpFactor: Int? = 0
        var spinnerDelay: Int? = 0
        var maxNumberOfChannels: Int? = 0
        var skipBackSeconds: Int? = 0
        var skipForwardSeconds: Int? = 0
        var longPressSkipFactor: Int? = 0
        var epgCacheSyncTimeoutSeconds: Int? = 0
        var epgTimelineInterval: Int? = 0
        var epgVisibleFrameLength: Int? = 0
        var epgSelectableRows: Int? = 0
        var epgVisibleRows: Int? = 0
        var vodNewContentMarkerAvailabilityDays: Int? = 0
        var appsCollectionColumnsNumber: Int? = 0
        var ottEncodings: List<String>? = null
        var productReplayWindows: Map<String, Int>? = null
        var productReplayIds: List<String>? = null
        var authenticationMaximumRetryTimeout: Int? = 0
        var authenticationMinimumRetryTimeout: Int? = 0
        var authenticationSuspendSeconds: Int? = 0
        var filteredBroadcastsTimeFrameDays: Int? = 0
        var pinAttemptsNumber: Int? = 0
        var pinBlockedCounter: Int? = 0
        var myWorldRootIdRetryMaxSeconds: Int? = 0
        var myWorldRootIdRetryMinSeconds: Int? = 0
        // Every bit starts set, which means "not seen, use the default", and each branch clears
        // only its own bit. mask0 covers keys 0 to 31, and mask1 covers keys 32 to 36 in bits 0 to
        // 4. Bits 5 to 31 of mask1 are never cleared.
        var mask0 = -1
        var mask1 = -1
        // Throws if the next token is not the start of an object, so a JSON array or a bare value
        // fails here before any field is touched.
        reader.beginObject()
        // Loops until the closing brace of this object; nested values are consumed whole by the
        // child adapters or by skipValue.
        while (reader.hasNext()) {
            // selectName compares the next name against the options table. On a match it consumes
            // the name and returns its position; on no match it returns -1 and leaves the name
            // unread, which is why the -1 branch must call skipName.
            when (reader.selectName(options)) {
                // A duplicate key is read again, and its later value replaces the earlier one.
                // Clearing a bit that is already clear changes nothing.
                0 -> {
                    // A JSON null for a non-null Int stops the read with the exception built by
                    // Util.unexpectedNull, which names the Kotlin property, the JSON key and the
                    // reader's position. A key that is missing entirely is not an error here.
                    cableCheckPeriodSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cableCheckPeriodSeconds",
                        "cable_check_period_seconds", reader
                    )
                    // 1.inv() has every bit set except bit 0, so the and clears only this key's
                    // bit; for example, -1 becomes -2.
                    mask0 = mask0 and 1.inv()
                }
                // The JSON key guide_page_size_hours feeds the property programGuidePageSizeHours,
                // which is the name the error message uses.
                1 -> {
                    guidePageSizeHours = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "programGuidePageSizeHours",
                        "guide_page_size_hours",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    timeSetTimeoutSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timeSetTimeoutSeconds",
                        "time_set_timeout_seconds", reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    playerUiDisappearTimeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "playerUiDisappearTimeout",
                        "player_ui_disappear_timeout", reader
                    )
                    mask0 = mask0 and 8.inv()
                }
                // The key ends in _seconds, but the error names the property queryTimeout. Keep
                // the two in step if either is renamed.
                4 -> {
                    queryTimeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "queryTimeout",
                        "query_timeout_seconds", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    scanTimeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scanTimeoutSeconds",
                        "scan_timeout_seconds", reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    systemUpdateCheckPeriodHours = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "systemUpdateCheckPeriodHours",
                        "system_update_check_hours", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    systemUpdateTimeoutSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "systemUpdateTimeoutSeconds",
                        "system_update_timeout_seconds", reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // There is no null check here: a JSON null is accepted and still counts as
                    // present. The bit is cleared, so the explicit null replaces the declared
                    // default.
                    remoteName = stringAdapter.fromJson(reader)

                    // 0x100 is bit 8, matching remote_name's position in the table.
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    minimumSeekingSpeedSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minimumSeekingSpeedSeconds",
                        "minimum_seeking_speed_seconds",
                        reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    maximumSeekingSpeedSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maximumSeekingSpeedSeconds",
                        "maximum_seeking_speed_seconds", reader
                    )
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    maximumSeekingSpeedRewindSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maximumSeekingSpeedRewindSeconds",
                        "maximum_seeking_speed_rewind_seconds",
                        reader
                    )
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    singlePressJumpFactorPercentage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "singlePressJumpFactorPercentage",
                        "single_press_jump_factor_percentage",
                        reader
                    )
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    longPressJumpFactor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "longPressJumpFactor",
                        "long_press_jump_factor", reader
                    )
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    spinnerDelay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "spinnerDelay",
                        "spinner_delay_seconds", reader
                    )
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    maxNumberOfChannels = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxNumberOfChannels",
                        "max_number_of_channels", reader
                    )
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    skipBackSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "skipBackSeconds",
                        "single_skip_back_seconds", reader
                    )
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    skipForwardSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "skipForwardSeconds",
                        "single_skip_forward_seconds", reader
                    )
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    longPressSkipFactor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "longPressSkipFactor",
                        "long_press_skip_factor", reader
                    )
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    epgCacheSyncTimeoutSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "epgCacheSyncTimeoutSeconds",
                        "epg_cache_sync_timeout_seconds", reader
                    )
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    epgTimelineInterval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "epgTimelineInterval",
                        "epg_timeline_interval_value_minutes", reader
                    )
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    epgVisibleFrameLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "epgVisibleFrameLength",
                        "epg_visible_frame_length", reader
                    )
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    epgSelectableRows = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "epgSelectableRows",
                        "epg_selectable_rows", reader
                    )
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    epgVisibleRows = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "epgVisibleRows",
                        "epg_visible_rows", reader
                    )
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    vodNewContentMarkerAvailabilityDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vodNewContentMarkerAvailabilityDays",
                        "vod_new_content_marker_availability_days",
                        reader
                    )
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    appsCollectionColumnsNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appsCollectionColumnsNumber",
                        "apps_page_collection_columns_number",
                        reader
                    )
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    // As with remote_name, an explicit null is stored and its bit is cleared, so
                    // it overrides any default.
                    ottEncodings = listOfStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    // A null here is also accepted and overrides the default, even though the
                    // adapter's declared type is a non-null Map.
                    productReplayWindows = mapOfStringIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    // Reuses the list adapter from ott_encodings; only the key and the mask bit
                    // differ.
                    productReplayIds = listOfStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    authenticationMaximumRetryTimeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "authenticationMaximumRetryTimeoutSeconds",
                        "authentication_maximum_retry_timeout_seconds",
                        reader
                    )
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    authenticationMinimumRetryTimeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "authenticationMinimumRetryTimeoutSeconds",
                        "authentication_minimum_retry_timeout_seconds",
                        reader
                    )
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    authenticationSuspendSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "authenticationSuspendSeconds",
                        "authentication_suspend_seconds", reader
                    )
                    // Key 31 owns the sign bit. 0x7FFFFFFF is that bit's inverse written as a
                    // positive literal. After all 32 keys below index 32 have been seen, mask0 is
                    // exactly 0.
                    mask0 = mask0 and 0x7FFFFFFF
                }
                32 -> {
                    filteredBroadcastsTimeFrameDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "filteredBroadcastsTimeFrameDays",
                        "filtered_broadcasts_time_frame_days",
                        reader
                    )
                    // Keys from position 32 onward use mask1, starting again at bit 0.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    pinAttemptsNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pinAttemptsNumber",
                        "pin_attempts_number", reader
                    )
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    pinBlockedCounter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pinBlockedCounter",
                        "pin_blocked_counter_seconds", reader
                    )
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    myWorldRootIdRetryMaxSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "myWorldRootIdRetryMaxSeconds",
                        "myworld_rootid_retry_max_seconds",
                        reader
                    )
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    myWorldRootIdRetryMinSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "myWorldRootIdRetryMinSeconds",
                        "myworld_rootid_retry_min_seconds",
                        reader
                    )
                    // 0x10 is bit 4, the last bit of mask1 that any key clears.
                    mask1 = mask1 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // skipName followed by skipValue discards the unknown key and its whole value,
                    // including nested arrays or objects, so extra keys never fail the read.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; if the reader is not at the end of the object, this throws
        // instead of returning a half-read object.
        reader.endObject()

        // mask1 == -32 means bits 0 to 4 are clear: -1 and (0x1F).inv() is 0xFFFFFFE0, which is
        // -32. Together with mask0 == 0, every one of the 37 keys was seen. Every Int therefore
        // holds a value read from JSON, and none of the !! below can throw.
        if (mask0 == 0 && mask1 == -32) {
            // Arguments go by position, so this order must match CcAppSettings' declared parameter
            // order exactly.
            return CcAppSettings(
                cableCheckPeriodSeconds!!,
                guidePageSizeHours!!,
                timeSetTimeoutSeconds!!,
                playerUiDisappearTimeout!!,
                queryTimeout!!,
                scanTimeout!!,
                systemUpdateCheckPeriodHours!!,
                systemUpdateTimeoutSeconds!!,
                remoteName,
                minimumSeekingSpeedSeconds!!,
                maximumSeekingSpeedSeconds!!,
                maximumSeekingSpeedRewindSeconds!!,
                singlePressJumpFactorPercentage!!,
                longPressJumpFactor!!,
                spinnerDelay!!,
                maxNumberOfChannels!!,
                skipBackSeconds!!,
                skipForwardSeconds!!,
                longPressSkipFactor!!,
                epgCacheSyncTimeoutSeconds!!,
                epgTimelineInterval!!,
                epgVisibleFrameLength!!,
                epgSelectableRows!!,
                epgVisibleRows!!,
                vodNewContentMarkerAvailabilityDays!!,
                appsCollectionColumnsNumber!!,
                ottEncodings,
                productReplayWindows,
                productReplayIds,
                authenticationMaximumRetryTimeout!!,
                authenticationMinimumRetryTimeout!!,
                authenticationSuspendSeconds!!,
                filteredBroadcastsTimeFrameDays!!,
                pinAttemptsNumber!!,
                pinBlockedCounter!!,
                myWorldRootIdRetryMaxSeconds!!,
                myWorldRootIdRetryMinSeconds!!,
            )
        } else {
            // At least one key is missing. For example, JSON that holds only
            // cable_check_period_seconds and remote_name leaves mask0 at 0xFFFFFEFE and mask1 at
            // -1, so every other property takes its default.
            @Suppress("UNCHECKED_CAST")
            var constructor = constructorRef
            // The lookup happens only on the first partial read; later partial reads reuse the
            // cached constructor.
            if (constructor == null) {
                // The type list mirrors the properties in declaration order, using primitive int
                // rather than Integer. It is followed by two Int masks, one for each group of 32
                // parameters, and the marker type, which is the shape Kotlin gives a constructor
                // with default arguments. If CcAppSettings gains, loses or reorders a parameter,
                // this list, the options table and the mask bits must all change together, or
                // getDeclaredConstructor throws NoSuchMethodException.
                constructor =
                    CcAppSettings::class.java.getDeclaredConstructor(
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        String::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        List::class.java,
                        Map::class.java,
                        List::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            }
            // Reflection unboxes the Int values into the int parameters, and the constructor
            // ignores any placeholder whose mask bit is set. The trailing null fills the marker
            // slot. An exception thrown inside the constructor reaches the caller wrapped in
            // InvocationTargetException.
            return constructor.newInstance(
                cableCheckPeriodSeconds,
                guidePageSizeHours,
                timeSetTimeoutSeconds, playerUiDisappearTimeout,
                queryTimeout, scanTimeout,
                systemUpdateCheckPeriodHours,
                systemUpdateTimeoutSeconds,
                remoteName,
                minimumSeekingSpeedSeconds,
                maximumSeekingSpeedSeconds,
                maximumSeekingSpeedRewindSeconds,
                singlePressJumpFactorPercentage,
                longPressJumpFactor,
                spinnerDelay, maxNumberOfChannels,
                skipBackSeconds, skipForwardSeconds,
                longPressSkipFactor,
                epgCacheSyncTimeoutSeconds,
                epgTimelineInterval,
                epgVisibleFrameLength,
                epgSelectableRows,
                epgVisibleRows,
                vodNewContentMarkerAvailabilityDays,
                appsCollectionColumnsNumber,
                ottEncodings,
                productReplayWindows,
                productReplayIds,
                authenticationMaximumRetryTimeout,
                authenticationMinimumRetryTimeout,
                authenticationSuspendSeconds,
                filteredBroadcastsTimeFrameDays,
                pinAttemptsNumber,
                pinBlockedCounter,
                myWorldRootIdRetryMaxSeconds,
                myWorldRootIdRetryMinSeconds,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes every property, nulls included, in the same order as the options table. No masks are
     * needed here because every value of the object is known.
     */
    override fun toJson(writer: JsonWriter, value_: CcAppSettings?) {
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        if (value_ == null) {
            // A null root value is refused outright; callers that need to write null must use the
            // nullSafe() wrapper this message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key names here are written out again rather than taken from options. Renaming a key
        // means changing this list, the table and the key names in fromJson's errors.
        writer.beginObject()
        writer.name("cable_check_period_seconds")
        intAdapter.toJson(writer, value_.cableCheckPeriodSeconds)
        writer.name("guide_page_size_hours")
        // The property programGuidePageSizeHours goes out under the shorter key
        // guide_page_size_hours, matching how fromJson reads it back.
        intAdapter.toJson(writer, value_.programGuidePageSizeHours)
        writer.name("time_set_timeout_seconds")
        intAdapter.toJson(writer, value_.timeSetTimeoutSeconds)
        writer.name("player_ui_disappear_timeout")
        intAdapter.toJson(writer, value_.playerUiDisappearTimeout)
        writer.name("query_timeout_seconds")
        intAdapter.toJson(writer, value_.queryTimeout)
        writer.name("scan_timeout_seconds")
        intAdapter.toJson(writer, value_.scanTimeoutSeconds)
        writer.name("system_update_check_hours")
        intAdapter.toJson(writer, value_.systemUpdateCheckPeriodHours)
        writer.name("system_update_timeout_seconds")
        intAdapter.toJson(writer, value_.systemUpdateTimeoutSeconds)
        // remoteName may be null. Whether the key and its null appear in the output depends on the
        // writer's serializeNulls setting.
        writer.name("remote_name")
        stringAdapter.toJson(writer, value_.remoteName)
        writer.name("minimum_seeking_speed_seconds")
        intAdapter.toJson(writer, value_.minimumSeekingSpeedSeconds)
        writer.name("maximum_seeking_speed_seconds")
        intAdapter.toJson(writer, value_.maximumSeekingSpeedSeconds)
        writer.name("maximum_seeking_speed_rewind_seconds")
        intAdapter.toJson(writer, value_.maximumSeekingSpeedRewindSeconds)
        writer.name("single_press_jump_factor_percentage")
        intAdapter.toJson(writer, value_.singlePressJumpFactorPercentage)
        writer.name("long_press_jump_factor")
        intAdapter.toJson(writer, value_.longPressJumpFactor)
        writer.name("spinner_delay_seconds")
        intAdapter.toJson(writer, value_.spinnerDelay)
        writer.name("max_number_of_channels")
        intAdapter.toJson(writer, value_.maxNumberOfChannels)
        writer.name("single_skip_back_seconds")
        intAdapter.toJson(writer, value_.skipBackSeconds)
        writer.name("single_skip_forward_seconds")
        intAdapter.toJson(writer, value_.skipForwardSeconds)
        writer.name("long_press_skip_factor")
        intAdapter.toJson(writer, value_.longPressSkipFactor)
        writer.name("epg_cache_sync_timeout_seconds")
        intAdapter.toJson(writer, value_.epgCacheSyncTimeoutSeconds)
        writer.name("epg_timeline_interval_value_minutes")
        intAdapter.toJson(writer, value_.epgTimelineInterval)
        writer.name("epg_visible_frame_length")
        intAdapter.toJson(writer, value_.epgVisibleFrameLength)
        writer.name("epg_selectable_rows")
        intAdapter.toJson(writer, value_.epgSelectableRows)
        writer.name("epg_visible_rows")
        intAdapter.toJson(writer, value_.epgVisibleRows)
        writer.name("vod_new_content_marker_availability_days")
        intAdapter.toJson(writer, value_.vodNewContentMarkerAvailabilityDays)
        writer.name("apps_page_collection_columns_number")
        intAdapter.toJson(writer, value_.appsCollectionColumnsNumber)
        writer.name("ott_encodings")
        // Both list properties and the map that follows may be null, and the same serializeNulls
        // rule decides whether their keys are written.
        listOfStringAdapter.toJson(writer, value_.ottEncodings)
        writer.name("product_replay_windows")
        mapOfStringIntAdapter.toJson(writer, value_.productReplayWindows)
        writer.name("product_replay_ids")
        listOfStringAdapter.toJson(writer, value_.productReplayIds)
        writer.name("authentication_maximum_retry_timeout_seconds")
        intAdapter.toJson(writer, value_.authenticationMaximumRetryTimeoutSeconds)
        writer.name("authentication_minimum_retry_timeout_seconds")
        intAdapter.toJson(writer, value_.authenticationMinimumRetryTimeoutSeconds)
        writer.name("authentication_suspend_seconds")
        intAdapter.toJson(writer, value_.authenticationSuspendSeconds)
        writer.name("filtered_broadcasts_time_frame_days")
        intAdapter.toJson(writer, value_.filteredBroadcastsTimeFrameDays)
        writer.name("pin_attempts_number")
        intAdapter.toJson(writer, value_.pinAttemptsNumber)
        writer.name("pin_blocked_counter_seconds")
        intAdapter.toJson(writer, value_.pinBlockedCounter)
        writer.name("myworld_rootid_retry_max_seconds")
        intAdapter.toJson(writer, value_.myWorldRootIdRetryMaxSeconds)
        writer.name("myworld_rootid_retry_min_seconds")
        intAdapter.toJson(writer, value_.myWorldRootIdRetryMinSeconds)
        // Closes the object opened above; every key written above sits inside this single object.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, shown wherever this adapter is printed, for
     * example in logs or when debugging the adapter chain.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CcAppSettings)"
    }
}
