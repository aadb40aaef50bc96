package app.vod

import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date
import app.graphql.types.GroupInfoSelectBehaviour
import app.graphql.types.RecordingStatus

/**
 * Pages series content with a cursor: `first` caps the edges per page, and `after` resumes after a
 * cursor. For the next page, pass the previous pageInfo.endCursor as `after`. An absent `after`
 * differs from an explicit null in what is sent, and the document declares it as a nullable
 * String.
 */
class TvSeriesDetailsPageDataQuery(
  private val tvSeriesId: String,
  private val profileId: String,
  private val backgroundWidth: Int,
  private val backgroundHeight: Int,
  private val thumbnailHeight: Int,
  private val channelLogoWidth: Int,
  private val channelLogoHeight: Int,
  private val detailsChannelLogoFlavour: ImageFlavour,
  private val cardsChannelLogoFlavour: ImageFlavour,
  private val first: Int,
  private val after: Optional<String?>,
) : Query<TvSeriesDetailsPageDataQuery.Data> {
  /**
   * `series` is nullable, so callers must handle a response with no series.
   */
  data class Data(
    val series: Series?,
  ) : Query.Data

  data class Content(
    val items: Items?,
    val id: String,
    val title: String,
    val kind: ContentFolderKind,
  )

  /**
   * This edge's cursor can be passed as `after` to continue after this node.
   */
  data class Edge(
    val cursor: String,
    val node: Node,
  )

  /**
   * Both dates are non-null, even where the matching flag is false.
   */
  data class Entitlements(
    val catchupTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val restartTV: Boolean,
    val networkRecording: Boolean,
    val networkRecordingPlannableUntil: Date,
  )

  data class EpisodeInfo(
    val number: Int?,
    val season: Int?,
    val title: String?,
  )

  /**
   * Same fields as EpisodeInfo, but a distinct type, so the two do not convert into each other.
   */
  data class EpisodeInfo1(
    val number: Int?,
    val season: Int?,
    val title: String?,
  )

  /**
   * A third copy of the EpisodeInfo shape. Changing one copy leaves the others untouched.
   */
  data class EpisodeInfo2(
    val number: Int?,
    val season: Int?,
    val title: String?,
  )

  /**
   * The `${'$'}` sequences put a literal dollar sign into the raw string, which Kotlin would
   * otherwise read as a template. Every `$name` variable here must match a constructor parameter.
   * The aliases, such as vodAssetEntitlements and personalEventInfo, become the response keys, so
   * renaming one changes the field names the parsed response carries.
   */
  companion object {
    /**
     * GraphQL document of this query.
     */
    fun document(): String =
        """query getTvSeriesDetailsPageData(${'$'}tvSeriesId: ID!, ${'$'}profileId: ID!, ${'$'}backgroundWidth: Int!, ${'$'}backgroundHeight: Int!, ${'$'}thumbnailHeight: Int!, ${'$'}channelLogoWidth: Int!, ${'$'}channelLogoHeight: Int!, ${'$'}detailsChannelLogoFlavour: ImageFlavour!, ${'$'}cardsChannelLogoFlavour: ImageFlavour!, ${'$'}first: Int!, ${'$'}after: String) { series(id: ${'$'}tvSeriesId) { id title subtitle channel { id title logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}detailsChannelLogoFlavour) { url } userInfo { subscribed } } backgroundImage(width: ${'$'}backgroundWidth, height: ${'$'}backgroundHeight) { url } parentalRating { rank adult id } content { items(first: ${'$'}first, after: ${'$'}after) { totalCount pageInfo { hasNextPage endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: ${'$'}thumbnailHeight) { url } metadata { id year fullDescription seriesInfo { title } episodeInfo { number season title } genre { title } } parentalRating { rank adult id } personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } vodAssetEntitlements: entitlements { items { id playback playbackAvailableUntil } } } ... on VODProduct { id title thumbnail(height: ${'$'}thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: ${'$'}profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title subtitle episodeCount thumbnail(height: ${'$'}thumbnailHeight) { url } channel { logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}cardsChannelLogoFlavour) { url } } parentalRating { rank adult id } } ... on NetworkRecording { id start end personalRecordingInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited partOfSeriesRecording seasonCancelled seriesCancelled } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}cardsChannelLogoFlavour) { url } } event { metadata { id fullDescription genre { title } episodeInfo { number season title } seriesInfo { title } } eventEntitlements: entitlements { networkRecording networkRecordingPlannableUntil } id startOverTVBeforeTime startOverTVAfterTime title start end thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } status } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime metadata { fullDescription genre { title } episodeInfo { number season title } seriesInfo { title } } thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } personalEventInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status start end personalRecordingInfo: personalInfo(profileId: ${'$'}profileId) { partOfSeriesRecording seasonCancelled seriesCancelled } } } } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}cardsChannelLogoFlavour) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV networkRecording networkRecordingPlannableUntil } } } } } id title kind } episodeCount groupingInfos { episodeCount startCursor endCursor title selectBehaviour } } }"""
  }
  data class Event(
    val metadata: Metadata,
    val eventEntitlements: EventEntitlements?,
    val id: String,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val title: String,
    val start: Date,
    val end: Date,
    val thumbnail: Thumbnail2?,
    val parentalRating: ParentalRating5
  )

  data class EventEntitlements(
    val networkRecording: Boolean,
    val networkRecordingPlannableUntil: Date
  )

  data class Genre(
    val title: String
  )

  data class Genre1(
    val title: String
  )

  data class Genre2(
    val title: String
  )

  data class GroupingInfo(
    val episodeCount: Int,
    val startCursor: String,
    val endCursor: String,
    val title: String,
    val selectBehaviour: GroupInfoSelectBehaviour
  )

  data class Item(
    val id: String,
    val playback: Boolean,
    val playbackAvailableUntil: Date?
  )

  /**
   * totalCount may be null and edges may contain null entries, so readers must skip them.
   */
  data class Items(
    val totalCount: Int?,
    val pageInfo: PageInfo2,
    val edges: List<Edge?>
  )
    /**
     * Logo through Logo3 have the same shape but are distinct types, so a value of one cannot be
     * passed where another is expected.
     */
    data class Logo(
        val url: String?
    )

    data class Logo1(
        val url: String?
    )

    data class Logo2(
        val url: String?
    )

    data class Logo3(
        val url: String?
    )

    data class Metadata(
        val id: String,
        val year: Int?,
        val fullDescription: String?,
        val seriesInfo: SeriesInfo?,
        val episodeInfo: EpisodeInfo?,
        val genre: Genre?
    )

    /**
     * Unlike Metadata, this has no year field.
     */
    data class Metadata1(
        val id: String,
        val fullDescription: String?,
        val genre: Genre1?,
        val episodeInfo: EpisodeInfo1?,
        val seriesInfo: SeriesInfo1?
    )

    /**
     * Unlike Metadata and Metadata1, this has no id, so nothing here can key these entries by
     * identifier.
     */
    data class Metadata2(
        val fullDescription: String?,
        val genre: Genre2?,
        val episodeInfo: EpisodeInfo2?,
        val seriesInfo: SeriesInfo2?
    )

    /**
     * Only the on* fields whose type matches __typename are filled; the rest are null, so callers
     * pick the branch by which field is non-null.
     */
    data class Node(
        val __typename: String,
        val onVODFolder: OnVodFolder?,
        val onVODAsset: OnVodAsset?,
        val onVODProduct: OnVODProduct?,
        val onVODSeries: OnVODSeries?,
        val onSeries: OnSeries?,
        val onNetworkRecording: OnNetworkRecording?,
        val onEvent: OnEvent?,
    )
    data class OnEvent(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val startOverTVBeforeTime: Int?,
        val startOverTVAfterTime: Int?,
        val metadata: Metadata2,
        val thumbnail: Thumbnail3?,
        val parentalRating: ParentalRating6,
        val personalEventInfo: PersonalEventInfo?,
        val channel: Channel3?,
        val entitlements: Entitlements?,
    )
    data class OnNetworkRecording(
        val id: String,
        val start: Date,
        val end: Date,
        val personalRecordingInfo: PersonalRecordingInfo,
        val channel: Channel2?,
        val event: Event,
        val status: RecordingStatus,
    )

  /**
   * Every instance returns the same constant, whatever its paging or image arguments, so the id
   * identifies the operation and never a particular request.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Constant like the id; it names the operation, not the arguments it was built with.
   */
  override fun name(): String = OPERATION_NAME

  data class NetworkRecording(
    val id: String,
    val status: RecordingStatus,
    val start: Date,
    val end: Date,
    val personalRecordingInfo: PersonalRecordingInfo2,
  ) {
    /**
     * Replaces only the data-class text; equals, hashCode and copy still use all five fields.
     */
    override fun toString(): String = "OnNetworkRecording1(id=$id, status=$status, start=$start, end=$end, personalRecordingInfo=$personalRecordingInfo)"
  }

  data class OnSeries(
    val id: String,
    val title: String,
    val subtitle: String?,
    val episodeCount: Int,
    val thumbnail: SeriesThumbnail2?,
    val channel: Channel?,
    val parentalRating: ParentalRating4,
  ) {
    override fun toString(): String = "OnSeries(id=$id, title=$title, subtitle=$subtitle, episodeCount=$episodeCount, thumbnail=$thumbnail, channel=$channel, parentalRating=$parentalRating)"
  }

  /**
   * Equality compares all eight fields, so two assets with one id but different entitlements or
   * personal info are not equal.
   */
  data class OnVodAsset(
    val id: String,
    val title: String,
    val duration: Int,
    val thumbnail: ThumbnailSource?,
    val metadata: Metadata3,
    val parentalRating: ParentalRating2,
    val personalInfo: PersonalInfo?,
    val vodAssetEntitlements: VodAssetEntitlements,
  ) {
    override fun toString(): String = "OnVODAsset(id=$id, title=$title, duration=$duration, thumbnail=$thumbnail, metadata=$metadata, parentalRating=$parentalRating, personalInfo=$personalInfo, vodAssetEntitlements=$vodAssetEntitlements)"
  }

  data class OnVODFolder(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail4?,
    val parentalRating: ParentalRating1,
  ) {
    override fun toString(): String = "OnVODFolder(id=$id, title=$title, thumbnail=$thumbnail, parentalRating=$parentalRating)"
  }

  data class PageInfo2(
    val hasNextPage: Boolean,
    val endCursor: String?,
  ) {
    /**
     * The printed label is "PageInfo", not the class name, so log lines for this type never
     * contain "PageInfo2".
     */
    override fun toString(): String = "PageInfo(hasNextPage=$hasNextPage, endCursor=$endCursor)"
  }

  data class ParentalRating7(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  ) {
    /**
     * Prints as "ParentalRating" without the 7, unlike its siblings, whose printed labels match
     * their class names.
     */
    override fun toString(): String = "ParentalRating(rank=$rank, adult=$adult, id=$id)"
  }

  /**
   * ParentalRating1 to 7 have the same fields but are separate types. The generated equals checks
   * the type, so two values from different classes never compare equal, even with identical
   * fields.
   */
  data class ParentalRating1(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  ) {
    override fun toString(): String = "ParentalRating1(rank=$rank, adult=$adult, id=$id)"
  }

  data class ParentalRating2(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  ) {
    override fun toString(): String = "ParentalRating2(rank=$rank, adult=$adult, id=$id)"
  }

  data class ParentalRating3(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  ) {
    override fun toString(): String = "ParentalRating3(rank=$rank, adult=$adult, id=$id)"
  }

  data class ParentalRating4(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  ) {
    override fun toString(): String = "ParentalRating4(rank=$rank, adult=$adult, id=$id)"
  }

  data class ParentalRating5(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  ) {
    override fun toString(): String = "ParentalRating5(rank=$rank, adult=$adult, id=$id)"
  }

  data class OnVODProduct(
    val id: String,
    val title: String,
    val thumbnail: ProductThumbnail?,
    val productParentalRating: ProductParentalRating?,
    val personalInfo: FavouriteInfo?,
  ) {
    override fun toString(): String =
        "OnVODProduct(id=$id, title=$title, thumbnail=$thumbnail, productParentalRating=$productParentalRating, personalInfo=$personalInfo)"
  }

  /**
   * Unlike OnVODProduct, this type requires a parental rating. A null seasonInfos is a different
   * state from an empty list.
   */
  data class OnVODSeries(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo>?,
    val thumbnail: SeriesThumbnail?,
    val parentalRating: ParentalRating3,
  ) {
    override fun toString(): String =
        "OnVODSeries(id=$id, title=$title, episodeCount=$episodeCount, seasonInfos=$seasonInfos, thumbnail=$thumbnail, parentalRating=$parentalRating)"
  }
/**
 * groupingInfos can be null, which differs from an empty list.
 */
data class Series(
    val id: String,
    val title: String,
    val subtitle: String?,
    val channel: Channel4?,
    val backgroundImage: BackgroundImage?,
    val parentalRating: ParentalRating7,
    val content: Content,
    val episodeCount: Int,
    val groupingInfos: List<GroupingInfo>?
)

data class SeriesInfo(
    val title: String?
)

/**
 * Same field as SeriesInfo but a separate type, so instances are not interchangeable and equals
 * between different numbered classes is always false.
 */
data class SeriesInfo1(
    val title: String?
)

data class SeriesInfo2(
    val title: String?
)

data class Thumbnail(
    val url: String?
)

/**
 * Thumbnail1 to Thumbnail6 likewise mirror Thumbnail as distinct types; moving a url between them
 * means copying the field.
 */
data class Thumbnail1(
  val url: String?,
)

data class Thumbnail2(
    val url: String?
)

data class Thumbnail3(
    val url: String?
)

data class Thumbnail4(
    val url: String?
)

data class Thumbnail5(
    val url: String?
)

data class Thumbnail6(
    val url: String?
)

data class UserInfo(
    val subscribed: Boolean
)

/**
 * items is never null; no entitlements shows as an empty list.
 */
data class VodAssetEntitlements(
    val items: List<EntitlementItem>
)

}
