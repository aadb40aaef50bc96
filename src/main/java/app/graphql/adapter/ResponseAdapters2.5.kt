package app.graphql.adapter

import adapters.SlugValueAdapter
import app.graphql.types.RecordingStatus
import app.vod.SingleDetailsPageQuery
import com.apollographql.apollo3.adapter.DateAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import java.util.Date

// Adapters for folder, content item, event, network recording and recording status responses.
// The adapters listed below are declared elsewhere in the ResponseAdapters2 class and are used here.
// object ChannelRefAdapter : Adapter<SingleDetailsPageQuery.Channel2>
// object ChannelInfoAdapter : Adapter<SingleDetailsPageQuery.Channel3>
// object CatchupAvailabilityAdapter : Adapter<SingleDetailsPageQuery.Entitlements>
// object ChannelEventAdapter : Adapter<SingleDetailsPageQuery.EventSummary>
// object EventConnectionAdapter : Adapter<SingleDetailsPageQuery.EdgesPage>
// object SeriesItemAdapter : Adapter<SingleDetailsPageQuery.OnSeries>
// object VodAssetAdapter : Adapter<SingleDetailsPageQuery.OnVODAsset>
// object BasicItemAdapter : Adapter<SingleDetailsPageQuery.OnVODFolder>
// object ProductItemAdapter : Adapter<SingleDetailsPageQuery.VodProduct2>
// object SeriesAdapter : Adapter<SingleDetailsPageQuery.VodSeries>
// object ParentalRatingAdapter : Adapter<SingleDetailsPageQuery.ParentalRating2>
// object ItemStateAdapter : Adapter<SingleDetailsPageQuery.PersonalEventInfo>
// object PersonalRecordingInfoAdapter : Adapter<SingleDetailsPageQuery.PersonalRecordingInfo>
// object ProgrammeStateAdapter : Adapter<SingleDetailsPageQuery.PersonalRecordingInfo1>
// object ThumbnailAdapter : Adapter<SingleDetailsPageQuery.Thumbnail3>

class ResponseAdapters2 {

    /**
     * Adapter for a folder node: a required "title" plus an optional first page of items.
     */
    object NodeAdapter : Adapter<SingleDetailsPageQuery.FolderNode> {
        val responseNames = listOf("title", "firstItems")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.FolderNode {
            var titleValue: String? = null
            var firstItemsValue: SingleDetailsPageQuery.EdgesPage? = null
            while (true) {
                // `selectName` returns the position of the field name within `responseNames`, so
                // the order of that list must match the `when` branches. Any other result ends the
                // loop.
                when (reader.selectName(responseNames)) {
                    0 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike "title", "firstItems" may be absent or JSON null and stays null.
                    1 -> firstItemsValue = EventConnectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // "title" is required. If it is missing or null, `!!` throws `NullPointerException`
            // rather than building a partial node.
            return SingleDetailsPageQuery.FolderNode(
                titleValue = titleValue!!,
                firstItemsValue = firstItemsValue
            )
        }

        /**
         * Both keys are always written, and "firstItems" is emitted as JSON null when absent, so
         * the output carries every selected field.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.FolderNode) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.titleValue)
            writer.name("firstItems")
            EventConnectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.firstItemsValue)
        }
    }

    /**
     * Adapter for a polymorphic content item. The concrete shape is chosen from "__typename", and
     * one nullable field is kept per possible type.
     */
    object ChannelAdapter : Adapter<SingleDetailsPageQuery.ContentItem2> {
        val responseNames = listOf("__typename")

        /**
         * The object is read once for "__typename" and then re-read from its start by each
         * fragment adapter whose type condition matches. So this reader must be rewindable, and
         * the `__typename` scan must finish before any fragment is parsed.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.ContentItem2 {
            var typenameValue: String? = null
            loop@while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> typenameValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Without a typename no fragment condition can be evaluated, so an object lacking
            // "__typename" fails here instead of yielding an item with every fragment null.
            if (typenameValue == null) {
                throw IllegalStateException("__typename was not found".toString())
            }

            var vodFolder: SingleDetailsPageQuery.OnVODFolder? = null
            // Each type condition is tested independently rather than as an else-if chain, so more
            // than one fragment can be populated for a single typename. Any condition that does
            // not match leaves its field null.
            if (
                possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue,
                    customScalarAdapters.adapterContext, null)
            ) {
                // Moves the reader back to the object's first field, because the `__typename` loop
                // above and any earlier fragment have already consumed it. Dropping a rewind makes
                // the next adapter start mid-object.
                reader.rewind()
                vodFolder = BasicItemAdapter.fromJson(reader, customScalarAdapters)
            }

            var vodAsset: SingleDetailsPageQuery.OnVODAsset? = null
            if (
                possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue,
                    customScalarAdapters.adapterContext, null)
            ) {
                reader.rewind()
                vodAsset = VodAssetAdapter.fromJson(reader, customScalarAdapters)
            }

            var vodProduct: SingleDetailsPageQuery.VodProduct2? = null
            if (
                possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue,
                    customScalarAdapters.adapterContext, null)
            ) {
                reader.rewind()
                vodProduct = ProductItemAdapter.fromJson(reader, customScalarAdapters)
            }

            var vodSeries: SingleDetailsPageQuery.VodSeries? = null
            if (
                possibleTypes("VODSeries").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue,
                    customScalarAdapters.adapterContext, null)
            ) {
                reader.rewind()
                vodSeries = SeriesAdapter.fromJson(reader, customScalarAdapters)
            }

            var series: SingleDetailsPageQuery.OnSeries? = null
            if (
                possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue,
                    customScalarAdapters.adapterContext, null)
            ) {
                reader.rewind()
                series = SeriesItemAdapter.fromJson(reader, customScalarAdapters)
            }

            var networkRecording: SingleDetailsPageQuery.NetworkRecording? = null
            if (
                possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue,
                    customScalarAdapters.adapterContext, null)
            ) {
                reader.rewind()
                networkRecording = NetworkRecordingAdapter.fromJson(reader, customScalarAdapters)
            }

            var event: SingleDetailsPageQuery.EventData? = null
            if (
                possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue,
                    customScalarAdapters.adapterContext, null)
            ) {
                reader.rewind()
                event = EventAdapter.fromJson(reader, customScalarAdapters)
            }

            return SingleDetailsPageQuery.ContentItem2(
                typenameValue = typenameValue,
                vodFolder = vodFolder,
                vodAsset = vodAsset,
                vodProduct = vodProduct,
                vodSeries = vodSeries,
                series = series,
                networkRecording = networkRecording,
                event = event
            )
        }

        /**
         * Writes `__typename` and then each non-null fragment's fields straight into the same JSON
         * object, with no nested wrapper. This mirrors how `fromJson` re-reads one flat object per
         * fragment, so names written by several fragments appear more than once.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.ContentItem2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typenameValue)
            if (value.vodFolder != null) {
                BasicItemAdapter.toJson(writer, customScalarAdapters, value.vodFolder)
            }
            if (value.vodAsset != null) {
                VodAssetAdapter.toJson(writer, customScalarAdapters, value.vodAsset)
            }
            if (value.vodProduct != null) {
                ProductItemAdapter.toJson(writer, customScalarAdapters, value.vodProduct)
            }
            if (value.vodSeries != null) {
                SeriesAdapter.toJson(writer, customScalarAdapters, value.vodSeries)
            }
            if (value.series != null) {
                SeriesItemAdapter.toJson(writer, customScalarAdapters, value.series)
            }
            if (value.networkRecording != null) {
                NetworkRecordingAdapter.toJson(writer, customScalarAdapters, value.networkRecording)
            }
            if (value.event != null) {
                EventAdapter.toJson(writer, customScalarAdapters, value.event)
            }
        }
    }

    /**
     * Adapter for a single event, covering timing, start-over limits, rating, channel and
     * entitlements.
     */
    object EventAdapter : Adapter<SingleDetailsPageQuery.EventData> {
        /**
         * Index in this list is the branch number in `fromJson`. For example, "parentalRating" is
         * at 8, so inserting a name earlier shifts every later branch.
         */
        val responseNames = listOf("id", "title", "start", "end", "startOverTVBeforeTime",
            "startOverTVAfterTime", "thumbnail", "personalEventInfo", "parentalRating", "channel",
            "entitlements")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.EventData {
            var eventIdValue: String? = null
            var titleTextValue: String? = null
            var startTimeValue: Date? = null
            var endTimeValue: Date? = null
            var startOverBeforeValue: Int? = null
            var startOverAfterValue: Int? = null
            var thumbnailImageValue: SingleDetailsPageQuery.Thumbnail3? = null
            var personalInfoValue: SingleDetailsPageQuery.PersonalEventInfo? = null
            var parentalRatingValueValue: SingleDetailsPageQuery.ParentalRating2? = null
            var channelInfoValue: SingleDetailsPageQuery.Channel3? = null
            var entitlementListValue: SingleDetailsPageQuery.Entitlements? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> eventIdValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleTextValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> startTimeValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endTimeValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    // The start-over times are plain nullable integers. Null and a missing key
                    // both leave the value null.
                    4 -> startOverBeforeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> startOverAfterValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> thumbnailImageValue = ThumbnailAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    7 -> personalInfoValue = ItemStateAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    // "parentalRating" has no `nullable()` wrapper, so a JSON null here is
                    // rejected rather than stored. Together with the `!!` below, it is the one
                    // required nested object of an event.
                    8 -> parentalRatingValueValue = ParentalRatingAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    9 -> channelInfoValue = ChannelInfoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    10 -> entitlementListValue = CatchupAvailabilityAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // "id", "title", "start", "end" and "parentalRating" are mandatory and throw on
            // absence via `!!`. Thumbnail, personal info, channel, entitlements and both
            // start-over times may stay null.
            return SingleDetailsPageQuery.EventData(
                eventIdValue = eventIdValue!!,
                titleTextValue = titleTextValue!!,
                startTimeValue = startTimeValue!!,
                endTimeValue = endTimeValue!!,
                startOverBeforeValue = startOverBeforeValue,
                startOverAfterValue = startOverAfterValue,
                thumbnailImageValue = thumbnailImageValue,
                personalInfoValue = personalInfoValue,
                parentalRatingValueValue = parentalRatingValueValue!!,
                channelInfoValue = channelInfoValue,
                entitlementListValue = entitlementListValue
            )
        }

        /**
         * Keys are written in the same order as `responseNames`, and nullable fields are written
         * as explicit JSON null rather than skipped.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.EventData) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.eventIdValue)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.titleTextValue)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.startTimeValue)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.endTimeValue)
            writer.name("startOverTVBeforeTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverBeforeValue)
            writer.name("startOverTVAfterTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverAfterValue)
            writer.name("thumbnail")
            ThumbnailAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.thumbnailImageValue)
            writer.name("personalEventInfo")
            ItemStateAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.personalInfoValue)
            writer.name("parentalRating")
            ParentalRatingAdapter.obj(false).toJson(writer, customScalarAdapters, value.parentalRatingValueValue)
            writer.name("channel")
            ChannelInfoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.channelInfoValue)
            writer.name("entitlements")
            CatchupAvailabilityAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.entitlementListValue)
        }
    }

    /**
     * Adapter for a series-level network recording: id, status and the viewer's recording info,
     * all required.
     */
    object SeriesRecordingStatusAdapter : Adapter<SingleDetailsPageQuery.NetworkRecording2> {
        val responseNames = listOf("id", "status", "personalRecordingInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.NetworkRecording2 {
            var idValue: String? = null
            var statusValue: RecordingStatus? = null
            var recordingInfoValue: SingleDetailsPageQuery.PersonalRecordingInfo? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // "status" is decoded through `SlugValueAdapter` into a `RecordingStatus`, and
                    // `toJson` uses the same adapter so the value round-trips.
                    1 -> statusValue = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    2 -> recordingInfoValue = PersonalRecordingInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are required: an absent or null id, status or personal recording
            // info throws `NullPointerException`.
            return SingleDetailsPageQuery.NetworkRecording2(
                idValue = idValue!!,
                statusValue = statusValue!!,
                recordingInfoValue = recordingInfoValue!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.NetworkRecording2) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
            writer.name("status")
            SlugValueAdapter.toJson(writer, customScalarAdapters, value.statusValue)
            writer.name("personalRecordingInfo")
            PersonalRecordingInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.recordingInfoValue)
        }
    }

    /**
     * Adapter for an individual network recording with its time window, status, personal state,
     * optional channel and required event.
     */
    object NetworkRecordingAdapter : Adapter<SingleDetailsPageQuery.NetworkRecording> {
        /**
         * Index order here drives the `when` below. "channel" at 5 is the only optional entry.
         */
        val responseNames = listOf("id", "start", "end", "status", "personalRecordingInfo", "channel",
            "event")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.NetworkRecording {
            var identifierValue: String? = null
            var startTimeValue: Date? = null
            var endTimeValue: Date? = null
            var recordingStatusValue: RecordingStatus? = null
            var personalRecordingDataValue: SingleDetailsPageQuery.PersonalRecordingInfo1? = null
            var channelInfoValue: SingleDetailsPageQuery.Channel2? = null
            var eventInfoValue: SingleDetailsPageQuery.EventSummary? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> identifierValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> startTimeValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> endTimeValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> recordingStatusValue = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    4 -> personalRecordingDataValue = ProgrammeStateAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    // "channel" is the only field of a network recording allowed to be null or
                    // missing. "event" and "personalRecordingInfo" are read without `nullable()`.
                    5 -> channelInfoValue = ChannelRefAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    6 -> eventInfoValue = ChannelEventAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every field except the channel is required, so a recording without id, times,
            // status, personal info or event fails to parse as a whole.
            return SingleDetailsPageQuery.NetworkRecording(
                identifierValue = identifierValue!!,
                startTimeValue = startTimeValue!!,
                endTimeValue = endTimeValue!!,
                recordingStatusValue = recordingStatusValue!!,
                personalRecordingDataValue = personalRecordingDataValue!!,
                channelInfoValue = channelInfoValue,
                eventInfoValue = eventInfoValue!!
            )
        }

        /**
         * Writes the same seven keys in list order, including "channel" as JSON null when it is
         * absent.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.NetworkRecording) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifierValue)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.startTimeValue)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.endTimeValue)
            writer.name("status")
            SlugValueAdapter.toJson(writer, customScalarAdapters, value.recordingStatusValue)
            writer.name("personalRecordingInfo")
            ProgrammeStateAdapter.obj(false).toJson(writer, customScalarAdapters, value.personalRecordingDataValue)
            writer.name("channel")
            ChannelRefAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.channelInfoValue)
            writer.name("event")
            ChannelEventAdapter.obj(false).toJson(writer, customScalarAdapters, value.eventInfoValue)
        }
    }
}
