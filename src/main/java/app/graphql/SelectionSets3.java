/*
 * Builds, once at class load, a tree of Apollo compiled selections describing the fields requested
 * for one event. The tree runs from the root event lookup down through its personal info and
 * network recordings, channel logo, metadata, entitlements and related content folders, and those
 * folders' paged items. The static initializer assembles it bottom-up: each child list is assigned
 * before the parent field that passes it to selections(), so the nesting fixes the order of the
 * assignments. Many leaf lists hold identical fields but are separate objects, one per parent
 * position. Arguments built from CompiledVariable name operation variables that must be supplied
 * when the query runs.
 */
package app.graphql;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import androidx.annotation.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.BookmarkType;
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
import app.graphql.types.ImageType;
import app.graphql.types.IdScalarType;
import app.graphql.types.IntType;
import app.graphql.types.MetadataType;
import app.graphql.types.PageInfoType;
import app.graphql.types.ParentalRatingType;
import app.graphql.types.PersonalEventInfoType;
import app.graphql.types.PersonalProductInfoType;
import app.graphql.types.PersonalRecordingInfoType;
import app.graphql.types.PersonalVODInfoType;
import app.graphql.types.RecordingStatus;
import app.graphql.types.RecordingType;
import app.graphql.types.SeasonInfoType;
import app.graphql.types.SeriesInfoType;
import app.graphql.types.StringType;
import app.graphql.types.VodAssetEntitlementCatalogType;
import app.graphql.types.VodAssetEntitlementType;
import app.graphql.types.GenreType;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

// Compiled GraphQL selection sets of the event query; getEventSelections() returns the root set.
public final class SelectionSets3 {
   
   /**
    * Sole instance of the class. The private constructor prevents any other, and the static
    * initializer creates this one before it builds any selection list.
    */
   @NonNull
   public static final SelectionSets3 instance;
   /**
    * Metadata of a VODAsset node: non-null id, nullable year and full description, plus series
    * title, episode number/season/title and genre title. It sits under the metadata field of
    * vodAssetFields.
    */
   @NonNull
   private static final List<CompiledSelection> assetSelections;
   @NonNull
   private static final List<CompiledSelection> assetThumbnailSelections;
   @NonNull
   private static final List<CompiledSelection> backgroundImageSelections;
   /**
    * Bookmark position and non-null favourited flag under the Event node fragment's
    * personalEventInfo. Unlike bookmarkRecordingSelections, it has no recordings list.
    */
   @NonNull
   private static final List<CompiledSelection> bookmarkFavouriteEventSelections;
   /**
    * Same bookmark-and-favourited pair, placed under the NetworkRecording node fragment's
    * personalRecordingInfo.
    */
   @NonNull
   private static final List<CompiledSelection> bookmarkFavouriteRecordingSelections;
   /**
    * Same bookmark-and-favourited pair, placed under the VODAsset fragment's unaliased
    * personalInfo.
    */
   @NonNull
   private static final List<CompiledSelection> bookmarkFavouriteSelections;
   @NonNull
   private static final List<CompiledSelection> bookmarkPositionSelections;
   /**
    * Personal info of the root event: bookmark, favourited, and the event's recordings narrowed by
    * a fixed kindFilter argument. This is the only place where recordings are requested.
    */
   @NonNull
   private static final List<CompiledSelection> bookmarkRecordingSelections;
   /**
    * Personal info inside each recording of the root event's recordings list: a nullable bookmark
    * and three non-null Boolean series/season flags.
    */
   @NonNull
   private static final List<CompiledSelection> bookmarkSelections;
   /**
    * Entitlements of an Event node: only the catch-up flag, its end date and the restart flag. The
    * root event's list adds network recording fields, and a recording's event list adds ppvTV
    * instead.
    */
   @NonNull
   private static final List<CompiledSelection> catchupEntitlementSelections;
   @NonNull
   private static final List<CompiledSelection> catchupRestartSelections;
   @NonNull
   private static final List<CompiledSelection> catchupSelections;
   /**
    * Channel of a NetworkRecording node. This list, channelLogoOnlySelections,
    * channelLogoSelections and channelSelections share one shape: an id plus a logo sized by the
    * three channelLogo variables. Each has its own url leaf.
    */
   @NonNull
   private static final List<CompiledSelection> channelLogoListSelections;
   @NonNull
   private static final List<CompiledSelection> channelLogoOnlySelections;
   @NonNull
   private static final List<CompiledSelection> channelLogoSelections;
   @NonNull
   private static final List<CompiledSelection> channelSelections;
   /**
    * One edge of a folder's item page: a non-null cursor and a non-null node whose fields depend
    * on its concrete type through nodeTypeSelections.
    */
   @NonNull
   private static final List<CompiledSelection> edgeNodeSelections;
   @NonNull
   private static final List<CompiledSelection> edgesSelections;
   /**
    * Fields of an Event node reached through related content. They differ from the root event by
    * omitting background image, metadata and recordings, and by reading the entitlements field
    * without an alias.
    */
   @NonNull
   private static final List<CompiledSelection> eventDetailSelections;
   /**
    * Root selection set, the only one returned outside the class. Every other list here is
    * reachable from it through the nesting built in the static initializer.
    */
   @NonNull
   private static final List<CompiledSelection> eventSelections;
   @NonNull
   private static final List<CompiledSelection> eventSummarySelections;
   /**
    * Event belonging to a NetworkRecording node. Its entitlements are read under the alias
    * eventEntitlements, so the response key differs from the Event node fragment's plain
    * entitlements.
    */
   @NonNull
   private static final List<CompiledSelection> eventTimeSelections;
   @NonNull
   private static final List<CompiledSelection> favouritedSelections;
   @NonNull
   private static final List<CompiledSelection> folderSelections;
   /**
    * Folder connection of the root event's related content. Its size comes from the firstFolders
    * variable.
    */
   @NonNull
   private static final List<CompiledSelection> foldersSelections;
   /**
    * Per-folder title plus the folder's items, limited by the firstItems variable and returned
    * under the alias firstItems.
    */
   @NonNull
   private static final List<CompiledSelection> itemsFirstSelections;
   /**
    * Entitlement catalogue of a VODAsset, read under the alias vodAssetEntitlements: id, item
    * count and a list of playback entries.
    */
   @NonNull
   private static final List<CompiledSelection> itemsSelections;
   @NonNull
   private static final List<CompiledSelection> kindContentSelections;
   @NonNull
   private static final List<CompiledSelection> kindSelections;
   /**
    * Applied to each element of the root event's recordings list. Only elements whose __typename
    * is NetworkRecording receive the id, status and personal info fields.
    */
   @NonNull
   private static final List<CompiledSelection> networkRecordingTypeSelections;
   @NonNull
   private static final List<CompiledSelection> nodeSelections;
   /**
    * Type dispatch for a content item node: __typename plus seven single-type fragments, so each
    * node matches at most one fragment.
    */
   @NonNull
   private static final List<CompiledSelection> nodeTypeSelections;
   /**
    * Episode info for VODAsset metadata, ordered number, season, title.
    * numberTitleSeasonSelections holds the same three fields in another order for the root event's
    * metadata, so editing one leaves the other unchanged.
    */
   @NonNull
   private static final List<CompiledSelection> numberSeasonTitleSelections;
   @NonNull
   private static final List<CompiledSelection> numberTitleSeasonSelections;
   /**
    * One page of a folder's items: a non-null pageInfo and a non-null list of edges.
    */
   @NonNull
   private static final List<CompiledSelection> pageEdgeSelections;
   @NonNull
   private static final List<CompiledSelection> pageInfoSelections;
   @NonNull
   private static final List<CompiledSelection> playbackSelections;
   @NonNull
   private static final List<CompiledSelection> positionAliasSelections;
   @NonNull
   private static final List<CompiledSelection> positionBookmarkSelections;
   @NonNull
   private static final List<CompiledSelection> positionSelections;
   @NonNull
   private static final List<CompiledSelection> positionSeriesSelections;
   /**
    * Fields of a VODProduct node. Here parentalRating is nullable and aliased
    * productParentalRating, while every other node fragment reads it as non-null without an alias.
    */
   @NonNull
   private static final List<CompiledSelection> productSelections;
   /**
    * Parental rating of a VODAsset. All eight ranked lists request the same non-null rank, adult
    * and id. Each is bound to one parent: rankedAsset to Series, rankedChannel to Event,
    * rankedEvent to a recording's event, rankedParental to VODFolder, rankedProduct to VODProduct,
    * ranked to the root event and rankedSeries to VODSeries.
    */
   @NonNull
   private static final List<CompiledSelection> rankedAdultSelections;
   @NonNull
   private static final List<CompiledSelection> rankedAssetSelections;
   @NonNull
   private static final List<CompiledSelection> rankedChannelSelections;
   @NonNull
   private static final List<CompiledSelection> rankedEventSelections;
   @NonNull
   private static final List<CompiledSelection> rankedParentalSelections;
   @NonNull
   private static final List<CompiledSelection> rankedProductSelections;
   @NonNull
   private static final List<CompiledSelection> rankedSelections;
   @NonNull
   private static final List<CompiledSelection> rankedSeriesSelections;
   /**
    * Fields of a NetworkRecording node in a folder page. These are richer than
    * recordingSelections, which serves the same type under the root event's recordings.
    */
   @NonNull
   private static final List<CompiledSelection> recordingDetailSelections;
   @NonNull
   private static final List<CompiledSelection> recordingSelections;
   @NonNull
   private static final List<CompiledSelection> seasonInfoSelections;
   /**
    * Metadata of the root event, including nested genre, series info and episode info.
    */
   @NonNull
   private static final List<CompiledSelection> seriesDetailSelections;
   @NonNull
   private static final List<CompiledSelection> seriesSelections;
   /**
    * Thumbnail url of the root event. Every url leaf here is a single nullable String field, so an
    * image without a url yields null rather than failing the non-null checks.
    */
   @NonNull
   private static final List<CompiledSelection> thumbnailSelections;
   /**
    * Series title under the root event's metadata, nullable. In contrast, the genre title beside
    * it uses the non-null titleSelections.
    */
   @NonNull
   private static final List<CompiledSelection> titleAliasSelections;
   /**
    * Series title under VODAsset metadata, nullable. titleParentalSelections, used for that
    * asset's genre, declares its title non-null.
    */
   @NonNull
   private static final List<CompiledSelection> titleOnlySelections;
   @NonNull
   private static final List<CompiledSelection> titleParentalSelections;
   @NonNull
   private static final List<CompiledSelection> titleSelections;
   @NonNull
   private static final List<CompiledSelection> urlAssetSelections;
   @NonNull
   private static final List<CompiledSelection> urlChannelListSelections;
   @NonNull
   private static final List<CompiledSelection> urlEventSelections;
   @NonNull
   private static final List<CompiledSelection> urlLogoOnlySelections;
   @NonNull
   private static final List<CompiledSelection> urlLogoSelections;
   @NonNull
   private static final List<CompiledSelection> urlOnlyListSelections;
   @NonNull
   private static final List<CompiledSelection> urlOnlySelections;
   @NonNull
   private static final List<CompiledSelection> urlSeriesSelections;
   @NonNull
   private static final List<CompiledSelection> urlThumbSelections;
   @NonNull
   private static final List<CompiledSelection> urlThumbnailSelections;
   @NonNull
   private static final List<CompiledSelection> vodAssetSelections;
   @NonNull
   private static final List<CompiledSelection> vodSeriesSelections;
   
   /**
    * Private constructor, so instance stays the only object of this class.
    */
   private SelectionSets3() {
   }

   static {
      // Created first. No selection list depends on it, so its position only guarantees it is set
      // before any other initializer code runs.
      instance = new SelectionSets3();
      // Nullable url leaf for the root event's thumbnail, which takes only a height argument.
      thumbnailSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
      // Nullable url leaf for the root event's background image, which takes both height and width
      // arguments.
      backgroundImageSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
      // Non-null Int position under the root event's personal info bookmark.
      positionSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
      // Same position field for the bookmark inside each recording's personal info. It is built
      // before bookmarkSelections, which reads it on the next line.
      positionAliasSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
      // Reading a blank static final before it is assigned does not compile, so every child list
      // such as positionAliasSelections must be assigned above its parent. Only bookmark is
      // nullable here, while the three Boolean flags are non-null.
      bookmarkSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionAliasSelections).build(), new CompiledField.Builder("partOfSeriesRecording", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("seasonCancelled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("seriesCancelled", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
      // personalInfo is returned under the alias personalRecordingInfo and takes profileId from
      // the operation variable of that name. Code reading the response must use the alias as the
      // key.
      CompiledField[] recordingFields = new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkSelections).build()};
      // Wraps the three recording fields into the list used by the NetworkRecording fragment
      // below.
      recordingSelections = CollectionsKt.listOf(recordingFields);
      // The non-null __typename lets the runtime compare each recording's concrete type with the
      // fragment's single possible type. For example, an element typed NetworkRecording gets
      // __typename plus id, status and personal info, while any other type gets only __typename.
      networkRecordingTypeSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(recordingSelections).build()});
      // CompiledListType without CompiledNotNullType means [Recording], so both the list and its
      // elements may be null. kindFilter is the fixed value NETWORK rather than a variable, so
      // changing it needs a code change.
      bookmarkRecordingSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionSelections).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("recordings", new CompiledListType(RecordingType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("kindFilter", "NETWORK").build())).selections(networkRecordingTypeSelections).build()});
      // Parental rating of the root event, with three non-null fields.
      rankedSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
      // Non-null genre title for the root event's metadata.
      titleSelections = CollectionsKt.listOf(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());
      // Nullable series title for the root event's metadata.
      titleAliasSelections = CollectionsKt.listOf(new CompiledField.Builder("title", StringType.Companion.getType()).build());
      // Episode fields are all nullable, so an event without episode data can still carry partial
      // info.
      numberTitleSeasonSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("number", IntType.Companion.getType()).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build(), new CompiledField.Builder("season", IntType.Companion.getType()).build()});
      // Apart from genre, series info and episode info, which carry nested lists, each metadata
      // field is a nullable scalar.
      seriesDetailSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("shortDescription", StringType.Companion.getType()).build(), new CompiledField.Builder("country", StringType.Companion.getType()).build(), new CompiledField.Builder("year", IntType.Companion.getType()).build(), new CompiledField.Builder("fullDescription", StringType.Companion.getType()).build(), new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(titleSelections).build(), new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(titleAliasSelections).build(), new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(numberTitleSeasonSelections).build()});
      // All five entitlement fields of the root event are non-null, including the two dates. The
      // entitlements object itself is nullable when attached on the eventSummarySelections line.
      catchupSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("networkRecording", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("networkRecordingPlannableUntil", new CompiledNotNullType(DateType.Companion.getType())).build()});
      // Nullable url leaf for the root event's channel logo.
      urlOnlySelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
      // The logo takes flavour, height and width from channelLogoFlavour, channelLogoHeight and
      // channelLogoWidth, so all three variables must be defined by the operation.
      CompiledField[] channelLogoFields = new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(urlOnlySelections).build()};
      channelLogoSelections = CollectionsKt.listOf(channelLogoFields);
      // Both page flags are non-null. The cursors are nullable, so an empty page may report no
      // start or end cursor.
      pageInfoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("startCursor", StringType.Companion.getType()).build(), new CompiledField.Builder("endCursor", StringType.Companion.getType()).build()});
      // Nullable url leaf for a VODFolder thumbnail.
      urlThumbnailSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
      // Parental rating of a VODFolder node.
      rankedParentalSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
      // The folder thumbnail takes only a height, from thumbnailHeight, and parentalRating is
      // non-null.
      folderSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlThumbnailSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedParentalSelections).build()});
      // Nullable url leaf for a VODAsset thumbnail.
      assetThumbnailSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
      // Parental rating of a VODAsset node.
      rankedAdultSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
      // Nullable series title in VODAsset metadata.
      titleOnlySelections = CollectionsKt.listOf(new CompiledField.Builder("title", StringType.Companion.getType()).build());
      // Episode number, season and title of a VODAsset, all nullable.
      numberSeasonTitleSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("number", IntType.Companion.getType()).build(), new CompiledField.Builder("season", IntType.Companion.getType()).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build()});
      // Non-null genre title in VODAsset metadata.
      titleParentalSelections = CollectionsKt.listOf(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());
      // Only id is non-null. seriesInfo, episodeInfo and genre are nullable objects with their own
      // child lists built just above.
      assetSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("year", IntType.Companion.getType()).build(), new CompiledField.Builder("fullDescription", StringType.Companion.getType()).build(), new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(titleOnlySelections).build(), new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(numberSeasonTitleSelections).build(), new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(titleParentalSelections).build()});
      // Non-null position inside a VODAsset bookmark.
      positionBookmarkSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
      // Bookmark may be null, while favourited is always present.
      bookmarkFavouriteSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionBookmarkSelections).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
      // playbackAvailableUntil is the only nullable field of the four, so an entry may have no end
      // date.
      playbackSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("playback", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("temporary", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("playbackAvailableUntil", DateType.Companion.getType()).build()});
      // CompiledNotNullType wrapping CompiledListType gives [VodAssetEntitlement]!: the list must
      // be present but its entries may be null. itemCount is reported separately from the list.
      itemsSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("itemCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(VodAssetEntitlementType.Companion.getType()))).selections(playbackSelections).build()});
      // The VODAsset fragment: non-null id, title, duration, parentalRating, metadata and aliased
      // entitlements, plus a nullable thumbnail and personalInfo. personalInfo stays unaliased
      // here.
      CompiledField[] vodAssetFields = new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("duration", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(assetThumbnailSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedAdultSelections).build(), new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType())).selections(assetSelections).build(), new CompiledField.Builder("personalInfo", PersonalVODInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkFavouriteSelections).build(), new CompiledField.Builder("entitlements", new CompiledNotNullType(VodAssetEntitlementCatalogType.Companion.getType())).alias("vodAssetEntitlements").selections(itemsSelections).build()};
      // Wraps the VODAsset fields for the fragment in nodeTypeSelections.
      vodAssetSelections = CollectionsKt.listOf(vodAssetFields);
      // Nullable url leaf for a VODProduct thumbnail.
      urlOnlyListSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
      // Parental rating of a VODProduct, reached through its alias.
      rankedProductSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
      // VODProduct personal info requests only favourited, without a bookmark.
      favouritedSelections = CollectionsKt.listOf(new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build());
      // Apart from id and title, every product field is nullable, including the aliased parental
      // rating.
      productSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlOnlyListSelections).build(), new CompiledField.Builder("parentalRating", ParentalRatingType.Companion.getType()).alias("productParentalRating").selections(rankedProductSelections).build(), new CompiledField.Builder("personalInfo", PersonalProductInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(favouritedSelections).build()});
      // Both season fields are nullable.
      seasonInfoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("episodeCount", IntType.Companion.getType()).build(), new CompiledField.Builder("number", IntType.Companion.getType()).build()});
      // Non-null content folder kind for a VODSeries node.
      kindSelections = CollectionsKt.listOf(new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType())).build());
      // Nullable url leaf for a VODSeries thumbnail.
      urlAssetSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
      // Parental rating of a VODSeries node.
      rankedSeriesSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
      // seasonInfos is a nullable list of nullable SeasonInfo entries, while content, episodeCount
      // and parentalRating are non-null.
      vodSeriesSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("seasonInfos", new CompiledListType(SeasonInfoType.Companion.getType())).selections(seasonInfoSelections).build(), new CompiledField.Builder("content", new CompiledNotNullType(ContentFolderType.Companion.getType())).selections(kindSelections).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlAssetSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedSeriesSelections).build()});
      // Non-null content folder kind for a Series node.
      kindContentSelections = CollectionsKt.listOf(new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType())).build());
      // Nullable url leaf for a Series thumbnail.
      urlSeriesSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
      // Parental rating of a Series node.
      rankedAssetSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
      // Nullable url leaf for a Series channel logo.
      urlChannelListSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
      // Same logo arguments as channelLogoFields, with a separate url leaf so that this channel's
      // selection can change on its own.
      CompiledField[] channelFields = new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(urlChannelListSelections).build()};
      // Channel selections of the Series fragment.
      channelSelections = CollectionsKt.listOf(channelFields);
      // Series is the only node fragment besides Event and NetworkRecording that also requests a
      // channel. subtitle is its only nullable scalar.
      seriesSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("content", new CompiledNotNullType(ContentFolderType.Companion.getType())).selections(kindContentSelections).build(), new CompiledField.Builder("subtitle", StringType.Companion.getType()).build(), new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlSeriesSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedAssetSelections).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelSelections).build()});
      // Non-null position inside a NetworkRecording node's bookmark.
      positionSeriesSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
      // Personal recording info of a NetworkRecording node, with bookmark and favourited.
      bookmarkFavouriteRecordingSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionSeriesSelections).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
      // Nullable url leaf for a NetworkRecording node's channel logo.
      urlLogoSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
      // The local variable is rebound to a fresh array rather than written into, so the array
      // passed to channelSelections keeps its original elements.
      channelFields = new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(urlLogoSelections).build()};
      // Channel selections for the NetworkRecording node.
      channelLogoListSelections = CollectionsKt.listOf(channelFields);
      // Nullable url leaf for the thumbnail of a recording's event.
      urlThumbSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
      // Adds ppvTV to the catch-up fields. All four are non-null.
      catchupRestartSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("ppvTV", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
      // Parental rating of a recording's event.
      rankedEventSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
      // Both startOverTV offsets are nullable Ints. Entitlements are nullable and returned under
      // the alias eventEntitlements.
      eventTimeSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlThumbSelections).build(), new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).alias("eventEntitlements").selections(catchupRestartSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedEventSelections).build()});
      // The recording's event is non-null, while its channel may be null. personalInfo uses the
      // same personalRecordingInfo alias and profileId argument as recordingFields.
      CompiledField[] recordingDetailFields = new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkFavouriteRecordingSelections).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogoListSelections).build(), new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(eventTimeSelections).build()};
      // Wraps the fields for the NetworkRecording fragment in nodeTypeSelections.
      recordingDetailSelections = CollectionsKt.listOf(recordingDetailFields);
      // Nullable url leaf for an Event node's thumbnail.
      urlEventSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
      // Non-null position inside an Event node's bookmark.
      bookmarkPositionSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
      // Personal event info of an Event node, with bookmark and favourited.
      bookmarkFavouriteEventSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(bookmarkPositionSelections).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
      // Parental rating of an Event node.
      rankedChannelSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
      // Nullable url leaf for an Event node's channel logo.
      urlLogoOnlySelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
      // Built directly as a list rather than through a local array, with the same three logo
      // variables.
      channelLogoOnlySelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(urlLogoOnlySelections).build()});
      // Three non-null entitlement fields for an Event node.
      catchupEntitlementSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
      // personalInfo is aliased personalEventInfo with the profileId argument, matching the root
      // event, but its children omit recordings.
      eventDetailSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlEventSelections).build(), new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType()).alias("personalEventInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkFavouriteEventSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedChannelSelections).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogoOnlySelections).build(), new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).selections(catchupEntitlementSelections).build()});
      // Each fragment names exactly one possible type, and no two share a name. For example, a
      // node with __typename Series receives only seriesSelections, and a node of any unlisted
      // type receives only __typename.
      nodeTypeSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("VODFolder", CollectionsKt.listOf("VODFolder")).selections(folderSelections).build(), new CompiledFragment.Builder("VODAsset", CollectionsKt.listOf("VODAsset")).selections(vodAssetSelections).build(), new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct")).selections(productSelections).build(), new CompiledFragment.Builder("VODSeries", CollectionsKt.listOf("VODSeries")).selections(vodSeriesSelections).build(), new CompiledFragment.Builder("Series", CollectionsKt.listOf("Series")).selections(seriesSelections).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(recordingDetailSelections).build(), new CompiledFragment.Builder("Event", CollectionsKt.listOf("Event")).selections(eventDetailSelections).build()});
      // The node is typed as ContentItem and resolved to concrete fields through the fragments
      // above.
      edgeNodeSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("node", new CompiledNotNullType(ContentItemType.Companion.getType())).selections(nodeTypeSelections).build()});
      // edges is [Edge]!, a required list whose individual edges may be null.
      pageEdgeSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(pageInfoSelections).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(EdgeType.Companion.getType()))).selections(edgeNodeSelections).build()});
      // The alias firstItems and the variable firstItems are distinct: the alias is the response
      // key, and the variable supplies the first argument that limits the page size.
      itemsFirstSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("items", ContentFolderContentItemsConnectionType.Companion.getType()).alias("firstItems").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("first", new CompiledVariable("firstItems")).build())).selections(pageEdgeSelections).build()});
      // Each folder edge carries a non-null folder node.
      nodeSelections = CollectionsKt.listOf(new CompiledField.Builder("node", new CompiledNotNullType(ContentFolderType.Companion.getType())).selections(itemsFirstSelections).build());
      // Required list of possibly null folder edges.
      edgesSelections = CollectionsKt.listOf(new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ContentFolderListContentFoldersEdgeType.Companion.getType()))).selections(nodeSelections).build());
      // folders is non-null and limited by the firstFolders variable. Its parent relatedContent is
      // nullable.
      foldersSelections = CollectionsKt.listOf(new CompiledField.Builder("folders", new CompiledNotNullType(ContentFolderListConnection.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("first", new CompiledVariable("firstFolders")).build())).selections(edgesSelections).build());
      // Fifteen fields of the root event. Besides nested objects it carries background image
      // sizing from backgroundHeight and backgroundWidth, profile-specific info and related
      // content, and it ends with __typename.
      eventSummarySelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(thumbnailSelections).build(), new CompiledField.Builder("backgroundImage", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("height", new CompiledVariable("backgroundHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("backgroundWidth")).build()})).selections(backgroundImageSelections).build(), new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType()).alias("personalEventInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkRecordingSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedSelections).build(), new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType())).selections(seriesDetailSelections).build(), new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).selections(catchupSelections).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogoSelections).build(), new CompiledField.Builder("relatedContent", ContentFolderListType.Companion.getType()).selections(foldersSelections).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
      // The event field is nullable and takes its id from the eventId variable, so a lookup may
      // return null data without a schema violation.
      eventSelections = CollectionsKt.listOf(new CompiledField.Builder("event", EventType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("id", new CompiledVariable("eventId")).build())).selections(eventSummarySelections).build());
   }
   
   /**
    * Entry point for the operation's root selections. Every caller receives the same shared list
    * and should treat it as read-only.
    */
   @NonNull
   public final List<CompiledSelection> getEventSelections() {
      // Returns the list built once in the static initializer, never a new one per call.
      return eventSelections;
   }
}
