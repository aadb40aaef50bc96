/*
 * Converts PersonImage to and from a JSON object with a single "person" key. fromJson reads each
 * key of the object and records in a bit mask whether "person" appeared. It then uses the plain
 * constructor, or looks up a defaults constructor by reflection and caches it in constructorRef
 * for later calls.
 */
package tv.caldelio.threeready.data.aone.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PersonImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonImage>() {
  private val OPTIONS: JsonReader.Options = JsonReader.Options.of(
      "person"
  )

  private val STRING_ADAPTER: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "person")

  @Volatile
  private var constructorRef: Constructor<PersonImage>? = null

  public override fun fromJson(reader: JsonReader): PersonImage {
    var person: String? = null
    // All bits start set, and reading person clears bit 0. A present key leaves -2, which equals
    // 1.inv(), while an absent key leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If the person key repeats, the later value overwrites the earlier one. A JSON null is
      // accepted here because person is nullable.
      when (reader.selectName(OPTIONS)) {
        0 -> {
          person = STRING_ADAPTER.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 1.inv()) {
      return PersonImage(
          person = person
      )
    } else {
      // A field was absent: let the synthetic defaults constructor fill it in.
      val localConstructor: Constructor<PersonImage> = this.constructorRef ?:
          PersonImage::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The volatile write lets other threads see the cached constructor. If threads make
          // their first calls at the same time, each may do the lookup, and the last write is
          // kept.
          this.constructorRef = it }
      return localConstructor.newInstance(
          person,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PersonImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("person")
    STRING_ADAPTER.toJson(writer, value.person)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PersonImage").append(')')
  }
}
