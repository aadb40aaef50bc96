/*
 * Serializes a ChangeInitialChannelListInput into GraphQL variables JSON and refuses to read one
 * back. toJson writes only name/value pairs and never opens or closes an object, so the caller
 * must wrap the call in an open JSON object. profileId is written only when it was supplied;
 * channelListId is always written.
 */
package adapters

import app.graphql.types.ChangeInitialChannelListInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object ChannelListInputAdapter2 : Adapter<ChangeInitialChannelListInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeInitialChannelListInput {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeInitialChannelListInput) {
        // An Absent profileId is left out entirely, while Present(null) still writes an explicit
        // null under the key.
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("channelListId")
        StringAdapter.toJson(writer, customScalarAdapters, value.channelListId)
    }
}
