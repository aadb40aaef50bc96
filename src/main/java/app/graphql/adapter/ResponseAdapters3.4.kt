package app.graphql.adapter

import adapters.SlugValueAdapter
import app.graphql.types.RecordingStatus
import app.vod.TvSeriesDetailsPageDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.adapter.DateAdapter
import java.util.Date

/**
 * Each nested object converts one shape from TvSeriesDetailsPageDataQuery to and from JSON. All of
 * them share the same pattern: collect fields by index, then assert the required ones when
 * building the result.
 */
object ResponseAdapters3 {
    /**
     * Converts an event between JSON and TvSeriesDetailsPageDataQuery.OnEvent. Six fields are
     * required (id, title, start, end, metadata, parentalRating). The other six may be absent or
     * JSON null.
     */
    object OnEvent : Adapter<TvSeriesDetailsPageDataQuery.OnEvent> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): TvSeriesDetailsPageDataQuery.OnEvent {
            var idValue: String? = null
            var titleValue: String? = null
            var startValue: Date? = null
            var endValue: Date? = null
            var startOverTVBeforeTimeValue: Int? = null
            var startOverTVAfterTimeValue: Int? = null
            var metadataValue: TvSeriesDetailsPageDataQuery.Metadata2? = null
            var thumbnailValue: TvSeriesDetailsPageDataQuery.Thumbnail3? = null
            var parentalRatingValue: TvSeriesDetailsPageDataQuery.ParentalRating6? = null
            var personalEventInfoValue: TvSeriesDetailsPageDataQuery.PersonalEventInfo? = null
            var channelValue: TvSeriesDetailsPageDataQuery.Channel3? = null
            var entitlementsValue: TvSeriesDetailsPageDataQuery.Entitlements? = null
            // Fields may arrive in any order. A name seen twice keeps its last value. The loop
            // ends only through the else branch.
            while (true) {
                // The result is an index into responseFields, so branch 0 is "id", branch 11 is
                // "entitlements", and so on.
                when (reader.selectName(responseFields)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> startValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    // The two start-over times use the nullable adapter, so a JSON null or a
                    // missing key leaves them null rather than failing.
                    4 -> startOverTVBeforeTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> startOverTVAfterTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> metadataValue =
                        SeriesInfoAdapter.obj().fromJson(reader, customScalarAdapters)

                    7 -> thumbnailValue =
                        UrlRefAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    8 -> parentalRatingValue =
                        RankAdultIdRecordAdapter.obj().fromJson(reader, customScalarAdapters)

                    9 -> personalEventInfoValue =
                        UserRecordingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    10 -> channelValue =
                        SponsorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    11 -> entitlementsValue =
                        RecordingStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    // No further known field: build the object from the values read
                    else -> return TvSeriesDetailsPageDataQuery.OnEvent(
                        idValue = idValue!!,
                        titleValue = titleValue!!,
                        startValue = startValue!!,
                        endValue = endValue!!,
                        startOverTVBeforeTimeValue = startOverTVBeforeTimeValue,
                        startOverTVAfterTimeValue = startOverTVAfterTimeValue,
                        metadataValue = metadataValue!!,
                        thumbnailValue = thumbnailValue,
                        parentalRatingValue = parentalRatingValue!!,
                        personalEventInfoValue = personalEventInfoValue,
                        channelValue = channelValue,
                        entitlementsValue = entitlementsValue
                    )
                }
            }
        }

        /**
         * Writes only name/value pairs without opening or closing an object, so the caller must
         * already have begun the enclosing object. Names are written in responseFields order, with
         * the same strings fromJson accepts, so output reads back into an equal value.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: TvSeriesDetailsPageDataQuery.OnEvent,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.titleValue)
            writer.name("start")

            DateAdapter.toJson(writer, customScalarAdapters, value.startValue)
            writer.name("end")

            DateAdapter.toJson(writer, customScalarAdapters, value.endValue)
            writer.name("startOverTVBeforeTime")
            NullableIntAdapter.toJson(
                writer,
                customScalarAdapters,
                value.startOverTVBeforeTimeValue
            )
            writer.name("startOverTVAfterTime")
            NullableIntAdapter.toJson(
                writer,
                customScalarAdapters,
                value.startOverTVAfterTimeValue
            )
            writer.name("metadata")

            // metadata and parentalRating have no nullable() wrapper and must hold a value.
            // thumbnail, personalEventInfo, channel and entitlements may be written as null.
            SeriesInfoAdapter.obj().toJson(writer, customScalarAdapters, value.metadataValue)
            writer.name("thumbnail")
            UrlRefAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.thumbnailValue)
            writer.name("parentalRating")
            RankAdultIdRecordAdapter.obj()
                .toJson(writer, customScalarAdapters, value.parentalRatingValue)
            writer.name("personalEventInfo")
            UserRecordingsAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.personalEventInfoValue)
            writer.name("channel")
            SponsorAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.channelValue)
            writer.name("entitlements")
            RecordingStatusAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.entitlementsValue)
        }

        /**
         * The position of each name here is the index that selectName returns and that the when
         * branches in fromJson match on. Reordering or inserting a name without renumbering those
         * branches sends values into the wrong variables.
         */
        val responseFields =
            listOf(
                "id",
                "title",
                "start",
                "end",
                "startOverTVBeforeTime",
                "startOverTVAfterTime",
                "metadata",
                "thumbnail",
                "parentalRating",
                "personalEventInfo",
                "channel",
                "entitlements"
            )
    }

    /**
     * Converts a network recording. channel is the only optional field. If id, start, end,
     * personalRecordingInfo, event or status never arrived, the !! in the else branch throws.
     */
    object OnNetworkRecording : Adapter<TvSeriesDetailsPageDataQuery.OnNetworkRecording> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): TvSeriesDetailsPageDataQuery.OnNetworkRecording {
            var idValue: String? = null
            var startValue: Date? = null
            var endValue: Date? = null
            var personalRecordingInfoValue: TvSeriesDetailsPageDataQuery.PersonalRecordingInfo? =
                null
            var channelValue: TvSeriesDetailsPageDataQuery.Channel2? = null
            var eventValue: TvSeriesDetailsPageDataQuery.Event? = null
            var statusValue: RecordingStatus? = null
            while (true) {
                when (reader.selectName(responseFields)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> startValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> endValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> personalRecordingInfoValue =
                        RecordingFlagsAdapter.obj().fromJson(
                            reader,
                            customScalarAdapters
                        )

                    4 -> channelValue =
                        BrandAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    5 -> eventValue =
                        ProgrammeAdapter.obj().fromJson(reader, customScalarAdapters)

                    // status is decoded into RecordingStatus by SlugValueAdapter and is required.
                    6 -> statusValue = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    // No further known field: build the object from the values read
                    else -> return TvSeriesDetailsPageDataQuery.OnNetworkRecording(
                        idValue = idValue!!,
                        startValue = startValue!!,
                        endValue = endValue!!,
                        personalRecordingInfoValue = personalRecordingInfoValue!!,
                        channelValue = channelValue,
                        eventValue = eventValue!!,
                        statusValue = statusValue!!
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: TvSeriesDetailsPageDataQuery.OnNetworkRecording,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
            writer.name("start")

            DateAdapter.toJson(writer, customScalarAdapters, value.startValue)
            writer.name("end")

            DateAdapter.toJson(writer, customScalarAdapters, value.endValue)
            writer.name("personalRecordingInfo")
            RecordingFlagsAdapter.obj()
                .toJson(writer, customScalarAdapters, value.personalRecordingInfoValue)
            writer.name("channel")
            BrandAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.channelValue)
            writer.name("event")
            ProgrammeAdapter.obj().toJson(writer, customScalarAdapters, value.eventValue)
            writer.name("status")
            SlugValueAdapter.toJson(writer, customScalarAdapters, value.statusValue)
        }

        /**
         * Seven names, matched by branches 0 to 6 in fromJson. Here "status" is last, unlike in
         * PersonalRecordingAdapter.
         */
        val responseFields =
            listOf("id", "start", "end", "personalRecordingInfo", "channel", "event", "status")
    }

    /**
     * Reads the same JSON names "start", "end" and "personalRecordingInfo" as OnNetworkRecording,
     * but stores them as startTime, endTime and recordingInfo. All five fields are required.
     */
    object PersonalRecordingAdapter : Adapter<TvSeriesDetailsPageDataQuery.NetworkRecording> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): TvSeriesDetailsPageDataQuery.NetworkRecording {
            var id: String? = null
            var status: RecordingStatus? = null
            var startTime: Date? = null
            var endTime: Date? = null
            var personalRecordingInfo: TvSeriesDetailsPageDataQuery.PersonalRecordingInfo2? = null

            while (true) {
                when (reader.selectName(responseFields)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Here status is index 1, so its branch number differs from OnNetworkRecording
                    // even though the JSON name is the same.
                    1 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    2 -> startTime = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endTime = DateAdapter.fromJson(reader, customScalarAdapters)
                    4 -> personalRecordingInfo =
                        SeriesRecordingFlagsAdapter.obj().fromJson(reader, customScalarAdapters)

                    // No further known field: build the object from the values read
                    else -> return TvSeriesDetailsPageDataQuery.NetworkRecording(
                        id = id!!,
                        status = status!!,
                        startTime = startTime!!,
                        endTime = endTime!!,
                        recordingInfo = personalRecordingInfo!!
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: TvSeriesDetailsPageDataQuery.NetworkRecording,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("status")
            SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
            // The property is startTime, but the JSON name must stay "start" so that fromJson
            // branch 2 picks it up again.
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.startTime)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.endTime)
            writer.name("personalRecordingInfo")
            SeriesRecordingFlagsAdapter.obj()
                .toJson(writer, customScalarAdapters, value.recordingInfo)
        }

        /**
         * Order is id, status, start, end, personalRecordingInfo, matching branches 0 to 4 above.
         */
        val responseFields =
            listOf("id", "status", "start", "end", "personalRecordingInfo")
    }

    /**
     * Converts a series. The JSON names map to differently named properties: id to seriesIdValue,
     * title to titleText, subtitle to subtitleText, episodeCount to episodeTotal, thumbnail to
     * thumbnailInfo, channel to channelInfo and parentalRating to rating.
     */
    object OnSeries : Adapter<TvSeriesDetailsPageDataQuery.OnSeries> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): TvSeriesDetailsPageDataQuery.OnSeries {
            var idValue: String? = null
            var titleValue: String? = null
            var subtitleValue: String? = null
            var episodeCountValue: Int? = null
            var thumbnailValue: TvSeriesDetailsPageDataQuery.SeriesThumbnail2? = null
            var channelValue: TvSeriesDetailsPageDataQuery.Channel? = null
            var parentalRatingValue: TvSeriesDetailsPageDataQuery.ParentalRating4? = null
            while (true) {
                when (reader.selectName(responseFields)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // subtitle may be absent or null. title and id use the non-null StringAdapter
                    // and must be present.
                    2 -> subtitleValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // episodeCount is read with the non-null IntAdapter, so a JSON null here
                    // fails. Zero is accepted like any other count.
                    3 -> episodeCountValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> thumbnailValue =
                        UrlSourceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    5 -> channelValue =
                        LogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    // parentalRating has no nullable() wrapper and is asserted non-null when the
                    // result is built.
                    6 -> parentalRatingValue =
                        RankAdultIdLinkAdapter.obj().fromJson(reader, customScalarAdapters)

                    // No further known field: build the object from the values read
                    else -> return TvSeriesDetailsPageDataQuery.OnSeries(
                        seriesIdValue = idValue!!,
                        titleText = titleValue!!,
                        subtitleText = subtitleValue,
                        episodeTotal = episodeCountValue!!,
                        thumbnailInfo = thumbnailValue,
                        channelInfo = channelValue,
                        rating = parentalRatingValue!!
                    )
                }
            }
        }

        /**
         * Writes the renamed properties back under their JSON names, in the same order as
         * responseFields.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: TvSeriesDetailsPageDataQuery.OnSeries,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.seriesIdValue)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.titleText)
            writer.name("subtitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitleText)
            writer.name("episodeCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.episodeTotal)
            writer.name("thumbnail")
            UrlSourceAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.thumbnailInfo)
            writer.name("channel")
            LogoAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.channelInfo)
            writer.name("parentalRating")
            RankAdultIdLinkAdapter.obj()
                .toJson(writer, customScalarAdapters, value.rating)
        }

        /**
         * Seven names, matched by branches 0 to 6. The strings are JSON names, not the property
         * names on OnSeries.
         */
        val responseFields =
            listOf("id", "title", "subtitle", "episodeCount", "thumbnail", "channel", "parentalRating")
    }
}
