package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.adapter.DateAdapter
import app.vod.SingleDetailsPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Date

// Response adapters for the nested types of the single-details query:
// genres, entitlement items, logos and metadata.
object ResponseAdapters {

    object TitleAdapter : Adapter<SingleDetailsPageQuery.Genre> {
        val responseNames: List<String> = listOf("title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Genre {
            var _title: String? = null
            while (true) {
                // Each branch number is a position in responseNames, so reordering that list means
                // renumbering these branches. Any other result from selectName ends the loop.
                when (reader.selectName(responseNames)) {
                    0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If "title" was never read, `!!` throws NullPointerException instead of building a
            // Genre without a title.
            return SingleDetailsPageQuery.Genre(
                title = _title!!
            )
        }

        /**
         * Only the name/value pair is written. The enclosing braces come from the caller, such as
         * the obj() wrapper in ShowDetailsAdapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Genre) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * Same shape as TitleAdapter, but it builds Genre1, the type ShowSummaryAdapter holds. The two
     * adapters are not interchangeable because their target types differ.
     */
    object GenreAdapter : Adapter<SingleDetailsPageQuery.Genre1> {
        val responseNames: List<String> = listOf("title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Genre1 {
            var _title: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SingleDetailsPageQuery.Genre1(
                title = _title!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Genre1) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    object ItemAdapter : Adapter<SingleDetailsPageQuery.EntitlementItem> {
        /**
         * This order fixes the branch numbers in fromJson and matches the order toJson writes the
         * keys.
         */
        val responseNames: List<String> = listOf("id", "playback", "temporary", "playbackAvailableUntil")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): SingleDetailsPageQuery.EntitlementItem {
            var _id: String? = null
            var _playback: Boolean? = null
            var _temporary: Boolean? = null
            var _playbackAvailableUntil: Date? = null
            // A repeated key overwrites the earlier value, so the last one read wins.
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _temporary = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // An absent key and an explicit null both leave this null, so the item cannot
                    // tell them apart.
                    3 -> _playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, playback and temporary are required, and a response missing any of them throws
            // here. Only playbackAvailableUntil may stay null.
            return SingleDetailsPageQuery.EntitlementItem(
                id = _id!!,
                playback = _playback!!,
                temporary = _temporary!!,
                playbackAvailableUntil = _playbackAvailableUntil
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SingleDetailsPageQuery.EntitlementItem
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("playback")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
            writer.name("temporary")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.temporary)
            // The key is always written, as a JSON null when the date is null. A round trip
            // therefore turns an absent field into an explicit null.
            writer.name("playbackAvailableUntil")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
        }
    }

    /**
     * This adapter and the Logo1, Logo2 and Logo3 adapters below differ only in target type. url
     * may be null or absent, and a logo is still built without it.
     */
    object ImageUrlAdapter : Adapter<SingleDetailsPageQuery.Logo4> {
        val responseNames: List<String> = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Logo4 {
            var _url: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SingleDetailsPageQuery.Logo4(
                url = _url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Logo4) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object LogoTypeTwoAdapter : Adapter<SingleDetailsPageQuery.Logo1> {
        val responseNames: List<String> = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Logo1 {
            var _url: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SingleDetailsPageQuery.Logo1(
                url = _url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Logo1) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object LogoTypeThreeAdapter : Adapter<SingleDetailsPageQuery.Logo2> {
        val responseNames: List<String> = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Logo2 {
            var _url: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SingleDetailsPageQuery.Logo2(
                url = _url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Logo2) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object LogoTypeFourAdapter : Adapter<SingleDetailsPageQuery.Logo3> {
        val responseNames: List<String> = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Logo3 {
            var _url: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SingleDetailsPageQuery.Logo3(
                url = _url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Logo3) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * All seven fields are optional, so an empty object yields a Metadata2 with every property
     * null.
     */
    object ShowDetailsAdapter : Adapter<SingleDetailsPageQuery.Metadata2> {
        val responseNames: List<String> = listOf(
            "shortDescription",
            "country",
            "year",
            "fullDescription",
            "genre",
            "seriesInfo",
            "episodeInfo"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Metadata2 {
            var _shortDescription: String? = null
            var _country: String? = null
            var _year: Int? = null
            var _fullDescription: String? = null
            var _genre: SingleDetailsPageQuery.Genre? = null
            var _seriesInfo: SingleDetailsPageQuery.SeriesInfo? = null
            var _episodeInfo: SingleDetailsPageQuery.EpisodeInfo? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Nested objects go through obj(), which wraps the nested object's braces
                    // around the fields the inner adapter reads. They also go through nullable(),
                    // which accepts a JSON null in place of the object.
                    4 -> _genre = TitleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> _seriesInfo = SeriesInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> _episodeInfo = EpisodeInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SingleDetailsPageQuery.Metadata2(
                shortDescription = _shortDescription,
                country = _country,
                year = _year,
                fullDescription = _fullDescription,
                genre = _genre,
                seriesInfo = _seriesInfo,
                episodeInfo = _episodeInfo
            )
        }

        /**
         * Keys are written in this fixed order regardless of the order they arrived in. Null
         * properties are written as explicit nulls, not left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Metadata2) {
            writer.name("shortDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
            writer.name("country")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
            writer.name("year")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
            writer.name("fullDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
            writer.name("genre")
            TitleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
            writer.name("seriesInfo")
            SeriesInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
            writer.name("episodeInfo")
            EpisodeInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
        }
    }

    /**
     * Unlike ShowDetailsAdapter, this adapter requires id and leaves the rest optional.
     */
    object ShowSummaryAdapter : Adapter<SingleDetailsPageQuery.Metadata1> {
        val responseNames: List<String> = listOf(
            "id",
            "year",
            "fullDescription",
            "seriesInfo",
            "episodeInfo",
            "genre"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Metadata1 {
            var _id: String? = null
            var _year: Int? = null
            var _fullDescription: String? = null
            var _seriesInfo: SingleDetailsPageQuery.SeriesInfo1? = null
            var _episodeInfo: SingleDetailsPageQuery.EpisodeInfo1? = null
            var _genre: SingleDetailsPageQuery.Genre1? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // These are the "1" variants and EpisodeSummaryAdapter, which match the types
                    // Metadata1 holds. ShowDetailsAdapter's nested adapters produce different
                    // types and cannot be swapped in.
                    3 -> _seriesInfo = SeriesInfo1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> _episodeInfo = EpisodeSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> _genre = GenreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing "id" throws NullPointerException here, even when every optional field was
            // read.
            return SingleDetailsPageQuery.Metadata1(
                id = _id!!,
                year = _year,
                fullDescription = _fullDescription,
                seriesInfo = _seriesInfo,
                episodeInfo = _episodeInfo,
                genre = _genre
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Metadata1) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("year")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
            writer.name("fullDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
            writer.name("seriesInfo")
            SeriesInfo1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
            writer.name("episodeInfo")
            EpisodeSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
            writer.name("genre")
            GenreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
        }
    }
}
