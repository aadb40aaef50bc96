/*
 * Parses and writes the response of the household community change mutation through a chain of
 * adapters, one per nesting level of the JSON. The data adapter reads the top key and delegates to
 * the household selection adapter, which delegates to the community selection adapter, which in
 * turn delegates to the community info adapter for the leaf object. Nested values pass through
 * obj(), so inner adapters work on the fields of an already opened object. Only the community
 * level is wrapped in nullable(); the two outer levels require a JSON object and fail when their
 * key is missing.
 */
package app.graphql.adapter

import app.vod.ChangeHouseholdCommunityMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object HouseholdAdapters {

    object CommunityInfoAdapter : Adapter<ChangeHouseholdCommunityMutation.Community> {
        /**
         * The index of each key here is what selectName returns, matching the 0 and 1 branches
         * below, so reordering the list would swap id and title.
         */
        private val ROOT_KEYS = listOf("id", "title")

        val rootKeys get() = ROOT_KEYS

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ChangeHouseholdCommunityMutation.Community {
            var id: String? = null
            var title: String? = null

            // Fields are matched in any order until selectName yields no listed key; a repeated
            // key overwrites the earlier value.
            while (true) {
                when (reader.selectName(ROOT_KEYS)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both id and title are mandatory strings: a missing key leaves its variable null, and
            // the !! throws a NullPointerException.
            return ChangeHouseholdCommunityMutation.Community(
                id = id!!,
                title = title!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeHouseholdCommunityMutation.Community
        ) {
            // Writes only names and values; the enclosing braces come from the obj() wrapper at
            // the calling level.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    object CommunitySelectionAdapter : Adapter<ChangeHouseholdCommunityMutation.Household> {
        private val ROOT_KEYS = listOf("community")

        val rootKeys get() = ROOT_KEYS

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ChangeHouseholdCommunityMutation.Household {
            var community: ChangeHouseholdCommunityMutation.Community? = null

            // A missing community key leaves community null, and a JSON null value is accepted
            // through nullable(), so the household may have no community.
            while (reader.selectName(ROOT_KEYS) == 0) {
                community = CommunityInfoAdapter
                    .obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
            }

            return ChangeHouseholdCommunityMutation.Household(
                community = community
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeHouseholdCommunityMutation.Household
        ) {
            writer.name("community")
            CommunityInfoAdapter
                .obj()
                .nullable()
                .toJson(writer, customScalarAdapters, value.community)
        }
    }

    object HouseholdSelectionAdapter : Adapter<ChangeHouseholdCommunityMutation.ChangeHouseholdCommunity> {
        private val ROOT_KEYS = listOf("household")

        val rootKeys get() = ROOT_KEYS

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ChangeHouseholdCommunityMutation.ChangeHouseholdCommunity {
            var household: ChangeHouseholdCommunityMutation.Household? = null

            while (reader.selectName(ROOT_KEYS) == 0) {
                // There is no nullable() wrapper here, so the household value must be a JSON
                // object, not null.
                household = CommunitySelectionAdapter
                    .obj()
                    .fromJson(reader, customScalarAdapters)
            }

            // Throws a NullPointerException when the household key never appeared in the response.
            return ChangeHouseholdCommunityMutation.ChangeHouseholdCommunity(
                household = household!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeHouseholdCommunityMutation.ChangeHouseholdCommunity
        ) {
            writer.name("household")
            CommunitySelectionAdapter
                .obj()
                .toJson(writer, customScalarAdapters, value.household)
        }
    }

    object ChangeCommunitySelectionAdapter : Adapter<ChangeHouseholdCommunityMutation.Data> {
        private val ROOT_KEYS = listOf("changeHouseholdCommunity")

        val rootKeys get() = ROOT_KEYS

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ChangeHouseholdCommunityMutation.Data {
            var changeHouseholdCommunity: ChangeHouseholdCommunityMutation.ChangeHouseholdCommunity? = null

            while (reader.selectName(ROOT_KEYS) == 0) {
                changeHouseholdCommunity = HouseholdSelectionAdapter
                    .obj()
                    .fromJson(reader, customScalarAdapters)
            }

            // The same rule applies as at the household level: the response must contain
            // changeHouseholdCommunity, or this !! throws.
            return ChangeHouseholdCommunityMutation.Data(
                changeHouseholdCommunity = changeHouseholdCommunity!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeHouseholdCommunityMutation.Data
        ) {
            writer.name("changeHouseholdCommunity")
            HouseholdSelectionAdapter
                .obj()
                .toJson(writer, customScalarAdapters, value.changeHouseholdCommunity)
        }
    }
}
