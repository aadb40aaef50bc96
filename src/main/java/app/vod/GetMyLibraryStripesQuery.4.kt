package app.vod

import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

// Query for the library stripes: its constants, its variables and the Node, Node1 and OnEvent result types.
data class GetMyLibraryStripesQuery(
  val after: Optional<String?> = Optional.Absent,
  val onlyDisplayAdultContent: Boolean,
  val pageSize: Int,
  val channelLogoWidth: Int,
  val channelLogoHeight: Int,
  val filter: Optional<ImageFlavour?> = Optional.Absent,
): Query<GetMyLibraryStripesQuery.Data> {
  companion object {
    /**
     * Identifies this operation to the server and must stay in step with the query text, or the
     * server may not match the request.
     */
    const val OPERATION_ID: String = "b3932c2a5f239d0f370b840abe7df6c0fcc19b2118d62c876d91da28bb519ce5"

    const val OPERATION_NAME: String = "getMyLibraryStripes"
  }

  data class Node(
    val id: String,
    val title: String,
    val kind: ContentFolderKind,
    val firstItems: FirstItem?,
  )

  /**
   * __typename names the concrete type returned; the on* fields for other types stay null.
   */
  data class Node1(
    val __typename: String,
    val onVODFolder: OnVodFolder?,
    val onVODAsset: OnVodAsset?,
    val onVODProduct: OnVodProduct?,
    val onVODSeries: OnVodSeries?,
    val onSeries: OnSeries?,
    val onNetworkRecording: NetworkRecording?,
    val onEvent: OnEvent?,
  )

  /**
   * Nullable fields may be missing for any event, so check them before use.
   */
  data class OnEvent(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail2?,
    val parentalRating: ParentalRating5,
    val personalEventInfo: PersonalEventInfo?,
    val channel: Channel?,
    val entitlements: Entitlements?,
  )
}
