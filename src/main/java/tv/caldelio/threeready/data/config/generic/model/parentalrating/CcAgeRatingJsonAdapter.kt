/*
 * Converts CcAgeRating to and from a JSON object with three keys, passing each value to a Moshi
 * adapter that is obtained once when this adapter is built. fromJson records the keys it read in a
 * bit mask. When all three keys were read, it calls the primary constructor directly; otherwise it
 * calls the Kotlin default-arguments constructor with that mask, so missing keys get the class
 * defaults. toJson always writes all three keys.
 */
package tv.caldelio.threeready.data.config.generic.model.parentalrating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CcAgeRatingJsonAdapter(moshi: Moshi) : JsonAdapter<CcAgeRating>() {
    /**
     * selectName returns an index into this list, from 0 to 2, or -1 for any other key, so the
     * when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rating_input",
         "age_interval_limit",
        "rating_icon")

    private val ratingInputAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "ratingInput")

    private val ageIntervalLimitAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "ageIntervalLimit")

    private val ratingIconAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ratingIcon")

    @Volatile
    private var constructorRef: Constructor<CcAgeRating>? = null

    override fun fromJson(reader: JsonReader): CcAgeRating {
        var ratingInput: List<String>? = null
        var ageIntervalLimit: Int? = null
        var ratingIcon: String? = null

        // All bits start set, and reading a key clears bit 0, 1 or 2. A duplicate key overwrites
        // the earlier value and clears the same bit again.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    ratingInput = ratingInputAdapter.fromJson(reader)
                    // rating_input may be missing, but it may not be present as an explicit null.
                    if (ratingInput == null) {
                        throw Util.unexpectedNull("ratingInput", "rating_input",
                            reader)
                    }

                    mask = mask and 0x1.inv()
                }
                1 -> {
                    ageIntervalLimit = ageIntervalLimitAdapter.fromJson(reader)
                    // An explicit null is kept and still clears the bit, so the default of 0 is
                    // not applied.
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    ratingIcon = ratingIconAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // all three properties were present
        if (mask == 0xfffffff8.toInt()) {
            return CcAgeRating(ratingInput!!, ageIntervalLimit,
                ratingIcon)
        }

        // missing properties get their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<CcAgeRating> = this.constructorRef
            ?: CcAgeRating::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Each set mask bit marks a parameter that gets its default. For example, if only
        // rating_input and rating_icon are present, the mask is -1 and ~1 and ~4 = -6; bit 1 is
        // still set, so ageIntervalLimit becomes 0 and the null passed for it is ignored.
        return localConstructor.newInstance(
            ratingInput,
            ageIntervalLimit,
            ratingIcon,
            mask,
            null)
    }

    override fun toJson(writer: JsonWriter, rating: CcAgeRating?) {
        if (rating == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys are written in the same order that options lists them, and each value comes
        // from the getter that returns the matching private field.
        writer.name("rating_input")
        ratingInputAdapter.toJson(writer, rating.getLabels())
        writer.name("age_interval_limit")
        ageIntervalLimitAdapter.toJson(writer, rating.getMinimumAge())
        writer.name("rating_icon")
        ratingIconAdapter.toJson(writer, rating.getSystem())
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of GeneratedJsonAdapter(CcAgeRating).
        return StringBuilder(33)
            .append("GeneratedJsonAdapter(").append("CcAgeRating").append(')')
            .toString()
    }
}
