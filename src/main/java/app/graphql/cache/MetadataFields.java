/*
 * Defines a flat selection set: __typename, the shared Cacheable id and expiry, and non-null
 * title, description, rank and adult. The list is built once in the static block, after
 * ExpiryFields is ready, and getFields hands out that same list each time. DetailFields nests it
 * under its ParentalRating fragment, so it forms the parental rating read for each recording's
 * channel.
 */
package app.graphql.cache;

import androidx.annotation.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.IntType;
import app.graphql.types.StringType;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;

import java.util.List;
import com.apollographql.apollo3.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

public final class MetadataFields {
  /**
   * Singleton through which other classes call getFields. It holds no state, and it is created
   * before the static block runs, which causes no problem because the constructor does nothing.
   */
  @NonNull
  public static final MetadataFields INSTANCE = new MetadataFields();

  /**
   * Example: an object whose __typename is ParentalRating, which appears in the Cacheable list, is
   * selected with __typename, id, expiry, title, description, rank and adult. A type absent from
   * that list gets only __typename and the four direct fields.
   */
  @NonNull
  private static final List<CompiledSelection> fields;

  static {
    // The Cacheable type names repeat the list in PlaybackFields and DetailFields and should be
    // changed together. Reading ExpiryFields.INSTANCE here initialises that class first, so its
    // list is ready. All four direct fields go through CompiledNotNullType.
    fields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Cacheable", CollectionsKt.listOf(new String[]{"Action", "ActionCatalog", "Banner", "BingeWatchData", "Bookmark", "BookmarkCatalog", "Channel", "ChannelEntitlements", "ChannelList", "ChannelListCatalog", "ChannelListChannelsConnection", "ChannelListChannelsEdge", "ChannelPlaybackInfo", "ChannelProduct", "ChannelProductCatalog", "ChannelProductChannelsConnection", "ChannelProductChannelsEdge", "ChannelsConnection", "ChannelsEdge", "Community", "CommunityCatalog", "ContentFolder", "ContentFolderContentItemsConnection", "ContentFolderContentItemsEdge", "ContentFolderList", "ContentFolderListContentFoldersConnection", "ContentFolderListContentFoldersEdge", "ContentItemCatalog", "ContentProvider", "DVBScanParameters", "DefaultProfileKindParentalRating", "DefaultProfileKindParentalRatingCatalog", "Device", "DeviceCatalog", "DeviceEnablementPolicy", "DvbInfo", "Environment", "EpisodeInfo", "Event", "EventCatalog", "EventEntitlements", "FavouritableItemCatalog", "Genre", "GenreCatalog", "GroupingInfo", "Household", "HouseholdOnboardingInfo", "Image", "ImageItem", "KeywordCatalog", "Language", "LanguageCatalog", "Message", "MessageAttachmentCatalog", "MessageNotificationDisplayInfo", "MessagePromotionDisplayInfo", "MessagesConnection", "MessagesEdge", "Metadata", "NetworkRecording", "PPVProduct", "ParentalRating", "ParentalRatingCatalog", "PersonalChannelInfo", "PersonalEventInfo", "PersonalProductInfo", "PersonalRecordingInfo", "PersonalVODInfo", "Price", "ProductBundle", "ProductCatalog", "ProductEntitlement", "ProductPurchaseInfo", "Profile", "ProfileAvatar", "ProfileCatalog", "ProfileOnboardingInfo", "ProfilePermissions", "ProfilePreferences", "Quota", "Rating", "RecommendationGrid", "RecommendationGridItem", "RecommendationList", "RecommendationListCatalog", "RecordingsConnection", "RecordingsEdge", "Reminder", "ReminderCatalog", "ResourceBundle", "Series", "SeriesInfo", "SeriesRecordingInfo", "SeriesRecordingInfoCatalog", "StringCatalog", "Trailer", "TrailerCatalog", "TrialChannelEntitlements", "User", "UserChannelInfo", "VODAsset", "VODAssetEntitlement", "VODAssetEntitlementCatalog", "VODFolder", "VODProduct", "VODProductCatalog", "VODSeries"})).selections(ExpiryFields.INSTANCE.getFields()).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("description", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
  }

  /**
   * Empty private constructor; the class is used only through INSTANCE.
   */
  private MetadataFields() {
  }

  /**
   * Returns the list built in the static block, the same object on every call, so callers share it
   * rather than receiving a copy.
   */
  @NonNull
  public final List<CompiledSelection> getFields() {
    return fields;
  }
}
