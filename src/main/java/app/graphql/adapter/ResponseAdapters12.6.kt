package app.graphql.adapter

import adapters.RecordingStatusEnumAdapter
import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetRecordingDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.adapter.DateAdapter
import java.util.Date

/**
 * Holds one adapter per selection shape of GetRecordingDetailQuery. Each maps a JSON object to its
 * generated type and back, field by field.
 */
class ResponseAdapters {
    /**
     * Reads and writes only the fields of one object. Opening and closing the object is left to
     * the caller, as the obj() wrappers do for the nested values here.
     */
    object OnRecordingAdapter: Adapter<GetRecordingDetailQuery.NetworkRecordingDetails> {
        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): GetRecordingDetailQuery.NetworkRecordingDetails {
            // Each field starts as null so that after the loop a missing key can be told apart
            // from a key that was read. A key seen twice keeps its last value.
            var recordingId: String? = null
            var startTime: Date? = null
            var endTime: Date? = null
            var status: RecordingStatus? = null
            var availableUntil: Date? = null
            var deleteProtected: Boolean? = null
            var personalRecordingInfo: GetRecordingDetailQuery.PersonalRecordingInfo? = null
            var size: Int? = null
            var channelNameValue: String? = null
            var channel: GetRecordingDetailQuery.Channel3? = null
            var event: GetRecordingDetailQuery.Event? = null
            var relatedContent: GetRecordingDetailQuery.RelatedContent? = null

            while (true) {
                // selectName gives the position of the current name in RESPONSE_NAMES, and each
                // branch index below must match that position. Any other result ends the loop, so
                // the list and the branches have to change together.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> recordingId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> startTime = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> endTime = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> status = RecordingStatusEnumAdapter.fromJson(reader, customScalarAdapters)
                    // One of four fields here read with a nullable adapter, along with
                    // channelName, channel and relatedContent. A JSON null or a missing key leaves
                    // them null, and the constructor accepts that.
                    4 -> availableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    5 -> deleteProtected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> personalRecordingInfo = RecordingStatusAdapter.obj().fromJson(reader, customScalarAdapters)
                    7 -> size = IntAdapter.fromJson(reader, customScalarAdapters)
                    8 -> channelNameValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> channel = IdLogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    10 -> event = EventAdapter3.obj().fromJson(reader, customScalarAdapters)
                    11 -> relatedContent = FoldersAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Every field read with a non-nullable adapter is forced with !!. If the response
            // lacks one of those keys, the !! throws a NullPointerException here instead of
            // building a partial object.
            return GetRecordingDetailQuery.NetworkRecordingDetails(
                recordingIdText = recordingId!!,
                startTimeDate = startTime!!,
                endTimeDate = endTime!!,
                statusValue = status!!,
                availableUntilDate = availableUntil,
                isDeleteProtectedFlag = deleteProtected!!,
                personalRecordingInfoValue = personalRecordingInfo!!,
                sizeValue = size!!,
                channelNameText = channelNameValue,
                channelInfo = channel,
                eventInfo = event!!,
                relatedContentInfo = relatedContent
            )
        }

        /**
         * Writes the same keys in the same order as RESPONSE_NAMES, so that reading back what was
         * written gives each value its original field.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecordingDetailQuery.NetworkRecordingDetails
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.recordingIdText)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.startTimeDate)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.endTimeDate)
            writer.name("status")
            RecordingStatusEnumAdapter.toJson(writer, customScalarAdapters, value.statusValue)
            writer.name("availableUntil")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.availableUntilDate)
            writer.name("deleteProtected")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeleteProtectedFlag)
            writer.name("personalRecordingInfo")
            RecordingStatusAdapter.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfoValue)
            writer.name("size")
            IntAdapter.toJson(writer, customScalarAdapters, value.sizeValue)
            writer.name("channelName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelNameText)
            writer.name("channel")
            IdLogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelInfo)
            writer.name("event")
            EventAdapter3.obj().toJson(writer, customScalarAdapters, value.eventInfo)
            writer.name("relatedContent")
            FoldersAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.relatedContentInfo)
        }

        /**
         * The position of each name is the index matched in fromJson. For example, "size" is at
         * index 7 and fills size.
         */
        val RESPONSE_NAMES = listOf("id", "start", "end", "status", "availableUntil", "deleteProtected", "personalRecordingInfo", "size", "channelName", "channel", "event", "relatedContent")
    }

    object RecordingAdapter: Adapter<GetRecordingDetailQuery.OnNetworkRecording> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetRecordingDetailQuery.OnNetworkRecording {
            // Same pattern as OnRecordingAdapter, narrowed to seven fields. Here only channel may
            // stay null.
            var recordingIdValue: String? = null
            var startTimeDate: Date? = null
            var endTimeDate: Date? = null
            var statusValue: RecordingStatus? = null
            var personalRecordingInfoValue: GetRecordingDetailQuery.PersonalRecordingInfoOne? = null
            var channelInfo: GetRecordingDetailQuery.RecordingChannel? = null
            var eventInfo: GetRecordingDetailQuery.EventSummary? = null

            while (true) {
                // Indices refer to this object's own RESPONSE_NAMES. Index 4 here is
                // "personalRecordingInfo", which is "availableUntil" in OnRecordingAdapter.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> recordingIdValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> startTimeDate = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> endTimeDate = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> statusValue = RecordingStatusEnumAdapter.fromJson(reader, customScalarAdapters)
                    4 -> personalRecordingInfoValue = BookmarkStatusAdapter.obj().fromJson(reader, customScalarAdapters)
                    5 -> channelInfo = IdLogoFourAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> eventInfo = EventAdapter2.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The !! marks id, start, end, status, personalRecordingInfo and event as required. A
            // response missing any of them throws here.
            return GetRecordingDetailQuery.OnNetworkRecording(
                recordingIdValue = recordingIdValue!!,
                startTimeDate = startTimeDate!!,
                endTimeDate = endTimeDate!!,
                statusValue = statusValue!!,
                personalRecordingInfoValue = personalRecordingInfoValue!!,
                channelInfo = channelInfo,
                eventInfo = eventInfo!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecordingDetailQuery.OnNetworkRecording
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.recordingIdValue)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.startTimeDate)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.endTimeDate)
            writer.name("status")
            RecordingStatusEnumAdapter.toJson(writer, customScalarAdapters, value.statusValue)
            writer.name("personalRecordingInfo")
            BookmarkStatusAdapter.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfoValue)
            writer.name("channel")
            IdLogoFourAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelInfo)
            writer.name("event")
            EventAdapter2.obj().toJson(writer, customScalarAdapters, value.eventInfo)
        }

        /**
         * Must keep the same order as the branches in fromJson above.
         */
        val RESPONSE_NAMES = listOf("id", "start", "end", "status", "personalRecordingInfo", "channel", "event")
    }

    object RecordingsDetailAdapter: Adapter<GetRecordingDetailQuery.NetworkRecordingInfo> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetRecordingDetailQuery.NetworkRecordingInfo {
            // All four fields are required. None of them may be absent after the loop.
            var idValue: String? = null
            var statusValue: RecordingStatus? = null
            var startValue: Date? = null
            var endValue: Date? = null

            while (true) {
                // This list puts "status" before "start" and "end", unlike the other adapters in
                // this file. Index 1 here is status, not start.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> statusValue = RecordingStatusEnumAdapter.fromJson(reader, customScalarAdapters)
                    2 -> startValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetRecordingDetailQuery.NetworkRecordingInfo(
                idValue = idValue!!,
                statusValue = statusValue!!,
                startValue = startValue!!,
                endValue = endValue!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecordingDetailQuery.NetworkRecordingInfo
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
            writer.name("status")
            RecordingStatusEnumAdapter.toJson(writer, customScalarAdapters, value.statusValue)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.startValue)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.endValue)
        }

        /**
         * The order differs from the other lists in this file and must match the indices used in
         * this object's fromJson.
         */
        val RESPONSE_NAMES = listOf("id", "status", "start", "end")
    }

    object OnSeriesAdapter: Adapter<GetRecordingDetailQuery.OnSeries> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetRecordingDetailQuery.OnSeries {
            // Only subtitle, thumbnail and channel may end up null. The other five fields are
            // forced with !! when the result is built.
            var idValue: String? = null
            var titleValue: String? = null
            var subtitleValue: String? = null
            var episodeCountValue: Int? = null
            var thumbnailValue: GetRecordingDetailQuery.SeriesThumbnail2? = null
            var contentValue: GetRecordingDetailQuery.Content? = null
            var parentalRatingValue: GetRecordingDetailQuery.ParentalRating4? = null
            var channelValue: GetRecordingDetailQuery.Channel2? = null

            while (true) {
                // Index 3 reads episodeCount with IntAdapter, so it is a required number. A
                // missing key makes the !! below throw.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> subtitleValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> episodeCountValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> thumbnailValue = VideoAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> contentValue = KindAdapter.obj().fromJson(reader, customScalarAdapters)
                    6 -> parentalRatingValue = RankAdultIdItemAdapterD.obj().fromJson(reader, customScalarAdapters)
                    7 -> channelValue = IdLogoThreeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetRecordingDetailQuery.OnSeries(
                idValue = idValue!!,
                titleValue = titleValue!!,
                subtitleValue = subtitleValue,
                episodeCountValue = episodeCountValue!!,
                thumbnailValue = thumbnailValue,
                contentValue = contentValue!!,
                parentalRatingValue = parentalRatingValue!!,
                channelValue = channelValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecordingDetailQuery.OnSeries
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.titleValue)
            writer.name("subtitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitleValue)
            writer.name("episodeCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.episodeCountValue)
            writer.name("thumbnail")
            VideoAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnailValue)
            writer.name("content")
            KindAdapter.obj().toJson(writer, customScalarAdapters, value.contentValue)
            writer.name("parentalRating")
            RankAdultIdItemAdapterD.obj().toJson(writer, customScalarAdapters, value.parentalRatingValue)
            writer.name("channel")
            IdLogoThreeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelValue)
        }

        /**
         * Must stay in step with both the branch indices in fromJson and the write order in
         * toJson.
         */
        val RESPONSE_NAMES = listOf("id", "title", "subtitle", "episodeCount", "thumbnail", "content", "parentalRating", "channel")
    }
}
