/*
 * Builds two constant Apollo selection lists once, at class load: the inner bookmark selection and
 * the outer personal recording info selection that nests it. The static block has to assign
 * bookmarkPositionFields before bookmarkFields, because the outer "bookmark" field reads it as its
 * sub-selections. The inner list takes its cache fields from ExpiryFields through a Cacheable
 * fragment. Apollo applies that fragment only when the response __typename is one of the listed
 * possible types. Callers reach the outer list through the singleton's getter.
 */
package app.graphql.cache;

import androidx.annotation.NonNull;
import app.graphql.types.BookmarkType;
import app.graphql.types.BooleanType;
import app.graphql.types.IntType;
import app.graphql.types.StringType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Selections of personalRecordingInfoFragment (bookmark with its cache info, and the series
 * recording flags), which DetailFields nests under the PersonalRecordingInfo condition.
 */
public final class CacheFieldSets {
  /**
   * The single instance. The constructor does nothing, so all real state lives in the static
   * lists, and this object only gives access to the getter.
   */
  @NonNull
  public static final CacheFieldSets instance = new CacheFieldSets();

  /**
   * Sub-selection of the "bookmark" field: a non-null __typename, the Cacheable fragment carrying
   * the expiry fields, and a non-null Int position.
   */
  @NonNull
  private static final List<CompiledSelection> bookmarkPositionFields;

  /**
   * The bookmark object itself is nullable here, while the three series-recording booleans and
   * __typename are declared non-null.
   */
  @NonNull
  private static final List<CompiledSelection> bookmarkFields;

  static {
    // bookmark { __typename ...cacheInfoFragment position }
    bookmarkPositionFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Cacheable", CollectionsKt.listOf(new String[]{"Action", "ActionCatalog", "Banner", "BingeWatchData", "Bookmark", "BookmarkCatalog", "Channel", "ChannelEntitlements", "ChannelList", "ChannelListCatalog", "ChannelListChannelsConnection", "ChannelListChannelsEdge", "ChannelPlaybackInfo", "ChannelProduct", "ChannelProductCatalog", "ChannelProductChannelsConnection", "ChannelProductChannelsEdge", "ChannelsConnection", "ChannelsEdge", "Community", "CommunityCatalog", "ContentFolder", "ContentFolderContentItemsConnection", "ContentFolderContentItemsEdge", "ContentFolderList", "ContentFolderListContentFoldersConnection", "ContentFolderListContentFoldersEdge", "ContentItemCatalog", "ContentProvider", "DVBScanParameters", "DefaultProfileKindParentalRating", "DefaultProfileKindParentalRatingCatalog", "Device", "DeviceCatalog", "DeviceEnablementPolicy", "DvbInfo", "Environment", "EpisodeInfo", "Event", "EventCatalog", "EventEntitlements", "FavouritableItemCatalog", "Genre", "GenreCatalog", "GroupingInfo", "Household", "HouseholdOnboardingInfo", "Image", "ImageItem", "KeywordCatalog", "Language", "LanguageCatalog", "Message", "MessageAttachmentCatalog", "MessageNotificationDisplayInfo", "MessagePromotionDisplayInfo", "MessagesConnection", "MessagesEdge", "Metadata", "NetworkRecording", "PPVProduct", "ParentalRating", "ParentalRatingCatalog", "PersonalChannelInfo", "PersonalEventInfo", "PersonalProductInfo", "PersonalRecordingInfo", "PersonalVODInfo", "Price", "ProductBundle", "ProductCatalog", "ProductEntitlement", "ProductPurchaseInfo", "Profile", "ProfileAvatar", "ProfileCatalog", "ProfileOnboardingInfo", "ProfilePermissions", "ProfilePreferences", "Quota", "Rating", "RecommendationGrid", "RecommendationGridItem", "RecommendationList", "RecommendationListCatalog", "RecordingsConnection", "RecordingsEdge", "Reminder", "ReminderCatalog", "ResourceBundle", "Series", "SeriesInfo", "SeriesRecordingInfo", "SeriesRecordingInfoCatalog", "StringCatalog", "Trailer", "TrailerCatalog", "TrialChannelEntitlements", "User", "UserChannelInfo", "VODAsset", "VODAssetEntitlement", "VODAssetEntitlementCatalog", "VODFolder", "VODProduct", "VODProductCatalog", "VODSeries"})).selections(ExpiryFields.INSTANCE.getFields()).build(), new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build()});
    // bookmark partOfSeriesRecording seasonCancelled seriesCancelled __typename
    bookmarkFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(bookmarkPositionFields).build(), new CompiledField.Builder("partOfSeriesRecording", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("seasonCancelled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("seriesCancelled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
  }

  /**
   * Private, so no other CacheFieldSets can be created besides instance.
   */
  private CacheFieldSets() {
  }

  /**
   * Returns the same list on every call; it is built once in the static block and never rebuilt.
   */
  @NonNull
  public final List<CompiledSelection> getBookmarkFields() {
    return bookmarkFields;
  }
}
