package app.graphql.adapter

import adapters.IdValueAdapter
import app.graphql.types.ContentFolderKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetMyLibraryStripesQuery.BannerLogo
import app.vod.GetMyLibraryStripesQuery.Channel
import app.vod.GetMyLibraryStripesQuery.Entitlements
import app.vod.GetMyLibraryStripesQuery.EpisodeInfo
import app.vod.GetMyLibraryStripesQuery.FirstItem
import app.vod.GetMyLibraryStripesQuery.Folders
import app.vod.GetMyLibraryStripesQuery.Genre
import app.vod.GetMyLibraryStripesQuery.Item2
import app.vod.GetMyLibraryStripesQuery.Metadata2
import app.vod.GetMyLibraryStripesQuery.MyLibrary
import app.vod.GetMyLibraryStripesQuery.NetworkRecording
import app.vod.GetMyLibraryStripesQuery.Node
import app.vod.GetMyLibraryStripesQuery.OnEvent
import app.vod.GetMyLibraryStripesQuery.OnSeries
import app.vod.GetMyLibraryStripesQuery.OnVodAsset
import app.vod.GetMyLibraryStripesQuery.OnVodFolder
import app.vod.GetMyLibraryStripesQuery.OnVodProduct
import app.vod.GetMyLibraryStripesQuery.OnVodSeries
import app.vod.GetMyLibraryStripesQuery.ParentalRating5
import app.vod.GetMyLibraryStripesQuery.PersonalEventInfo
import app.vod.GetMyLibraryStripesQuery.SeriesInfo
import app.vod.GetMyLibraryStripesQuery.Thumbnail2
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.o_2
import com.apollographql.apollo3.adapter.DateAdapter
import java.util.Date

/**
 * Each object turns one GetMyLibraryStripesQuery type into JSON and back, using the same keys for
 * reading and writing.
 */
class ResponseAdapters9 {

    object UrlAdapter : b_2<BannerLogo> {
        override fun a(reader: JsonReader, customScalarAdapters: d0_2): BannerLogo {
            var _url: String? = null
            while (true) {
                // selectName gives the position of the key in FIELD_NAMES, so keys may come in any
                // order; any position without a branch ends the loop.
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> { _url = d_2.i.a(reader, customScalarAdapters) }
                    else -> break
                }
            }
            // A missing url is not an error here; the result simply holds null.
            return BannerLogo(
                _url
            )
        }

        override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: BannerLogo) {
            writer.name("url")
            d_2.i.b(writer, customScalarAdapters, value.urlValue)
        }

        /**
         * Each position here is the branch number in the reader's when; reorder or insert names
         * only together with those branches.
         */
        val FIELD_NAMES = listOf(
            "url"
        )
    }

    object ProgramAdapter : b_2<Metadata2> {
        override fun a(reader: JsonReader, customScalarAdapters: d0_2): Metadata2 {
            var _id: String? = null
            var _year: Int? = null
            var _fullDescription: String? = null
            var _seriesInfo: SeriesInfo? = null
            var _episodeInfo: EpisodeInfo? = null
            var _genre: Genre? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> { _id = d_2.a.a(reader, customScalarAdapters) }
                    1 -> { _year = d_2.k.a(reader, customScalarAdapters) }
                    2 -> { _fullDescription = d_2.i.a(reader, customScalarAdapters) }
                    3 -> { _seriesInfo = d_2.b(d_2.d(IdTitleAdapter)).a(reader, customScalarAdapters) }
                    4 -> { _episodeInfo = d_2.b(d_2.d(EpisodeAdapter)).a(reader, customScalarAdapters) }
                    5 -> { _genre = d_2.b(d_2.d(TitleAdapter)).a(reader, customScalarAdapters) }
                    else -> break
                }
            }
            // Only id is required; a missing id makes the !! throw NullPointerException, while
            // year, fullDescription, seriesInfo, episodeInfo and genre stay null when absent.
            return Metadata2(
                id = _id!!,
                year = _year,
                fullDescription = _fullDescription,
                seriesInfo = _seriesInfo,
                episodeInfo = _episodeInfo,
                genre = _genre
            )
        }

        /**
         * Every key is named even when its value is null, so the output always carries all six
         * keys in FIELD_NAMES order.
         */
        override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: Metadata2) {
            writer.name("id")
            d_2.a.b(writer, customScalarAdapters, value.idValue)
            writer.name("year")
            d_2.k.b(writer, customScalarAdapters, value.yearValue)
            writer.name("fullDescription")
            d_2.i.b(writer, customScalarAdapters, value.fullDescriptionValue)
            writer.name("seriesInfo")
            d_2.b(d_2.d(IdTitleAdapter)).b(writer, customScalarAdapters, value.seriesInfoValue)
            writer.name("episodeInfo")
            d_2.b(d_2.d(EpisodeAdapter)).b(writer, customScalarAdapters, value.episodeInfoOrNull)
            writer.name("genre")
            d_2.b(d_2.d(TitleAdapter)).b(writer, customScalarAdapters, value.genreValue)
        }

        val FIELD_NAMES = listOf(
            "id",
            "year",
            "fullDescription",
            "seriesInfo",
            "episodeInfo",
            "genre"
        )
    }

    object FolderAdapter : b_2<MyLibrary> {
        override fun a(reader: JsonReader, customScalarAdapters: d0_2): MyLibrary {
            var _id: String? = null
            var _expiry: Date? = null
            var _folders: Folders? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> { _id = d_2.a.a(reader, customScalarAdapters) }
                    // expiry goes through DateAdapter rather than a plain string read, so its wire
                    // format is whatever DateAdapter reads and writes.
                    1 -> { _expiry = DateAdapter.a(reader, customScalarAdapters) }
                    2 -> { _folders = d_2.d(ProgramEdgeConnectionAdapter).a(reader, customScalarAdapters) }
                    3 -> { __typename = d_2.a.a(reader, customScalarAdapters) }
                    else -> break
                }
            }
            // All four fields are required; if any key was absent, the matching !! throws
            // NullPointerException, which fails the whole response.
            return MyLibrary(
                id = _id!!,
                expiry = _expiry!!,
                folders = _folders!!,
                typename = __typename!!
            )
        }

        override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: MyLibrary) {
            writer.name("id")
            d_2.a.b(writer, customScalarAdapters, value.idValue)
            writer.name("expiry")
            DateAdapter.b(writer, customScalarAdapters, value.expiryValue)
            writer.name("folders")
            d_2.d(ProgramEdgeConnectionAdapter).b(writer, customScalarAdapters, value.foldersValue)
            writer.name("__typename")
            d_2.a.b(writer, customScalarAdapters, value.typenameValue)
        }

        val FIELD_NAMES = listOf(
            "id",
            "expiry",
            "folders",
            "__typename"
        )
    }

    /**
     * Reads one folder entry of a stripe; the optional firstItems holds the first items of that
     * folder.
     */
    object CollectionAdapter : b_2<Node> {
        override fun a(reader: JsonReader, customScalarAdapters: d0_2): Node {
            var _id: String? = null
            var _title: String? = null
            var _kind: ContentFolderKind? = null
            var _firstItems: FirstItem? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> { _id = d_2.a.a(reader, customScalarAdapters) }
                    1 -> { _title = d_2.a.a(reader, customScalarAdapters) }
                    // kind is read as ContentFolderKind through IdValueAdapter, so the accepted
                    // values come from that adapter, not from this one.
                    2 -> { _kind = IdValueAdapter.a(reader, customScalarAdapters) }
                    3 -> { _firstItems = d_2.b(d_2.d(ProgramConnectionAdapter)).a(reader, customScalarAdapters) }
                    else -> break
                }
            }
            // id, title and kind must be present; firstItems is the only field allowed to be
            // missing.
            return Node(
                id = _id!!,
                title = _title!!,
                kind = _kind!!,
                firstItems = _firstItems
            )
        }

        override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: Node) {
            writer.name("id")
            d_2.a.b(writer, customScalarAdapters, value.idValue)
            writer.name("title")
            d_2.a.b(writer, customScalarAdapters, value.titleValue)
            writer.name("kind")
            IdValueAdapter.b(writer, customScalarAdapters, value.kindValue)
            writer.name("firstItems")
            d_2.b(d_2.d(ProgramConnectionAdapter)).b(writer, customScalarAdapters, value.firstItemsValue)
        }

        val FIELD_NAMES = listOf(
            "id",
            "title",
            "kind",
            "firstItems"
        )
    }

    object MediaItemAdapter : b_2<Item2> {
        override fun a(reader: JsonReader, customScalarAdapters: d0_2): Item2 {
            var _onVodFolder: OnVodFolder? = null
            var _onVodAsset: OnVodAsset? = null
            var _onVodProduct: OnVodProduct? = null
            var _onVodSeries: OnVodSeries? = null
            var _onSeries: OnSeries? = null
            var _onNetworkRecording: NetworkRecording? = null
            var _onEvent: OnEvent? = null
            var __typename: String? = null
            // Only "__typename" is in FIELD_NAMES, so the loop stops at the first other key; the
            // fragment adapters below read the remaining fields.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> { __typename = d_2.a.a(reader, customScalarAdapters) }
                    else -> break
                }
            }
            // The first pass reads only __typename, so its absence fails here with
            // IllegalStateException and the message "__typename was not found", before any
            // fragment is tried.
            check(__typename != null) {
                "__typename was not found"
            }
            // For each fragment whose type condition matches, the reader is rewound and the object read again.
            if (o_2.f(o_2.m("VODFolder"), customScalarAdapters.f().d(), __typename, customScalarAdapters.f(), null)) {
                _onVodFolder = TitleCardAdapter.a(reader.apply { rewind() }, customScalarAdapters)
            }
            // These checks are independent ifs, not else-if, so one __typename can match several
            // fragments; each match reads the whole object again from a rewound reader into its
            // own field.
            if (o_2.f(o_2.m("VODAsset"), customScalarAdapters.f().d(), __typename, customScalarAdapters.f(), null)) {
                _onVodAsset = VodEpisodeAdapter.a(reader.apply { rewind() }, customScalarAdapters)
            }
            if (o_2.f(o_2.m("VODProduct"), customScalarAdapters.f().d(), __typename, customScalarAdapters.f(), null)) {
                _onVodProduct = ProductSummaryAdapter.a(reader.apply { rewind() }, customScalarAdapters)
            }
            if (o_2.f(o_2.m("VODSeries"), customScalarAdapters.f().d(), __typename, customScalarAdapters.f(), null)) {
                _onVodSeries = SeriesDetailAdapter.a(reader.apply { rewind() }, customScalarAdapters)
            }
            if (o_2.f(o_2.m("Series"), customScalarAdapters.f().d(), __typename, customScalarAdapters.f(), null)) {
                _onSeries = ProgramSummaryAdapter.a(reader.apply { rewind() }, customScalarAdapters)
            }
            if (o_2.f(o_2.m("NetworkRecording"), customScalarAdapters.f().d(), __typename, customScalarAdapters.f(), null)) {
                _onNetworkRecording = RecordingAdapter.a(reader.apply { rewind() }, customScalarAdapters)
            }
            if (o_2.f(o_2.m("Event"), customScalarAdapters.f().d(), __typename, customScalarAdapters.f(), null)) {
                _onEvent = BroadcastEventAdapter.a(reader.apply { rewind() }, customScalarAdapters)
            }
            // Any fragment whose type condition did not match stays null, so at most the matching
            // ones are set and typename is always present.
            return Item2(
                typename = __typename,
                onVodFolder = _onVodFolder,
                onVodAsset = _onVodAsset,
                onVodProduct = _onVodProduct,
                onVodSeries = _onVodSeries,
                onSeries = _onSeries,
                onNetworkRecording = _onNetworkRecording,
                onEvent = _onEvent
            )
        }

        /**
         * Fragment fields are written straight into the current object after __typename, with no
         * key of their own, so this must be called while an object is open; each non-null fragment
         * adds its keys in the order of the checks.
         */
        override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: Item2) {
            writer.name("__typename")
            d_2.a.b(writer, customScalarAdapters, value.typenameValue)
            if (value.onVodFolderValue != null) {
                TitleCardAdapter.b(writer, customScalarAdapters, value.onVodFolderValue)
            }
            if (value.onVodAssetValue != null) {
                VodEpisodeAdapter.b(writer, customScalarAdapters, value.onVodAssetValue)
            }
            if (value.onVodProductValue != null) {
                ProductSummaryAdapter.b(writer, customScalarAdapters, value.onVodProductValue)
            }
            if (value.onVodSeriesValue != null) {
                SeriesDetailAdapter.b(writer, customScalarAdapters, value.onVodSeriesValue)
            }
            if (value.onSeriesValue != null) {
                ProgramSummaryAdapter.b(writer, customScalarAdapters, value.onSeriesValue)
            }
            if (value.onNetworkRecordingValue != null) {
                RecordingAdapter.b(writer, customScalarAdapters, value.onNetworkRecordingValue)
            }
            if (value.onEventValue != null) {
                BroadcastEventAdapter.b(writer, customScalarAdapters, value.onEventValue)
            }
        }

        val FIELD_NAMES = listOf(
            "__typename"
        )
    }

    /**
     * Reads the Event fragment of an item, picked by MediaItemAdapter when the type condition
     * "Event" matches.
     */
    object BroadcastEventAdapter : b_2<OnEvent> {
        override fun a(reader: JsonReader, customScalarAdapters: d0_2): OnEvent {
            var _id: String? = null
            var _title: String? = null
            var _start: Date? = null
            var _end: Date? = null
            var _startOverTVBeforeTime: Int? = null
            var _startOverTVAfterTime: Int? = null
            var _thumbnail: Thumbnail2? = null
            var _parentalRating: ParentalRating5? = null
            var _personalEventInfo: PersonalEventInfo? = null
            var _channel: Channel? = null
            var _entitlements: Entitlements? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> { _id = d_2.a.a(reader, customScalarAdapters) }
                    1 -> { _title = d_2.a.a(reader, customScalarAdapters) }
                    2 -> { _start = DateAdapter.a(reader, customScalarAdapters) }
                    3 -> { _end = DateAdapter.a(reader, customScalarAdapters) }
                    4 -> { _startOverTVBeforeTime = d_2.k.a(reader, customScalarAdapters) }
                    5 -> { _startOverTVAfterTime = d_2.k.a(reader, customScalarAdapters) }
                    6 -> { _thumbnail = d_2.b(d_2.d(TrailerUrlAdapter)).a(reader, customScalarAdapters) }
                    // parentalRating, unlike the other nested objects here, is read without d_2.b,
                    // and its result is later forced with !!.
                    7 -> { _parentalRating = d_2.d(RankedNodeAdapter).a(reader, customScalarAdapters) }
                    8 -> { _personalEventInfo = d_2.b(d_2.d(RecordingStateAdapter)).a(reader, customScalarAdapters) }
                    9 -> { _channel = d_2.b(d_2.d(IdLogoPairAdapter)).a(reader, customScalarAdapters) }
                    10 -> { _entitlements = d_2.b(d_2.d(CatchupTvAdapter)).a(reader, customScalarAdapters) }
                    else -> break
                }
            }
            // id, title, start, end and parentalRating are required and throw NullPointerException
            // when absent; the two startOver times and the remaining objects may be null.
            return OnEvent(
                id = _id!!,
                title = _title!!,
                start = _start!!,
                end = _end!!,
                startOverTVBeforeTime = _startOverTVBeforeTime,
                startOverTVAfterTime = _startOverTVAfterTime,
                thumbnail = _thumbnail,
                parentalRating = _parentalRating!!,
                personalEventInfo = _personalEventInfo,
                channel = _channel,
                entitlements = _entitlements
            )
        }

        /**
         * Keys are written in FIELD_NAMES order, so reading this output back hits each branch
         * once.
         */
        override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: OnEvent) {
            writer.name("id")
            d_2.a.b(writer, customScalarAdapters, value.idValue)
            writer.name("title")
            d_2.a.b(writer, customScalarAdapters, value.titleValue)
            writer.name("start")
            DateAdapter.b(writer, customScalarAdapters, value.startValue)
            writer.name("end")
            DateAdapter.b(writer, customScalarAdapters, value.endValue)
            writer.name("startOverTVBeforeTime")
            d_2.k.b(writer, customScalarAdapters, value.startOverTVBeforeTimeValue)
            writer.name("startOverTVAfterTime")
            d_2.k.b(writer, customScalarAdapters, value.startOverTVAfterTimeValue)
            writer.name("thumbnail")
            d_2.b(d_2.d(TrailerUrlAdapter)).b(writer, customScalarAdapters, value.thumbnailValue)
            writer.name("parentalRating")
            d_2.d(RankedNodeAdapter).b(writer, customScalarAdapters, value.parentalRatingValue)
            writer.name("personalEventInfo")
            d_2.b(d_2.d(RecordingStateAdapter)).b(writer, customScalarAdapters, value.personalEventInfoValue)
            writer.name("channel")
            d_2.b(d_2.d(IdLogoPairAdapter)).b(writer, customScalarAdapters, value.channelValue)
            writer.name("entitlements")
            d_2.b(d_2.d(CatchupTvAdapter)).b(writer, customScalarAdapters, value.entitlementsValue)
        }

        val FIELD_NAMES = listOf(
            "id",
            "title",
            "start",
            "end",
            "startOverTVBeforeTime",
            "startOverTVAfterTime",
            "thumbnail",
            "parentalRating",
            "personalEventInfo",
            "channel",
            "entitlements"
        )
    }
}
