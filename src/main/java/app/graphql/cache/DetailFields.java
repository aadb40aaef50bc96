/*
 * Builds a nested tree of Apollo compiled selections once, when the class initialises. The tree
 * describes a root object: an id and expiry under the Cacheable fragment, its network recordings,
 * and an optional bookmark. Each private list is the selection set of one level and is handed to
 * the builder of the level above, so rootFields reaches down through recordings, network
 * recording, channel and parental rating. Shared leaves come from ExpiryFields, MetadataFields,
 * PlaybackFields and CacheFieldSets, which are initialised on first read from the static block.
 * Only getRootFields exposes the result, and it returns the same list on every call.
 */
package app.graphql.cache;

import androidx.annotation.NonNull;
import app.graphql.types.BookmarkType;
import app.graphql.types.ChannelKind;
import app.graphql.types.ChannelType;
import app.graphql.types.DateType;
import app.graphql.types.IdScalarType;
import app.graphql.types.ParentalRatingType;
import app.graphql.types.PersonalRecordingInfoType;
import app.graphql.types.RecordingStatus;
import app.graphql.types.RecordingType;
import app.graphql.types.StringType;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;

import java.util.List;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;
import kotlin.collections.CollectionsKt;

public final class DetailFields {
  /**
   * Sole instance of the class; the private constructor prevents others, and the object carries no
   * state of its own, so it only gives access to the static lists.
   */
  @NonNull
  public static final DetailFields INSTANCE = new DetailFields();

  /**
   * Selection under channel.parentalRating: __typename, plus the whole MetadataFields set for
   * objects whose __typename is ParentalRating, which means Cacheable id and expiry, then title,
   * description, rank and adult.
   */
  @NonNull
  private static final List<CompiledSelection> parentalRatingFields;

  /**
   * Selection used for a network recording's nullable channel field: __typename, the Cacheable
   * fragment over ExpiryFields, non-null title and kind, and a non-null parentalRating object read
   * with parentalRatingFields. Example: an object whose __typename is Channel, which is in the
   * Cacheable list, also gets id and expiry.
   */
  @NonNull
  private static final List<CompiledSelection> programFields;

  /**
   * Selection for the aliased personalRecordingInfo object; its inner fields apply only when
   * __typename is PersonalRecordingInfo, and they come from CacheFieldSets.
   */
  @NonNull
  private static final List<CompiledSelection> personalRecordingFields;

  /**
   * Fields of one recording of type NetworkRecording; this is where the recordings branch splits
   * into the channel and personal-info branches.
   */
  @NonNull
  private static final List<CompiledSelection> networkRecordingFields;

  /**
   * Per-element selection of the recordings list: __typename for every element, and
   * networkRecordingFields only when an element's __typename is NetworkRecording; an element of
   * any other type yields only __typename.
   */
  @NonNull
  private static final List<CompiledSelection> recordingsFields;

  /**
   * Selection for the nullable bookmark field: __typename, plus the PlaybackFields set when
   * __typename is Bookmark, which adds id, expiry, position, audio and subtitle.
   */
  @NonNull
  private static final List<CompiledSelection> bookmarkFields;

  /**
   * Top of the tree and the only list returned to callers; every other list here exists to be
   * nested somewhere beneath it.
   */
  @NonNull
  private static final List<CompiledSelection> rootFields;

  static {
    // Order matters: each list is passed to selections(...) of a later one, and a static field read before
    // its assignment is still null. Moving a line above the lists it uses would nest a null
    // selection. ParentalRating reuses MetadataFields, so that class is initialised here.
    parentalRatingFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("ParentalRating", CollectionsKt.listOf("ParentalRating")).selections(MetadataFields.INSTANCE.getFields()).build()});
    // Reads parentalRatingFields, which the previous statement assigned. The Cacheable type-name
    // list here repeats the one in rootFields and in the other selection classes, so adding a type
    // means editing each copy. parentalRating is wrapped in CompiledNotNullType, so a channel
    // selected this way declares it as always present.
    programFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Cacheable", CollectionsKt.listOf(new String[]{"Action", "ActionCatalog", "Banner", "BingeWatchData", "Bookmark", "BookmarkCatalog", "Channel", "ChannelEntitlements", "ChannelList", "ChannelListCatalog", "ChannelListChannelsConnection", "ChannelListChannelsEdge", "ChannelPlaybackInfo", "ChannelProduct", "ChannelProductCatalog", "ChannelProductChannelsConnection", "ChannelProductChannelsEdge", "ChannelsConnection", "ChannelsEdge", "Community", "CommunityCatalog", "ContentFolder", "ContentFolderContentItemsConnection", "ContentFolderContentItemsEdge", "ContentFolderList", "ContentFolderListContentFoldersConnection", "ContentFolderListContentFoldersEdge", "ContentItemCatalog", "ContentProvider", "DVBScanParameters", "DefaultProfileKindParentalRating", "DefaultProfileKindParentalRatingCatalog", "Device", "DeviceCatalog", "DeviceEnablementPolicy", "DvbInfo", "Environment", "EpisodeInfo", "Event", "EventCatalog", "EventEntitlements", "FavouritableItemCatalog", "Genre", "GenreCatalog", "GroupingInfo", "Household", "HouseholdOnboardingInfo", "Image", "ImageItem", "KeywordCatalog", "Language", "LanguageCatalog", "Message", "MessageAttachmentCatalog", "MessageNotificationDisplayInfo", "MessagePromotionDisplayInfo", "MessagesConnection", "MessagesEdge", "Metadata", "NetworkRecording", "PPVProduct", "ParentalRating", "ParentalRatingCatalog", "PersonalChannelInfo", "PersonalEventInfo", "PersonalProductInfo", "PersonalRecordingInfo", "PersonalVODInfo", "Price", "ProductBundle", "ProductCatalog", "ProductEntitlement", "ProductPurchaseInfo", "Profile", "ProfileAvatar", "ProfileCatalog", "ProfileOnboardingInfo", "ProfilePermissions", "ProfilePreferences", "Quota", "Rating", "RecommendationGrid", "RecommendationGridItem", "RecommendationList", "RecommendationListCatalog", "RecordingsConnection", "RecordingsEdge", "Reminder", "ReminderCatalog", "ResourceBundle", "Series", "SeriesInfo", "SeriesRecordingInfo", "SeriesRecordingInfoCatalog", "StringCatalog", "Trailer", "TrailerCatalog", "TrialChannelEntitlements", "User", "UserChannelInfo", "VODAsset", "VODAssetEntitlement", "VODAssetEntitlementCatalog", "VODFolder", "VODProduct", "VODProductCatalog", "VODSeries"})).selections(ExpiryFields.INSTANCE.getFields()).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ChannelKind.Companion.getType())).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(parentalRatingFields).build()});
    // Uses no list from this class, so it only has to come before networkRecordingFields. Its
    // inner set is read through CacheFieldSets.instance, not through an INSTANCE field as with the
    // other helper classes.
    personalRecordingFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("PersonalRecordingInfo", CollectionsKt.listOf("PersonalRecordingInfo")).selections(CacheFieldSets.instance.getBookmarkFields()).build()});
    // Unlike the other lists, __typename comes last here. availableUntil and channel are not
    // wrapped in CompiledNotNullType, unlike id, start, end and status. The profileId argument of personalInfo
    // is built with CompiledVariable from the name, while recordings below passes a literal.
    networkRecordingFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("availableUntil", DateType.Companion.getType()).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(programFields).build(), new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(personalRecordingFields).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    // Must follow networkRecordingFields, which it wraps under the NetworkRecording fragment; the
    // recordings field in rootFields then applies this list to each list element.
    recordingsFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(networkRecordingFields).build()});
    // Independent of the recordings branch; it needs only PlaybackFields, which is initialised on
    // this read if nothing earlier has touched it.
    bookmarkFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Bookmark", CollectionsKt.listOf("Bookmark")).selections(PlaybackFields.INSTANCE.getFields()).build()});
    // recordings passes the literal "NETWORK" as kindFilter, which matches the
    // NetworkRecording-only selection in recordingsFields; it uses CompiledListType where the other fields
    // use CompiledNotNullType.
    rootFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Cacheable", CollectionsKt.listOf(new String[]{"Action", "ActionCatalog", "Banner", "BingeWatchData", "Bookmark", "BookmarkCatalog", "Channel", "ChannelEntitlements", "ChannelList", "ChannelListCatalog", "ChannelListChannelsConnection", "ChannelListChannelsEdge", "ChannelPlaybackInfo", "ChannelProduct", "ChannelProductCatalog", "ChannelProductChannelsConnection", "ChannelProductChannelsEdge", "ChannelsConnection", "ChannelsEdge", "Community", "CommunityCatalog", "ContentFolder", "ContentFolderContentItemsConnection", "ContentFolderContentItemsEdge", "ContentFolderList", "ContentFolderListContentFoldersConnection", "ContentFolderListContentFoldersEdge", "ContentItemCatalog", "ContentProvider", "DVBScanParameters", "DefaultProfileKindParentalRating", "DefaultProfileKindParentalRatingCatalog", "Device", "DeviceCatalog", "DeviceEnablementPolicy", "DvbInfo", "Environment", "EpisodeInfo", "Event", "EventCatalog", "EventEntitlements", "FavouritableItemCatalog", "Genre", "GenreCatalog", "GroupingInfo", "Household", "HouseholdOnboardingInfo", "Image", "ImageItem", "KeywordCatalog", "Language", "LanguageCatalog", "Message", "MessageAttachmentCatalog", "MessageNotificationDisplayInfo", "MessagePromotionDisplayInfo", "MessagesConnection", "MessagesEdge", "Metadata", "NetworkRecording", "PPVProduct", "ParentalRating", "ParentalRatingCatalog", "PersonalChannelInfo", "PersonalEventInfo", "PersonalProductInfo", "PersonalRecordingInfo", "PersonalVODInfo", "Price", "ProductBundle", "ProductCatalog", "ProductEntitlement", "ProductPurchaseInfo", "Profile", "ProfileAvatar", "ProfileCatalog", "ProfileOnboardingInfo", "ProfilePermissions", "ProfilePreferences", "Quota", "Rating", "RecommendationGrid", "RecommendationGridItem", "RecommendationList", "RecommendationListCatalog", "RecordingsConnection", "RecordingsEdge", "Reminder", "ReminderCatalog", "ResourceBundle", "Series", "SeriesInfo", "SeriesRecordingInfo", "SeriesRecordingInfoCatalog", "StringCatalog", "Trailer", "TrailerCatalog", "TrialChannelEntitlements", "User", "UserChannelInfo", "VODAsset", "VODAssetEntitlement", "VODAssetEntitlementCatalog", "VODFolder", "VODProduct", "VODProductCatalog", "VODSeries"})).selections(ExpiryFields.INSTANCE.getFields()).build(), new CompiledField.Builder("recordings", new CompiledListType(RecordingType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("kindFilter", "NETWORK").build())).selections(recordingsFields).build(), new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(bookmarkFields).build()});
  }

  /**
   * Private and empty: all data is static, and INSTANCE is the only object created.
   */
  private DetailFields() {
  }

  /**
   * Returns the same list object on each call rather than a copy, so all callers share it.
   */
  @NonNull
  public final List<CompiledSelection> getRootFields() {
    return rootFields;
  }
}
