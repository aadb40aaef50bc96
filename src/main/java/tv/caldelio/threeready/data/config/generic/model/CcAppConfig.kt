/*
 * Holds the application configuration, read from JSON through a Moshi-generated adapter that maps
 * each property to the key in its @Json annotation, and passed between Android components as a
 * Parcelable. Every constructor parameter has a default, so a missing JSON key yields null, an
 * empty collection, a default CcStyleSettings or a companion constant. writeToParcel and
 * ParcelCreator.createFromParcel share one layout: each nullable object is preceded by an int flag
 * (0 for null, 1 for present), and each list or map is preceded by its size. Both methods must
 * visit the fields in the same order, so any field added or moved has to change both.
 */
package tv.caldelio.threeready.data.config.generic.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.parcel.BinaryClassMarker
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.data.config.generic.model.parentalrating.CcAgeRating
import tv.caldelio.threeready.data.config.local.CcStyleSettings
import tv.caldelio.threeready.data.config.markers.model.CcContentMarkers
import tv.caldelio.threeready.data.config.tv.TvProbeParams

/**
 * Class representing the application configurations.
 */
@BinaryClassMarker
@JsonClass(generateAdapter = true)
data class CcAppConfig(

    @Json(name = "player_settings")
    override val playerSettings: CcPlayerSettings? = null,

    @Json(name = "tv_probes")
    override val tvProbeParams: List<TvProbeParams> = emptyList(),

    @Json(name = "segment_id")
    override val segmentId: String? = null,

    // Parental settings
    @Json(name = "age_mapping")
    override val ageMapping: Map<String, CcAgeRating?> = emptyMap(),

    @Json(name = "content_markers")
    override val contentMarkers: CcContentMarkers? = null,

    // Language config
    @Json(name = "languages")
    val ccTranslationLanguages: Map<String, CcTranslationLanguage> = emptyMap(),

    @Json(name = "manual_scan_params")
    override val manualScanParams: CcManualScanParams? = null,

    @Json(name = "style_settings")
    override val styleSettings: CcStyleSettings = CcStyleSettings(),

    // Features settings
    @Json(name = "epg_settings")
    override val epgSettings: CcEpgSettings? = null,

    @Json(name = "mini_epg_settings")
    override val miniEpgSettings: CCMiniEpgSettings? = null,

    @Json(name = "miscellanious")
    override val miscellaneous: CcMiscellaneous? = null,

    @Json(name = "audio_subtitles")
    override val audioSubtitles: CcAudioSubtitles? = null,

    @Json(name = "default_language_settings")
    override val defaultLanguageSettings: CCDefaultLanguageSettings? = null,

    @Json(name = "uar")
    override val uarSettings: CcUarSettings? = null,

    @Json(name = "fti")
    override val ftiSettings: CcFtiSettings? = null,

    @Json(name = "startup_settings")
    override val startupSettings: CcStartupSettings? = null,

    @Json(name = "imagesettings")
    override val imageSettings: CcImageSettings? = null,

    @Json(name = "recordings_settings")
    override val recordingsSettings: CCRecordingsSettings? = null,

    @Json(name = "vod_upsell_settings")
    override val vodUpsellSettings: CCVodUpsellSettings? = null,

    @Json(name = "max_channel_number_length")
    override val maxChannelNumberLength: Int = DEFAULT_MAX_CHANNEL_NUMBER_LENGTH,

    @Json(name = "channel_trigger_delay")
    override val channelTriggerDelay: Int = DEFAULT_CHANNEL_TRIGGER_DELAY,

    @Json(name = "loading_spinner_threshold")
    override val loadingSpinnerThreshold: Long = DEFAULT_LOADING_SPINNER_THRESHOLD

) : AppConfig, Component {

    // The JSON key "languages" binds only to the constructor property ccTranslationLanguages; this
    // getter returns that same map to callers that use the AppConfig interface.
    override val translationLanguages: Map<String, CcTranslationLanguage>
        get() = ccTranslationLanguages

    // The constants are the fallbacks used when the JSON omits a key. CREATOR is marked @JvmField
    // so that it becomes a public static field named CREATOR, which is where Android looks for a
    // Parcelable's creator.
    companion object {
        private const val DEFAULT_PROBE_COUNT = 3
        /**
         * The default maximum channel number length is the probe count, so it resolves to 3.
         */
        private const val DEFAULT_MAX_CHANNEL_NUMBER_LENGTH = DEFAULT_PROBE_COUNT
        private const val DEFAULT_CHANNEL_TRIGGER_DELAY = 2000
        private const val DEFAULT_LOADING_SPINNER_THRESHOLD = 1000L
        private const val DEFAULT_STYLE_VALUE = 3

        @JvmField
        val CREATOR: Parcelable.Creator<CcAppConfig> = ParcelCreator()
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // Fields are written in constructor order. For example, a config with no player settings and
    // two TV probes begins with 0 (the null flag), then 2 (the list size), then the data of each
    // probe in list order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (playerSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            playerSettings.writeToParcel(parcel, flags)
        }
        // The size comes first so the reader knows how many probe records follow. An empty list
        // writes only 0.
        parcel.writeInt(tvProbeParams.size)
        for (src in tvProbeParams) {
            src.writeToParcel(parcel, flags)
        }
        // writeString encodes null itself, so segmentId needs no separate presence flag.
        parcel.writeString(segmentId)
        // Each entry is written as its key string, then a flag and the rating if present, because
        // ratings in this map may be null. Entries follow the map's iteration order.
        parcel.writeInt(ageMapping.size)
        for (value in ageMapping.entries) {
            parcel.writeString(value.key)
            val rating = value.value
            if (rating == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                rating.writeToParcel(parcel, flags)
            }
        }
        if (contentMarkers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contentMarkers.writeToParcel(parcel, flags)
        }
        // Values in this map are non-null by type, so each entry is just a key followed by the
        // language data, with no flag.
        parcel.writeInt(ccTranslationLanguages.size)
        for (value in ccTranslationLanguages.entries) {
            parcel.writeString(value.key)
            value.value.writeToParcel(parcel, flags)
        }
        if (manualScanParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            manualScanParams.writeToParcel(parcel, flags)
        }
        // styleSettings cannot be null, so it is written with no flag, and the reader calls the
        // CcStyleSettings creator directly.
        styleSettings.writeToParcel(parcel, flags)
        if (epgSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            epgSettings.writeToParcel(parcel, flags)
        }
        if (miniEpgSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            miniEpgSettings.writeToParcel(parcel, flags)
        }
        if (miscellaneous == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            miscellaneous.writeToParcel(parcel, flags)
        }
        if (audioSubtitles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            audioSubtitles.writeToParcel(parcel, flags)
        }
        if (defaultLanguageSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultLanguageSettings.writeToParcel(parcel, flags)
        }
        if (uarSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            uarSettings.writeToParcel(parcel, flags)
        }
        if (ftiSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ftiSettings.writeToParcel(parcel, flags)
        }
        if (startupSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            startupSettings.writeToParcel(parcel, flags)
        }
        if (imageSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageSettings.writeToParcel(parcel, flags)
        }
        if (recordingsSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recordingsSettings.writeToParcel(parcel, flags)
        }
        if (vodUpsellSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vodUpsellSettings.writeToParcel(parcel, flags)
        }
        // The three primitives are written last, and createFromParcel reads them last, in this
        // same order.
        parcel.writeInt(maxChannelNumberLength)
        parcel.writeInt(channelTriggerDelay)
        parcel.writeLong(loadingSpinnerThreshold)
    }

    // Rebuilds a CcAppConfig by reading the parcel in exactly the order writeToParcel wrote it.
    // Nested objects come either from parcelableCreator or from the type's own CREATOR, and both
    // consume that object's data from the current position.
    class ParcelCreator : Parcelable.Creator<CcAppConfig> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CcAppConfig {
            // A flag of 0 means null. Any other value means an object follows, and its data is
            // consumed here.
            val playerSettings2: CcPlayerSettings? = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<CcPlayerSettings>().createFromParcel(parcel)
            }
            val tvProbeParamsSize = parcel.readInt()
            // The list is pre-sized from the written count. A count of 0 skips the loop and leaves
            // the list empty.
            val tvProbeParams2 = ArrayList<TvProbeParams>(tvProbeParamsSize)
            for (i in 0 until tvProbeParamsSize) {
                tvProbeParams2.add(TvProbeParams.CREATOR.createFromParcel(parcel))
            }
            val segmentId2: String? = parcel.readString()
            val ageMappingSize = parcel.readInt()
            // Keys are typed as nullable because readString can return null. LinkedHashMap keeps
            // entries in the order they were written, so a write and a read round trip keeps the
            // original order.
            val ageMapping2 = LinkedHashMap<String?, CcAgeRating?>(ageMappingSize)
            for (i in 0 until ageMappingSize) {
                val key = parcel.readString()
                // The key is read before the flag, mirroring the writer's key, flag, rating
                // sequence for each entry.
                ageMapping2.put(key, if (parcel.readInt() == 0) null else CcAgeRating.CREATOR.createFromParcel(parcel))
            }
            val contentMarkers2: CcContentMarkers? = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<CcContentMarkers>().createFromParcel(parcel)
            }
            val ccTranslationLanguagesSize = parcel.readInt()
            // Mirrors the writer: for each entry there is a key and then a language record, with
            // no per-entry flag.
            val ccTranslationLanguages2 = LinkedHashMap<String?, CcTranslationLanguage>(ccTranslationLanguagesSize)
            for (i in 0 until ccTranslationLanguagesSize) {
                ccTranslationLanguages2.put(parcel.readString(), CcTranslationLanguage.CREATOR.createFromParcel(parcel))
            }
            val manualScanParams2: CcManualScanParams? = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<CcManualScanParams>().createFromParcel(parcel)
            }
            // The style settings are read with no flag, matching the unconditional write.
            val styleSettings2 = CcStyleSettings.CREATOR.createFromParcel(parcel)
            val epgSettings2: CcEpgSettings? = if (parcel.readInt() == 0) {
                null
            } else {
                CcEpgSettings.CREATOR.createFromParcel(parcel)
            }
            val miniEpgSettings2: CCMiniEpgSettings? = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<CCMiniEpgSettings>().createFromParcel(parcel)
            }
            val miscellaneous2: CcMiscellaneous? = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<CcMiscellaneous>().createFromParcel(parcel)
            }
            val audioSubtitles2: CcAudioSubtitles? = if (parcel.readInt() == 0) {
                null
            } else {
                CcAudioSubtitles.CREATOR.createFromParcel(parcel)
            }
            val defaultLanguageSettings2: CCDefaultLanguageSettings? = if (parcel.readInt() == 0) {
                null
            } else {
                CCDefaultLanguageSettings.CREATOR.createFromParcel(parcel)
            }
            val uarSettings2: CcUarSettings? = if (parcel.readInt() == 0) {
                null
            } else {
                CcUarSettings.CREATOR.createFromParcel(parcel)
            }
            val ftiSettings2: CcFtiSettings? = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<CcFtiSettings>().createFromParcel(parcel)
            }
            val startupSettings2: CcStartupSettings? = if (parcel.readInt() == 0) {
                null
            } else {
                CcStartupSettings.CREATOR.createFromParcel(parcel)
            }
            val imageSettings2: CcImageSettings? = if (parcel.readInt() == 0) {
                null
            } else {
                CcImageSettings.CREATOR.createFromParcel(parcel)
            }
            val recordingsSettings2: CCRecordingsSettings? = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<CCRecordingsSettings>().createFromParcel(parcel)
            }
            // Kotlin evaluates arguments left to right. The vodUpsellSettings flag and object are
            // therefore read first, then maxChannelNumberLength, channelTriggerDelay and
            // loadingSpinnerThreshold, matching the end of writeToParcel. Swapping any of these
            // argument expressions would assign values to the wrong fields. The two map casts only
            // change the static type; the maps themselves are passed as read.
            return CcAppConfig(playerSettings2, tvProbeParams2, segmentId2, ageMapping2 as Map<String, CcAgeRating?>, contentMarkers2,
                ccTranslationLanguages2 as Map<String, CcTranslationLanguage>,
                manualScanParams2, styleSettings2, epgSettings2, miniEpgSettings2, miscellaneous2, audioSubtitles2,
                defaultLanguageSettings2, uarSettings2, ftiSettings2, startupSettings2, imageSettings2, recordingsSettings2,
                if (parcel.readInt() == 0) null else parcelableCreator<CCVodUpsellSettings>().createFromParcel(parcel), parcel.readInt(),
                parcel.readInt(), parcel.readLong())
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<CcAppConfig?> {
            return arrayOfNulls(size)
        }
    }
}
