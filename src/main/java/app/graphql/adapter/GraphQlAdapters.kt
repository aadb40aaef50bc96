/*
 * Converts the JSON of the GetEpgDataQuery response to and from its model classes, with one Apollo
 * Adapter object for each model, all nested in GraphQlAdapters. Reading starts at
 * ChannelListAdapter for Data and goes down through channelList, channels, edges, node, events and
 * items into each programme's channel, metadata, entitlements, images, parental rating and
 * personal info, ending at recordings and their event reference. Each fromJson keeps one local
 * variable per field and loops over selectName against its RESPONSE_NAMES. When the object ends it
 * builds the model, using !! on the required fields. Each toJson writes the same names in the same
 * order, while the obj() wrapper at the call site opens and closes each nested object. The
 * adapters keep no mutable state, and only the recording union uses a buffered reader so that it
 * can rewind.
 */
package app.graphql.adapter

import com.apollographql.apollo3.adapter.DateAdapter
import app.graphql.types.ChannelKind
import app.graphql.types.ChannelListKind
import app.graphql.types.RecordingStatus
import app.vod.GetEpgDataQuery.BackgroundImage
import app.vod.GetEpgDataQuery.Bookmark
import app.vod.GetEpgDataQuery.Channel
import app.vod.GetEpgDataQuery.ChannelList
import app.vod.GetEpgDataQuery.Channels
import app.vod.GetEpgDataQuery.Data
import app.vod.GetEpgDataQuery.Edge
import app.vod.GetEpgDataQuery.Entitlements
import app.vod.GetEpgDataQuery.EpisodeInfo
import app.vod.GetEpgDataQuery.Event
import app.vod.GetEpgDataQuery.Events
import app.vod.GetEpgDataQuery.Genre
import app.vod.GetEpgDataQuery.Item
import app.vod.GetEpgDataQuery.Logo
import app.vod.GetEpgDataQuery.Metadata
import app.vod.GetEpgDataQuery.Node
import app.vod.GetEpgDataQuery.OnNetworkRecording
import app.vod.GetEpgDataQuery.PageInfo
import app.vod.GetEpgDataQuery.ParentalRating
import app.vod.GetEpgDataQuery.PersonalInfo
import app.vod.GetEpgDataQuery.Rating
import app.vod.GetEpgDataQuery.Recording
import app.vod.GetEpgDataQuery.SeriesInfo
import app.vod.GetEpgDataQuery.Thumbnail
import adapters.LanguageEnumAdapter
import adapters.SlugValueAdapter
import adapters.StringValueAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import java.util.Date

/**
 * Only a namespace: it declares no fields of its own, and the nested adapters refer to each other
 * by name inside their methods, so the order in which they are declared does not affect how they
 * resolve.
 */
object GraphQlAdapters {
    /**
     * Reads an object with a single optional url, so it never throws for a missing field. An
     * absent url and a JSON null url both leave url null.
     */
    object BackgroundImageAdapter : Adapter<BackgroundImage> {
        /**
         * fromJson selects fields by their index in this list, so the position of each name must
         * match the branch that handles it; adding a name means adding a matching branch.
         */
        val RESPONSE_NAMES = listOf("url")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): BackgroundImage {
            var urlValue: String? = null
            // selectName skips any field whose name is not in RESPONSE_NAMES and returns -1 when
            // the object has no more fields, which ends this loop. If url appears twice, the later
            // value overwrites the earlier one.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            return BackgroundImage(
                url = urlValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: BackgroundImage
        ) {
            // Only the name and the value are written here; the obj() wrapper used by the caller
            // writes the enclosing braces.
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Handles the Bookmark model, whose only field, position, is a required Int.
     */
    object PositionAdapter : Adapter<Bookmark> {
        val RESPONSE_NAMES = listOf("position")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Bookmark {
            var positionValue: Int? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                positionValue = IntAdapter.fromJson(reader, customScalarAdapters)
            }
            // If position never appeared, positionValue is still null and !! throws
            // NullPointerException. The exception leaves this adapter and every enclosing adapter
            // in this object, since none of them catches it.
            return Bookmark(
                position = positionValue!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Bookmark
        ) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
        }
    }

    /**
     * Reads a channel reference made of a required id string and an optional logo object.
     */
    object ChannelAdapter : Adapter<Channel> {
        val RESPONSE_NAMES = listOf("id", "logo")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Channel {
            var idValue: String? = null
            var logoValue: Logo? = null
            while (true) {
                // Each branch is chosen by the field's index in RESPONSE_NAMES, so fields may
                // arrive in any order; -1 at the end of the object takes else and breaks the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() enters the nested logo object, and nullable() turns a JSON null logo
                    // into null without calling LogoAdapter.
                    1 -> logoValue = LogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If id is absent, idValue stays null and !! throws NullPointerException; a missing
            // logo is allowed and stays null.
            return Channel(
                id = idValue!!,
                logo = logoValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Channel
        ) {
            // Writes id then logo, the same order as RESPONSE_NAMES, with a null logo written as
            // JSON null by the nullable() wrapper.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("logo")
            LogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        }
    }

    /**
     * Handles the ChannelList model: a required channels connection and a required kind that
     * StringValueAdapter decodes into ChannelListKind.
     */
    object ChannelGroupAdapter : Adapter<ChannelList> {
        val RESPONSE_NAMES = listOf("channels", "kind")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ChannelList {
            var channelsValue: Channels? = null
            var kindValue: ChannelListKind? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // channels has no nullable() wrapper, so its value must be a JSON object for
                    // ConnectionAdapter to read.
                    0 -> channelsValue = ConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> kindValue = StringValueAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required. For example, a channel list with channels but no kind
            // reaches this call with kindValue null and throws NullPointerException.
            return ChannelList(
                channels = channelsValue!!,
                kind = kindValue!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChannelList
        ) {
            // The same wrappers as in fromJson, so a ChannelList written here can be read back by
            // this adapter.
            writer.name("channels")
            ConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.channels)
            writer.name("kind")
            StringValueAdapter.toJson(writer, customScalarAdapters, value.kind)
        }
    }

    /**
     * Handles the Channels connection: required pageInfo, a required list of edges whose entries
     * may be null, and an optional totalCount.
     */
    object ConnectionAdapter : Adapter<Channels> {
        val RESPONSE_NAMES = listOf("pageInfo", "edges", "totalCount")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Channels {
            var pageInfoValue: PageInfo? = null
            var edgesValue: List<Edge?>? = null
            var totalCountValue: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> pageInfoValue = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    // list() reads a JSON array, and the nullable() inside it applies to each
                    // element. For example, [edge, null] becomes a two-element List<Edge?> whose
                    // second entry is null. No outer nullable() wraps the list, so the array
                    // itself must be present and not null.
                    1 -> edgesValue = EdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    // totalCount may be JSON null or missing; it is not compared with the number
                    // of edges.
                    2 -> totalCountValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // pageInfo and edges use !!, so a connection without either throws
            // NullPointerException; totalCount passes through as read.
            return Channels(
                pageInfo = pageInfoValue!!,
                edges = edgesValue!!,
                totalCount = totalCountValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Channels
        ) {
            writer.name("pageInfo")
            PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("edges")
            // The element-level nullable() writes null entries as JSON null inside the array,
            // keeping the list's length and positions.
            EdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
            writer.name("totalCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        }
    }

    /**
     * Root adapter for Data, the response's data object, whose only field is channelList. Every
     * other adapter in this object is reached from here through nested calls.
     */
    object ChannelListAdapter : Adapter<Data> {
        val RESPONSE_NAMES = listOf("channelList")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Data {
            var channelListValue: ChannelList? = null
            // channelList is wrapped in nullable() and read into a local that starts as null, so
            // both a JSON null and a missing channelList produce Data with channelList null, with
            // no exception.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                channelListValue = ChannelGroupAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            }
            return Data(
                channelList = channelListValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data
        ) {
            // A null channelList is written as JSON null under its name, not left out.
            writer.name("channelList")
            ChannelGroupAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelList)
        }
    }

    /**
     * Reads one edge of the channel connection: a required id and a required node, which
     * SeriesInfoAdapter decodes into the Node model.
     */
    object EdgeAdapter : Adapter<Edge> {
        val RESPONSE_NAMES = listOf("id", "node")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Edge {
            var idValue: String? = null
            var nodeValue: Node? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // node has no nullable() wrapper, so a JSON null node is not turned into null
                    // here; the node value must be an object.
                    1 -> nodeValue = SeriesInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An edge missing id or node throws NullPointerException. A null edge in the array
            // never reaches this method, because the element nullable() in ConnectionAdapter
            // handles it.
            return Edge(
                id = idValue!!,
                node = nodeValue!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Edge
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("node")
            SeriesInfoAdapter.obj().toJson(writer, customScalarAdapters, value.node)
        }
    }

    /**
     * Reads a programme's entitlements: three required booleans and a required availability date.
     */
    object EntitlementAdapter : Adapter<Entitlements> {
        val RESPONSE_NAMES = listOf("catchupTV", "catchupTVAvailableUntil", "restartTV", "networkRecording")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Entitlements {
            var catchupTVValue: Boolean? = null
            var catchupTVAvailableUntilValue: Date? = null
            var restartTVValue: Boolean? = null
            var networkRecordingValue: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> catchupTVValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // DateAdapter turns the scalar into a java.util.Date. Like the three boolean
                    // fields around it, this field uses an adapter with no nullable() wrapper.
                    1 -> catchupTVAvailableUntilValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> restartTVValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> networkRecordingValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All four fields use !!, so entitlements missing any one of them throws
            // NullPointerException. A whole entitlements value of JSON null is mapped to null by
            // the nullable() in ProgramAdapter and never reaches this method.
            return Entitlements(
                catchupTV = catchupTVValue!!,
                catchupTVAvailableUntil = catchupTVAvailableUntilValue!!,
                restartTV = restartTVValue!!,
                networkRecording = networkRecordingValue!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Entitlements
        ) {
            writer.name("catchupTV")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
            writer.name("catchupTVAvailableUntil")
            // The Date goes back out through the same DateAdapter, so reading and writing use one
            // format.
            DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
            writer.name("restartTV")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
            writer.name("networkRecording")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.networkRecording)
        }
    }

    /**
     * Reads episode details: a required id and an optional number, season and title.
     */
    object EpisodeInfoAdapter : Adapter<EpisodeInfo> {
        val RESPONSE_NAMES = listOf("id", "number", "season", "title")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): EpisodeInfo {
            var idValue: String? = null
            var numberValue: Int? = null
            var seasonValue: Int? = null
            var titleValue: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // number and season are nullable Ints, and nothing here checks their range or
                    // whether they agree with each other.
                    1 -> numberValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> seasonValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> titleValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only id uses !!. For example, {"id":"e1"} yields an EpisodeInfo with number, season
            // and title all null.
            return EpisodeInfo(
                id = idValue!!,
                number = numberValue,
                season = seasonValue,
                title = titleValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EpisodeInfo
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("number")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("season")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * Reads a reference to an event that carries only its id.
     */
    object EventRefAdapter : Adapter<Event> {
        val RESPONSE_NAMES = listOf("id")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Event {
            var idValue: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                idValue = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // If id was not found, !! throws NullPointerException. NetworkRecordingAdapter reads
            // this object with obj() but without nullable(), so every network recording needs one.
            return Event(
                id = idValue!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Event
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Reads a node's programme list: an array of programme items, any of which may be null, and a
     * required itemCount.
     */
    object EventListAdapter : Adapter<Events> {
        val RESPONSE_NAMES = listOf("items", "itemCount")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Events {
            var itemsValue: List<Item?>? = null
            var itemCountValue: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // ProgramAdapter decodes each element. For example, [item, null, item] gives a
                    // three-element list with a null in the middle. The list itself has no outer
                    // nullable(), so items must be an array.
                    0 -> itemsValue = ProgramAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    1 -> itemCountValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // itemCount is taken as read, and nothing here compares it with items.size, so the two
            // values can differ.
            return Events(
                items = itemsValue!!,
                itemCount = itemCountValue!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Events
        ) {
            writer.name("items")
            ProgramAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
            writer.name("itemCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.itemCount)
        }
    }

    /**
     * Reads a genre object made of one title string.
     */
    object GenreAdapter : Adapter<Genre> {
        val RESPONSE_NAMES = listOf("title")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Genre {
            var titleValue: String? = null
            // A genre may be null in Metadata, but a present genre object must carry a title.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // A genre object without title reaches this point with titleValue null, and !! throws
            // NullPointerException.
            return Genre(
                title = titleValue!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Genre
        ) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * Reads one programme Item, the model with the most fields here. Its RESPONSE_NAMES has
     * sixteen names: seven are required and the rest may be null.
     */
    object ProgramAdapter : Adapter<Item> {
        /**
         * The index of each name is its branch number in fromJson, from 0 for id to 15 for
         * personalInfo, and toJson writes them in this same order.
         */
        val RESPONSE_NAMES = listOf("id", "title", "start", "end", "startOverTVAfterTime", "startOverTVBeforeTime", "eventId", "channel", "blackout", "ppv", "metadata", "entitlements", "backgroundImage", "thumbnail", "parentalRating", "personalInfo")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Item {
            var idValue: String? = null
            var titleValue: String? = null
            var startValue: Date? = null
            var endTimeValue: Date? = null
            var startOverTVAfterTimeValue: Int? = null
            var startOverTVBeforeTimeValue: Int? = null
            var eventIdValue: String? = null
            var channelValue: Channel? = null
            var blackoutValue: Boolean? = null
            var ppvValue: Boolean? = null
            var metadataValue: Metadata? = null
            var entitlementsValue: Entitlements? = null
            var backgroundImageValue: BackgroundImage? = null
            var thumbnailValue: Thumbnail? = null
            var parentalRatingValue: ParentalRating? = null
            var personalInfoValue: PersonalInfo? = null
            // All sixteen fields are read in one pass, in whatever order they appear; unknown
            // fields are skipped by selectName.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // start and end both go through DateAdapter into java.util.Date. end is kept
                    // in endTimeValue, and nothing here checks that it comes after start.
                    2 -> startValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endTimeValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    // The two startOverTV values are nullable Ints read as given, and nothing here
                    // relates them to start or end.
                    4 -> startOverTVAfterTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> startOverTVBeforeTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> eventIdValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // channel uses obj() plus nullable(), so a JSON null channel becomes null
                    // while an object goes through ChannelAdapter.
                    7 -> channelValue = ChannelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> blackoutValue = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // ppv uses BooleanAdapter, not the nullable variant used for blackout just
                    // above, so ppv must hold a real boolean.
                    9 -> ppvValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // metadata has no nullable() wrapper, so its value must be an object; compare
                    // entitlements, backgroundImage, thumbnail and personalInfo, which may be JSON
                    // null.
                    10 -> metadataValue = MetadataAdapter.obj().fromJson(reader, customScalarAdapters)
                    11 -> entitlementsValue = EntitlementAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    12 -> backgroundImageValue = BackgroundImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    13 -> thumbnailValue = ThumbnailAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Like metadata, parentalRating is read with obj() only, so every programme
                    // must carry a parental rating object.
                    14 -> parentalRatingValue = ParentalRatingAdapter.obj().fromJson(reader, customScalarAdapters)
                    15 -> personalInfoValue = PersonalInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Seven fields use !!: id, title, start, end, ppv, metadata and parentalRating. For
            // example, a programme with no ppv key throws NullPointerException here, and the error
            // leaves the enclosing items list as well, since nullable() only maps an explicit JSON
            // null to null.
            return Item(
                id = idValue!!,
                title = titleValue!!,
                start = startValue!!,
                end = endTimeValue!!,
                startOverTVAfterTime = startOverTVAfterTimeValue,
                startOverTVBeforeTime = startOverTVBeforeTimeValue,
                eventId = eventIdValue,
                channel = channelValue,
                blackout = blackoutValue,
                ppv = ppvValue!!,
                metadata = metadataValue!!,
                entitlements = entitlementsValue,
                backgroundImage = backgroundImageValue,
                thumbnail = thumbnailValue,
                parentalRating = parentalRatingValue!!,
                personalInfo = personalInfoValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Item
        ) {
            // All sixteen names are written, with null values written as JSON null by the nullable
            // adapters, so the output always has the full set of keys.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.start)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.end)
            writer.name("startOverTVAfterTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
            writer.name("startOverTVBeforeTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
            writer.name("eventId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventId)
            writer.name("channel")
            ChannelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
            writer.name("blackout")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.blackout)
            writer.name("ppv")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.ppv)
            writer.name("metadata")
            MetadataAdapter.obj().toJson(writer, customScalarAdapters, value.metadata)
            writer.name("entitlements")
            EntitlementAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.entitlements)
            writer.name("backgroundImage")
            BackgroundImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.backgroundImage)
            writer.name("thumbnail")
            ThumbnailAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("parentalRating")
            ParentalRatingAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
            writer.name("personalInfo")
            PersonalInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
        }
    }

    /**
     * Reads a channel logo object with one optional url, in the same way as BackgroundImageAdapter
     * and ThumbnailAdapter.
     */
    object LogoAdapter : Adapter<Logo> {
        val RESPONSE_NAMES = listOf("url")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Logo {
            var urlValue: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            return Logo(
                url = urlValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Logo
        ) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Reads a programme's metadata: title and id are required and the other eight fields may be
     * null.
     */
    object MetadataAdapter : Adapter<Metadata> {
        val RESPONSE_NAMES = listOf("shortDescription", "fullDescription", "title", "id", "genre", "country", "year", "ratings", "seriesInfo", "episodeInfo")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Metadata {
            var shortDescriptionValue: String? = null
            var fullDescriptionValue: String? = null
            var titleValue: String? = null
            var idValue: String? = null
            var genreValue: Genre? = null
            var countryValue: String? = null
            var yearValue: Int? = null
            var ratingsValue: List<Rating?>? = null
            var seriesInfoValue: SeriesInfo? = null
            var episodeInfoValue: EpisodeInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> shortDescriptionValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> fullDescriptionValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> genreValue = GenreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> countryValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> yearValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // There are two layers of nullable(): the inner one allows null entries and
                    // the outer one a null ratings field. For example, null gives ratings null,
                    // and [r, null] gives a two-element list whose second entry is null.
                    7 -> ratingsValue = RatingAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    // SeriesAdapter decodes the SeriesInfo model; SeriesInfoAdapter in this object
                    // decodes Node instead.
                    8 -> seriesInfoValue = SeriesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    9 -> episodeInfoValue = EpisodeInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // title and id use !!, so metadata without either throws NullPointerException; a
            // missing nullable field stays null.
            return Metadata(
                shortDescription = shortDescriptionValue,
                fullDescription = fullDescriptionValue,
                title = titleValue!!,
                id = idValue!!,
                genre = genreValue,
                country = countryValue,
                year = yearValue,
                ratings = ratingsValue,
                seriesInfo = seriesInfoValue,
                episodeInfo = episodeInfoValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Metadata
        ) {
            writer.name("shortDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
            writer.name("fullDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("genre")
            GenreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
            writer.name("country")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
            writer.name("year")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
            writer.name("ratings")
            // The same wrapper chain as in fromJson, so a null list and null entries come out as
            // JSON null.
            RatingAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.ratings)
            writer.name("seriesInfo")
            SeriesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
            writer.name("episodeInfo")
            EpisodeInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
        }
    }

    /**
     * Reads a Node from a channel edge: a required id, title and kind, an optional defaultNumber,
     * and an optional list of events.
     */
    object SeriesInfoAdapter : Adapter<Node> {
        val RESPONSE_NAMES = listOf("id", "title", "defaultNumber", "kind", "events")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Node {
            var idValue: String? = null
            var titleValue: String? = null
            var defaultNumberValue: Int? = null
            var kindValue: ChannelKind? = null
            var eventsValue: Events? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> defaultNumberValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // kind is decoded into ChannelKind by the shared LanguageEnumAdapter.instance
                    // and is required by the !! below.
                    3 -> kindValue = LanguageEnumAdapter.instance.fromJson(reader, customScalarAdapters)
                    // events may be JSON null, which gives a Node with events null; otherwise
                    // EventListAdapter reads the items and their count.
                    4 -> eventsValue = EventListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, title and kind use !!, so a node missing any of them throws
            // NullPointerException.
            return Node(
                id = idValue!!,
                title = titleValue!!,
                defaultNumber = defaultNumberValue,
                kind = kindValue!!,
                events = eventsValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Node
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("defaultNumber")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.defaultNumber)
            writer.name("kind")
            // kind is written back through the same LanguageEnumAdapter instance that read it.
            LanguageEnumAdapter.instance.toJson(writer, customScalarAdapters, value.kind)
            writer.name("events")
            EventListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.events)
        }
    }

    /**
     * Reads the fields of a recording that is a NetworkRecording. RecordingUnionAdapter calls it
     * directly, without obj(), after rewinding, so it reads from the same object that also holds
     * __typename, which selectName skips because it is not in these names.
     */
    object NetworkRecordingAdapter : Adapter<OnNetworkRecording> {
        val RESPONSE_NAMES = listOf("id", "status", "event")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): OnNetworkRecording {
            var idValue: String? = null
            var statusValue: RecordingStatus? = null
            var eventValue: Event? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // SlugValueAdapter decodes status into RecordingStatus.
                    1 -> statusValue = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    // event is read with obj() and no nullable(), so it must be an object naming
                    // the event by id.
                    2 -> eventValue = EventRefAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields use !!, so a network recording missing id, status or event throws
            // NullPointerException, and so does the union read that called this method.
            return OnNetworkRecording(
                id = idValue!!,
                status = statusValue!!,
                event = eventValue!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNetworkRecording
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("status")
            SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("event")
            EventRefAdapter.obj().toJson(writer, customScalarAdapters, value.event)
        }
    }

    /**
     * Reads connection paging state: two required flags and two cursors that may be null.
     */
    object PageInfoAdapter : Adapter<PageInfo> {
        val RESPONSE_NAMES = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PageInfo {
            var hasNextPageValue: Boolean? = null
            var hasPreviousPageValue: Boolean? = null
            var startCursorValue: String? = null
            var endCursorValue: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> hasNextPageValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> hasPreviousPageValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> startCursorValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endCursorValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // hasNextPage and hasPreviousPage use !!. For example, a pageInfo of
            // {"hasNextPage":false} throws NullPointerException, because hasPreviousPage stays
            // null.
            return PageInfo(
                hasNextPage = hasNextPageValue!!,
                hasPreviousPage = hasPreviousPageValue!!,
                startCursor = startCursorValue,
                endCursor = endCursorValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PageInfo
        ) {
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("hasPreviousPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
            writer.name("startCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        }
    }

    /**
     * Reads a programme's parental rating, where all five fields are required: the title,
     * description and id strings, the rank Int and the adult flag.
     */
    object ParentalRatingAdapter : Adapter<ParentalRating> {
        val RESPONSE_NAMES = listOf("title", "description", "rank", "adult", "id")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ParentalRating {
            var titleValue: String? = null
            var descriptionValue: String? = null
            var rankValue: Int? = null
            var adultValue: Boolean? = null
            var idValue: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> descriptionValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each field uses !!, so leaving out any one of the five throws NullPointerException.
            return ParentalRating(
                title = titleValue!!,
                description = descriptionValue!!,
                rank = rankValue!!,
                adult = adultValue!!,
                id = idValue!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ParentalRating
        ) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Reads per-user data for a programme: an optional bookmark, a required favourited flag and an
     * optional list of recordings.
     */
    object PersonalInfoAdapter : Adapter<PersonalInfo> {
        val RESPONSE_NAMES = listOf("bookmark", "favourited", "recordings")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PersonalInfo {
            var bookmarkValue: Bookmark? = null
            var favouritedValue: Boolean? = null
            var recordingsValue: List<Recording?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // PositionAdapter decodes the Bookmark, and nullable() makes a JSON null
                    // bookmark null.
                    0 -> bookmarkValue = PositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> favouritedValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each recording object before RecordingUnionAdapter reads
                    // it, which is what allows that adapter to call reader.rewind(). The inner
                    // nullable() allows null entries, and the outer one allows a null recordings
                    // field.
                    2 -> recordingsValue = RecordingUnionAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only favourited uses !!. For example, {"favourited":true} yields a PersonalInfo with
            // bookmark and recordings both null.
            return PersonalInfo(
                bookmark = bookmarkValue,
                favourited = favouritedValue!!,
                recordings = recordingsValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PersonalInfo
        ) {
            writer.name("bookmark")
            PositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
            writer.name("recordings")
            // Uses the same wrapper chain as the read path, so each recording is written as its
            // own object inside the array.
            RecordingUnionAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.recordings)
        }
    }

    /**
     * Reads one rating entry: a required Int value and an optional name.
     */
    object RatingAdapter : Adapter<Rating> {
        val RESPONSE_NAMES = listOf("value", "name")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Rating {
            var valueValue: Int? = null
            var nameValue: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> valueValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> nameValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // value uses !!, so a rating without value throws NullPointerException; a null rating
            // entry is handled earlier by the element nullable() in MetadataAdapter.
            return Rating(
                value = valueValue!!,
                name = nameValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Rating
        ) {
            writer.name("value")
            IntAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * Decodes a recording whose concrete type is known only from __typename. Only the
     * NetworkRecording type gets its fragment filled. Every other type yields a Recording with
     * onNetworkRecording null, and its other fields are not read.
     */
    object RecordingUnionAdapter : Adapter<Recording> {
        /**
         * Only __typename is listed, so the first pass over the object skips every other field.
         */
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Recording {
            var __typename: String? = null
            var onNetworkRecording: OnNetworkRecording? = null
            // This pass reads up to the end of the object and keeps the last __typename it finds,
            // wherever that key appears among the fields.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // Without __typename a recording cannot be told apart, so it fails with
            // IllegalStateException instead of producing a Recording with no type.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // The possibleTypes expression is true only when __typename matches NetworkRecording.
            // For example, any other typename skips the fragment and leaves onNetworkRecording
            // null.
            if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Go back to the start of the object so the fragment adapter reads all of its fields
                reader.rewind()
                // The call is made without obj() because the reader is already inside the
                // recording object, so NetworkRecordingAdapter reads id, status and event from
                // that same object.
                onNetworkRecording = NetworkRecordingAdapter.fromJson(reader, customScalarAdapters)
            }

            // __typename cannot be null here after the check above, so every Recording returned
            // carries its type name.
            return Recording(__typename, onNetworkRecording)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Recording) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment fields go straight into the current object after __typename, with no
            // nested object, matching how fromJson reads both from one object. A Recording with a
            // null fragment writes __typename alone.
            if (value.onNetworkRecording != null) {
                NetworkRecordingAdapter.toJson(writer, customScalarAdapters, value.onNetworkRecording)
            }
        }
    }

    /**
     * Reads a series reference: a required id and an optional title.
     */
    object SeriesAdapter : Adapter<SeriesInfo> {
        val RESPONSE_NAMES = listOf("id", "title")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): SeriesInfo {
            var idValue: String? = null
            var titleValue: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A series without id throws NullPointerException at the !!; title may stay null.
            return SeriesInfo(
                id = idValue!!,
                title = titleValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SeriesInfo
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * Reads a programme thumbnail object with one optional url. Like the other url-only adapters,
     * it never throws for a missing field.
     */
    object ThumbnailAdapter : Adapter<Thumbnail> {
        val RESPONSE_NAMES = listOf("url")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Thumbnail {
            var urlValue: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            return Thumbnail(
                url = urlValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Thumbnail
        ) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
