/*
 * Converts the ImageFlavour enum to and from its raw JSON string: writing emits rawValue, and
 * reading maps the next string back through fromRawValue.
 */
package adapters

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object DeviceTypeAdapter : Adapter<ImageFlavour> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageFlavour {
        // The !! throws a NullPointerException if the JSON value is null.
        return ImageFlavour.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageFlavour) {
        writer.value(value.rawValue)
    }
}
