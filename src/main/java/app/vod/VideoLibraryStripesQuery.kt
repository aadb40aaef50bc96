package app.vod

import app.graphql.VodSelections
import app.graphql.adapter.ProfileInputAdapter5
import app.graphql.adapter.ResponseAdapters5
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import java.io.IOException

/**
 * Variables for the getVideoLibraryStripes operation. Parameters that default to Optional.Absent
 * may be left out. Absent means no value was supplied, which differs from Optional.Present(null).
 * thumbnailHeight and both channel logo sizes have no default and must always be given.
 */
data class VideoLibraryStripesQuery(
  val profileId: String,
  val firstFolders: Optional<Int> = Optional.Absent,
  val foldersAfterCursor: Optional<String> = Optional.Absent,
  val firstItems: Optional<Int> = Optional.Absent,
  val itemsAfterCursor: Optional<String> = Optional.Absent,
  val thumbnailHeight: Int,
  val channelLogoWidth: Int,
  val channelLogoHeight: Int,
  val channelLogoFlavour: Optional<ImageFlavour> = Optional.Absent,
) : Query<VideoLibraryStripesQuery.Data> {

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing the variables is delegated, so this class only holds their values.
    ProfileInputAdapter5.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * Parses the response into Data, which must line up with the fields the document selects.
   */
  override fun adapter(): Adapter<Data> = ResponseAdapters5.Data.obj()

  /**
   * The root field's selections come from VodSelections.__root rather than from the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Nexx4QueriesType.type
  )
  .selections(selections = VodSelections.__root)
  .build()

  override fun document(): String = document

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * vodRootFolder is nullable, so callers must handle a response that has no root folder.
   */
  data class Data(val vodRootFolder: VodRootFolder?) : Query.Data

  data class VodRootFolder(
    override val __typename: String,
    override val childrenJson: String?,
    val id: String,
    val title: String,
    val rootNavigation: RootNavigation,
    val children: Children?,
    val name: String,
    val showHeader: Boolean,
    val showSearch: Boolean,
    val initialRedirectUrl: String?,
    val registrationRequired: Boolean,
  ) : VodContentFolder

  data class RootNavigation(override val ref: String) : Rootnavigationitem

  data class Children(val navigationGroup: NavigationGroup?)

  /**
   * Both the lists and their elements may be null, so check each level before reading items.
   */
  data class NavigationGroup(val groups: List<Group?>?)

  data class Group(val items: List<GroupNavigationItem1?>?)

  data class GroupNavigationItem1(val id: String, val label: String?, val path: String?)

  data class Data1(
    override val uuid: String,
    override val title: String,
    override val shortDesc: String?,
    override val channel: Channel1?,
  ) : GroupVideo

  data class Data2(val path: String?)

  data class Data3(
    override val uuid: String,
    override val title: String,
    override val shortDesc: String?,
    override val channel: Channel2?,
  ) : GroupVideo

  data class Bookmark(val position: Int)

  data class Bookmark1(val position: Int)

  data class Bookmark2(val position: Int)

  data class Channel(
    val id: String,
    val logo: Logo?,
    val personalInfo: PersonalInfo?,
    val parentalRating: ParentalRating,
  )

  data class Channel1(
    val id: String,
    val logo: Logo1?,
    val personalInfo: PersonalInfo1?,
    val parentalRating: ParentalRating1,
  )

  companion object {
    const val OPERATION_ID = "4c7d86f1b4bf33773e7f5a27685743d9bce6b9f6ac5583683f9bcf4d19a9ef5b"

    /**
     * This matches the operation name written in QUERY_DOCUMENT and is returned by name().
     */
    const val OPERATION_NAME = "getVideoLibraryStripes"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string template.
     * The fragment definitions follow the operation in the same string, so the whole text goes out
     * as one document.
     */
    private const val QUERY_DOCUMENT = "query getVideoLibraryStripes(${'$'}profileId: ID!${'$'}first: Int${'$'}after: String${'$'}firstItems: Int${'$'}before: String${'$'}thumbnailHeight: Int!${'$'}offset: Int!${'$'}limit: Int!${'$'}filter: ImageFlavour){vodRootFolder(profileId: ${'$'}profileId,imageFlavours: {only: [size50x75, size100x100, size125x180, size150x150, size200x300, size250x250, size300x450, size630x270, folderBg]}){...vodRootContentFolderSelections __typename}}fragment VodRootContentFolderSelections on vod_VodContentFolder{id title name showHeader showSearch initialRedirectUrl registrationRequired rootNavigation{__typename ...on vod_FolderNavigationitem{id ref label description}}children{navigationGroup(id: \"SHELFPLAYLISTGRID\",first: ${'$'}first,after: ${'$'}after){groups{items{__typename ...on vod_NavigationItemVodSet{id label description legalRestrictions labelHidden displayLabel badgeCaption callToAction pricingOptions{...vodPricingOptionSelections __typename}videos(first: ${'$'}firstItems,after: ${'$'}before){edges{node{id title shortDesc parentalRating personalInfo{isWatchlistEntry __typename}admin{products{productCode amazonPrime __typename}__typename}thumbnails(crop: {width: ${'$'}thumbnailHeight},offset: ${'$'}offset,limit: ${'$'}limit,filter: ${'$'}filter){url {width height __typename}__typename}channel{name shortDesc aceConfiguration{channelTheme channelLogoOnLightBackground channelLogoOnDarkBackground __typename}parentalRating personalInfo{channelSubscriptionStatus logo{height width url videoId x y __typename}__typename}__typename}__typename}__typename}__typename}...on vod_NavigationItemSystemSet{id label campaign trackingGroup labelHidden displayLabel badgeCaption callToAction pricingOptions{...vodPricingOptionSelections __typename}}...on vod_NavigationItemExternal{id label description trackingGroup url pricingOptions{...vodPricingOptionSelections __typename}globalLinkId}...on vod_BannerItem{id bannerItem{id type title trailer text callToAction __typename}}}showLabel __typename}__typename}__typename}fragment vodPricingOptionSelections on vod_PricingOption{id pricingTerm isActive currentPrice currency expirationDate priceOfferId allowedAccessEndDate allowedAccessStartDate tokenIds legalRestrictions externalUrl influencerAccess{influencerId disclosure faceValue password __typename}__typename}"

    val document: String = QUERY_DOCUMENT
  }
}
