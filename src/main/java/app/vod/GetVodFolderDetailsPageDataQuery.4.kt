package app.vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.s1_2
import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour

// This excerpt shows part of the GetVodFolderDetailsPageDataQuery class: its operation constants,
// its query inputs, and three node types that hold folder contents.
// Used here, declared in other parts:
//   class Data
//   class FirstItemsFragment
//   class EventFragment
//   class EventFragment2
//   class NetworkRecordingFragment
//   class NetworkRecordingFragment2
//   class SeriesFragment
//   class SeriesDetails
//   class AssetFragment
//   class AssetFragment2
//   class FolderFragment
//   class FolderFragment2
//   class OnVodProduct
//   class ProductFragment2
//   class VodSeries
//   class VodSeries1
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
data class GetVodFolderDetailsPageDataQuery(
    public val firstItems: Optional<Int> = Optional.Absent,
    public val cursor: Optional<String> = Optional.Absent,
    public val width: Int,
    public val height: Int,
    public val sortOrder: Int,
    public val filter: Optional<ImageFlavour> = Optional.Absent,
    public val includeDetails: Boolean,
) : s1_2<GetVodFolderDetailsPageDataQuery.Data> {

  /**
   * Polymorphic node: __typename names the concrete type, and each on* field whose type condition
   * doesn't match it is null, so callers must check every on* field rather than assume one is set.
   */
  data class Node1(
    public val __typename: String,
    public val onVODFolder: FolderFragment?,
    public val onVODAsset: AssetFragment?,
    public val onVODProduct: OnVodProduct?,
    public val onVODSeries: VodSeries?,
    public val onSeries: SeriesFragment?,
    public val onNetworkRecording: NetworkRecordingFragment?,
    public val onEvent: EventFragment?,
  )

  data class Node2(
    public val id: String,
    public val title: String,
    public val kind: ContentFolderKind,
    public val firstItems: FirstItemsFragment?,
  )

  /**
   * Same dispatch on __typename as Node1, but built from the second fragment set, so Node1 and
   * Node3 values are not interchangeable.
   */
  data class Node3(
    public val __typename: String,
    public val onVODFolder: FolderFragment2?,
    public val onVODAsset: AssetFragment2?,
    public val onVODProduct: ProductFragment2?,
    public val onVODSeries: VodSeries1?,
    public val onSeries: SeriesDetails?,
    public val onNetworkRecording: NetworkRecordingFragment2?,
    public val onEvent: EventFragment2?,
  )

  companion object {
    /**
     * Identifies this exact query text; it must change together with the operation document.
     */
    const val OPERATION_ID: String = "0b974240406a07a096dd0132b36ab262ee988cd3ffa349f81f75f9ee46481e96"

    /**
     * Spelled "VOD" here, unlike the class name, and must match the operation name in the
     * document.
     */
    const val OPERATION_NAME: String = "getVODFolderDetailsPageData"
  }
}
