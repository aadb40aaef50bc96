package app.vod

import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

class GetRecordingDetailQuery(
  private val profileId: String,
  private val recordingId: String,
  private val firstFolders: Int,
  private val foldersAfterCursor: Optional<String?>,
  private val firstItems: Int,
  private val itemsAfterCursor: Optional<String?>,
  private val thumbnailHeight: Int,
  private val backgroundWidth: Int,
  private val backgroundHeight: Int,
  private val channelLogoWidth: Int,
  private val channelLogoHeight: Int,
  private val channelLogoFlavour: ImageFlavour,
  private val mainChannelLogoFlavour: ImageFlavour,
) : Query<GetRecordingDetailQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "31d1f1921ca8d85a837f3f739c8b5cd3545345351c66f40d7b249d89d2db1e13"

    val OPERATION_DOCUMENT: String
      get() =
        "query getRecordingDetail(\$profileId: ID!, \$recordingId: ID!, \$firstFolders: Int!, \$foldersAfterCursor: String, \$firstItems: Int!, \$itemsAfterCursor: String, \$thumbnailHeight: Int!, \$backgroundWidth: Int!, \$backgroundHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour!, \$mainChannelLogoFlavour: ImageFlavour!) { recording(id: \$recordingId) { __typename ... on NetworkRecording { id start end status availableUntil deleteProtected personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited partOfSeriesRecording seasonCancelled seriesCancelled } size channelName channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$mainChannelLogoFlavour) { url } } event { id title start end blackout startOverTVBeforeTime startOverTVAfterTime parentalRating { id rank adult } eventEntitlements: entitlements { catchupTV catchupTVAvailableUntil restartTV networkRecording networkRecordingPlannableUntil } eventMetadata: metadata { shortDescription country year fullDescription genre { title } seriesInfo { title } episodeInfo { number title season } } personalEventInfo: personalInfo(profileId: \$profileId) { favourited bookmark { position } } backgroundImage(width: \$backgroundWidth, height: \$backgroundHeight) { url } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight) { url } } thumbnail(height: \$thumbnailHeight) { url } } relatedContent { folders(first: \$firstFolders, after: \$foldersAfterCursor) { edges { node { refreshAt title kind firstItems: items(first: \$firstItems, after: \$itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } metadata { id year fullDescription seriesInfo { title } episodeInfo { number season title } genre { title } } personalInfo(profileId: \$profileId) { bookmark { position } favourited } vodAssetEntitlements: entitlements { items { id playback playbackAvailableUntil } } } ... on VODProduct { id title thumbnail(height: \$thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: \$profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title subtitle episodeCount thumbnail(height: \$thumbnailHeight) { url } content { kind } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil ppvTV } parentalRating { rank adult id } } } ... on Event { id title start end ppv startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status start end } } } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on ChannelProduct { id title kind thumbnail(height: \$thumbnailHeight) { url } } } } } } } } } } } }"

    val OPERATION_NAME: String = "getRecordingDetail"
  }

  data class Channel4(
    val id: String,
    val logo: Logo4?,
  )

  data class Channel3(
    val id: String,
    val logo: Logo3?,
  )

  data class EpisodeInfo1(
    val number: Int?,
    val season: Int?,
    val title: String?,
  )

  data class EpisodeInfo(
    val number: Int?,
    val title: String?,
    val season: Int?,
  )

  data class Edge1(
    val cursor: String,
    /**
     * The item at the end of the edge
     */
    val node: ContentItem2,
  )

  data class Edge(
    /**
     * The item at the end of the edge.
     */
    val node: Node,
  )

  data class Data(
    val recording: Recording2?,
  ) : Query.Data

  data class Content(
    val kind: ContentFolderKind,
  )
}
