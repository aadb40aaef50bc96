package adapters

import app.graphql.types.VideoQuality
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import java.io.IOException

/**
 * Stateless, so the private constructor leaves the shared instance as the only object.
 */
class StringEnumAdapter private constructor () : Adapter<VideoQuality> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoQuality {
        // The !! throws on a JSON null, so nullable fields must wrap this adapter with nullable().
        return VideoQuality.fromRawValue(reader.nextString()!!);
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoQuality) {
        // Emits rawValue rather than the Kotlin constant name.
        writer.value(value.rawValue)
    }

    companion object {
        val instance : StringEnumAdapter = StringEnumAdapter()
    }
}
