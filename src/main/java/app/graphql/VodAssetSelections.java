/*
 * Builds, once per class load, a tree of Apollo compiled selections describing every field a
 * single VOD-asset query requests, rooted at vodAsset with its id taken from the vodAssetId
 * variable. The static block assigns leaf lists first, then lists that nest them through
 * selections(), and finally vodAssetSelections, so each parent is built only after every child it
 * names. Each list is a static final read by simple name, so Java rejects any use before
 * assignment, which fixes the build order. Callers reach the tree only through
 * INSTANCE.getVodAssetSelections(), and every other list hangs somewhere beneath that root field.
 */
package app.graphql;

import java.util.List;

import androidx.annotation.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.BookmarkType;
import app.graphql.types.ChannelLogoType;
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
import app.graphql.types.FloatType;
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
import app.graphql.types.Price2;
import app.graphql.types.ProductEntitlementType;
import app.graphql.types.ProductKind;
import app.graphql.types.RecordingStatus;
import app.graphql.types.SeasonInfoType;
import app.graphql.types.SeriesInfoType;
import app.graphql.types.StringType;
import app.graphql.types.TrailerCatalogType;
import app.graphql.types.TrailerType;
import app.graphql.types.VideoQuality;
import app.graphql.types.VodAssetEntitlementCatalogType;
import app.graphql.types.VodAssetEntitlementType;
import app.graphql.types.VodAssetType;
import app.graphql.types.VodProductType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/**
 * Compiled selection sets of the VOD asset query, built once in the static initializer.
 */
public final class VodAssetSelections {

    /**
     * Selections on the root asset's metadata object: descriptive text, year, credit and language
     * lists, and nested genre, seriesInfo, episodeInfo and ratings objects. Related-content assets
     * use the shorter metadataSelections instead.
     */
    @NonNull
    private static final List<CompiledSelection> assetDetailSelections;
    @NonNull
    private static final List<CompiledSelection> assetParentalRatingSelections;
    @NonNull
    private static final List<CompiledSelection> assetThumbnailSelections;
    /**
     * Product entitlement body: only the nullable availableUntil date, nested under each product
     * in productSelections.
     */
    @NonNull
    private static final List<CompiledSelection> availableUntilSelections;
    @NonNull
    private static final List<CompiledSelection> backgroundImageSelections;
    @NonNull
    private static final List<CompiledSelection> bookmarkPositionSelections;
    /**
     * Root asset's personalInfo body: the required favourited flag plus a nullable bookmark whose
     * position is required when the bookmark is present.
     */
    @NonNull
    private static final List<CompiledSelection> bookmarkSelections;
    @NonNull
    private static final List<CompiledSelection> channelBookmarkSelections;
    @NonNull
    private static final List<CompiledSelection> channelLogoSelections;
    @NonNull
    private static final List<CompiledSelection> channelLogoUrlSelections;
    @NonNull
    private static final List<CompiledSelection> channelLogosSelections;
    @NonNull
    private static final List<CompiledSelection> channelLogosUrlSelections;
    @NonNull
    private static final List<CompiledSelection> channelPositionSelections;
    @NonNull
    private static final List<CompiledSelection> channelRankedSelections;
    @NonNull
    private static final List<CompiledSelection> channelSelections;
    @NonNull
    private static final List<CompiledSelection> channelUrlSelections;
    /**
     * Element shape for each trailer listed under the root asset's trailers field.
     */
    @NonNull
    private static final List<CompiledSelection> collectionSelections;
    @NonNull
    private static final List<CompiledSelection> contentKindSelections;
    @NonNull
    private static final List<CompiledSelection> contentRankedSelections;
    @NonNull
    private static final List<CompiledSelection> contentThumbnailUrlSelections;
    /**
     * One edge of a folder's items connection; its node is resolved through the polymorphic
     * nodeTypeSelections.
     */
    @NonNull
    private static final List<CompiledSelection> edgeSelections;
    @NonNull
    private static final List<CompiledSelection> entitlementsSelections;
    @NonNull
    private static final List<CompiledSelection> episodeInfoFieldSelections;
    @NonNull
    private static final List<CompiledSelection> episodeInfoSelections;
    @NonNull
    private static final List<CompiledSelection> eventBookmarkSelections;
    @NonNull
    private static final List<CompiledSelection> eventCatchupSelections;
    @NonNull
    private static final List<CompiledSelection> eventChannelLogoUrlSelections;
    @NonNull
    private static final List<CompiledSelection> eventChannelSelections;
    @NonNull
    private static final List<CompiledSelection> eventEntitlementsSelections;
    /**
     * Event fragment body used when a folder item is itself an event, as opposed to the event
     * nested inside a recording.
     */
    @NonNull
    private static final List<CompiledSelection> eventNodeSelections;
    @NonNull
    private static final List<CompiledSelection> eventParentalRatingSelections;
    @NonNull
    private static final List<CompiledSelection> eventPositionSelections;
    @NonNull
    private static final List<CompiledSelection> eventRankedSelections;
    /**
     * Event nested under a NetworkRecording node; it differs from eventNodeSelections in aliasing,
     * field order and the entitlement flags it asks for.
     */
    @NonNull
    private static final List<CompiledSelection> eventSelections;
    @NonNull
    private static final List<CompiledSelection> eventThumbnailUrlSelections;
    @NonNull
    private static final List<CompiledSelection> eventUrlSelections;
    @NonNull
    private static final List<CompiledSelection> favouritedSelections;
    @NonNull
    private static final List<CompiledSelection> folderEdgeSelections;
    @NonNull
    private static final List<CompiledSelection> folderItemEdgeSelections;
    /**
     * One related-content folder: title, kind and a page of its items under the alias firstItems.
     */
    @NonNull
    private static final List<CompiledSelection> folderItemSelections;
    /**
     * Root asset's entitlements body, with itemCount and full entitlement entries that include the
     * product.
     */
    @NonNull
    private static final List<CompiledSelection> folderItemsSelections;
    @NonNull
    private static final List<CompiledSelection> folderKindSelections;
    @NonNull
    private static final List<CompiledSelection> folderPageInfoSelections;
    /**
     * One page of related-content folders: paging info plus the folder edges.
     */
    @NonNull
    private static final List<CompiledSelection> folderPageSelections;
    /**
     * Body of the root asset's trailers field: id, itemCount and the items list.
     */
    @NonNull
    private static final List<CompiledSelection> folderSelections;
    @NonNull
    private static final List<CompiledSelection> genreFieldSelections;
    /**
     * Shorter metadata shape used by VODAsset nodes inside related folders.
     */
    @NonNull
    private static final List<CompiledSelection> metadataSelections;
    /**
     * NetworkRecording fragment body: recording times, status, per-profile bookmark, channel logo
     * and the recorded event.
     */
    @NonNull
    private static final List<CompiledSelection> networkRecordingSelections;
    /**
     * Polymorphic body of each folder item node: __typename plus one fragment per concrete node
     * type.
     */
    @NonNull
    private static final List<CompiledSelection> nodeTypeSelections;
    /**
     * Paging flags and cursors for the list of related-content folders.
     */
    @NonNull
    private static final List<CompiledSelection> pageInfoSelections;
    @NonNull
    private static final List<CompiledSelection> parentalRatingSelections;
    @NonNull
    private static final List<CompiledSelection> personalInfoSelections;
    /**
     * One entitlement entry of the root asset, including its nested product.
     */
    @NonNull
    private static final List<CompiledSelection> playbackSelections;
    @NonNull
    private static final List<CompiledSelection> positionSelections;
    @NonNull
    private static final List<CompiledSelection> priceSelections;
    /**
     * Product attached to an entitlement entry, with price and product entitlement nested.
     */
    @NonNull
    private static final List<CompiledSelection> productSelections;
    @NonNull
    private static final List<CompiledSelection> productUrlSelections;
    @NonNull
    private static final List<CompiledSelection> ratingSelections;
    @NonNull
    private static final List<CompiledSelection> rankedProductSelections;
    @NonNull
    private static final List<CompiledSelection> rankedSelections;
    /**
     * Body of the root asset's relatedContent field: the paged folders connection.
     */
    @NonNull
    private static final List<CompiledSelection> relatedContentSelections;
    @NonNull
    private static final List<CompiledSelection> seasonInfoSelections;
    @NonNull
    private static final List<CompiledSelection> seriesInfoFieldSelections;
    @NonNull
    private static final List<CompiledSelection> seriesInfoSelections;
    @NonNull
    private static final List<CompiledSelection> seriesSelections;
    @NonNull
    private static final List<CompiledSelection> thumbnailSelections;
    @NonNull
    private static final List<CompiledSelection> titleSelections;
    @NonNull
    private static final List<CompiledSelection> urlSelections;
    @NonNull
    private static final List<CompiledSelection> vodAssetEntitlementSelections;
    /**
     * Full body of the root vodAsset field; every list except vodAssetSelections is reachable from
     * here.
     */
    @NonNull
    private static final List<CompiledSelection> vodAssetNodeSelections;
    /**
     * Root list returned by getVodAssetSelections(); it holds the single vodAsset field.
     */
    @NonNull
    private static final List<CompiledSelection> vodAssetSelections;
    /**
     * VODAsset fragment body for assets appearing inside related folders.
     */
    @NonNull
    private static final List<CompiledSelection> vodAssetTypeSelections;
    /**
     * VODFolder fragment body for folders appearing as items inside related folders.
     */
    @NonNull
    private static final List<CompiledSelection> vodFolderSelections;
    /**
     * VODProduct fragment body for products appearing inside related folders.
     */
    @NonNull
    private static final List<CompiledSelection> vodProductSelections;

    /**
     * Sole instance, reached by callers to call getVodAssetSelections(). Static initializers run
     * in textual order, so this object is created before the static block fills the lists; the
     * empty constructor reads none of them, so that order causes no null reads.
     */
    @NonNull
    public static final app.graphql.VodAssetSelections INSTANCE = new VodAssetSelections();

    static {
        // The root asset's thumbnail only asks for url; the image size comes from the
        // thumbnailHeight argument attached where vodAssetNodeSelections uses this list.
        thumbnailSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Same single url field for the backgroundImage; its height and width arguments are bound
        // to backgroundHeight and backgroundWidth at the parent field.
        backgroundImageSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Both id and title are wrapped in CompiledNotNullType, so each trailer entry is declared
        // to carry both.
        collectionSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build()});
        // items is a non-null list whose elements stay nullable, because only the outer
        // CompiledListType is wrapped in CompiledNotNullType; an empty list or null entries fit
        // that type, a null list does not. collectionSelections must already be assigned here
        // since it is passed to selections().
        folderSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("itemCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(TrailerType.Companion.getType()))).selections(collectionSelections).build()});
        // Root asset's parentalRating in the order id, rank, adult; the ranked lists for folder
        // item nodes further down ask for the same three required fields in the order rank, adult,
        // id.
        parentalRatingSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
        // Genre title is required here; this list has to be assigned before assetDetailSelections
        // passes it to selections().
        titleSelections = CollectionsKt.listOf(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());
        // seriesInfo title is nullable, so an asset whose series has no title still matches this
        // shape.
        seriesInfoSelections = CollectionsKt.listOf(new CompiledField.Builder("title", StringType.Companion.getType()).build());
        // All three episode fields are nullable; for example an episode with a number but no
        // season still fits.
        episodeInfoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("number", IntType.Companion.getType()).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build(), new CompiledField.Builder("season", IntType.Companion.getType()).build()});
        // Element shape for the ratings list of the root asset's metadata: id and value are
        // required, name is optional.
        ratingSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("value", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("name", StringType.Companion.getType()).build()});
        // Built after titleSelections, seriesInfoSelections, episodeInfoSelections and
        // ratingSelections, which it nests. The actors, directors, audioLanguages and
        // subtitleLanguages lists use CompiledListType without CompiledNotNullType, so both each
        // list and its strings are declared nullable; only id and title are required.
        assetDetailSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("originalTitle", StringType.Companion.getType()).build(), new CompiledField.Builder("shortDescription", StringType.Companion.getType()).build(), new CompiledField.Builder("country", StringType.Companion.getType()).build(), new CompiledField.Builder("year", IntType.Companion.getType()).build(), new CompiledField.Builder("fullDescription", StringType.Companion.getType()).build(), new CompiledField.Builder("actors", new CompiledListType(StringType.Companion.getType())).build(), new CompiledField.Builder("directors", new CompiledListType(StringType.Companion.getType())).build(), new CompiledField.Builder("audioLanguages", new CompiledListType(StringType.Companion.getType())).build(), new CompiledField.Builder("subtitleLanguages", new CompiledListType(StringType.Companion.getType())).build(), new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(titleSelections).build(), new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(seriesInfoSelections).build(), new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(episodeInfoSelections).build(), new CompiledField.Builder("ratings", new CompiledListType(ChannelLogoType.Companion.getType())).selections(ratingSelections).build()});
        // amount is a required float and currency a required string, so a present price carries
        // both; hasCoupon alone may be null.
        priceSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("amount", new CompiledNotNullType(FloatType.Companion.getType())).build(), new CompiledField.Builder("currency", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("hasCoupon", BooleanType.Companion.getType()).build()});
        availableUntilSelections = CollectionsKt.listOf(new CompiledField.Builder("availableUntil", DateType.Companion.getType()).build());
        // Depends on priceSelections and availableUntilSelections, both assigned just above. kind,
        // title and packageProduct are required; price, videoQuality and entitlement are nullable.
        productSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("price", Price2.Companion.getType()).selections(priceSelections).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ProductKind.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("videoQuality", VideoQuality.Companion.getType()).build(), new CompiledField.Builder("entitlement", ProductEntitlementType.Companion.getType()).selections(availableUntilSelections).build(), new CompiledField.Builder("packageProduct", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
        // playback and temporary are required flags; playbackAvailableUntil and the nested product
        // may be null, so a caller must handle an entry without a product.
        playbackSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("playback", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("temporary", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("playbackAvailableUntil", DateType.Companion.getType()).build(), new CompiledField.Builder("product", VodProductType.Companion.getType()).selections(productSelections).build()});
        // Used unaliased as the entitlements field of the root asset, unlike the
        // vodAssetEntitlements alias used for asset nodes inside folders; itemCount is requested
        // next to the items list.
        folderItemsSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("itemCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(VodAssetEntitlementType.Companion.getType()))).selections(playbackSelections).build()});
        positionSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
        // favourited comes first here, while personalInfoSelections requests the same two fields
        // in the reverse order; both nest a bookmark whose position is required.
        bookmarkSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionSelections).build()});
        // In the usual cursor-connection pattern, endCursor read here is sent back as
        // foldersAfterCursor to ask for the next page of folders while hasNextPage is true; both
        // flags are required and both cursors nullable.
        pageInfoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("startCursor", StringType.Companion.getType()).build(), new CompiledField.Builder("endCursor", StringType.Companion.getType()).build()});
        // Same four fields as pageInfoSelections but a separate list object, used for each
        // folder's items; its cursor pairs with the itemsAfterCursor variable instead.
        folderPageInfoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("startCursor", StringType.Companion.getType()).build(), new CompiledField.Builder("endCursor", StringType.Companion.getType()).build()});
        urlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // All three fields required; folder nodes use this for their non-null parentalRating.
        rankedSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
        // The thumbnail's height argument is bound to thumbnailHeight, the same variable used by
        // every thumbnail in this tree, so one value sizes all thumbnails in a single response.
        vodFolderSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedSelections).build()});
        assetThumbnailSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Same ranked shape as for folders, in its own list for the VODAsset fragment's
        // parentalRating.
        assetParentalRatingSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
        seriesInfoFieldSelections = CollectionsKt.listOf(new CompiledField.Builder("title", StringType.Companion.getType()).build());
        episodeInfoFieldSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("number", IntType.Companion.getType()).build(), new CompiledField.Builder("season", IntType.Companion.getType()).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build()});
        // Unlike seriesInfo and episodeInfo titles, the genre title is required.
        genreFieldSelections = CollectionsKt.listOf(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());
        // Shorter than assetDetailSelections: id, year, fullDescription and the three nested
        // objects, without credits, languages, ratings or the other text fields the root asset
        // asks for.
        metadataSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("year", IntType.Companion.getType()).build(), new CompiledField.Builder("fullDescription", StringType.Companion.getType()).build(), new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(seriesInfoFieldSelections).build(), new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(episodeInfoFieldSelections).build(), new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(genreFieldSelections).build()});
        bookmarkPositionSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
        // A VODAsset node's personalInfo: nullable bookmark with a required position, then the
        // required favourited flag.
        personalInfoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(bookmarkPositionSelections).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
        // Entitlement entry for asset nodes: unlike playbackSelections it has no temporary flag
        // and no nested product.
        vodAssetEntitlementSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("playback", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("playbackAvailableUntil", DateType.Companion.getType()).build()});
        // Only the items list is requested here, with no itemCount, in contrast to
        // folderItemsSelections on the root asset.
        entitlementsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(VodAssetEntitlementType.Companion.getType()))).selections(vodAssetEntitlementSelections).build());
        // entitlements is aliased to vodAssetEntitlements, so its data comes back under that key;
        // the Event fragment in the same node selection also has an unaliased entitlements field,
        // nullable and of another type, and the alias keeps the two apart. personalInfo is
        // evaluated for the profileId variable.
        vodAssetTypeSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("duration", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(assetThumbnailSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(assetParentalRatingSelections).build(), new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType())).selections(metadataSelections).build(), new CompiledField.Builder("personalInfo", PersonalVODInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(personalInfoSelections).build(), new CompiledField.Builder("entitlements", new CompiledNotNullType(VodAssetEntitlementCatalogType.Companion.getType())).alias("vodAssetEntitlements").selections(entitlementsSelections).build()});
        productUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Ranked shape for the product's parentalRating; it is only read under the
        // productParentalRating alias.
        rankedProductSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
        // A product's personal info asks only for favourited, with no bookmark.
        favouritedSelections = CollectionsKt.listOf(new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build());
        // Here parentalRating is nullable, while sibling fragments declare it non-null, and the
        // alias productParentalRating keeps these differing shapes from sharing the key
        // parentalRating. The thumbnail again uses thumbnailHeight and personalInfo again uses
        // profileId.
        vodProductSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(productUrlSelections).build(), new CompiledField.Builder("parentalRating", ParentalRatingType.Companion.getType()).alias("productParentalRating").selections(rankedProductSelections).build(), new CompiledField.Builder("personalInfo", PersonalProductInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(favouritedSelections).build()});
        // Both season fields are nullable, so a season entry may lack its number or its episode
        // count.
        seasonInfoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("episodeCount", IntType.Companion.getType()).build(), new CompiledField.Builder("number", IntType.Companion.getType()).build()});
        // A VODSeries node's content folder: only its required kind.
        folderKindSelections = CollectionsKt.listOf(new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType())).build());
        contentThumbnailUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        contentRankedSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
        // VODSeries fragment: episodeCount is required, while seasonInfos is a nullable list of
        // nullable entries because neither level is wrapped in CompiledNotNullType. Built after
        // seasonInfoSelections, folderKindSelections, contentThumbnailUrlSelections and
        // contentRankedSelections.
        seriesSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("seasonInfos", new CompiledListType(SeasonInfoType.Companion.getType())).selections(seasonInfoSelections).build(), new CompiledField.Builder("content", new CompiledNotNullType(ContentFolderType.Companion.getType())).selections(folderKindSelections).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(contentThumbnailUrlSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(contentRankedSelections).build()});
        // Same single kind field as folderKindSelections, kept as a separate list for the Series
        // fragment's content.
        contentKindSelections = CollectionsKt.listOf(new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType())).build());
        channelUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        channelRankedSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
        channelLogoUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // The logo takes three arguments bound to channelLogoFlavour, channelLogoHeight and
        // channelLogoWidth; the same three variables also size logos under NetworkRecording and
        // Event, so every channel logo in one response shares one flavour and size.
        channelLogoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(channelLogoUrlSelections).build()});
        // Series fragment, a different type from VODSeries: it adds a nullable subtitle and a
        // nullable channel whose logo comes from channelLogoSelections, on top of content kind,
        // thumbnail and a required parentalRating.
        channelSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("content", new CompiledNotNullType(ContentFolderType.Companion.getType())).selections(contentKindSelections).build(), new CompiledField.Builder("subtitle", StringType.Companion.getType()).build(), new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(channelUrlSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(channelRankedSelections).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogoSelections).build()});
        channelPositionSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
        // Recording personal info: nullable bookmark with required position, then the required
        // favourited flag.
        channelBookmarkSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(channelPositionSelections).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
        channelLogosUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Same logo arguments and url-only body as channelLogoSelections, as a separate list for
        // recordings.
        channelLogosSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(channelLogosUrlSelections).build()});
        eventUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Four required fields, including ppvTV, which eventEntitlementsSelections for event nodes
        // does not request.
        eventCatchupSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("ppvTV", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
        eventParentalRatingSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
        // Event inside a recording: entitlements is aliased eventEntitlements; start and end are
        // required dates, while startOverTVAfterTime and startOverTVBeforeTime are nullable ints.
        // Built after eventUrlSelections, eventCatchupSelections and
        // eventParentalRatingSelections.
        eventSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(eventUrlSelections).build(), new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).alias("eventEntitlements").selections(eventCatchupSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(eventParentalRatingSelections).build()});
        // This personalInfo is non-null, unlike the nullable personalInfo of VODAsset and
        // VODProduct, and the alias personalRecordingInfo keeps those shapes off one key; it is
        // read for profileId. The channel is nullable but the nested event is required, so a
        // recording's event is declared always present.
        networkRecordingSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(channelBookmarkSelections).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogosSelections).build(), new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(eventSelections).build()});
        eventThumbnailUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        eventPositionSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
        // Event node personal info: nullable bookmark with required position, plus required
        // favourited.
        eventBookmarkSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(eventPositionSelections).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
        eventRankedSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
        eventChannelLogoUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Channel of an event node, with the same three logo variables as the other logo lists.
        eventChannelSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(eventChannelLogoUrlSelections).build()});
        // Three of the four flags requested for events under recordings; ppvTV is not requested
        // here.
        eventEntitlementsSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
        // Event fragment for a folder item that is itself an event. personalInfo is aliased
        // personalEventInfo and read for profileId, while entitlements stays unaliased and comes
        // back under the key entitlements, the same key the VODAsset fragment's field avoids
        // through its alias.
        eventNodeSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(eventThumbnailUrlSelections).build(), new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType()).alias("personalEventInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(eventBookmarkSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(eventRankedSelections).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(eventChannelSelections).build(), new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).selections(eventEntitlementsSelections).build()});
        // __typename is requested for every node so its concrete type is known; each of the seven
        // fragments lists a single type name as its condition. For example, a node whose
        // __typename is Event is read with eventNodeSelections and the other six fragment bodies
        // do not apply to it. This list must follow all seven fragment bodies it nests.
        nodeTypeSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("VODFolder", CollectionsKt.listOf("VODFolder")).selections(vodFolderSelections).build(), new CompiledFragment.Builder("VODAsset", CollectionsKt.listOf("VODAsset")).selections(vodAssetTypeSelections).build(), new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct")).selections(vodProductSelections).build(), new CompiledFragment.Builder("VODSeries", CollectionsKt.listOf("VODSeries")).selections(seriesSelections).build(), new CompiledFragment.Builder("Series", CollectionsKt.listOf("Series")).selections(channelSelections).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(networkRecordingSelections).build(), new CompiledFragment.Builder("Event", CollectionsKt.listOf("Event")).selections(eventNodeSelections).build()});
        // cursor is required on every edge, and node is a non-null ContentItemType read through
        // nodeTypeSelections.
        edgeSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("node", new CompiledNotNullType(ContentItemType.Companion.getType())).selections(nodeTypeSelections).build()});
        // totalCount is nullable, pageInfo and edges required; edges is a non-null list whose
        // individual edges are nullable.
        folderEdgeSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("totalCount", IntType.Companion.getType()).build(), new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(folderPageInfoSelections).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(EdgeType.Companion.getType()))).selections(edgeSelections).build()});
        // items is aliased firstItems, which is also the name of the variable feeding its first
        // argument. Both arguments are single query variables, so the same after cursor and page
        // size apply to every folder on the page; for example firstItems 10 with a null
        // itemsAfterCursor asks each folder for its first ten items.
        folderItemSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType())).build(), new CompiledField.Builder("items", ContentFolderContentItemsConnectionType.Companion.getType()).alias("firstItems").arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("after", new CompiledVariable("itemsAfterCursor")).build(), new CompiledArgument.Builder("first", new CompiledVariable("firstItems")).build()})).selections(folderEdgeSelections).build()});
        // Each folder edge has a required cursor and a non-null ContentFolderType node read
        // through folderItemSelections.
        folderItemEdgeSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("node", new CompiledNotNullType(ContentFolderType.Companion.getType())).selections(folderItemSelections).build()});
        // pageInfo and edges are both required; edges is a non-null list of nullable folder edges.
        folderPageSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(pageInfoSelections).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ContentFolderListContentFoldersEdgeType.Companion.getType()))).selections(folderItemEdgeSelections).build()});
        // The folders connection takes after from foldersAfterCursor and first from firstFolders.
        // With first treated as a page limit, firstFolders 3 and firstItems 10 bound one response
        // to three folders of up to ten items each, 30 item nodes at most.
        relatedContentSelections = CollectionsKt.listOf(new CompiledField.Builder("folders", new CompiledNotNullType(ContentFolderListConnection.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("after", new CompiledVariable("foldersAfterCursor")).build(), new CompiledArgument.Builder("first", new CompiledVariable("firstFolders")).build()})).selections(folderPageSelections).build());
        // Built second to last because it nests nearly every earlier list. __typename is requested
        // last, after relatedContent; trailers, parentalRating, metadata and entitlements are
        // required, while thumbnail, backgroundImage, personalInfo and relatedContent are
        // nullable.
        vodAssetNodeSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("duration", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(thumbnailSelections).build(), new CompiledField.Builder("backgroundImage", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("height", new CompiledVariable("backgroundHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("backgroundWidth")).build()})).selections(backgroundImageSelections).build(), new CompiledField.Builder("trailers", new CompiledNotNullType(TrailerCatalogType.Companion.getType())).selections(folderSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(parentalRatingSelections).build(), new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType())).selections(assetDetailSelections).build(), new CompiledField.Builder("entitlements", new CompiledNotNullType(VodAssetEntitlementCatalogType.Companion.getType())).selections(folderItemsSelections).build(), new CompiledField.Builder("personalInfo", PersonalVODInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkSelections).build(), new CompiledField.Builder("relatedContent", ContentFolderListType.Companion.getType()).selections(relatedContentSelections).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        // Assigned last because it nests vodAssetNodeSelections. vodAsset itself is nullable, so a
        // response may carry no asset for the given vodAssetId.
        vodAssetSelections = CollectionsKt.listOf(new CompiledField.Builder("vodAsset", VodAssetType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("id", new CompiledVariable("vodAssetId")).build())).selections(vodAssetNodeSelections).build());
    }

    /**
     * Private so that INSTANCE stays the only instance; the static lists are shared through it.
     */
    private VodAssetSelections() {
    }

    /**
     * Returns the list assigned by the static block, the same object on every call. Its one
     * element is the vodAsset root field, and every other list in the class is reached through
     * that field's nested selections.
     */
    @NonNull
    public final List<CompiledSelection> getVodAssetSelections() {
        return VodAssetSelections.vodAssetSelections;
    }
}
