/*
 * Converts CcContentMarkers, a set of four optional marker styles keyed by upper-case constant
 * names, to and from JSON. fromJson reads each recognized key into its slot with one shared
 * CcContentMarkerDetails adapter and clears a mask bit for each key. The mask then picks the
 * direct constructor or the Kotlin defaults constructor, so absent keys take the class defaults.
 * toJson emits the four keys in a fixed order.
 */
package tv.caldelio.threeready.data.config.markers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CcContentMarkersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcContentMarkers>() {
    /**
     * The index order here matches the branches in fromJson: 0 is now playing, 1 next, 2 live and
     * 3 rental time.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CONTENT_MARKER_NOW_PLAYING",
            "CONTENT_MARKER_NEXT", "CONTENT_MARKER_LIVE",
            "CONTENT_MARKER_AVAILABLE_RENTAL_TIME")

    /**
     * Holds the defaults constructor after its first reflective lookup, so later decodes skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<CcContentMarkers>? = null

    /**
     * One adapter serves all four keys because they share a type.
     */
    private val detailsAdapter: JsonAdapter<CcContentMarkerDetails?> =
        moshi.adapter(CcContentMarkerDetails::class.java, emptySet(), "nowPlaying")

    override fun fromJson(reader: JsonReader): CcContentMarkers {
        var nowPlaying: CcContentMarkerDetails? = null
        var next: CcContentMarkerDetails? = null
        var live: CcContentMarkerDetails? = null
        var availableRentalTime: CcContentMarkerDetails? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted and still clears this bit, so null is passed instead
                    // of the class default.
                    nowPlaying = detailsAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    next = detailsAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    live = detailsAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    availableRentalTime = detailsAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means the low four bits are all cleared, that is, every key appeared. With
        // only CONTENT_MARKER_LIVE present, the mask is 0xfffffffb and the other three fields come
        // from defaults.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CcContentMarkers(
                nowPlaying = nowPlaying,
                next = next,
                live = live,
                availableRentalTime = availableRentalTime
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: CcContentMarkers::class.java.getDeclaredConstructor(
                CcContentMarkerDetails::class.java, CcContentMarkerDetails::class.java,
                CcContentMarkerDetails::class.java, CcContentMarkerDetails::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it
            }
            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which of the four arguments to ignore in favor of defaults.
            return constructor.newInstance(
                nowPlaying,
                next,
                live,
                availableRentalTime,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CcContentMarkers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CONTENT_MARKER_NOW_PLAYING")
        detailsAdapter.toJson(writer, value_.nowPlaying)
        writer.name("CONTENT_MARKER_NEXT")
        detailsAdapter.toJson(writer, value_.next)
        writer.name("CONTENT_MARKER_LIVE")
        detailsAdapter.toJson(writer, value_.live)
        writer.name("CONTENT_MARKER_AVAILABLE_RENTAL_TIME")
        detailsAdapter.toJson(writer, value_.availableRentalTime)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CcContentMarkers").append(')')
    }
}
