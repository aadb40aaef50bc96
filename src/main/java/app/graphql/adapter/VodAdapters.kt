/*
 * Converts the JSON of the VOD series details query to and from its generated Kotlin model
 * classes, with one Adapter object for each selected object shape. Reading starts at
 * VodSeriesAdapter, which descends through SeriesDetailsAdapter into artwork, parental rating,
 * season infos and the content connection. In that connection each edge's node goes through
 * MediaItemAdapter, which picks the asset or product fragment by __typename; those fragments in
 * turn nest metadata, trailers, entitlements, prices and personal info. Each fromJson gathers keys
 * into local nullable variables in whatever order they arrive, then builds the model and forces
 * required fields with !!. Each toJson writes the same keys in fieldNames order and hands nested
 * values to sibling adapters wrapped with obj, nullable and list.
 */
package app.graphql.adapter

import adapters.ContentRatingEnumAdapter
import adapters.StringEnumAdapter
import com.apollographql.apollo3.adapter.DateAdapter
import app.graphql.types.ProductKind
import app.graphql.types.VideoQuality
import app.vod.GetVodSeriesDetailsPageDataQuery.BackgroundImage1
import app.vod.GetVodSeriesDetailsPageDataQuery.BackgroundImage
import app.vod.GetVodSeriesDetailsPageDataQuery.Bookmark
import app.vod.GetVodSeriesDetailsPageDataQuery.Content
import app.vod.GetVodSeriesDetailsPageDataQuery.Data
import app.vod.GetVodSeriesDetailsPageDataQuery.Edge
import app.vod.GetVodSeriesDetailsPageDataQuery.Entitlement
import app.vod.GetVodSeriesDetailsPageDataQuery.Entitlements
import app.vod.GetVodSeriesDetailsPageDataQuery.EpisodeInfo
import app.vod.GetVodSeriesDetailsPageDataQuery.FirstItems
import app.vod.GetVodSeriesDetailsPageDataQuery.Genre
import app.vod.GetVodSeriesDetailsPageDataQuery.Item
import app.vod.GetVodSeriesDetailsPageDataQuery.Item1
import app.vod.GetVodSeriesDetailsPageDataQuery.Metadata
import app.vod.GetVodSeriesDetailsPageDataQuery.Node
import app.vod.GetVodSeriesDetailsPageDataQuery.OnVODAsset
import app.vod.GetVodSeriesDetailsPageDataQuery.OnVODProduct
import app.vod.GetVodSeriesDetailsPageDataQuery.PageInfo
import app.vod.GetVodSeriesDetailsPageDataQuery.ParentalRating1
import app.vod.GetVodSeriesDetailsPageDataQuery.ParentalRating
import app.vod.GetVodSeriesDetailsPageDataQuery.PersonalInfo
import app.vod.GetVodSeriesDetailsPageDataQuery.PersonalInfo1
import app.vod.GetVodSeriesDetailsPageDataQuery.Price
import app.vod.GetVodSeriesDetailsPageDataQuery.Product
import app.vod.GetVodSeriesDetailsPageDataQuery.ProductParentalRating
import app.vod.GetVodSeriesDetailsPageDataQuery.Rating
import app.vod.GetVodSeriesDetailsPageDataQuery.SeasonInfo
import app.vod.GetVodSeriesDetailsPageDataQuery.SeriesInfo
import app.vod.GetVodSeriesDetailsPageDataQuery.Thumbnail1
import app.vod.GetVodSeriesDetailsPageDataQuery.Thumbnail2
import app.vod.GetVodSeriesDetailsPageDataQuery.Thumbnail
import app.vod.GetVodSeriesDetailsPageDataQuery.Trailers
import app.vod.GetVodSeriesDetailsPageDataQuery.VodSeries
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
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
 * Nested objects are initialized on first access, so an adapter may refer to one declared further
 * down, as MediaItemAdapter does with VodAssetFragmentAdapter. None of them holds mutable state;
 * the only property each has is a fixed fieldNames list.
 */
object VodAdapters {
    /**
     * Converts one entry of Metadata.ratings. id and value are required, and name may be null.
     */
    object RatingReferenceAdapter : Adapter<Rating> {
        /**
         * Positions in this list are the indices that selectName returns and that the when
         * branches in fromJson dispatch on. Reordering the list without renumbering the branches
         * would store each value in the wrong variable.
         */
        val fieldNames: List<String> = listOf("id", "value", "name")
        /**
         * Writes only the three keys in list order and opens no object of its own. The surrounding
         * braces come from the obj() wrapper that VodDetailsAdapter applies when it calls this
         * adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Rating) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("value")
            IntAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        /**
         * Keys may arrive in any order. For {"value": 3, "id": "r1"} the loop sees index 1 and
         * then index 0, and it returns Rating(id = "r1", value = 3, name = null) because an absent
         * name keeps its null default.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Rating {
            var id: String? = null
            var value: Int? = null
            var name: String? = null
            // Repeats until selectName gives an index with no branch. A key that appears twice is
            // overwritten by its later value.
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // id!! and value!! throw NullPointerException when the JSON lacked either key. A
            // missing required field therefore fails the whole parse instead of producing a
            // partial Rating.
            return Rating(
                id = id!!,
                value = value!!,
                name = name,
            )
        }
    }

    /**
     * Converts the bookmark inside the asset's personal info, where WatchStatusAdapter wraps it in
     * nullable(). Its one field, position, is required.
     */
    object BookmarkPositionAdapter : Adapter<Bookmark> {
        val fieldNames: List<String> = listOf("position")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Bookmark) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
        }

        /**
         * {"position": 120} gives Bookmark(position = 120). For {} the loop ends at once and the
         * !! below throws.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Bookmark {
            var position: Int? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return Bookmark(position = position!!)
        }
    }

    /**
     * Converts the episode details of a VOD asset's metadata. All three fields are nullable, and
     * unlike most adapters here nothing is forced with !!.
     */
    object EpisodeInfoAdapter : Adapter<EpisodeInfo> {
        val fieldNames: List<String> = listOf("number", "title", "season")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeInfo) {
            writer.name("number")
            // NullableIntAdapter writes JSON null for a missing number, so every key is emitted
            // even when its value is absent.
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("season")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
        }

        /**
         * An empty object {} gives EpisodeInfo(number = null, title = null, season = null) without
         * error.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeInfo {
            var number: Int? = null
            var title: String? = null
            var season: Int? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return EpisodeInfo(
                number = number,
                title = title,
                season = season,
            )
        }
    }

    /**
     * Converts the first page of a series' content: an optional total count, a required page info
     * and a required list of edges whose entries may each be null.
     */
    object ConnectionAdapter : Adapter<FirstItems> {
        val fieldNames: List<String> = listOf("totalCount", "pageInfo", "edges")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirstItems) {
            writer.name("totalCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("pageInfo")
            PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("edges")
            // Wrapper order decides nullability. obj() adds braces around each edge, nullable()
            // lets a single element be null, and list() makes a non-null array, which gives
            // List<Edge?>. An input such as [{…}, null] is kept as it is.
            EdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirstItems {
            var totalCount: Int? = null
            var pageInfo: PageInfo? = null
            var edges: List<Edge?>? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // PageInfoAdapter has no nullable() wrapper here, so pageInfo must be an
                    // object. Compare this with totalCount on the line above, which accepts null.
                    1 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    2 -> edges = EdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // totalCount may stay null, while a missing pageInfo or edges key throws at !!. An
            // empty edges array [] is accepted and gives an empty list.
            return FirstItems(
                totalCount = totalCount,
                pageInfo = pageInfo!!,
                edges = edges!!,
            )
        }
    }

    /**
     * Converts a product's entitlement, whose only field is an optional availableUntil date.
     */
    object AvailableUntilAdapter : Adapter<Entitlement> {
        val fieldNames: List<String> = listOf("availableUntil")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entitlement) {
            writer.name("availableUntil")
            // DateAdapter maps between the JSON value and java.util.Date. nullable() lets JSON
            // null pass through as a null Date.
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.availableUntil)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entitlement {
            var availableUntil: Date? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    // The same nullable DateAdapter chain as in toJson, so a value written here
                    // reads back as the same Date.
                    0 -> availableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // An empty object and an explicit null date both give Entitlement(availableUntil =
            // null), so the two cases cannot be told apart afterwards.
            return Entitlement(
                availableUntil = availableUntil,
            )
        }
    }

    /**
     * Converts Metadata.genre, which holds one required title.
     */
    object GenreAdapter : Adapter<Genre> {
        val fieldNames: List<String> = listOf("title")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Genre) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Genre {
            var title: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The genre object as a whole may be null in VodDetailsAdapter, but once it is
            // present, {} without a title fails here with NullPointerException.
            return Genre(title = title!!)
        }
    }

    /**
     * Converts one trailer entry of CollectionAdapter. Both id and title are required strings.
     */
    object ItemAdapter : Adapter<Item> {
        val fieldNames: List<String> = listOf("id", "title")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
            var id: String? = null
            var title: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both values are forced, so a trailer missing either key fails the whole parse.
            return Item(id = id!!, title = title!!)
        }
    }

    /**
     * Converts one entry of an asset's entitlement list. It has a required id, two required
     * booleans, an optional playback expiry date and an optional product that PackageAdapter
     * handles.
     */
    object EntitlementAdapter : Adapter<Item1> {
        /**
         * Index 3 is "playbackAvailableUntil" and index 4 is "product", matching the branches in
         * fromJson.
         */
        val fieldNames: List<String> = listOf(
            "id",
            "playback",
            "temporary",
            "playbackAvailableUntil",
            "product",
        )

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item1) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("playback")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
            writer.name("temporary")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.temporary)
            writer.name("playbackAvailableUntil")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
            writer.name("product")
            // product nests a whole Product. Each entitlement can therefore carry its own price,
            // kind, video quality and a second, separate entitlement date inside that product.
            PackageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
        }

        /**
         * Fields are collected in arrival order and the object is built only after the loop, so
         * the position of the nested product among the keys does not matter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item1 {
            var id: String? = null
            var playback: Boolean? = null
            var temporary: Boolean? = null
            var playbackAvailableUntil: Date? = null
            var product: Product? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> temporary = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> product = PackageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // id, playback and temporary are forced with !!, while the date and the product stay
            // null when absent.
            return Item1(
                id = id!!,
                playback = playback!!,
                temporary = temporary!!,
                playbackAvailableUntil = playbackAvailableUntil,
                product = product,
            )
        }
    }

    /**
     * Converts the metadata of a VOD asset. id and title are required; the other thirteen fields
     * are optional, among them plain texts, four string lists, nested genre, series and episode
     * info, country, year and ratings.
     */
    object VodDetailsAdapter : Adapter<Metadata> {
        /**
         * The list holds fifteen names at indices 0 to 14. For example, "genre" is 9 and "ratings"
         * is 14, and each index matches the branch number in fromJson.
         */
        val fieldNames: List<String> = listOf(
            "id",
            "title",
            "originalTitle",
            "shortDescription",
            "fullDescription",
            "actors",
            "directors",
            "audioLanguages",
            "subtitleLanguages",
            "genre",
            "seriesInfo",
            "episodeInfo",
            "country",
            "year",
            "ratings",
        )

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metadata) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("originalTitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.originalTitle)
            writer.name("shortDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
            writer.name("fullDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
            writer.name("actors")
            // list().nullable() reverses the wrapping used for edges in ConnectionAdapter. Here
            // the list itself may be null and so may each string, which gives List<String?>?. Both
            // null and ["A", null] are valid values.
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.actors)
            writer.name("directors")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.directors)
            writer.name("audioLanguages")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.audioLanguages)
            writer.name("subtitleLanguages")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.subtitleLanguages)
            writer.name("genre")
            // GenreAdapter, SeriesInfoAdapter and EpisodeInfoAdapter each get obj() for braces and
            // nullable() so that a JSON null object becomes a null property.
            GenreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
            writer.name("seriesInfo")
            SeriesInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
            writer.name("episodeInfo")
            EpisodeInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
            writer.name("country")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
            writer.name("year")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
            writer.name("ratings")
            // The chain has four layers: braces around each rating, null allowed per element, an
            // array, and null allowed for the whole array. So null, [] and [null, {"id": "r1",
            // "value": 3}] are all valid.
            RatingReferenceAdapter.obj().nullable().list().nullable().toJson(
                writer,
                customScalarAdapters,
                value.ratings,
            )
        }

        /**
         * Only id and title are forced. For {"id": "a", "title": "T"} the result is a Metadata
         * whose other thirteen fields are null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metadata {
            var id: String? = null
            var title: String? = null
            var originalTitle: String? = null
            var shortDescription: String? = null
            var fullDescription: String? = null
            var actors: List<String?>? = null
            var directors: List<String?>? = null
            var audioLanguages: List<String?>? = null
            var subtitleLanguages: List<String?>? = null
            var genre: Genre? = null
            var seriesInfo: SeriesInfo? = null
            var episodeInfo: EpisodeInfo? = null
            var country: String? = null
            var year: Int? = null
            var ratings: List<Rating?>? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> originalTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> actors = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    6 -> directors = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    7 -> audioLanguages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    8 -> subtitleLanguages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    9 -> genre = GenreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    10 -> seriesInfo = SeriesInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    11 -> episodeInfo = EpisodeInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    12 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    13 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // Decodes through the same four-layer chain as toJson, so each element becomes
                    // a Rating or null.
                    14 -> ratings = RatingReferenceAdapter.obj().nullable().list().nullable().fromJson(
                        reader,
                        customScalarAdapters,
                    )
                    else -> break@loop
                }
            }
            // A missing id or title throws here, after all other keys have been read.
            return Metadata(
                id = id!!,
                title = title!!,
                originalTitle = originalTitle,
                shortDescription = shortDescription,
                fullDescription = fullDescription,
                actors = actors,
                directors = directors,
                audioLanguages = audioLanguages,
                subtitleLanguages = subtitleLanguages,
                genre = genre,
                seriesInfo = seriesInfo,
                episodeInfo = episodeInfo,
                country = country,
                year = year,
                ratings = ratings,
            )
        }
    }

    /**
     * Converts the series' background image, whose one url may be null. ThumbnailAdapter,
     * ItemThumbnailAdapter, ProductThumbnailAdapter and BackdropAdapter have the same shape but
     * build different generated classes, so they cannot replace one another.
     */
    object BackgroundUrlAdapter : Adapter<BackgroundImage> {
        val fieldNames: List<String> = listOf("url")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BackgroundImage) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        /**
         * {} gives BackgroundImage(url = null). A null background object is handled one level up
         * by the nullable() in SeriesDetailsAdapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BackgroundImage {
            var url: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return BackgroundImage(
                url = url,
            )
        }
    }

    /**
     * Resolves a connection node into its typed fragments by __typename. It is used through
     * obj(true) in EdgeAdapter, and the reader.rewind calls in fromJson rely on that.
     */
    object MediaItemAdapter : Adapter<Node> {
        /**
         * Only __typename is read on the first pass. The fragment fields are left to the fragment
         * adapters.
         */
        val fieldNames: List<String> = listOf("__typename")
        /**
         * The first pass keeps going while selectName matches __typename and stops at the first
         * other result. By then the reader has gone past the type name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
            var __typename: String? = null
            while (reader.selectName(fieldNames) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Throws when the node has no __typename, because no fragment could be chosen without
            // it.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Matching fragments are read again from the start of the object
            var onVODAsset: OnVODAsset? = null
            // possibleTypes("VODAsset").evaluate tests the __typename that was read against that
            // type, using the operation's variables from the adapter context. For __typename
            // "VODAsset" this branch runs and onVODAsset is filled.
            if (possibleTypes("VODAsset").evaluate(
                    customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null,
                )
            ) {
                // rewind() returns to the start of the buffered node, so VodAssetFragmentAdapter
                // reads all of the node's keys from the beginning rather than from where the
                // type-name pass stopped.
                reader.rewind()
                onVODAsset = VodAssetFragmentAdapter.fromJson(reader, customScalarAdapters)
            }
            // This is checked separately from the asset branch, so a node whose type matches
            // neither check leaves both fragment fields null while still keeping its __typename.
            var onVODProduct: OnVODProduct? = null
            if (possibleTypes("VODProduct").evaluate(
                    customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null,
                )
            ) {
                // The node is rewound again before the product fragment is read, so this read does
                // not depend on how far the asset read advanced.
                reader.rewind()
                onVODProduct = VodProductFragmentAdapter.fromJson(reader, customScalarAdapters)
            }
            // __typename is guaranteed non-null here by the check above. Each fragment is null
            // unless its type test passed.
            return Node(
                __typename = __typename,
                onVODAsset = onVODAsset,
                onVODProduct = onVODProduct,
            )
        }

        /**
         * The fragment adapters write their keys into the same object as __typename, without a
         * nested name. A VODAsset node is therefore emitted flat as {"__typename": …, "id": …,
         * "title": …, …}.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Only fragments that are present are written. A Node with neither fragment produces
            // just {"__typename": …} inside the braces that obj(true) adds.
            if (value.onVODAsset != null) {
                VodAssetFragmentAdapter.toJson(writer, customScalarAdapters, value.onVODAsset)
            }
            if (value.onVODProduct != null) {
                VodProductFragmentAdapter.toJson(writer, customScalarAdapters, value.onVODProduct)
            }
        }
    }

    /**
     * Converts one edge of the content connection. id, cursor and node are all required.
     */
    object EdgeAdapter : Adapter<Edge> {
        val fieldNames: List<String> = listOf("id", "cursor", "node")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("cursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
            writer.name("node")
            // obj(true) buffers the node object, which MediaItemAdapter needs so it can rewind and
            // read the same keys once for each matching fragment.
            MediaItemAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
            var id: String? = null
            var cursor: String? = null
            var node: Node? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Uses the same buffered wrapper as toJson. Without buffering, the rewinds
                    // inside MediaItemAdapter would have nothing to return to.
                    2 -> node = MediaItemAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // An edge without a node key, or without an id or cursor, throws at !!.
            return Edge(
                id = id!!,
                cursor = cursor!!,
                node = node!!,
            )
        }
    }

    /**
     * Converts Metadata.seriesInfo, which has a required id and an optional title.
     */
    object SeriesInfoAdapter : Adapter<SeriesInfo> {
        val fieldNames: List<String> = listOf("id", "title")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesInfo) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

        /**
         * {"id": "s1"} gives SeriesInfo(id = "s1", title = null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesInfo {
            var id: String? = null
            var title: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return SeriesInfo(
                id = id!!,
                title = title,
            )
        }
    }

    /**
     * Converts the paging state of the content connection. hasNextPage is required and endCursor
     * may be null.
     */
    object PageInfoAdapter : Adapter<PageInfo> {
        val fieldNames: List<String> = listOf("hasNextPage", "endCursor")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        }

        /**
         * {"hasNextPage": false} gives PageInfo(hasNextPage = false, endCursor = null). A missing
         * hasNextPage throws below.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
            var hasNextPage: Boolean? = null
            var endCursor: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return PageInfo(
                hasNextPage = hasNextPage!!,
                endCursor = endCursor,
            )
        }
    }

    /**
     * Top-level adapter for the query's data, with the single field vodSeries.
     */
    object VodSeriesAdapter : Adapter<Data> {
        val fieldNames: List<String> = listOf("vodSeries")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("vodSeries")
            // Unlike the nested calls inside SeriesDetailsAdapter, the series itself is wrapped in
            // nullable(), so it may be JSON null.
            SeriesDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.vodSeries)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var vodSeries: VodSeries? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    // A JSON null or an absent key gives Data(vodSeries = null) instead of an
                    // error, so callers must handle a missing series.
                    0 -> vodSeries = SeriesDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return Data(
                vodSeries = vodSeries,
            )
        }
    }

    /**
     * This adapter and ParentalRatingAdapter read the same three fields but build different types,
     * ParentalRating and ProductParentalRating. A change to one selection does not carry over to
     * the other.
     */
    object RankedItemAdapter : Adapter<ParentalRating> {
        /**
         * The order here is rank, adult, id, while RankedTitleAdapter puts id first. Each
         * adapter's branch indices follow its own list.
         */
        val fieldNames: List<String> = listOf("rank", "adult", "id")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        /**
         * All three fields are forced below. For {"rank": 12, "adult": false, "id": "p"} the
         * result is ParentalRating(12, false, "p").
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRating {
            var rank: Int? = null
            var adult: Boolean? = null
            var id: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing rank, adult or id throws here. SeriesDetailsAdapter also reads this object
            // without nullable(), so the series cannot lack a rating.
            return ParentalRating(
                rank = rank!!,
                adult = adult!!,
                id = id!!,
            )
        }
    }

    /**
     * Used by VodProductFragmentAdapter with nullable(), so a product may lack a rating
     * altogether. Once the rating is present, its three fields are required.
     */
    object ParentalRatingAdapter : Adapter<ProductParentalRating> {
        val fieldNames: List<String> = listOf("rank", "adult", "id")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductParentalRating) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        /**
         * Follows the same key handling as RankedItemAdapter but returns a ProductParentalRating.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductParentalRating {
            var rank: Int? = null
            var adult: Boolean? = null
            var id: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductParentalRating(
                rank = rank!!,
                adult = adult!!,
                id = id!!,
            )
        }
    }

    /**
     * Converts the asset's thumbnail (Thumbnail1), which has an optional url.
     */
    object ItemThumbnailAdapter : Adapter<Thumbnail1> {
        val fieldNames: List<String> = listOf("url")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Thumbnail1) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        /**
         * {} gives Thumbnail1(url = null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail1 {
            var url: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return Thumbnail1(
                url = url,
            )
        }
    }

    /**
     * Converts the series' thumbnail (Thumbnail), which has an optional url.
     */
    object ThumbnailAdapter : Adapter<Thumbnail> {
        val fieldNames: List<String> = listOf("url")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Thumbnail) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        /**
         * {} gives Thumbnail(url = null). A null thumbnail object is handled by the nullable() in
         * SeriesDetailsAdapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail {
            var url: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return Thumbnail(
                url = url,
            )
        }
    }

    /**
     * Converts the series itself: identity, artwork, a required parental rating and episode count,
     * optional season numbers, the content connection reached through FirstItemsAdapter, and
     * optional per-season info.
     */
    object SeriesDetailsAdapter : Adapter<VodSeries> {
        /**
         * The list holds nine names at indices 0 to 8. For example, "content" is 7 and
         * "seasonInfos" is 8.
         */
        val fieldNames: List<String> = listOf(
            "id",
            "title",
            "thumbnail",
            "parentalRating",
            "backgroundImage",
            "episodeCount",
            "seasonNumbers",
            "content",
            "seasonInfos",
        )

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VodSeries) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("thumbnail")
            ThumbnailAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("parentalRating")
            // parentalRating and content have no nullable() wrapper, so both must be JSON objects.
            // thumbnail and backgroundImage may be null.
            RankedItemAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
            writer.name("backgroundImage")
            BackgroundUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.backgroundImage)
            writer.name("episodeCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
            writer.name("seasonNumbers")
            // seasonNumbers is a nullable list of nullable ints, so [1, 2, null] and null are both
            // accepted.
            NullableIntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.seasonNumbers)
            writer.name("content")
            // Items are reached in two steps: content.firstItems, which may be null, and then
            // ConnectionAdapter's edges.
            FirstItemsAdapter.obj().toJson(writer, customScalarAdapters, value.content)
            writer.name("seasonInfos")
            // seasonInfos uses the same four-layer wrapping as ratings in VodDetailsAdapter.
            SeasonInfoAdapter.obj().nullable().list().nullable().toJson(
                writer,
                customScalarAdapters,
                value.seasonInfos,
            )
        }

        /**
         * Keys arrive in any order. Each nested adapter consumes its whole sub-object before the
         * loop asks for the next key.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VodSeries {
            var id: String? = null
            var title: String? = null
            var thumbnail: Thumbnail? = null
            var parentalRating: ParentalRating? = null
            var backgroundImage: BackgroundImage? = null
            var episodeCount: Int? = null
            var seasonNumbers: List<Int?>? = null
            var content: Content? = null
            var seasonInfos: List<SeasonInfo?>? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> thumbnail = ThumbnailAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> parentalRating = RankedItemAdapter.obj().fromJson(reader, customScalarAdapters)
                    4 -> backgroundImage = BackgroundUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> seasonNumbers = NullableIntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    7 -> content = FirstItemsAdapter.obj().fromJson(reader, customScalarAdapters)
                    8 -> seasonInfos = SeasonInfoAdapter.obj().nullable().list().nullable().fromJson(
                        reader,
                        customScalarAdapters,
                    )
                    else -> break@loop
                }
            }
            // id, title, parentalRating, episodeCount and content are forced with !!. The other
            // four fields keep null when absent.
            return VodSeries(
                id = id!!,
                title = title!!,
                thumbnail = thumbnail,
                parentalRating = parentalRating!!,
                backgroundImage = backgroundImage,
                episodeCount = episodeCount!!,
                seasonNumbers = seasonNumbers,
                content = content!!,
                seasonInfos = seasonInfos,
            )
        }
    }

    /**
     * Converts one season entry. All three fields are nullable, so {} gives SeasonInfo(null, null,
     * null).
     */
    object SeasonInfoAdapter : Adapter<SeasonInfo> {
        val fieldNames: List<String> = listOf("number", "cursor", "episodeCount")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonInfo) {
            writer.name("number")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("cursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
            writer.name("episodeCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonInfo {
            var number: Int? = null
            var cursor: String? = null
            var episodeCount: Int? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Nothing is forced here, so a season entry never fails for a missing key.
            return SeasonInfo(
                number = number,
                cursor = cursor,
                episodeCount = episodeCount,
            )
        }
    }

    /**
     * Converts a product's price. id, amount and currency are required, and hasCoupon may be null.
     */
    object PriceAdapter : Adapter<Price> {
        val fieldNames: List<String> = listOf("id", "amount", "currency", "hasCoupon")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Price) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("amount")
            // amount is read and written as a Double, so a value such as 4.99 becomes the Kotlin
            // Double 4.99.
            DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
            writer.name("currency")
            StringAdapter.toJson(writer, customScalarAdapters, value.currency)
            writer.name("hasCoupon")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasCoupon)
        }

        /**
         * {"id": "x", "amount": 4.99, "currency": "EUR"} gives a Price with hasCoupon = null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Price {
            var id: String? = null
            var amount: Double? = null
            var currency: String? = null
            var hasCoupon: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> hasCoupon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing id, amount or currency throws here.
            return Price(
                id = id!!,
                amount = amount!!,
                currency = currency!!,
                hasCoupon = hasCoupon,
            )
        }
    }

    /**
     * Converts a purchasable product inside an entitlement.
     */
    object PackageAdapter : Adapter<Product> {
        /**
         * The list holds seven names at indices 0 to 6: kind is 2, videoQuality 3, entitlement 4
         * and packageProduct 5.
         */
        val fieldNames: List<String> = listOf(
            "id",
            "price",
            "kind",
            "videoQuality",
            "entitlement",
            "packageProduct",
            "title",
        )

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Product) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("price")
            PriceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.price)
            writer.name("kind")
            // kind uses ContentRatingEnumAdapter.instance without nullable(), so it must be
            // present. videoQuality on the next line goes through StringEnumAdapter.instance with
            // nullable(), so it may be null.
            ContentRatingEnumAdapter.instance.toJson(writer, customScalarAdapters, value.kind)
            writer.name("videoQuality")
            StringEnumAdapter.instance.nullable().toJson(writer, customScalarAdapters, value.videoQuality)
            writer.name("entitlement")
            // The product's own entitlement reuses AvailableUntilAdapter, so its date follows the
            // same nullable Date rules.
            AvailableUntilAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.entitlement)
            writer.name("packageProduct")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.packageProduct)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

        /**
         * The enum adapters decode into ProductKind and VideoQuality, the types declared for these
         * variables.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product {
            var id: String? = null
            var price: Price? = null
            var kind: ProductKind? = null
            var videoQuality: VideoQuality? = null
            var entitlement: Entitlement? = null
            var packageProduct: Boolean? = null
            var title: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> price = PriceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> kind = ContentRatingEnumAdapter.instance.fromJson(reader, customScalarAdapters)
                    3 -> videoQuality = StringEnumAdapter.instance.nullable().fromJson(reader, customScalarAdapters)
                    4 -> entitlement = AvailableUntilAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> packageProduct = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // id, kind, packageProduct and title are forced. price, videoQuality and entitlement
            // stay null when absent.
            return Product(
                id = id!!,
                price = price,
                kind = kind!!,
                videoQuality = videoQuality,
                entitlement = entitlement,
                packageProduct = packageProduct!!,
                title = title!!,
            )
        }
    }

    /**
     * Converts the asset's background image (BackgroundImage1), which has an optional url.
     */
    object BackdropAdapter : Adapter<BackgroundImage1> {
        val fieldNames: List<String> = listOf("url")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BackgroundImage1) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        /**
         * {} gives BackgroundImage1(url = null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BackgroundImage1 {
            var url: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return BackgroundImage1(
                url = url,
            )
        }
    }

    /**
     * Converts an asset's entitlements: a required itemCount and a required list whose entries may
     * be null.
     */
    object ItemListAdapter : Adapter<Entitlements> {
        val fieldNames: List<String> = listOf("itemCount", "items")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entitlements) {
            writer.name("itemCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.itemCount)
            writer.name("items")
            EntitlementAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
        }

        /**
         * itemCount is taken as sent and is not compared with the list, so {"itemCount": 5,
         * "items": []} parses to a count of 5 and an empty list.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entitlements {
            var itemCount: Int? = null
            var items: List<Item1?>? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> itemCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> items = EntitlementAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing itemCount or items key throws at !!.
            return Entitlements(
                itemCount = itemCount!!,
                items = items!!,
            )
        }
    }

    /**
     * Converts a product node's personal info, which holds only a required favourited flag.
     * WatchStatusAdapter adds a bookmark for assets.
     */
    object FavouritedAdapter : Adapter<PersonalInfo1> {
        val fieldNames: List<String> = listOf("favourited")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalInfo1) {
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
        }

        /**
         * {"favourited": true} gives PersonalInfo1(favourited = true). {} throws below.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalInfo1 {
            var favourited: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return PersonalInfo1(
                favourited = favourited!!,
            )
        }
    }

    /**
     * Converts an asset's trailers: a required id and itemCount, and a required list of
     * ItemAdapter entries that may each be null.
     */
    object CollectionAdapter : Adapter<Trailers> {
        val fieldNames: List<String> = listOf("id", "itemCount", "items")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Trailers) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("itemCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.itemCount)
            writer.name("items")
            ItemAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
        }

        /**
         * As in ItemListAdapter, itemCount is stored as sent and is independent of the number of
         * items read.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Trailers {
            var id: String? = null
            var itemCount: Int? = null
            var items: List<Item?>? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> itemCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> items = ItemAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // All three fields are forced, so an asset's trailers object must carry id, itemCount
            // and items.
            return Trailers(
                id = id!!,
                itemCount = itemCount!!,
                items = items!!,
            )
        }
    }

    /**
     * Converts the series' content wrapper, whose single field firstItems may be null.
     */
    object FirstItemsAdapter : Adapter<Content> {
        val fieldNames: List<String> = listOf("firstItems")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Content) {
            writer.name("firstItems")
            ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.firstItems)
        }

        /**
         * {"firstItems": null} gives Content(firstItems = null), so callers reach the edges only
         * after a null check.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Content {
            var firstItems: FirstItems? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> firstItems = ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return Content(
                firstItems = firstItems,
            )
        }
    }

    /**
     * Converts the fields of a node whose __typename matches VODProduct. MediaItemAdapter calls it
     * after rewinding to the start of the node.
     */
    object VodProductFragmentAdapter : Adapter<OnVODProduct> {
        /**
         * "__typename" is not listed here, because MediaItemAdapter reads it and keeps it on Node.
         */
        val fieldNames: List<String> = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")
        /**
         * Writes into the node object opened by EdgeAdapter's obj(true), after the __typename that
         * MediaItemAdapter has already written.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnVODProduct) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("thumbnail")
            ProductThumbnailAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("productParentalRating")
            ParentalRatingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.productParentalRating)
            writer.name("personalInfo")
            FavouritedAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
        }

        /**
         * Only id and title are required. Thumbnail, rating and personal info may all be null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVODProduct {
            var id: String? = null
            var title: String? = null
            var thumbnail: Thumbnail2? = null
            var productParentalRating: ProductParentalRating? = null
            var personalInfo: PersonalInfo1? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> thumbnail = ProductThumbnailAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> productParentalRating = ParentalRatingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> personalInfo = FavouritedAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A product node missing id or title throws here, and the whole edge fails with it.
            return OnVODProduct(
                id = id!!,
                title = title!!,
                thumbnail = thumbnail,
                productParentalRating = productParentalRating,
                personalInfo = personalInfo,
            )
        }
    }

    /**
     * Converts a product node's thumbnail (Thumbnail2), which has an optional url.
     */
    object ProductThumbnailAdapter : Adapter<Thumbnail2> {
        val fieldNames: List<String> = listOf("url")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Thumbnail2) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        /**
         * {} gives Thumbnail2(url = null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail2 {
            var url: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return Thumbnail2(
                url = url,
            )
        }
    }

    /**
     * Converts an asset's personal info: a required favourited flag and an optional playback
     * bookmark.
     */
    object WatchStatusAdapter : Adapter<PersonalInfo> {
        val fieldNames: List<String> = listOf("favourited", "bookmark")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalInfo) {
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
            writer.name("bookmark")
            // The bookmark may be null even when personal info exists, for example {"favourited":
            // false, "bookmark": null}.
            BookmarkPositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
        }

        /**
         * favourited is forced below. A bookmark that is absent or null gives bookmark = null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalInfo {
            var favourited: Boolean? = null
            var bookmark: Bookmark? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> bookmark = BookmarkPositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return PersonalInfo(
                favourited = favourited!!,
                bookmark = bookmark,
            )
        }
    }

    /**
     * Converts an asset's parental rating (ParentalRating1), which is required on the asset and
     * has three required fields.
     */
    object RankedTitleAdapter : Adapter<ParentalRating1> {
        /**
         * Here id comes first, so id is index 0, rank 1 and adult 2, which differs from
         * RankedItemAdapter's numbering.
         */
        val fieldNames: List<String> = listOf("id", "rank", "adult")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating1) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
        }

        /**
         * {"rank": 16, "adult": false, "id": "r"} gives ParentalRating1(id = "r", rank = 16, adult
         * = false), whatever the key order.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRating1 {
            var id: String? = null
            var rank: Int? = null
            var adult: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ParentalRating1(
                id = id!!,
                rank = rank!!,
                adult = adult!!,
            )
        }
    }

    /**
     * Converts the fields of a node whose __typename matches VODAsset. It ties together artwork,
     * trailers, metadata, entitlements, rating and personal info.
     */
    object VodAssetFragmentAdapter : Adapter<OnVODAsset> {
        /**
         * The list holds ten names at indices 0 to 9. For example, "metadata" is 6, "entitlements"
         * is 7 and "personalInfo" is 9.
         */
        val fieldNames: List<String> = listOf(
            "id",
            "title",
            "duration",
            "thumbnail",
            "backgroundImage",
            "trailers",
            "metadata",
            "entitlements",
            "parentalRating",
            "personalInfo",
        )

        /**
         * Like the product fragment, it writes its keys straight into the node object, next to
         * __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnVODAsset) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("duration")
            IntAdapter.toJson(writer, customScalarAdapters, value.duration)
            writer.name("thumbnail")
            ItemThumbnailAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("backgroundImage")
            BackdropAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.backgroundImage)
            writer.name("trailers")
            // trailers, metadata, entitlements and parentalRating have no nullable() wrapper, so
            // each must be a JSON object. thumbnail, backgroundImage and personalInfo accept null.
            CollectionAdapter.obj().toJson(writer, customScalarAdapters, value.trailers)
            writer.name("metadata")
            VodDetailsAdapter.obj().toJson(writer, customScalarAdapters, value.metadata)
            writer.name("entitlements")
            ItemListAdapter.obj().toJson(writer, customScalarAdapters, value.entitlements)
            writer.name("parentalRating")
            RankedTitleAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
            writer.name("personalInfo")
            WatchStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
        }

        /**
         * Each nested adapter reads its whole sub-object before the loop asks for the next key, so
         * deep values such as metadata.ratings are complete when the loop continues.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVODAsset {
            var id: String? = null
            var title: String? = null
            var duration: Int? = null
            var thumbnail: Thumbnail1? = null
            var backgroundImage: BackgroundImage1? = null
            var trailers: Trailers? = null
            var metadata: Metadata? = null
            var entitlements: Entitlements? = null
            var parentalRating: ParentalRating1? = null
            var personalInfo: PersonalInfo? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> thumbnail = ItemThumbnailAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> backgroundImage = BackdropAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> trailers = CollectionAdapter.obj().fromJson(reader, customScalarAdapters)
                    6 -> metadata = VodDetailsAdapter.obj().fromJson(reader, customScalarAdapters)
                    7 -> entitlements = ItemListAdapter.obj().fromJson(reader, customScalarAdapters)
                    8 -> parentalRating = RankedTitleAdapter.obj().fromJson(reader, customScalarAdapters)
                    9 -> personalInfo = WatchStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // id, title, duration, trailers, metadata, entitlements and parentalRating are forced
            // with !!. A node missing any of them fails, and with it the surrounding edge.
            return OnVODAsset(
                id = id!!,
                title = title!!,
                duration = duration!!,
                thumbnail = thumbnail,
                backgroundImage = backgroundImage,
                trailers = trailers!!,
                metadata = metadata!!,
                entitlements = entitlements!!,
                parentalRating = parentalRating!!,
                personalInfo = personalInfo,
            )
        }
    }
}
