/*
 * Builds, once when the class is initialized, the tree of Apollo compiled selections that
 * describes the shape of a home rows GraphQL query, and hands its root out through getHomeRows on
 * the shared INSTANCE. The tree runs from a homeRows field taking profileId, through a folders
 * connection, to each folder's firstItems connection, whose nodes are split by __typename into
 * seven type fragments such as VODAsset, Series and Event. The static initializer builds the lists
 * from the leaves upward, because each parent passes an already assigned child list to
 * selections(). Operation variables such as thumbnailHeight, profileId and the cursor and
 * page-size values are referenced only by name, so those names must match the variables the query
 * declares.
 */
package app.graphql;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import kotlin.collections.CollectionsKt;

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
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/**
 * Compiled selection sets for the home rows query.
 */
@SuppressWarnings("unchecked")
public final class HomeFieldSets {
    /**
     * Single shared instance; the constructor is private, so callers outside the class reach the
     * selection tree only through this object and getHomeRows.
     */
    public static final HomeFieldSets INSTANCE = new HomeFieldSets();

    /**
     * Page info of the folders connection: hasNextPage and hasPreviousPage are non-null Booleans,
     * while startCursor and endCursor may be null.
     */
    private static final List<CompiledSelection> pageInfoFields;

    /**
     * Page info of each folder's firstItems connection; despite its name it holds the same four
     * fields as pageInfoFields, built as a separate list, so editing one leaves the other
     * unchanged.
     */
    private static final List<CompiledSelection> pageInfoShortFields;

    /**
     * Single nullable url selected under the VODFolder thumbnail; each urlFields list is its own
     * instance, one per thumbnail or logo field that uses it.
     */
    private static final List<CompiledSelection> urlFields;

    /**
     * Non-null rank, adult and id under the VODFolder parentalRating; the rankAdultIdFields lists
     * with letter suffixes repeat these three fields as separate lists, one per place a parental
     * rating is selected.
     */
    private static final List<CompiledSelection> rankAdultIdFields;

    /**
     * Fields the VODFolder fragment selects on an item node: id, title, a sized thumbnail and a
     * parental rating.
     */
    private static final List<CompiledSelection> summaryFields;

    /**
     * Nullable url under the VODAsset thumbnail.
     */
    private static final List<CompiledSelection> urlFieldsB;

    /**
     * Non-null id and nullable title of the seriesInfo object inside a VODAsset's metadata.
     */
    private static final List<CompiledSelection> idTitleFields;

    /**
     * Episode number, season and title inside a VODAsset's metadata; all three are nullable.
     */
    private static final List<CompiledSelection> episodeTitleFields;

    /**
     * Non-null title of the genre object inside a VODAsset's metadata.
     */
    private static final List<CompiledSelection> titleFields;

    /**
     * Selections under VODAsset metadata, nesting the series, episode and genre objects built just
     * before it.
     */
    private static final List<CompiledSelection> seriesDetailFields;

    /**
     * Per-entitlement fields: a non-null playback flag and a nullable date it is available until.
     */
    private static final List<CompiledSelection> playbackFields;

    /**
     * Places playbackFields under the items list of a VODAsset's entitlements.
     */
    private static final List<CompiledSelection> itemsFields;

    /**
     * Parental rating fields for the VODAsset fragment.
     */
    private static final List<CompiledSelection> rankAdultIdFieldsB;

    /**
     * Non-null position inside a VODAsset's bookmark.
     */
    private static final List<CompiledSelection> positionFields;

    /**
     * Bookmark and non-null favourited flag of a VODAsset's personal info for the given profile.
     */
    private static final List<CompiledSelection> bookmarkFavouriteFields;

    /**
     * Fields the VODAsset fragment selects on an item node.
     */
    private static final List<CompiledSelection> assetFields;

    /**
     * Nullable url under the VODProduct thumbnail.
     */
    private static final List<CompiledSelection> urlFieldsC;

    /**
     * Parental rating fields for the VODProduct fragment, read back under the
     * productParentalRating alias.
     */
    private static final List<CompiledSelection> rankAdultIdFieldsC;

    /**
     * Non-null favourited flag of a VODProduct's personal info.
     */
    private static final List<CompiledSelection> favouritedFields;

    /**
     * Fields the VODProduct fragment selects on an item node.
     */
    private static final List<CompiledSelection> productFields;

    /**
     * Nullable episodeCount and number of each season listed by a VODSeries.
     */
    private static final List<CompiledSelection> episodeCountFields;

    /**
     * Nullable url under the VODSeries thumbnail.
     */
    private static final List<CompiledSelection> urlFieldsD;

    /**
     * Parental rating fields for the VODSeries fragment.
     */
    private static final List<CompiledSelection> rankAdultIdFieldsD;

    /**
     * Fields the VODSeries fragment selects on an item node.
     */
    private static final List<CompiledSelection> seriesFields;

    /**
     * Non-null ContentFolderKind of the content folder a Series points to.
     */
    private static final List<CompiledSelection> kindFields;

    /**
     * Nullable url under the Series thumbnail.
     */
    private static final List<CompiledSelection> urlFieldsE;

    /**
     * Nullable url under the logo of a Series' channel.
     */
    private static final List<CompiledSelection> urlFieldsF;

    /**
     * Channel selection for a Series: only the logo, with no id, unlike the channel selections of
     * recordings and events.
     */
    private static final List<CompiledSelection> channelFields;

    /**
     * Parental rating fields for the Series fragment.
     */
    private static final List<CompiledSelection> rankAdultIdFieldsE;

    /**
     * Fields the Series fragment selects on an item node.
     */
    private static final List<CompiledSelection> seriesDetailsFields;

    /**
     * Non-null position inside the bookmark of a NetworkRecording node's personal recording info.
     */
    private static final List<CompiledSelection> positionFieldsB;

    /**
     * Bookmark and favourited flag of a NetworkRecording node's personal recording info.
     */
    private static final List<CompiledSelection> bookmarkFavouriteFieldsB;

    /**
     * Nullable url under the channel logo of a NetworkRecording node.
     */
    private static final List<CompiledSelection> urlFieldsG;

    /**
     * Channel id and logo of a NetworkRecording node; the logo takes flavour, height and width
     * variables.
     */
    private static final List<CompiledSelection> channelLogoFields;

    /**
     * Nullable url under the thumbnail of the event inside a NetworkRecording node.
     */
    private static final List<CompiledSelection> urlFieldsH;

    /**
     * Parental rating fields of the event inside a NetworkRecording node.
     */
    private static final List<CompiledSelection> rankAdultIdFieldsF;

    /**
     * Event object nested under a NetworkRecording node; it has the first eight fields of
     * eventFieldsB but no personal info, channel or entitlements.
     */
    private static final List<CompiledSelection> eventFields;

    /**
     * Fields the NetworkRecording fragment selects directly on an item node.
     */
    private static final List<CompiledSelection> recordingFields;

    /**
     * Nullable url under the thumbnail of an Event node.
     */
    private static final List<CompiledSelection> urlFieldsI;

    /**
     * Parental rating fields for the Event fragment.
     */
    private static final List<CompiledSelection> rankAdultIdFieldsG;

    /**
     * Non-null position inside the bookmark of an Event node's personal event info.
     */
    private static final List<CompiledSelection> positionFieldsC;

    /**
     * Non-null position inside the bookmark of each recording listed under an Event, kept apart
     * from positionFieldsC although the contents match.
     */
    private static final List<CompiledSelection> positionFieldsD;

    /**
     * Bookmark plus three non-null flags (partOfSeriesRecording, seasonCancelled, seriesCancelled)
     * of each recording listed under an Event.
     */
    private static final List<CompiledSelection> recordingFlagsFields;

    /**
     * Id, status and personal recording info of a recording listed under an Event.
     */
    private static final List<CompiledSelection> recordingInfoFields;

    /**
     * Selection for each element of an Event's recordings list: __typename always, and
     * recordingInfoFields only for NetworkRecording elements.
     */
    private static final List<CompiledSelection> networkRecordingTypes;

    /**
     * Personal event info of an Event node: bookmark, favourited and the recordings list filtered
     * to the NETWORK kind.
     */
    private static final List<CompiledSelection> recordingsFields;

    /**
     * Nullable url under the channel logo of an Event node.
     */
    private static final List<CompiledSelection> urlFieldsJ;

    /**
     * Channel id and logo of an Event node; this logo takes only height and width, with no flavour
     * argument.
     */
    private static final List<CompiledSelection> channelLogoFieldsB;

    /**
     * Catch-up and restart entitlements of an Event node.
     */
    private static final List<CompiledSelection> catchupFields;

    /**
     * Fields the Event fragment selects on an item node.
     */
    private static final List<CompiledSelection> eventFieldsB;

    /**
     * Polymorphic selection for each item node: __typename plus the seven type fragments, of which
     * a node matches the one naming its type.
     */
    private static final List<CompiledSelection> nodeTypeFields;

    /**
     * Edge selection of a folder's item connection: cursor and node.
     */
    private static final List<CompiledSelection> edgeFields;

    /**
     * Selections of a folder's item connection: total count, page info and edges.
     */
    private static final List<CompiledSelection> pagedItemsFields;

    /**
     * Fields of each folder node, including its first page of items under the firstItems alias.
     */
    private static final List<CompiledSelection> itemsConnectionFields;

    /**
     * Edge selection of the folders connection: cursor and folder node.
     */
    private static final List<CompiledSelection> edgeFieldsB;

    /**
     * Selections of the folders connection: page info and edges.
     */
    private static final List<CompiledSelection> foldersPageFields;

    /**
     * Fields of the object returned by homeRows.
     */
    private static final List<CompiledSelection> folderFields;

    /**
     * Root selection list returned by getHomeRows.
     */
    private static final List<CompiledSelection> homeRows;

    private HomeFieldSets() {
    }

    static {
        // CompiledNotNullType wraps a type as non-null, CompiledListType wraps it as a list.
        List fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("startCursor", StringType.Companion.getType())).build(),
                (new CompiledField.Builder("endCursor", StringType.Companion.getType())).build()
        });
        // From here each list is stored in its static field right after it is built; later lists
        // can only take it as a child after this assignment, since Java rejects reading a blank
        // static final before the initializer assigns it.
        pageInfoFields = fields;
        // Built anew instead of reusing the list above, so pageInfoShortFields is a distinct list
        // instance with equal contents.
        List list = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("startCursor", StringType.Companion.getType())).build(),
                (new CompiledField.Builder("endCursor", StringType.Companion.getType())).build()
        });

        pageInfoShortFields = list;

        // The local variable fields is reused for each new list; its value matters only until the
        // next line stores it in a static field.
        fields = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
        urlFields = fields;
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(),
                (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()
        });
        rankAdultIdFields = fields;
        // Filled slot by slot; the slot order becomes the order of selections in the list, as with
        // the array literals elsewhere.
        CompiledField[] vodFolderFields = new CompiledField[4];
        vodFolderFields[0] = (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build();
        vodFolderFields[1] = (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build();
        // The thumbnail height argument is bound to the thumbnailHeight variable, not a fixed
        // number; every thumbnail field in this tree uses that same variable, so a value of 180
        // reaches all seven of them.
        vodFolderFields[2] = (new CompiledField.Builder("thumbnail", ImageType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlFields).build();
        // Non-null parentalRating whose sub-selection is the already assigned rankAdultIdFields; a
        // child list must be assigned before any parent refers to it.
        vodFolderFields[3] = (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(rankAdultIdFields).build();
        fields = CollectionsKt.listOf(vodFolderFields);
        summaryFields = fields;
        fields = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
        urlFieldsB = fields;
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(),
                (new CompiledField.Builder("title", StringType.Companion.getType())).build()
        });
        idTitleFields = fields;
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("number", IntType.Companion.getType())).build(),
                (new CompiledField.Builder("season", IntType.Companion.getType())).build(),
                (new CompiledField.Builder("title", StringType.Companion.getType())).build()
        });
        episodeTitleFields = fields;
        fields = CollectionsKt.listOf((new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build());
        titleFields = fields;
        // seriesInfo, episodeInfo and genre are nullable objects, so each nested list applies only
        // when the response has that object.
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(),
                (new CompiledField.Builder("year", IntType.Companion.getType())).build(),
                (new CompiledField.Builder("fullDescription", StringType.Companion.getType())).build(),
                (new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType())).selections(idTitleFields).build(),
                (new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType())).selections(episodeTitleFields).build(),
                (new CompiledField.Builder("genre", GenreType.Companion.getType())).selections(titleFields).build()
        });
        seriesDetailFields = fields;
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("playbackAvailableUntil", DateType.Companion.getType())).build(),
                (new CompiledField.Builder("playback", new CompiledNotNullType(BooleanType.Companion.getType()))).build()
        });
        playbackFields = fields;
        // Only the outer type is wrapped as non-null, so this is [VodAssetEntitlement]!: the list
        // itself is never null but its elements may be.
        fields = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(VodAssetEntitlementType.Companion.getType())))).selections(playbackFields).build());
        itemsFields = fields;
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(),
                (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()
        });
        rankAdultIdFieldsB = fields;
        fields = CollectionsKt.listOf((new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType()))).build());
        positionFields = fields;
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("bookmark", BookmarkType.Companion.getType())).selections(positionFields).build(),
                (new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType()))).build()
        });
        bookmarkFavouriteFields = fields;
        // entitlements is aliased to vodAssetEntitlements, so its result is keyed by the alias
        // rather than the field name; personalInfo takes the profileId variable, as each
        // personalInfo field in this tree does.
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(),
                (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("duration", new CompiledNotNullType(IntType.Companion.getType()))).build(),
                (new CompiledField.Builder("thumbnail", ImageType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlFieldsB).build(),
                (new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType()))).selections(seriesDetailFields).build(),
                (new CompiledField.Builder("entitlements", new CompiledNotNullType(VodAssetEntitlementCatalogType.Companion.getType()))).alias("vodAssetEntitlements").selections(itemsFields).build(),
                (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(rankAdultIdFieldsB).build(),
                (new CompiledField.Builder("personalInfo", PersonalVODInfoType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkFavouriteFields).build()
        });
        assetFields = fields;
        fields = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
        urlFieldsC = fields;
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(),
                (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()
        });
        rankAdultIdFieldsC = fields;
        fields = CollectionsKt.listOf((new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType()))).build());
        favouritedFields = fields;
        // Here parentalRating is nullable, while other fragments on the same node select it as
        // non-null; the productParentalRating alias gives it a separate response key so the two
        // shapes never share one key.
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(),
                (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("thumbnail", ImageType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlFieldsC).build(),
                (new CompiledField.Builder("parentalRating", ParentalRatingType.Companion.getType())).alias("productParentalRating").selections(rankAdultIdFieldsC).build(),
                (new CompiledField.Builder("personalInfo", PersonalProductInfoType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(favouritedFields).build()
        });
        productFields = fields;
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("episodeCount", IntType.Companion.getType())).build(),
                (new CompiledField.Builder("number", IntType.Companion.getType())).build()
        });
        episodeCountFields = fields;
        fields = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
        urlFieldsD = fields;
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(),
                (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()
        });
        rankAdultIdFieldsD = fields;
        // seasonInfos wraps SeasonInfoType in a list type without a non-null wrapper, so both the
        // list and its elements may be null, while episodeCount here is non-null.
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(),
                (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType()))).build(),
                (new CompiledField.Builder("seasonInfos", new CompiledListType(SeasonInfoType.Companion.getType()))).selections(episodeCountFields).build(),
                (new CompiledField.Builder("thumbnail", ImageType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlFieldsD).build(),
                (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(rankAdultIdFieldsD).build()
        });
        seriesFields = fields;
        fields = CollectionsKt.listOf((new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType()))).build());
        kindFields = fields;
        fields = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
        urlFieldsE = fields;
        fields = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
        urlFieldsF = fields;
        // The channel logo takes three arguments, each bound to a variable: channelLogoFlavour,
        // channelLogoHeight and channelLogoWidth.
        fields = CollectionsKt.listOf((new CompiledField.Builder("logo", ImageType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{
                new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(),
                new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(),
                new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()
        })).selections(urlFieldsF).build());
        channelFields = fields;
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(),
                (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()
        });
        rankAdultIdFieldsE = fields;
        // content is a non-null ContentFolder selecting only its kind, while channel is nullable
        // and selects only its logo through channelFields.
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(),
                (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("subtitle", StringType.Companion.getType())).build(),
                (new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType()))).build(),
                (new CompiledField.Builder("content", new CompiledNotNullType(ContentFolderType.Companion.getType()))).selections(kindFields).build(),
                (new CompiledField.Builder("thumbnail", ImageType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlFieldsE).build(),
                (new CompiledField.Builder("channel", ChannelType.Companion.getType())).selections(channelFields).build(),
                (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(rankAdultIdFieldsE).build()
        });
        seriesDetailsFields = fields;
        fields = CollectionsKt.listOf((new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType()))).build());
        positionFieldsB = fields;
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("bookmark", BookmarkType.Companion.getType())).selections(positionFieldsB).build(),
                (new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType()))).build()
        });
        bookmarkFavouriteFieldsB = fields;
        fields = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
        urlFieldsG = fields;
        // Same three logo arguments as channelFields, with the channel id added.
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(),
                (new CompiledField.Builder("logo", ImageType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{
                        new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(),
                        new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(),
                        new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()
                })).selections(urlFieldsG).build()
        });
        channelLogoFields = fields;
        fields = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
        urlFieldsH = fields;
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(),
                (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()
        });
        rankAdultIdFieldsF = fields;
        // start and end are non-null dates, while the two startOverTV values are nullable Ints.
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(),
                (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType()))).build(),
                (new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType()))).build(),
                (new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType())).build(),
                (new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType())).build(),
                (new CompiledField.Builder("thumbnail", ImageType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlFieldsH).build(),
                (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(rankAdultIdFieldsF).build()
        });
        eventFields = fields;
        // personalInfo is non-null here and aliased to personalRecordingInfo; event is non-null
        // and carries its own thumbnail and parental rating through eventFields.
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(),
                (new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType()))).build(),
                (new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType()))).build(),
                (new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType()))).build(),
                (new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType()))).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkFavouriteFieldsB).build(),
                (new CompiledField.Builder("channel", ChannelType.Companion.getType())).selections(channelLogoFields).build(),
                (new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType()))).selections(eventFields).build()
        });
        recordingFields = fields;
        fields = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
        urlFieldsI = fields;
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build(),
                (new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build()
        });
        rankAdultIdFieldsG = fields;
        fields = CollectionsKt.listOf((new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType()))).build());
        positionFieldsC = fields;
        fields = CollectionsKt.listOf((new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType()))).build());
        positionFieldsD = fields;
        // Reuses the field names of the recording personal info but with positionFieldsD and three
        // series flags in place of favourited.
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("bookmark", BookmarkType.Companion.getType())).selections(positionFieldsD).build(),
                (new CompiledField.Builder("partOfSeriesRecording", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("seasonCancelled", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("seriesCancelled", new CompiledNotNullType(BooleanType.Companion.getType()))).build()
        });
        recordingFlagsFields = fields;
        // The same personalRecordingInfo alias as in recordingFields, but selecting
        // recordingFlagsFields instead of the bookmark and favourited pair.
        fields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(),
                (new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType()))).build(),
                (new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType()))).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(recordingFlagsFields).build()
        });
        recordingInfoFields = fields;
        // The fragment's possible types list holds only NetworkRecording, so for a recording whose
        // __typename is anything else only __typename is selected.
        List selections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording"))).selections(recordingInfoFields).build()});
        networkRecordingTypes = selections;
        // kindFilter is given the fixed literal NETWORK rather than a variable, so callers cannot
        // change the filter through variables; the recordings list and its elements are nullable.
        selections = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("bookmark", BookmarkType.Companion.getType())).selections(positionFieldsC).build(),
                (new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("recordings", new CompiledListType(RecordingType.Companion.getType()))).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("kindFilter", "NETWORK").build())).selections(networkRecordingTypes).build()
        });
        recordingsFields = selections;
        selections = CollectionsKt.listOf((new CompiledField.Builder("url", StringType.Companion.getType())).build());
        urlFieldsJ = selections;
        // Only height and width are passed here; channelLogoFlavour is not used for Event
        // channels.
        selections = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(),
                (new CompiledField.Builder("logo", ImageType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{
                        new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(),
                        new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()
                })).selections(urlFieldsJ).build()
        });
        channelLogoFieldsB = selections;
        // All three entitlement fields are non-null, while the entitlements object holding them is
        // nullable.
        selections = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType()))).build(),
                (new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType()))).build()
        });
        catchupFields = selections;
        // personalInfo is aliased to personalEventInfo and is nullable here, unlike the non-null
        // personalRecordingInfo of recordings; channel and entitlements are nullable objects too.
        selections = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(),
                (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType()))).build(),
                (new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType()))).build(),
                (new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType())).build(),
                (new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType())).build(),
                (new CompiledField.Builder("thumbnail", ImageType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlFieldsI).build(),
                (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(rankAdultIdFieldsG).build(),
                (new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType())).alias("personalEventInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(recordingsFields).build(),
                (new CompiledField.Builder("channel", ChannelType.Companion.getType())).selections(channelLogoFieldsB).build(),
                (new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType())).selections(catchupFields).build()
        });
        eventFieldsB = selections;
        // __typename is selected next to the fragments so the response states each node's concrete
        // type, which decides the fragment that applies.
        CompiledField typenameField = (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build();
        CompiledFragment.Builder vodFolderFragment = new CompiledFragment.Builder("VODFolder", CollectionsKt.listOf("VODFolder"));
        // Each fragment's type condition and single possible type must equal a schema type name; a
        // node with __typename VODProduct, for example, gets __typename plus productFields and
        // none of the other six lists, and VODSeries and Series are separate types with separate
        // fragments.
        selections = CollectionsKt.listOf(new CompiledSelection[]{typenameField, vodFolderFragment.selections(summaryFields).build(), (new CompiledFragment.Builder("VODAsset", CollectionsKt.listOf("VODAsset"))).selections(assetFields).build(), (new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct"))).selections(productFields).build(), (new CompiledFragment.Builder("VODSeries", CollectionsKt.listOf("VODSeries"))).selections(seriesFields).build(), (new CompiledFragment.Builder("Series", CollectionsKt.listOf("Series"))).selections(seriesDetailsFields).build(), (new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording"))).selections(recordingFields).build(), (new CompiledFragment.Builder("Event", CollectionsKt.listOf("Event"))).selections(eventFieldsB).build()});
        nodeTypeFields = selections;
        // Both cursor and node are non-null; node is typed as ContentItem, and nodeTypeFields
        // narrows it by concrete type.
        List edges = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("node", new CompiledNotNullType(ContentItemType.Companion.getType()))).selections(nodeTypeFields).build()
        });

        edgeFields = edges;
        // totalCount is a nullable Int, pageInfo is non-null, and edges is a non-null list whose
        // elements may be null.
        List connectionFields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("totalCount", IntType.Companion.getType())).build(),
                (new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType()))).selections(pageInfoShortFields).build(),
                (new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(EdgeType.Companion.getType())))).selections(edgeFields).build()
        });

        pagedItemsFields = connectionFields;
        // The items field is aliased to firstItems and paged by the itemsAfterCursor and
        // firstItems variables; the same name firstItems serves as both the response key and a
        // variable name.
        connectionFields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(),
                (new CompiledField.Builder("items", ContentFolderContentItemsConnectionType.Companion.getType())).alias("firstItems").arguments(CollectionsKt.listOf(new CompiledArgument[]{
                        new CompiledArgument.Builder("after", new CompiledVariable("itemsAfterCursor")).build(),
                        new CompiledArgument.Builder("first", new CompiledVariable("firstItems")).build()
                })).selections(pagedItemsFields).build()
        });

        itemsConnectionFields = connectionFields;
        connectionFields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("node", new CompiledNotNullType(ContentFolderType.Companion.getType()))).selections(itemsConnectionFields).build()
        });

        edgeFieldsB = connectionFields;
        // Selections of the folders connection, using pageInfoFields; its edges list is non-null
        // with nullable elements.
        connectionFields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType()))).selections(pageInfoFields).build(),
                (new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ContentFolderListContentFoldersEdgeType.Companion.getType())))).selections(edgeFieldsB).build()
        });

        foldersPageFields = connectionFields;
        // folders is non-null and paged by the foldersAfterCursor and firstFolders variables,
        // separate from the item paging variables, so rows and items inside a row page
        // independently.
        connectionFields = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(),
                (new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType()))).build(),
                (new CompiledField.Builder("folders", new CompiledNotNullType(ContentFolderListConnection.Companion.getType()))).arguments(CollectionsKt.listOf(new CompiledArgument[]{
                        new CompiledArgument.Builder("after", new CompiledVariable("foldersAfterCursor")).build(),
                        new CompiledArgument.Builder("first", new CompiledVariable("firstFolders")).build()
                })).selections(foldersPageFields).build(),
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build()
        });

        folderFields = connectionFields;
        // homeRows is nullable and takes profileId, the same variable that each nested
        // personalInfo field receives, so one profile value applies across the whole tree.
        connectionFields = CollectionsKt.listOf((new CompiledField.Builder("homeRows", ContentFolderListType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(folderFields).build());
        homeRows = connectionFields;
    }

    /**
     * Always non-null once the class is initialized, since the static initializer assigns homeRows
     * before any call can run.
     */
    @NonNull
    public final List<CompiledSelection> getHomeRows() {
        // Returns the stored root list itself on every call; no new list is built here.
        return homeRows;
    }
}
