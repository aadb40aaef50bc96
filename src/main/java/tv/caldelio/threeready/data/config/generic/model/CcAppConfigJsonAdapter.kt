/*
 * Converts the app configuration between JSON and CcAppConfig using Moshi, one JSON object per
 * call. Reading matches each key against a fixed name table and hands the value to a per-field
 * adapter that was built once from the supplied Moshi. It also clears one bit in a mask for each
 * key seen. When every key was seen, the constructor is called directly; otherwise the mask goes
 * to Kotlin's synthetic defaults constructor, which is looked up by reflection and cached. Writing
 * emits the same keys in the same order through the same adapters, so the name table and toJson
 * must stay in step.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import tv.caldelio.threeready.data.config.generic.model.parentalrating.CcAgeRating
import tv.caldelio.threeready.data.config.local.CcStyleSettings
import tv.caldelio.threeready.data.config.markers.model.CcContentMarkers
import tv.caldelio.threeready.data.config.tv.TvProbeParams

/**
 * All field adapters are resolved in the constructor, so if Moshi cannot build an adapter for any
 * nested type, creating this adapter throws, rather than the first parse.
 */
@Suppress("DEPRECATION")
class CcAppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CcAppConfig>() {
    /**
     * A name's position in this list is the index selectName returns, the when branch that handles
     * it and the mask bit it clears. For example, "player_settings" is 0 and bit 0, and
     * "loading_spinner_threshold" is 21 and bit 21. Inserting or reordering a name shifts all
     * three, and the key written in toJson must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "player_settings",
        "tv_probes",
        "segment_id",
        "age_mapping",
        "content_markers",
        "languages",
        "manual_scan_params",
        "style_settings",
        "epg_settings",
        "mini_epg_settings",
        "miscellanious",
        "audio_subtitles",
        "default_language_settings",
        "uar",
        "fti",
        "startup_settings",
        "imagesettings",
        "recordings_settings",
        "vod_upsell_settings",
        "max_channel_number_length",
        "channel_trigger_delay",
        "loading_spinner_threshold"
    )

    /**
     * The last argument names the Kotlin property in Moshi's error messages; it does not affect
     * parsing.
     */
    private val playerSettingsAdapter: JsonAdapter<CcPlayerSettings?> =
        moshi.adapter(CcPlayerSettings::class.java, emptySet(), "playerSettings")

    /**
     * Built for List of TvProbeParams; fromJson rejects a JSON null for the list as a whole.
     */
    private val tvProbeParamsAdapter: JsonAdapter<List<TvProbeParams?>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TvProbeParams::class.java
            ), emptySet(), "tvProbeParams"
        )

    private val segmentIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "segmentId")

    /**
     * Built for a map from String keys to CcAgeRating; like the list above, a JSON null for the
     * whole map is rejected in fromJson.
     */
    private val ageMappingAdapter: JsonAdapter<Map<String, CcAgeRating?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java, CcAgeRating::class.java
            ), emptySet(), "ageMapping"
        )

    private val contentMarkersAdapter: JsonAdapter<CcContentMarkers?> =
        moshi.adapter(CcContentMarkers::class.java, emptySet(), "contentMarkers")

    /**
     * Keyed by String and read from the "languages" key, which is required to be non-null when
     * present.
     */
    private val ccTranslationLanguagesAdapter: JsonAdapter<Map<String, CcTranslationLanguage>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java, CcTranslationLanguage::class.java
            ), emptySet(), "ccTranslationLanguages"
        )

    private val manualScanParamsAdapter: JsonAdapter<CcManualScanParams?> =
        moshi.adapter(CcManualScanParams::class.java, emptySet(), "manualScanParams")

    private val styleSettingsAdapter: JsonAdapter<CcStyleSettings?> =
        moshi.adapter(CcStyleSettings::class.java, emptySet(), "styleSettings")

    private val epgSettingsAdapter: JsonAdapter<CcEpgSettings?> =
        moshi.adapter(CcEpgSettings::class.java, emptySet(), "epgSettings")

    private val miniEpgSettingsAdapter: JsonAdapter<CCMiniEpgSettings?> =
        moshi.adapter(CCMiniEpgSettings::class.java, emptySet(), "miniEpgSettings")

    private val miscellaneousAdapter: JsonAdapter<CcMiscellaneous?> =
        moshi.adapter(CcMiscellaneous::class.java, emptySet(), "miscellaneous")

    private val audioSubtitlesAdapter: JsonAdapter<CcAudioSubtitles?> =
        moshi.adapter(CcAudioSubtitles::class.java, emptySet(), "audioSubtitles")

    private val defaultLanguageSettingsAdapter: JsonAdapter<CCDefaultLanguageSettings?> =
        moshi.adapter(CCDefaultLanguageSettings::class.java, emptySet(), "defaultLanguageSettings")

    private val uarSettingsAdapter: JsonAdapter<CcUarSettings?> =
        moshi.adapter(CcUarSettings::class.java, emptySet(), "uarSettings")

    private val ftiSettingsAdapter: JsonAdapter<CcFtiSettings?> =
        moshi.adapter(CcFtiSettings::class.java, emptySet(), "ftiSettings")

    private val startupSettingsAdapter: JsonAdapter<CcStartupSettings?> =
        moshi.adapter(CcStartupSettings::class.java, emptySet(), "startupSettings")

    private val imageSettingsAdapter: JsonAdapter<CcImageSettings?> =
        moshi.adapter(CcImageSettings::class.java, emptySet(), "imageSettings")

    private val recordingsSettingsAdapter: JsonAdapter<CCRecordingsSettings?> =
        moshi.adapter(CCRecordingsSettings::class.java, emptySet(), "recordingsSettings")

    private val vodUpsellSettingsAdapter: JsonAdapter<CCVodUpsellSettings?> =
        moshi.adapter(CCVodUpsellSettings::class.java, emptySet(), "vodUpsellSettings")

    /**
     * Shared by max_channel_number_length and channel_trigger_delay; each branch does its own null
     * check with its own names.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(kotlin.Int::class.java, emptySet(), "maxChannelNumberLength")

    /**
     * Used only for loading_spinner_threshold, whose JSON null is rejected like the two Int
     * fields.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.java, emptySet(), "loadingSpinnerThreshold")

    /**
     * Cached defaults constructor. It is volatile so a value cached by one thread is seen by
     * others; two threads racing may both look it up, which only repeats the reflection call.
     */
    @Volatile
    private var constructorRef: Constructor<CcAppConfig>? = null

    /**
     * Reads exactly one JSON object. A required key holding null throws the exception built by
     * Util.unexpectedNull, naming both the property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): CcAppConfig {
        var playerSettings: CcPlayerSettings? = null
        var tvProbeParams: List<TvProbeParams?>? = null
        var segmentId: String? = null
        var ageMapping: Map<String, CcAgeRating?>? = null
        var contentMarkers: CcContentMarkers? = null
        var ccTranslationLanguages: Map<String, CcTranslationLanguage>? = null
        var manualScanParams: CcManualScanParams? = null
        var styleSettings: CcStyleSettings? = null
        var epgSettings: CcEpgSettings? = null
        var miniEpgSettings: CCMiniEpgSettings? = null
        var miscellaneous: CcMiscellaneous? = null
        var audioSubtitles: CcAudioSubtitles? = null
        var defaultLanguageSettings: CCDefaultLanguageSettings? = null
        var uarSettings: CcUarSettings? = null
        var ftiSettings: CcFtiSettings? = null
        var startupSettings: CcStartupSettings? = null
        var imageSettings: CcImageSettings? = null
        var recordingsSettings: CCRecordingsSettings? = null
        var vodUpsellSettings: CCVodUpsellSettings? = null
        // These start at zero, not null, because the reflective path unboxes them into primitive
        // int and long parameters, where null would make newInstance throw.
        var maxChannelNumberLength: Int? = 0
        var channelTriggerDelay: Int? = 0
        var loadingSpinnerThreshold: Long? = 0L
        // All 32 bits set; a bit that is still set at the end means that option index never
        // appeared in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key runs its branch again: the later value overwrites the earlier one and
            // the bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so the reader stays positioned on
                    // the next name; they leave the mask unchanged.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is kept and still clears bit 0, so an explicit null is passed on
                    // instead of the constructor's default.
                    playerSettings = playerSettingsAdapter.fromJson(reader)
                    // 0xFFFFFFFE clears only bit 0; each later branch n uses the complement of 1
                    // shl n, clearing bit n.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    // Null fails here, but an absent key leaves tvProbeParams null with bit 1 set,
                    // and the defaults constructor receives that null.
                    tvProbeParams = tvProbeParamsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "tvProbeParams",
                            "tv_probes",
                            reader
                        )
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    segmentId = segmentIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    ageMapping = ageMappingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ageMapping", "age_mapping", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    contentMarkers = contentMarkersAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    // Required when present, just like tv_probes and age_mapping; the map's own
                    // entries are left to the nested adapter.
                    ccTranslationLanguages = ccTranslationLanguagesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "ccTranslationLanguages",
                            "languages",
                            reader
                        )
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    manualScanParams = manualScanParamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    styleSettings = styleSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("styleSettings", "style_settings", reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    epgSettings = epgSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    miniEpgSettings = miniEpgSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    miscellaneous = miscellaneousAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    audioSubtitles = audioSubtitlesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    defaultLanguageSettings = defaultLanguageSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    uarSettings = uarSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    ftiSettings = ftiSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    startupSettings = startupSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    imageSettings = imageSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    recordingsSettings = recordingsSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }

                18 -> {
                    vodUpsellSettings = vodUpsellSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }

                19 -> {
                    // Null fails; an absent key keeps 0 and bit 19 set.
                    maxChannelNumberLength = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "maxChannelNumberLength",
                            "max_channel_number_length", reader
                        )
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }

                20 -> {
                    channelTriggerDelay = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "channelTriggerDelay",
                            "channel_trigger_delay",
                            reader
                        )
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }

                21 -> {
                    loadingSpinnerThreshold = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "loadingSpinnerThreshold",
                            "loading_spinner_threshold", reader
                        )
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFC00000 is -1 with bits 0 through 21 cleared, meaning all 22 names appeared. In that
        // case the required fields passed their null checks, so the casts and !! below cannot meet
        // null.
        if (mask0 == 0xFFC00000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CcAppConfig(
                playerSettings = playerSettings,
                tvProbeParams = tvProbeParams as List<TvProbeParams>,
                segmentId = segmentId,
                ageMapping = ageMapping as Map<String, CcAgeRating?>,
                contentMarkers = contentMarkers,
                ccTranslationLanguages = ccTranslationLanguages as Map<String, CcTranslationLanguage>,
                manualScanParams = manualScanParams,
                styleSettings = styleSettings as CcStyleSettings,
                epgSettings = epgSettings,
                miniEpgSettings = miniEpgSettings,
                miscellaneous = miscellaneous,
                audioSubtitles = audioSubtitles,
                defaultLanguageSettings = defaultLanguageSettings,
                uarSettings = uarSettings,
                ftiSettings = ftiSettings,
                startupSettings = startupSettings,
                imageSettings = imageSettings,
                recordingsSettings = recordingsSettings,
                vodUpsellSettings = vodUpsellSettings,
                maxChannelNumberLength = maxChannelNumberLength!!,
                channelTriggerDelay = channelTriggerDelay!!,
                loadingSpinnerThreshold = loadingSpinnerThreshold!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CcAppConfig> = constructorRef ?: CcAppConfig::class.java.getDeclaredConstructor(
                CcPlayerSettings::class.java,
                List::class.java,
                String::class.java,
                Map::class.java,
                CcContentMarkers::class.java,
                Map::class.java,
                CcManualScanParams::class.java,
                CcStyleSettings::class.java,
                CcEpgSettings::class.java,
                CCMiniEpgSettings::class.java,
                CcMiscellaneous::class.java,
                CcAudioSubtitles::class.java,
                CCDefaultLanguageSettings::class.java,
                CcUarSettings::class.java,
                CcFtiSettings::class.java,
                CcStartupSettings::class.java,
                CcImageSettings::class.java,
                CCRecordingsSettings::class.java,
                CCVodUpsellSettings::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also {
                // The parameter list is the 22 property types, then an Int mask and
                // DefaultConstructorMarker, matching Kotlin's synthetic defaults constructor. It
                // must be edited whenever CcAppConfig's constructor changes.
                constructorRef = it
            }
            // Arguments go in declaration order, then mask0 and null for the marker. For example,
            // JSON holding only tv_probes, age_mapping, languages and style_settings clears bits
            // 1, 3, 5 and 7. Every other bit stays set, so the constructor uses its own default
            // for each such parameter that declares one. Exceptions thrown inside the constructor
            // arrive wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                playerSettings,
                tvProbeParams,
                segmentId,
                ageMapping,
                contentMarkers,
                ccTranslationLanguages,
                manualScanParams,
                styleSettings,
                epgSettings,
                miniEpgSettings,
                miscellaneous,
                audioSubtitles,
                defaultLanguageSettings,
                uarSettings,
                ftiSettings,
                startupSettings,
                imageSettings,
                recordingsSettings,
                vodUpsellSettings,
                maxChannelNumberLength,
                channelTriggerDelay,
                loadingSpinnerThreshold,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 22 keys in option order, so output read back by fromJson takes the direct
     * constructor path when the writer emits every key.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CcAppConfig?) {
        // This adapter itself never writes a top-level null; callers needing that wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player_settings")
        // Null property values are handed to the nested adapters; whether the key is then emitted
        // depends on the writer's serializeNulls setting.
        playerSettingsAdapter.toJson(writer, value_.playerSettings)
        writer.name("tv_probes")
        tvProbeParamsAdapter.toJson(writer, value_.tvProbeParams)
        writer.name("segment_id")
        segmentIdAdapter.toJson(writer, value_.segmentId)
        writer.name("age_mapping")
        ageMappingAdapter.toJson(writer, value_.ageMapping)
        writer.name("content_markers")
        contentMarkersAdapter.toJson(writer, value_.contentMarkers)
        writer.name("languages")
        ccTranslationLanguagesAdapter.toJson(writer, value_.ccTranslationLanguages)
        writer.name("manual_scan_params")
        manualScanParamsAdapter.toJson(writer, value_.manualScanParams)
        writer.name("style_settings")
        styleSettingsAdapter.toJson(writer, value_.styleSettings)
        writer.name("epg_settings")
        epgSettingsAdapter.toJson(writer, value_.epgSettings)
        writer.name("mini_epg_settings")
        miniEpgSettingsAdapter.toJson(writer, value_.miniEpgSettings)
        // The spelling "miscellanious" matches option 10; changing only one side breaks the round
        // trip.
        writer.name("miscellanious")
        miscellaneousAdapter.toJson(writer, value_.miscellaneous)
        writer.name("audio_subtitles")
        audioSubtitlesAdapter.toJson(writer, value_.audioSubtitles)
        writer.name("default_language_settings")
        defaultLanguageSettingsAdapter.toJson(writer, value_.defaultLanguageSettings)
        writer.name("uar")
        uarSettingsAdapter.toJson(writer, value_.uarSettings)
        writer.name("fti")
        ftiSettingsAdapter.toJson(writer, value_.ftiSettings)
        writer.name("startup_settings")
        startupSettingsAdapter.toJson(writer, value_.startupSettings)
        // "imagesettings" has no underscore, matching option 16 in the name table.
        writer.name("imagesettings")
        imageSettingsAdapter.toJson(writer, value_.imageSettings)
        writer.name("recordings_settings")
        recordingsSettingsAdapter.toJson(writer, value_.recordingsSettings)
        writer.name("vod_upsell_settings")
        vodUpsellSettingsAdapter.toJson(writer, value_.vodUpsellSettings)
        writer.name("max_channel_number_length")
        // The same Int adapter serves both Int properties.
        intAdapter.toJson(writer, value_.maxChannelNumberLength)
        writer.name("channel_trigger_delay")
        intAdapter.toJson(writer, value_.channelTriggerDelay)
        writer.name("loading_spinner_threshold")
        longAdapter.toJson(writer, value_.loadingSpinnerThreshold)
        writer.endObject()
    }

    override fun toString(): String {
        // The label identifies this adapter when printed, for example in Moshi error output.
        return buildString(33) { append("GeneratedJsonAdapter(").append("CcAppConfig").append(')') }
    }
}
