/*
 * Maps GraphQlHttpBodyErrors to and from a JSON object whose "errors" key holds an array of error
 * objects. fromJson hands the array to a List adapter that it gets from Moshi for
 * GraphQlBodyHttpError. It then picks the direct constructor or the cached defaults constructor,
 * based on a one-bit presence mask.
 */
package tv.caldelio.threeready.data.aone.generic.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GraphQlHttpBodyErrorsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GraphQlHttpBodyErrors>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  /**
   * Types.newParameterizedType keeps the element type, so each entry in the array is decoded with
   * GraphQlBodyHttpError's own adapter.
   */
  private val errorsAdapter: JsonAdapter<List<GraphQlBodyHttpError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GraphQlBodyHttpError::class.java),
      emptySet(), "errors")

  @Volatile
  private var constructorRef: Constructor<GraphQlHttpBodyErrors>? = null

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GraphQlHttpBodyErrors").append(')') }

  public override fun fromJson(reader: JsonReader): GraphQlHttpBodyErrors {
    var errors: List<GraphQlBodyHttpError>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null array throws instead of falling back to the empty default; only a
          // missing key uses the default.
          errors = errorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors", "errors", reader)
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
    // For an input of {}, the mask stays -1, so the defaults constructor produces an empty list.
    if (mask0 == 1.inv()) {
      return GraphQlHttpBodyErrors(
          errors = errors as List<GraphQlBodyHttpError>
      )
    } else {
      // A field was absent: let the synthetic defaults constructor fill it in.
      val localConstructor: Constructor<GraphQlHttpBodyErrors> = this.constructorRef ?:
          GraphQlHttpBodyErrors::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          errors,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: GraphQlHttpBodyErrors?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    // The list is written through errorsAdapter, so each element uses the same key names that are
    // used when reading.
    errorsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}
