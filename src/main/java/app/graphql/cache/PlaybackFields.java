package app.graphql.cache;

import app.annotations3.NonNull;
import app.graphql.types.IntType;
import app.graphql.types.StringType;

import com.apollographql.apollo3.api.a0_2;
import com.apollographql.apollo3.api.u_2;
import com.apollographql.apollo3.api.v_2;
import com.apollographql.apollo3.api.w_2;

import java.util.List;

/**
 * Playback position with audio and subtitle choices, plus expiry fields for Cacheable types.
 * DetailFields nests it under the Bookmark condition.
 */
public final class PlaybackFields {
  @NonNull
  public static final PlaybackFields INSTANCE = new PlaybackFields();

  /**
   * Assigned once in the static block and shared by all callers.
   */
  @NonNull
  private static final List<a0_2> fields;

  static {
    // The Cacheable type names repeat the list in MetadataFields and DetailFields and should be
    // changed together. Reading ExpiryFields.INSTANCE here initialises that class first, so its
    // list is ready. position is wrapped in w_2.b; audio and subtitle are passed bare.
    fields = kotlin.collections.u_2.L(new a0_2[]{new u_2.a_2("__typename", w_2.b(StringType.companion.getType())).c(), new v_2.a_2("Cacheable", kotlin.collections.u_2.L(new String[]{"Action", "ActionCatalog", "Banner", "BingeWatchData", "Bookmark", "BookmarkCatalog", "Channel", "ChannelEntitlements", "ChannelList", "ChannelListCatalog", "ChannelListChannelsConnection", "ChannelListChannelsEdge", "ChannelPlaybackInfo", "ChannelProduct", "ChannelProductCatalog", "ChannelProductChannelsConnection", "ChannelProductChannelsEdge", "ChannelsConnection", "ChannelsEdge", "Community", "CommunityCatalog", "ContentFolder", "ContentFolderContentItemsConnection", "ContentFolderContentItemsEdge", "ContentFolderList", "ContentFolderListContentFoldersConnection", "ContentFolderListContentFoldersEdge", "ContentItemCatalog", "ContentProvider", "DVBScanParameters", "DefaultProfileKindParentalRating", "DefaultProfileKindParentalRatingCatalog", "Device", "DeviceCatalog", "DeviceEnablementPolicy", "DvbInfo", "Environment", "EpisodeInfo", "Event", "EventCatalog", "EventEntitlements", "FavouritableItemCatalog", "Genre", "GenreCatalog", "GroupingInfo", "Household", "HouseholdOnboardingInfo", "Image", "ImageItem", "KeywordCatalog", "Language", "LanguageCatalog", "Message", "MessageAttachmentCatalog", "MessageNotificationDisplayInfo", "MessagePromotionDisplayInfo", "MessagesConnection", "MessagesEdge", "Metadata", "NetworkRecording", "PPVProduct", "ParentalRating", "ParentalRatingCatalog", "PersonalChannelInfo", "PersonalEventInfo", "PersonalProductInfo", "PersonalRecordingInfo", "PersonalVODInfo", "Price", "ProductBundle", "ProductCatalog", "ProductEntitlement", "ProductPurchaseInfo", "Profile", "ProfileAvatar", "ProfileCatalog", "ProfileOnboardingInfo", "ProfilePermissions", "ProfilePreferences", "Quota", "Rating", "RecommendationGrid", "RecommendationGridItem", "RecommendationList", "RecommendationListCatalog", "RecordingsConnection", "RecordingsEdge", "Reminder", "ReminderCatalog", "ResourceBundle", "Series", "SeriesInfo", "SeriesRecordingInfo", "SeriesRecordingInfoCatalog", "StringCatalog", "Trailer", "TrailerCatalog", "TrialChannelEntitlements", "User", "UserChannelInfo", "VODAsset", "VODAssetEntitlement", "VODAssetEntitlementCatalog", "VODFolder", "VODProduct", "VODProductCatalog", "VODSeries"})).g(ExpiryFields.INSTANCE.getFields()).a(), new u_2.a_2("position", w_2.b(IntType.companion.getType())).c(), new u_2.a_2("audio", StringType.companion.getType()).c(), new u_2.a_2("subtitle", StringType.companion.getType()).c()});
  }

  private PlaybackFields() {
  }

  @NonNull
  public final List<a0_2> getFields() {
    // Returns the same list instance on every call.
    return fields;
  }
}
