package adapters

import app.graphql.types.CreatePersonalChannelListInput
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2
import com.apollographql.apollo3.api.n1_2

object ChannelsInputAdapter : b_2<CreatePersonalChannelListInput> {
    /**
     * Write-only: calling a always throws IllegalStateException.
     */
    override fun a(reader: JsonReader, customScalarAdapters: d0_2): CreatePersonalChannelListInput = error("Input type used in output position")

    override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: CreatePersonalChannelListInput) {
        // profileId is written only when its value is an n1_2.c_2. Otherwise the key is omitted.
        if (value.profileId is n1_2.c_2) {
            writer.name("profileId")
            com.apollographql.apollo3.api.d_2.f(com.apollographql.apollo3.api.d_2.i).b(writer, customScalarAdapters, value.profileId)
        }
        writer.name("name")
        com.apollographql.apollo3.api.d_2.a.b(writer, customScalarAdapters, value.name)
        // channels is written with d_2.a applied to d_2.i, a different adapter from the one used
        // for name.
        writer.name("channels")
        com.apollographql.apollo3.api.d_2.a(com.apollographql.apollo3.api.d_2.i).b(writer, customScalarAdapters, value.channels)
    }
}
