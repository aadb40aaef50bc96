package app.graphql.adapter

import adapters.SlugValueAdapter
import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetMyLibraryStripesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Date
import com.apollographql.apollo3.adapter.DateAdapter

// Adapters that read and write the recording, program summary, VOD episode and title card responses.
object ResponseAdapters9 {
  /**
   * Maps a network recording to and from JSON. Keys may arrive in any order. If a key repeats, the
   * last value wins, because each branch simply overwrites its local.
   */
  object RecordingAdapter: Adapter<GetMyLibraryStripesQuery.NetworkRecording> {
    val RESPONSE_NAMES: List<String> = listOf("id", "start", "end", "status",
        "personalRecordingInfo", "channel", "event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.NetworkRecording {
      var identifier: String? = null
      var startDate: Date? = null
      var end: Date? = null
      var status: RecordingStatus? = null
      var personalInfo: GetMyLibraryStripesQuery.PersonalRecordingInfo? = null
      var channelOrNull: GetMyLibraryStripesQuery.Channel? = null
      var eventDetails: GetMyLibraryStripesQuery.Event? = null
      while (true) {
        // Each branch number is the position of its key in RESPONSE_NAMES. Reordering that list
        // without renumbering the branches sends values into the wrong fields. Any other result
        // from selectName ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> startDate = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          4 -> personalInfo = BookmarkFavouriteAdapter.obj().fromJson(reader, customScalarAdapters)
          // channel is wrapped in nullable(), so an explicit JSON null is accepted and kept as
          // null.
          5 -> channelOrNull = IdLogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> eventDetails = ProgramAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except channel is required. A key that never arrived leaves its local null,
      // and the !! throws NullPointerException, so the whole parse fails rather than building a
      // partial recording. The checks run in the order the arguments are written, so the first
      // missing field listed is the one that fails.
      return GetMyLibraryStripesQuery.NetworkRecording(identifier = identifier!!,
          startDate = startDate!!, end = end!!, status = status!!, personalInfo =
          personalInfo!!, channelOrNull = channelOrNull, eventDetails = eventDetails!!)
    }

    /**
     * Writes only the name/value pairs, in the same order as RESPONSE_NAMES. The caller must open
     * the enclosing object before this and close it after.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.NetworkRecording,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("status")
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("personalRecordingInfo")
      BookmarkFavouriteAdapter.obj().toJson(writer, customScalarAdapters, value.personalInfo)
      writer.name("channel")
      // A null channel is written as an explicit null under its key, not left out. fromJson reads
      // that back as null.
      IdLogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelOrNull)
      writer.name("event")
      ProgramAdapter.obj().toJson(writer, customScalarAdapters, value.eventDetails)
    }
  }

  /**
   * Holds the id, status and personal recording info of a recording. All three are required.
   */
  object RecordingStatusAdapter: Adapter<GetMyLibraryStripesQuery.NetworkRecordingSummary> {
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "personalRecordingInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.NetworkRecordingSummary {
      var identifier: String? = null
      var currentStatus: RecordingStatus? = null
      var info: GetMyLibraryStripesQuery.PersonalRecordingInfo1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> currentStatus = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          // This uses SeriesRecordingAdapter and yields PersonalRecordingInfo1, while
          // RecordingAdapter yields PersonalRecordingInfo, so the two personal-info shapes are not
          // interchangeable.
          2 -> info = SeriesRecordingAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.NetworkRecordingSummary(identifier = identifier!!,
          currentStatus = currentStatus!!, info = info!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.NetworkRecordingSummary,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
      writer.name("status")
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.currentStatus)
      writer.name("personalRecordingInfo")
      SeriesRecordingAdapter.obj().toJson(writer, customScalarAdapters, value.info)
    }
  }

  /**
   * Series fields. subtitle, thumbnail and channel may be null. id, title, episodeCount, content
   * and parentalRating must be present, or the !! checks below throw.
   */
  object ProgramSummaryAdapter: Adapter<GetMyLibraryStripesQuery.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "episodeCount",
        "content", "thumbnail", "parentalRating", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.OnSeries {
      var identifier: String? = null
      var heading: String? = null
      var subtitleOrNull: String? = null
      var episodeCountValue: Int? = null
      var contentInfo: GetMyLibraryStripesQuery.Content? = null
      var thumbnailOrNull: GetMyLibraryStripesQuery.Thumbnail? = null
      var rating: GetMyLibraryStripesQuery.ParentalRating3? = null
      var channelOrNull: GetMyLibraryStripesQuery.Channel1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> heading = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter lets subtitle be null, while title above goes through
          // StringAdapter and is treated as required.
          2 -> subtitleOrNull = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> episodeCountValue = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> contentInfo = KindAdapter.obj().fromJson(reader, customScalarAdapters)
          5 -> thumbnailOrNull = ThumbnailUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> rating = RankedItemAdapter.obj().fromJson(reader, customScalarAdapters)
          7 -> channelOrNull = LogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.OnSeries(identifier = identifier!!, heading = heading!!,
          subtitleOrNull = subtitleOrNull, episodeCountValue = episodeCountValue!!, contentInfo =
          contentInfo!!, thumbnailOrNull = thumbnailOrNull, rating = rating!!, channelOrNull =
          channelOrNull)
    }

    /**
     * Nullable fields are still written, with an explicit null, so every key in RESPONSE_NAMES
     * appears in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.OnSeries,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.heading)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitleOrNull)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCountValue)
      writer.name("content")
      KindAdapter.obj().toJson(writer, customScalarAdapters, value.contentInfo)
      writer.name("thumbnail")
      ThumbnailUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnailOrNull)
      writer.name("parentalRating")
      RankedItemAdapter.obj().toJson(writer, customScalarAdapters, value.rating)
      writer.name("channel")
      LogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelOrNull)
    }
  }

  /**
   * A VOD asset. thumbnail and personalInfo are the only fields allowed to be null.
   */
  object VodEpisodeAdapter: Adapter<GetMyLibraryStripesQuery.OnVodAsset> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail",
        "metadata", "vodAssetEntitlements", "parentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.OnVodAsset {
      var identifier: String? = null
      var titleText: String? = null
      var durationSeconds: Int? = null
      var thumbnailOrNull: GetMyLibraryStripesQuery.ThumbnailB? = null
      var metadataInfo: GetMyLibraryStripesQuery.Metadata2? = null
      var entitlementsOrNull: GetMyLibraryStripesQuery.VodAssetEntitlements? = null
      var rating: GetMyLibraryStripesQuery.ParentalRatingDetail? = null
      var personalInfoOrNull: GetMyLibraryStripesQuery.PersonalInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> titleText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> durationSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnailOrNull = BannerUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> metadataInfo = ProgramAdapter2.obj().fromJson(reader, customScalarAdapters)
          // vodAssetEntitlements is read without nullable() and asserted with !! below, so it
          // behaves as a required field. A missing or null value fails the parse.
          5 -> entitlementsOrNull = ItemListAdapter.obj().fromJson(reader, customScalarAdapters)
          6 -> rating = RankedItemAltAdapter.obj().fromJson(reader, customScalarAdapters)
          // personalInfo may be null or absent; either way the asset is still built with a null
          // value.
          7 -> personalInfoOrNull = BookmarkStateAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.OnVodAsset(identifier = identifier!!, titleText = titleText!!,
          durationSeconds = durationSeconds!!, thumbnailOrNull = thumbnailOrNull, metadataInfo =
          metadataInfo!!, entitlementsOrNull = entitlementsOrNull!!, rating = rating!!,
          personalInfoOrNull = personalInfoOrNull)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.OnVodAsset,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.titleText)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.durationSeconds)
      writer.name("thumbnail")
      BannerUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnailOrNull)
      writer.name("metadata")
      ProgramAdapter2.obj().toJson(writer, customScalarAdapters, value.metadataInfo)
      writer.name("vodAssetEntitlements")
      ItemListAdapter.obj().toJson(writer, customScalarAdapters, value.entitlementsOrNull)
      writer.name("parentalRating")
      RankedItemAltAdapter.obj().toJson(writer, customScalarAdapters, value.rating)
      writer.name("personalInfo")
      BookmarkStateAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.personalInfoOrNull)
    }
  }

  /**
   * A folder card. thumbnail may be null, while id, title and parentalRating are required.
   */
  object TitleCardAdapter: Adapter<GetMyLibraryStripesQuery.OnVodFolder> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.OnVodFolder {
      var rawId: String? = null
      var titleValue: String? = null
      var thumbnailValue: GetMyLibraryStripesQuery.ThumbnailA? = null
      var ratingValue: GetMyLibraryStripesQuery.ParentalRating6? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rawId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnailValue = PosterUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> ratingValue = RankedItemAdapter2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.OnVodFolder(rawId = rawId!!, titleValue = titleValue!!,
          thumbnailValue = thumbnailValue, ratingValue = ratingValue!!)
    }

    /**
     * Writes all four keys, with a null thumbnail emitted explicitly, in the same order that
     * fromJson's key list declares.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.OnVodFolder,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.rawId)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.titleValue)
      writer.name("thumbnail")
      PosterUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnailValue)
      writer.name("parentalRating")
      RankedItemAdapter2.obj().toJson(writer, customScalarAdapters, value.ratingValue)
    }
  }
}
