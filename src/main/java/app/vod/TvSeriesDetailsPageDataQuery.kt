package app.vod

import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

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
}
