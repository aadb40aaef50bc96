package app.graphql.cache;

import app.annotations3.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.IntType;
import app.graphql.types.StringType;

import com.apollographql.apollo3.api.a0_2;
import com.apollographql.apollo3.api.u_2;
import com.apollographql.apollo3.api.v_2;
import com.apollographql.apollo3.api.w_2;

import java.util.List;

/**
 * Title, description, rank and adult flag, plus expiry fields for Cacheable types. DetailFields
 * nests it under the ParentalRating condition.
 */
public final class MetadataFields {
  /**
   * Single shared instance; the constructor is private.
   */
  @NonNull
  public static final MetadataFields INSTANCE = new MetadataFields();

  /**
   * Assigned once in the static block and shared by all callers.
   */
  @NonNull
  private static final List<a0_2> fields;

  static {
    // The Cacheable type names repeat the list in PlaybackFields and DetailFields and should be
    // changed together. Reading ExpiryFields.INSTANCE here initialises that class first, so its
    // list is ready. All four direct fields go through w_2.b.
    fields = kotlin.collections.u_2.L(new a0_2[]{new u_2.a_2("__typename", w_2.b(StringType.companion.getType())).c(), new v_2.a_2("Cacheable", kotlin.collections.u_2.L(new String[]{"Action", "ActionCatalog", "Banner", "BingeWatchData", "Bookmark", "BookmarkCatalog", "Channel", "ChannelEntitlements", "ChannelList", "ChannelListCatalog", "ChannelListChannelsConnection", "ChannelListChannelsEdge", "ChannelPlaybackInfo", "ChannelProduct", "ChannelProductCatalog", "ChannelProductChannelsConnection", "ChannelProductChannelsEdge", "ChannelsConnection", "ChannelsEdge", "Community", "CommunityCatalog", "ContentFolder", "ContentFolderContentItemsConnection", "ContentFolderContentItemsEdge", "ContentFolderList", "ContentFolderListContentFoldersConnection", "ContentFolderListContentFoldersEdge", "ContentItemCatalog", "ContentProvider", "DVBScanParameters", "DefaultProfileKindParentalRating", "DefaultProfileKindParentalRatingCatalog", "Device", "DeviceCatalog", "DeviceEnablementPolicy", "DvbInfo", "Environment", "EpisodeInfo", "Event", "EventCatalog", "EventEntitlements", "FavouritableItemCatalog", "Genre", "GenreCatalog", "GroupingInfo", "Household", "HouseholdOnboardingInfo", "Image", "ImageItem", "KeywordCatalog", "Language", "LanguageCatalog", "Message", "MessageAttachmentCatalog", "MessageNotificationDisplayInfo", "MessagePromotionDisplayInfo", "MessagesConnection", "MessagesEdge", "Metadata", "NetworkRecording", "PPVProduct", "ParentalRating", "ParentalRatingCatalog", "PersonalChannelInfo", "PersonalEventInfo", "PersonalProductInfo", "PersonalRecordingInfo", "PersonalVODInfo", "Price", "ProductBundle", "ProductCatalog", "ProductEntitlement", "ProductPurchaseInfo", "Profile", "ProfileAvatar", "ProfileCatalog", "ProfileOnboardingInfo", "ProfilePermissions", "ProfilePreferences", "Quota", "Rating", "RecommendationGrid", "RecommendationGridItem", "RecommendationList", "RecommendationListCatalog", "RecordingsConnection", "RecordingsEdge", "Reminder", "ReminderCatalog", "ResourceBundle", "Series", "SeriesInfo", "SeriesRecordingInfo", "SeriesRecordingInfoCatalog", "StringCatalog", "Trailer", "TrailerCatalog", "TrialChannelEntitlements", "User", "UserChannelInfo", "VODAsset", "VODAssetEntitlement", "VODAssetEntitlementCatalog", "VODFolder", "VODProduct", "VODProductCatalog", "VODSeries"})).g(ExpiryFields.INSTANCE.getFields()).a(), new u_2.a_2("title", w_2.b(StringType.companion.getType())).c(), new u_2.a_2("description", w_2.b(StringType.companion.getType())).c(), new u_2.a_2("rank", w_2.b(IntType.companion.getType())).c(), new u_2.a_2("adult", w_2.b(BooleanType.Companion.getType())).c()});
  }

  private MetadataFields() {
  }

  @NonNull
  public final List<a0_2> getFields() {
    // Returns the same list instance on every call.
    return fields;
  }
}
