package app.graphql.adapter

import adapters.ContentRatingEnumAdapter
import adapters.IdValueAdapter
import app.graphql.types.ContentFolderKind
import app.graphql.types.ProductKind
import app.vod.GetRecordingDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.adapter.DateAdapter
import java.io.IOException
import java.util.Date

// Adapters that read and write the node, item and event types of the recording detail response.
class ResponseAdapters12 {
    object NodeWrapperAdapter : Adapter<GetRecordingDetailQuery.Node> {
        /**
         * selectName returns an index into this list, and each when branch below is keyed to that
         * index. Reordering or inserting names without renumbering the branches sends values into
         * the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("refreshAt", "title", "kind", "firstItems")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Node {
            var _refreshAt: Date? = null
            var _title: String? = null
            var _kind: ContentFolderKind? = null
            var _firstItems: GetRecordingDetailQuery.FirstItems? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _refreshAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _firstItems = ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // title and kind are required. A missing or null value throws NullPointerException at
            // the !!, while refreshAt and firstItems may stay null.
            return GetRecordingDetailQuery.Node(
                    refreshAt = _refreshAt,
                    title = _title!!,
                    kind = _kind!!,
                    firstItems = _firstItems
                )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Node) {
            // Every key is written even when its value is null. The nullable() adapters emit an
            // explicit null rather than omitting the key.
            writer.name("refreshAt")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.refreshAt)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("kind")
            IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
            writer.name("firstItems")
            ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.firstItems)
        }
    }

    object EdgeNodeAdapter : Adapter<GetRecordingDetailQuery.ContentItem2> {
        /**
         * __typename is the only name listed, so the loop collects nothing else. All other fields
         * come from the fragment adapters after a rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ContentItem2 {
            var __typename: String? = null
            var onVodFolder: GetRecordingDetailQuery.OnVODFolder? = null
            var onVodAsset: GetRecordingDetailQuery.OnVODAsset? = null
            var onVodProduct: GetRecordingDetailQuery.OnVodProduct? = null
            var onVodSeries: GetRecordingDetailQuery.OnVodSeries? = null
            var onSeries: GetRecordingDetailQuery.OnSeries? = null
            var onNetworkRecording: GetRecordingDetailQuery.OnNetworkRecording? = null
            var onEvent: GetRecordingDetailQuery.OnEvent? = null
            var onChannelProduct: GetRecordingDetailQuery.OnChannelProduct? = null

            // Any selectName result other than 0 ends the loop, including one for a name not in
            // the list.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A payload without __typename fails here with IllegalStateException, before any
            // fragment is read, because the type checks below all depend on it.
            check(__typename != null) { "__typename was not found" }

            // Each matching fragment is read from the start of the object again.
            if (possibleTypes("VODFolder").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                // The loop above stopped after __typename, so the reader is rewound to the start
                // of the object. Each fragment adapter then reads the whole object itself.
                // Removing a rewind makes that fragment start mid-object.
                reader.rewind()
                onVodFolder = VideoSummaryAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("VODAsset").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                reader.rewind()
                onVodAsset = VideoAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("VODProduct").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                reader.rewind()
                onVodProduct = ProductAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("VODSeries").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                reader.rewind()
                onVodSeries = SeriesAdapter2.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("Series").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                reader.rewind()
                onSeries = SeriesAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("NetworkRecording").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                reader.rewind()
                onNetworkRecording = RecordingSummaryAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("Event").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                reader.rewind()
                onEvent = EventAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("ChannelProduct").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                reader.rewind()
                onChannelProduct = ItemSummaryAdapter.fromJson(reader, customScalarAdapters)
            }

            return GetRecordingDetailQuery.ContentItem2(
                    __typename = __typename,
                    onVodFolder = onVodFolder,
                    onVodAsset = onVodAsset,
                    onVodProduct = onVodProduct,
                    onVodSeries = onVodSeries,
                    onSeries = onSeries,
                    onNetworkRecording = onNetworkRecording,
                    onEvent = onEvent,
                    onChannelProduct = onChannelProduct
                )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ContentItem2) {
            // There is no beginObject or endObject here, because the obj() wrapper around this
            // adapter supplies them. Each fragment adapter below writes its fields into that same
            // object after __typename. Fragments that share a field name would therefore write
            // that key more than once.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Only fragments that were matched on read are non-null, so the written object carries
            // __typename plus the fields of those fragments alone.
            if (value.onVodFolder != null) {
                VideoSummaryAdapter.toJson(writer, customScalarAdapters, value.onVodFolder)
            }
            if (value.onVodAsset != null) {
                VideoAdapter.toJson(writer, customScalarAdapters, value.onVodAsset)
            }
            if (value.onVodProduct != null) {
                ProductAdapter.toJson(writer, customScalarAdapters, value.onVodProduct)
            }
            if (value.onVodSeries != null) {
                SeriesAdapter2.toJson(writer, customScalarAdapters, value.onVodSeries)
            }
            if (value.onSeries != null) {
                SeriesAdapter.toJson(writer, customScalarAdapters, value.onSeries)
            }
            if (value.onNetworkRecording != null) {
                RecordingSummaryAdapter.toJson(writer, customScalarAdapters, value.onNetworkRecording)
            }
            if (value.onEvent != null) {
                EventAdapter.toJson(writer, customScalarAdapters, value.onEvent)
            }
            if (value.onChannelProduct != null) {
                ItemSummaryAdapter.toJson(writer, customScalarAdapters, value.onChannelProduct)
            }
        }
    }

    object ItemSummaryAdapter : Adapter<GetRecordingDetailQuery.OnChannelProduct> {
        /**
         * The JSON name "id" is stored as productId, and toJson writes it back under "id".
         * Renaming either side breaks the round trip.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "title", "kind", "thumbnail")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.OnChannelProduct {
            var _productId: String? = null
            var _title: String? = null
            var _kind: ProductKind? = null
            var _thumbnail: GetRecordingDetailQuery.Thumbnail3? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _productId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _kind = ContentRatingEnumAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _thumbnail = WebAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // productId, title and kind are required and throw NullPointerException if absent.
            // thumbnail may be null.
            return GetRecordingDetailQuery.OnChannelProduct(
                    productId = _productId!!,
                    title = _title!!,
                    kind = _kind!!,
                    thumbnail = _thumbnail
                )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.OnChannelProduct) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.productId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("kind")
            ContentRatingEnumAdapter.toJson(writer, customScalarAdapters, value.kind)
            writer.name("thumbnail")
            WebAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
        }
    }

    object EventAdapter : Adapter<GetRecordingDetailQuery.OnEvent> {
        /**
         * Twelve names map to branches 0 through 11 in this order. A new field needs both a list
         * entry and a matching branch index.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "ppv", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "parentalRating", "eventEntitlements", "personalEventInfo", "channel")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.OnEvent {
            var _eventIdValue: String? = null
            var _titleValue: String? = null
            var _startTimeDate: Date? = null
            var _endTimeDate: Date? = null
            var _ppvFlag: Boolean? = null
            var _startOverTvBeforeTimeValue: Int? = null
            var _startOverTvAfterTimeValue: Int? = null
            var _thumbnailValue: GetRecordingDetailQuery.Thumbnail7? = null
            var _parentalRatingValue: GetRecordingDetailQuery.ParentalRatingSix? = null
            var _eventEntitlementsInfo: GetRecordingDetailQuery.EventEntitlements2? = null
            var _personalEventInfoValue: GetRecordingDetailQuery.PersonalEventInfoOne? = null
            var _channelInfo: GetRecordingDetailQuery.ChannelSummary? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _eventIdValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // start and end go through DateAdapter without nullable(). Unlike refreshAt in
                    // NodeWrapperAdapter, they are required, and the !! below rejects a missing
                    // one.
                    2 -> _startTimeDate = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _endTimeDate = DateAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _ppvFlag = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // The start-over values may be absent or null and stay null in the result, so
                    // readers of OnEvent must handle null.
                    5 -> _startOverTvBeforeTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _startOverTvAfterTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _thumbnailValue = StreamAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // parentalRating is read with obj() but without nullable(), so it is required.
                    // The sibling object fields such as thumbnail and channel accept null.
                    8 -> _parentalRatingValue = RankAdultIdItemAdapterF.obj().fromJson(reader, customScalarAdapters)
                    9 -> _eventEntitlementsInfo = CatchupOptionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    10 -> _personalEventInfoValue = BookmarkedRecordingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    11 -> _channelInfo = IdLogoFiveAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // eventIdValue, titleValue, startTimeDate, endTimeDate, ppvFlag and
            // parentalRatingValue are required, and each throws NullPointerException at its !!
            // when missing. The other six fields may be null.
            return GetRecordingDetailQuery.OnEvent(
                    eventIdValue = _eventIdValue!!,
                    titleValue = _titleValue!!,
                    startTimeDate = _startTimeDate!!,
                    endTimeDate = _endTimeDate!!,
                    ppvFlag = _ppvFlag!!,
                    startOverTvBeforeTimeValue = _startOverTvBeforeTimeValue,
                    startOverTvAfterTimeValue = _startOverTvAfterTimeValue,
                    thumbnailValue = _thumbnailValue,
                    parentalRatingValue = _parentalRatingValue!!,
                    eventEntitlementsInfo = _eventEntitlementsInfo,
                    personalEventInfoValue = _personalEventInfoValue,
                    channelInfo = _channelInfo
                )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.OnEvent) {
            // Keys are written in the same order as RESPONSE_NAMES, and nullable fields are
            // written as explicit nulls. A value read by fromJson therefore writes back with every
            // key present.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.eventIdValue)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.titleValue)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.startTimeDate)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.endTimeDate)
            writer.name("ppv")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.ppvFlag)
            writer.name("startOverTVBeforeTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTvBeforeTimeValue)
            writer.name("startOverTVAfterTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTvAfterTimeValue)
            writer.name("thumbnail")
            StreamAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnailValue)
            writer.name("parentalRating")
            RankAdultIdItemAdapterF.obj().toJson(writer, customScalarAdapters, value.parentalRatingValue)
            writer.name("eventEntitlements")
            CatchupOptionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.eventEntitlementsInfo)
            writer.name("personalEventInfo")
            BookmarkedRecordingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfoValue)
            writer.name("channel")
            IdLogoFiveAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelInfo)
        }
    }
}
