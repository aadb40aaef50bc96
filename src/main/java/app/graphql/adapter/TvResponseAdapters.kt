package app.graphql.adapter

import adapters.IdValueAdapter
import adapters.SlugValueAdapter
import app.graphql.types.ContentFolderKind
import app.graphql.types.RecordingStatus
import app.vod.GetCollectionDataByIdQuery.AssetParentalRating
import app.vod.GetCollectionDataByIdQuery.AssetThumbnail
import app.vod.GetCollectionDataByIdQuery.Bookmark2
import app.vod.GetCollectionDataByIdQuery.Channel
import app.vod.GetCollectionDataByIdQuery.Content
import app.vod.GetCollectionDataByIdQuery.ContentFolder
import app.vod.GetCollectionDataByIdQuery.Data
import app.vod.GetCollectionDataByIdQuery.Edge
import app.vod.GetCollectionDataByIdQuery.Entitlements
import app.vod.GetCollectionDataByIdQuery.EpisodeInfo
import app.vod.GetCollectionDataByIdQuery.Event
import app.vod.GetCollectionDataByIdQuery.EventBookmark
import app.vod.GetCollectionDataByIdQuery.EventChannel
import app.vod.GetCollectionDataByIdQuery.EventLogo
import app.vod.GetCollectionDataByIdQuery.EventParentalRating
import app.vod.GetCollectionDataByIdQuery.EventThumbnail
import app.vod.GetCollectionDataByIdQuery.FirstItems
import app.vod.GetCollectionDataByIdQuery.FolderThumbnail
import app.vod.GetCollectionDataByIdQuery.Genre
import app.vod.GetCollectionDataByIdQuery.Item
import app.vod.GetCollectionDataByIdQuery.Logo2
import app.vod.GetCollectionDataByIdQuery.Metadata
import app.vod.GetCollectionDataByIdQuery.Node
import app.vod.GetCollectionDataByIdQuery.OnEvent
import app.vod.GetCollectionDataByIdQuery.OnEventParentalRating
import app.vod.GetCollectionDataByIdQuery.OnEventThumbnail
import app.vod.GetCollectionDataByIdQuery.OnNetworkRecording
import app.vod.GetCollectionDataByIdQuery.OnSeries
import app.vod.GetCollectionDataByIdQuery.OnSeriesParentalRating
import app.vod.GetCollectionDataByIdQuery.OnSeriesThumbnail
import app.vod.GetCollectionDataByIdQuery.OnVODAsset
import app.vod.GetCollectionDataByIdQuery.OnVODFolder
import app.vod.GetCollectionDataByIdQuery.OnVODProduct
import app.vod.GetCollectionDataByIdQuery.OnVODSeries
import app.vod.GetCollectionDataByIdQuery.PageInfo
import app.vod.GetCollectionDataByIdQuery.ParentalRating2
import app.vod.GetCollectionDataByIdQuery.PersonalEventInfo
import app.vod.GetCollectionDataByIdQuery.PersonalInfo
import app.vod.GetCollectionDataByIdQuery.PersonalRecordingInfo
import app.vod.GetCollectionDataByIdQuery.ProductParentalRating
import app.vod.GetCollectionDataByIdQuery.ProductPersonalInfo
import app.vod.GetCollectionDataByIdQuery.ProductThumbnail
import app.vod.GetCollectionDataByIdQuery.Recording
import app.vod.GetCollectionDataByIdQuery.RecordingBookmark
import app.vod.GetCollectionDataByIdQuery.RecordingChannel
import app.vod.GetCollectionDataByIdQuery.RecordingLogo
import app.vod.GetCollectionDataByIdQuery.RecordingSummary
import app.vod.GetCollectionDataByIdQuery.SeasonInfo
import app.vod.GetCollectionDataByIdQuery.SeriesInfo
import app.vod.GetCollectionDataByIdQuery.SeriesParentalRating
import app.vod.GetCollectionDataByIdQuery.SeriesThumbnail
import app.vod.GetCollectionDataByIdQuery.VodAssetEntitlements
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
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
import com.apollographql.apollo3.adapter.DateAdapter
import java.util.Date

/**
 * Container object only: it holds no state of its own, and each nested adapter keeps just an
 * immutable RESPONSE_NAMES list, so one singleton can serve any number of reads and writes. The
 * nested adapters refer to each other by name through obj() chains, so renaming one means updating
 * every fromJson and toJson that wraps it.
 */
object TvResponseAdapters {

    /**
     * Reads the genre object, which carries only a required title, for MovieAdapter's optional
     * genre field.
     */
    object TitleAdapter : Adapter<Genre> {

        /**
         * The position of a name in this list is the number selectName returns, so index 0 here
         * must stay paired with the 0 branch below. Inserting a name ahead of an existing one
         * without renumbering the when branches would store values in the wrong local. The same
         * pairing holds for every RESPONSE_NAMES list in this object.
         */
        private val RESPONSE_NAMES = listOf("title")

        /**
         * Runs with the reader already inside the object, because callers reach it through obj(),
         * which opens the object before this call and closes it afterwards.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Genre {
            var title: String? = null
            // Keeps looping while selectName returns a known index; any other result ends the
            // loop. If the same key came twice, the later value would overwrite the earlier one,
            // since each branch only assigns.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // title stays null when the object never had a title key, and the !! then throws
            // NullPointerException, so a genre without a title fails the whole parse instead of
            // yielding an empty Genre. Example: {"title":"Drama"} gives Genre(title = "Drama"),
            // while {} throws.
            return Genre(title = title!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes only the name and value pair; the surrounding braces come from the obj() wrapper
         * the caller uses, so this method alone does not produce a complete JSON object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Genre) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * Reads a bookmark whose single required field is an integer position into Bookmark2;
     * BookmarkAdapter uses it for a VOD asset's personal info. AltPositionAdapter and
     * ThirdPositionAdapter below repeat this body for the recording and event bookmark types,
     * differing only in the type they build.
     */
    object PositionAdapter : Adapter<Bookmark2> {

        private val RESPONSE_NAMES = listOf("position")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Bookmark2 {
            var bookmarkPosition: Int? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // IntAdapter is the non-null integer adapter, so position is read as a plain
                    // Int and not through NullableIntAdapter, as the optional counts elsewhere in
                    // this object are.
                    0 -> bookmarkPosition = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: {"position":120} yields Bookmark2(bookmarkPosition = 120). An object with
            // no position key leaves the local null and the !! throws, so a bookmark object must
            // carry its position even though the bookmark itself is optional to its parent.
            return Bookmark2(bookmarkPosition = bookmarkPosition!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes the position back under the same key fromJson reads, so output from here can be
         * parsed again by this adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Bookmark2) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.bookmarkPosition)
        }
    }

    /**
     * Same shape as PositionAdapter but builds RecordingBookmark; BookmarkInfoAdapter uses it for
     * the bookmark inside a recording's personal info.
     */
    object AltPositionAdapter : Adapter<RecordingBookmark> {

        private val RESPONSE_NAMES = listOf("position")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordingBookmark {
            var bookmarkPosition: Int? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmarkPosition = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A recording bookmark without a position key fails here with NullPointerException.
            // The enclosing bookmark field may still be JSON null, which nullable() in
            // BookmarkInfoAdapter turns into null before this adapter is ever called.
            return RecordingBookmark(bookmarkPosition = bookmarkPosition!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecordingBookmark) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.bookmarkPosition)
        }
    }

    /**
     * Same shape again, producing EventBookmark for the bookmark inside an event's personal info,
     * which UserDataAdapter reads.
     */
    object ThirdPositionAdapter : Adapter<EventBookmark> {

        private val RESPONSE_NAMES = listOf("position")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventBookmark {
            var bookmarkPosition: Int? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmarkPosition = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: {"position":0} gives EventBookmark(bookmarkPosition = 0); zero is kept as
            // an ordinary value, and only a missing key throws.
            return EventBookmark(bookmarkPosition = bookmarkPosition!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventBookmark) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.bookmarkPosition)
        }
    }

    /**
     * Reads the channel attached to a series, used by SeriesAdapter, whose only field is an
     * optional logo, so an empty object or a null logo still yields a Channel.
     */
    object LogoAdapter : Adapter<Channel> {

        private val RESPONSE_NAMES = listOf("logo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Channel {
            var channelLogo: Logo2? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() returns null for a JSON null without calling the inner adapter,
                    // and obj() opens and closes the logo object around ImageUrlAdapter, which
                    // itself reads only the url key.
                    0 -> channelLogo = ImageUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Nothing is forced here: a channel object with no logo key produces
            // Channel(channelLogo = null) instead of failing.
            return Channel(channelLogo = channelLogo)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Channel) {
            writer.name("logo")
            ImageUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelLogo)
        }
    }

    /**
     * Reads a recording's channel: a required id plus an optional logo object decoded by
     * PosterUrlAdapter. RecordingAdapter reaches it through obj().nullable(), so the whole channel
     * may also be null.
     */
    object ChannelAdapter : Adapter<RecordingChannel> {

        private val RESPONSE_NAMES = listOf("id", "logo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordingChannel {
            var channelId: String? = null
            var channelLogo: RecordingLogo? = null
            // Names may arrive in either order; each branch only stores into its own local and the
            // object is built after the loop ends, so the result does not depend on key order in
            // the response.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> channelId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> channelLogo = PosterUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: {"logo":null,"id":"c1"} sets channelLogo to null through nullable() and
            // channelId to c1, giving RecordingChannel(c1, null); an object without id throws at
            // channelId!!.
            return RecordingChannel(channelId = channelId!!, channelLogo = channelLogo)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes id before logo; the reader accepts either order, so this order only shapes the
         * produced text.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecordingChannel) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
            writer.name("logo")
            PosterUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelLogo)
        }
    }

    /**
     * Reads the channel of an Event fragment, used by EventAdapter: a single optional logo object
     * decoded by BannerUrlAdapter into EventChannel.
     */
    object ChannelLogoAdapter : Adapter<EventChannel> {

        private val RESPONSE_NAMES = listOf("logo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventChannel {
            var eventLogo: EventLogo? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> eventLogo = BannerUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return EventChannel(eventLogo = eventLogo)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventChannel) {
            writer.name("logo")
            BannerUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.eventLogo)
        }
    }

    /**
     * Reads the content object of a series into Content, whose one required field holds a
     * ContentFolderKind value. SeriesAdapter reads it without nullable(), so a series must carry
     * this object.
     */
    object KindAdapter : Adapter<Content> {

        private val RESPONSE_NAMES = listOf("kind")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Content {
            var contentKind: ContentFolderKind? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // IdValueAdapter is called directly rather than through obj(), so it consumes
                    // the scalar value under kind, and its result is typed as ContentFolderKind.
                    0 -> contentKind = IdValueAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing kind key leaves contentKind null and the !! throws, which fails the series
            // that contains it.
            return Content(contentKind = contentKind!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Content) {
            writer.name("kind")
            // The same IdValueAdapter writes the value back, keeping the conversion symmetric with
            // fromJson.
            IdValueAdapter.toJson(writer, customScalarAdapters, value.contentKind)
        }
    }

    /**
     * Reads the content folder itself: required id, title and __typename plus an optional first
     * page of items. ContentFolderAdapter calls it through obj().nullable(), and it calls
     * ConnectionAdapter for the page.
     */
    object ContentSectionAdapter : Adapter<ContentFolder> {

        /**
         * __typename is read here as an ordinary string field; unlike ContentUnionAdapter, this
         * adapter does not branch on it.
         */
        private val RESPONSE_NAMES = listOf("id", "title", "firstItems", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentFolder {
            var contentId: String? = null
            var contentTitle: String? = null
            var firstItemsPage: FirstItems? = null
            var typenameValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> contentId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> contentTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A null firstItems becomes null without entering ConnectionAdapter; an object
                    // is opened by obj() and parsed as a page.
                    2 -> firstItemsPage = ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> typenameValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: {"id":"f1","title":"Movies","__typename":"ContentFolder"} with no
            // firstItems gives a folder whose firstItemsPage is null; dropping id, title or
            // __typename instead throws NullPointerException.
            return ContentFolder(contentId = contentId!!, contentTitle = contentTitle!!, firstItemsPage = firstItemsPage, __typename = typenameValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes the four fields in list order, with ConnectionAdapter emitting the nested page or
         * a JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentFolder) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.contentTitle)
            writer.name("firstItems")
            ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.firstItemsPage)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Adapter for the root data object of the response and the entry point of the whole chain: its
     * single contentFolder field is handed to ContentSectionAdapter.
     */
    object ContentFolderAdapter : Adapter<Data> {

        private val RESPONSE_NAMES = listOf("contentFolder")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var folder: ContentFolder? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The folder is wrapped in nullable(), so contentFolder as JSON null, or
                    // missing, yields Data(folder = null) with no exception; callers must check
                    // folder before walking further.
                    0 -> folder = ContentSectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return Data(folder = folder)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("contentFolder")
            ContentSectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.folder)
        }
    }

    /**
     * Reads one edge of the page: a required cursor string and a required node, whose concrete
     * kind ContentUnionAdapter decides.
     */
    object EdgeAdapter : Adapter<Edge> {

        private val RESPONSE_NAMES = listOf("cursor", "node")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
            var cursorValue: String? = null
            var nodeValue: Node? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> cursorValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) asks for a buffered object: the whole node is read before
                    // ContentUnionAdapter runs, which lets that adapter call rewind and read the
                    // same fields again for the matching fragment. Without the true, it would get
                    // a streaming reader that cannot return to the start of the object.
                    1 -> nodeValue = ContentUnionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both fields are forced, so an edge with no cursor or no node throws
            // NullPointerException; a null edge as a whole is allowed one level up by
            // ConnectionAdapter's nullable().
            return Edge(cursor = cursorValue!!, node = nodeValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
            writer.name("cursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
            writer.name("node")
            // Writes the node through the same union adapter, which emits __typename and then the
            // fields of whichever fragment is present.
            ContentUnionAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
        }
    }

    /**
     * Reads an event's catch-up and restart entitlements: two required booleans and a required
     * date. EventAdapter uses it through nullable(), so the object may be absent, but once it is
     * present all three fields must be there.
     */
    object CatchupAdapter : Adapter<Entitlements> {

        private val RESPONSE_NAMES = listOf("catchupTV", "catchupTVAvailableUntil", "restartTV")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entitlements {
            var catchupTVFlag: Boolean? = null
            var catchupTVDate: Date? = null
            var restartTVFlag: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> catchupTVFlag = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // DateAdapter is used bare here, unlike in PlaybackAdapter where it is wrapped
                    // in nullable(), and the value is forced below, so catchupTVAvailableUntil is
                    // mandatory in this object.
                    1 -> catchupTVDate = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> restartTVFlag = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: catchupTV true, restartTV false and a date give Entitlements holding those
            // values; dropping catchupTVAvailableUntil while keeping both flags throws at
            // catchupTVDate!!.
            return Entitlements(catchupTVFlag = catchupTVFlag!!, catchupTVDate = catchupTVDate!!, restartTVFlag = restartTVFlag!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes the values under their response names, which differ from the property names, so
         * the output can be read back by fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entitlements) {
            writer.name("catchupTV")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTVFlag)
            writer.name("catchupTVAvailableUntil")
            DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVDate)
            writer.name("restartTV")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTVFlag)
        }
    }

    /**
     * Reads episode info in which every field is optional: number, season and title use the
     * nullable scalar adapters and nothing is forced, so an empty object gives EpisodeInfo(null,
     * null, null).
     */
    object EpisodeInfoAdapter : Adapter<EpisodeInfo> {

        private val RESPONSE_NAMES = listOf("number", "season", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeInfo {
            var numberValue: Int? = null
            var seasonValue: Int? = null
            var titleValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> numberValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> seasonValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> titleValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: {"number":3,"title":null} gives number 3, season null because its key is
            // missing, and title null from the explicit JSON null.
            return EpisodeInfo(number = numberValue, season = seasonValue, title = titleValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeInfo) {
            writer.name("number")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("season")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * Reads the event that belongs to a network recording, used by RecordingAdapter: id, title and
     * the two times are required, the two start-over values and the thumbnail are optional, and
     * the parental rating is required. EventAdapter reads a larger version of these fields for the
     * Event fragment.
     */
    object ProgramAdapter : Adapter<Event> {

        /**
         * Eight names; the branch numbers 0 through 7 below follow this exact order.
         */
        private val RESPONSE_NAMES = listOf(
            "id",
            "title",
            "start",
            "end",
            "startOverTVBeforeTime",
            "startOverTVAfterTime",
            "thumbnail",
            "parentalRating"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Event {
            var idValue: String? = null
            var titleValue: String? = null
            var startValue: Date? = null
            var endValue: Date? = null
            var startOverTVBeforeTimeValue: Int? = null
            var startOverTVAfterTimeValue: Int? = null
            var thumbnailValue: EventThumbnail? = null
            var parentalRatingValue: EventParentalRating? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // start and end are decoded by DateAdapter without nullable() and forced at
                    // construction, so both timestamps are required.
                    2 -> startValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    // Both start-over values go through NullableIntAdapter and are never forced,
                    // so either may be missing or null.
                    4 -> startOverTVBeforeTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> startOverTVAfterTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> thumbnailValue = PosterArtAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The parental rating is read with obj() alone, not nullable(), and forced at
                    // construction, so an event without a rating object fails.
                    7 -> parentalRatingValue = ProductRatingAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Required fields are id, title, start, end and parentalRating; any one of them
            // missing throws NullPointerException here and aborts the recording that contains this
            // event.
            return Event(id = idValue!!,
                title = titleValue!!,
                start = startValue!!,
                end = endValue!!,
                startOverTVBeforeTime = startOverTVBeforeTimeValue,
                startOverTVAfterTime = startOverTVAfterTimeValue,
                thumbnail = thumbnailValue,
                parentalRating = parentalRatingValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes all eight keys, including nulls for the optional ones, so the output always
         * carries the full set of names.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Event) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.start)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.end)
            writer.name("startOverTVBeforeTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
            writer.name("startOverTVAfterTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
            writer.name("thumbnail")
            PosterArtAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("parentalRating")
            ProductRatingAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
        }
    }

    /**
     * Reads a page of folder items: an optional total count, required page info and a required
     * list of edges. ContentSectionAdapter reaches it for its firstItems field.
     */
    object ConnectionAdapter : Adapter<FirstItems> {

        private val RESPONSE_NAMES = listOf("totalCount", "pageInfo", "edges")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirstItems {
            var totalCountValue: Int? = null
            var pageInfoValue: PageInfo2? = null
            // Typed as a list of nullable edges because elements are parsed with nullable(); the
            // list itself is forced at construction.
            var edgesValue: List<Edge?>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> totalCountValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> pageInfoValue = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    // Wrapper order matters: obj() opens each edge object, nullable() lets an
                    // element be JSON null, and list() reads the array. Example: [edgeA, null,
                    // edgeB] becomes a three-element list whose middle entry is null.
                    2 -> edgesValue = EdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // totalCount may be missing, but a page without pageInfo or edges throws
            // NullPointerException, so even an empty page needs an empty edges array.
            return FirstItems(totalCount = totalCountValue, pageInfo = pageInfoValue!!, edges = edgesValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirstItems) {
            writer.name("totalCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("pageInfo")
            PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("edges")
            EdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
        }
    }

    /**
     * Reads one playback entitlement item: an optional availability date and a required playback
     * flag; ItemListAdapter reads a list of these.
     */
    object PlaybackAdapter : Adapter<Item> {

        private val RESPONSE_NAMES = listOf("playbackAvailableUntil", "playback")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
            var playbackAvailableUntilValue: Date? = null
            var playbackValue: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets the date be JSON null; together with the missing-key case,
                    // playbackAvailableUntil may end up null in the result.
                    0 -> playbackAvailableUntilValue = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> playbackValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Only playback is forced, so {"playback":true} alone is enough to build an Item with
            // no end date.
            return Item(playbackAvailableUntil = playbackAvailableUntilValue, playback = playbackValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
            writer.name("playbackAvailableUntil")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
            writer.name("playback")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
        }
    }

    /**
     * Reads a logo image holding a single optional url into Logo2 for LogoAdapter; an empty object
     * yields Logo2(url = null).
     */
    object ImageUrlAdapter : Adapter<Logo2> {

        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logo2 {
            var urlValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // No value is forced, so this adapter never throws for a missing url.
            return Logo2(url = urlValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logo2) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Same single optional url as ImageUrlAdapter, producing RecordingLogo for ChannelAdapter.
     */
    object PosterUrlAdapter : Adapter<RecordingLogo> {

        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordingLogo {
            var urlValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return RecordingLogo(urlValue = urlValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecordingLogo) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Same single optional url again, producing EventLogo for ChannelLogoAdapter.
     */
    object BannerUrlAdapter : Adapter<EventLogo> {

        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventLogo {
            var urlValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return EventLogo(urlValue = urlValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventLogo) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Reads the metadata of a VOD asset into Metadata2: only id is required, while year, full
     * description, series info, episode info and genre are all optional. VodAssetAdapter reads it
     * without nullable(), so the metadata object itself must be present.
     */
    object MovieAdapter : Adapter<Metadata2> {

        private val RESPONSE_NAMES = listOf("id", "year", "fullDescription", "seriesInfo", "episodeInfo", "genre")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metadata2 {
            var idValue: String? = null
            var yearValue: Int? = null
            var fullDescriptionValue: String? = null
            var seriesInfoValue: SeriesInfo? = null
            var episodeInfoValue: EpisodeInfo? = null
            var genreValue: Genre? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> yearValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> fullDescriptionValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Series info goes to SeasonSummaryAdapter, episode info to EpisodeInfoAdapter
                    // and genre to TitleAdapter, each through obj().nullable(), so a null object
                    // skips the inner adapter.
                    3 -> seriesInfoValue = SeasonSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> episodeInfoValue = EpisodeInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> genreValue = TitleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: {"id":"m1","genre":null} gives metadata with id m1 and every optional field
            // null; without id, the !! throws.
            return Metadata2(idValue = idValue!!,
                yearValue = yearValue,
                fullDescriptionValue = fullDescriptionValue,
                seriesInfoValue = seriesInfoValue,
                episodeInfoValue = episodeInfoValue,
                genreValue = genreValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes the nested objects through the same obj().nullable() chains fromJson uses, so a
         * null nested value is written as a JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metadata2) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("year")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
            writer.name("fullDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
            writer.name("seriesInfo")
            SeasonSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
            writer.name("episodeInfo")
            EpisodeInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
            writer.name("genre")
            TitleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
        }
    }

    /**
     * Reads a content node whose concrete kind is given by __typename. It scans the object once
     * for __typename, then for each of seven candidate types checks for a match, rewinds and lets
     * that fragment adapter read the same object again. Each check names a single distinct type,
     * so at most one fragment field is filled, and any other typename yields a Node carrying only
     * __typename.
     */
    object ContentUnionAdapter : Adapter<Node> {

        private val RESPONSE_NAMES = listOf("__typename")

        /**
         * This first pass picks out __typename only; the remaining fields are left for the
         * fragment adapters, which see them after rewind.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
            var typenameValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typenameValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A node without __typename cannot be matched to any fragment, so the parse stops with
            // IllegalStateException instead of returning an empty Node.
            typenameValue ?: throw IllegalStateException("__typename was not found")

            // Each matching fragment re-reads the buffered object from its start
            var onVODFolderValue: OnVODFolder? = null
            // possibleTypes builds a condition that is true when the typename is in the listed
            // set, here just VODFolder; evaluate takes the variables and the adapter context as
            // arguments, but the condition here is only a type check.
            if (possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue, customScalarAdapters.adapterContext, null)) {
                // rewind moves the buffered reader back to the start of the node, because the
                // typename pass has already moved past the fields VodAdapter needs.
                reader.rewind()
                onVODFolderValue = VodAdapter.fromJson(reader, customScalarAdapters)
            }

            var onVODAssetValue: OnVODAsset? = null
            // Example: for typename VODAsset, the VODFolder check above is false and this one is
            // true, so the reader rewinds and VodAssetAdapter reads id, title, duration and the
            // rest; every later check is false, leaving only onVODAsset set on the Node.
            if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onVODAssetValue = VodAssetAdapter.fromJson(reader, customScalarAdapters)
            }

            var onVODProductValue: OnVODProduct? = null
            if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onVODProductValue = VodProductAdapter.fromJson(reader, customScalarAdapters)
            }

            var onVODSeriesValue: OnVODSeries? = null
            if (possibleTypes("VODSeries").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onVODSeriesValue = SeriesDetailAdapter.fromJson(reader, customScalarAdapters)
            }

            var onSeriesValue: OnSeries? = null
            // Series and VODSeries are separate types read by separate adapters: Series goes to
            // SeriesAdapter, VODSeries to SeriesDetailAdapter, and their field sets differ.
            if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onSeriesValue = SeriesAdapter.fromJson(reader, customScalarAdapters)
            }

            var onNetworkRecordingValue: OnNetworkRecording? = null
            // A NetworkRecording node is read by RecordingAdapter, which also reads the recorded
            // event through ProgramAdapter.
            if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onNetworkRecordingValue = RecordingAdapter.fromJson(reader, customScalarAdapters)
            }

            var onEventValue: OnEvent? = null
            // An Event node is read by EventAdapter, the larger of the two event readers, with
            // personal info, channel and entitlements.
            if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onEventValue = EventAdapter.fromJson(reader, customScalarAdapters)
            }
            // A null fragment means the typename did not match it; callers tell the node's kind by
            // which fragment is non-null or by __typename.
            return Node(__typename = typenameValue,
                onVODFolder = onVODFolderValue,
                onVODAsset = onVODAssetValue,
                onVODProduct = onVODProductValue,
                onVODSeries = onVODSeriesValue,
                onSeries = onSeriesValue,
                onNetworkRecording = onNetworkRecordingValue,
                onEvent = onEventValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes __typename first and then lets the present fragment adapter write its fields into
         * the same open object. The fragment toJson methods write bare name and value pairs, so no
         * extra braces appear and the result is one flat object, as in the response.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            if (value.onVODFolder != null) {
                VodAdapter.toJson(writer, customScalarAdapters, value.onVODFolder)
            }
            if (value.onVODAsset != null) {
                VodAssetAdapter.toJson(writer, customScalarAdapters, value.onVODAsset)
            }
            if (value.onVODProduct != null) {
                VodProductAdapter.toJson(writer, customScalarAdapters, value.onVODProduct)
            }
            if (value.onVODSeries != null) {
                SeriesDetailAdapter.toJson(writer, customScalarAdapters, value.onVODSeries)
            }
            if (value.onSeries != null) {
                SeriesAdapter.toJson(writer, customScalarAdapters, value.onSeries)
            }
            if (value.onNetworkRecording != null) {
                RecordingAdapter.toJson(writer, customScalarAdapters, value.onNetworkRecording)
            }
            if (value.onEvent != null) {
                EventAdapter.toJson(writer, customScalarAdapters, value.onEvent)
            }
        }
    }

    /**
     * Reads the Event fragment of a node: the same timing, title and start-over fields as
     * ProgramAdapter, plus optional personal info, channel and entitlements and a required
     * parental rating read by ChannelRatingAdapter.
     */
    object EventAdapter : Adapter<OnEvent> {

        /**
         * Eleven names, mapped to branches 0 through 10 in this order.
         */
        private val RESPONSE_NAMES = listOf(
            "id",
            "title",
            "start",
            "end",
            "startOverTVBeforeTime",
            "startOverTVAfterTime",
            "thumbnail",
            "personalEventInfo",
            "parentalRating",
            "channel",
            "entitlements"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnEvent {
            var idValue: String? = null
            var titleValue: String? = null
            var startValue: Date? = null
            var endValue: Date? = null
            var startOverTVBeforeTimeValue: Int? = null
            var startOverTVAfterTimeValue: Int? = null
            var thumbnailValue: OnEventThumbnail? = null
            var personalEventInfoValue: PersonalEventInfo? = null
            var parentalRatingValue: OnEventParentalRating? = null
            var channelValue: EventChannel? = null
            var entitlementsValue: Entitlements? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> startValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    4 -> startOverTVBeforeTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> startOverTVAfterTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // The thumbnail uses LogoArtAdapter here rather than PosterArtAdapter as in
                    // ProgramAdapter, because this fragment's thumbnail type is OnEventThumbnail;
                    // both read only url.
                    6 -> thumbnailValue = LogoArtAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Personal info goes through UserDataAdapter, which in turn buffers each
                    // recording entry for its own __typename check.
                    7 -> personalEventInfoValue = UserDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The rating is required: it is read with obj() without nullable() and forced
                    // at construction.
                    8 -> parentalRatingValue = ChannelRatingAdapter.obj().fromJson(reader, customScalarAdapters)
                    9 -> channelValue = ChannelLogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    10 -> entitlementsValue = CatchupAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: an Event node with id, title, start, end and parentalRating but no
            // personalEventInfo, channel or entitlements builds an OnEvent with those three null;
            // removing parentalRating throws NullPointerException.
            return OnEvent(id = idValue!!,
                title = titleValue!!,
                start = startValue!!,
                end = endValue!!,
                startOverTVBeforeTime = startOverTVBeforeTimeValue,
                startOverTVAfterTime = startOverTVAfterTimeValue,
                thumbnail = thumbnailValue,
                personalEventInfo = personalEventInfoValue,
                parentalRating = parentalRatingValue!!,
                channel = channelValue,
                entitlements = entitlementsValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes every key in list order, delegating nested objects to the same adapters fromJson
         * uses, so a written event can be read back.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnEvent) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.start)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.end)
            writer.name("startOverTVBeforeTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
            writer.name("startOverTVAfterTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
            writer.name("thumbnail")
            LogoArtAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("personalEventInfo")
            UserDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
            writer.name("parentalRating")
            ChannelRatingAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
            writer.name("channel")
            ChannelLogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
            writer.name("entitlements")
            CatchupAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.entitlements)
        }
    }

    /**
     * Reads the NetworkRecording fragment: id, start, end and status are required, the personal
     * recording info and the recorded event are required objects, and the channel is optional.
     */
    object RecordingAdapter : Adapter<OnNetworkRecording> {

        private val RESPONSE_NAMES = listOf("id", "start", "end", "status", "personalRecordingInfo", "channel", "event")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNetworkRecording {
            var idValue: String? = null
            var startValue: Date? = null
            var endValue: Date? = null
            var statusValue: RecordingStatus? = null
            var personalRecordingInfoValue: PersonalRecordingInfo? = null
            var channelValue: RecordingChannel? = null
            var eventValue: Event? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> startValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> endValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    // status is a scalar turned into RecordingStatus by SlugValueAdapter, which is
                    // called directly without obj().
                    3 -> statusValue = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    // BookmarkInfoAdapter is wrapped in obj() without nullable(), so
                    // personalRecordingInfo must be an object, though the bookmark inside it may
                    // still be null.
                    4 -> personalRecordingInfoValue =
                        BookmarkInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    5 -> channelValue = ChannelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The recorded event is read by ProgramAdapter, which requires its own id,
                    // title, times and parental rating, so a recording whose event lacks any of
                    // these fails as a whole.
                    6 -> eventValue = ProgramAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Of the seven fields, only channel may end up null.
            return OnNetworkRecording(id = idValue!!,
                start = startValue!!,
                end = endValue!!,
                status = statusValue!!,
                personalRecordingInfo = personalRecordingInfoValue!!,
                channel = channelValue,
                event = eventValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes status back through SlugValueAdapter, matching the conversion used when reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNetworkRecording) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.start)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.end)
            writer.name("status")
            SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("personalRecordingInfo")
            BookmarkInfoAdapter.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo)
            writer.name("channel")
            ChannelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
            writer.name("event")
            ProgramAdapter.obj().toJson(writer, customScalarAdapters, value.event)
        }
    }

    /**
     * Reads the short recording summary used for entries in an event's recordings list: four
     * required fields and nothing nested. RecordingTypeAdapter calls it after matching the
     * NetworkRecording typename.
     */
    object RecordingInfoAdapter : Adapter<RecordingSummary> {

        private val RESPONSE_NAMES = listOf("id", "status", "start", "end")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordingSummary {
            var idValue: String? = null
            var statusValue: RecordingStatus? = null
            var startValue: Date? = null
            var endValue: Date? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> statusValue = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    2 -> startValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // All four fields are forced, so a summary missing any of id, status, start or end
            // throws NullPointerException and aborts the whole recordings list it sits in.
            return RecordingSummary(idValue = idValue!!,
                statusValue = statusValue!!,
                startValue = startValue!!,
                endValue = endValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecordingSummary) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("status")
            SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.start)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.end)
        }
    }

    /**
     * Reads the Series fragment: required id, title, episode count, content kind and parental
     * rating, with optional subtitle, thumbnail and channel.
     */
    object SeriesAdapter : Adapter<OnSeries> {

        private val RESPONSE_NAMES =
            listOf("id", "title", "subtitle", "episodeCount", "content", "thumbnail", "parentalRating", "channel")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSeries {
            var idValue: String? = null
            var titleValue: String? = null
            var subtitleValue: String? = null
            var episodeCountValue: Int? = null
            var contentValue: Content? = null
            var thumbnailValue: OnSeriesThumbnail? = null
            var parentalRatingValue: OnSeriesParentalRating? = null
            var channelValue: Channel? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> subtitleValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // episodeCount uses IntAdapter and is forced, so unlike the count in
                    // SeasonInfo it cannot be null here.
                    3 -> episodeCountValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Content is read with obj() alone, so the content object is required, and
                    // KindAdapter in turn requires its kind value.
                    4 -> contentValue = KindAdapter.obj().fromJson(reader, customScalarAdapters)
                    5 -> thumbnailValue =
                        ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The parental rating is required and read by EpisodeRatingAdapter into
                    // OnSeriesParentalRating.
                    6 -> parentalRatingValue =
                        EpisodeRatingAdapter.obj().fromJson(reader, customScalarAdapters)
                    // The channel is optional and, when present, carries only an optional logo.
                    7 -> channelValue = LogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return OnSeries(id = idValue!!,
                title = titleValue!!,
                subtitle = subtitleValue,
                episodeCount = episodeCountValue!!,
                content = contentValue!!,
                thumbnail = thumbnailValue,
                parentalRating = parentalRatingValue!!,
                channel = channelValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes subtitle through NullableStringAdapter, so a missing subtitle comes out as an
         * explicit null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSeries) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("subtitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
            writer.name("episodeCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
            writer.name("content")
            KindAdapter.obj().toJson(writer, customScalarAdapters, value.content)
            writer.name("thumbnail")
            ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("parentalRating")
            EpisodeRatingAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
            writer.name("channel")
            LogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
        }
    }

    /**
     * Reads the VODAsset fragment: required id, title, duration, parental rating, entitlements and
     * metadata, plus an optional thumbnail and optional personal info.
     */
    object VodAssetAdapter : Adapter<OnVODAsset> {

        private val RESPONSE_NAMES =
            listOf("id", "title", "duration", "thumbnail", "parentalRating", "vodAssetEntitlements", "metadata", "personalInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVODAsset {
            var idValue: String? = null
            var titleValue: String? = null
            var durationValue: Int? = null
            var thumbnailValue: AssetThumbnail? = null
            var parentalRatingValue: AssetParentalRating? = null
            var vodAssetEntitlementsValue: VodAssetEntitlements? = null
            var metadataValue: Metadata2? = null
            var personalInfoValue: PersonalInfo? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> durationValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> thumbnailValue =
                        ThumbnailUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> parentalRatingValue = AgeRatingAdapter.obj().fromJson(reader, customScalarAdapters)
                    // Entitlements are required and read by ItemListAdapter, whose items array is
                    // itself required.
                    5 -> vodAssetEntitlementsValue =
                        ItemListAdapter.obj().fromJson(reader, customScalarAdapters)
                    // Metadata is required and read by MovieAdapter without nullable().
                    6 -> metadataValue = MovieAdapter.obj().fromJson(reader, customScalarAdapters)
                    // Personal info is optional; when present, BookmarkAdapter requires favourited
                    // but not the bookmark.
                    7 -> personalInfoValue =
                        BookmarkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: a VODAsset with no thumbnail and no personalInfo still builds, with those
            // two null, while one missing metadata or vodAssetEntitlements throws
            // NullPointerException.
            return OnVODAsset(id = idValue!!,
                title = titleValue!!,
                duration = durationValue!!,
                thumbnail = thumbnailValue,
                parentalRating = parentalRatingValue!!,
                vodAssetEntitlements = vodAssetEntitlementsValue!!,
                metadata = metadataValue!!,
                personalInfo = personalInfoValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes in list order, using the same nested adapters and wrappers as fromJson, so an
         * asset written here can be read back.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnVODAsset) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("duration")
            IntAdapter.toJson(writer, customScalarAdapters, value.duration)
            writer.name("thumbnail")
            ThumbnailUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("parentalRating")
            AgeRatingAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
            writer.name("vodAssetEntitlements")
            ItemListAdapter.obj().toJson(writer, customScalarAdapters, value.vodAssetEntitlements)
            writer.name("metadata")
            MovieAdapter.obj().toJson(writer, customScalarAdapters, value.metadata)
            writer.name("personalInfo")
            BookmarkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
        }
    }

    /**
     * Reads the VODFolder fragment: required id, title and parental rating, and an optional
     * thumbnail read by ThumbnailArtAdapter.
     */
    object VodAdapter : Adapter<OnVODFolder> {

        private val RESPONSE_NAMES = listOf("id", "title", "thumbnail", "parentalRating")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVODFolder {
            var idValue: String? = null
            var titleValue: String? = null
            var thumbnailValue: FolderThumbnail? = null
            var parentalRatingValue: ParentalRating2? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> thumbnailValue =
                        ThumbnailArtAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> parentalRatingValue =
                        ParentalRatingAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Only thumbnail may be null in the result.
            return OnVODFolder(id = idValue!!,
                title = titleValue!!,
                thumbnail = thumbnailValue,
                parentalRating = parentalRatingValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnVODFolder) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("thumbnail")
            ThumbnailArtAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("parentalRating")
            ParentalRatingAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
        }
    }

    /**
     * Reads the VODProduct fragment. Unlike the other fragments, its rating arrives under
     * productParentalRating and is optional, read through nullable(), and its personal info holds
     * only the favourited flag.
     */
    object VodProductAdapter : Adapter<OnVODProduct> {

        private val RESPONSE_NAMES = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVODProduct {
            var idValue: String? = null
            var titleValue: String? = null
            var thumbnailValue: ProductThumbnail? = null
            var productParentalRatingValue: ProductParentalRating? = null
            var personalInfoValue: ProductPersonalInfo? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> thumbnailValue =
                        SeriesImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // A product whose productParentalRating is null or missing gets a null rating
                    // instead of an exception; once an object is present, ProgramRatingAdapter
                    // still requires rank, adult and id.
                    3 -> productParentalRatingValue =
                        ProgramRatingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> personalInfoValue =
                        FavouritedAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Only id and title are forced here.
            return OnVODProduct(id = idValue!!,
                title = titleValue!!,
                thumbnail = thumbnailValue,
                productParentalRating = productParentalRatingValue,
                personalInfo = personalInfoValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes the rating under productParentalRating, not parentalRating, matching the name
         * fromJson expects.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnVODProduct) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("thumbnail")
            SeriesImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("productParentalRating")
            ProgramRatingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.productParentalRating)
            writer.name("personalInfo")
            FavouritedAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
        }
    }

    /**
     * Reads the VODSeries fragment: required id, title, episode count and parental rating, an
     * optional list of season infos and an optional thumbnail.
     */
    object SeriesDetailAdapter : Adapter<OnVODSeries> {

        private val RESPONSE_NAMES = listOf("id", "title", "episodeCount", "seasonInfos", "parentalRating", "thumbnail")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVODSeries {
            var idValue: String? = null
            var titleValue: String? = null
            var episodeCountValue: Int? = null
            var seasonInfosValue: List<SeasonInfo?>? = null
            var parentalRatingValue: SeriesParentalRating? = null
            var thumbnailValue: SeriesThumbnail? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> episodeCountValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Read the wrappers from the inside out: obj() opens each season object,
                    // nullable() allows a null element, list() reads the array, and the outer
                    // nullable() allows the whole array to be null. Example: null gives a null
                    // list, [] an empty one, and [{"number":1},null] a two-element list whose
                    // second entry is null.
                    3 -> seasonInfosValue =
                        EpisodeCountAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    4 -> parentalRatingValue =
                        SeasonRatingAdapter.obj().fromJson(reader, customScalarAdapters)
                    5 -> thumbnailValue =
                        EpisodeImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // seasonInfos is passed through unforced, so callers must handle a null list as well
            // as null elements.
            return OnVODSeries(id = idValue!!,
                title = titleValue!!,
                episodeCount = episodeCountValue!!,
                seasonInfos = seasonInfosValue,
                parentalRating = parentalRatingValue!!,
                thumbnail = thumbnailValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes seasonInfos with the same four-wrapper chain, so a null list becomes a JSON null
         * and null elements stay null entries.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnVODSeries) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("episodeCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
            writer.name("seasonInfos")
            EpisodeCountAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.seasonInfos)
            writer.name("parentalRating")
            SeasonRatingAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
            writer.name("thumbnail")
            EpisodeImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
        }
    }

    /**
     * Reads the pagination state: two required booleans and two optional cursor strings.
     */
    object PageInfoAdapter : Adapter<PageInfo2> {

        private val RESPONSE_NAMES = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo2 {
            var hasNextPageValue: Boolean? = null
            var hasPreviousPageValue: Boolean? = null
            var startCursorValue: String? = null
            var endCursorValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> hasNextPageValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> hasPreviousPageValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> startCursorValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endCursorValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: {"hasNextPage":false,"hasPreviousPage":false} with no cursors is accepted
            // and yields null cursors, while a missing hasNextPage throws NullPointerException.
            return PageInfo2(hasNextPageValue = hasNextPageValue!!,
                hasPreviousPageValue = hasPreviousPageValue!!,
                startCursorValue = startCursorValue,
                endCursorValue = endCursorValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo2) {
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
     * Reads the parental rating of a VOD asset: rank, adult and id, all required. The six other
     * rating adapters in this object share this exact body and differ only in the type they build
     * and the fragment that calls them.
     */
    object AgeRatingAdapter : Adapter<AssetParentalRating> {

        private val RESPONSE_NAMES = listOf("rank", "adult", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetParentalRating {
            var rankValue: Int? = null
            var adultValue: Boolean? = null
            var idValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: {"rank":3,"adult":false,"id":"x"} builds the rating; if any of the three
            // keys is missing, NullPointerException is thrown.
            return AssetParentalRating(rankValue = rankValue!!, adultValue = adultValue!!, idValue = idValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssetParentalRating) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Same three required fields, producing SeriesParentalRating for SeriesDetailAdapter.
     */
    object SeasonRatingAdapter : Adapter<SeriesParentalRating> {

        private val RESPONSE_NAMES = listOf("rank", "adult", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesParentalRating {
            var rankValue: Int? = null
            var adultValue: Boolean? = null
            var idValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return SeriesParentalRating(rankValue = rankValue!!, adultValue = adultValue!!, idValue = idValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesParentalRating) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Same shape, producing OnSeriesParentalRating for SeriesAdapter.
     */
    object EpisodeRatingAdapter : Adapter<OnSeriesParentalRating> {

        private val RESPONSE_NAMES = listOf("rank", "adult", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSeriesParentalRating {
            var rankValue: Int? = null
            var adultValue: Boolean? = null
            var idValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return OnSeriesParentalRating(rankValue = rankValue!!, adultValue = adultValue!!, idValue = idValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSeriesParentalRating) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Same shape, producing EventParentalRating for the event inside a recording, which
     * ProgramAdapter reads.
     */
    object ProductRatingAdapter : Adapter<EventParentalRating> {

        private val RESPONSE_NAMES = listOf("rank", "adult", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventParentalRating {
            var rankValue: Int? = null
            var adultValue: Boolean? = null
            var idValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return EventParentalRating(rankValue = rankValue!!, adultValue = adultValue!!, idValue = idValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventParentalRating) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Same shape, producing OnEventParentalRating for EventAdapter.
     */
    object ChannelRatingAdapter : Adapter<OnEventParentalRating> {

        private val RESPONSE_NAMES = listOf("rank", "adult", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnEventParentalRating {
            var rankValue: Int? = null
            var adultValue: Boolean? = null
            var idValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return OnEventParentalRating(rankValue = rankValue!!, adultValue = adultValue!!, idValue = idValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnEventParentalRating) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Same shape, producing ParentalRating2 for VodAdapter.
     */
    object ParentalRatingAdapter : Adapter<ParentalRating2> {

        private val RESPONSE_NAMES = listOf("rank", "adult", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRating2 {
            var rankValue: Int? = null
            var adultValue: Boolean? = null
            var idValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ParentalRating2(rank = rankValue!!, adult = adultValue!!, id = idValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating2) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Reads the viewer's data for an event: an optional bookmark, a required favourited flag and
     * an optional list of recordings, each classified by __typename.
     */
    object UserDataAdapter : Adapter<PersonalEventInfo> {

        private val RESPONSE_NAMES = listOf("bookmark", "favourited", "recordings")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalEventInfo {
            var bookmarkValue: EventBookmark? = null
            var favouritedValue: Boolean? = null
            var recordingsValue: List<Recording2?>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmarkValue = ThirdPositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> favouritedValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // RecordingTypeAdapter is wrapped with obj(true), so each element is buffered
                    // and can be rewound for its typename check; nullable() then allows null
                    // elements, list() reads the array, and the last nullable() allows the array
                    // itself to be null.
                    2 -> recordingsValue =
                        RecordingTypeAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Only favourited is forced, so personal info with no bookmark and a null recordings
            // list is accepted.
            return PersonalEventInfo(bookmark = bookmarkValue, favourited = favouritedValue!!, recordings = recordingsValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalEventInfo) {
            writer.name("bookmark")
            ThirdPositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
            writer.name("recordings")
            // Writing uses the same wrapper chain as reading, so a null list is written as null
            // and null elements as null entries.
            RecordingTypeAdapter.obj(true).nullable().list().nullable().toJson(writer,
                customScalarAdapters,
                value.recordings)
        }
    }

    /**
     * Reads a product's personal info, which holds only the required favourited flag.
     */
    object FavouritedAdapter : Adapter<ProductPersonalInfo> {

        private val RESPONSE_NAMES = listOf("favourited")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPersonalInfo {
            var favouritedValue: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> favouritedValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPersonalInfo(favouritedValue = favouritedValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPersonalInfo) {
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
        }
    }

    /**
     * Reads a VOD asset's personal info: an optional bookmark read by PositionAdapter and a
     * required favourited flag.
     */
    object BookmarkAdapter : Adapter<PersonalInfo> {

        private val RESPONSE_NAMES = listOf("bookmark", "favourited")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalInfo {
            var bookmarkValue: Bookmark2? = null
            var favouritedValue: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmarkValue = PositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> favouritedValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: {"favourited":true,"bookmark":null} gives PersonalInfo(null, true); an
            // object without favourited throws.
            return PersonalInfo(bookmark = bookmarkValue, favourited = favouritedValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalInfo) {
            writer.name("bookmark")
            PositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
        }
    }

    /**
     * Same pair of fields for a recording, with the bookmark read by AltPositionAdapter into
     * RecordingBookmark.
     */
    object BookmarkInfoAdapter : Adapter<PersonalRecordingInfo> {

        private val RESPONSE_NAMES = listOf("bookmark", "favourited")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalRecordingInfo {
            var bookmarkValue: RecordingBookmark? = null
            var favouritedValue: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmarkValue = AltPositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> favouritedValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return PersonalRecordingInfo(bookmark = bookmarkValue, favourited = favouritedValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalRecordingInfo) {
            writer.name("bookmark")
            AltPositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
        }
    }

    /**
     * Same three required rating fields, producing ProductParentalRating for VodProductAdapter,
     * which is the only caller that treats the rating object as optional.
     */
    object ProgramRatingAdapter : Adapter<ProductParentalRating> {

        private val RESPONSE_NAMES = listOf("rank", "adult", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductParentalRating {
            var rankValue: Int? = null
            var adultValue: Boolean? = null
            var idValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductParentalRating(rank = rankValue!!, adult = adultValue!!, id = idValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductParentalRating) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }


    /**
     * Classifies one entry of an event's recordings list by __typename, using the same read,
     * rewind and reread steps as ContentUnionAdapter but with NetworkRecording as the only
     * candidate; any other typename yields a Recording2 with a null summary.
     */
    object RecordingTypeAdapter : Adapter<Recording2> {

        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Recording2 {
            var typenameValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typenameValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing __typename throws IllegalStateException, so each recordings entry must
            // carry it.
            typenameValue ?: throw IllegalStateException("__typename was not found")

            var onNetworkRecordingValue: RecordingSummary? = null
            // True only when the typename is NetworkRecording.
            if (possibleTypes("NetworkRecording").evaluate(
                    customScalarAdapters.adapterContext.variables(),
                    typenameValue,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                // Goes back to the start of the buffered entry so that RecordingInfoAdapter can
                // read id, status, start and end, which the typename pass has already moved past.
                reader.rewind()
                onNetworkRecordingValue = RecordingInfoAdapter.fromJson(reader, customScalarAdapters)
            }
            return Recording2(typenameValue = typenameValue, onNetworkRecordingValue = onNetworkRecordingValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes __typename and, only when the summary is present, its four fields into the same
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Recording2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            if (value.onNetworkRecording != null) {
                RecordingInfoAdapter.toJson(writer, customScalarAdapters, value.onNetworkRecording)
            }
        }
    }

    /**
     * Reads one season entry: episode count and season number, both optional and never forced, so
     * an empty object yields SeasonInfo(null, null).
     */
    object EpisodeCountAdapter : Adapter<SeasonInfo> {

        private val RESPONSE_NAMES = listOf("episodeCount", "number")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonInfo {
            var episodeCountValue: Int? = null
            var numberValue: Int? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> episodeCountValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> numberValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return SeasonInfo(episodeCount = episodeCountValue, number = numberValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonInfo) {
            writer.name("episodeCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
            writer.name("number")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
        }
    }

    /**
     * Reads the series summary attached to VOD metadata: a required id and an optional title.
     */
    object SeasonSummaryAdapter : Adapter<SeriesInfo> {

        private val RESPONSE_NAMES = listOf("id", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesInfo {
            var idValue: String? = null
            var titleValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: {"id":"s1"} gives SeriesInfo(s1, null), and {"title":"T"} throws at id!!.
            return SeriesInfo(id = idValue!!, title = titleValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesInfo) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * Reads a VOD asset thumbnail holding one optional url; this adapter and the six thumbnail
     * adapters after it share the same body and differ only in result type and caller.
     */
    object ThumbnailUrlAdapter : Adapter<AssetThumbnail> {

        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetThumbnail {
            var urlValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return AssetThumbnail(urlValue = urlValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssetThumbnail) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Single optional url into ProductThumbnail, for VodProductAdapter.
     */
    object SeriesImageAdapter : Adapter<ProductThumbnail> {

        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductThumbnail {
            var urlValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductThumbnail(urlValue = urlValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductThumbnail) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Single optional url into SeriesThumbnail, for SeriesDetailAdapter.
     */
    object EpisodeImageAdapter : Adapter<SeriesThumbnail> {

        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesThumbnail {
            var urlValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return SeriesThumbnail(urlValue = urlValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesThumbnail) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Single optional url into OnSeriesThumbnail, for SeriesAdapter.
     */
    object ArtworkAdapter : Adapter<OnSeriesThumbnail> {

        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSeriesThumbnail {
            var urlValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return OnSeriesThumbnail(urlValue = urlValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSeriesThumbnail) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Single optional url into EventThumbnail, for the recorded event that ProgramAdapter reads.
     */
    object PosterArtAdapter : Adapter<EventThumbnail> {

        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventThumbnail {
            var urlValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return EventThumbnail(urlValue = urlValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventThumbnail) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Single optional url into OnEventThumbnail, for EventAdapter.
     */
    object LogoArtAdapter : Adapter<OnEventThumbnail> {

        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnEventThumbnail {
            var urlValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return OnEventThumbnail(urlValue = urlValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnEventThumbnail) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Single optional url into FolderThumbnail, for VodAdapter.
     */
    object ThumbnailArtAdapter : Adapter<FolderThumbnail> {

        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FolderThumbnail {
            var urlValue: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return FolderThumbnail(urlValue = urlValue)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FolderThumbnail) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Reads a VOD asset's entitlements: a required array of playback items, any of which may be
     * null.
     */
    object ItemListAdapter : Adapter<VodAssetEntitlements> {

        private val RESPONSE_NAMES = listOf("items")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VodAssetEntitlements {
            var itemsValue: List<Item?>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens each item, nullable() lets an element be null, and list() reads
                    // the array; the array itself is not wrapped in nullable() and is forced
                    // below. Example: [{"playback":true}] gives one Item with playback true and no
                    // end date.
                    0 ->
                        itemsValue =
                            PlaybackAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing items key throws NullPointerException and fails the VOD asset that holds
            // these entitlements.
            return VodAssetEntitlements(items = itemsValue!!)
        }

        val responseNames: List<String>
            get() = RESPONSE_NAMES


        /**
         * Writes items with the same wrapper chain, so null elements come out as null entries in
         * the array.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VodAssetEntitlements) {
            writer.name("items")
            PlaybackAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
        }
    }
}
