/*
 * Holds the Apollo compiled selection tree for the query that loads the VOD root content folder
 * list: one root field whose nested field and fragment lists describe every field the response may
 * contain. The static initializer builds the tree bottom-up, leaf lists first, so each parent can
 * pass already-assigned child lists to selections(...). The only public entry point is
 * getVodRootContentFolderSelections on the INSTANCE singleton, which returns the root list. Nine
 * variables are referenced by name: thumbnailHeight, profileId, channelLogoFlavour,
 * channelLogoHeight, channelLogoWidth, foldersAfterCursor, firstFolders, itemsAfterCursor and
 * firstItems. The operation that uses this tree must supply variables under exactly these names.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import app.graphql.types.BookmarkType;
import app.graphql.types.BooleanType;
import app.graphql.types.ChannelType;
import app.graphql.types.ContentFolderContentItemsConnectionType;
import app.graphql.types.ContentFolderKind;
import app.graphql.types.ContentFolderListConnection;
import app.graphql.types.ContentFolderListContentFoldersEdgeType;
import app.graphql.types.ContentFolderListType;
import app.graphql.types.ContentFolderType;
import app.graphql.types.ContentItemType;
import app.graphql.types.DateType;
import app.graphql.types.EdgeType;
import app.graphql.types.EpisodeInfoType;
import app.graphql.types.EventEntitlementsType;
import app.graphql.types.EventType;
import app.graphql.types.GenreType;
import app.graphql.types.GroupInfoSelectBehaviour;
import app.graphql.types.GroupingInfoType;
import app.graphql.types.IdScalarType;
import app.graphql.types.ImageType;
import app.graphql.types.IntType;
import app.graphql.types.MetadataType;
import app.graphql.types.PageInfoType;
import app.graphql.types.ParentalRatingType;
import app.graphql.types.PersonalChannelInfoType;
import app.graphql.types.PersonalEventInfoType;
import app.graphql.types.PersonalProductInfoType;
import app.graphql.types.PersonalRecordingInfoType;
import app.graphql.types.PersonalVODInfoType;
import app.graphql.types.ProductKind;
import app.graphql.types.ProductPurchaseInfo;
import app.graphql.types.ProductPurchaseStatus;
import app.graphql.types.RecordingStatus;
import app.graphql.types.RecordingType;
import app.graphql.types.SeasonInfoType;
import app.graphql.types.SeriesInfoType;
import app.graphql.types.StringType;
import app.graphql.types.VideoQuality;
import app.graphql.types.VodAssetEntitlementCatalogType;
import app.graphql.types.VodAssetEntitlementType;
import app.graphql.types.VodProductType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/**
 * Compiled GraphQL selection sets for the VOD root content folder list query.
 */
public final class VodSelections {
   /**
    * Singleton handle. It is created first during class initialisation, before the static block
    * fills the lists, which is harmless because the constructor reads none of them.
    */
   @NonNull
   public static final VodSelections INSTANCE = new VodSelections();
   /**
    * Referenced by pageInfoEdgesSelections for the outer folders connection.
    */
   @NonNull
   private static final List<CompiledSelection> pageInfoSelections;
   /**
    * Referenced by totalCountSelections for the inner items connection of each folder; it has the
    * same four fields as pageInfoSelections.
    */
   @NonNull
   private static final List<CompiledSelection> pageInfoCursorSelections;
   /**
    * Url of the VODFolder thumbnail. The url lists and rank/adult/id lists that follow repeat
    * identical fields, but each is a separate instance referenced by exactly one parent.
    */
   @NonNull
   private static final List<CompiledSelection> urlOnlySelections;
   @NonNull
   private static final List<CompiledSelection> rankedAdultIdSelections;
   @NonNull
   private static final List<CompiledSelection> folderSelections;
   /**
    * Despite the name, this is the url under the VODAsset thumbnail, referenced from
    * assetSelections.
    */
   @NonNull
   private static final List<CompiledSelection> folderUrlSelections;
   @NonNull
   private static final List<CompiledSelection> rankedAdultIdAltSelections;
   /**
    * Item fields for the first of the two entitlements selections on VODAsset.
    */
   @NonNull
   private static final List<CompiledSelection> playbackAvailabilitySelections;
   @NonNull
   private static final List<CompiledSelection> itemsPlaybackSelections;
   /**
    * Used for seriesInfo inside asset metadata.
    */
   @NonNull
   private static final List<CompiledSelection> titleOnlySelections;
   /**
    * Used for episodeInfo inside asset metadata; it selects number, title and season.
    */
   @NonNull
   private static final List<CompiledSelection> seasonTitleSelections;
   /**
    * Used for genre inside asset metadata; it holds only a non-null title.
    */
   @NonNull
   private static final List<CompiledSelection> titleGenreSelections;
   @NonNull
   private static final List<CompiledSelection> detailedAssetSelections;
   /**
    * Narrows a product's purchaseInfo to id and status.
    */
   @NonNull
   private static final List<CompiledSelection> statusSelections;
   @NonNull
   private static final List<CompiledSelection> kindQualitySelections;
   /**
    * Entitlement item together with its product, referenced from itemListSelections.
    */
   @NonNull
   private static final List<CompiledSelection> productSelections;
   /**
    * Second entitlements selection of VODAsset, which adds itemCount and product details.
    */
   @NonNull
   private static final List<CompiledSelection> itemListSelections;
   @NonNull
   private static final List<CompiledSelection> positionSelections;
   /**
    * personalInfo of VODAsset.
    */
   @NonNull
   private static final List<CompiledSelection> bookmarkFavouriteSelections;
   @NonNull
   private static final List<CompiledSelection> assetSelections;
   @NonNull
   private static final List<CompiledSelection> urlOnlyListSelections;
   @NonNull
   private static final List<CompiledSelection> rankedAdultIdListSelections;
   @NonNull
   private static final List<CompiledSelection> favouritedSelections;
   /**
    * Body of the VODProduct fragment; unrelated to productSelections, which describes entitlement
    * items.
    */
   @NonNull
   private static final List<CompiledSelection> productSelections2;
   @NonNull
   private static final List<CompiledSelection> episodeNumberSelections;
   @NonNull
   private static final List<CompiledSelection> urlOnlyThreeSelections;
   @NonNull
   private static final List<CompiledSelection> rankAdultIdThreeSelections;
   /**
    * Body of the VODSeries fragment.
    */
   @NonNull
   private static final List<CompiledSelection> seriesSelections;
   @NonNull
   private static final List<CompiledSelection> contentKindSelections;
   @NonNull
   private static final List<CompiledSelection> urlOnlyFourSelections;
   @NonNull
   private static final List<CompiledSelection> rankAdultIdFourSelections;
   @NonNull
   private static final List<CompiledSelection> urlOnlyFiveSelections;
   @NonNull
   private static final List<CompiledSelection> blockedSelections;
   @NonNull
   private static final List<CompiledSelection> rankAdultIdFiveSelections;
   /**
    * Channel of a Series content item.
    */
   @NonNull
   private static final List<CompiledSelection> channelLogoSelections;
   @NonNull
   private static final List<CompiledSelection> groupingSelections;
   /**
    * Body of the Series fragment.
    */
   @NonNull
   private static final List<CompiledSelection> contentSelections;
   @NonNull
   private static final List<CompiledSelection> positionListSelections;
   /**
    * Personal recording info of a NetworkRecording.
    */
   @NonNull
   private static final List<CompiledSelection> bookmarkListSelections;
   @NonNull
   private static final List<CompiledSelection> logoUrlSelections;
   @NonNull
   private static final List<CompiledSelection> blockedListSelections;
   @NonNull
   private static final List<CompiledSelection> rankAdultIdSixSelections;
   /**
    * Channel of a NetworkRecording.
    */
   @NonNull
   private static final List<CompiledSelection> channelLogoAltSelections;
   @NonNull
   private static final List<CompiledSelection> urlOnlySixSelections;
   @NonNull
   private static final List<CompiledSelection> rankAdultIdSevenSelections;
   @NonNull
   private static final List<CompiledSelection> catchupEntitlementSelections;
   /**
    * Event nested inside a NetworkRecording, without personal info or channel.
    */
   @NonNull
   private static final List<CompiledSelection> eventSelections;
   /**
    * Body of the NetworkRecording fragment.
    */
   @NonNull
   private static final List<CompiledSelection> recordingSelections;
   @NonNull
   private static final List<CompiledSelection> urlOnlySevenSelections;
   @NonNull
   private static final List<CompiledSelection> rankAdultIdEightSelections;
   @NonNull
   private static final List<CompiledSelection> catchupEntitlementAltSelections;
   @NonNull
   private static final List<CompiledSelection> positionOnlySelections;
   @NonNull
   private static final List<CompiledSelection> recordingStatusSelections;
   /**
    * Selection for the recordings list under an event's personal info, not for VOD items despite
    * the name.
    */
   @NonNull
   private static final List<CompiledSelection> vodTypenameSelections;
   /**
    * personalInfo of an Event in the node fragments.
    */
   @NonNull
   private static final List<CompiledSelection> bookmarkRecordingSelections;
   @NonNull
   private static final List<CompiledSelection> urlOnlyEightSelections;
   @NonNull
   private static final List<CompiledSelection> blockedChannelSelections;
   @NonNull
   private static final List<CompiledSelection> rankAdultIdNineSelections;
   /**
    * Channel of an Event in the node fragments.
    */
   @NonNull
   private static final List<CompiledSelection> channelPersonalSelections;
   /**
    * Body of the Event fragment.
    */
   @NonNull
   private static final List<CompiledSelection> eventListSelections;
   /**
    * Node selection shared by every edge of the inner items connection.
    */
   @NonNull
   private static final List<CompiledSelection> vodNodeSelections;
   @NonNull
   private static final List<CompiledSelection> cursorNodeSelections;
   /**
    * Inner items connection, aliased firstItems in seriesNodeSelections.
    */
   @NonNull
   private static final List<CompiledSelection> totalCountSelections;
   /**
    * Content folder node of the outer connection; it is not tied to series despite the name.
    */
   @NonNull
   private static final List<CompiledSelection> seriesNodeSelections;
   @NonNull
   private static final List<CompiledSelection> cursorNodeAltSelections;
   @NonNull
   private static final List<CompiledSelection> pageInfoEdgesSelections;
   /**
    * Fields of the root content folder list object.
    */
   @NonNull
   private static final List<CompiledSelection> foldersSelections;
   /**
    * The single root selection returned by getVodRootContentFolderSelections.
    */
   @NonNull
   private static final List<CompiledSelection> vodRootContentFolderSelections;

   /**
    * Private so that INSTANCE remains the only instance; it sets no state because all lists are
    * static.
    */
   private VodSelections() {
   }

   /**
    * Returns the root list built in the static initializer. Class initialisation finishes before
    * any caller outside it can reach INSTANCE, and the constructor does not call this method, so
    * the result is never null.
    */
   @NonNull
   public final List<CompiledSelection> getVodRootContentFolderSelections() {
      return vodRootContentFolderSelections;
   }

   static {
      // Runs once, when the class is initialised. Assignments go leaf-first: a parent such as
      // folderSelections reads urlOnlySelections by simple name, and Java rejects reading a blank
      // static final before it is assigned, so moving a parent line above a child it uses stops
      // compilation. The first two lists are identical page-info shapes in which only the two
      // boolean flags are non-null, so startCursor and endCursor are typed nullable.
      pageInfoSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("startCursor", StringType.Companion.getType())).build(), (new CompiledField.Builder("endCursor", StringType.Companion.getType())).build()});
      pageInfoCursorSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("startCursor", StringType.Companion.getType())).build(), (new CompiledField.Builder("endCursor", StringType.Companion.getType())).build()});
      urlOnlySelections = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
      // Rank, adult and id are all wrapped in CompiledNotNullType, so a parentalRating object is
      // expected to carry all three. This trio repeats under folders, assets, products, series,
      // channels and events.
      rankedAdultIdSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()});
      // VODFolder fragment body. The thumbnail height argument is bound to the thumbnailHeight
      // variable rather than a literal, so the requested image size follows whatever the caller
      // passes. parentalRating is non-null, while thumbnail may be null.
      folderSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("thumbnail", ImageType.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight"))).build())).selections(urlOnlySelections).build(), (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(rankedAdultIdSelections).build()});
      folderUrlSelections = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
      rankedAdultIdAltSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()});
      // Only playback is non-null. playbackAvailableUntil is a nullable Date, so the type allows
      // an item that is playable with no end date.
      playbackAvailabilitySelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("playbackAvailableUntil", DateType.Companion.getType())).build(), (new CompiledField.Builder("playback", new CompiledNotNullType(BooleanType.Companion.getType()))).build()});
      // The list itself is non-null, but its element type is not wrapped, so individual
      // entitlement items may be null.
      itemsPlaybackSelections = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(VodAssetEntitlementType.Companion.getType())))).selections(playbackAvailabilitySelections).build());
      titleOnlySelections = CollectionsKt.listOf((new CompiledField.Builder("title", StringType.Companion.getType())).build());
      // All three episode fields are nullable, so the response can carry an episodeInfo object
      // with any of number, title or season missing.
      seasonTitleSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("number", IntType.Companion.getType())).build(), (new CompiledField.Builder("title", StringType.Companion.getType())).build(), (new CompiledField.Builder("season", IntType.Companion.getType())).build()});
      titleGenreSelections = CollectionsKt.listOf((new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build());
      // Metadata of a VODAsset. Only id and expiry are non-null. The nested seriesInfo,
      // episodeInfo and genre objects are themselves nullable and are narrowed by the three small
      // lists built just above.
      detailedAssetSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("fullDescription", StringType.Companion.getType())).build(), (new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType()))).build(), (new CompiledField.Builder("originalTitle", StringType.Companion.getType())).build(), (new CompiledField.Builder("shortDescription", StringType.Companion.getType())).build(), (new CompiledField.Builder("year", IntType.Companion.getType())).build(), (new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType())).selections(titleOnlySelections).build(), (new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType())).selections(seasonTitleSelections).build(), (new CompiledField.Builder("genre", GenreType.Companion.getType())).selections(titleGenreSelections).build()});
      statusSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("status", new CompiledNotNullType(ProductPurchaseStatus.Companion.getType()))).build()});
      // Product attached to an entitlement: id and kind are required, videoQuality is optional,
      // and purchaseInfo is narrowed to its id and non-null status.
      kindQualitySelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("kind", new CompiledNotNullType(ProductKind.Companion.getType()))).build(), (new CompiledField.Builder("videoQuality", VideoQuality.Companion.getType())).build(), (new CompiledField.Builder("purchaseInfo", ProductPurchaseInfo.Companion.getType())).selections(statusSelections).build()});
      // Entitlement item carrying the same playbackAvailableUntil as
      // playbackAvailabilitySelections, plus its id and nullable product.
      productSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("playbackAvailableUntil", DateType.Companion.getType())).build(), (new CompiledField.Builder("product", VodProductType.Companion.getType())).selections(kindQualitySelections).build()});
      // Second view of the entitlements catalog, adding id and the non-null itemCount next to the
      // items list.
      itemListSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("itemCount", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(VodAssetEntitlementType.Companion.getType())))).selections(productSelections).build()});
      positionSelections = CollectionsKt.listOf((new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType()))).build());
      // Bookmark is nullable, but when it is present its position is a non-null Int. favourited is
      // always requested as non-null.
      bookmarkFavouriteSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("bookmark", BookmarkType.Companion.getType())).selections(positionSelections).build(), (new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType()))).build()});
      // VODAsset fragment body. It selects entitlements twice, with no arguments and no alias:
      // once through itemsPlaybackSelections and once through itemListSelections. Under GraphQL
      // field merging both land on the one response key, entitlements, so each item there carries
      // playbackAvailableUntil, playback, id and product together. personalInfo takes the
      // profileId variable, so bookmark and favourite state depend on which profile the caller
      // passes.
      assetSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("duration", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("thumbnail", ImageType.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight"))).build())).selections(folderUrlSelections).build(), (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(rankedAdultIdAltSelections).build(), (new CompiledField.Builder("entitlements", new CompiledNotNullType(VodAssetEntitlementCatalogType.Companion.getType()))).selections(itemsPlaybackSelections).build(), (new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType()))).selections(detailedAssetSelections).build(), (new CompiledField.Builder("entitlements", new CompiledNotNullType(VodAssetEntitlementCatalogType.Companion.getType()))).selections(itemListSelections).build(), (new CompiledField.Builder("personalInfo", PersonalVODInfoType.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("profileId", new CompiledVariable("profileId"))).build())).selections(bookmarkFavouriteSelections).build()});
      urlOnlyListSelections = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
      rankedAdultIdListSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()});
      favouritedSelections = CollectionsKt.listOf((new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType()))).build());
      // VODProduct fragment body. Here parentalRating is nullable, unlike in the sibling
      // fragments, and it is aliased productParentalRating. The alias gives it its own response
      // key, so it does not meet the non-null parentalRating of VODFolder, VODAsset and the others
      // under one key, which GraphQL's same-response-shape rule would reject. personalInfo is
      // reduced to the favourited flag for the given profile.
      productSelections2 = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("thumbnail", ImageType.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight"))).build())).selections(urlOnlyListSelections).build(), (new CompiledField.Builder("parentalRating", ParentalRatingType.Companion.getType())).alias("productParentalRating").selections(rankedAdultIdListSelections).build(), (new CompiledField.Builder("personalInfo", PersonalProductInfoType.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("profileId", new CompiledVariable("profileId"))).build())).selections(favouritedSelections).build()});
      episodeNumberSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("episodeCount", IntType.Companion.getType())).build(), (new CompiledField.Builder("number", IntType.Companion.getType())).build()});
      urlOnlyThreeSelections = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
      rankAdultIdThreeSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()});
      // VODSeries fragment body. episodeCount is non-null here, and seasonInfos is a nullable list
      // of nullable season entries, each with an optional episodeCount and number.
      seriesSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("seasonInfos", new CompiledListType(SeasonInfoType.Companion.getType()))).selections(episodeNumberSelections).build(), (new CompiledField.Builder("thumbnail", ImageType.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight"))).build())).selections(urlOnlyThreeSelections).build(), (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(rankAdultIdThreeSelections).build()});
      contentKindSelections = CollectionsKt.listOf((new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType()))).build());
      urlOnlyFourSelections = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
      rankAdultIdFourSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()});
      urlOnlyFiveSelections = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
      blockedSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("blocked", new CompiledNotNullType(BooleanType.Companion.getType()))).build()});
      rankAdultIdFiveSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()});
      // Channel under a Series item. The logo takes three variables, channelLogoFlavour,
      // channelLogoHeight and channelLogoWidth, so every channel logo in the tree is sized by the
      // same caller values. personalInfo is scoped by profileId and returns the blocked flag
      // together with an id.
      channelLogoSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("logo", ImageType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour"))).build(), (new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight"))).build(), (new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth"))).build()})).selections(urlOnlyFiveSelections).build(), (new CompiledField.Builder("personalInfo", PersonalChannelInfoType.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("profileId", new CompiledVariable("profileId"))).build())).selections(blockedSelections).build(), (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(rankAdultIdFiveSelections).build()});
      // Grouping info entries. Every field is non-null, including both cursor strings, the title
      // and selectBehaviour.
      groupingSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("startCursor", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("endCursor", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("selectBehaviour", new CompiledNotNullType(GroupInfoSelectBehaviour.Companion.getType()))).build()});
      // Series fragment body. content is a non-null folder reduced to its kind, channel is
      // nullable, and groupingInfos is a nullable list built on the payload type of
      // GroupingInfoType rather than its plain type.
      contentSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("subtitle", StringType.Companion.getType())).build(), (new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("content", new CompiledNotNullType(ContentFolderType.Companion.getType()))).selections(contentKindSelections).build(), (new CompiledField.Builder("thumbnail", ImageType.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight"))).build())).selections(urlOnlyFourSelections).build(), (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(rankAdultIdFourSelections).build(), (new CompiledField.Builder("channel", ChannelType.Companion.getType())).selections(channelLogoSelections).build(), (new CompiledField.Builder("groupingInfos", new CompiledListType(GroupingInfoType.Companion.getPayloadType()))).selections(groupingSelections).build()});
      positionListSelections = CollectionsKt.listOf((new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType()))).build());
      // Personal recording info: a nullable bookmark with a required position, and a required
      // favourited flag.
      bookmarkListSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("bookmark", BookmarkType.Companion.getType())).selections(positionListSelections).build(), (new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType()))).build()});
      logoUrlSelections = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
      blockedListSelections = CollectionsKt.listOf((new CompiledField.Builder("blocked", new CompiledNotNullType(BooleanType.Companion.getType()))).build());
      rankAdultIdSixSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()});
      // Same logo arguments as channelLogoSelections, but personalInfo here selects only blocked,
      // without an id.
      channelLogoAltSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("logo", ImageType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour"))).build(), (new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight"))).build(), (new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth"))).build()})).selections(logoUrlSelections).build(), (new CompiledField.Builder("personalInfo", PersonalChannelInfoType.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("profileId", new CompiledVariable("profileId"))).build())).selections(blockedListSelections).build(), (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(rankAdultIdSixSelections).build()});
      urlOnlySixSelections = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
      rankAdultIdSevenSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()});
      // Event entitlement flags. All four fields are non-null, including catchupTVAvailableUntil.
      catchupEntitlementSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType()))).build(), (new CompiledField.Builder("ppvTV", new CompiledNotNullType(BooleanType.Companion.getType()))).build()});
      // Event nested under a NetworkRecording. start and end are required Dates and the two
      // startOver times are nullable Ints. entitlements is aliased eventEntitlements, so the
      // response carries it under that key.
      eventSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType()))).build(), (new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType()))).build(), (new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType())).build(), (new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType())).build(), (new CompiledField.Builder("thumbnail", ImageType.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight"))).build())).selections(urlOnlySixSelections).build(), (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(rankAdultIdSevenSelections).build(), (new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType())).alias("eventEntitlements").selections(catchupEntitlementSelections).build()});
      // NetworkRecording fragment body. personalInfo is non-null, scoped by profileId and aliased
      // personalRecordingInfo, which keeps it apart from the nullable personalInfo selected by
      // sibling fragments such as VODAsset and VODProduct in vodNodeSelections. The recording also
      // pulls in its nullable channel and its non-null event.
      recordingSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType()))).build(), (new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType()))).build(), (new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType()))).build(), (new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType()))).alias("personalRecordingInfo").arguments(CollectionsKt.listOf((new CompiledArgument.Builder("profileId", new CompiledVariable("profileId"))).build())).selections(bookmarkListSelections).build(), (new CompiledField.Builder("channel", ChannelType.Companion.getType())).selections(channelLogoAltSelections).build(), (new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType()))).selections(eventSelections).build()});
      urlOnlySevenSelections = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
      rankAdultIdEightSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()});
      catchupEntitlementAltSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType()))).build(), (new CompiledField.Builder("ppvTV", new CompiledNotNullType(BooleanType.Companion.getType()))).build()});
      positionOnlySelections = CollectionsKt.listOf((new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType()))).build());
      recordingStatusSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType()))).build(), (new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType()))).build(), (new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType()))).build()});
      // __typename is always requested. The id, status, start and end fields apply only when the
      // concrete recording type is NetworkRecording; any other recording type yields just
      // __typename.
      vodTypenameSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording"))).selections(recordingStatusSelections).build()});
      // recordings passes kindFilter as the literal string NETWORK, not as a variable, so callers
      // cannot vary it through query variables. Both the list and its elements are nullable.
      bookmarkRecordingSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("bookmark", BookmarkType.Companion.getType())).selections(positionOnlySelections).build(), (new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("recordings", new CompiledListType(RecordingType.Companion.getType()))).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("kindFilter", "NETWORK")).build())).selections(vodTypenameSelections).build()});
      urlOnlyEightSelections = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
      blockedChannelSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("blocked", new CompiledNotNullType(BooleanType.Companion.getType()))).build()});
      rankAdultIdNineSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()});
      // Third channel shape, used for Event nodes. It repeats the three logo variables and
      // profile-scoped blocked flag of channelLogoSelections.
      channelPersonalSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("logo", ImageType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour"))).build(), (new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight"))).build(), (new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth"))).build()})).selections(urlOnlyEightSelections).build(), (new CompiledField.Builder("personalInfo", PersonalChannelInfoType.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("profileId", new CompiledVariable("profileId"))).build())).selections(blockedChannelSelections).build(), (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(rankAdultIdNineSelections).build()});
      // Event fragment body in vodNodeSelections. Compared with eventSelections it adds a required
      // ppv flag, personal info and the channel. Its aliases, eventEntitlements and
      // personalEventInfo, keep these fields off the entitlements and personalInfo keys that the
      // sibling VODAsset fragment fills with differently shaped objects.
      eventListSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType()))).build(), (new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType()))).build(), (new CompiledField.Builder("ppv", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType())).build(), (new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType())).build(), (new CompiledField.Builder("thumbnail", ImageType.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight"))).build())).selections(urlOnlySevenSelections).build(), (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(rankAdultIdEightSelections).build(), (new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType())).alias("eventEntitlements").selections(catchupEntitlementAltSelections).build(), (new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType())).alias("personalEventInfo").arguments(CollectionsKt.listOf((new CompiledArgument.Builder("profileId", new CompiledVariable("profileId"))).build())).selections(bookmarkRecordingSelections).build(), (new CompiledField.Builder("channel", ChannelType.Companion.getType())).selections(channelPersonalSelections).build()});
      // Polymorphic node selection: __typename is requested first, then seven fragments, each
      // gated on one concrete type. When a node's __typename is VODAsset, only assetSelections
      // applies. A type not in the list returns only __typename.
      vodNodeSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("VODFolder", CollectionsKt.listOf("VODFolder"))).selections(folderSelections).build(), (new CompiledFragment.Builder("VODAsset", CollectionsKt.listOf("VODAsset"))).selections(assetSelections).build(), (new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct"))).selections(productSelections2).build(), (new CompiledFragment.Builder("VODSeries", CollectionsKt.listOf("VODSeries"))).selections(seriesSelections).build(), (new CompiledFragment.Builder("Series", CollectionsKt.listOf("Series"))).selections(contentSelections).build(), (new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording"))).selections(recordingSelections).build(), (new CompiledFragment.Builder("Event", CollectionsKt.listOf("Event"))).selections(eventListSelections).build()});
      // Edge of the inner items connection. cursor and node are both non-null, and node is a
      // ContentItemType resolved through vodNodeSelections.
      cursorNodeSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("node", new CompiledNotNullType(ContentItemType.Companion.getType()))).selections(vodNodeSelections).build()});
      // Items connection of each folder. totalCount is nullable, while pageInfo and the edges list
      // are non-null, though individual edges may be null.
      totalCountSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("totalCount", IntType.Companion.getType())).build(), (new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType()))).selections(pageInfoCursorSelections).build(), (new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(EdgeType.Companion.getType())))).selections(cursorNodeSelections).build()});
      // Content folder node. items is aliased firstItems and paged by the itemsAfterCursor and
      // firstItems variables. Every folder on the outer page shares these two variables, so one
      // request applies the same item window to all of them: firstItems 10 asks each folder for up
      // to 10 items after the same itemsAfterCursor value. refreshAt is a nullable Date.
      seriesNodeSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("refreshAt", DateType.Companion.getType())).build(), (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType()))).build(), (new CompiledField.Builder("items", ContentFolderContentItemsConnectionType.Companion.getType())).alias("firstItems").arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder("after", new CompiledVariable("itemsAfterCursor"))).build(), (new CompiledArgument.Builder("first", new CompiledVariable("firstItems"))).build()})).selections(totalCountSelections).build()});
      // Edge of the outer folders connection. node is a non-null ContentFolderType handled by
      // seriesNodeSelections.
      cursorNodeAltSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("node", new CompiledNotNullType(ContentFolderType.Companion.getType()))).selections(seriesNodeSelections).build()});
      // Outer connection body: a non-null pageInfo from pageInfoSelections and a non-null edges
      // list whose elements may be null.
      pageInfoEdgesSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType()))).selections(pageInfoSelections).build(), (new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ContentFolderListContentFoldersEdgeType.Companion.getType())))).selections(cursorNodeAltSelections).build()});
      // Root folder list object with a required id and expiry. folders is paged by
      // foldersAfterCursor and firstFolders, independently of the item paging inside each folder,
      // so the folder window and the item window are set by separate variables.
      foldersSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType()))).build(), (new CompiledField.Builder("folders", new CompiledNotNullType(ContentFolderListConnection.Companion.getType()))).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder("after", new CompiledVariable("foldersAfterCursor"))).build(), (new CompiledArgument.Builder("first", new CompiledVariable("firstFolders"))).build()})).selections(pageInfoEdgesSelections).build()});
      // Root of the tree: the one field vodRootContentFolderList, scoped by profileId and
      // nullable. A null root therefore carries no folder data, and none of the nested lists apply
      // to it.
      vodRootContentFolderSelections = CollectionsKt.listOf((new CompiledField.Builder("vodRootContentFolderList", ContentFolderListType.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("profileId", new CompiledVariable("profileId"))).build())).selections(foldersSelections).build());
   }
}
