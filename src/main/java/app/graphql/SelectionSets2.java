/*
 * Builds, once, the tree of Apollo compiled selections that describes the response of a library
 * query. The root list asks for "myLibrary" and "recordingQuota", and getSelections on the single
 * INSTANCE hands that root list out. Data nests from myLibrary through a paged "folders"
 * connection, then each folder's paged "items" connection, then each item node. Each item node
 * branches on __typename into seven type-conditioned fragments: VOD folders, assets, products, VOD
 * series, series, network recordings and events. All lists are static final fields filled in the
 * static initializer, leaf lists first, because each parent list reads the child lists it nests.
 * Operation variables such as profileId, thumbnailHeight and the paging cursors are named here and
 * bound when a request is sent.
 */
package app.graphql;

import java.util.List;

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
import app.graphql.types.GenreType;
import app.graphql.types.IdScalarType;
import app.graphql.types.ImageType;
import app.graphql.types.IntType;
import app.graphql.types.MetadataType;
import app.graphql.types.PageInfoType;
import app.graphql.types.ParentalRatingType;
import app.graphql.types.PersonalEventInfoType;
import app.graphql.types.PersonalProductInfoType;
import app.graphql.types.PersonalRecordingInfoType;
import app.graphql.types.PersonalVODInfoType;
import app.graphql.types.QuotaKind;
import app.graphql.types.QuotaType;
import app.graphql.types.RecordingStatus;
import app.graphql.types.RecordingType;
import app.graphql.types.SeasonInfoType;
import app.graphql.types.SeriesInfoType;
import app.graphql.types.StringType;
import app.graphql.types.VodAssetEntitlementCatalogType;
import app.graphql.types.VodAssetEntitlementType;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/**
 * Compiled selection sets of the library query; the root selections are
 * the "myLibrary" and "recordingQuota" fields.
 */
public final class SelectionSets2 {

    /**
     * Single shared instance. getSelections is an instance method, so callers reach the root list
     * through this field.
     */
    @NonNull
    public static final SelectionSets2 INSTANCE = new SelectionSets2();
    /**
     * Page info for the folders connection: hasNextPage and hasPreviousPage are non-null booleans,
     * while startCursor and endCursor are nullable strings.
     */
    @NonNull
    private static final List<CompiledSelection> pageInfoSelections;
    /**
     * Holds the same four fields, in the same order, as pageInfoSelections, but is nested under
     * each folder's items connection rather than under the folders connection.
     */
    @NonNull
    private static final List<CompiledSelection> pageInfoFallbackSelections;
    /**
     * A single nullable "url" field, read from the thumbnail image of a VOD folder.
     */
    @NonNull
    private static final List<CompiledSelection> imageUrlSelections;
    /**
     * The non-null rank and adult flag, plus the rating's non-null id, nested under a VOD folder's
     * parentalRating. Several later lists repeat this exact field set for other parents, each
     * under its own name.
     */
    @NonNull
    private static final List<CompiledSelection> rankedSelections;
    /**
     * Fields of the VOD folder fragment: id, title, a thumbnail sized by the thumbnailHeight
     * variable, and a non-null parental rating.
     */
    @NonNull
    private static final List<CompiledSelection> thumbnailedSelections;
    @NonNull
    private static final List<CompiledSelection> folderUrlSelections;
    @NonNull
    private static final List<CompiledSelection> idTitleSelections;
    /**
     * Episode number, season and title of a VOD asset's metadata.
     */
    @NonNull
    private static final List<CompiledSelection> episodeSelections;
    @NonNull
    private static final List<CompiledSelection> titleOnlySelections;
    /**
     * Metadata of a VOD asset: id, year, full description, and three nested objects for series
     * info, episode info and genre.
     */
    @NonNull
    private static final List<CompiledSelection> seriesDetailSelections;
    @NonNull
    private static final List<CompiledSelection> playbackSelections;
    /**
     * Wraps the playback entitlements of a VOD asset in a non-null "items" list.
     */
    @NonNull
    private static final List<CompiledSelection> itemsSelections;
    @NonNull
    private static final List<CompiledSelection> rankedParentalSelections;
    @NonNull
    private static final List<CompiledSelection> positionSelections;
    @NonNull
    private static final List<CompiledSelection> bookmarkSelections;
    /**
     * Fields of the VOD asset fragment. It is the only fragment that pulls in metadata and
     * playback entitlements.
     */
    @NonNull
    private static final List<CompiledSelection> assetSelections;
    @NonNull
    private static final List<CompiledSelection> productUrlSelections;
    @NonNull
    private static final List<CompiledSelection> rankedAdultSelections;
    @NonNull
    private static final List<CompiledSelection> productFavouriteSelections;
    /**
     * Fields of the VOD product fragment, whose personal info carries only the favourited flag.
     */
    @NonNull
    private static final List<CompiledSelection> productSelections;
    @NonNull
    private static final List<CompiledSelection> seasonCountSelections;
    @NonNull
    private static final List<CompiledSelection> channelUrlSelections;
    @NonNull
    private static final List<CompiledSelection> rankedIdSelections;
    /**
     * Fields of the VOD series fragment, including per-season episode counts.
     */
    @NonNull
    private static final List<CompiledSelection> vodSeriesSelections;
    @NonNull
    private static final List<CompiledSelection> kindSelections;
    @NonNull
    private static final List<CompiledSelection> recordingUrlSelections;
    @NonNull
    private static final List<CompiledSelection> recordingRankSelections;
    @NonNull
    private static final List<CompiledSelection> seriesUrlSelections;
    @NonNull
    private static final List<CompiledSelection> channelLogoSelections;
    /**
     * Despite its name, this list holds the fields of the "Series" fragment; its channel field
     * nests channelLogoSelections.
     */
    @NonNull
    private static final List<CompiledSelection> channelSelections;
    @NonNull
    private static final List<CompiledSelection> bookmarkPositionSelections;
    @NonNull
    private static final List<CompiledSelection> bookmarkFavouriteSelections;
    @NonNull
    private static final List<CompiledSelection> channelUrlOnlySelections;
    @NonNull
    private static final List<CompiledSelection> channelLogoListSelections;
    @NonNull
    private static final List<CompiledSelection> eventUrlSelections;
    @NonNull
    private static final List<CompiledSelection> rankedSelections2;
    /**
     * The event nested inside a network recording. Unlike eventDetailSelections, it has no
     * personalInfo, channel or entitlements.
     */
    @NonNull
    private static final List<CompiledSelection> eventSelections;
    /**
     * Fields of the NetworkRecording fragment on a library item node.
     */
    @NonNull
    private static final List<CompiledSelection> recordingEventSelections;
    @NonNull
    private static final List<CompiledSelection> scheduleUrlSelections;
    @NonNull
    private static final List<CompiledSelection> rankedSelections3;
    @NonNull
    private static final List<CompiledSelection> positionOnlySelections;
    @NonNull
    private static final List<CompiledSelection> bookmarkPositionOnlySelections;
    @NonNull
    private static final List<CompiledSelection> bookmarkSeriesSelections;
    /**
     * Fields of the NetworkRecording fragment inside an event's recordings list. This is a smaller
     * set than recordingEventSelections.
     */
    @NonNull
    private static final List<CompiledSelection> recordingStatusSelections;
    /**
     * __typename plus the NetworkRecording fragment, applied to each element of an event's
     * recordings list.
     */
    @NonNull
    private static final List<CompiledSelection> recordingNodeSelections;
    /**
     * Per-profile information on an event: an optional bookmark, the favourited flag, and the
     * event's network recordings.
     */
    @NonNull
    private static final List<CompiledSelection> recordingsSelections;
    @NonNull
    private static final List<CompiledSelection> catalogUrlSelections;
    @NonNull
    private static final List<CompiledSelection> channelLogoFieldSelections;
    @NonNull
    private static final List<CompiledSelection> entitlementSelections;
    /**
     * Fields of the Event fragment on a library item node.
     */
    @NonNull
    private static final List<CompiledSelection> eventDetailSelections;
    /**
     * Selection on each library item node: __typename first, then one fragment per concrete type.
     */
    @NonNull
    private static final List<CompiledSelection> searchNodeSelections;
    /**
     * One edge of a folder's items connection: a non-null cursor and a non-null content item node.
     */
    @NonNull
    private static final List<CompiledSelection> edgeSelections;
    /**
     * A folder's items connection: an optional totalCount, page info, and a non-null list of
     * edges.
     */
    @NonNull
    private static final List<CompiledSelection> pageSelections;
    /**
     * Fields of each content folder in the library, including the first page of its items.
     */
    @NonNull
    private static final List<CompiledSelection> libraryItemSelections;
    @NonNull
    private static final List<CompiledSelection> contentEdgeSelections;
    @NonNull
    private static final List<CompiledSelection> folderPageSelections;
    /**
     * Fields under the root myLibrary field.
     */
    @NonNull
    private static final List<CompiledSelection> myLibraryItemSelections;
    /**
     * Recording quota: non-null allowed and used counts plus a nullable kind.
     */
    @NonNull
    private static final List<CompiledSelection> quotaSelections;
    /**
     * Root selections returned by getSelections. They are assigned last, because they read every
     * other list through myLibraryItemSelections and quotaSelections.
     */
    @NonNull
    private static final List<CompiledSelection> rootSelections;

    static {
        // Companion locals are assigned inside the expression that first needs them and reused
        // afterwards. Java's definite-assignment rule requires the first use in the code to be the
        // assigning one. Moving a list that holds such an assignment below a list that only reads
        // the local stops the class from compiling.
        BooleanType.Companion booleanType;
        StringType.Companion stringType;
        // CompiledNotNullType wraps a scalar type to mark the field non-null. A bare getType(), as
        // for the two cursors, leaves the field nullable.
        pageInfoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("hasNextPage",
                new CompiledNotNullType((booleanType = BooleanType.Companion).getType())).build(),
                new CompiledField.Builder("hasPreviousPage",
                new CompiledNotNullType(booleanType.getType())).build(),
                new CompiledField.Builder("startCursor", (stringType = StringType.Companion).getType()).build(),
                new CompiledField.Builder("endCursor", stringType.getType()).build()});
        pageInfoFallbackSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("hasNextPage",
                new CompiledNotNullType(booleanType.getType())).build(),
                new CompiledField.Builder("hasPreviousPage",
                new CompiledNotNullType(booleanType.getType())).build(),
                new CompiledField.Builder("startCursor", stringType.getType()).build(),
                new CompiledField.Builder("endCursor", stringType.getType()).build()});
        // Leaf lists come before their parents. imageUrlSelections must be assigned before
        // folderFields[2] reads it, because a blank final static field can't be read by simple
        // name in the initializer before it is definitely assigned.
        imageUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", stringType.getType()).build());
        IntType.Companion intType;
        IdScalarType.Companion idType;
        // intType and idType are first assigned inside this call, so every later list that reads
        // them must stay below it.
        rankedSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank",
                new CompiledNotNullType((intType = IntType.Companion).getType())).build(),
                new CompiledField.Builder("adult", new CompiledNotNullType(booleanType.getType())).build(),
                new CompiledField.Builder("id", new CompiledNotNullType((idType = IdScalarType.Companion).getType()))
                .build()});
        // Built through an array because imageType and parentalRatingType are assigned between
        // elements. listOf then wraps the array in the same order.
        CompiledField[] folderFields = new CompiledField[4];
        folderFields[0] = new CompiledField.Builder("id", new CompiledNotNullType(idType.getType())).build();
        folderFields[1] = new CompiledField.Builder("title", new CompiledNotNullType(stringType.getType())).build();
        ImageType.Companion imageType;
        // The height argument is bound to the operation variable thumbnailHeight rather than a
        // literal, so the image size is chosen when the query is sent. The same variable feeds
        // every thumbnail in the tree.
        folderFields[2] = new CompiledField.Builder("thumbnail", (imageType = ImageType.Companion).getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height",
                new CompiledVariable("thumbnailHeight")).build())).selections(imageUrlSelections).build();
        ParentalRatingType.Companion parentalRatingType;
        // parentalRatingType is first assigned here and read by every later parentalRating field.
        // The object is non-null, and its subfields come from rankedSelections.
        folderFields[3] = new CompiledField.Builder("parentalRating",
                new CompiledNotNullType((parentalRatingType = ParentalRatingType.Companion).getType())).selections(rankedSelections).build();
        thumbnailedSelections = CollectionsKt.listOf(folderFields);
        folderUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", stringType.getType()).build());
        idTitleSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("title", stringType.getType()).build()});
        // All three episode fields are nullable, so a response may carry an episode with any of
        // number, season or title missing.
        episodeSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("number",
                intType.getType()).build(), new CompiledField.Builder("season", intType.getType()).build(),
                new CompiledField.Builder("title", stringType.getType()).build()});
        titleOnlySelections = CollectionsKt.listOf(new CompiledField.Builder("title",
                new CompiledNotNullType(stringType.getType())).build());
        // Each nested object points at a list assigned above: seriesInfo to idTitleSelections,
        // episodeInfo to episodeSelections, and genre to titleOnlySelections. The three objects
        // themselves are nullable.
        seriesDetailSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("year", intType.getType()).build(),
                new CompiledField.Builder("fullDescription", stringType.getType()).build(),
                new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(idTitleSelections).build(),
                new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(episodeSelections).build(),
                new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(titleOnlySelections).build()});
        DateType.Companion dateType;
        // dateType is first assigned here. playbackAvailableUntil is a nullable date, whereas the
        // playback flag is non-null.
        playbackSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("playbackAvailableUntil",
                (dateType = DateType.Companion).getType()).build(),
                new CompiledField.Builder("playback", new CompiledNotNullType(booleanType.getType())).build()});
        // Wrapping order sets nullability. CompiledNotNullType(CompiledListType(X)) reads as
        // "[X]!": the items list is always present, but each entitlement element may be null.
        itemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items",
                new CompiledNotNullType(new CompiledListType(VodAssetEntitlementType.Companion.getType()))).selections(playbackSelections).build());
        rankedParentalSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank",
                new CompiledNotNullType(intType.getType())).build(),
                new CompiledField.Builder("adult", new CompiledNotNullType(booleanType.getType())).build(),
                new CompiledField.Builder("id", new CompiledNotNullType(idType.getType())).build()});
        positionSelections = CollectionsKt.listOf(new CompiledField.Builder("position",
                new CompiledNotNullType(intType.getType())).build());
        BookmarkType.Companion bookmarkType;
        // bookmarkType is first assigned here. The bookmark is nullable, but when present its
        // position is non-null; favourited is always present.
        bookmarkSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark",
                (bookmarkType = BookmarkType.Companion).getType()).selections(positionSelections).build(),
                new CompiledField.Builder("favourited", new CompiledNotNullType(booleanType.getType())).build()});
        // entitlements carries the alias vodAssetEntitlements, so its value sits under that key in
        // the response object. Here it is a non-null VodAssetEntitlementCatalog, while the Event
        // fragment asks for a nullable entitlements of another type. GraphQL requires same-named
        // fields merged on one node to share a shape. personalInfo takes the profileId variable,
        // so the bookmark and favourite returned belong to that profile.
        assetSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("title", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledField.Builder("duration", new CompiledNotNullType(intType.getType())).build(),
                new CompiledField.Builder("thumbnail", imageType.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height",
                new CompiledVariable("thumbnailHeight")).build())).selections(folderUrlSelections).build(),
                new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType()))
                .selections(seriesDetailSelections).build(),
                new CompiledField.Builder("entitlements",
                new CompiledNotNullType(VodAssetEntitlementCatalogType.Companion.getType())).alias("vodAssetEntitlements").selections(itemsSelections).build(),
                new CompiledField.Builder("parentalRating",
                new CompiledNotNullType(parentalRatingType.getType())).selections(rankedParentalSelections).build(),
                new CompiledField.Builder("personalInfo", PersonalVODInfoType.Companion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId",
                new CompiledVariable("profileId")).build())).selections(bookmarkSelections).build()});
        productUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", stringType.getType()).build());
        rankedAdultSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank",
                new CompiledNotNullType(intType.getType())).build(),
                new CompiledField.Builder("adult", new CompiledNotNullType(booleanType.getType())).build(),
                new CompiledField.Builder("id", new CompiledNotNullType(idType.getType())).build()});
        productFavouriteSelections = CollectionsKt.listOf(new CompiledField.Builder("favourited",
                new CompiledNotNullType(booleanType.getType())).build());
        // parentalRating is nullable here, unlike in the other fragments. It is aliased
        // productParentalRating, so its value is read under that key and doesn't merge with the
        // non-null parentalRating of sibling fragments.
        productSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("title", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledField.Builder("thumbnail", imageType.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height",
                new CompiledVariable("thumbnailHeight")).build())).selections(productUrlSelections).build(),
                new CompiledField.Builder("parentalRating", parentalRatingType.getType()).alias("productParentalRating").selections(rankedAdultSelections).build(),
                new CompiledField.Builder("personalInfo", PersonalProductInfoType.Companion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId",
                new CompiledVariable("profileId")).build())).selections(productFavouriteSelections).build()});
        seasonCountSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("episodeCount",
                intType.getType()).build(), new CompiledField.Builder("number", intType.getType()).build()});
        channelUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", stringType.getType()).build());
        rankedIdSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank",
                new CompiledNotNullType(intType.getType())).build(),
                new CompiledField.Builder("adult", new CompiledNotNullType(booleanType.getType())).build(),
                new CompiledField.Builder("id", new CompiledNotNullType(idType.getType())).build()});
        // seasonInfos is a CompiledListType with no not-null wrapper, i.e. "[SeasonInfo]": the
        // list and each element may be null, and each season reports a nullable episodeCount and
        // number. The series-level episodeCount, in contrast, is non-null.
        vodSeriesSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("title", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledField.Builder("episodeCount", new CompiledNotNullType(intType.getType()))
                .build(),
                new CompiledField.Builder("seasonInfos",
                new CompiledListType(SeasonInfoType.Companion.getType())).selections(seasonCountSelections).build(),
                new CompiledField.Builder("thumbnail", imageType.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height",
                new CompiledVariable("thumbnailHeight")).build())).selections(channelUrlSelections).build(),
                new CompiledField.Builder("parentalRating",
                new CompiledNotNullType(parentalRatingType.getType())).selections(rankedIdSelections).build()});
        ContentFolderKind.Companion contentFolderKind;
        // contentFolderKind is assigned here and read again by libraryItemSelections, which must
        // stay below.
        kindSelections = CollectionsKt.listOf(new CompiledField.Builder("kind",
                new CompiledNotNullType((contentFolderKind = ContentFolderKind.Companion).getType())).build());
        recordingUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", stringType.getType()).build());
        recordingRankSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank",
                new CompiledNotNullType(intType.getType())).build(),
                new CompiledField.Builder("adult", new CompiledNotNullType(booleanType.getType())).build(),
                new CompiledField.Builder("id", new CompiledNotNullType(idType.getType())).build()});
        seriesUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", stringType.getType()).build());
        // The logo field takes three operation variables, channelLogoFlavour, channelLogoHeight
        // and channelLogoWidth, and nests seriesUrlSelections for its url.
        channelLogoSelections = CollectionsKt.listOf(new CompiledField.Builder("logo", imageType.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour",
                new CompiledVariable("channelLogoFlavour")).build(),
                new CompiledArgument.Builder("height",
                new CompiledVariable("channelLogoHeight")).build(),
                new CompiledArgument.Builder("width",
                new CompiledVariable("channelLogoWidth")).build()})).selections(seriesUrlSelections).build());
        // Eight slots filled in order: id, title, subtitle, episodeCount, content, thumbnail,
        // parentalRating and channel. They are built slot by slot because contentFolderType and
        // channelType are assigned on slots 4 and 7.
        CompiledField[] seriesFields = new CompiledField[8];
        seriesFields[0] = new CompiledField.Builder("id", new CompiledNotNullType(idType.getType())).build();
        seriesFields[1] = new CompiledField.Builder("title", new CompiledNotNullType(stringType.getType())).build();
        seriesFields[2] = new CompiledField.Builder("subtitle", stringType.getType()).build();
        seriesFields[3] = new CompiledField.Builder("episodeCount", new CompiledNotNullType(intType.getType()))
                .build();
        ContentFolderType.Companion contentFolderType;
        // content is a non-null ContentFolder, from which only the non-null kind is read.
        // contentFolderType is reused later for each folder edge's node.
        seriesFields[4] = new CompiledField.Builder("content",
                new CompiledNotNullType((contentFolderType = ContentFolderType.Companion).getType())).selections(kindSelections).build();
        seriesFields[5] = new CompiledField.Builder("thumbnail", imageType.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height",
                new CompiledVariable("thumbnailHeight")).build())).selections(recordingUrlSelections).build();
        seriesFields[6] = new CompiledField.Builder("parentalRating",
                new CompiledNotNullType(parentalRatingType.getType())).selections(recordingRankSelections).build();
        ChannelType.Companion channelType;
        // channel is nullable, and its only subfield is the logo described by
        // channelLogoSelections.
        seriesFields[7] = new CompiledField.Builder("channel", (channelType = ChannelType.Companion).getType()).selections(channelLogoSelections).build();
        channelSelections = CollectionsKt.listOf(seriesFields);
        bookmarkPositionSelections = CollectionsKt.listOf(new CompiledField.Builder("position",
                new CompiledNotNullType(intType.getType())).build());
        bookmarkFavouriteSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark",
                bookmarkType.getType()).selections(bookmarkPositionSelections).build(),
                new CompiledField.Builder("favourited", new CompiledNotNullType(booleanType.getType())).build()});
        channelUrlOnlySelections = CollectionsKt.listOf(new CompiledField.Builder("url", stringType.getType()).build());
        // Channel of a network recording: id plus a logo sized by the same three channel-logo
        // variables as channelLogoSelections.
        CompiledField[] channelFields = new CompiledField[2];
        channelFields[0] = new CompiledField.Builder("id", new CompiledNotNullType(idType.getType())).build();
        channelFields[1] = new CompiledField.Builder("logo", imageType.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour",
                new CompiledVariable("channelLogoFlavour")).build(),
                new CompiledArgument.Builder("height",
                new CompiledVariable("channelLogoHeight")).build(),
                new CompiledArgument.Builder("width",
                new CompiledVariable("channelLogoWidth")).build()})).selections(channelUrlOnlySelections).build();
        channelLogoListSelections = CollectionsKt.listOf(channelFields);
        eventUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", stringType.getType()).build());
        rankedSelections2 = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank",
                new CompiledNotNullType(intType.getType())).build(),
                new CompiledField.Builder("adult", new CompiledNotNullType(booleanType.getType())).build(),
                new CompiledField.Builder("id", new CompiledNotNullType(idType.getType())).build()});
        // start and end are non-null dates, while the two startOverTV times are nullable ints.
        eventSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("title", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledField.Builder("start", new CompiledNotNullType(dateType.getType())).build(),
                new CompiledField.Builder("end", new CompiledNotNullType(dateType.getType())).build(),
                new CompiledField.Builder("startOverTVBeforeTime", intType.getType()).build(),
                new CompiledField.Builder("startOverTVAfterTime", intType.getType()).build(),
                new CompiledField.Builder("thumbnail", imageType.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height",
                new CompiledVariable("thumbnailHeight")).build())).selections(eventUrlSelections).build(),
                new CompiledField.Builder("parentalRating",
                new CompiledNotNullType(parentalRatingType.getType())).selections(rankedSelections2).build()});
        RecordingStatus.Companion recordingStatus;
        PersonalRecordingInfoType.Companion personalRecordingInfoType;
        // recordingStatus and personalRecordingInfoType are assigned in this call and read again
        // by recordingStatusSelections. personalInfo is non-null here and aliased
        // personalRecordingInfo, so it is read under that key, apart from the nullable
        // personalInfo of the VOD asset and product fragments. event is non-null, so every
        // recording of this fragment carries its event.
        recordingEventSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("start", new CompiledNotNullType(dateType.getType())).build(),
                new CompiledField.Builder("end", new CompiledNotNullType(dateType.getType())).build(),
                new CompiledField.Builder("status",
                new CompiledNotNullType((recordingStatus = RecordingStatus.Companion).getType())).build(),
                new CompiledField.Builder("personalInfo",
                new CompiledNotNullType((personalRecordingInfoType = PersonalRecordingInfoType.Companion).getType())).alias("personalRecordingInfo")
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId",
                new CompiledVariable("profileId")).build())).selections(bookmarkFavouriteSelections).build(),
                new CompiledField.Builder("channel", channelType.getType()).selections(channelLogoListSelections).build(),
                new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(eventSelections)
                .build()});
        scheduleUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", stringType.getType()).build());
        rankedSelections3 = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank",
                new CompiledNotNullType(intType.getType())).build(),
                new CompiledField.Builder("adult", new CompiledNotNullType(booleanType.getType())).build(),
                new CompiledField.Builder("id", new CompiledNotNullType(idType.getType())).build()});
        positionOnlySelections = CollectionsKt.listOf(new CompiledField.Builder("position",
                new CompiledNotNullType(intType.getType())).build());
        bookmarkPositionOnlySelections = CollectionsKt.listOf(new CompiledField.Builder("position",
                new CompiledNotNullType(intType.getType())).build());
        // Three non-null flags about series and season recording, plus an optional bookmark whose
        // position is non-null.
        bookmarkSeriesSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark",
                bookmarkType.getType()).selections(bookmarkPositionOnlySelections).build(),
                new CompiledField.Builder("partOfSeriesRecording",
                new CompiledNotNullType(booleanType.getType())).build(),
                new CompiledField.Builder("seasonCancelled",
                new CompiledNotNullType(booleanType.getType())).build(),
                new CompiledField.Builder("seriesCancelled",
                new CompiledNotNullType(booleanType.getType())).build()});
        // The recording fields used inside an event's recordings: id, status, and per-profile
        // personal info. It uses the same personalRecordingInfo alias and profileId variable as
        // recordingEventSelections.
        recordingStatusSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("status", new CompiledNotNullType(recordingStatus.getType())).build(),
                new CompiledField.Builder("personalInfo", new CompiledNotNullType(personalRecordingInfoType.getType()))
                .alias("personalRecordingInfo")
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId",
                new CompiledVariable("profileId")).build())).selections(bookmarkSeriesSelections).build()});
        // __typename is requested next to the fragment. The fragment's fields apply only to
        // elements whose type is NetworkRecording; any other recording type comes back with just
        // __typename.
        recordingNodeSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(stringType.getType())).build(),
                new CompiledFragment.Builder("NetworkRecording",
                CollectionsKt.listOf("NetworkRecording")).selections(recordingStatusSelections).build()});
        // kindFilter has the literal value "NETWORK" rather than a variable, so the query always
        // sends this filter. Each returned element is still matched against the NetworkRecording
        // fragment.
        recordingsSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark",
                bookmarkType.getType()).selections(positionOnlySelections).build(),
                new CompiledField.Builder("favourited", new CompiledNotNullType(booleanType.getType())).build(),
                new CompiledField.Builder("recordings", new CompiledListType(RecordingType.Companion.getType()))
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("kindFilter", "NETWORK").build()))
                .selections(recordingNodeSelections).build()});
        catalogUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", stringType.getType()).build());
        // Unlike the other two channel-logo selections, this logo passes only height and width;
        // channelLogoFlavour isn't sent here.
        channelLogoFieldSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("logo", imageType.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("height",
                new CompiledVariable("channelLogoHeight")).build(),
                new CompiledArgument.Builder("width",
                new CompiledVariable("channelLogoWidth")).build()})).selections(catalogUrlSelections).build()});
        // All three entitlement fields are non-null, though the entitlements object that holds
        // them is nullable.
        entitlementSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("catchupTV",
                new CompiledNotNullType(booleanType.getType())).build(),
                new CompiledField.Builder("catchupTVAvailableUntil",
                new CompiledNotNullType(dateType.getType())).build(),
                new CompiledField.Builder("restartTV", new CompiledNotNullType(booleanType.getType())).build()});
        // A superset of eventSelections: the same first eight fields, then personalInfo aliased
        // personalEventInfo with profileId, the channel, and entitlements.
        eventDetailSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("title", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledField.Builder("start", new CompiledNotNullType(dateType.getType())).build(),
                new CompiledField.Builder("end", new CompiledNotNullType(dateType.getType())).build(),
                new CompiledField.Builder("startOverTVBeforeTime", intType.getType()).build(),
                new CompiledField.Builder("startOverTVAfterTime", intType.getType()).build(),
                new CompiledField.Builder("thumbnail", imageType.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height",
                new CompiledVariable("thumbnailHeight")).build())).selections(scheduleUrlSelections).build(),
                new CompiledField.Builder("parentalRating",
                new CompiledNotNullType(parentalRatingType.getType())).selections(rankedSelections3).build(),
                new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType()).alias("personalEventInfo")
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId",
                new CompiledVariable("profileId")).build())).selections(recordingsSelections).build(),
                new CompiledField.Builder("channel", channelType.getType()).selections(channelLogoFieldSelections).build(),
                new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).selections(entitlementSelections).build()});
        // Each type condition lists one type, and the seven types differ, so at most one fragment
        // matches a node, chosen by its __typename. A node of any other type yields only
        // __typename. Every fragment list used here must be assigned above.
        searchNodeSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(stringType.getType())).build(),
                new CompiledFragment.Builder("VODFolder", CollectionsKt.listOf("VODFolder")).selections(thumbnailedSelections).build(),
                new CompiledFragment.Builder("VODAsset", CollectionsKt.listOf("VODAsset")).selections(assetSelections).build(),
                new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct")).selections(productSelections).build(),
                new CompiledFragment.Builder("VODSeries", CollectionsKt.listOf("VODSeries")).selections(vodSeriesSelections).build(),
                new CompiledFragment.Builder("Series", CollectionsKt.listOf("Series")).selections(channelSelections).build(),
                new CompiledFragment.Builder("NetworkRecording",
                CollectionsKt.listOf("NetworkRecording")).selections(recordingEventSelections).build(),
                new CompiledFragment.Builder("Event", CollectionsKt.listOf("Event")).selections(eventDetailSelections).build()});
        // node is a non-null ContentItem, the type the fragments narrow. The cursor is a non-null
        // string.
        edgeSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("cursor",
                new CompiledNotNullType(stringType.getType())).build(),
                new CompiledField.Builder("node", new CompiledNotNullType(ContentItemType.Companion.getType()))
                .selections(searchNodeSelections).build()});
        PageInfoType.Companion pageInfoType;
        // pageInfoType is first assigned here and reused by folderPageSelections. totalCount is
        // nullable, and edges is "[Edge]!".
        pageSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("totalCount",
                intType.getType()).build(),
                new CompiledField.Builder("pageInfo",
                new CompiledNotNullType((pageInfoType = PageInfoType.Companion).getType())).selections(pageInfoFallbackSelections).build(),
                new CompiledField.Builder("edges",
                new CompiledNotNullType(new CompiledListType(EdgeType.Companion.getType()))).selections(edgeSelections).build()});
        // items is aliased firstItems, so its value is read under that key. Paging uses the
        // itemsAfterCursor and firstItems variables in the usual cursor meaning of after and
        // first. For example, firstItems 20 with itemsAfterCursor set to a previous endCursor asks
        // for up to twenty items after that cursor.
        libraryItemSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("title", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledField.Builder("kind", new CompiledNotNullType(contentFolderKind.getType())).build(),
                new CompiledField.Builder("items", ContentFolderContentItemsConnectionType.Companion.getType()).alias("firstItems")
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("after",
                new CompiledVariable("itemsAfterCursor")).build(),
                new CompiledArgument.Builder("first", new CompiledVariable("firstItems"))
                .build()})).selections(pageSelections).build()});
        // A folder edge with a non-null cursor and a non-null ContentFolder node.
        contentEdgeSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("cursor",
                new CompiledNotNullType(stringType.getType())).build(),
                new CompiledField.Builder("node", new CompiledNotNullType(contentFolderType.getType())).selections(libraryItemSelections)
                .build()});
        // The folders connection: page info whose cursors drive paging, and a non-null list of
        // folder edges.
        folderPageSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("pageInfo",
                new CompiledNotNullType(pageInfoType.getType())).selections(pageInfoSelections).build(),
                new CompiledField.Builder("edges",
                new CompiledNotNullType(new CompiledListType(ContentFolderListContentFoldersEdgeType.Companion.getType()))).selections(contentEdgeSelections).build()});
        // folders is paged by the foldersAfterCursor and firstFolders variables. __typename is
        // requested last here with no fragment, so it only reports the concrete type of the
        // library object.
        myLibraryItemSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build(),
                new CompiledField.Builder("expiry", new CompiledNotNullType(dateType.getType())).build(),
                new CompiledField.Builder("folders", new CompiledNotNullType(ContentFolderListConnection.Companion.getType()))
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("after",
                new CompiledVariable("foldersAfterCursor")).build(),
                new CompiledArgument.Builder("first",
                new CompiledVariable("firstFolders")).build()})).selections(folderPageSelections).build(),
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build()});
        // The quota kind is nullable; when it is absent, the allowed and used counts still arrive.
        // For example, allowed 50 and used 12 come back as two plain ints, and nothing here
        // derives the remainder.
        quotaSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("allowed",
                new CompiledNotNullType(intType.getType())).build(),
                new CompiledField.Builder("used", new CompiledNotNullType(intType.getType())).build(),
                new CompiledField.Builder("kind", QuotaKind.Companion.getType()).build()});
        // myLibrary is nullable and takes onlyDisplayAdultContent and profileId, while
        // recordingQuota takes no arguments. Both depend on lists built above, so this assignment
        // must stay last.
        rootSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("myLibrary",
                ContentFolderListType.Companion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("onlyDisplayAdultContent",
                new CompiledVariable("onlyDisplayAdultContent")).build(),
                new CompiledArgument.Builder("profileId",
                new CompiledVariable("profileId")).build()})).selections(myLibraryItemSelections).build(),
                new CompiledField.Builder("recordingQuota", QuotaType.Companion.getType()).selections(quotaSelections).build()});
    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private SelectionSets2() {}

    /**
     * Returns the same static root list on every call, shared by all callers. The static
     * initializer finishes before other code can use INSTANCE, so the list is already built.
     */
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return rootSelections;
    }
}
