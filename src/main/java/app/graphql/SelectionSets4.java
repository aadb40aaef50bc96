/*
 * Builds, once when the class initializes, the tree of Apollo compiled selections that describes
 * the response of a query rooted at vodFolder(id: $id), and hands out its root through the
 * singleton's getter. Small leaf lists of scalars are attached to parent fields through
 * selections(...), and each level is nested by the one above it: item unions, connection edges and
 * folder lists lead up to the single root field. Static finals initialize in textual order, so a
 * list passed to selections(...) before its own initializer had run would be captured as null; a
 * new list therefore has to be declared above every list that nests it. Query variables appear
 * only as CompiledVariable names such as id, gridView, profileId, thumbnailHeight, the channel
 * logo sizes and the paging cursors and counts, and their values come from the operation's
 * variables.
 */
package app.graphql;

import androidx.annotation.NonNull;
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
import app.graphql.types.RecordingStatus;
import app.graphql.types.RecordingType;
import app.graphql.types.SeasonInfoType;
import app.graphql.types.SeriesInfoType;
import app.graphql.types.StringType;
import app.graphql.types.VodAssetEntitlementCatalogType;
import app.graphql.types.VodAssetEntitlementType;
import app.graphql.types.VodFolderType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledCondition;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

// Compiled GraphQL selection sets for the VOD folder query; each list is built before the lists that nest it.
public final class SelectionSets4 {
    /**
     * Singleton handle. The private constructor is empty, so creating it ahead of the selection
     * lists reads none of them and cannot see one that is not yet initialized.
     */
    @NonNull
    public static final SelectionSets4 INSTANCE = new SelectionSets4();
    /**
     * Parental-rating leaf for the root folder: rank, adult flag and id, all declared non-null;
     * vodFolderDetailFields selects it directly under parentalRating. The same three fields recur
     * in the lists suffixed B through O, one copy for each parent, so changing what a rating
     * exposes in one list leaves every other copy unchanged.
     */
    @NonNull
    private static final List<CompiledSelection> rankedIdentityFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
    /**
     * Page info for the folder list of the first content branch, read by
     * folderConnectionPageFields: two non-null booleans and two nullable cursor strings, so a
     * missing startCursor or endCursor is a legal response here.
     */
    @NonNull
    private static final List<CompiledSelection> pageInfoFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("startCursor", StringType.Companion.getType()).build(), new CompiledField.Builder("endCursor", StringType.Companion.getType()).build()});
    /**
     * The same four page-info fields, used instead by folderContentFields for the items connection
     * nested inside each folder, so the folder list and the items of each folder carry separate
     * page info with separate cursors.
     */
    @NonNull
    private static final List<CompiledSelection> pageInfoCursorFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("startCursor", StringType.Companion.getType()).build(), new CompiledField.Builder("endCursor", StringType.Companion.getType()).build()});
    /**
     * Image leaf holding only a nullable url string, used by the thumbnail of VODFolder items in
     * vodFolderFields.
     */
    @NonNull
    private static final List<CompiledSelection> urlFields = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Rating fields for the VODFolder item fragment of the first tree.
     */
    @NonNull
    private static final List<CompiledSelection> rankedIdentityFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
    /**
     * Fields of a VODFolder content item in the first tree: non-null id and title, a nullable
     * thumbnail requested with $thumbnailHeight, and a non-null parental rating. Only a height
     * argument is passed to thumbnail; no width argument is sent.
     */
    @NonNull
    private static final List<CompiledSelection> vodFolderFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlFields).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedIdentityFieldsB).build()});
    /**
     * Thumbnail url for VODAsset items selected by vodAssetSummaryFields.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFields = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Series reference inside asset metadata: a non-null id but a nullable title, unlike most
     * title fields in this class, which are declared non-null.
     */
    @NonNull
    private static final List<CompiledSelection> idTitleFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build()});
    /**
     * Episode info of an asset: number, season and title, each nullable, so any of them may be
     * absent for a given asset.
     */
    @NonNull
    private static final List<CompiledSelection> episodeNumberFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("number", IntType.Companion.getType()).build(), new CompiledField.Builder("season", IntType.Companion.getType()).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build()});
    /**
     * Genre leaf: a single non-null title inside a nullable genre object.
     */
    @NonNull
    private static final List<CompiledSelection> titleFields = CollectionsKt.listOf(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());
    /**
     * Metadata of a VODAsset item: id, year and fullDescription, plus the series, episode and
     * genre sub-objects, each of which is itself nullable.
     */
    @NonNull
    private static final List<CompiledSelection> vodAssetFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("year", IntType.Companion.getType()).build(), new CompiledField.Builder("fullDescription", StringType.Companion.getType()).build(), new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(idTitleFields).build(), new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(episodeNumberFields).build(), new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(titleFields).build()});
    /**
     * One entitlement entry: a nullable playbackAvailableUntil date and a non-null playback flag.
     */
    @NonNull
    private static final List<CompiledSelection> playbackFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("playbackAvailableUntil", DateType.Companion.getType()).build(), new CompiledField.Builder("playback", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
    /**
     * Wraps the entitlement entries as items, a non-null list whose elements are nullable, so code
     * iterating it must handle null entries even when the list itself is present.
     */
    @NonNull
    private static final List<CompiledSelection> playbackItemsField = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(VodAssetEntitlementType.Companion.getType()))).selections(playbackFields).build());
    /**
     * Rating fields for VODAsset items in the first tree.
     */
    @NonNull
    private static final List<CompiledSelection> rankedIdentityFieldsC = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
    /**
     * Bookmark leaf holding a non-null position int.
     */
    @NonNull
    private static final List<CompiledSelection> positionField = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
    /**
     * Personal state for a VODAsset: a nullable bookmark carrying a position and a non-null
     * favourited flag.
     */
    @NonNull
    private static final List<CompiledSelection> bookmarkFavouriteFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionField).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
    /**
     * Fields of a VODAsset item in the first tree. entitlements is aliased to
     * vodAssetEntitlements, so its data sits under that key and does not collide with the
     * entitlements key that the Event fragment selects on the same node with a different type.
     * personalInfo is requested with the $profileId argument and is nullable.
     */
    @NonNull
    private static final List<CompiledSelection> vodAssetSummaryFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("duration", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlSelectionFields).build(), new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType())).selections(vodAssetFields).build(), new CompiledField.Builder("entitlements", new CompiledNotNullType(VodAssetEntitlementCatalogType.Companion.getType())).alias("vodAssetEntitlements").selections(playbackItemsField).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedIdentityFieldsC).build(), new CompiledField.Builder("personalInfo", PersonalVODInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkFavouriteFields).build()});
    /**
     * Thumbnail url for VODProduct items in the first tree.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsB = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Rating fields for VODProduct items, reached through a nullable parentalRating.
     */
    @NonNull
    private static final List<CompiledSelection> rankedIdentityFieldsD = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
    /**
     * Personal state of a VODProduct: only the favourited flag, with no bookmark.
     */
    @NonNull
    private static final List<CompiledSelection> favouritedField = CollectionsKt.listOf(new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build());
    /**
     * Fields of a VODProduct item. Its parentalRating is nullable and aliased to
     * productParentalRating; without the alias it would share the parentalRating key with the
     * non-null ratings the other fragments select on the same node, and GraphQL validation rejects
     * same-key fields whose nullability differs. personalInfo here is PersonalProductInfoType,
     * while the VODAsset fragment's unaliased personalInfo is PersonalVODInfoType.
     */
    @NonNull
    private static final List<CompiledSelection> vodProductFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlSelectionFieldsB).build(), new CompiledField.Builder("parentalRating", ParentalRatingType.Companion.getType()).alias("productParentalRating").selections(rankedIdentityFieldsD).build(), new CompiledField.Builder("personalInfo", PersonalProductInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(favouritedField).build()});
    /**
     * Per-season info: nullable episodeCount and number.
     */
    @NonNull
    private static final List<CompiledSelection> episodeCountFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("episodeCount", IntType.Companion.getType()).build(), new CompiledField.Builder("number", IntType.Companion.getType()).build()});
    /**
     * Thumbnail url for VODSeries items in the first tree.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsC = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Rating fields for VODSeries items in the first tree.
     */
    @NonNull
    private static final List<CompiledSelection> rankedIdentityFieldsE = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
    /**
     * Fields of a VODSeries item: non-null id, title and episodeCount, plus seasonInfos, a
     * nullable list of nullable entries, so a series may return no list at all or null elements
     * within it.
     */
    @NonNull
    private static final List<CompiledSelection> vodSeriesFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("seasonInfos", new CompiledListType(SeasonInfoType.Companion.getType())).selections(episodeCountFields).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlSelectionFieldsC).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedIdentityFieldsE).build()});
    /**
     * Kind of the content folder list attached to a Series item, a non-null ContentFolderKind enum
     * value.
     */
    @NonNull
    private static final List<CompiledSelection> kindField = CollectionsKt.listOf(new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType())).build());
    /**
     * Thumbnail url for Series items in the first tree.
     */
    @NonNull
    private static final List<CompiledSelection> thumbnailUrlFields = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Url for the channel logo of Series items.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsD = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Channel logo requested with three variables, $channelLogoFlavour, $channelLogoHeight and
     * $channelLogoWidth; the Event item fragment instead uses channelLogoSummaryFields, which
     * passes no flavour.
     */
    @NonNull
    private static final List<CompiledSelection> channelLogoFields = CollectionsKt.listOf(new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(urlSelectionFieldsD).build());
    /**
     * Rating fields for Series items in the first tree.
     */
    @NonNull
    private static final List<CompiledSelection> rankedIdentityFieldsF = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
    /**
     * Fields of a Series item: id, title, nullable subtitle, episodeCount, the kind of its content
     * folder list, thumbnail, channel and rating. The channel is nullable and its selection
     * carries no channel id, unlike the channel selections of recordings and events.
     */
    @NonNull
    private static final List<CompiledSelection> seriesFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("subtitle", StringType.Companion.getType()).build(), new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("content", new CompiledNotNullType(ContentFolderType.Companion.getType())).selections(kindField).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(thumbnailUrlFields).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogoFields).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedIdentityFieldsF).build()});
    /**
     * Bookmark position for NetworkRecording items in the first tree.
     */
    @NonNull
    private static final List<CompiledSelection> positionFieldB = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
    /**
     * Personal recording state: a nullable bookmark with its position and a non-null favourited
     * flag.
     */
    @NonNull
    private static final List<CompiledSelection> bookmarkFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionFieldB).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
    /**
     * Channel logo url for NetworkRecording items in the first tree.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsE = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Channel of a recording: a non-null id and a logo sized and styled by the three channel logo
     * variables.
     */
    @NonNull
    private static final List<CompiledSelection> channelFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(urlSelectionFieldsE).build()});
    /**
     * Thumbnail url for the event nested inside a recording.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsF = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Rating fields for the event nested inside a recording.
     */
    @NonNull
    private static final List<CompiledSelection> rankedIdentityFieldsG = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
    /**
     * Event nested in a NetworkRecording: id, title, non-null start and end dates, the two
     * nullable start-over times, thumbnail and rating. Unlike the Event item fragment it selects
     * no personal info, channel or entitlements.
     */
    @NonNull
    private static final List<CompiledSelection> eventFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlSelectionFieldsF).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedIdentityFieldsG).build()});
    /**
     * Fields of a NetworkRecording item. Its personalInfo is non-null and aliased to
     * personalRecordingInfo, which keeps it on a key apart from the nullable personalInfo fields
     * of the VOD fragments on the same node. It also selects start, end, status, the nullable
     * channel and the recorded event, which is declared non-null.
     */
    @NonNull
    private static final List<CompiledSelection> recordingFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkFieldsB).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelFields).build(), new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(eventFields).build()});
    /**
     * Thumbnail url for Event items in the first tree.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsG = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Rating fields for Event items in the first tree.
     */
    @NonNull
    private static final List<CompiledSelection> rankedIdentityFieldsH = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
    /**
     * Bookmark position for Event items in the first tree.
     */
    @NonNull
    private static final List<CompiledSelection> positionFieldC = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
    /**
     * Fields read only when a recording of an event is a NetworkRecording: id, status, start and
     * end, all non-null.
     */
    @NonNull
    private static final List<CompiledSelection> networkRecordingFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build()});
    /**
     * Selection for each element of an event's recordings list: __typename is selected for every
     * element, and networkRecordingFields apply only when that element's type is NetworkRecording,
     * so a recording of any other type comes back with just its __typename.
     */
    @NonNull
    private static final List<CompiledSelection> networkRecordingUnion = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(networkRecordingFields).build()});
    /**
     * Personal state for Event items in the first tree: bookmark, favourited and the event's
     * recordings. kindFilter is given a fixed string literal rather than a CompiledVariable, so
     * callers cannot change that filter through variables. Both the recordings list and its
     * elements are nullable.
     */
    @NonNull
    private static final List<CompiledSelection> recordingsBookmarkFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionFieldC).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("recordings", new CompiledListType(RecordingType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("kindFilter", "NETWORK").build())).selections(networkRecordingUnion).build()});
    /**
     * Channel logo url for Event items in the first tree.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsH = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Channel of an Event item: id and a logo sized by $channelLogoHeight and $channelLogoWidth
     * only; no flavour argument is passed here, unlike the logos of Series items and recordings.
     */
    @NonNull
    private static final List<CompiledSelection> channelLogoSummaryFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(urlSelectionFieldsH).build()});
    /**
     * Event entitlements: catchupTV and restartTV flags plus the catchupTVAvailableUntil date, all
     * non-null inside an entitlements object that is itself nullable.
     */
    @NonNull
    private static final List<CompiledSelection> catchupFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
    /**
     * Fields of an Event item in the first tree. personalInfo is aliased to personalEventInfo and
     * carries the recordings list, which only this tree selects; the Event fragment of the second
     * tree stops at bookmark and favourited. entitlements here is EventEntitlementsType under its
     * own name, so it stays separate from the vodAssetEntitlements alias of asset items.
     */
    @NonNull
    private static final List<CompiledSelection> eventDetailFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlSelectionFieldsG).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedIdentityFieldsH).build(), new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType()).alias("personalEventInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(recordingsBookmarkFields).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogoSummaryFields).build(), new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).selections(catchupFields).build()});
    /**
     * Polymorphic content item for the first tree. __typename is selected first and each of the
     * seven fragments names exactly one concrete type, so Apollo applies only the fragment whose
     * type matches an item's __typename, and an item of an unlisted type returns only __typename.
     * A new item type has to get a fragment both here and in vodNodeUnionB before it is read in
     * both trees.
     */
    @NonNull
    private static final List<CompiledSelection> vodNodeUnion = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("VODFolder", CollectionsKt.listOf("VODFolder")).selections(vodFolderFields).build(), new CompiledFragment.Builder("VODAsset", CollectionsKt.listOf("VODAsset")).selections(vodAssetSummaryFields).build(), new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct")).selections(vodProductFields).build(), new CompiledFragment.Builder("VODSeries", CollectionsKt.listOf("VODSeries")).selections(vodSeriesFields).build(), new CompiledFragment.Builder("Series", CollectionsKt.listOf("Series")).selections(seriesFields).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(recordingFields).build(), new CompiledFragment.Builder("Event", CollectionsKt.listOf("Event")).selections(eventDetailFields).build()});
    /**
     * Edge of the items connection: a non-null cursor and the non-null item node described by
     * vodNodeUnion.
     */
    @NonNull
    private static final List<CompiledSelection> vodConnectionFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("node", new CompiledNotNullType(ContentItemType.Companion.getType())).selections(vodNodeUnion).build()});
    /**
     * Items connection of a folder in the first tree: nullable totalCount, non-null page info, and
     * a non-null list of nullable edges.
     */
    @NonNull
    private static final List<CompiledSelection> folderContentFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("totalCount", IntType.Companion.getType()).build(), new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(pageInfoCursorFields).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(EdgeType.Companion.getType()))).selections(vodConnectionFields).build()});
    /**
     * One folder in the first tree's folder list: id, title, kind and a page of its items. items
     * is aliased to firstItems and paged by $itemsAfterCursor and $firstItems; the alias and the
     * variable share a name but live apart, one as a response key and one as a variable. Because
     * these are query-level variables, every folder in the list is asked for its items with the
     * same cursor and count.
     */
    @NonNull
    private static final List<CompiledSelection> folderEdgeFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType())).build(), new CompiledField.Builder("items", ContentFolderContentItemsConnectionType.Companion.getType()).alias("firstItems").arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("after", new CompiledVariable("itemsAfterCursor")).build(), new CompiledArgument.Builder("first", new CompiledVariable("firstItems")).build()})).selections(folderContentFields).build()});
    /**
     * Edge of the folder list: a non-null cursor and the non-null folder node.
     */
    @NonNull
    private static final List<CompiledSelection> folderSectionFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("node", new CompiledNotNullType(ContentFolderType.Companion.getType())).selections(folderEdgeFields).build()});
    /**
     * Folder list connection of the first content branch: pageInfo and edges, with no totalCount,
     * unlike idTitleConnectionFields.
     */
    @NonNull
    private static final List<CompiledSelection> folderConnectionPageFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(pageInfoFields).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ContentFolderListContentFoldersEdgeType.Companion.getType()))).selections(folderSectionFields).build()});
    /**
     * Full content listing, one of the two content selections in vodFolderDetailFields: the list
     * id and its folders, paged by $foldersAfterCursor and $firstFolders. Under the connection
     * pattern these after and first arguments follow, the endCursor read from pageInfo is the
     * value a next-page request passes back as $foldersAfterCursor.
     */
    @NonNull
    private static final List<CompiledSelection> vodFolderSummaryFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("folders", new CompiledNotNullType(ContentFolderListConnection.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("after", new CompiledVariable("foldersAfterCursor")).build(), new CompiledArgument.Builder("first", new CompiledVariable("firstFolders")).build()})).selections(folderConnectionPageFields).build()});
    /**
     * Page info for the title-only folder listing.
     */
    @NonNull
    private static final List<CompiledSelection> pageInfoFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("startCursor", StringType.Companion.getType()).build(), new CompiledField.Builder("endCursor", StringType.Companion.getType()).build()});
    /**
     * Folder node in the title-only listing: non-null id and title, with no kind or items.
     */
    @NonNull
    private static final List<CompiledSelection> idTitleFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build()});
    /**
     * Edge of the title-only listing: cursor and folder node.
     */
    @NonNull
    private static final List<CompiledSelection> idTitleEdgeFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("node", new CompiledNotNullType(ContentFolderType.Companion.getType())).selections(idTitleFieldsB).build()});
    /**
     * Title-only folder connection; it adds a nullable totalCount that the full listing does not
     * select.
     */
    @NonNull
    private static final List<CompiledSelection> idTitleConnectionFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(pageInfoFieldsB).build(), new CompiledField.Builder("totalCount", IntType.Companion.getType()).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ContentFolderListContentFoldersEdgeType.Companion.getType()))).selections(idTitleEdgeFields).build()});
    /**
     * The other content selection in vodFolderDetailFields: folders paged by the same two
     * variables as the full listing, but carrying only ids and titles per folder and no items.
     */
    @NonNull
    private static final List<CompiledSelection> foldersField = CollectionsKt.listOf(new CompiledField.Builder("folders", new CompiledNotNullType(ContentFolderListConnection.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("after", new CompiledVariable("foldersAfterCursor")).build(), new CompiledArgument.Builder("first", new CompiledVariable("firstFolders")).build()})).selections(idTitleConnectionFields).build());
    /**
     * Page info for the folder list under parentContentFolderList.
     */
    @NonNull
    private static final List<CompiledSelection> pageInfoFieldsC = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("startCursor", StringType.Companion.getType()).build(), new CompiledField.Builder("endCursor", StringType.Companion.getType()).build()});
    /**
     * Page info for the items connection inside each folder of the parent list.
     */
    @NonNull
    private static final List<CompiledSelection> pageInfoFieldsD = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("startCursor", StringType.Companion.getType()).build(), new CompiledField.Builder("endCursor", StringType.Companion.getType()).build()});
    /**
     * Thumbnail url for VODFolder items in the second tree.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsI = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Rating fields for VODFolder items in the second tree.
     */
    @NonNull
    private static final List<CompiledSelection> rankedIdentityFieldsI = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
    /**
     * VODFolder item fields for the second tree, with the same fields and arguments as
     * vodFolderFields.
     */
    @NonNull
    private static final List<CompiledSelection> vodFolderFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlSelectionFieldsI).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedIdentityFieldsI).build()});
    /**
     * Thumbnail url for VODAsset items in the second tree.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsJ = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Series reference in second-tree asset metadata; its title is nullable, as in idTitleFields.
     */
    @NonNull
    private static final List<CompiledSelection> idTitleFieldsC = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build()});
    /**
     * Episode info for second-tree assets, with the same nullable fields as episodeNumberFields.
     */
    @NonNull
    private static final List<CompiledSelection> episodeFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("number", IntType.Companion.getType()).build(), new CompiledField.Builder("season", IntType.Companion.getType()).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build()});
    /**
     * Genre title for second-tree assets.
     */
    @NonNull
    private static final List<CompiledSelection> titleFieldsB = CollectionsKt.listOf(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());
    /**
     * Metadata of second-tree VODAsset items, matching vodAssetFields field for field.
     */
    @NonNull
    private static final List<CompiledSelection> vodAssetDetailFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("year", IntType.Companion.getType()).build(), new CompiledField.Builder("fullDescription", StringType.Companion.getType()).build(), new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(idTitleFieldsC).build(), new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(episodeFields).build(), new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(titleFieldsB).build()});
    /**
     * Entitlement entry for second-tree assets: nullable availability date and non-null playback
     * flag.
     */
    @NonNull
    private static final List<CompiledSelection> playbackFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("playbackAvailableUntil", DateType.Companion.getType()).build(), new CompiledField.Builder("playback", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
    /**
     * Entitlement items for second-tree assets: a non-null list with nullable entries.
     */
    @NonNull
    private static final List<CompiledSelection> playbackItemsFieldB = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(VodAssetEntitlementType.Companion.getType()))).selections(playbackFieldsB).build());
    /**
     * Rating fields for second-tree VODAsset items.
     */
    @NonNull
    private static final List<CompiledSelection> rankedIdentityFieldsJ = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
    /**
     * Bookmark position for second-tree VODAsset items.
     */
    @NonNull
    private static final List<CompiledSelection> positionFieldD = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
    /**
     * Personal VOD state for second-tree assets: bookmark and favourited.
     */
    @NonNull
    private static final List<CompiledSelection> bookmarkFieldsC = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionFieldD).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
    /**
     * Fields the VODAsset fragment of vodNodeUnionB applies; they match vodAssetSummaryFields,
     * including the vodAssetEntitlements alias and the $profileId argument on personalInfo.
     */
    @NonNull
    private static final List<CompiledSelection> vodProductDetailFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("duration", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlSelectionFieldsJ).build(), new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType())).selections(vodAssetDetailFields).build(), new CompiledField.Builder("entitlements", new CompiledNotNullType(VodAssetEntitlementCatalogType.Companion.getType())).alias("vodAssetEntitlements").selections(playbackItemsFieldB).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedIdentityFieldsJ).build(), new CompiledField.Builder("personalInfo", PersonalVODInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkFieldsC).build()});
    /**
     * Thumbnail url for second-tree VODProduct items.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsK = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Rating fields behind the nullable productParentalRating of second-tree products.
     */
    @NonNull
    private static final List<CompiledSelection> rankedIdentityFieldsK = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
    /**
     * Favourited flag for second-tree products.
     */
    @NonNull
    private static final List<CompiledSelection> favouritedFieldB = CollectionsKt.listOf(new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build());
    /**
     * VODProduct fields in the second tree, matching vodProductFields, with the same
     * productParentalRating alias that keeps this nullable rating off the parentalRating key used
     * by the other fragments.
     */
    @NonNull
    private static final List<CompiledSelection> vodProductSummaryFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlSelectionFieldsK).build(), new CompiledField.Builder("parentalRating", ParentalRatingType.Companion.getType()).alias("productParentalRating").selections(rankedIdentityFieldsK).build(), new CompiledField.Builder("personalInfo", PersonalProductInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(favouritedFieldB).build()});
    /**
     * Season info for second-tree VODSeries items.
     */
    @NonNull
    private static final List<CompiledSelection> episodeCountFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("episodeCount", IntType.Companion.getType()).build(), new CompiledField.Builder("number", IntType.Companion.getType()).build()});
    /**
     * Thumbnail url for second-tree VODSeries items.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsL = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Rating fields for second-tree VODSeries items.
     */
    @NonNull
    private static final List<CompiledSelection> rankedIdentityFieldsL = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
    /**
     * VODSeries fields in the second tree, matching vodSeriesFields.
     */
    @NonNull
    private static final List<CompiledSelection> vodSeriesDetailFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("seasonInfos", new CompiledListType(SeasonInfoType.Companion.getType())).selections(episodeCountFieldsB).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlSelectionFieldsL).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedIdentityFieldsL).build()});
    /**
     * Content-folder kind for second-tree Series items.
     */
    @NonNull
    private static final List<CompiledSelection> kindFieldB = CollectionsKt.listOf(new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType())).build());
    /**
     * Thumbnail url for second-tree Series items.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsM = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Channel logo url for second-tree Series items.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsN = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Channel logo for second-tree Series items, with flavour, height and width arguments and no
     * channel id.
     */
    @NonNull
    private static final List<CompiledSelection> channelLogoOnlyFields = CollectionsKt.listOf(new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(urlSelectionFieldsN).build());
    /**
     * Rating fields for second-tree Series items.
     */
    @NonNull
    private static final List<CompiledSelection> rankedIdentityFieldsM = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
    /**
     * Series fields in the second tree, matching seriesFields.
     */
    @NonNull
    private static final List<CompiledSelection> seriesDetailFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("subtitle", StringType.Companion.getType()).build(), new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("content", new CompiledNotNullType(ContentFolderType.Companion.getType())).selections(kindFieldB).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlSelectionFieldsM).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogoOnlyFields).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedIdentityFieldsM).build()});
    /**
     * Bookmark position for second-tree recordings.
     */
    @NonNull
    private static final List<CompiledSelection> positionFieldE = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
    /**
     * Personal state of second-tree recordings: bookmark and favourited.
     */
    @NonNull
    private static final List<CompiledSelection> bookmarkFieldsD = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionFieldE).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
    /**
     * Channel logo url for second-tree recordings.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsO = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Channel of second-tree recordings: id and a logo with flavour, height and width.
     */
    @NonNull
    private static final List<CompiledSelection> channelFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(urlSelectionFieldsO).build()});
    /**
     * Thumbnail url for the event inside second-tree recordings.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsP = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Rating fields for the event inside second-tree recordings.
     */
    @NonNull
    private static final List<CompiledSelection> rankedIdentityFieldsN = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
    /**
     * Event inside a second-tree recording, matching eventFields, again without personal info,
     * channel or entitlements.
     */
    @NonNull
    private static final List<CompiledSelection> eventSummaryFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlSelectionFieldsP).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedIdentityFieldsN).build()});
    /**
     * NetworkRecording fields in the second tree, matching recordingFields, including the non-null
     * personalRecordingInfo alias requested with $profileId.
     */
    @NonNull
    private static final List<CompiledSelection> recordingDetailFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkFieldsD).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelFieldsB).build(), new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(eventSummaryFieldsB).build()});
    /**
     * Thumbnail url for second-tree Event items.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsQ = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Rating fields for second-tree Event items.
     */
    @NonNull
    private static final List<CompiledSelection> rankedIdentityFieldsO = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
    /**
     * Bookmark position for second-tree Event items.
     */
    @NonNull
    private static final List<CompiledSelection> positionFieldF = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
    /**
     * Personal state of second-tree Event items: bookmark and favourited only, with no recordings
     * list, which is what sets it apart from recordingsBookmarkFields.
     */
    @NonNull
    private static final List<CompiledSelection> bookmarkFieldsE = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionFieldF).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
    /**
     * Channel logo url for second-tree Event items.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelectionFieldsR = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
    /**
     * Channel of second-tree Event items: id and a logo sized by height and width, with no flavour
     * argument.
     */
    @NonNull
    private static final List<CompiledSelection> channelLogoFieldsC = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(urlSelectionFieldsR).build()});
    /**
     * Event entitlement flags and catch-up date for the second tree.
     */
    @NonNull
    private static final List<CompiledSelection> catchupFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
    /**
     * Event fields in the second tree. They match eventDetailFields except personalEventInfo,
     * which here selects no recordings, so the parent-list branch never requests an event's
     * recordings.
     */
    @NonNull
    private static final List<CompiledSelection> eventDetailFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlSelectionFieldsQ).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedIdentityFieldsO).build(), new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType()).alias("personalEventInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkFieldsE).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogoFieldsC).build(), new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).selections(catchupFieldsB).build()});
    /**
     * Item union for the second tree, with the same seven type conditions as vodNodeUnion, each
     * pointing at this tree's own lists. Here the VODAsset fragment uses vodProductDetailFields
     * and the VODProduct fragment uses vodProductSummaryFieldsB.
     */
    @NonNull
    private static final List<CompiledSelection> vodNodeUnionB = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("VODFolder", CollectionsKt.listOf("VODFolder")).selections(vodFolderFieldsB).build(), new CompiledFragment.Builder("VODAsset", CollectionsKt.listOf("VODAsset")).selections(vodProductDetailFields).build(), new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct")).selections(vodProductSummaryFieldsB).build(), new CompiledFragment.Builder("VODSeries", CollectionsKt.listOf("VODSeries")).selections(vodSeriesDetailFields).build(), new CompiledFragment.Builder("Series", CollectionsKt.listOf("Series")).selections(seriesDetailFields).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(recordingDetailFields).build(), new CompiledFragment.Builder("Event", CollectionsKt.listOf("Event")).selections(eventDetailFieldsB).build()});
    /**
     * Edge of the parent-list items connection: cursor and item node.
     */
    @NonNull
    private static final List<CompiledSelection> vodConnectionFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("node", new CompiledNotNullType(ContentItemType.Companion.getType())).selections(vodNodeUnionB).build()});
    /**
     * Items connection of a parent-list folder: totalCount, page info and a non-null list of
     * nullable edges.
     */
    @NonNull
    private static final List<CompiledSelection> folderContentFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("totalCount", IntType.Companion.getType()).build(), new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(pageInfoFieldsD).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(EdgeType.Companion.getType()))).selections(vodConnectionFieldsB).build()});
    /**
     * One folder of the parent list: id, title, kind and items aliased to firstItems, paged by the
     * same $itemsAfterCursor and $firstItems as the first tree, so both trees send identical item
     * paging values for every folder.
     */
    @NonNull
    private static final List<CompiledSelection> folderEdgeFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType())).build(), new CompiledField.Builder("items", ContentFolderContentItemsConnectionType.Companion.getType()).alias("firstItems").arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("after", new CompiledVariable("itemsAfterCursor")).build(), new CompiledArgument.Builder("first", new CompiledVariable("firstItems")).build()})).selections(folderContentFieldsB).build()});
    /**
     * Edge of the parent folder list: cursor and folder node.
     */
    @NonNull
    private static final List<CompiledSelection> folderSectionFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("node", new CompiledNotNullType(ContentFolderType.Companion.getType())).selections(folderEdgeFieldsB).build()});
    /**
     * Parent folder list connection: page info and edges, without totalCount.
     */
    @NonNull
    private static final List<CompiledSelection> folderConnectionPageFieldsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(pageInfoFieldsC).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ContentFolderListContentFoldersEdgeType.Companion.getType()))).selections(folderSectionFieldsB).build()});
    /**
     * Contents of parentContentFolderList: id, a non-null expiry date that the other listings do
     * not select, and folders paged by $foldersAfterCursor and $firstFolders. These are the same
     * variables the content selections use, so moving to another page of the main listing changes
     * this listing's page too.
     */
    @NonNull
    private static final List<CompiledSelection> vodFolderContentFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("folders", new CompiledNotNullType(ContentFolderListConnection.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("after", new CompiledVariable("foldersAfterCursor")).build(), new CompiledArgument.Builder("first", new CompiledVariable("firstFolders")).build()})).selections(folderConnectionPageFieldsB).build()});
    // "content" is selected twice: the full folder listing when gridView is set, only folder titles otherwise.
    @NonNull
    private static final List<CompiledSelection> vodFolderDetailFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedIdentityFields).build(), new CompiledField.Builder("content", new CompiledNotNullType(ContentFolderListType.Companion.getType())).condition(CollectionsKt.listOf(new CompiledCondition("gridView", true))).selections(vodFolderSummaryFields).build(), new CompiledField.Builder("content", new CompiledNotNullType(ContentFolderListType.Companion.getType())).condition(CollectionsKt.listOf(new CompiledCondition("gridView", false))).selections(foldersField).build(), new CompiledField.Builder("useParentFolder", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("parentContentFolderList", ContentFolderListType.Companion.getType()).selections(vodFolderContentFields).build()});
    /**
     * Root field vodFolder(id: $id), nullable, whose selections are vodFolderDetailFields. There
     * the two content fields carry conditions on $gridView with opposite inverted flags, so for
     * $gridView true or false exactly one of them is active and the shared content key holds that
     * one's shape. useParentFolder and parentContentFolderList carry no condition and are selected
     * whatever $gridView is.
     */
    @NonNull
    private static final List<CompiledSelection> vodFolderRootField = CollectionsKt.listOf(new CompiledField.Builder("vodFolder", VodFolderType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("id", new CompiledVariable("id")).build())).selections(vodFolderDetailFields).build());

    /**
     * Private and empty, so INSTANCE stays the only instance and all data lives in the static
     * lists.
     */
    private SelectionSets4() {}

    /**
     * Returns the shared root list itself rather than a copy, so every caller receives the same
     * list object.
     */
    @NonNull
    public final List<CompiledSelection> getVodFolderRootField() {
        return vodFolderRootField;
    }
}
