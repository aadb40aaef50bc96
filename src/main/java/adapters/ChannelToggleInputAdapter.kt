/*
 * Serializes a HouseholdConfirmedReplayPermission as two required fields, channelId and enabled,
 * into a JSON object the caller opens and closes. fromJson throws because the type is only
 * written, never read.
 */
package adapters

import app.graphql.types.HouseholdConfirmedReplayPermission
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

object ChannelToggleInputAdapter : Adapter<HouseholdConfirmedReplayPermission> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HouseholdConfirmedReplayPermission {
        error("Input type used in output position")
        
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HouseholdConfirmedReplayPermission) {
        writer.name("channelId")
        StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
        // enabled is a non-optional Boolean, so it is always written, including when it is false.
        writer.name("enabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
}
