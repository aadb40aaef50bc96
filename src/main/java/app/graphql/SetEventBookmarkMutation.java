/*
 * Builds the compiled selection tree for the setEventBookmark mutation, which reads back the
 * affected event. The event's selections combine a Cacheable fragment, whose fields come from
 * ExpiryFields, with personalInfo for the profileId variable; its PersonalEventInfo fragment takes
 * its fields from DetailFields. Those two shared lists are read from other classes while this
 * class initializes, so this tree holds whatever they return at that moment. The static block
 * fills the fragment type array first and then builds the lists from inner to outer.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.cache.DetailFields;
import app.graphql.cache.ExpiryFields;
import app.graphql.types.EventType;
import app.graphql.types.PersonalEventInfoType;
import app.graphql.types.SetEventBookmarkPayloadType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class SetEventBookmarkMutation {
    @NonNull
    public static final SetEventBookmarkMutation INSTANCE = new SetEventBookmarkMutation();
    
    @NonNull
    private static final List<CompiledSelection> personalEventInfoSelections;
    
    @NonNull
    private static final List<CompiledSelection> eventSelections;
    
    @NonNull
    private static final List<CompiledSelection> eventFieldSelections;
    
    @NonNull
    private static final List<CompiledSelection> rootSelections;

    private SetEventBookmarkMutation() {
    }
    
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return rootSelections;
    }
    
    static {
        // Possible types of the "Cacheable" fragment
        final String[] schemaTypes = {"Action", "ActionCatalog", "Banner", "BingeWatchData", "Bookmark", "BookmarkCatalog", "Channel", "ChannelEntitlements", "ChannelList", "ChannelListCatalog", "ChannelListChannelsConnection", "ChannelListChannelsEdge", "ChannelPlaybackInfo", "ChannelProduct", "ChannelProductCatalog", "ChannelProductChannelsConnection", "ChannelProductChannelsEdge", "ChannelsConnection", "ChannelsEdge", "Community", "CommunityCatalog", "ContentFolder", "ContentFolderContentItemsConnection", "ContentFolderContentItemsEdge", "ContentFolderList", "ContentFolderListContentFoldersConnection", "ContentFolderListContentFoldersEdge", "ContentItemCatalog", "ContentProvider", "DVBScanParameters", "DefaultProfileKindParentalRating", "DefaultProfileKindParentalRatingCatalog", "Device", "DeviceCatalog", "DeviceEnablementPolicy", "DvbInfo", "Environment", "EpisodeInfo", "Event", "EventCatalog", "EventEntitlements", "FavouritableItemCatalog", "Genre", "GenreCatalog", "GroupingInfo", "Household", "HouseholdOnboardingInfo", "Image", "ImageItem", "KeywordCatalog", "Language", "LanguageCatalog", "Message", "MessageAttachmentCatalog", "MessageNotificationDisplayInfo", "MessagePromotionDisplayInfo", "MessagesConnection", "MessagesEdge", "Metadata", "NetworkRecording", "PPVProduct", "ParentalRating", "ParentalRatingCatalog", "PersonalChannelInfo", "PersonalEventInfo", "PersonalProductInfo", "PersonalRecordingInfo", "PersonalVODInfo", "Price", "ProductBundle", "ProductCatalog", "ProductEntitlement", "ProductPurchaseInfo", "Profile", "ProfileAvatar", "ProfileCatalog", "ProfileOnboardingInfo", "ProfilePermissions", "ProfilePreferences", "Quota", "Rating", "RecommendationGrid", "RecommendationGridItem", "RecommendationList", "RecommendationListCatalog", "RecordingsConnection", "RecordingsEdge", "Reminder", "ReminderCatalog", "ResourceBundle", "Series", "SeriesInfo", "SeriesRecordingInfo", "SeriesRecordingInfoCatalog", "StringCatalog", "Trailer", "TrailerCatalog", "TrialChannelEntitlements", "User", "UserChannelInfo", "VODAsset", "VODAssetEntitlement", "VODAssetEntitlementCatalog", "VODFolder", "VODProduct", "VODProductCatalog", "VODSeries"};
        // The PersonalEventInfo fragment names one possible type, so it matches only when the
        // sibling __typename is exactly PersonalEventInfo.
        personalEventInfoSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("PersonalEventInfo", CollectionsKt.listOf("PersonalEventInfo")).selections(DetailFields.INSTANCE.getRootFields()).build()});
        // The Cacheable fragment's ExpiryFields selections apply when the event's __typename is
        // one of the names in schemaTypes. Event is in that array, so these fields are requested
        // for the event. personalInfo is nullable and is resolved for the profileId variable.
        eventSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Cacheable", CollectionsKt.listOf(schemaTypes)).selections(ExpiryFields.INSTANCE.getFields()).build(), new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(personalEventInfoSelections).build()});
        // __typename is selected on the payload as well, beside the non-null event.
        eventFieldSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(eventSelections).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        // The mutation field takes a single input variable that carries the whole request object,
        // and its payload is declared non-null.
        rootSelections = CollectionsKt.listOf(new CompiledField.Builder("setEventBookmark", new CompiledNotNullType(SetEventBookmarkPayloadType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(eventFieldSelections).build());
    }
}
