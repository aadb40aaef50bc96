package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetRecordingDetailQuery.FolderParentalRating
import app.vod.GetRecordingDetailQuery.FolderThumbnail
import app.vod.GetRecordingDetailQuery.Metadata2
import app.vod.GetRecordingDetailQuery.OnVODAsset
import app.vod.GetRecordingDetailQuery.OnVODFolder
import app.vod.GetRecordingDetailQuery.OnVodProduct
import app.vod.GetRecordingDetailQuery.OnVodSeries
import app.vod.GetRecordingDetailQuery.PageInfo2
import app.vod.GetRecordingDetailQuery.ParentalRating22
import app.vod.GetRecordingDetailQuery.ParentalRating32
import app.vod.GetRecordingDetailQuery.PersonalInfo
import app.vod.GetRecordingDetailQuery.PersonalInfo2
import app.vod.GetRecordingDetailQuery.ProductParentalRating
import app.vod.GetRecordingDetailQuery.ProductThumbnail
import app.vod.GetRecordingDetailQuery.SeasonInfo
import app.vod.GetRecordingDetailQuery.SeriesThumbnail
import app.vod.GetRecordingDetailQuery.Thumbnail2
import app.vod.GetRecordingDetailQuery.VodAssetEntitlements
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Adapters for the video, video summary, product, series and page info responses.
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
class ResponseAdapters12 {
  /**
   * Maps a video object to OnVODAsset and back. Both directions use the same child adapter for
   * each field, so JSON written by toJson reads back to the same shape.
   */
  object VideoAdapter : Adapter<OnVODAsset> {
    /**
     * The order of these names fixes the indices matched in fromJson. Reordering, inserting or
     * removing a name means renumbering every branch of the when below.
     */
    val FIELD_NAMES = listOf<String>("id", "title", "duration", "thumbnail", "parentalRating", "metadata", "personalInfo", "vodAssetEntitlements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVODAsset {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var thumbnail: Thumbnail2? = null
      var parentalRating: ParentalRating22? = null
      var metadata: Metadata2? = null
      var personalInfo: PersonalInfo2? = null
      var vodAssetEntitlements: VodAssetEntitlements? = null
      // Reads name/value pairs until selectName returns an index outside 0..7. Any other result
      // leaves the loop, so fields read after that point are never assigned. If a name appears
      // twice, the later value replaces the earlier one.
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = ThumbnailAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          4 -> parentalRating = ParentalRatingAdapter.obj(false).fromJson(reader, customScalarAdapters)
          5 -> metadata = DetailsAdapter.obj(false).fromJson(reader, customScalarAdapters)
          6 -> personalInfo = BookmarkFavouriteAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          7 -> vodAssetEntitlements = ItemListAdapter.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field without a nullable() wrapper is required. If id, title, duration,
      // parentalRating, metadata or vodAssetEntitlements was never read, the `!!` throws a
      // NullPointerException instead of building a partial object. Only thumbnail and personalInfo
      // may be absent or null.
      return OnVODAsset(
        id = id!!,
        title = title!!,
        duration = duration!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        metadata = metadata!!,
        personalInfo = personalInfo,
        vodAssetEntitlements = vodAssetEntitlements!!
      )
    }

    /**
     * Writes only the name/value pairs, in the same order as FIELD_NAMES. The enclosing object
     * braces are not written here. A required field is written directly, and a nullable one goes
     * through nullable() so that null is written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnVODAsset
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("thumbnail")
      ThumbnailAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRatingAdapter.obj(false).toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("metadata")
      DetailsAdapter.obj(false).toJson(writer, customScalarAdapters, value.metadata)
      writer.name("personalInfo")
      BookmarkFavouriteAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.personalInfo)
      writer.name("vodAssetEntitlements")
      ItemListAdapter.obj(false).toJson(writer, customScalarAdapters,
          value.vodAssetEntitlements)
    }
  }

  /**
   * Folder variant: id, title and parentalRating are required, and thumbnail is optional.
   */
  object VideoSummaryAdapter : Adapter<OnVODFolder> {
    val FIELD_NAMES = listOf<String>("id", "title", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVODFolder {
      var id: String? = null
      var title: String? = null
      var thumbnail: FolderThumbnail? = null
      var parentalRating: FolderParentalRating? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = PosterAdapter.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> parentalRating = RankAdultIdItemAdapterA.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, title or parentalRating throws at the `!!`.
      return OnVODFolder(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnVODFolder
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      PosterAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      RankAdultIdItemAdapterA.obj(false).toJson(writer, customScalarAdapters,
          value.parentalRating)
    }
  }

  /**
   * Unlike the video, folder and series adapters, this one treats parentalRating as optional, read
   * under the name productParentalRating. Only id and title are required.
   */
  object ProductAdapter : Adapter<OnVodProduct> {
    val FIELD_NAMES = listOf<String>("id", "title", "thumbnail", "productParentalRating",
        "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVodProduct {
      var id: String? = null
      var title: String? = null
      var thumbnail: ProductThumbnail? = null
      var productParentalRating: ProductParentalRating? = null
      var personalInfo: PersonalInfo? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = BackdropAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> productParentalRating = ProductParentalRatingAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          4 -> personalInfo = FavouritedAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and title are asserted here. The other three fields pass through as null when
      // absent.
      return OnVodProduct(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        productParentalRating = productParentalRating,
        personalInfo = personalInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnVodProduct
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      BackdropAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("productParentalRating")
      ProductParentalRatingAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.productParentalRating)
      writer.name("personalInfo")
      FavouritedAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.personalInfo)
    }
  }

  /**
   * Series variant: episodeCount and parentalRating are required in addition to id and title.
   */
  object SeriesAdapter2 : Adapter<OnVodSeries> {
    val FIELD_NAMES = listOf<String>("id", "title", "episodeCount", "seasonInfos",
        "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVodSeries {
      var id: String? = null
      var title: String? = null
      var episodeCount: Int? = null
      var seasonInfos: List<SeasonInfo?>? = null
      var thumbnail: SeriesThumbnail? = null
      var parentalRating: ParentalRating32? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Two levels of nullability: the whole seasonInfos list may be null, and each element
          // inside it may be null too. For example, [null, {...}] yields a two-element list whose
          // first entry is null.
          3 -> seasonInfos = EpisodeInfoAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> thumbnail = SeriesThumbnailAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          5 -> parentalRating = RankAdultIdItemAdapterC.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, title, episodeCount or parentalRating throws at the `!!`. Missing
      // seasonInfos or thumbnail stays null.
      return OnVodSeries(
        id = id!!,
        title = title!!,
        episodeCount = episodeCount!!,
        seasonInfos = seasonInfos,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnVodSeries
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("seasonInfos")
      EpisodeInfoAdapter.obj(false).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.seasonInfos)
      writer.name("thumbnail")
      SeriesThumbnailAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.thumbnail)
      writer.name("parentalRating")
      RankAdultIdItemAdapterC.obj(false).toJson(writer, customScalarAdapters,
          value.parentalRating)
    }
  }

  /**
   * Pagination state: the two booleans are required, while both cursors may be null.
   */
  object PageInfoAdapter : Adapter<PageInfo2> {
    val FIELD_NAMES = listOf<String>("hasNextPage", "hasPreviousPage", "startCursor",
        "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo2 {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts JSON null, unlike the StringAdapter used for required
          // strings elsewhere in this file.
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // hasNextPage and hasPreviousPage must both have been read, or the `!!` throws.
      return PageInfo2(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PageInfo2
    ) {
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
}
