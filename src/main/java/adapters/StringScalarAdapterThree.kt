/*
 * Reads and writes AdPlaybackRestriction as a JSON string: parsing goes through fromRawValue, and
 * writing emits rawValue.
 */
package adapters

import app.graphql.types.AdPlaybackRestriction
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringScalarAdapterThree : Adapter<AdPlaybackRestriction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdPlaybackRestriction {
        // nextString() may return null, and the !! turns that case into a NullPointerException
        // here.
        return AdPlaybackRestriction.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdPlaybackRestriction) {
        writer.value(value.rawValue)
    }

}
