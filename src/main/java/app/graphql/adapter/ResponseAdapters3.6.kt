package app.graphql.adapter

import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.o_2
import app.vod.TvSeriesDetailsPageDataQuery

object ResponseAdapters3 {
    /**
     * Reads and writes the single "favourited" field of a FavouriteInfo; the field is required, so
     * reading throws when it is absent.
     */
    object CardPersonalInfoAdapter : b_2<app.vod.TvSeriesDetailsPageDataQuery.FavouriteInfo> {
        val RESPONSE_NAMES: List<kotlin.String> = listOf("favourited")
        
        override fun a(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: d0_2
        ): app.vod.TvSeriesDetailsPageDataQuery.FavouriteInfo {
            var favourited: kotlin.Boolean? = null
            // A repeated "favourited" key overwrites the earlier value, so the last one wins; any
            // other name ends the loop.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                favourited = d_2.f.a(reader, customScalarAdapters)
            }
            // The !! throws NullPointerException when "favourited" never appeared or was null.
            return app.vod.TvSeriesDetailsPageDataQuery.FavouriteInfo(
                isFavouritedValue = favourited!!)
        }
        
        override fun b(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: d0_2,
            value: app.vod.TvSeriesDetailsPageDataQuery.FavouriteInfo
        ) {
            writer.name("favourited")
            d_2.f.b(writer, customScalarAdapters, value.isFavouritedValue)
        }
    }
    
    object ProductParentalRatingAdapter : b_2<app.vod.TvSeriesDetailsPageDataQuery.ProductParentalRating> {
        /**
         * The index of each name here is the branch number in the when below, so reordering this
         * list means renumbering those branches.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("rank", "adult", "id")
        
        override fun a(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: d0_2
        ): app.vod.TvSeriesDetailsPageDataQuery.ProductParentalRating {
            var rank: kotlin.Int? = null
            var adult: kotlin.Boolean? = null
            var id: kotlin.String? = null
            // Fields may arrive in any order. For {"id":"x","rank":3,"adult":false} selectName
            // yields 2, 0, 1, and then an index outside 0..2 breaks out.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> rank = d_2.b.a(reader, customScalarAdapters)
                    1 -> adult = d_2.f.a(reader, customScalarAdapters)
                    2 -> id = d_2.a.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are required; a missing or null one throws NullPointerException
            // here rather than producing a partial rating.
            return app.vod.TvSeriesDetailsPageDataQuery.ProductParentalRating(
                rankValue = rank!!,
                isAdultFlag = adult!!,
                idValue = id!!
            )
        }
        
        override fun b(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: d0_2,
            value: app.vod.TvSeriesDetailsPageDataQuery.ProductParentalRating
        ) {
            // Fields are always written in list order, whatever order they were read in.
            writer.name("rank")
            d_2.b.b(writer, customScalarAdapters, value.rankValue)
            writer.name("adult")
            d_2.f.b(writer, customScalarAdapters, value.isAdultFlag)
            writer.name("id")
            d_2.a.b(writer, customScalarAdapters, value.idValue)
        }
    }
    
    object RecordingListAdapter : b_2<app.vod.TvSeriesDetailsPageDataQuery.Recording2> {
        val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename")
        
        override fun a(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: d0_2
        ): app.vod.TvSeriesDetailsPageDataQuery.Recording2 {
            // Only "__typename" is selected here; the remaining fields of the object are handled
            // by the fragment adapter after the rewind.
            var __typename: kotlin.String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = d_2.a.a(reader, customScalarAdapters)
            }
            // A response object without "__typename" cannot be matched to a fragment, so it fails
            // here with IllegalStateException.
            val __typename0 = __typename ?: throw IllegalStateException("__typename was not found")
            // The fragment adapter runs only when the check built from "NetworkRecording" passes.
            // Otherwise onNetworkRecordingValue stays null and only the typename is kept.
            if (o_2.f(o_2.m("NetworkRecording"), customScalarAdapters.f().d(), __typename0, customScalarAdapters.f(), null)) {
                // The fragment adapter reads the same object again from its start
                reader.rewind()
                return app.vod.TvSeriesDetailsPageDataQuery.Recording2(
                    typenameValue = __typename0,
                    onNetworkRecordingValue = ResponseAdapters3.PersonalRecordingAdapter.a(reader, customScalarAdapters)
                )
            }
            return app.vod.TvSeriesDetailsPageDataQuery.Recording2(
                typenameValue = __typename0,
                onNetworkRecordingValue = null
            )
        }
        
        override fun b(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: d0_2,
            value: app.vod.TvSeriesDetailsPageDataQuery.Recording2
        ) {
            writer.name("__typename")
            d_2.a.b(writer, customScalarAdapters, value.typenameValue)
            // Without a fragment value, only "__typename" is written, mirroring the read path that
            // left onNetworkRecordingValue null.
            if (value.onNetworkRecordingValue != null) {
                ResponseAdapters3.PersonalRecordingAdapter.b(writer, customScalarAdapters, value.onNetworkRecordingValue)
            }
        }
    }
    
    object RecordingFlagsAdapter : b_2<app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo> {
        /**
         * The bookmark is the only optional field here; the four flags are required and throw on
         * read when absent.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("bookmark", "favourited", "partOfSeriesRecording",
                "seasonCancelled", "seriesCancelled")
        
        override fun a(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: d0_2
        ): app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo {
            var bookmark: app.vod.TvSeriesDetailsPageDataQuery.Bookmark1? = null
            var favourited: kotlin.Boolean? = null
            var partOfSeriesRecording: kotlin.Boolean? = null
            var seasonCancelled: kotlin.Boolean? = null
            var seriesCancelled: kotlin.Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The nested adapter is built again on every read; a null bookmark is
                    // accepted, matching its nullable declaration.
                    0 -> bookmark = d_2.b(d_2.d(PositionAdapter, false)).a(reader, customScalarAdapters)
                    1 -> favourited = d_2.f.a(reader, customScalarAdapters)
                    2 -> partOfSeriesRecording = d_2.f.a(reader, customScalarAdapters)
                    3 -> seasonCancelled = d_2.f.a(reader, customScalarAdapters)
                    4 -> seriesCancelled = d_2.f.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            return app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo(
                bookmarkValue = bookmark, isFavouritedValue = favourited!!, isPartOfSeriesRecordingValue =
                        partOfSeriesRecording!!, isSeasonCancelledValue = seasonCancelled!!, isSeriesCancelledValue =
                        seriesCancelled!!)
        }
        
        override fun b(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: d0_2,
            value: app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo
        ) {
            writer.name("bookmark")
            // Must wrap PositionAdapter the same way as the read path, so that a null bookmark
            // round-trips.
            d_2.b(d_2.d(PositionAdapter, false)).b(writer, customScalarAdapters,
                    value.bookmarkValue)
            writer.name("favourited")
            d_2.f.b(writer, customScalarAdapters, value.isFavouritedValue)
            writer.name("partOfSeriesRecording")
            d_2.f.b(writer, customScalarAdapters, value.isPartOfSeriesRecordingValue)
            writer.name("seasonCancelled")
            d_2.f.b(writer, customScalarAdapters, value.isSeasonCancelledValue)
            writer.name("seriesCancelled")
            d_2.f.b(writer, customScalarAdapters, value.isSeriesCancelledValue)
        }
    }
    
    object SeriesRecordingFlagsAdapter : b_2<app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo2> {
        /**
         * Holds the same three series flags as PersonalRecordingInfo, without bookmark and
         * favourited; all three are required.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("partOfSeriesRecording", "seasonCancelled", "seriesCancelled")
        
        override fun a(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: d0_2
        ): app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo2 {
            var partOfSeriesRecording: kotlin.Boolean? = null
            var seasonCancelled: kotlin.Boolean? = null
            var seriesCancelled: kotlin.Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> partOfSeriesRecording = d_2.f.a(reader, customScalarAdapters)
                    1 -> seasonCancelled = d_2.f.a(reader, customScalarAdapters)
                    2 -> seriesCancelled = d_2.f.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            return app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo2(
                isPartOfSeriesRecordingValue = partOfSeriesRecording!!, isSeasonCancelledValue
                        = seasonCancelled!!, isSeriesCancelledValue = seriesCancelled!!)
        }
        
        override fun b(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: d0_2,
            value: app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo2
        ) {
            writer.name("partOfSeriesRecording")
            d_2.f.b(writer, customScalarAdapters, value.isPartOfSeriesRecordingValue)
            writer.name("seasonCancelled")
            d_2.f.b(writer, customScalarAdapters, value.isSeasonCancelledValue)
            writer.name("seriesCancelled")
            d_2.f.b(writer, customScalarAdapters, value.isSeriesCancelledValue)
        }
    }
    
    object SeasonInfoAdapter : b_2<app.vod.TvSeriesDetailsPageDataQuery.SeasonInfo> {
        /**
         * Both fields are optional, so an empty object yields a SeasonInfo with two nulls instead
         * of throwing.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("episodeCount", "number")
        
        override fun a(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: d0_2
        ): app.vod.TvSeriesDetailsPageDataQuery.SeasonInfo {
            var episodeCount: kotlin.Int? = null
            var number: kotlin.Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> episodeCount = d_2.k.a(reader, customScalarAdapters)
                    1 -> number = d_2.k.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No !! here: a missing "episodeCount" or "number" stays null.
            return app.vod.TvSeriesDetailsPageDataQuery.SeasonInfo(
                episodeCountValue = episodeCount,
                numberValue = number
            )
        }
        
        override fun b(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: d0_2,
            value: app.vod.TvSeriesDetailsPageDataQuery.SeasonInfo
        ) {
            writer.name("episodeCount")
            d_2.k.b(writer, customScalarAdapters, value.episodeCountValue)
            writer.name("number")
            d_2.k.b(writer, customScalarAdapters, value.numberValue)
        }
    }
    
    object ProgramAdapter : b_2<TvSeriesDetailsPageDataQuery.Series2> {
        /**
         * Branch indices 0..8 follow this order. Index 5 maps to parentalRating and index 8 to
         * groupingInfos.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("id", "title", "subtitle", "channel",
                "backgroundImage", "parentalRating", "content", "episodeCount", "groupingInfos")
        
        override fun a(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: d0_2
        ): app.vod.TvSeriesDetailsPageDataQuery.Series2 {
            var id: kotlin.String? = null
            var title: kotlin.String? = null
            var subtitle: kotlin.String? = null
            var channel: app.vod.TvSeriesDetailsPageDataQuery.Channel4? = null
            var backgroundImage: app.vod.TvSeriesDetailsPageDataQuery.BackgroundImage? = null
            var parentalRating: app.vod.TvSeriesDetailsPageDataQuery.ParentalRating7? = null
            var content: app.vod.TvSeriesDetailsPageDataQuery.Content? = null
            var episodeCount: kotlin.Int? = null
            var groupingInfos: List<app.vod.TvSeriesDetailsPageDataQuery.GroupingInfo?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = d_2.a.a(reader, customScalarAdapters)
                    1 -> title = d_2.a.a(reader, customScalarAdapters)
                    2 -> subtitle = d_2.i.a(reader, customScalarAdapters)
                    // Channel and backgroundImage may be null, so their nested adapters are
                    // wrapped the same way in both read and write.
                    3 -> channel = d_2.b(d_2.d(ChannelAdapter, false)).a(reader, customScalarAdapters)
                    4 -> backgroundImage = d_2.b(d_2.d(UrlAdapter, false)).a(reader, customScalarAdapters)
                    // ParentalRating and content are not wrapped like channel, and the constructor
                    // below applies !! to both. Either one missing throws.
                    5 -> parentalRating = d_2.d(RankedTitleAdapter, false).a(reader, customScalarAdapters)
                    6 -> content = d_2.d(SectionAdapter, false).a(reader, customScalarAdapters)
                    7 -> episodeCount = d_2.b.a(reader, customScalarAdapters)
                    // The type allows the list itself to be null and also allows null entries
                    // inside it, hence the wrapping on both sides of the list.
                    8 -> groupingInfos =
                            d_2.b(d_2.a(d_2.b(d_2.d(PageMetadataAdapter, false)))).a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The required fields are id, title, parentalRating, content and episodeCount. For
            // example, a series without "episodeCount" throws NullPointerException even when every
            // other field is present.
            return app.vod.TvSeriesDetailsPageDataQuery.Series2(
                idAlias = id!!,
                titleAlias = title!!,
                subtitleAlias = subtitle,
                channelAlias = channel,
                backgroundImageAlias = backgroundImage,
                parentalRatingAlias = parentalRating!!,
                contentAlias = content!!,
                episodeCountAlias = episodeCount!!,
                groupingInfosAlias = groupingInfos
            )
        }
        
        override fun b(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: d0_2,
            value: app.vod.TvSeriesDetailsPageDataQuery.Series2
        ) {
            writer.name("id")
            d_2.a.b(writer, customScalarAdapters, value.idAlias)
            writer.name("title")
            d_2.a.b(writer, customScalarAdapters, value.titleAlias)
            writer.name("subtitle")
            d_2.i.b(writer, customScalarAdapters, value.subtitleAlias)
            writer.name("channel")
            d_2.b(d_2.d(ChannelAdapter, false)).b(writer, customScalarAdapters,
                    value.channelAlias)
            writer.name("backgroundImage")
            d_2.b(d_2.d(UrlAdapter, false)).b(writer, customScalarAdapters,
                    value.backgroundImageAlias)
            writer.name("parentalRating")
            d_2.d(RankedTitleAdapter, false).b(writer, customScalarAdapters,
                    value.parentalRatingAlias)
            writer.name("content")
            d_2.d(SectionAdapter, false).b(writer, customScalarAdapters, value.contentAlias)
            writer.name("episodeCount")
            d_2.b.b(writer, customScalarAdapters, value.episodeCountAlias)
            writer.name("groupingInfos")
            // Must use the same wrapping as the read in branch 8, or a list holding null entries
            // would not round-trip.
            d_2.b(d_2.a(d_2.b(d_2.d(PageMetadataAdapter, false)))).b(writer, customScalarAdapters,
                    value.groupingInfosAlias)
        }
    }
}
