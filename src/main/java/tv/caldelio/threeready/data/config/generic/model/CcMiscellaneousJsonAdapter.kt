/*
 * Reads and writes CcMiscellaneous as a JSON object with the single key "max_items_collection".
 * Any other keys are skipped.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CcMiscellaneousJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CcMiscellaneous>() {
  private val options: JsonReader.Options = JsonReader.Options.of("max_items_collection")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "maxItemsCollection")

  /**
   * The initial capacity of 37 equals the 21 + 15 + 1 characters appended.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CcMiscellaneous").append(')') }

  override fun fromJson(reader: JsonReader): CcMiscellaneous {
    // Stays null if the key is absent, and a JSON null also gives null, so a missing value and a
    // null value produce the same object.
    var maxItemsCollection: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> maxItemsCollection = intAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CcMiscellaneous(
        maxItemsCollection = maxItemsCollection
    )
  }

  override fun toJson(writer: JsonWriter, `value`: CcMiscellaneous?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max_items_collection")
    intAdapter.toJson(writer, `value`.getMaxItemsCollection())
    writer.endObject()
  }
}
