/*
 * Turns the JSON response of GetMovieDetailsPageDataQuery into its nested Kotlin model and writes
 * that model back out, with one adapter object per nested selection. Data is the entry point. Each
 * fromJson loops over reader.selectName with its own RESPONSE_NAMES, passes each recognised key to
 * a scalar adapter or to a child adapter wrapped by obj(), list() or nullable(), and builds the
 * model when the object ends. Node1 alone reads __typename first and then rewinds a buffered
 * reader, so the matching type-specific adapter can read the same object again.
 */
package app.graphql.adapter

import adapters.ContentRatingEnumAdapter
import adapters.IdValueAdapter
import adapters.SlugValueAdapter
import adapters.StringEnumAdapter
import app.graphql.types.ContentFolderKind
import app.graphql.types.ProductKind
import app.graphql.types.RecordingStatus
import app.graphql.types.VideoQuality
import app.vod.GetMovieDetailsPageDataQuery
import com.apollographql.apollo3.adapter.DateAdapter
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
 * Each nested object holds only an immutable RESPONSE_NAMES list and no mutable fields. Every
 * value being parsed lives in the local variables of a single fromJson call, so one instance can
 * serve any number of parses at once.
 */
object VodAssetAdapter {
  /**
   * Root adapter. It reads and writes only the single vodAsset key of the response data and hands
   * its contents to VodAsset.
   */
  object Data : Adapter<GetMovieDetailsPageDataQuery.Data> {
    /**
     * A position in this list is the number selectName returns and the number each when branch
     * matches. This pairing holds in every adapter in this file: reordering a list without
     * renumbering its branches would put values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("vodAsset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Data {
      // Starts as null, so a response with no vodAsset key builds Data with a null vodAsset
      // instead of failing.
      var vodAsset: GetMovieDetailsPageDataQuery.VodAsset? = null

      // selectName moves to the next key, skips the values of keys that are not in the list, and
      // returns -1 once the object has no more names. That -1 falls into else and ends the loop.
      // If a key appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around VodAsset.fromJson. nullable()
          // turns a JSON null into a Kotlin null rather than trying to read an object.
          0 -> vodAsset = VodAsset.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nothing is asserted here because the only field is optional. Compare VodAsset below, where
      // a missing required key stops construction.
      return GetMovieDetailsPageDataQuery.Data(
        vodAsset = vodAsset,
      )
    }

    /**
     * Writes only a name and a value and never opens or closes an object itself. The caller must
     * already have begun the enclosing JSON object; nested adapters get their braces from obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Data) {
      writer.name("vodAsset")
      // A null vodAsset is written as an explicit JSON null, so the key is always present in the
      // output.
      VodAsset.obj().nullable().toJson(writer, customScalarAdapters, value.vodAsset)
    }
  }

  /**
   * Adapter for the main asset. It has twelve keys. Eight are required: id, title, duration,
   * trailers, parentalRating, metadata, entitlements and __typename. Four are optional: thumbnail,
   * backgroundImage, personalInfo and relatedContent.
   */
  object VodAsset : Adapter<GetMovieDetailsPageDataQuery.VodAsset> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail", "backgroundImage", "trailers", "parentalRating", "metadata", "entitlements", "personalInfo", "relatedContent", "__typename")

    /**
     * Reads the whole object before checking anything. A missing required key is only found after
     * every key has been consumed, at the constructor call below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.VodAsset {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var thumbnail: GetMovieDetailsPageDataQuery.Thumbnail? = null
      var backgroundImage: GetMovieDetailsPageDataQuery.BackgroundImage? = null
      var trailers: GetMovieDetailsPageDataQuery.Trailers? = null
      var parentalRating: GetMovieDetailsPageDataQuery.ParentalRating? = null
      var metadata: GetMovieDetailsPageDataQuery.Metadata? = null
      var entitlements: GetMovieDetailsPageDataQuery.Entitlements? = null
      var personalInfo: GetMovieDetailsPageDataQuery.PersonalInfo? = null
      var relatedContent: GetMovieDetailsPageDataQuery.RelatedContent? = null
      // Three underscores, because the model's own parameter is named __typename.
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter has no nullable wrapper, so duration must be a JSON number and never null.
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = Thumbnail.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> backgroundImage = BackgroundImage.obj().nullable().fromJson(reader, customScalarAdapters)
          // Trailers is wrapped in obj() only, with no nullable(), which makes the trailers object
          // mandatory. Compare thumbnail and backgroundImage just above, which accept null.
          5 -> trailers = Trailers.obj().fromJson(reader, customScalarAdapters)
          6 -> parentalRating = ParentalRating.obj().fromJson(reader, customScalarAdapters)
          7 -> metadata = Metadata.obj().fromJson(reader, customScalarAdapters)
          8 -> entitlements = Entitlements.obj().fromJson(reader, customScalarAdapters)
          9 -> personalInfo = PersonalInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> relatedContent = RelatedContent.obj().nullable().fromJson(reader, customScalarAdapters)
          // __typename is only stored here. Unlike in Node1, no branch of parsing depends on its
          // value.
          11 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws NullPointerException when its key never appeared. For example, a payload
      // that omits metadata parses every other field and then fails here, so no partial VodAsset
      // is returned.
      return GetMovieDetailsPageDataQuery.VodAsset(
        id = id!!,
        title = title!!,
        duration = duration!!,
        thumbnail = thumbnail,
        backgroundImage = backgroundImage,
        trailers = trailers!!,
        parentalRating = parentalRating!!,
        metadata = metadata!!,
        entitlements = entitlements!!,
        personalInfo = personalInfo,
        relatedContent = relatedContent,
        __typename = ___typename!!,
      )
    }

    /**
     * Writes all twelve keys in RESPONSE_NAMES order, with null optional fields written as JSON
     * null. The output therefore holds every key that fromJson looks for and can be read back by
     * it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.VodAsset) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("thumbnail")
      // When thumbnail is null the nullable wrapper writes null, and Thumbnail.toJson is not
      // called at all.
      Thumbnail.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("backgroundImage")
      BackgroundImage.obj().nullable().toJson(writer, customScalarAdapters, value.backgroundImage)
      writer.name("trailers")
      Trailers.obj().toJson(writer, customScalarAdapters, value.trailers)
      writer.name("parentalRating")
      ParentalRating.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("metadata")
      Metadata.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("entitlements")
      Entitlements.obj().toJson(writer, customScalarAdapters, value.entitlements)
      writer.name("personalInfo")
      PersonalInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
      writer.name("relatedContent")
      RelatedContent.obj().nullable().toJson(writer, customScalarAdapters, value.relatedContent)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Thumbnail holds only a nullable url. An empty object {} gives Thumbnail(url = null), which is
   * different from VodAsset.thumbnail itself being null.
   */
  object Thumbnail : Adapter<GetMovieDetailsPageDataQuery.Thumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Thumbnail {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null here, unlike the StringAdapter used for
          // required strings elsewhere.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No assertion, because url is the only field and it may stay null when the key is missing.
      return GetMovieDetailsPageDataQuery.Thumbnail(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Thumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Same single-url shape as Thumbnail, but it builds BackgroundImage, a separate model type, so
   * the two adapters are not interchangeable.
   */
  object BackgroundImage : Adapter<GetMovieDetailsPageDataQuery.BackgroundImage> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.BackgroundImage {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.BackgroundImage(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.BackgroundImage) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Trailer block. id, itemCount and items are all required.
   */
  object Trailers : Adapter<GetMovieDetailsPageDataQuery.Trailers> {
    val RESPONSE_NAMES: List<String> = listOf("id", "itemCount", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Trailers {
      var id: String? = null
      var itemCount: Int? = null
      var items: List<GetMovieDetailsPageDataQuery.Item>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // itemCount is stored exactly as sent and is never compared with items.size. For
          // example, itemCount 5 with a two-element items array yields Trailers(itemCount = 5)
          // holding two Items.
          1 -> itemCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and Item.obj() reads each element as an object. The list
          // itself is required, and the elements are not wrapped in nullable(). An empty array
          // gives an empty list.
          2 -> items = Item.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The constructor asserts all three fields, so a trailers object missing any one of id,
      // itemCount or items fails the whole VodAsset parse.
      return GetMovieDetailsPageDataQuery.Trailers(
        id = id!!,
        itemCount = itemCount!!,
        items = items!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Trailers) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("itemCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.itemCount)
      writer.name("items")
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Element of Trailers.items. Both id and title are required strings.
   */
  object Item : Adapter<GetMovieDetailsPageDataQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Item {
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An element lacking title throws here, and the exception escapes through list() and
      // Trailers, so the entire response fails rather than dropping one item.
      return GetMovieDetailsPageDataQuery.Item(
        id = id!!,
        title = title!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Item) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * id, rank and adult are all required. The key order is id, rank, adult. The later
   * ParentalRating1 to ParentalRating6 adapters use rank, adult, id, so their output key order
   * differs, while reading accepts keys in any order.
   */
  object ParentalRating : Adapter<GetMovieDetailsPageDataQuery.ParentalRating> {
    /**
     * This order fixes only how toJson lays out keys. fromJson matches by name, so an input of
     * {"adult":false,"rank":3,"id":"r"} still fills all three.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "rank", "adult")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.ParentalRating {
      var id: String? = null
      var rank: Int? = null
      var adult: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          // adult must be a JSON boolean. A null or missing value leaves the local null and trips
          // the !! below.
          2 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.ParentalRating(
        id = id!!,
        rank = rank!!,
        adult = adult!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.ParentalRating) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
    }
  }

  /**
   * Descriptive metadata with fifteen keys, of which only id and title are required. For example,
   * {"id":"m1","title":"T"} yields Metadata with all thirteen other fields null.
   */
  object Metadata : Adapter<GetMovieDetailsPageDataQuery.Metadata> {
    /**
     * The index numbers 0 to 14 in the when below follow this exact order, so inserting a name in
     * the middle means shifting every branch after it.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "originalTitle", "shortDescription", "country", "year", "fullDescription", "actors", "directors", "audioLanguages", "subtitleLanguages", "genre", "seriesInfo", "episodeInfo", "ratings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Metadata {
      var id: String? = null
      var title: String? = null
      var originalTitle: String? = null
      var shortDescription: String? = null
      var country: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var actors: List<String>? = null
      var directors: List<String>? = null
      var audioLanguages: List<String>? = null
      var subtitleLanguages: List<String>? = null
      var genre: GetMovieDetailsPageDataQuery.Genre? = null
      var seriesInfo: GetMovieDetailsPageDataQuery.SeriesInfo? = null
      var episodeInfo: GetMovieDetailsPageDataQuery.EpisodeInfo? = null
      var ratings: List<GetMovieDetailsPageDataQuery.Rating>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The optional text fields use NullableStringAdapter, so both a missing key and an
          // explicit null end up as a null property.
          2 -> originalTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // year is a nullable Int. A JSON null is accepted and stored as null rather than as 0.
          5 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable() lets the whole actors array be null, while each entry must be a
          // non-null string. A null array and an empty array [] stay distinct after parsing.
          7 -> actors = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          8 -> directors = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          9 -> audioLanguages = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          10 -> subtitleLanguages = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          11 -> genre = Genre.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> seriesInfo = SeriesInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> episodeInfo = EpisodeInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // The nesting runs outside-in: nullable permits ratings: null, list reads the array, and
          // obj reads each Rating object.
          14 -> ratings = Rating.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id and title are asserted. Every other field, including the nested genre, seriesInfo
      // and episodeInfo objects, passes through as read, null or not.
      return GetMovieDetailsPageDataQuery.Metadata(
        id = id!!,
        title = title!!,
        originalTitle = originalTitle,
        shortDescription = shortDescription,
        country = country,
        year = year,
        fullDescription = fullDescription,
        actors = actors,
        directors = directors,
        audioLanguages = audioLanguages,
        subtitleLanguages = subtitleLanguages,
        genre = genre,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        ratings = ratings,
      )
    }

    /**
     * Writes the fifteen keys in RESPONSE_NAMES order, using the same adapter stack as fromJson
     * for each key so that reading and writing stay symmetric.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Metadata) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("originalTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.originalTitle)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("actors")
      // The wrapper order here must match the one in fromJson. Swapping list() and nullable()
      // would change whether the array or its entries may be null.
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.actors)
      writer.name("directors")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.directors)
      writer.name("audioLanguages")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.audioLanguages)
      writer.name("subtitleLanguages")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.subtitleLanguages)
      writer.name("genre")
      Genre.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
      writer.name("seriesInfo")
      SeriesInfo.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
      writer.name("episodeInfo")
      EpisodeInfo.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
      writer.name("ratings")
      Rating.obj().list().nullable().toJson(writer, customScalarAdapters, value.ratings)
    }
  }

  /**
   * Genre's title is required even though Metadata.genre itself is optional. So "genre": null is
   * accepted, but "genre": {} fails with NullPointerException.
   */
  object Genre : Adapter<GetMovieDetailsPageDataQuery.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Genre {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // title!! is the only check. It throws when the genre object has no title key.
      return GetMovieDetailsPageDataQuery.Genre(
        title = title!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Genre) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * SeriesInfo has one nullable title, so any object, even an empty one, produces a SeriesInfo.
   */
  object SeriesInfo : Adapter<GetMovieDetailsPageDataQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.SeriesInfo {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No assertion, because the one field may legitimately be null.
      return GetMovieDetailsPageDataQuery.SeriesInfo(
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.SeriesInfo) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * All three episode fields are nullable Ints or Strings. An episode object can therefore carry
   * any subset of number, title and season.
   */
  object EpisodeInfo : Adapter<GetMovieDetailsPageDataQuery.EpisodeInfo> {
    /**
     * The order here is number, title, season. EpisodeInfo1 further down uses number, season,
     * title, so the two adapters write keys in a different order.
     */
    val RESPONSE_NAMES: List<String> = listOf("number", "title", "season")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.EpisodeInfo {
      var number: Int? = null
      var title: String? = null
      var season: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.EpisodeInfo(
        number = number,
        title = title,
        season = season,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.EpisodeInfo) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
    }
  }

  /**
   * A rating entry. id and value are required, while name may be null or absent.
   */
  object Rating : Adapter<GetMovieDetailsPageDataQuery.Rating> {
    val RESPONSE_NAMES: List<String> = listOf("id", "value", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Rating {
      var id: String? = null
      var value: Int? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
          // name is the only optional key. {"id":"r1","value":7} gives Rating(id = "r1", value =
          // 7, name = null).
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Rating(
        id = id!!,
        value = value!!,
        name = name,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Rating) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("value")
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Entitlement list of the asset. itemCount and items are both required and, as in Trailers,
   * never checked against each other.
   */
  object Entitlements : Adapter<GetMovieDetailsPageDataQuery.Entitlements> {
    val RESPONSE_NAMES: List<String> = listOf("itemCount", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Entitlements {
      var itemCount: Int? = null
      var items: List<GetMovieDetailsPageDataQuery.Item1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> itemCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Each array element goes through Item1 inside obj(). An empty array is accepted and
          // gives an empty list.
          1 -> items = Item1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Either missing key throws here after the array has already been fully read.
      return GetMovieDetailsPageDataQuery.Entitlements(
        itemCount = itemCount!!,
        items = items!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Entitlements) {
      writer.name("itemCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.itemCount)
      writer.name("items")
      Item1.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * One entitlement entry. id, playback and temporary are required booleans or strings.
   * playbackAvailableUntil and product are optional.
   */
  object Item1 : Adapter<GetMovieDetailsPageDataQuery.Item1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "playback", "temporary", "playbackAvailableUntil", "product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Item1 {
      var id: String? = null
      var playback: Boolean? = null
      var temporary: Boolean? = null
      var playbackAvailableUntil: Date? = null
      var product: GetMovieDetailsPageDataQuery.Product? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> temporary = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // DateAdapter converts the scalar into a java.util.Date. The nullable wrapper lets a
          // JSON null through as a null Date.
          3 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Three !! checks cover id, playback and temporary. A missing playbackAvailableUntil or
      // product does not fail.
      return GetMovieDetailsPageDataQuery.Item1(
        id = id!!,
        playback = playback!!,
        temporary = temporary!!,
        playbackAvailableUntil = playbackAvailableUntil,
        product = product,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Item1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("playback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
      writer.name("temporary")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.temporary)
      writer.name("playbackAvailableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
      writer.name("product")
      Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  /**
   * Purchasable product attached to an entitlement. id, kind, title and packageProduct are
   * required. price, videoQuality and entitlement are optional.
   */
  object Product : Adapter<GetMovieDetailsPageDataQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf("id", "price", "kind", "title", "videoQuality", "entitlement", "packageProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Product {
      var id: String? = null
      var price: GetMovieDetailsPageDataQuery.Price? = null
      var kind: ProductKind? = null
      var title: String? = null
      var videoQuality: VideoQuality? = null
      var entitlement: GetMovieDetailsPageDataQuery.Entitlement? = null
      var packageProduct: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
          // kind is read with ContentRatingEnumAdapter.instance, and toJson writes it with the
          // same instance. A change to the adapter used on one side has to be made on the other
          // side as well.
          2 -> kind = ContentRatingEnumAdapter.instance.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // StringEnumAdapter.instance is wrapped in nullable(), so a JSON null leaves
          // videoQuality null instead of reaching that adapter.
          4 -> videoQuality = StringEnumAdapter.instance.nullable().fromJson(reader, customScalarAdapters)
          5 -> entitlement = Entitlement.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> packageProduct = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Asserts the four required fields. kind!! also fails when the enum adapter itself returns
      // null.
      return GetMovieDetailsPageDataQuery.Product(
        id = id!!,
        price = price,
        kind = kind!!,
        title = title!!,
        videoQuality = videoQuality,
        entitlement = entitlement,
        packageProduct = packageProduct!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Product) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("price")
      Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)
      writer.name("kind")
      // Mirrors the read side: the same adapter instance is used for kind and for videoQuality, so
      // a parsed Product writes back the same scalar forms.
      ContentRatingEnumAdapter.instance.toJson(writer, customScalarAdapters, value.kind)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("videoQuality")
      // The nullable wrapper writes JSON null for a missing quality, and
      // StringEnumAdapter.instance is reached only for non-null values.
      StringEnumAdapter.instance.nullable().toJson(writer, customScalarAdapters, value.videoQuality)
      writer.name("entitlement")
      Entitlement.obj().nullable().toJson(writer, customScalarAdapters, value.entitlement)
      writer.name("packageProduct")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.packageProduct)
    }
  }

  /**
   * id, amount and currency are required. hasCoupon is a nullable Boolean, so it can be true,
   * false or null.
   */
  object Price : Adapter<GetMovieDetailsPageDataQuery.Price> {
    val RESPONSE_NAMES: List<String> = listOf("id", "amount", "currency", "hasCoupon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Price {
      var id: String? = null
      var amount: Double? = null
      var currency: String? = null
      var hasCoupon: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // amount is read as a Double through DoubleAdapter. An integer JSON number such as 10 is
          // stored as 10.0.
          1 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
          // A missing hasCoupon key and an explicit null both leave the field null, so callers
          // cannot tell those two inputs apart after parsing.
          3 -> hasCoupon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Price(
        id = id!!,
        amount = amount!!,
        currency = currency!!,
        hasCoupon = hasCoupon,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Price) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("amount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("currency")
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("hasCoupon")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasCoupon)
    }
  }

  /**
   * Wraps one optional Date. {} and {"availableUntil": null} both give Entitlement(availableUntil
   * = null).
   */
  object Entitlement : Adapter<GetMovieDetailsPageDataQuery.Entitlement> {
    val RESPONSE_NAMES: List<String> = listOf("availableUntil")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Entitlement {
      var availableUntil: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable DateAdapter lets a null expiry through. Compare EventEntitlements, whose
          // date uses a non-nullable DateAdapter.
          0 -> availableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Entitlement(
        availableUntil = availableUntil,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Entitlement) {
      writer.name("availableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.availableUntil)
    }
  }

  /**
   * Per-viewer state. favourited is required and bookmark is optional. The key order is
   * favourited, bookmark, whereas PersonalInfo1 lists bookmark first.
   */
  object PersonalInfo : Adapter<GetMovieDetailsPageDataQuery.PersonalInfo> {
    /**
     * Only the order of the keys toJson writes depends on this list. The read side picks either
     * key wherever it appears.
     */
    val RESPONSE_NAMES: List<String> = listOf("favourited", "bookmark")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.PersonalInfo {
      var favourited: Boolean? = null
      var bookmark: GetMovieDetailsPageDataQuery.Bookmark? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> bookmark = Bookmark.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.PersonalInfo(
        favourited = favourited!!,
        bookmark = bookmark,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.PersonalInfo) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("bookmark")
      Bookmark.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
    }
  }

  /**
   * Bookmark with a single required position Int. An object without position throws
   * NullPointerException.
   */
  object Bookmark : Adapter<GetMovieDetailsPageDataQuery.Bookmark> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Bookmark {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Bookmark(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Bookmark) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * relatedContent is optional in VodAsset, but once the object is present its folders key is
   * required. "relatedContent": null passes, while "relatedContent": {} fails.
   */
  object RelatedContent : Adapter<GetMovieDetailsPageDataQuery.RelatedContent> {
    val RESPONSE_NAMES: List<String> = listOf("folders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.RelatedContent {
      var folders: GetMovieDetailsPageDataQuery.Folders? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Folders is obj() without nullable(), so a JSON null for folders is not accepted here.
          0 -> folders = Folders.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // folders!! is where an empty relatedContent object fails.
      return GetMovieDetailsPageDataQuery.RelatedContent(
        folders = folders!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.RelatedContent) {
      writer.name("folders")
      Folders.obj().toJson(writer, customScalarAdapters, value.folders)
    }
  }

  /**
   * Connection-style page of folders. pageInfo and edges are both required.
   */
  object Folders : Adapter<GetMovieDetailsPageDataQuery.Folders> {
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Folders {
      var pageInfo: GetMovieDetailsPageDataQuery.PageInfo? = null
      var edges: List<GetMovieDetailsPageDataQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // PageInfo is read as a mandatory object. An edges list without pageInfo fails at the
          // constructor below.
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Folders(
        pageInfo = pageInfo!!,
        edges = edges!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Folders) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * The two booleans hasNextPage and hasPreviousPage are required. Both cursors are nullable
   * strings, for example when a page is empty.
   */
  object PageInfo : Adapter<GetMovieDetailsPageDataQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Cursor strings are kept exactly as sent. Nothing here parses or checks them.
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.PageInfo) {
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
   * One folder edge. Both the cursor string and the node object are required.
   */
  object Edge : Adapter<GetMovieDetailsPageDataQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Edge {
      var cursor: String? = null
      var node: GetMovieDetailsPageDataQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // Node is read through a plain obj(). Compare Edge1, whose Node1 needs obj(true) because
          // it rewinds.
          1 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Edge(
        cursor = cursor!!,
        node = node!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Edge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Folder node. title and kind are required. firstItems, the first page of the folder's contents,
   * is optional.
   */
  object Node : Adapter<GetMovieDetailsPageDataQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("title", "kind", "firstItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Node {
      var title: String? = null
      var kind: ContentFolderKind? = null
      var firstItems: GetMovieDetailsPageDataQuery.FirstItems? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // kind is typed ContentFolderKind and goes through IdValueAdapter in both directions.
          // Content and Content1 use the same pairing.
          1 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          // A null or missing firstItems leaves the node with no item page, while title and kind
          // are still required.
          2 -> firstItems = FirstItems.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Node(
        title = title!!,
        kind = kind!!,
        firstItems = firstItems,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Node) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name("firstItems")
      FirstItems.obj().nullable().toJson(writer, customScalarAdapters, value.firstItems)
    }
  }

  /**
   * First page of a folder's items. totalCount may be null, while pageInfo and edges are required.
   */
  object FirstItems : Adapter<GetMovieDetailsPageDataQuery.FirstItems> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.FirstItems {
      var totalCount: Int? = null
      var pageInfo: GetMovieDetailsPageDataQuery.PageInfo1? = null
      var edges: List<GetMovieDetailsPageDataQuery.Edge1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a null totalCount.
          // {"totalCount":null,"pageInfo":{...},"edges":[]} yields FirstItems(totalCount = null,
          // edges = []).
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> pageInfo = PageInfo1.obj().fromJson(reader, customScalarAdapters)
          2 -> edges = Edge1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // totalCount is not asserted and not compared with edges.size.
      return GetMovieDetailsPageDataQuery.FirstItems(
        totalCount = totalCount,
        pageInfo = pageInfo!!,
        edges = edges!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.FirstItems) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      PageInfo1.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge1.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Same four keys and rules as PageInfo, but it builds the separate PageInfo1 type used under
   * FirstItems.
   */
  object PageInfo1 : Adapter<GetMovieDetailsPageDataQuery.PageInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.PageInfo1 {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.PageInfo1(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.PageInfo1) {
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
   * Item edge inside FirstItems. cursor and node are required, and the node is polymorphic.
   */
  object Edge1 : Adapter<GetMovieDetailsPageDataQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Edge1 {
      var cursor: String? = null
      var node: GetMovieDetailsPageDataQuery.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) requests a buffered object, which Node1.fromJson relies on when it calls
          // reader.rewind(). This call and the one in toJson are the only places in the file that
          // pass true.
          1 -> node = Node1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Edge1(
        cursor = cursor!!,
        node = node!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Edge1) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      // The write side uses obj(true) as well, keeping it symmetric with fromJson. Node1.toJson
      // itself writes no braces.
      Node1.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Polymorphic item. It reads __typename, then lets at most one type-specific adapter read the
   * same object and store its result in the matching on... field. Any other typename leaves all
   * seven fragment fields null.
   */
  object Node1 : Adapter<GetMovieDetailsPageDataQuery.Node1> {
    /**
     * Only __typename is listed, so the first pass skips every other key and leaves the reader at
     * the end of the object.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Node1 {
      // All seven fragment slots start as null, and only a matching type condition fills one.
      var ___typename: String? = null
      var onVODFolder: GetMovieDetailsPageDataQuery.OnVODFolder? = null
      var onVODAsset: GetMovieDetailsPageDataQuery.OnVODAsset? = null
      var onVODProduct: GetMovieDetailsPageDataQuery.OnVODProduct? = null
      var onVODSeries: GetMovieDetailsPageDataQuery.OnVODSeries? = null
      var onSeries: GetMovieDetailsPageDataQuery.OnSeries? = null
      var onNetworkRecording: GetMovieDetailsPageDataQuery.OnNetworkRecording? = null
      var onEvent: GetMovieDetailsPageDataQuery.OnEvent? = null

      // First pass over the object, used solely to learn ___typename before any fragment is read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException with this message when the object had no __typename
      // key. Without a type name none of the conditions below could be evaluated.
      check(___typename != null) {
        "__typename was not found"
      }

      // possibleTypes("VODFolder") evaluates to true when ___typename is VODFolder. The variables
      // and adapterContext come from customScalarAdapters, the only place in this file where that
      // argument is used rather than just passed along.
      if (possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // rewind moves the buffered reader back to the start of the object. Without it the reader
        // would already be past every key, and OnVODFolder would read nothing and fail on its
        // required fields.
        reader.rewind()
        onVODFolder = OnVODFolder.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODAsset = OnVODAsset.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODProduct = OnVODProduct.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VODSeries").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODSeries = OnVODSeries.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording = OnNetworkRecording.fromJson(reader, customScalarAdapters)
      }

      // The seven checks are independent ifs. Each lists a single, distinct type name, so a given
      // ___typename matches at most one of them. For example, "NetworkRecording" fills only
      // onNetworkRecording.
      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }

      // A typename such as "Unknown" reaches here with every fragment null and only __typename
      // set.
      return GetMovieDetailsPageDataQuery.Node1(
        __typename = ___typename!!,
        onVODFolder = onVODFolder,
        onVODAsset = onVODAsset,
        onVODProduct = onVODProduct,
        onVODSeries = onVODSeries,
        onSeries = onSeries,
        onNetworkRecording = onNetworkRecording,
        onEvent = onEvent,
      )
    }

    /**
     * Writes __typename and then each non-null fragment's fields straight into the same JSON
     * object, with no key of their own. Their fields therefore sit beside __typename, as they did
     * in the input.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A value built by fromJson carries at most one non-null fragment, so at most one of these
      // blocks runs for it.
      if (value.onVODFolder != null) {
        OnVODFolder.toJson(writer, customScalarAdapters, value.onVODFolder)
      }

      if (value.onVODAsset != null) {
        OnVODAsset.toJson(writer, customScalarAdapters, value.onVODAsset)
      }

      if (value.onVODProduct != null) {
        OnVODProduct.toJson(writer, customScalarAdapters, value.onVODProduct)
      }

      if (value.onVODSeries != null) {
        OnVODSeries.toJson(writer, customScalarAdapters, value.onVODSeries)
      }

      if (value.onSeries != null) {
        OnSeries.toJson(writer, customScalarAdapters, value.onSeries)
      }

      if (value.onNetworkRecording != null) {
        OnNetworkRecording.toJson(writer, customScalarAdapters, value.onNetworkRecording)
      }

      if (value.onEvent != null) {
        OnEvent.toJson(writer, customScalarAdapters, value.onEvent)
      }
    }
  }

  /**
   * Folder fragment. id, title and parentalRating are required, and thumbnail is optional.
   */
  object OnVODFolder : Adapter<GetMovieDetailsPageDataQuery.OnVODFolder> {
    /**
     * __typename is not listed, so on the rewound pass selectName skips that key along with any
     * other key this fragment does not select.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.OnVODFolder {
      var id: String? = null
      var title: String? = null
      var thumbnail: GetMovieDetailsPageDataQuery.Thumbnail1? = null
      var parentalRating: GetMovieDetailsPageDataQuery.ParentalRating1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail1.obj().nullable().fromJson(reader, customScalarAdapters)
          // ParentalRating1 is read without nullable(), which makes a folder's rating mandatory.
          3 -> parentalRating = ParentalRating1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.OnVODFolder(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.OnVODFolder) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      Thumbnail1.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating1.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Single optional url, identical in rules to Thumbnail but typed Thumbnail1 for the folder
   * fragment.
   */
  object Thumbnail1 : Adapter<GetMovieDetailsPageDataQuery.Thumbnail1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Thumbnail1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Thumbnail1(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Thumbnail1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * rank, adult and id are all required. It differs from ParentalRating only in key order and
   * model type.
   */
  object ParentalRating1 : Adapter<GetMovieDetailsPageDataQuery.ParentalRating1> {
    /**
     * rank is listed first here, so toJson emits rank, adult, id in that sequence.
     */
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.ParentalRating1 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.ParentalRating1(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.ParentalRating1) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Asset fragment with eight keys. id, title, duration, parentalRating, metadata and
   * vodAssetEntitlements are required. thumbnail and personalInfo are optional.
   */
  object OnVODAsset : Adapter<GetMovieDetailsPageDataQuery.OnVODAsset> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail", "parentalRating", "metadata", "personalInfo", "vodAssetEntitlements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.OnVODAsset {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var thumbnail: GetMovieDetailsPageDataQuery.Thumbnail2? = null
      var parentalRating: GetMovieDetailsPageDataQuery.ParentalRating2? = null
      var metadata: GetMovieDetailsPageDataQuery.Metadata1? = null
      var personalInfo: GetMovieDetailsPageDataQuery.PersonalInfo1? = null
      var vodAssetEntitlements: GetMovieDetailsPageDataQuery.VodAssetEntitlements? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = Thumbnail2.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> parentalRating = ParentalRating2.obj().fromJson(reader, customScalarAdapters)
          5 -> metadata = Metadata1.obj().fromJson(reader, customScalarAdapters)
          6 -> personalInfo = PersonalInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          // vodAssetEntitlements is a mandatory object, unlike the optional personalInfo read just
          // before it.
          7 -> vodAssetEntitlements = VodAssetEntitlements.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Six !! checks. A VODAsset node missing vodAssetEntitlements fails the entire response
      // through Node1, Edge1 and FirstItems.
      return GetMovieDetailsPageDataQuery.OnVODAsset(
        id = id!!,
        title = title!!,
        duration = duration!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        metadata = metadata!!,
        personalInfo = personalInfo,
        vodAssetEntitlements = vodAssetEntitlements!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.OnVODAsset) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("thumbnail")
      Thumbnail2.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating2.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("metadata")
      Metadata1.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("personalInfo")
      PersonalInfo1.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
      writer.name("vodAssetEntitlements")
      VodAssetEntitlements.obj().toJson(writer, customScalarAdapters, value.vodAssetEntitlements)
    }
  }

  /**
   * url-only image holder for the asset fragment. An empty object gives a null url.
   */
  object Thumbnail2 : Adapter<GetMovieDetailsPageDataQuery.Thumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Thumbnail2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Thumbnail2(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Thumbnail2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Required rank, adult and id for an asset fragment's rating.
   */
  object ParentalRating2 : Adapter<GetMovieDetailsPageDataQuery.ParentalRating2> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.ParentalRating2 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.ParentalRating2(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.ParentalRating2) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reduced metadata with six keys. Only id is required, and year, fullDescription, seriesInfo,
   * episodeInfo and genre may all be null.
   */
  object Metadata1 : Adapter<GetMovieDetailsPageDataQuery.Metadata1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "year", "fullDescription", "seriesInfo", "episodeInfo", "genre")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Metadata1 {
      var id: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var seriesInfo: GetMovieDetailsPageDataQuery.SeriesInfo1? = null
      var episodeInfo: GetMovieDetailsPageDataQuery.EpisodeInfo1? = null
      var genre: GetMovieDetailsPageDataQuery.Genre1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // year accepts null, so an item without a release year still parses.
          1 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesInfo = SeriesInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodeInfo = EpisodeInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> genre = Genre1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Metadata1(
        id = id!!,
        year = year,
        fullDescription = fullDescription,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        genre = genre,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Metadata1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("seriesInfo")
      SeriesInfo1.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
      writer.name("episodeInfo")
      EpisodeInfo1.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
      writer.name("genre")
      Genre1.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
    }
  }

  /**
   * Holds one nullable title and has the same rules as SeriesInfo.
   */
  object SeriesInfo1 : Adapter<GetMovieDetailsPageDataQuery.SeriesInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.SeriesInfo1 {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.SeriesInfo1(
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.SeriesInfo1) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * All three fields are nullable. The order number, season, title is what toJson writes.
   */
  object EpisodeInfo1 : Adapter<GetMovieDetailsPageDataQuery.EpisodeInfo1> {
    /**
     * This order differs from EpisodeInfo, so the two adapters write the same data in different
     * key sequences.
     */
    val RESPONSE_NAMES: List<String> = listOf("number", "season", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.EpisodeInfo1 {
      var number: Int? = null
      var season: Int? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.EpisodeInfo1(
        number = number,
        season = season,
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.EpisodeInfo1) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * title is required, as in Genre. The genre object itself is optional in Metadata1.
   */
  object Genre1 : Adapter<GetMovieDetailsPageDataQuery.Genre1> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Genre1 {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Genre1(
        title = title!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Genre1) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * bookmark is optional and favourited is required. The list puts bookmark first, which sets
   * toJson's key order.
   */
  object PersonalInfo1 : Adapter<GetMovieDetailsPageDataQuery.PersonalInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.PersonalInfo1 {
      var bookmark: GetMovieDetailsPageDataQuery.Bookmark1? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // favourited!! fails for a personalInfo object that has only a bookmark.
      return GetMovieDetailsPageDataQuery.PersonalInfo1(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.PersonalInfo1) {
      writer.name("bookmark")
      Bookmark1.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Required position Int, with the same rules as Bookmark.
   */
  object Bookmark1 : Adapter<GetMovieDetailsPageDataQuery.Bookmark1> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Bookmark1 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Bookmark1(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Bookmark1) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * The asset fragment's entitlement wrapper. It carries only the required items array, with no
   * itemCount.
   */
  object VodAssetEntitlements : Adapter<GetMovieDetailsPageDataQuery.VodAssetEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.VodAssetEntitlements {
      var items: List<GetMovieDetailsPageDataQuery.Item2>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> items = Item2.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.VodAssetEntitlements(
        items = items!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.VodAssetEntitlements) {
      writer.name("items")
      Item2.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Reduced entitlement entry. id and playback are required, and playbackAvailableUntil is
   * optional. It has no temporary or product key, unlike Item1.
   */
  object Item2 : Adapter<GetMovieDetailsPageDataQuery.Item2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "playback", "playbackAvailableUntil")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Item2 {
      var id: String? = null
      var playback: Boolean? = null
      var playbackAvailableUntil: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets an entry without an expiry date through as null.
          2 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Item2(
        id = id!!,
        playback = playback!!,
        playbackAvailableUntil = playbackAvailableUntil,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Item2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("playback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
      writer.name("playbackAvailableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
    }
  }

  /**
   * Product fragment. Only id and title are required. thumbnail, productParentalRating and
   * personalInfo are all optional.
   */
  object OnVODProduct : Adapter<GetMovieDetailsPageDataQuery.OnVODProduct> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.OnVODProduct {
      var id: String? = null
      var title: String? = null
      var thumbnail: GetMovieDetailsPageDataQuery.Thumbnail3? = null
      var productParentalRating: GetMovieDetailsPageDataQuery.ProductParentalRating? = null
      var personalInfo: GetMovieDetailsPageDataQuery.PersonalInfo2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail3.obj().nullable().fromJson(reader, customScalarAdapters)
          // The rating object is nullable here, whereas the other fragments require theirs. Once
          // the object is present, all its fields are required.
          3 -> productParentalRating = ProductParentalRating.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> personalInfo = PersonalInfo2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only two assertions. A product node with just id and title parses successfully.
      return GetMovieDetailsPageDataQuery.OnVODProduct(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        productParentalRating = productParentalRating,
        personalInfo = personalInfo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.OnVODProduct) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      Thumbnail3.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("productParentalRating")
      ProductParentalRating.obj().nullable().toJson(writer, customScalarAdapters, value.productParentalRating)
      writer.name("personalInfo")
      PersonalInfo2.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
    }
  }

  /**
   * Optional url holder typed Thumbnail3.
   */
  object Thumbnail3 : Adapter<GetMovieDetailsPageDataQuery.Thumbnail3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Thumbnail3 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Thumbnail3(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Thumbnail3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * The rating may be absent as a whole, but inside it rank, adult and id must all be present.
   */
  object ProductParentalRating : Adapter<GetMovieDetailsPageDataQuery.ProductParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.ProductParentalRating {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.ProductParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.ProductParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Single required boolean favourited. The product fragment has no bookmark.
   */
  object PersonalInfo2 : Adapter<GetMovieDetailsPageDataQuery.PersonalInfo2> {
    val RESPONSE_NAMES: List<String> = listOf("favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.PersonalInfo2 {
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.PersonalInfo2(
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.PersonalInfo2) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Series fragment. id, title, episodeCount, content and parentalRating are required. seasonInfos
   * and thumbnail are optional.
   */
  object OnVODSeries : Adapter<GetMovieDetailsPageDataQuery.OnVODSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "episodeCount", "seasonInfos", "content", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.OnVODSeries {
      var id: String? = null
      var title: String? = null
      var episodeCount: Int? = null
      var seasonInfos: List<GetMovieDetailsPageDataQuery.SeasonInfo>? = null
      var content: GetMovieDetailsPageDataQuery.Content? = null
      var thumbnail: GetMovieDetailsPageDataQuery.Thumbnail4? = null
      var parentalRating: GetMovieDetailsPageDataQuery.ParentalRating3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // seasonInfos may be null as a whole. When present, each element is a non-null
          // SeasonInfo object whose own fields are nullable.
          3 -> seasonInfos = SeasonInfo.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> content = Content.obj().fromJson(reader, customScalarAdapters)
          5 -> thumbnail = Thumbnail4.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> parentalRating = ParentalRating3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Five !! checks. A missing content or parentalRating fails here, while a missing
      // seasonInfos does not.
      return GetMovieDetailsPageDataQuery.OnVODSeries(
        id = id!!,
        title = title!!,
        episodeCount = episodeCount!!,
        seasonInfos = seasonInfos,
        content = content!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.OnVODSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("seasonInfos")
      SeasonInfo.obj().list().nullable().toJson(writer, customScalarAdapters, value.seasonInfos)
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
      writer.name("thumbnail")
      Thumbnail4.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating3.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * episodeCount and number are both nullable. {} gives SeasonInfo(episodeCount = null, number =
   * null).
   */
  object SeasonInfo : Adapter<GetMovieDetailsPageDataQuery.SeasonInfo> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.SeasonInfo {
      var episodeCount: Int? = null
      var number: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No assertions, so any season object is accepted whatever keys it has.
      return GetMovieDetailsPageDataQuery.SeasonInfo(
        episodeCount = episodeCount,
        number = number,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.SeasonInfo) {
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * content is required in OnVODSeries, and its only key, kind, is required too.
   */
  object Content : Adapter<GetMovieDetailsPageDataQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Content {
      var kind: ContentFolderKind? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // kind goes through IdValueAdapter, and toJson uses the same adapter for the write.
          0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Content(
        kind = kind!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Content) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Optional url holder for the series fragment.
   */
  object Thumbnail4 : Adapter<GetMovieDetailsPageDataQuery.Thumbnail4> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Thumbnail4 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Thumbnail4(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Thumbnail4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Required rank, adult and id. The fragment requires the object as well.
   */
  object ParentalRating3 : Adapter<GetMovieDetailsPageDataQuery.ParentalRating3> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.ParentalRating3 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.ParentalRating3(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.ParentalRating3) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Series fragment with a different set of keys. id, title, content, episodeCount and
   * parentalRating are required. subtitle, thumbnail and channel are optional.
   */
  object OnSeries : Adapter<GetMovieDetailsPageDataQuery.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "content", "subtitle", "episodeCount", "thumbnail", "parentalRating", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.OnSeries {
      var id: String? = null
      var title: String? = null
      var content: GetMovieDetailsPageDataQuery.Content1? = null
      var subtitle: String? = null
      var episodeCount: Int? = null
      var thumbnail: GetMovieDetailsPageDataQuery.Thumbnail5? = null
      var parentalRating: GetMovieDetailsPageDataQuery.ParentalRating4? = null
      var channel: GetMovieDetailsPageDataQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // content here is Content1, which holds the same single required kind as Content but is
          // a separate type.
          2 -> content = Content1.obj().fromJson(reader, customScalarAdapters)
          3 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> thumbnail = Thumbnail5.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> parentalRating = ParentalRating4.obj().fromJson(reader, customScalarAdapters)
          7 -> channel = Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Five !! checks. subtitle, thumbnail and channel may each be null.
      return GetMovieDetailsPageDataQuery.OnSeries(
        id = id!!,
        title = title!!,
        content = content!!,
        subtitle = subtitle,
        episodeCount = episodeCount!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        channel = channel,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.OnSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("content")
      Content1.obj().toJson(writer, customScalarAdapters, value.content)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("thumbnail")
      Thumbnail5.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating4.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("channel")
      Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  /**
   * Required kind read through IdValueAdapter, with the same rules as Content.
   */
  object Content1 : Adapter<GetMovieDetailsPageDataQuery.Content1> {
    val RESPONSE_NAMES: List<String> = listOf("kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Content1 {
      var kind: ContentFolderKind? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Content1(
        kind = kind!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Content1) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Optional url holder typed Thumbnail5.
   */
  object Thumbnail5 : Adapter<GetMovieDetailsPageDataQuery.Thumbnail5> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Thumbnail5 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Thumbnail5(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Thumbnail5) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Required rank, adult and id for the series fragment's rating.
   */
  object ParentalRating4 : Adapter<GetMovieDetailsPageDataQuery.ParentalRating4> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.ParentalRating4 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.ParentalRating4(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.ParentalRating4) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Channel with a required id and an optional logo object.
   */
  object Channel : Adapter<GetMovieDetailsPageDataQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Channel {
      var id: String? = null
      var logo: GetMovieDetailsPageDataQuery.Logo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // logo may be null. When present, its url may itself be null, so a channel can have no
          // usable logo in two different ways.
          1 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Channel(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Channel) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * url-only logo holder. An empty object gives a null url.
   */
  object Logo : Adapter<GetMovieDetailsPageDataQuery.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Logo {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Logo(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Logo) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Recording fragment. id, start, end, status, personalRecordingInfo and event are required, and
   * only channel is optional.
   */
  object OnNetworkRecording : Adapter<GetMovieDetailsPageDataQuery.OnNetworkRecording> {
    val RESPONSE_NAMES: List<String> = listOf("id", "start", "end", "status", "personalRecordingInfo", "channel", "event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.OnNetworkRecording {
      var id: String? = null
      var start: Date? = null
      var end: Date? = null
      var status: RecordingStatus? = null
      var personalRecordingInfo: GetMovieDetailsPageDataQuery.PersonalRecordingInfo? = null
      var channel: GetMovieDetailsPageDataQuery.Channel1? = null
      var event: GetMovieDetailsPageDataQuery.Event? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // start and end use DateAdapter without nullable(), so both timestamps must be present
          // and non-null.
          1 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // status is typed RecordingStatus and is read and written through SlugValueAdapter.
          3 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          4 -> personalRecordingInfo = PersonalRecordingInfo.obj().fromJson(reader, customScalarAdapters)
          5 -> channel = Channel1.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> event = Event.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Six !! checks. A recording with no event fails the parse even when all its other fields
      // are present.
      return GetMovieDetailsPageDataQuery.OnNetworkRecording(
        id = id!!,
        start = start!!,
        end = end!!,
        status = status!!,
        personalRecordingInfo = personalRecordingInfo!!,
        channel = channel,
        event = event!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.OnNetworkRecording) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("status")
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("personalRecordingInfo")
      PersonalRecordingInfo.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo)
      writer.name("channel")
      Channel1.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("event")
      Event.obj().toJson(writer, customScalarAdapters, value.event)
    }
  }

  /**
   * bookmark is optional and favourited is required, with the same layout as PersonalInfo1 but for
   * recordings.
   */
  object PersonalRecordingInfo : Adapter<GetMovieDetailsPageDataQuery.PersonalRecordingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.PersonalRecordingInfo {
      var bookmark: GetMovieDetailsPageDataQuery.Bookmark2? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark2.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.PersonalRecordingInfo(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.PersonalRecordingInfo) {
      writer.name("bookmark")
      Bookmark2.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Required position Int for a recording's bookmark.
   */
  object Bookmark2 : Adapter<GetMovieDetailsPageDataQuery.Bookmark2> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Bookmark2 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Bookmark2(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Bookmark2) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * id is required and logo is optional, with the same rules as Channel.
   */
  object Channel1 : Adapter<GetMovieDetailsPageDataQuery.Channel1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Channel1 {
      var id: String? = null
      var logo: GetMovieDetailsPageDataQuery.Logo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Channel1(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Channel1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo1.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Optional url holder for Channel1's logo.
   */
  object Logo1 : Adapter<GetMovieDetailsPageDataQuery.Logo1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Logo1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Logo1(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Logo1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Programme event attached to a recording. id, title, start, end and parentalRating are
   * required. The two startOverTV times, thumbnail and eventEntitlements are optional.
   */
  object Event : Adapter<GetMovieDetailsPageDataQuery.Event> {
    /**
     * startOverTVAfterTime comes before startOverTVBeforeTime here, which is the reverse of
     * OnEvent's list. So the two adapters write those keys in opposite orders.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVAfterTime", "startOverTVBeforeTime", "thumbnail", "eventEntitlements", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Event {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVAfterTime: Int? = null
      var startOverTVBeforeTime: Int? = null
      var thumbnail: GetMovieDetailsPageDataQuery.Thumbnail6? = null
      var eventEntitlements: GetMovieDetailsPageDataQuery.EventEntitlements? = null
      var parentalRating: GetMovieDetailsPageDataQuery.ParentalRating5? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // Both start-over values are nullable Ints. A missing or null value stays null rather
          // than becoming 0.
          4 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = Thumbnail6.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> eventEntitlements = EventEntitlements.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> parentalRating = ParentalRating5.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // start!! and end!! fail if either timestamp was missing, because DateAdapter here has no
      // nullable wrapper.
      return GetMovieDetailsPageDataQuery.Event(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        startOverTVAfterTime = startOverTVAfterTime,
        startOverTVBeforeTime = startOverTVBeforeTime,
        thumbnail = thumbnail,
        eventEntitlements = eventEntitlements,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Event) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("thumbnail")
      Thumbnail6.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("eventEntitlements")
      EventEntitlements.obj().nullable().toJson(writer, customScalarAdapters, value.eventEntitlements)
      writer.name("parentalRating")
      ParentalRating5.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  object Thumbnail6 : Adapter<GetMovieDetailsPageDataQuery.Thumbnail6> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Thumbnail6 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Thumbnail6(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Thumbnail6) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * The object itself is optional in Event, but all four of its fields are required, including the
   * catch-up expiry date.
   */
  object EventEntitlements : Adapter<GetMovieDetailsPageDataQuery.EventEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "restartTV", "catchupTVAvailableUntil", "ppvTV")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.EventEntitlements {
      var catchupTV: Boolean? = null
      var restartTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var ppvTV: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // DateAdapter here has no nullable(), so catchupTVAvailableUntil must be present.
          // Compare Item1.playbackAvailableUntil, which may be null.
          2 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> ppvTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An eventEntitlements object missing any of its four keys fails here, even though the field
      // is optional in Event.
      return GetMovieDetailsPageDataQuery.EventEntitlements(
        catchupTV = catchupTV!!,
        restartTV = restartTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
        ppvTV = ppvTV!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.EventEntitlements) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("ppvTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.ppvTV)
    }
  }

  /**
   * Required rank, adult and id for the recording's event rating.
   */
  object ParentalRating5 : Adapter<GetMovieDetailsPageDataQuery.ParentalRating5> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.ParentalRating5 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.ParentalRating5(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.ParentalRating5) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Event fragment with eleven keys. id, title, start, end and parentalRating are required.
   * startOverTVBeforeTime, startOverTVAfterTime, thumbnail, personalEventInfo, channel and
   * entitlements are optional.
   */
  object OnEvent : Adapter<GetMovieDetailsPageDataQuery.OnEvent> {
    /**
     * startOverTVBeforeTime is listed ahead of startOverTVAfterTime, which is the opposite of
     * Event. The when indexes 4 and 5 follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "personalEventInfo", "parentalRating", "channel", "entitlements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.OnEvent {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: GetMovieDetailsPageDataQuery.Thumbnail7? = null
      var personalEventInfo: GetMovieDetailsPageDataQuery.PersonalEventInfo? = null
      var parentalRating: GetMovieDetailsPageDataQuery.ParentalRating6? = null
      var channel: GetMovieDetailsPageDataQuery.Channel2? = null
      var entitlements: GetMovieDetailsPageDataQuery.Entitlements1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = Thumbnail7.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> personalEventInfo = PersonalEventInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> parentalRating = ParentalRating6.obj().fromJson(reader, customScalarAdapters)
          9 -> channel = Channel2.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> entitlements = Entitlements1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Five !! checks. Channel, entitlements and the personal info may all be absent.
      return GetMovieDetailsPageDataQuery.OnEvent(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        thumbnail = thumbnail,
        personalEventInfo = personalEventInfo,
        parentalRating = parentalRating!!,
        channel = channel,
        entitlements = entitlements,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.OnEvent) {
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
      Thumbnail7.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("personalEventInfo")
      PersonalEventInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
      writer.name("parentalRating")
      ParentalRating6.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("channel")
      Channel2.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("entitlements")
      Entitlements1.obj().nullable().toJson(writer, customScalarAdapters, value.entitlements)
    }
  }

  /**
   * Optional url holder for the event fragment.
   */
  object Thumbnail7 : Adapter<GetMovieDetailsPageDataQuery.Thumbnail7> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Thumbnail7 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Thumbnail7(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Thumbnail7) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * bookmark is optional and favourited is required, the same rules as PersonalRecordingInfo but
   * for an event.
   */
  object PersonalEventInfo : Adapter<GetMovieDetailsPageDataQuery.PersonalEventInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.PersonalEventInfo {
      var bookmark: GetMovieDetailsPageDataQuery.Bookmark3? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark3.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.PersonalEventInfo(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.PersonalEventInfo) {
      writer.name("bookmark")
      Bookmark3.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Required position Int for an event bookmark.
   */
  object Bookmark3 : Adapter<GetMovieDetailsPageDataQuery.Bookmark3> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Bookmark3 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Bookmark3(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Bookmark3) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Required rank, adult and id for the event fragment's rating.
   */
  object ParentalRating6 : Adapter<GetMovieDetailsPageDataQuery.ParentalRating6> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.ParentalRating6 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.ParentalRating6(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.ParentalRating6) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * id is required and logo is optional, with the same rules as Channel and Channel1.
   */
  object Channel2 : Adapter<GetMovieDetailsPageDataQuery.Channel2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Channel2 {
      var id: String? = null
      var logo: GetMovieDetailsPageDataQuery.Logo2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Channel2(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Channel2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo2.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Optional url holder for Channel2's logo.
   */
  object Logo2 : Adapter<GetMovieDetailsPageDataQuery.Logo2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Logo2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Logo2(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Logo2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * All three keys are required: catchupTV, catchupTVAvailableUntil and restartTV. Unlike
   * EventEntitlements it has no ppvTV, and its key order puts the date second.
   */
  object Entitlements1 : Adapter<GetMovieDetailsPageDataQuery.Entitlements1> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "catchupTVAvailableUntil", "restartTV")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery.Entitlements1 {
      var catchupTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var restartTV: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Non-nullable DateAdapter, so a null or missing expiry leaves the local null and trips
          // the !! at construction.
          1 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMovieDetailsPageDataQuery.Entitlements1(
        catchupTV = catchupTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
        restartTV = restartTV!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery.Entitlements1) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
    }
  }
}
