/*
 * Converts the JSON response of the event entitlement query to and from its Kotlin model, with one
 * adapter per nesting level. Reading flows top down: the data adapter finds the event key and
 * hands its object to the event adapter, which hands the entitlements object to the flag adapter.
 * Each nested call goes through obj() and nullable(), so inner adapters only see the fields of an
 * already opened object, and a JSON null yields a null model. Writing follows the same chain.
 */
package app.graphql.adapter

import app.vod.GetEventEntitlementPropertiesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntitlementAdapters {

    object EntitlementFlagsAdapter : Adapter<GetEventEntitlementPropertiesQuery.Entitlements> {
        /**
         * Each key's position in this list is the number selectName returns for it, so the when
         * branches below rely on catchupTV staying at 0 and restartTV at 1.
         */
        private val ROOT_KEYS = listOf("catchupTV", "restartTV")

        val rootKeys get() = ROOT_KEYS

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetEventEntitlementPropertiesQuery.Entitlements {
            var catchup: Boolean? = null
            var restart: Boolean? = null

            // Loops until selectName reports no further listed key, so keys can come in any order:
            // for {"restartTV":false,"catchupTV":true} it sets restart first, then catchup, then
            // breaks. A repeated key keeps its last value.
            while (true) {
                when (reader.selectName(ROOT_KEYS)) {
                    0 -> catchup = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> restart = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both flags are required: if either key never appeared, its variable is still null
            // and the !! throws a NullPointerException instead of building a partial model.
            return GetEventEntitlementPropertiesQuery.Entitlements(
                catchupTV = catchup!!,
                restartTV = restart!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetEventEntitlementPropertiesQuery.Entitlements
        ) {
            // Writes names and values only; the enclosing braces come from the obj() wrapper used
            // by the calling adapter.
            writer.name("catchupTV")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
            writer.name("restartTV")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
        }
    }

    object EntitlementsAdapter : Adapter<GetEventEntitlementPropertiesQuery.Event> {
        private val ROOT_KEYS = listOf("entitlements")

        val rootKeys get() = ROOT_KEYS

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetEventEntitlementPropertiesQuery.Event {
            var entitlements: GetEventEntitlementPropertiesQuery.Entitlements? = null

            // With a single listed key, any result other than 0 ends the loop; if the key is
            // absent, the event keeps a null entitlements field.
            while (reader.selectName(ROOT_KEYS) == 0) {
                entitlements = EntitlementFlagsAdapter
                    .obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
            }

            return GetEventEntitlementPropertiesQuery.Event(
                entitlements = entitlements
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetEventEntitlementPropertiesQuery.Event
        ) {
            writer.name("entitlements")
            EntitlementFlagsAdapter
                .obj()
                .nullable()
                .toJson(writer, customScalarAdapters, value.entitlements)
        }
    }

    object EventFieldAdapter : Adapter<GetEventEntitlementPropertiesQuery.Data> {
        private val ROOT_KEYS = listOf("event")

        val rootKeys get() = ROOT_KEYS

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetEventEntitlementPropertiesQuery.Data {
            var event: GetEventEntitlementPropertiesQuery.Event? = null

            while (reader.selectName(ROOT_KEYS) == 0) {
                event = EntitlementsAdapter
                    .obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
            }

            return GetEventEntitlementPropertiesQuery.Data(
                event = event
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetEventEntitlementPropertiesQuery.Data
        ) {
            writer.name("event")
            EntitlementsAdapter
                .obj()
                .nullable()
                .toJson(writer, customScalarAdapters, value.event)
        }
    }
}
