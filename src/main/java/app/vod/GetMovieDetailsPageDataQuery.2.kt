package app.vod

import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import java.util.Date

/**
 * Cursors default to Optional.Absent, which leaves the variable out of the request so paging
 * starts at the first page. Optional.Present(null) would instead send an explicit null. The same
 * itemsAfterCursor is applied to the items page of every returned folder.
 */
class GetMovieDetailsPageDataQuery(
  val vodAssetId: String,
  val profileId: String,
  val firstFolders: Int,
  val foldersAfterCursor: Optional<String?> = Optional.Absent,
  val firstItems: Int,
  val itemsAfterCursor: Optional<String?> = Optional.Absent,
  val thumbnailHeight: Int,
  val backgroundWidth: Int,
  val backgroundHeight: Int,
  val channelLogoWidth: Int,
  val channelLogoHeight: Int,
  val channelLogoFlavour: ImageFlavour,
) : Query<GetMovieDetailsPageDataQuery.Data> {
  override fun document(): String = Companion.document()

  /**
   * The adapter reads fields in the order selected in document(). Editing the query text without
   * regenerating the adapter breaks parsing.
   */
  override fun adapter(): Adapter<Data> =
      GetMovieDetailsPageDataQuery_ResponseAdapter.Data.obj()

  /**
   * This must match the operation name inside document(), or the server cannot resolve the
   * operation.
   */
  override fun name(): String = "getMovieDetailsPageData"

  /**
   * vodAsset is null when the server returns no asset for vodAssetId.
   */
  data class Data(
    val vodAsset: VodAsset?,
  ) : Query.Data

  data class Content(
    val kind: ContentFolderKind,
  )

  data class Content1(
    val kind: ContentFolderKind,
  )

  /**
   * Each edge's cursor can be passed back as an after cursor to fetch the page following that
   * edge.
   */
  data class Edge(
    val cursor: String,
    val node: Node,
  )

  data class Edge1(
    val cursor: String,
    val node: Node1,
  )

  data class Entitlement(
    val availableUntil: Date?,
  )

  data class Entitlements(
    val itemCount: Int,
    val items: List<PlaybackItem>,
  )

  /**
   * This matches the Event entitlements selection, where catchupTVAvailableUntil is non-null.
   * Entitlement.availableUntil may be null.
   */
  data class Entitlements1(
    val catchupTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val restartTV: Boolean,
  )

  /**
   * This order (number, title, season) follows the top-level metadata selection. EpisodeInfo1
   * follows the nested VODAsset selection, which orders the fields differently.
   */
  data class EpisodeInfo(
    val number: Int?,
    val title: String?,
    val season: Int?,
  )

  data class EpisodeInfo1(
    val number: Int?,
    val season: Int?,
    val title: String?,
  )

  /**
   * channelLogoWidth, channelLogoHeight and channelLogoFlavour size the channel logo for every
   * Series, NetworkRecording and Event node alike.
   */
  companion object {
    // GraphQL document sent for this operation.
    fun document(): String =
        "query getMovieDetailsPageData(\$vodAssetId: ID!, \$profileId: ID!, \$firstFolders: Int!, \$foldersAfterCursor: String, \$firstItems: Int!, \$itemsAfterCursor: String, \$thumbnailHeight: Int!, \$backgroundWidth: Int!, \$backgroundHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour!) { vodAsset(id: \$vodAssetId) { id title duration thumbnail(height: \$thumbnailHeight) { url } backgroundImage(width: \$backgroundWidth, height: \$backgroundHeight) { url } trailers { id itemCount items { id title } } parentalRating { id rank adult } metadata { id title originalTitle shortDescription country year fullDescription actors directors audioLanguages subtitleLanguages genre { title } seriesInfo { title } episodeInfo { number title season } ratings { id value name } } entitlements { itemCount items { id playback temporary playbackAvailableUntil product { id price { id amount currency hasCoupon } kind title videoQuality entitlement { availableUntil } packageProduct } } } personalInfo(profileId: \$profileId) { favourited bookmark { position } } relatedContent { folders(first: \$firstFolders, after: \$foldersAfterCursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { title kind firstItems: items(first: \$firstItems, after: \$itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } metadata { id year fullDescription seriesInfo { title } episodeInfo { number season title } genre { title } } personalInfo(profileId: \$profileId) { bookmark { position } favourited } vodAssetEntitlements: entitlements { items { id playback playbackAvailableUntil } } } ... on VODProduct { id title thumbnail(height: \$thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: \$profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } content { kind } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title content { kind } subtitle episodeCount thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } event { id title start end startOverTVAfterTime startOverTVBeforeTime thumbnail(height: \$thumbnailHeight) { url } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil ppvTV } parentalRating { rank adult id } } } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV } } } } } } } } } __typename } }"
  }
}
