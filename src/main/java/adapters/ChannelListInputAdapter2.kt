package adapters

import app.graphql.types.ChangeInitialChannelListInput
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object ChannelListInputAdapter2 : Adapter<ChangeInitialChannelListInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeInitialChannelListInput {
        // Reading this input type is not supported; error throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeInitialChannelListInput) {
        // profileId is omitted when Absent; Present(null) writes null.
        if (value.profileIdValue is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileIdValue)
        }
        // channelListId is required and always written, after any profileId.
        writer.name("channelListId")
        StringAdapter.toJson(writer, customScalarAdapters, value.channelListIdValue)
    }
}
