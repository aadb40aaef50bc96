package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.SingleDetailsPageQuery.Bookmark1
import app.vod.SingleDetailsPageQuery.Bookmark2
import app.vod.SingleDetailsPageQuery.Bookmark3
import app.vod.SingleDetailsPageQuery.Bookmark4
import app.vod.SingleDetailsPageQuery.Bookmark5
import app.vod.SingleDetailsPageQuery.Folders
import app.vod.SingleDetailsPageQuery.NetworkRecording2
import app.vod.SingleDetailsPageQuery.PersonalEventInfo
import app.vod.SingleDetailsPageQuery.PersonalInfo
import app.vod.SingleDetailsPageQuery.PersonalInfo2
import app.vod.SingleDetailsPageQuery.PersonalRecordingInfo
import app.vod.SingleDetailsPageQuery.PersonalRecordingInfo1
import app.vod.SingleDetailsPageQuery.PersonalSeriesInfo
import app.vod.SingleDetailsPageQuery.ProductParentalRating
import app.vod.SingleDetailsPageQuery.Recording2
import app.vod.SingleDetailsPageQuery.RelatedContent
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.o_2

// Adapters that read and write the bookmark, recording, series, rating and folder response types
// of SingleDetailsPageQuery.
object ResponseAdapters2 {
    object RecordingStateAdapter : b_2<PersonalInfo2> {
        val RESPONSE_NAMES = listOf("bookmark", "favourited", "recordings")

        override fun a(reader: JsonReader, customScalarAdapters: d0_2): PersonalInfo2 {
            var bookmark: Bookmark5? = null
            var favourited: Boolean? = null
            var recordings: List<Recording2?>? = null

            // selectName gives the index of the current name in RESPONSE_NAMES. Any other result
            // ends the loop, so each case number must match the position of its name in the list.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The outer d_2.b wrapper lets bookmark be null. The same adapter chain is
                    // used in b() so that reading and writing stay symmetric.
                    0 -> bookmark = d_2.b(d_2.d(PositionAdapterOne, false, 1, null)).a(reader, customScalarAdapters)
                    1 -> favourited = d_2.f.a(reader, customScalarAdapters)
                    // The chain matches List<Recording2?>?: the list itself may be null and so may
                    // each of its elements.
                    2 -> recordings = d_2.b(d_2.a(d_2.b(d_2.c(RecordingTypeAdapter, true)))).a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // favourited is required, so a response without it fails on !! with
            // NullPointerException. A missing bookmark or recordings simply stays null.
            return PersonalInfo2(
            bookmark = bookmark,
            favourited = favourited!!,
            recordings = recordings,
            )
        }

        /**
         * Every name is written, even when its value is null, and in the same order as
         * RESPONSE_NAMES.
         */
        override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: PersonalInfo2) {
            writer.name("bookmark")
            d_2.b(d_2.d(PositionAdapterOne, false, 1, null)).b(writer, customScalarAdapters, value.bookmark)
            writer.name("favourited")
            d_2.f.b(writer, customScalarAdapters, value.favourited)
            writer.name("recordings")
            d_2.b(d_2.a(d_2.b(d_2.c(RecordingTypeAdapter, true)))).b(writer, customScalarAdapters, value.recordings)
        }
    }

    object ItemStateAdapter : b_2<PersonalEventInfo> {
        val RESPONSE_NAMES = listOf("bookmark", "favourited")

        override fun a(reader: JsonReader, customScalarAdapters: d0_2): PersonalEventInfo {
            var bookmark: Bookmark4? = null
            var favourited: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmark = d_2.b(d_2.d(PositionAdapterFive, false, 1, null)).a(reader, customScalarAdapters)
                    1 -> favourited = d_2.f.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // favourited is required, so a missing value throws NullPointerException. bookmark may
            // be absent.
            return PersonalEventInfo(
            bookmark = bookmark,
            favourited = favourited!!,
            )
        }

        override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: PersonalEventInfo) {
            writer.name("bookmark")
            d_2.b(d_2.d(PositionAdapterFive, false, 1, null)).b(writer, customScalarAdapters, value.bookmark)
            writer.name("favourited")
            d_2.f.b(writer, customScalarAdapters, value.favourited)
        }
    }

    object SeriesStateAdapter : b_2<PersonalSeriesInfo> {
        val RESPONSE_NAMES = listOf("bookmark", "favourited")

        override fun a(reader: JsonReader, customScalarAdapters: d0_2): PersonalSeriesInfo {
            var bookmark: Bookmark2? = null
            var favourited: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmark = d_2.b(d_2.d(PositionAdapterThree, false, 1, null)).a(reader, customScalarAdapters)
                    1 -> favourited = d_2.f.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // favourited is required, so a missing value throws NullPointerException. bookmark may
            // be absent.
            return PersonalSeriesInfo(
            bookmark = bookmark,
            favourited = favourited!!,
            )
        }

        override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: PersonalSeriesInfo) {
            writer.name("bookmark")
            d_2.b(d_2.d(PositionAdapterThree, false, 1, null)).b(writer, customScalarAdapters, value.bookmark)
            writer.name("favourited")
            d_2.f.b(writer, customScalarAdapters, value.favourited)
        }
    }

    object FavouriteAdapter : b_2<PersonalInfo> {
        val RESPONSE_NAMES = listOf("favourited")

        override fun a(reader: JsonReader, customScalarAdapters: d0_2): PersonalInfo {
            var favourited: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> favourited = d_2.f.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The object's only field is required. An empty object throws NullPointerException
            // here.
            return PersonalInfo(
            favourited = favourited!!,
            )
        }

        override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: PersonalInfo) {
            writer.name("favourited")
            d_2.f.b(writer, customScalarAdapters, value.favourited)
        }
    }

    object PersonalRecordingInfoAdapter : b_2<PersonalRecordingInfo> {
        val RESPONSE_NAMES = listOf("bookmark", "partOfSeriesRecording", "seasonCancelled", "seriesCancelled")

        override fun a(reader: JsonReader, customScalarAdapters: d0_2): PersonalRecordingInfo {
            var bookmark: Bookmark1? = null
            var partOfSeriesRecording: Boolean? = null
            var seasonCancelled: Boolean? = null
            var seriesCancelled: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmark = d_2.b(d_2.d(PositionAdapterTwo, false, 1, null)).a(reader, customScalarAdapters)
                    1 -> partOfSeriesRecording = d_2.f.a(reader, customScalarAdapters)
                    2 -> seasonCancelled = d_2.f.a(reader, customScalarAdapters)
                    3 -> seriesCancelled = d_2.f.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three flags are required and only bookmark may be absent. Any missing flag
            // throws NullPointerException.
            return PersonalRecordingInfo(
            bookmark = bookmark,
            partOfSeriesRecording = partOfSeriesRecording!!,
            seasonCancelled = seasonCancelled!!,
            seriesCancelled = seriesCancelled!!,
            )
        }

        override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: PersonalRecordingInfo) {
            writer.name("bookmark")
            d_2.b(d_2.d(PositionAdapterTwo, false, 1, null)).b(writer, customScalarAdapters, value.bookmark)
            writer.name("partOfSeriesRecording")
            d_2.f.b(writer, customScalarAdapters, value.partOfSeriesRecording)
            writer.name("seasonCancelled")
            d_2.f.b(writer, customScalarAdapters, value.seasonCancelled)
            writer.name("seriesCancelled")
            d_2.f.b(writer, customScalarAdapters, value.seriesCancelled)
        }
    }

    object ProgrammeStateAdapter : b_2<PersonalRecordingInfo1> {
        val RESPONSE_NAMES = listOf("bookmark", "favourited")

        override fun a(reader: JsonReader, customScalarAdapters: d0_2): PersonalRecordingInfo1 {
            var bookmark: Bookmark3? = null
            var favourited: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmark = d_2.b(d_2.d(PositionAdapterFour, false, 1, null)).a(reader, customScalarAdapters)
                    1 -> favourited = d_2.f.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // favourited is required, so a missing value throws NullPointerException. bookmark may
            // be absent.
            return PersonalRecordingInfo1(
            bookmark = bookmark,
            favourited = favourited!!,
            )
        }

        override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: PersonalRecordingInfo1) {
            writer.name("bookmark")
            d_2.b(d_2.d(PositionAdapterFour, false, 1, null)).b(writer, customScalarAdapters, value.bookmark)
            writer.name("favourited")
            d_2.f.b(writer, customScalarAdapters, value.favourited)
        }
    }

    object RankedItemAdapter : b_2<ProductParentalRating> {
        /**
         * The JSON field "id" maps to the ratingId property in both directions. Renaming either
         * side alone breaks the mapping.
         */
        val RESPONSE_NAMES = listOf("rank", "adult", "id")

        override fun a(reader: JsonReader, customScalarAdapters: d0_2): ProductParentalRating {
            var rank: Int? = null
            var adult: Boolean? = null
            var id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> rank = d_2.b.a(reader, customScalarAdapters)
                    1 -> adult = d_2.f.a(reader, customScalarAdapters)
                    2 -> id = d_2.a.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // rank, adult and id are all required, so any missing one throws NullPointerException.
            return ProductParentalRating(
            rank = rank!!,
            adult = adult!!,
            ratingId = id!!,
            )
        }

        override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: ProductParentalRating) {
            writer.name("rank")
            d_2.b.b(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            d_2.f.b(writer, customScalarAdapters, value.adult)
            writer.name("id")
            d_2.a.b(writer, customScalarAdapters, value.ratingId)
        }
    }

    object RecordingTypeAdapter : b_2<Recording2> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun a(reader: JsonReader, customScalarAdapters: d0_2): Recording2 {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename is the one field this type can't do without. A missing one fails here
            // with IllegalStateException rather than building a Recording2 with no type.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            var networkRecording: NetworkRecording2? = null
            // The typename is matched against "NetworkRecording" through o_2.f. Only on a match is
            // the fragment read: skipName() moves the reader back before the object's fields, and
            // InputTypeAdapter then reads those same fields again. Without it, the fields consumed
            // by the loop above would be lost to the fragment.
            if (o_2.f(o_2.m("NetworkRecording"), customScalarAdapters.f().d(), __typename, customScalarAdapters.f(), null)) {
                reader.rewind()
                networkRecording = InputTypeAdapter.a(reader, customScalarAdapters)
            }
            return Recording2(
            recordingTypename = __typename!!,
            networkRecording = networkRecording,
            )
        }

        override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: Recording2) {
            writer.name("__typename")
            d_2.a.b(writer, customScalarAdapters, value.recordingTypename)
            // The fragment's fields are written inline into the same object, right after
            // __typename, and only when it is present. A non-network recording writes just
            // __typename, which is all the reader needs to take the same branch again.
            if (value.networkRecording != null) {
                InputTypeAdapter.b(writer, customScalarAdapters, value.networkRecording)
            }
        }
    }

    object FoldersAdapter : b_2<RelatedContent> {
        val RESPONSE_NAMES = listOf("folders")

        override fun a(reader: JsonReader, customScalarAdapters: d0_2): RelatedContent {
            var folders: Folders? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unlike the bookmark fields, this adapter has no outer d_2.b wrapper.
                    0 -> folders = d_2.d(EventEdgeListAdapter, false, 1, null).a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // folders is required, so a response without it throws NullPointerException.
            return RelatedContent(
            relatedFolders = folders!!,
            )
        }

        override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: RelatedContent) {
            writer.name("folders")
            d_2.d(EventEdgeListAdapter, false, 1, null).b(writer, customScalarAdapters, value.relatedFolders)
        }
    }
}
