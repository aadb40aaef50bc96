/*
 * Converts AOneTvChannelList to and from a JSON object with the keys id, name and kind. It reads
 * and writes the two strings through one String adapter and the kind through a Kind adapter, both
 * taken from the given Moshi instance.
 */
package tv.caldelio.threeready.data.aone.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tv.caldelio.threeready.api.tv.model.TvChannelList

public class AOneTvChannelListJsonAdapter(moshi: Moshi) : JsonAdapter<AOneTvChannelList>() {
  /**
   * The order of these names fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name",
      "kind")

  @Suppress("unused")
  @OptIn(ExperimentalStdlibApi::class)
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  @Suppress("unused")
  @OptIn(ExperimentalStdlibApi::class)
  private val kindAdapter: JsonAdapter<TvChannelList.Kind> =
      moshi.adapter<TvChannelList.Kind>(TvChannelList.Kind::class.java,
      emptySet(), "kind")

  override fun fromJson(reader: JsonReader): AOneTvChannelList {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var kind: TvChannelList.Kind? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A key whose value is null fails at once, and
      // keys that are not in options are skipped.
      when (reader.selectName(options)) {
          0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          2 -> kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
              reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
    }
    reader.endObject()
    // Runs only after the whole object has been read, so a key that never appeared throws here.
    // The checks run in the order id, name, kind.
    return AOneTvChannelList(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        kind = kind ?: throw Util.missingProperty("kind", "kind", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AOneTvChannelList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("kind")
    kindAdapter.toJson(writer, value_.kind)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact length of the result: 21 characters of prefix, 17 for the class
   * name and one closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AOneTvChannelList").append(')')
  }
}
