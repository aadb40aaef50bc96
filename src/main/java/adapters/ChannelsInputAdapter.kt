package adapters

import app.graphql.types.CreatePersonalChannelListInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present

object ChannelsInputAdapter : Adapter<CreatePersonalChannelListInput> {
    /**
     * Write-only: calling fromJson always throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePersonalChannelListInput = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePersonalChannelListInput) {
        // profileId is written only when its value is an Optional.Present. Otherwise the key is omitted.
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // channels is written with list() applied to NullableStringAdapter, a different adapter from the one used
        // for name.
        writer.name("channels")
        NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.channels)
    }
}
