package app.vod

import app.graphql.adapter.BrowseVariablesAdapter
import app.graphql.adapter.VodAssetAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.VodAssetSelections
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import app.graphql.types.ContentFolderKind
import java.util.Date
import app.graphql.types.RecordingStatus
import app.graphql.types.ProductKind
import app.graphql.types.VideoQuality

data class GetMovieDetailsPageDataQuery(
    val vodAssetId: String,
    val profileId: String,
    val firstFolders: Int,
    val foldersAfterCursor: Optional<String> = Optional.Absent,
    val firstItems: Int,
    val itemsAfterCursor: Optional<String> = Optional.Absent,
    val thumbnailHeight: Int,
    val backgroundWidth: Int,
    val backgroundHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: ImageFlavour,
) : Query<GetMovieDetailsPageDataQuery.Data> {
    /**
     * Apollo uses this id for persisted queries, so it must stay in step with the document
     * returned below. If the query text changes while the id stays the same, the two describe
     * different operations.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME


    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Any IOException from the writer propagates to the caller.
        BrowseVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = VodAssetAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4QueriesType.type)
        .selections(VodAssetSelections.INSTANCE.vodAssetSelections)
        .build()

  /**
   * channelLogoWidth, channelLogoHeight and channelLogoFlavour size the channel logo for every
   * Series, NetworkRecording and Event node alike.
   */
  companion object {
    // GraphQL document sent for this operation.
    fun document(): String =
        "query getMovieDetailsPageData(\$vodAssetId: ID!, \$profileId: ID!, \$firstFolders: Int!, \$foldersAfterCursor: String, \$firstItems: Int!, \$itemsAfterCursor: String, \$thumbnailHeight: Int!, \$backgroundWidth: Int!, \$backgroundHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour!) { vodAsset(id: \$vodAssetId) { id title duration thumbnail(height: \$thumbnailHeight) { url } backgroundImage(width: \$backgroundWidth, height: \$backgroundHeight) { url } trailers { id itemCount items { id title } } parentalRating { id rank adult } metadata { id title originalTitle shortDescription country year fullDescription actors directors audioLanguages subtitleLanguages genre { title } seriesInfo { title } episodeInfo { number title season } ratings { id value name } } entitlements { itemCount items { id playback temporary playbackAvailableUntil product { id price { id amount currency hasCoupon } kind title videoQuality entitlement { availableUntil } packageProduct } } } personalInfo(profileId: \$profileId) { favourited bookmark { position } } relatedContent { folders(first: \$firstFolders, after: \$foldersAfterCursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { title kind firstItems: items(first: \$firstItems, after: \$itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } metadata { id year fullDescription seriesInfo { title } episodeInfo { number season title } genre { title } } personalInfo(profileId: \$profileId) { bookmark { position } favourited } vodAssetEntitlements: entitlements { items { id playback playbackAvailableUntil } } } ... on VODProduct { id title thumbnail(height: \$thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: \$profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } content { kind } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title content { kind } subtitle episodeCount thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } event { id title start end startOverTVAfterTime startOverTVBeforeTime thumbnail(height: \$thumbnailHeight) { url } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil ppvTV } parentalRating { rank adult id } } } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV } } } } } } } } } __typename } }"
  }
    data class BackgroundImage(
        val flavours: List<Flavour>?
    ) {
        data class Flavour(
            val url: String,
        )
    }

    /**
     * Bookmark through Bookmark3 are separate types, so their values are not interchangeable even
     * though the fields match.
     */
    data class Bookmark(
        val position: Int,
    )

  /**
   * Same shape as Bookmark, Bookmark2 and Bookmark3 but a distinct type; converting between them
   * means copying position.
   */
  data class Bookmark1(
    val position: Int
  )

    data class Bookmark2(
        val position: Int,
    )

    data class Bookmark3(
        val position: Int,
    )

    data class Channel(
        val id: String,
        val logo: LogoSecondary?,
    )

    data class Channel1(
        val id: String,
        val logo: LogoVariant?,
    )

    data class Channel2(
        val id: String,
        val logo: Logo2?,
    )
    /**
     * vodAsset is null when the server returns no asset for vodAssetId.
     */
    data class Data(
        val vodAsset: VodAsset?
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

  data class Event(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVAfterTime: Int?,
    val startOverTVBeforeTime: Int?,
    val thumbnail: Thumbnail6?,
    val eventEntitlements: EventEntitlements?,
    val parentalRating: ParentalRating5
  )

  data class EventEntitlements(
    val catchupTV: Boolean,
    val restartTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val ppvTV: Boolean
  )

  data class FirstItems(
    val totalCount: Int?,
    val pageInfo: PageInfoVariant,
    val edges: List<Edge1>
  )

  data class Folders(
    val pageInfo: PageInfo2,
    val edges: List<Edge>
  )

  data class Genre(
    val title: String
  )

  data class Genre1(
    val title: String
  )

    data class Item(
        val extId: String?,
        val thumbnail: Thumbnail2?,
        val title: String
    )

    data class Item2(
        val id: String,
        val playback: Boolean,
        val playbackAvailableUntil: Date?,
    )

    data class Item1(
        val id: String,
        val playback: Boolean,
        val temporary: Boolean,
        val playbackAvailableUntil: Date?,
        val product: GetMovieDetailsPageDataQuery.Product?,
    )

    /**
     * Logo, Logo1 and Logo2 have the same shape but are separate types, so they cannot be passed
     * for one another.
     */
    data class Logo(
        val url: String?,
    )

    data class Logo1(
        val url: String?,
    )

    data class Logo2(
        val url: String?,
    )

    /**
     * Only id and title are guaranteed; a null list is distinct from an empty one.
     */
    data class Metadata(
        val id: String,
        val title: String,
        val originalTitle: String?,
        val shortDescription: String?,
        val country: String?,
        val year: Int?,
        val fullDescription: String?,
        val actors: List<String>?,
        val directors: List<String>?,
        val audioLanguages: List<String>?,
        val subtitleLanguages: List<String>?,
        val genre: GetMovieDetailsPageDataQuery.Genre?,
        val seriesInfo: GetMovieDetailsPageDataQuery.SeriesInfo?,
        val episodeInfo: GetMovieDetailsPageDataQuery.EpisodeInfo?,
        val ratings:
            List<GetMovieDetailsPageDataQuery.Rating>?,
    )

  public data class Metadata1(
    public val id: String,
    public val year: Int?,
    public val fullDescription: String?,
    public val seriesInfo: SeriesInfo?,
    public val episodeInfo: EpisodeInfo?,
    public val genre: Genre?,
  )

  public data class Node(
    public val title: String,
    public val kind: ContentFolderKind,
    public val firstItems: FirstItems?,
  )

  /**
   * __typename names the concrete type of this result. Each on… field is filled only when the
   * result matches that fragment's type and is null otherwise, so check them instead of assuming
   * any one is set.
   */
  public data class Node1(
    public val __typename: String,
    public val onVODFolder: VodFolder?,
    public val onVODAsset: VodAsset?,
    public val onVODProduct: OnVodProduct?,
    public val onVODSeries: OnVodSeries?,
    public val onSeries: Series2?,
    public val onNetworkRecording: NetworkRecording?,
    public val onEvent: OnEvent?,
  )

  public data class OnEvent(
    public val id: String,
    public val title: String,
    public val start: Date,
    public val end: Date,
    public val startOverTVBeforeTime: Int?,
    public val startOverTVAfterTime: Int?,
    public val thumbnail: Thumbnail2?,
    public val personalEventInfo: PersonalEventInfo?,
    public val parentalRating: ParentalRating2,
    public val channel: Channel?,
    public val entitlements: Entitlements?,
  )

  /**
   * A recording of a broadcast on a network channel.
   */
  data class OnNetworkRecording(
    public val id: String,
    public val start: Date,
    public val end: Date,
    public val status: RecordingStatus,
    public val personalRecordingInfo: PersonalRecordingInfo,
    public val channel: Channel1?,
    public val event: Event2,
  ) {
    /**
     * Prints every constructor property in declaration order; a new property stays out of the
     * output unless it is added here too.
     */
    override fun toString(): String = "OnNetworkRecording(id=$id, start=$start, end=$end, status=$status," +
        " personalRecordingInfo=$personalRecordingInfo, channel=$channel, event=$event)"
  }

  data class OnSeries(
    public val id: String,
    public val title: String,
    public val content: Content1,
    public val subtitle: String?,
    public val episodeCount: Int,
    public val thumbnail: SeriesThumbnail2?,
    public val parentalRating: ParentalRating4,
    public val channel: Channel2?,
  ) {
    /**
     * Lists all eight properties; keep it in step with the constructor when fields change.
     */
    override fun toString(): String = "OnSeries(id=$id, title=$title, content=$content, subtitle=$subtitle," +
        " episodeCount=$episodeCount, thumbnail=$thumbnail, parentalRating=$parentalRating," +
        " channel=$channel)"
  }

  data class OnVODAsset(
    public val id: String,
    public val title: String,
    public val duration: Int,
    public val thumbnail: ImageUrl?,
    public val parentalRating: ParentalRatingAlt,
    public val metadata: Metadata2,
    public val personalInfo: PersonalInfo1?,
    public val vodAssetEntitlements: VodAssetEntitlements,
  ) {
    /**
     * Lists all eight properties; keep it in step with the constructor when fields change.
     */
    override fun toString(): String = "OnVODAsset(id=$id, title=$title, duration=$duration, thumbnail=$thumbnail," +
        " parentalRating=$parentalRating, metadata=$metadata," +
        " personalInfo=$personalInfo, vodAssetEntitlements=$vodAssetEntitlements" +
        ")"
  }

  data class OnVODFolder(
    public val id: String,
    public val title: String,
    public val thumbnail: FolderThumbnail?,
    public val parentalRating: FolderParentalRating,
  ) {
    /**
     * Lists all four properties; keep it in step with the constructor.
     */
    override fun toString(): String = "OnVODFolder(id=$id, title=$title, thumbnail=$thumbnail," +
        " parentalRating=$parentalRating)"
  }

    data class OnVodProduct(
        val id: String,
        val title: String,
        val thumbnail: ProductThumbnail?,
        val productParentalRating: ProductParentalRating?,
        val personalInfo: PersonalInfo?
    ) {
        /**
         * The label is "OnVODProduct" with uppercase VOD, so it differs from the class name in
         * case.
         */
        override fun toString(): String {
            return "OnVODProduct(id=" + id + ", title=" + title + ", thumbnail=" + thumbnail +
                    ", productParentalRating=" + productParentalRating + ", personalInfo=" + personalInfo + ")"
        }
    }

    data class OnVodSeries(
        val id: String,
        val title: String,
        val episodeCount: Int,
        val seasonInfos: List<SeasonInfo>?,
        val content: Content2,
        val thumbnail: SeriesThumbnail?,
        val parentalRating: ParentalRating3
    ) {
        override fun toString(): String {
            return "OnVODSeries(id=" + id + ", title=" + title + ", episodeCount=" + episodeCount +
                    ", seasonInfos=" + seasonInfos + ", content=" + content + ", thumbnail=" + thumbnail +
                    ", parentalRating=" + parentalRating + ")"
        }
    }

    /**
     * startCursor and endCursor can be null, so check them before passing either one back as a
     * cursor.
     */
    data class PageInfo2(
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val startCursor: String?,
        val endCursor: String?
    ) {
        override fun toString(): String {
            return "PageInfo(hasNextPage=" + hasNextPage + ", hasPreviousPage=" + hasPreviousPage +
                    ", startCursor=" + startCursor + ", endCursor=" + endCursor + ")"
        }
    }

    data class PageInfoVariant(
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val startCursor: String?,
        val endCursor: String?
    ) {
        /**
         * This prints "PageInfo1", not the class name. PageInfo2 prints "PageInfo", so search logs
         * by the printed label.
         */
        override fun toString(): String {
            return "PageInfo1(hasNextPage=" + hasNextPage + ", hasPreviousPage=" + hasPreviousPage +
                    ", startCursor=" + startCursor + ", endCursor=" + endCursor + ")"
        }
    }

    data class ParentalRating6(
        val id: String,
        val rank: Int,
        val adult: Boolean
    ) {
        override fun toString(): String {
            return "ParentalRating(id=" + id + ", rank=" + rank + ", adult=" + adult + ")"
        }
    }

    data class FolderParentalRating(
        val rank: Int,
        val adult: Boolean,
        val id: String
    ) {
        /**
         * This prints "ParentalRating1", ParentalRatingAlt prints "ParentalRating2", and
         * ParentalRating6 prints "ParentalRating". These labels never match the class names.
         */
        override fun toString(): String {
            return "ParentalRating1(rank=" + rank + ", adult=" + adult + ", id=" + id + ")"
        }
    }

    data class ParentalRatingAlt(
        val rank: Int,
        val adult: Boolean,
        val id: String
    ) {
        override fun toString(): String {
            return "ParentalRating2(rank=" + rank + ", adult=" + adult + ", id=" + id + ")"
        }
    }

  data class PersonalInfo(
    val favourited: Boolean,
    val bookmark: Bookmark?
  )

  data class PersonalRecordingInfo(
    val bookmark: Bookmark2?,
    val favourited: Boolean
  )

  data class PersonalEventInfo(
    val bookmark: Bookmark3?,
    val favourited: Boolean
  )

  /**
   * ParentalRating3 to 6 share these fields yet are separate types, so one cannot be passed where
   * another is expected.
   */
  data class ParentalRating3(
    val rank: Int,
    val adult: Boolean,
    val id: String
  )

  data class ParentalRating4(
    val rank: Int,
    val adult: Boolean,
    val id: String
  )

  data class ParentalRating5(
    val rank: Int,
    val adult: Boolean,
    val id: String
  )

  data class PersonalInfo1(
    val bookmark: Bookmark1?,
    val favourited: Boolean
  )

    data class PersonalInfo2(
        val wishlist: Wishlist?,
        val watchlist: Watchlist?,
        val isPurchased: Boolean?,
        val isLivingRoom: Boolean?
    ) {
        data class Wishlist(
            val isMember: Boolean,
        )

        data class Watchlist(
            val isMember: Boolean,
        )
    }

  data class ProductParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class Product(
    val id: String,
    val price: Price?,
    val kind: ProductKind,
    val title: String,
    val videoQuality: VideoQuality?,
    val entitlement: Entitlement?,
    val packageProduct: Boolean,
  )

  /**
   * amount is a Double, so adding or comparing prices carries floating-point rounding; currency
   * travels with it as a plain string.
   */
  data class Price(
    val id: String,
    val amount: Double,
    val currency: String,
    val hasCoupon: Boolean?,
  )

  data class Rating(
    val id: String,
    val value: Int,
    val name: String?,
  )

    data class RelatedContent(
        val relatedFolders: RelatedFolders?
    ) {
        data class RelatedFolders(
            val itemCount: Int,
            val folders: List<Item>
        ) {
            data class Item(
                val id: String,
                val title: String,
                val thumbnail: Thumbnail4?,
                val itemCount: Int,
                val items: List<DataItem>
            ) {
                data class DataItem(
                    val extId: String,
                    val title: String,
                    val thumbnail: Thumbnail5?,
                    val genre: String?,
                    val duration: Int,
                    val releaseDate: String?,
                    val synopsisMedium: String?,
                    val q11: String?,
                    val q12: String?,
                    val q18: String?,
                    val q19: String?
                )
            }
        }
    }

  data class SeasonInfo(
    val episodeCount: Int?,
    val number: Int?,
  )

  data class SeriesInfo(
    val title: String?,
  )

  data class SeriesInfo1(
    val title: String?,
  )

  data class Thumbnail(
    val url: String?,
  )

  data class Thumbnail1(
    val url: String?,
  )

    data class Thumbnail2(
        val url: String?
    )

    data class VodAsset(
        val id: String,
        val title: String,
        val duration: Int,
        val thumbnail: VodAssetThumbnail?,
        val backgroundImage: BackgroundImage?,
        val trailers: Trailers,
        val parentalRating: ParentalRating6,
        val metadata: Metadata3,
        val entitlements: Entitlements2,
        val personalInfo: PersonalInfo2?,
        val relatedContent: RelatedContent?,
        val __typename: String
    )

    data class Trailers(
        val id: String,
        val itemCount: Int,
        val items: List<Item>
    )

    data class VodAssetThumbnail(
        val url: String?
    )

    data class Thumbnail3(
        val url: String?
    )

    data class Metadata3(
        val title: String?,
        val extId: String,
        val longDescription: String?,
        val videoType: String?
    )

    data class Entitlements2(
        var items: MutableList<VodAssetEntitlements>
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

    data class Thumbnail7(
        val url: String?
    )

    data class VodAssetEntitlements(
        val items: List<AvailabilityItem>
    )

    data class AvailabilityItem(
        val content: Item,
        val __typename: String
    ) {
        data class Item(
            val prices: List<Price>
        ) {
            data class Price(
                val state: String?
            )
        }
    }

}
