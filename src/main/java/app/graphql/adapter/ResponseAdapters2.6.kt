package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.SingleDetailsPageQuery.Channel1
import app.vod.SingleDetailsPageQuery.Content
import app.vod.SingleDetailsPageQuery.ContentAlt
import app.vod.SingleDetailsPageQuery.Metadata1
import app.vod.SingleDetailsPageQuery.OnSeries
import app.vod.SingleDetailsPageQuery.ParentalRatingAlt1
import app.vod.SingleDetailsPageQuery.ParentalRatingAlt2
import app.vod.SingleDetailsPageQuery.ParentalRatingAlt3
import app.vod.SingleDetailsPageQuery.ParentalRatingAlt4
import app.vod.SingleDetailsPageQuery.PersonalInfo
import app.vod.SingleDetailsPageQuery.PersonalInfo2
import app.vod.SingleDetailsPageQuery.ProductParentalRating
import app.vod.SingleDetailsPageQuery.ProductThumbnail
import app.vod.SingleDetailsPageQuery.SeasonInfo
import app.vod.SingleDetailsPageQuery.SeriesThumbnail
import app.vod.SingleDetailsPageQuery.Thumbnail1
import app.vod.SingleDetailsPageQuery.Thumbnail2
import app.vod.SingleDetailsPageQuery.Thumbnail5
import app.vod.SingleDetailsPageQuery.VODAsset
import app.vod.SingleDetailsPageQuery.VODFolder
import app.vod.SingleDetailsPageQuery.VodAssetEntitlements
import app.vod.SingleDetailsPageQuery.VodProduct2
import app.vod.SingleDetailsPageQuery.VodSeries
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Adapters for the series item, VOD asset, basic item, product item and series responses.
object ResponseAdapters2 {
  object VodAssetAdapter : Adapter<VODAsset> {
    /**
     * Each name's position in this list is the index that selectName returns and the when branches
     * below match on. Reordering or inserting a name without renumbering those branches would put
     * values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail", "parentalRating", "metadata", "personalInfo", "vodAssetEntitlements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VODAsset {
      var _id: String? = null
      var _title: String? = null
      var _duration: Int? = null
      var _thumbnail: Thumbnail2? = null
      var _parentalRating: ParentalRatingAlt2? = null
      var _metadata: Metadata1? = null
      var _personalInfo: PersonalInfo2? = null
      var _vodAssetEntitlements: VodAssetEntitlements? = null
      while(true) {
        // Any result other than 0..7 ends the loop. If a key appears twice, the later value
        // overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _duration = IntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() passes a JSON null through as null instead of handing it to the object
          // adapter.
          3 -> _thumbnail = IconUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _parentalRating = TrendingTitleAdapter.obj().fromJson(reader, customScalarAdapters)
          5 -> _metadata = ShowSummaryAdapter.obj().fromJson(reader, customScalarAdapters)
          6 -> _personalInfo = SeriesStateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _vodAssetEntitlements = ItemListAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required field that was absent leaves its variable null, and the !! then throws a
      // NullPointerException. Only thumbnail and personalInfo may stay null.
      return VODAsset(
        id = _id!!,
        title = _title!!,
        duration = _duration!!,
        thumbnail = _thumbnail,
        parentalRating = _parentalRating!!,
        metadata = _metadata!!,
        personalInfo = _personalInfo,
        vodAssetEntitlements = _vodAssetEntitlements!!
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES. The enclosing JSON object is opened
     * and closed by the caller, for example through the obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VODAsset) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("thumbnail")
      IconUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      TrendingTitleAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("metadata")
      ShowSummaryAdapter.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("personalInfo")
      SeriesStateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
      writer.name("vodAssetEntitlements")
      ItemListAdapter.obj().toJson(writer, customScalarAdapters, value.vodAssetEntitlements)
    }
  }

  /**
   * Same index-to-branch rule as VodAssetAdapter. Here id, title and parentalRating are required
   * and thumbnail may be null.
   */
  object BasicItemAdapter : Adapter<VODFolder> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VODFolder {
      var _id: String? = null
      var _title: String? = null
      var _thumbnail: Thumbnail1? = null
      var _parentalRating: ParentalRatingAlt1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _thumbnail = BannerUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _parentalRating = SimilarTitleAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws a NullPointerException if id, title or parentalRating was not read.
      return VODFolder(
        id = _id!!,
        title = _title!!,
        thumbnail = _thumbnail,
        parentalRating = _parentalRating!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VODFolder) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      BannerUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      SimilarTitleAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Only id and title are required. thumbnail, productParentalRating and personalInfo stay null
   * when missing or JSON null.
   */
  object ProductItemAdapter : Adapter<VodProduct2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VodProduct2 {
      var _id: String? = null
      var _title: String? = null
      var _thumbnail: ProductThumbnail? = null
      var _productParentalRating: ProductParentalRating? = null
      var _personalInfo: PersonalInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _thumbnail = LogoUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _productParentalRating = RankedItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _personalInfo = FavouriteAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! applies only to id and title, so the three nested objects may be absent without
      // failing.
      return VodProduct2(
        id = _id!!,
        title = _title!!,
        thumbnail = _thumbnail,
        productParentalRating = _productParentalRating,
        personalInfo = _personalInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VodProduct2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      LogoUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("productParentalRating")
      RankedItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.productParentalRating)
      writer.name("personalInfo")
      FavouriteAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
    }
  }

  /**
   * The RESPONSE_NAMES order must match the seven when branches, from id at 0 to parentalRating at
   * 6.
   */
  object SeriesAdapter : Adapter<VodSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "episodeCount", "seasonInfos", "content", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VodSeries {
      var _id: String? = null
      var _title: String? = null
      var _episodeCount: Int? = null
      var _seasonInfos: List<SeasonInfo?>? = null
      var _content: Content? = null
      var _thumbnail: SeriesThumbnail? = null
      var _parentalRating: ParentalRatingAlt3? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // There are two levels of nullability. The whole list may be null, and so may each
          // element. For example, [null, {...}] gives a two-element list whose first entry is
          // null.
          3 -> _seasonInfos = EpisodeStatsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _content = KindAdapterOne.obj().fromJson(reader, customScalarAdapters)
          5 -> _thumbnail = ThumbnailUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _parentalRating = PopularTitleAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title, episodeCount, content and parentalRating are required. seasonInfos and
      // thumbnail may be null.
      return VodSeries(
        id = _id!!,
        title = _title!!,
        episodeCount = _episodeCount!!,
        seasonInfos = _seasonInfos,
        content = _content!!,
        thumbnail = _thumbnail,
        parentalRating = _parentalRating!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VodSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("seasonInfos")
      // Writes the list with the same two levels of nullability it was read with, so a null list
      // and null entries both round-trip.
      EpisodeStatsAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.seasonInfos)
      writer.name("content")
      KindAdapterOne.obj().toJson(writer, customScalarAdapters, value.content)
      writer.name("thumbnail")
      ThumbnailUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      PopularTitleAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * The RESPONSE_NAMES order must match the eight when branches, from id at 0 to channel at 7.
   */
  object SeriesItemAdapter : Adapter<OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "content", "subtitle", "episodeCount", "thumbnail", "parentalRating", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSeries {
      var _id: String? = null
      var _title: String? = null
      var _content: ContentAlt? = null
      var _subtitle: String? = null
      var _episodeCount: Int? = null
      var _thumbnail: Thumbnail5? = null
      var _parentalRating: ParentalRatingAlt4? = null
      var _channel: Channel1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _content = KindAdapterTwo.obj().fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null here. A missing key also leaves subtitle
          // null. The !! below is not applied to it.
          3 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _thumbnail = HeroUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _parentalRating = UpcomingTitleAdapter.obj().fromJson(reader, customScalarAdapters)
          7 -> _channel = IdLogoAdapterTwo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // subtitle, thumbnail and channel may be null. Every other field throws if it was not read.
      return OnSeries(
        id = _id!!,
        title = _title!!,
        content = _content!!,
        subtitle = _subtitle,
        episodeCount = _episodeCount!!,
        thumbnail = _thumbnail,
        parentalRating = _parentalRating!!,
        channel = _channel
      )
    }

    /**
     * Writes subtitle and channel as JSON null when they are null, so the key is always present in
     * the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("content")
      KindAdapterTwo.obj().toJson(writer, customScalarAdapters, value.content)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("thumbnail")
      HeroUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      UpcomingTitleAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("channel")
      IdLogoAdapterTwo.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }
}
