/*
 * Converts CCVodUpsellSettings to and from a JSON object with the keys is_rent_enabled,
 * is_buy_enabled and is_subscribe_enabled, sharing one nullable Boolean adapter for all three.
 * fromJson leaves any missing or null key as null and skips unknown keys. Because the fields are
 * private, toJson reads each value through the interface method that returns it.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CCVodUpsellSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<CCVodUpsellSettings>() {
  private val options: Options = Options.of("is_rent_enabled", "is_buy_enabled",
      "is_subscribe_enabled")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isRentEnabled")

  override fun fromJson(reader: JsonReader): CCVodUpsellSettings = reader.run {
    var isRentEnabled: Boolean? = null
    var isBuyEnabled: Boolean? = null
    var isSubscribeEnabled: Boolean? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          skipName()
          skipValue()
        }
        // Selection indexes follow the order given to Options.of, so 0, 1 and 2 map to rent, buy
        // and subscribe, and a repeated key keeps its last value.
        0 -> isRentEnabled = booleanAdapter.fromJson(this)
        1 -> isBuyEnabled = booleanAdapter.fromJson(this)
        2 -> isSubscribeEnabled = booleanAdapter.fromJson(this)
      }
    }
    endObject()
    return CCVodUpsellSettings(
        isRentEnabled = isRentEnabled,
        isBuyEnabled = isBuyEnabled,
        isSubscribeEnabled = isSubscribeEnabled
    )
  }

  override fun toJson(writer: JsonWriter, value: CCVodUpsellSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_rent_enabled")
    // isShownOnHome returns isRentEnabled, so is_rent_enabled round-trips to the same field it was
    // read into, and the next two pairs work the same way.
    booleanAdapter.toJson(writer, value.isShownOnHome())
    writer.name("is_buy_enabled")
    booleanAdapter.toJson(writer, value.isTrailerAllowed())
    writer.name("is_subscribe_enabled")
    booleanAdapter.toJson(writer, value.isUpsellEnabled())
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CCVodUpsellSettings").append(')')
  }
}
