/*
 * Serializes the eventId variable of the event entitlement query into a variables object the
 * caller has already opened; reading is not supported.
 */
package app.graphql.adapter

import app.vod.GetEventEntitlementPropertiesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventIdInputAdapter : Adapter<GetEventEntitlementPropertiesQuery> {
    /**
     * Variables only travel outward, so deserializing them is rejected with an
     * IllegalStateException from error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEventEntitlementPropertiesQuery) {
        writer.name("eventId")
        StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
    }
}
