/*
 * Holds audio and subtitle track settings read from JSON through a Moshi-generated adapter and
 * carries them between Android components as a Parcelable. writeToParcel and the nested creator
 * must handle the six properties in the same order: three strings, then three optional string
 * maps. Each map is written as a presence flag, a size and its key–value pairs. The getters hand
 * the stored values out through the AudioSubtitles interface.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.generic.AudioSubtitles

/**
 * Every constructor parameter is nullable without a default, so the generated adapter passes null
 * for any key missing from the JSON.
 */
@BinaryClassMarker
@JsonClass(generateAdapter = true)
class CcAudioSubtitles(
    @Json(name = "default_audio_track")
    private val defaultAudioTrack: String?,
    @Json(name = "default_subtitle_track")
    private val defaultSubtitleTrack: String?,
    @Json(name = "use_custom_subtitles")
    private val useCustomSubtitles: String?,
    @Json(name = "available_audio_languages")
    private val availableAudioLanguages: Map<String, String?>?,
    @Json(name = "available_subtitles_languages")
    private val availableSubtitlesLanguages: Map<String, String?>?,
    @Json(name = "poeditor_language_mapping")
    private val poeditorLanguageMapping: Map<String, String?>?,
) : AudioSubtitles {

    /**
     * Zero because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the read order in createFromParcel; changing one without the other
     * misaligns every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(defaultAudioTrack)
        dest.writeString(defaultSubtitleTrack)
        dest.writeString(useCustomSubtitles)
        // 0 marks a null map; 1 marks a present map, followed by its size and pairs. For example,
        // {"en"="English"} writes 1, 1, "en", "English". An empty map writes 1, 0, so null and
        // empty stay distinct after unparceling.
        if (availableAudioLanguages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(availableAudioLanguages!!.size)
            // Pairs go out in the map's iteration order, which the reader keeps by filling a
            // LinkedHashMap.
            for ((key, value) in availableAudioLanguages!!) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
        if (availableSubtitlesLanguages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(availableSubtitlesLanguages!!.size)
            for ((key, value) in availableSubtitlesLanguages!!) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
        if (poeditorLanguageMapping == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(poeditorLanguageMapping!!.size)
            for ((key, value) in poeditorLanguageMapping!!) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    override fun getDefaultTrack(): String? {
        return defaultAudioTrack
    }

    override fun getAudioCodec(): String? {
        return defaultSubtitleTrack
    }

    override fun getSubtitleCodec(): String? {
        return useCustomSubtitles
    }

    /**
     * Returns the stored map itself, not a copy, or null when none was set.
     */
    override fun getAudioTracks(): Map<String, String?>? {
        return availableAudioLanguages
    }

    override fun getSubtitleLabels(): Map<String, String?>? {
        return availableSubtitlesLanguages
    }

    override fun getAudioLabels(): Map<String, String?>? {
        return poeditorLanguageMapping
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcAudioSubtitles> = AudioSubtitlesCreator()
    }

    class AudioSubtitlesCreator : Parcelable.Creator<CcAudioSubtitles> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them, and rebuilds null maps from
         * a zero flag.
         */
        override fun createFromParcel(source: Parcel): CcAudioSubtitles {
            val defaultAudioTrack = source.readString()
            val defaultSubtitleTrack = source.readString()
            val useCustomSubtitles = source.readString()
            var availableAudioLanguages: LinkedHashMap<String, String?>? = null
            if (source.readInt() != 0) {
                val tempAudioSize = source.readInt()
                // The map is presized to the written count; the loop reads exactly that many
                // key–value pairs.
                availableAudioLanguages = LinkedHashMap(tempAudioSize)
                var i = 0
                while (i != tempAudioSize) {
                    // Keys were written from non-null String map keys, so !! holds for parcels
                    // produced by writeToParcel; values may be null.
                    availableAudioLanguages[source.readString()!!] =
                        source.readString()
                    i++
                }
            }
            var availableSubtitlesLanguages: LinkedHashMap<String, String?>? = null
            if (source.readInt() != 0) {
                val tempSubtitleSize = source.readInt()
                availableSubtitlesLanguages = LinkedHashMap(tempSubtitleSize)
                var i = 0
                while (i != tempSubtitleSize) {
                    availableSubtitlesLanguages[source.readString()!!] =
                        source.readString()
                    i++
                }
            }
            var poeditorLanguageMapping: LinkedHashMap<String, String?>? = null
            if (source.readInt() != 0) {
                val tempAudioLabelsSize = source.readInt()
                poeditorLanguageMapping = LinkedHashMap(tempAudioLabelsSize)
                var i = 0
                while (i != tempAudioLabelsSize) {
                    poeditorLanguageMapping[source.readString()!!] =
                        source.readString()
                    i++
                }
            }
            return CcAudioSubtitles(
                defaultAudioTrack,
                defaultSubtitleTrack,
                useCustomSubtitles,
                availableAudioLanguages, availableSubtitlesLanguages, poeditorLanguageMapping
            )
        }

        /**
         * Slots start as null and are filled by the Parcel machinery when it reads an array.
         */
        override fun newArray(size: Int): Array<CcAudioSubtitles?> {
            return arrayOfNulls(size)
        }
    }
}
