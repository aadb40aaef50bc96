package app.graphql.adapter

import adapters.PlatformTypeAdapter
import app.graphql.types.GroupInfoSelectBehaviour
import com.apollographql.apollo3.adapter.DateAdapter
import app.vod.TvSeriesDetailsPageDataQuery.ChannelLogo
import app.vod.TvSeriesDetailsPageDataQuery.Edge
import app.vod.TvSeriesDetailsPageDataQuery.EntitlementItem
import app.vod.TvSeriesDetailsPageDataQuery.Genre
import app.vod.TvSeriesDetailsPageDataQuery.Genre1
import app.vod.TvSeriesDetailsPageDataQuery.Genre2
import app.vod.TvSeriesDetailsPageDataQuery.GroupingInfo
import app.vod.TvSeriesDetailsPageDataQuery.Items
import app.vod.TvSeriesDetailsPageDataQuery.Logo1
import app.vod.TvSeriesDetailsPageDataQuery.Logo2
import app.vod.TvSeriesDetailsPageDataQuery.Logo3
import app.vod.TvSeriesDetailsPageDataQuery.PageInfo2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Date

// Adapters for the title, grouping info, item, items connection and url-holder
// shapes of the TV series details query. They read and write them as JSON.
// EdgeAdapter and PageInfoAdapter are declared in other parts of this class.
class ResponseAdapters3 {
    /**
     * Entitlement item shape: id and playback are required, and playbackAvailableUntil is an
     * optional Date.
     */
    object ItemAdapter : Adapter<EntitlementItem> {
        val RESPONSE_NAMES: List<String> = listOf("id", "playback", "playbackAvailableUntil")

        /**
         * Reads the fields of an object the caller has already opened, for example through obj().
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntitlementItem {
            var itemId: String? = null
            var playback: Boolean? = null
            var playbackAvailableUntil: Date? = null

            while (true) {
                // selectName gives the field's index in RESPONSE_NAMES, and any other result ends
                // the loop, so each branch number must match the list order. A field that appears
                // twice keeps its last value.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> itemId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> playbackAvailableUntil =
                    DateAdapter.nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // These bare !! checks throw NullPointerException when id or playback was absent or
            // null. They also smart-cast both to non-null for the constructor.
            // playbackAvailableUntil may stay null.
            itemId!!
            playback!!

            return EntitlementItem(itemId, playback, playbackAvailableUntil)
        }

        /**
         * Writes only the fields, in RESPONSE_NAMES order, without opening or closing the object.
         * A null playbackAvailableUntil is written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntitlementItem) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.itemIdValue)
            writer.name("playback")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayback)
            writer.name("playbackAvailableUntil")
            DateAdapter.nullable().toJson(
                writer,
                customScalarAdapters,
                value.playbackAvailableUntilValue
            )
        }
    }

    /**
     * Title-only shape. TitleHolderAdapter and TitleWrapperAdapter follow the same reading rules
     * for Genre1 and Genre2.
     */
    object TitleOnlyAdapter : Adapter<Genre> {
        val RESPONSE_NAMES = listOf("title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Genre {
            var title: String? = null

            // Reading continues only while the next field is "title". The first other result stops
            // it, and a repeated title keeps the last value.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                title = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // Throws NullPointerException when no title was read.
            title!!

            return Genre(title)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Genre) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.titleValue)
        }
    }

    object TitleHolderAdapter : Adapter<Genre1> {
        val RESPONSE_NAMES = listOf("title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Genre1 {
            var title: String? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                title = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            title!!

            return Genre1(title)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Genre1) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.titleValue)
        }
    }

    object TitleWrapperAdapter : Adapter<Genre2> {
        val RESPONSE_NAMES = listOf("title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Genre2 {
            var title: String? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                title = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            title!!

            return Genre2(title)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Genre2) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.titleValue)
        }
    }

    /**
     * Grouping info shape with an episode count, start and end cursors, a title and a select
     * behaviour.
     */
    object PageMetadataAdapter : Adapter<GroupingInfo> {
        val RESPONSE_NAMES =
            listOf("episodeCount", "startCursor", "endCursor", "title", "selectBehaviour")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupingInfo {
            var episodeCount: Int? = null
            var startCursor: String? = null
            var endCursor: String? = null
            var title: String? = null
            var selectBehaviour: GroupInfoSelectBehaviour? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // selectBehaviour is decoded to GroupInfoSelectBehaviour by
                    // PlatformTypeAdapter.
                    4 -> selectBehaviour = PlatformTypeAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All five fields are required, and any absent one throws NullPointerException here.
            episodeCount!!
            startCursor!!
            endCursor!!
            title!!
            selectBehaviour!!

            return GroupingInfo(episodeCount, startCursor, endCursor, title, selectBehaviour)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupingInfo) {
            writer.name("episodeCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.episodeCountValue)
            writer.name("startCursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.startCursorValue)
            writer.name("endCursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.endCursorValue)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.titleValue)
            writer.name("selectBehaviour")
            PlatformTypeAdapter.toJson(writer, customScalarAdapters, value.selectBehaviourValue)
        }
    }

    /**
     * Items connection: an optional totalCount, a required pageInfo and a required list of edges.
     */
    object ConnectionAdapter : Adapter<Items> {
        val RESPONSE_NAMES = listOf("totalCount", "pageInfo", "edges")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Items {
            var totalCount: Int? = null
            var pageInfo: PageInfo2? = null
            var edges: List<Edge?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // obj() opens and closes the nested object around PageInfoAdapter, which, like
                    // the adapters here, handles only the fields inside it.
                    1 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    // Each element is read as an object or as JSON null, giving List<Edge?>.
                    2 -> edges = EdgeAdapter.obj().nullable().list()
                        .fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // totalCount is left unchecked and may be null. pageInfo and the edges list are
            // required, though single edges in it may be null.
            pageInfo!!
            edges!!

            return Items(totalCount, pageInfo, edges)
        }

        /**
         * Always writes all three names, including a null totalCount, so the output has every
         * field fromJson reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Items) {
            writer.name("totalCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCountValue)
            writer.name("pageInfo")
            PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfoValue)
            writer.name("edges")
            EdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edgesValue)
        }
    }

    /**
     * Url-only shape with an optional url. UrlHolderAdapter, UrlWrapperAdapter and
     * UrlContainerAdapter follow the same rules for Logo1, Logo2 and Logo3.
     */
    object UrlOnlyAdapter : Adapter<ChannelLogo> {
        val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelLogo {
            var url: String? = null

            // url is never checked, so a missing or JSON-null url yields a logo whose url is null.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }

            return ChannelLogo(url)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelLogo) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlValue)
        }
    }

    object UrlHolderAdapter : Adapter<Logo1> {
        val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logo1 {
            var url: String? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }

            return Logo1(url)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logo1) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlValue)
        }
    }

    object UrlWrapperAdapter : Adapter<Logo2> {
        val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logo2 {
            var url: String? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }

            return Logo2(url)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logo2) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlValue)
        }
    }

    object UrlContainerAdapter : Adapter<Logo3> {
        val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logo3 {
            var url: String? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }

            return Logo3(url)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logo3) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlValue)
        }
    }
}
