/*
 * Writes the optional profileId variable of the initial channel list query. Reading variables back
 * always throws.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetInitialChannelListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present

internal object ProfileIdInputAdapter2 : Adapter<GetInitialChannelListQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetInitialChannelListQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetInitialChannelListQuery
    ) {
        // Absent leaves the key out entirely, while Present(null) still writes profileId with an
        // explicit JSON null, since NullableStringAdapter accepts null. present() unwraps the
        // Present value before writing it.
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer,customScalarAdapters,value.profileId)
        }
    }
}
