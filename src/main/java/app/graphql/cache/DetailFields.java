package app.graphql.cache;

import app.annotations3.NonNull;
import app.graphql.types.BookmarkType;
import app.graphql.types.ChannelKind;
import app.graphql.types.ChannelType2;
import app.graphql.types.DateType;
import app.graphql.types.IdScalarType;
import app.graphql.types.ParentalRatingType;
import app.graphql.types.PersonalRecordingInfoType;
import app.graphql.types.RecordingStatus;
import app.graphql.types.RecordingType;
import app.graphql.types.StringType;

import com.apollographql.apollo3.api.a0_2;
import com.apollographql.apollo3.api.c0_2;
import com.apollographql.apollo3.api.s_2;
import com.apollographql.apollo3.api.u_2;
import com.apollographql.apollo3.api.v_2;
import com.apollographql.apollo3.api.w_2;

import java.util.List;

/**
 * Selection tree rooted at getRootFields: network recordings and a bookmark, each branch built
 * from the lists assigned before it.
 */
public final class DetailFields {
  @NonNull
  public static final DetailFields INSTANCE = new DetailFields();

  /**
   * All lists are assigned once in the static block below, and only rootFields leaves the class.
   */
  @NonNull
  private static final List<a0_2> parentalRatingFields;

  @NonNull
  private static final List<a0_2> programFields;

  @NonNull
  private static final List<a0_2> personalRecordingFields;

  @NonNull
  private static final List<a0_2> networkRecordingFields;

  @NonNull
  private static final List<a0_2> recordingsFields;

  @NonNull
  private static final List<a0_2> bookmarkFields;

  @NonNull
  private static final List<a0_2> rootFields;

  static {
    // Order matters: each list is passed to g(...) of a later one, and a static field read before
    // its assignment is still null. Moving a line above the lists it uses would nest a null
    // selection. ParentalRating reuses MetadataFields, so that class is initialised here.
    parentalRatingFields = kotlin.collections.u_2.L(new a0_2[]{new u_2.a_2("__typename", w_2.b(StringType.companion.getType())).c(), new v_2.a_2("ParentalRating", kotlin.collections.u_2.k("ParentalRating")).g(MetadataFields.INSTANCE.getFields()).a()});
    // programFields is the channel selection of a network recording, and parentalRating nests the
    // list just built. Its Cacheable type list repeats the one in PlaybackFields, MetadataFields
    // and rootFields and should be changed together with them.
    programFields = kotlin.collections.u_2.L(new a0_2[]{new u_2.a_2("__typename", w_2.b(StringType.companion.getType())).c(), new v_2.a_2("Cacheable", kotlin.collections.u_2.L(new String[]{"Action", "ActionCatalog", "Banner", "BingeWatchData", "Bookmark", "BookmarkCatalog", "Channel", "ChannelEntitlements", "ChannelList", "ChannelListCatalog", "ChannelListChannelsConnection", "ChannelListChannelsEdge", "ChannelPlaybackInfo", "ChannelProduct", "ChannelProductCatalog", "ChannelProductChannelsConnection", "ChannelProductChannelsEdge", "ChannelsConnection", "ChannelsEdge", "Community", "CommunityCatalog", "ContentFolder", "ContentFolderContentItemsConnection", "ContentFolderContentItemsEdge", "ContentFolderList", "ContentFolderListContentFoldersConnection", "ContentFolderListContentFoldersEdge", "ContentItemCatalog", "ContentProvider", "DVBScanParameters", "DefaultProfileKindParentalRating", "DefaultProfileKindParentalRatingCatalog", "Device", "DeviceCatalog", "DeviceEnablementPolicy", "DvbInfo", "Environment", "EpisodeInfo", "Event", "EventCatalog", "EventEntitlements", "FavouritableItemCatalog", "Genre", "GenreCatalog", "GroupingInfo", "Household", "HouseholdOnboardingInfo", "Image", "ImageItem", "KeywordCatalog", "Language", "LanguageCatalog", "Message", "MessageAttachmentCatalog", "MessageNotificationDisplayInfo", "MessagePromotionDisplayInfo", "MessagesConnection", "MessagesEdge", "Metadata", "NetworkRecording", "PPVProduct", "ParentalRating", "ParentalRatingCatalog", "PersonalChannelInfo", "PersonalEventInfo", "PersonalProductInfo", "PersonalRecordingInfo", "PersonalVODInfo", "Price", "ProductBundle", "ProductCatalog", "ProductEntitlement", "ProductPurchaseInfo", "Profile", "ProfileAvatar", "ProfileCatalog", "ProfileOnboardingInfo", "ProfilePermissions", "ProfilePreferences", "Quota", "Rating", "RecommendationGrid", "RecommendationGridItem", "RecommendationList", "RecommendationListCatalog", "RecordingsConnection", "RecordingsEdge", "Reminder", "ReminderCatalog", "ResourceBundle", "Series", "SeriesInfo", "SeriesRecordingInfo", "SeriesRecordingInfoCatalog", "StringCatalog", "Trailer", "TrailerCatalog", "TrialChannelEntitlements", "User", "UserChannelInfo", "VODAsset", "VODAssetEntitlement", "VODAssetEntitlementCatalog", "VODFolder", "VODProduct", "VODProductCatalog", "VODSeries"})).g(ExpiryFields.INSTANCE.getFields()).a(), new u_2.a_2("title", w_2.b(StringType.companion.getType())).c(), new u_2.a_2("kind", w_2.b(ChannelKind.Companion.getType())).c(), new u_2.a_2("parentalRating", w_2.b(ParentalRatingType.Companion.getType())).g(parentalRatingFields).c()});
    // The bookmark selection here comes from CacheFieldSets, not from bookmarkFields, which is
    // only assigned further down.
    personalRecordingFields = kotlin.collections.u_2.L(new a0_2[]{new u_2.a_2("__typename", w_2.b(StringType.companion.getType())).c(), new v_2.a_2("PersonalRecordingInfo", kotlin.collections.u_2.k("PersonalRecordingInfo")).g(CacheFieldSets.instance.getBookmarkFields()).a()});
    // Unlike the other lists, __typename comes last here. availableUntil and channel are not
    // wrapped in w_2.b, unlike id, start, end and status. The profileId argument of personalInfo
    // is built with c0_2 from the name, while recordings below passes a literal.
    networkRecordingFields = kotlin.collections.u_2.L(new u_2[]{new u_2.a_2("id", w_2.b(IdScalarType.companion.getType())).c(), new u_2.a_2("start", w_2.b(DateType.Companion.getType())).c(), new u_2.a_2("end", w_2.b(DateType.Companion.getType())).c(), new u_2.a_2("status", w_2.b(RecordingStatus.Companion.getType())).c(), new u_2.a_2("availableUntil", DateType.Companion.getType()).c(), new u_2.a_2("channel", ChannelType2.Companion.getChannelType()).g(programFields).c(), new u_2.a_2("personalInfo", w_2.b(PersonalRecordingInfoType.companion.getType())).a("personalRecordingInfo").b(kotlin.collections.u_2.k(new s_2.a_2("profileId", new c0_2("profileId")).a())).g(personalRecordingFields).c(), new u_2.a_2("__typename", w_2.b(StringType.companion.getType())).c()});
    // Recording items get fields only under the NetworkRecording condition.
    recordingsFields = kotlin.collections.u_2.L(new a0_2[]{new u_2.a_2("__typename", w_2.b(StringType.companion.getType())).c(), new v_2.a_2("NetworkRecording", kotlin.collections.u_2.k("NetworkRecording")).g(networkRecordingFields).a()});
    // Playback state of a bookmark, under the Bookmark condition.
    bookmarkFields = kotlin.collections.u_2.L(new a0_2[]{new u_2.a_2("__typename", w_2.b(StringType.companion.getType())).c(), new v_2.a_2("Bookmark", kotlin.collections.u_2.k("Bookmark")).g(PlaybackFields.INSTANCE.getFields()).a()});
    // recordings passes the literal "NETWORK" as kindFilter, which matches the
    // NetworkRecording-only selection in recordingsFields; it uses w_2.a where the other fields
    // use w_2.b.
    rootFields = kotlin.collections.u_2.L(new a0_2[]{new u_2.a_2("__typename", w_2.b(StringType.companion.getType())).c(), new v_2.a_2("Cacheable", kotlin.collections.u_2.L(new String[]{"Action", "ActionCatalog", "Banner", "BingeWatchData", "Bookmark", "BookmarkCatalog", "Channel", "ChannelEntitlements", "ChannelList", "ChannelListCatalog", "ChannelListChannelsConnection", "ChannelListChannelsEdge", "ChannelPlaybackInfo", "ChannelProduct", "ChannelProductCatalog", "ChannelProductChannelsConnection", "ChannelProductChannelsEdge", "ChannelsConnection", "ChannelsEdge", "Community", "CommunityCatalog", "ContentFolder", "ContentFolderContentItemsConnection", "ContentFolderContentItemsEdge", "ContentFolderList", "ContentFolderListContentFoldersConnection", "ContentFolderListContentFoldersEdge", "ContentItemCatalog", "ContentProvider", "DVBScanParameters", "DefaultProfileKindParentalRating", "DefaultProfileKindParentalRatingCatalog", "Device", "DeviceCatalog", "DeviceEnablementPolicy", "DvbInfo", "Environment", "EpisodeInfo", "Event", "EventCatalog", "EventEntitlements", "FavouritableItemCatalog", "Genre", "GenreCatalog", "GroupingInfo", "Household", "HouseholdOnboardingInfo", "Image", "ImageItem", "KeywordCatalog", "Language", "LanguageCatalog", "Message", "MessageAttachmentCatalog", "MessageNotificationDisplayInfo", "MessagePromotionDisplayInfo", "MessagesConnection", "MessagesEdge", "Metadata", "NetworkRecording", "PPVProduct", "ParentalRating", "ParentalRatingCatalog", "PersonalChannelInfo", "PersonalEventInfo", "PersonalProductInfo", "PersonalRecordingInfo", "PersonalVODInfo", "Price", "ProductBundle", "ProductCatalog", "ProductEntitlement", "ProductPurchaseInfo", "Profile", "ProfileAvatar", "ProfileCatalog", "ProfileOnboardingInfo", "ProfilePermissions", "ProfilePreferences", "Quota", "Rating", "RecommendationGrid", "RecommendationGridItem", "RecommendationList", "RecommendationListCatalog", "RecordingsConnection", "RecordingsEdge", "Reminder", "ReminderCatalog", "ResourceBundle", "Series", "SeriesInfo", "SeriesRecordingInfo", "SeriesRecordingInfoCatalog", "StringCatalog", "Trailer", "TrailerCatalog", "TrialChannelEntitlements", "User", "UserChannelInfo", "VODAsset", "VODAssetEntitlement", "VODAssetEntitlementCatalog", "VODFolder", "VODProduct", "VODProductCatalog", "VODSeries"})).g(ExpiryFields.INSTANCE.getFields()).a(), new u_2.a_2("recordings", w_2.a(RecordingType.Companion.getType())).b(kotlin.collections.u_2.k(new s_2.a_2("kindFilter", "NETWORK").a())).g(recordingsFields).c(), new u_2.a_2("bookmark", BookmarkType.Companion.getBookmarkType()).g(bookmarkFields).c()});
  }

  private DetailFields() {
  }

  /**
   * Returns the same list instance on every call.
   */
  @NonNull
  public final List<a0_2> getRootFields() {
    return rootFields;
  }
}
