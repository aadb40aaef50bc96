/*
 * Reads and writes GraphQlBodyHttpError as a JSON object keyed "errorCode" and "message". fromJson
 * records in a bit mask which keys appeared and rejects explicit nulls, because both properties
 * are non-null. It builds the object directly when both keys were seen, and otherwise through a
 * cached defaults constructor. toJson always writes both keys, in a fixed order.
 */
package tv.caldelio.threeready.data.aone.generic.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GraphQlBodyHttpErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GraphQlBodyHttpError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorCode")

  @Volatile
  private var constructorRef: Constructor<GraphQlBodyHttpError>? = null

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GraphQlBodyHttpError").append(')') }

  public override fun fromJson(reader: JsonReader): GraphQlBodyHttpError {
    var errorCode: String? = null
    var errorMessage: String? = null
    // Bit 0 tracks errorCode and bit 1 tracks errorMessage. For example, {"message":"x"} leaves -1
    // and 2.inv(), which is -3. That is not 3.inv() (-4), so the defaults constructor supplies
    // errorCode.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws a JsonDataException that names the property and the JSON key,
          // instead of storing null.
          errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
              "errorCode", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          errorMessage = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("errorMessage", "message", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits are cleared only when both values were read and were non-null, which is why the
    // casts below succeed.
    if (mask0 == 3.inv()) {
      return GraphQlBodyHttpError(
          errorCode = errorCode as String,
          errorMessage = errorMessage as String
      )
    } else {
      // A field was absent: let the synthetic defaults constructor fill it in.
      val localConstructor: Constructor<GraphQlBodyHttpError> = this.constructorRef ?:
          GraphQlBodyHttpError::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Any property whose mask bit is still set is passed as null, and the constructor replaces
      // it with its declared default.
      return localConstructor.newInstance(
          errorCode,
          errorMessage,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: GraphQlBodyHttpError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    stringAdapter.toJson(writer, value.errorCode)
    writer.name("message")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }
}
