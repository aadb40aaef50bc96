/*
 * Reads and writes the available-communities query result through three nested adapters.
 * AvailableCommunitiesAdapter handles the top-level data and passes the "availableCommunities"
 * object to CommunitiesItemsAdapter, which passes each element of "items" to CommunityItemAdapter.
 * Each level reads only the fields of an object its caller has already opened; the obj() wrapper
 * used at each hand-off opens and closes that object. Writing walks the same chain in the same
 * order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.vod.GetAvailableCommunitiesQuery

object CommunitiesAdapters {

    object CommunityItemAdapter: Adapter<GetAvailableCommunitiesQuery.Item> {
        private val FIELD_NAMES: List<String> =
            listOf(
                "id",
                "title",
            )

        val fieldNames: List<String> = FIELD_NAMES

        /**
         * Both id and title are required, so a response lacking either makes the !! in the
         * constructor call throw NullPointerException. Each recognised name is followed by reading
         * its value, and the loop ends on any selectName result other than 0 or 1.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableCommunitiesQuery.Item {
            var id: String? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 ->
                        id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 ->
                        title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetAvailableCommunitiesQuery.Item(
                id = id!!,
                title = title!!,
            )
        }

        /**
         * Emits only name/value pairs; the braces of the enclosing object come from the caller's
         * obj() wrapper.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAvailableCommunitiesQuery.Item) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    object AvailableCommunitiesAdapter: Adapter<GetAvailableCommunitiesQuery.Data> {

        private val FIELD_NAMES: List<String> =
            listOf(
                "availableCommunities",
            )
        val fieldNames: List<String> = FIELD_NAMES

        /**
         * Unlike the inner levels, availableCommunities may be absent or JSON null, and either
         * case yields Data with a null field rather than an exception.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableCommunitiesQuery.Data {
            var availableCommunities: GetAvailableCommunitiesQuery.AvailableCommunities? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 ->
                        availableCommunities = CommunitiesItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetAvailableCommunitiesQuery.Data(
                availableCommunities = availableCommunities,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAvailableCommunitiesQuery.Data) {
            writer.name("availableCommunities")
            CommunitiesItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.availableCommunities)
        }
    }



    object CommunitiesItemsAdapter: Adapter<GetAvailableCommunitiesQuery.AvailableCommunities> {

        private val FIELD_NAMES: List<String> =
            listOf(
                "items",
            )

        val fieldNames: List<String> = FIELD_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableCommunitiesQuery.AvailableCommunities {
            // items itself is required, but its elements may be null: the adapter chain reads an
            // array, then reads each element as either null or an object.
            var items: List<GetAvailableCommunitiesQuery.Item?>? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 ->
                        items = CommunityItemAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetAvailableCommunitiesQuery.AvailableCommunities(
                items = items!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAvailableCommunitiesQuery.AvailableCommunities) {
            writer.name("items")
            CommunityItemAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
        }
    }


}
