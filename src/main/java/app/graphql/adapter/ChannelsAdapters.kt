/*
 * Parses and writes the GetViewControlListQuery response as nested objects. Data holds an optional
 * channel connection with an id, an optional total count and a list of edges, and each edge wraps
 * one channel node with its id, title, optional number, optional logo and optional entitlements.
 * Every fromJson loops on selectName against its own RESPONSE_NAMES, reads the matched field with
 * that field's adapter, then builds the model, using !! on the fields the model requires. Nested
 * objects go through obj(), which opens and closes the JSON object around the inner adapter, with
 * nullable() or list() added where a value may be null or is an array. Every toJson writes the
 * fields in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.vod.GetViewControlListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Holds six adapters. ChannelsAdapter, for Data, is the only one that no other adapter here calls.
 * From it the calls run to ChannelConnectionAdapter, then NodeAdapter, then ChannelNodeAdapter,
 * which in turn calls UrlAdapter and ReplayPermissionsAdapter.
 */
internal object ChannelsAdapters {
    internal object ChannelConnectionAdapter : Adapter<GetViewControlListQuery.Channels> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetViewControlListQuery.Channels {
            var id: String? = null
            var totalCount: Int? = null
            var edges: List<GetViewControlListQuery.Edge?>? = null
            // selectName matches by key, so the fields may arrive in any order. The index it
            // returns is the key's position in RESPONSE_NAMES, and any result outside the listed
            // branches ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // Edges are read as an array whose entries may be null, and each non-null
                    // entry is an object handed to NodeAdapter.
                    2 -> edges = NodeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id and edges are required, so if either key never matched, !! throws
            // NullPointerException. totalCount may stay null.
            return GetViewControlListQuery.Channels(
                id = id!!,
                totalCount = totalCount,
                edges = edges!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewControlListQuery.Channels) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("totalCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("edges")
            // Writes edges back as an array, with a JSON null for each null entry.
            NodeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
        }

        /**
         * Positions in this list must match the when branches in fromJson. Inserting or reordering
         * a name shifts every branch after it.
         */
        val RESPONSE_NAMES = listOf("id", "totalCount", "edges")
    }

    internal object ChannelsAdapter : Adapter<GetViewControlListQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetViewControlListQuery.Data {
            var channels: GetViewControlListQuery.Channels? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing or null channels key leaves the connection null instead of failing
                    // the parse.
                    0 -> channels = ChannelConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetViewControlListQuery.Data(
                channels = channels
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewControlListQuery.Data) {
            writer.name("channels")
            ChannelConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channels)
        }

        val RESPONSE_NAMES = listOf("channels")
    }

    internal object NodeAdapter : Adapter<GetViewControlListQuery.Edge> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetViewControlListQuery.Edge {
            var node: GetViewControlListQuery.Node? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // No nullable() wraps this read, unlike the other nested objects, so node must
                    // be a JSON object. A missing key makes the !! below throw.
                    0 -> node = ChannelNodeAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetViewControlListQuery.Edge(
                node = node!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewControlListQuery.Edge) {
            writer.name("node")
            ChannelNodeAdapter.obj().toJson(writer, customScalarAdapters, value.node)
        }

        val RESPONSE_NAMES = listOf("node")
    }

    internal object ReplayPermissionsAdapter : Adapter<GetViewControlListQuery.Entitlements> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetViewControlListQuery.Entitlements {
            var householdConfirmedReplayPermissions: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null and an absent key both leave the flag null rather than false.
                    0 -> householdConfirmedReplayPermissions = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetViewControlListQuery.Entitlements(
                householdConfirmedReplayPermissions = householdConfirmedReplayPermissions
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewControlListQuery.Entitlements) {
            writer.name("householdConfirmedReplayPermissions")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.householdConfirmedReplayPermissions)
        }

        val RESPONSE_NAMES = listOf("householdConfirmedReplayPermissions")
    }

    internal object UrlAdapter : Adapter<GetViewControlListQuery.Logo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetViewControlListQuery.Logo {
            var url: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null or absent url gives a Logo whose url is null. The logo object itself
                    // may also be null, because ChannelNodeAdapter reads it through nullable().
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetViewControlListQuery.Logo(
                url = url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewControlListQuery.Logo) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        val RESPONSE_NAMES = listOf("url")
    }

    /**
     * Builds one channel from five keys: id and title are required, and defaultNumber, logo and
     * entitlements may be null.
     */
    internal object ChannelNodeAdapter : Adapter<GetViewControlListQuery.Node> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetViewControlListQuery.Node {
            var id: String? = null
            var title: String? = null
            var defaultNumber: Int? = null
            var logo: GetViewControlListQuery.Logo? = null
            var entitlements: GetViewControlListQuery.Entitlements? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> defaultNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> logo = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> entitlements = ReplayPermissionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A node without id or title throws NullPointerException here. Nothing on the path
            // catches it, so it propagates out through NodeAdapter and ChannelConnectionAdapter
            // and aborts parsing of the whole edges list.
            return GetViewControlListQuery.Node(
                id = id!!,
                title = title!!,
                defaultNumber = defaultNumber,
                logo = logo,
                entitlements = entitlements
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewControlListQuery.Node) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("defaultNumber")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.defaultNumber)
            writer.name("logo")
            UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
            writer.name("entitlements")
            ReplayPermissionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.entitlements)
        }

        /**
         * Keep this list in step with the when branches: index 3 is logo and index 4 is
         * entitlements.
         */
        val RESPONSE_NAMES = listOf("id", "title", "defaultNumber", "logo", "entitlements")
    }
}
