/*
 * Writes a PlayVODAssetInput into an already-open JSON object. The two IDs are required and always
 * written, in order. The session and IP-address fields follow only when Optional.Present. Reading
 * throws.
 */
package adapters

import app.graphql.types.PlayVODAssetInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import java.io.IOException

class VodAssetInputAdapter private constructor() : Adapter<PlayVODAssetInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayVODAssetInput {
        // Reading this input type is not supported, and any call throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayVODAssetInput) {
        // vodAssetId and vodAssetEntitlementId are both required, so both are written
        // unconditionally through the non-null StringAdapter.
        writer.name("vodAssetId")
        StringAdapter.toJson(writer, customScalarAdapters, value.vodAssetId)
        writer.name("vodAssetEntitlementId")
        StringAdapter.toJson(writer, customScalarAdapters, value.vodAssetEntitlementId)
        // Absent leaves replaceSessionId out, while Present(null) writes an explicit null. For
        // example, Present("s1") writes "replaceSessionId": "s1".
        if (value.replaceSessionId is Optional.Present) {
            writer.name("replaceSessionId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.replaceSessionId as Optional.Present<String?>)
        }
        if (value.streamingNetworkIpAddress is Optional.Present) {
            writer.name("streamingNetworkIpAddress")
            // The address is passed through as a nullable string with no format check in this
            // code.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.streamingNetworkIpAddress as Optional.Present<String?>)
        }
    }

    companion object {
        val instance: VodAssetInputAdapter = VodAssetInputAdapter()
    }
}
