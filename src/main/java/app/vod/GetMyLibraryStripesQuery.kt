package app.vod

import app.graphql.SelectionSets2
import app.graphql.adapter.ResponseAdapters9
import app.graphql.adapter.UpdateProfileVariablesAdapter
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import app.graphql.types.ContentFolderKind
import java.util.Date

/**
 * Optional.Absent leaves a variable out of the request, so the server applies its own default;
 * Optional.Present(null) sends an explicit null instead. The plain Int and Boolean parameters are
 * always sent.
 */
data class GetMyLibraryStripesQuery(
    val profileId: String,
    val firstFolders: Optional<Int?> = Optional.Absent,
    val foldersAfterCursor: Optional<String?> = Optional.Absent,
    val firstItems: Optional<Int?> = Optional.Absent,
    val itemsAfterCursor: Optional<String?> = Optional.Absent,
    val onlyDisplayAdultContent: Boolean,
    val thumbnailHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<out ImageFlavour> = Optional.Absent
) : Query<GetMyLibraryStripesQuery.Data> {

    data class Data(
        val profile: Profile
    ) : Query.Data {
        data class Profile(
            val thumbnail: String?,
            val isPrimary: Boolean?,
            val name: String,
            val isKidProfile: Boolean,
            val folders: Folders?
        ) {
            /**
             * The folders page and the items page inside each folder are paged separately, with
             * firstFolders/foldersAfterCursor and firstItems/itemsAfterCursor, so paging one
             * leaves the other at its first page.
             */
            data class Folders(
                val pageInfo: PageInfo,
                val edges: List<Edge>
            ) {
                /**
                 * Cursor-connection shape: when hasNextPage is true, endCursor is the value to
                 * pass as foldersAfterCursor for the next page. endCursor may be null, for example
                 * on an empty page.
                 */
                data class PageInfo(
                    val endCursor: String?,
                    val hasNextPage: Boolean
                )

                data class Edge(
                    val cursor: String,
                    val node: Node
                ) {
                    data class Node(
                        val items: Items?,
                        val name: String?,
                        val id: String
                    ) {
                        /**
                         * Unlike Folders.edges, edges here is nullable, so callers must treat null
                         * and an empty list as two cases.
                         */
                        data class Items(
                            val pageInfo: PageInfo1,
                            val edges: List<Edge1>?
                        ) {
                            /**
                             * Same paging contract as PageInfo, but it feeds itemsAfterCursor.
                             */
                            data class PageInfo1(
                                val endCursor: String?,
                                val hasNextPage: Boolean
                            )

                            /**
                             * broadcastDate is untyped (Any?), so its runtime form depends on the
                             * custom scalar adapters in use. Cast it only after checking its type.
                             */
                            data class Edge1(
                                val legacyId: String,
                                val thumbnail: Thumbnail?,
                                val subtitle: String?,
                                val targetType: String,
                                val releaseYear: Int?,
                                val isExternal: Boolean?,
                                val id: String,
                                val isExternalPremium: Boolean?,
                                val channelName: String?,
                                val durationInSeconds: Int,
                                val isSigninRequired: Boolean?,
                                val isExplicitContent: Boolean,
                                val liveAware: Boolean,
                                val name: String,
                                val folderType3: String?,
                                val channel: Channel?,
                                val broadcastDate: Any?,
                                val currentUserBookmark: CurrentUserBookmark?,
                                val type: String?
                            ) {
                                data class Thumbnail(
                                    val path: String,
                                    val meta: Meta?
                                ) {
                                    data class Meta(
                                        val originalHeight: Int,
                                        val originalWidth: Int
                                    )

                                    override fun toString(): String {
                                        return "Thumbnail(path=$path, meta=$meta)"
                                    }
                                }

                                /**
                                 * timePosition is a plain Int with no unit in its name. It sits
                                 * beside durationInSeconds, which names seconds explicitly.
                                 */
                                data class CurrentUserBookmark(
                                    val folderId: String,
                                    val timePosition: Int
                                )

                                override fun toString(): String {
                                    return "Edge1(legacyId=$legacyId, thumbnail=$thumbnail, subtitle=$subtitle, targetType=$targetType, releaseYear=$releaseYear, isExternal=$isExternal, id=$id, isExternalPremium=$isExternalPremium, channelName=$channelName, durationInSeconds=$durationInSeconds, isSigninRequired=$isSigninRequired, isExplicitContent=$isExplicitContent, liveAware=$liveAware, name=$name, folderType3=$folderType3, channel=$channel, broadcastDate=$broadcastDate, currentUserBookmark=$currentUserBookmark, type=$type)"
                                }
                            }

                            override fun toString(): String {
                                return "Items(pageInfo=$pageInfo, edges=$edges)"
                            }
                        }

                        override fun toString(): String {
                            return "Node(items=$items, name=$name, id=$id)"
                        }
                    }

                    override fun toString(): String {
                        return "Edge(cursor=$cursor, node=$node)"
                    }
                }

                override fun toString(): String {
                    return "Folders(pageInfo=$pageInfo, edges=$edges)"
                }
            }

            override fun toString(): String {
                return "Profile(thumbnail=$thumbnail, isPrimary=$isPrimary, name=$name, isKidProfile=$isKidProfile, folders=$folders)"
            }
        }

        override fun toString(): String {
            return "Data(profile=$profile)"
        }
    }

    data class Bookmark(
        val position: Int
    )

    /**
     * Bookmark, Bookmark1, Bookmark2 and Bookmark3 have the same shape but are distinct types, so
     * one cannot be passed where another is expected.
     */
    data class Bookmark1(
      val position: Int
    )

    data class Bookmark2(
        val position: Int
    )

    data class Bookmark3(
        val position: Int
    )

    data class Channel(
        val logo: Logo?
    )

    data class Logo(
        val url: String?,
    )

    data class Channel1(
        val id: String,
        val logo: Logo1?
    )

    data class Channel2(
        val id: String,
        val logo: Logo2?
    )

    /**
     * Decodes the response JSON into Data. It must match the selections in rootField, or parsing
     * fails on missing non-null fields.
     */
    override fun adapter(): Adapter<Data> {
        return ResponseAdapters9.LibraryQuotaAdapter.obj()
    }

    /**
     * Writes this query's variables into the request body. Absent optionals are skipped here.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        UpdateProfileVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Describes the selection tree under the query root type, which response and cache reading
     * walk alongside the adapter.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", Nexx4QueriesType.type).selections(
            SelectionSets2.INSTANCE.selections
        ).build()
    }

    override fun toString(): String {
        return "GetMyLibraryStripesQuery(profileId=$profileId, firstFolders=$firstFolders, foldersAfterCursor=$foldersAfterCursor, firstItems=$firstItems, itemsAfterCursor=$itemsAfterCursor, onlyDisplayAdultContent=$onlyDisplayAdultContent, thumbnailHeight=$thumbnailHeight, channelLogoWidth=$channelLogoWidth, channelLogoHeight=$channelLogoHeight, channelLogoFlavour=$channelLogoFlavour)"
    }

    /**
     * Operation identifier sent with the request. It must change whenever the query text changes,
     * or the server may run a different document.
     */
    override fun id(): String {
        return OPERATION_ID2
    }

    override fun document(): String {
        return Companion.document()
    }

    override fun name(): String {
        return OPERATION_NAME2
    }

    companion object {
        /**
         * This is paired with OPERATION_DOCUMENT, so regenerate it whenever the document text
         * changes.
         */
        const val OPERATION_ID: String =
                       "b3932c2a5f239d0f370b840abe7df6c0fcc19b2118d62c876d91da28bb519ce5"

        /**
         * Every folder's items use the same $firstItems and $itemsAfterCursor, so one item cursor
         * is applied to all folders in the page. Aliases such as firstItems and personalEventInfo
         * keep same-named fields of different shape apart.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getMyLibraryStripes(\$profileId: ID!, \$firstFolders: Int, \$foldersAfterCursor: String, \$firstItems: Int, \$itemsAfterCursor: String, \$onlyDisplayAdultContent: Boolean!, \$thumbnailHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour) { myLibrary(profileId: \$profileId, onlyDisplayAdultContent: \$onlyDisplayAdultContent) { id expiry folders(first: \$firstFolders, after: \$foldersAfterCursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { id title kind firstItems: items(first: \$firstItems, after: \$itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: \$thumbnailHeight) { url } metadata { id year fullDescription seriesInfo { id title } episodeInfo { number season title } genre { title } } vodAssetEntitlements: entitlements { items { playbackAvailableUntil playback } } parentalRating { rank adult id } personalInfo(profileId: \$profileId) { bookmark { position } favourited } } ... on VODProduct { id title thumbnail(height: \$thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: \$profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title subtitle episodeCount content { kind } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } channel { logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } partOfSeriesRecording seasonCancelled seriesCancelled } } } } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV } } } } } } } } __typename } recordingQuota { allowed used kind } }"

        /**
         * Must equal the operation name written inside OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "getMyLibraryStripes"
    
    /**
     * Identifier and name of this operation, kept together so both refer to the same query
     * document.
     */

        const val OPERATION_ID2: String = "b3932c2a5f239d0f370b840abe7df6c0fcc19b2118d62c876d91da28bb519ce5"
        const val OPERATION_NAME2: String = "getMyLibraryStripes"
}
    /**
     * Holds content.kind, which the document requests only for Series items.
     */
    data class Content(
        val kind: ContentFolderKind
    )

    // Edge of the folder list
    data class Edge(
        val cursor: String,
        val node: Node
    )

    // Edge of the item list inside a folder
    data class Edge1(
        val cursor: String,
        val node: Item2
    )

    /**
     * catchupTVAvailableUntil is typed non-null even when catchupTV is false.
     */
    data class Entitlements(
        val catchupTV: Boolean,
        val catchupTVAvailableUntil: Date,
        val restartTV: Boolean
    )

    /**
     * All three fields may be null, so an episode can lack a number, season or title.
     */
    data class EpisodeInfo(
        /**
         * Episode number
         */
        val number: Int?,
        /**
         * Episode season
         */
        val season: Int?,
        /**
         * Episode title
         */
        val title: String?
    )

    /**
     * Only parentalRating is required here; thumbnail and both start-over times may be null.
     */
    data class Event(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val startOverTVBeforeTime: Int?,
        val startOverTVAfterTime: Int?,
        val thumbnail: ThumbnailF?,
        /**
         * Parental rating of an event
         */
        val parentalRating: ParentalRating4
    )

    /**
     * totalCount may be null even when pageInfo and edges are present.
     */
    data class FirstItems(
        val totalCount: Int?,
        val pageInfo: PageInfo,
        val edges: List<Edge>,
    )

    data class Folders(
        val pageInfo: PageInfo1,
        val edges: List<Edge1>,
    )

    data class Genre(
        val title: String,
    )

    data class Item(
        val playbackAvailableUntil: Date?,
        val playback: Boolean,
    )

    /**
     * Logo, Logo1 and Logo2 share one shape but are distinct types, so a value of one cannot be
     * passed where another is expected.
     */
    data class Logo2(
        val url: String?,
    )

    data class Logo1(
        val url: String?,
    )

    data class Metadata(
        val id: String,
        val year: Int?,
        val fullDescription: String?,
        val seriesInfo: SeriesInfo?,
        val episodeInfo: EpisodeInfo?,
        val genre: Genre?,
    )

    /**
     * expiry is required here, unlike the nullable dates on items.
     */
    data class MyLibrary(
        val id: String,
        val expiry: Date,
        val folders: Folders,
        val __typename: String,
    )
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
  data class OnVODFolder(
    val id: String,
    val title: String,
    val thumbnail: ThumbnailA?,
    val parentalRating: ParentalRating,
  )

  data class OnVODProduct(
    val id: String,
    val title: String,
    val thumbnail: ThumbnailC?,
    val productParentalRating: ProductParentalRating?,
    val personalInfo: PersonalInfo1?,
  )

  data class OnVODSeries(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo>?,
    val thumbnail: ThumbnailD?,
    val parentalRating: ParentalRating2,
  )

  /**
   * PageInfo and PageInfo1 are separate classes, so instances with equal fields still never
   * compare equal.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  data class PageInfo1(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  data class ParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating1(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

    /**
     * The ParentalRating variants likewise share fields, yet equals never matches across variants
     * because data class equality checks the class.
     */
    data class ParentalRating3(
      val rank: Int,
      val adult: Boolean,
      val id: String
    )

    data class PersonalInfo1(
      val favourited: Boolean
    )

    data class ParentalRating5(
      val rank: Int,
      val adult: Boolean,
      val id: String
    )

    data class ParentalRating2(
      val rank: Int,
      val adult: Boolean,
      val id: String
    )

    data class PersonalInfo(
      val bookmark: Bookmark?,
      val favourited: Boolean
    )

    /**
     * A null recordings list is distinct from an empty one.
     */
    data class PersonalEventInfo(
      val bookmark: Bookmark2?,
      val favourited: Boolean,
      val recordings: List<Recording2>?
    )

    data class PersonalRecordingInfo1(
      val bookmark: Bookmark3?,
      val partOfSeriesRecording: Boolean,
      val seasonCancelled: Boolean,
      val seriesCancelled: Boolean
    )

    /**
     * Suffixes do not pair up: this holds Bookmark1, while PersonalRecordingInfo1 holds Bookmark3.
     */
    data class PersonalRecordingInfo(
      val bookmark: Bookmark1?,
      val favourited: Boolean
    )

    data class ParentalRating4(
      val rank: Int,
      val adult: Boolean,
      val id: String
    )
  
}
