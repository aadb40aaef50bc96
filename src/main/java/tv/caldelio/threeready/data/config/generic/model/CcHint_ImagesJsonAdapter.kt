/*
 * Reads and writes CcHint.Images as a JSON object with the keys en, fr and nl, each a list of
 * strings decoded by one shared list adapter. fromJson uses the same mask scheme as the CcHint
 * adapter: each key present clears one bit. Unless all three keys were found, the values go
 * through the reflective defaults constructor cached in constructorRef. Keys other than these
 * three are skipped along with their values, so extra languages in the JSON are ignored.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CcHint_ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<CcHint.Images>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("en", "fr", "nl")
    /**
     * Built from a parameterized List<String> type, so each element is decoded as a string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "en",
        )

    @Volatile
    private var constructorRef: Constructor<CcHint.Images>? = null

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("CcHint.Images").append(')')
        }

    override fun fromJson(reader: JsonReader): CcHint.Images {
        var englishImages: List<String>? = null
        var frenchImages: List<String>? = null
        var dutchImages: List<String>? = null
        // Bits 1, 2 and 4 stand for en, fr and nl, and -8 is reached only when all three are
        // cleared. With only en present, mask0 ends as -2, which leaves fr and nl to their
        // defaults of null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options )) {
                0 -> {
                    englishImages = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 .inv())
                }

                1 -> {
                    frenchImages = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2 .inv())
                }

                2 -> {
                    dutchImages = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4 .inv())
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -8) {
            return CcHint.Images(
                en = englishImages,
                fr = frenchImages,
                nl = dutchImages,
            )
        }
        // MutableList::class.java resolves to java.util.List, the erased type of each list
        // parameter, which is what getDeclaredConstructor needs to match the synthetic
        // constructor.
        val localConstructor = this.constructorRef ?:
        CcHint.Images::class.java.getDeclaredConstructor(
            MutableList::class.java,
            MutableList::class.java,
            MutableList::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            englishImages,
            frenchImages,
            dutchImages,
            mask0,
            null,
        )
    }

    /**
     * Writes all three keys even when a list is null; whether a null entry appears in the output
     * depends on the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value: CcHint.Images?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("en")
        listOfStringAdapter.toJson(writer, value.getEnglishImages())
        writer.name("fr")
        listOfStringAdapter.toJson(writer, value.getFrenchImages())
        writer.name("nl")
        listOfStringAdapter.toJson(writer, value.getDutchImages())
        writer.endObject()
    }
}
