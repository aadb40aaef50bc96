/*
 * Describes, as Apollo compiled selection trees, the fields requested for one VOD series, fetched
 * through the vodSeries field with the seriesId variable. The static initializer builds the tree
 * from the bottom up: each leaf list is assigned before the parent list that passes it to
 * selections(...), ending at vodSeriesSelections, which getSelections returns. The nesting runs
 * from the series to its content folder, then to a page of item edges, then to each node, which
 * __typename resolves into a VODAsset or VODProduct fragment. Besides seriesId, the tree reads the
 * variables thumbnailHeight, backgroundHeight, backgroundWidth, profileId, itemsAfterCursor,
 * firstItems and includeCursor.
 */
package app.graphql;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import androidx.annotation.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.BookmarkType;
import app.graphql.types.ChannelLogoType;
import app.graphql.types.ContentFolderContentItemsConnectionType;
import app.graphql.types.ContentFolderType;
import app.graphql.types.ContentItemType;
import app.graphql.types.DateType;
import app.graphql.types.EdgeType;
import app.graphql.types.EpisodeInfoType;
import app.graphql.types.FloatType;
import app.graphql.types.GenreType;
import app.graphql.types.IdScalarType;
import app.graphql.types.ImageType;
import app.graphql.types.IntType;
import app.graphql.types.MetadataType;
import app.graphql.types.PageInfoType;
import app.graphql.types.ParentalRatingType;
import app.graphql.types.PersonalProductInfoType;
import app.graphql.types.PersonalVODInfoType;
import app.graphql.types.Price2;
import app.graphql.types.ProductEntitlementType;
import app.graphql.types.ProductKind;
import app.graphql.types.SeasonInfoType;
import app.graphql.types.SeriesInfoType;
import app.graphql.types.StringType;
import app.graphql.types.TrailerCatalogType;
import app.graphql.types.TrailerType;
import app.graphql.types.VideoQuality;
import app.graphql.types.VodAssetEntitlementCatalogType;
import app.graphql.types.VodAssetEntitlementType;
import app.graphql.types.VodProductType;
import app.graphql.types.VodSeriesType;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/**
 * Every selection list is a static final set once in the static initializer, so the lists are
 * built when the class is first initialized and then shared by every caller.
 */
public final class VodSelections2 {

    /**
     * Singleton handle used to reach getSelections; the instance has no fields of its own because
     * all data lives in the static lists.
     */
    public static final VodSelections2 INSTANCE = new VodSelections2();



    /**
     * Child selection of the series thumbnail: the single nullable url field.
     */
    private static final List<CompiledSelection> seriesThumbnailSelections;



    /**
     * Series-level parental rating with rank, adult and id, all non-null; these are the same
     * fields as parentalRatingSelections in a different order.
     */
    private static final List<CompiledSelection> seriesParentalRatingSelections;



    /**
     * Child selection of the series backgroundImage: only the nullable url.
     */
    private static final List<CompiledSelection> seriesBackgroundSelections;



    /**
     * Paging state of the items connection: hasNextPage is non-null, endCursor is nullable, and
     * the after argument of the aliased items field takes its cursor from the itemsAfterCursor
     * variable.
     */
    private static final List<CompiledSelection> pageInfoSelections;



    /**
     * Url under a VODAsset thumbnail, whose height comes from the thumbnailHeight variable.
     */
    private static final List<CompiledSelection> thumbnailSelections;



    /**
     * Url under a VODAsset backgroundImage, sized by the backgroundHeight and backgroundWidth
     * variables.
     */
    private static final List<CompiledSelection> backgroundSelections;



    /**
     * Per-trailer id and title, both non-null.
     */
    private static final List<CompiledSelection> itemSelections;



    /**
     * Trailer catalog of an asset: itemCount and a non-null list of trailers whose elements are
     * not wrapped non-null, so single entries may be null.
     */
    private static final List<CompiledSelection> trailerSelections;



    /**
     * Genre of an asset's metadata, reduced to its non-null title.
     */
    private static final List<CompiledSelection> genreSelections;



    /**
     * Series that an asset's metadata points back to: id is non-null, title is nullable.
     */
    private static final List<CompiledSelection> seriesInfoSelections;



    /**
     * Episode number, title and season, all nullable.
     */
    private static final List<CompiledSelection> episodeInfoSelections;



    /**
     * Each rating entry: id and value are non-null Int/ID, name is nullable.
     */
    private static final List<CompiledSelection> ratingSelections;



    /**
     * Descriptive metadata of a VODAsset: id and title are non-null, everything else is nullable,
     * and the language and people fields are nullable lists of nullable strings.
     */
    private static final List<CompiledSelection> metadataSelections;



    /**
     * Price of a product: id, amount (a Float) and currency are non-null; hasCoupon may be null.
     */
    private static final List<CompiledSelection> priceSelections;



    /**
     * Product entitlement, reduced to its nullable availableUntil date.
     */
    private static final List<CompiledSelection> entitlementSelections;



    /**
     * Product attached to an asset entitlement, with nested price and entitlement selections plus
     * non-null kind, packageProduct and title.
     */
    private static final List<CompiledSelection> productSelections;



    /**
     * One entitlement of an asset: non-null id, playback and temporary flags, a nullable
     * playbackAvailableUntil date and the nullable product behind it.
     */
    private static final List<CompiledSelection> entitlementItemSelections;



    /**
     * Entitlement catalog of an asset: a non-null itemCount and a non-null list of entitlement
     * entries.
     */
    private static final List<CompiledSelection> entitlementsSelections;



    /**
     * Asset-level parental rating: id, rank and adult, all non-null.
     */
    private static final List<CompiledSelection> parentalRatingSelections;



    /**
     * Bookmark position is non-null, although the bookmark object itself is selected as nullable
     * under personalInfo.
     */
    private static final List<CompiledSelection> bookmarkSelections;



    /**
     * Per-profile asset data: a non-null favourited flag and an optional bookmark.
     */
    private static final List<CompiledSelection> personalInfoSelections;



    /**
     * The ten fields applied when a node's __typename matches the VODAsset fragment.
     */
    private static final List<CompiledSelection> vodAssetSelections;



    /**
     * Url under a VODProduct thumbnail; it has the same shape as the asset thumbnail but is kept
     * as its own list for the product fragment.
     */
    private static final List<CompiledSelection> productThumbnailSelections;



    /**
     * Rating fields selected under the aliased productParentalRating of a VODProduct.
     */
    private static final List<CompiledSelection> productParentalRatingSelections;



    /**
     * Per-profile product data: only the non-null favourited flag, with no bookmark.
     */
    private static final List<CompiledSelection> productPersonalInfoSelections;



    /**
     * Fields applied when a node's __typename matches the VODProduct fragment.
     */
    private static final List<CompiledSelection> vodProductSelections;



    /**
     * Node of each edge: __typename plus one fragment per concrete content type.
     */
    private static final List<CompiledSelection> nodeSelections;



    /**
     * Edge of the items connection: id, cursor and node, all non-null.
     */
    private static final List<CompiledSelection> edgeSelections;



    /**
     * Items connection body: a nullable totalCount, non-null pageInfo and a non-null list of
     * edges.
     */
    private static final List<CompiledSelection> connectionSelections;



    /**
     * Content folder selection: the paged items field, returned under the response key firstItems.
     */
    private static final List<CompiledSelection> firstItemsSelections;



    /**
     * Per-season number, cursor and episodeCount, all nullable.
     */
    private static final List<CompiledSelection> seasonInfoSelections;



    /**
     * All fields requested on the series object itself.
     */
    private static final List<CompiledSelection> seriesSelections;



    /**
     * Root selection that getSelections hands out.
     */
    private static final List<CompiledSelection> vodSeriesSelections;

    static {
        // Companion handles are kept in locals and reused across every list below instead of being
        // looked up at each field.
        StringType.Companion stringCompanion;
        stringCompanion = StringType.Companion;
        // A leaf list with no children, so it can be built first; because the selection fields are
        // blank finals, Java's definite-assignment check rejects any parent list below that reads
        // a child before the child is assigned.
        seriesThumbnailSelections = CollectionsKt.listOf(new CompiledField.Builder("url", (stringCompanion).getType()).build());
        IntType.Companion intCompanion;
        BooleanType.Companion booleanCompanion;
        IdScalarType.Companion idCompanion;
        intCompanion = IntType.Companion;
        booleanCompanion = BooleanType.Companion;
        idCompanion = IdScalarType.Companion;
        // CompiledNotNullType wraps a scalar to mark it non-null in the response, so rank, adult
        // and id must all be present.
        seriesParentalRatingSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank",
                new CompiledNotNullType((intCompanion).getType())).build(),
                new CompiledField.Builder("adult",
                new CompiledNotNullType((booleanCompanion).getType())).build(),
                new CompiledField.Builder("id", new CompiledNotNullType((idCompanion).getType()))
                .build()});
        seriesBackgroundSelections = CollectionsKt.listOf(new CompiledField.Builder("url", stringCompanion.getType()).build());
        // hasNextPage is wrapped non-null while endCursor is left nullable.
        pageInfoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("hasNextPage",
                new CompiledNotNullType(booleanCompanion.getType())).build(),
                new CompiledField.Builder("endCursor", stringCompanion.getType()).build()});
        thumbnailSelections = CollectionsKt.listOf(new CompiledField.Builder("url", stringCompanion.getType()).build());
        backgroundSelections = CollectionsKt.listOf(new CompiledField.Builder("url", stringCompanion.getType()).build());
        // This list has to be assigned before trailerSelections, which nests it under items.
        itemSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idCompanion.getType())).build(),
                new CompiledField.Builder("title", new CompiledNotNullType(stringCompanion.getType())).build()});
        // items is non-null as a list but its element type is not wrapped, so a null trailer entry
        // is allowed.
        trailerSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idCompanion.getType())).build(),
                new CompiledField.Builder("itemCount", new CompiledNotNullType(intCompanion.getType())).build(),
                new CompiledField.Builder("items",
                new CompiledNotNullType(new CompiledListType(TrailerType.Companion.getType()))).selections(itemSelections).build()});
        genreSelections = CollectionsKt.listOf(new CompiledField.Builder("title",
                new CompiledNotNullType(stringCompanion.getType())).build());
        seriesInfoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idCompanion.getType())).build(),
                new CompiledField.Builder("title", stringCompanion.getType()).build()});
        episodeInfoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("number",
                intCompanion.getType()).build(), new CompiledField.Builder("title", stringCompanion.getType()).build(),
                new CompiledField.Builder("season", intCompanion.getType()).build()});
        ratingSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idCompanion.getType())).build(),
                new CompiledField.Builder("value", new CompiledNotNullType(intCompanion.getType())).build(),
                new CompiledField.Builder("name", stringCompanion.getType()).build()});
        // Depends on genreSelections, seriesInfoSelections, episodeInfoSelections and
        // ratingSelections, which are all assigned above.
        metadataSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idCompanion.getType())).build(),
                new CompiledField.Builder("title", new CompiledNotNullType(stringCompanion.getType())).build(),
                new CompiledField.Builder("originalTitle", stringCompanion.getType()).build(),
                new CompiledField.Builder("shortDescription", stringCompanion.getType()).build(),
                new CompiledField.Builder("fullDescription", stringCompanion.getType()).build(),
                new CompiledField.Builder("actors", new CompiledListType(stringCompanion.getType())).build(),
                new CompiledField.Builder("directors", new CompiledListType(stringCompanion.getType())).build(),
                new CompiledField.Builder("audioLanguages", new CompiledListType(stringCompanion.getType()))
                .build(),
                new CompiledField.Builder("subtitleLanguages",
                new CompiledListType(stringCompanion.getType())).build(),
                new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(genreSelections).build(),
                new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(seriesInfoSelections).build(),
                new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(episodeInfoSelections).build(),
                new CompiledField.Builder("country", stringCompanion.getType()).build(),
                new CompiledField.Builder("year", intCompanion.getType()).build(),
                new CompiledField.Builder("ratings", new CompiledListType(ChannelLogoType.Companion.getType()))
                .selections(ratingSelections).build()});
        priceSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idCompanion.getType())).build(),
                new CompiledField.Builder("amount", new CompiledNotNullType(FloatType.Companion.getType())).build(),
                new CompiledField.Builder("currency", new CompiledNotNullType(stringCompanion.getType())).build(),
                new CompiledField.Builder("hasCoupon", booleanCompanion.getType()).build()});
        DateType.Companion dateCompanion;
        // dateCompanion is assigned inside this expression and reused for playbackAvailableUntil
        // in entitlementItemSelections, so this line has to run first.
        entitlementSelections = CollectionsKt.listOf(new CompiledField.Builder("availableUntil", (dateCompanion = DateType.Companion).getType())
                .build());
        // Nests priceSelections and entitlementSelections, so it follows both.
        productSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idCompanion.getType())).build(),
                new CompiledField.Builder("price", Price2.Companion.getType()).selections(priceSelections).build(),
                new CompiledField.Builder("kind",
                new CompiledNotNullType(ProductKind.Companion.getType())).build(),
                new CompiledField.Builder("videoQuality", VideoQuality.Companion.getType()).build(),
                new CompiledField.Builder("entitlement", ProductEntitlementType.Companion.getType()).selections(entitlementSelections).build(),
                new CompiledField.Builder("packageProduct", new CompiledNotNullType(booleanCompanion.getType()))
                .build(),
                new CompiledField.Builder("title", new CompiledNotNullType(stringCompanion.getType())).build()});
        // Nests productSelections, which was built just above.
        entitlementItemSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idCompanion.getType())).build(),
                new CompiledField.Builder("playback", new CompiledNotNullType(booleanCompanion.getType())).build(),
                new CompiledField.Builder("temporary", new CompiledNotNullType(booleanCompanion.getType())).build(),
                new CompiledField.Builder("playbackAvailableUntil", dateCompanion.getType()).build(),
                new CompiledField.Builder("product", VodProductType.Companion.getType()).selections(productSelections).build()});
        entitlementsSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("itemCount",
                new CompiledNotNullType(intCompanion.getType())).build(),
                new CompiledField.Builder("items",
                new CompiledNotNullType(new CompiledListType(VodAssetEntitlementType.Companion.getType()))).selections(entitlementItemSelections).build()});
        parentalRatingSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idCompanion.getType())).build(),
                new CompiledField.Builder("rank", new CompiledNotNullType(intCompanion.getType())).build(),
                new CompiledField.Builder("adult", new CompiledNotNullType(booleanCompanion.getType())).build()});
        bookmarkSelections = CollectionsKt.listOf(new CompiledField.Builder("position",
                new CompiledNotNullType(intCompanion.getType())).build());
        personalInfoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("favourited",
                new CompiledNotNullType(booleanCompanion.getType())).build(),
                new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(bookmarkSelections).build()});
        // Fixed-size array filled by index; listOf keeps index order, so slots 0 to 9 give the
        // field order, and each of the ten slots has to be set or a null entry would go into the
        // list.
        CompiledField[] selections = new CompiledField[10];
        selections[0] = new CompiledField.Builder("id", new CompiledNotNullType(idCompanion.getType())).build();
        selections[1] = new CompiledField.Builder("title", new CompiledNotNullType(stringCompanion.getType())).build();
        selections[2] = new CompiledField.Builder("duration", new CompiledNotNullType(intCompanion.getType())).build();
        ImageType.Companion imageCompanion;
        // height is bound to the query variable thumbnailHeight rather than a literal;
        // imageCompanion is assigned here and reused later for the product and series images.
        selections[3] = new CompiledField.Builder("thumbnail", (imageCompanion = ImageType.Companion).getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height",
                new CompiledVariable("thumbnailHeight")).build())).selections(thumbnailSelections).build();
        // Two arguments, height and width, come from backgroundHeight and backgroundWidth.
        selections[4] = new CompiledField.Builder("backgroundImage", imageCompanion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("height",
                new CompiledVariable("backgroundHeight")).build(),
                new CompiledArgument.Builder("width",
                new CompiledVariable("backgroundWidth")).build()})).selections(backgroundSelections).build();
        // Trailer catalog is non-null on an asset and carries trailerSelections.
        selections[5] = new CompiledField.Builder("trailers", new CompiledNotNullType(TrailerCatalogType.Companion.getType()))
                .selections(trailerSelections).build();
        selections[6] = new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType()))
                .selections(metadataSelections).build();
        // Entitlement catalog is non-null and carries entitlementsSelections.
        selections[7] = new CompiledField.Builder("entitlements",
                new CompiledNotNullType(VodAssetEntitlementCatalogType.Companion.getType())).selections(entitlementsSelections).build();
        ParentalRatingType.Companion parentalRatingCompanion;
        // parentalRatingCompanion is assigned inline and reused below: nullable under VODProduct,
        // non-null under the series.
        selections[8] = new CompiledField.Builder("parentalRating",
                new CompiledNotNullType((parentalRatingCompanion = ParentalRatingType.Companion).getType())).selections(parentalRatingSelections).build();
        // profileId is passed as an argument, so the personal info returned depends on that
        // variable.
        selections[9] = new CompiledField.Builder("personalInfo", PersonalVODInfoType.Companion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId",
                new CompiledVariable("profileId")).build())).selections(personalInfoSelections).build();
        // Wraps the filled array as the VODAsset fragment's selection list.
        vodAssetSelections = CollectionsKt.listOf(selections);
        productThumbnailSelections = CollectionsKt.listOf(new CompiledField.Builder("url", stringCompanion.getType()).build());
        productParentalRatingSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank",
                new CompiledNotNullType(intCompanion.getType())).build(),
                new CompiledField.Builder("adult", new CompiledNotNullType(booleanCompanion.getType())).build(),
                new CompiledField.Builder("id", new CompiledNotNullType(idCompanion.getType())).build()});
        productPersonalInfoSelections = CollectionsKt.listOf(new CompiledField.Builder("favourited",
                new CompiledNotNullType(booleanCompanion.getType())).build());
        // The product's parentalRating is nullable and aliased productParentalRating, so its
        // response key differs from the non-null parentalRating in the VODAsset fragment that sits
        // under the same node.
        vodProductSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idCompanion.getType())).build(),
                new CompiledField.Builder("title", new CompiledNotNullType(stringCompanion.getType())).build(),
                new CompiledField.Builder("thumbnail", imageCompanion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height",
                new CompiledVariable("thumbnailHeight")).build())).selections(productThumbnailSelections).build(),
                new CompiledField.Builder("parentalRating", parentalRatingCompanion.getType()).alias("productParentalRating").selections(productParentalRatingSelections).build(),
                new CompiledField.Builder("personalInfo", PersonalProductInfoType.Companion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId",
                new CompiledVariable("profileId")).build())).selections(productPersonalInfoSelections).build()});
        // __typename comes first and is non-null; for example, a node whose __typename is
        // "VODProduct" matches only the VODProduct fragment, so only vodProductSelections applies
        // to it.
        nodeSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(stringCompanion.getType())).build(),
                new CompiledFragment.Builder("VODAsset", CollectionsKt.listOf("VODAsset")).selections(vodAssetSelections).build(),
                new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct")).selections(vodProductSelections).build()});
        // Needs nodeSelections, which needs both fragment lists, so this is assigned after them.
        edgeSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idCompanion.getType())).build(),
                new CompiledField.Builder("cursor", new CompiledNotNullType(stringCompanion.getType())).build(),
                new CompiledField.Builder("node", new CompiledNotNullType(ContentItemType.Companion.getType()))
                .selections(nodeSelections).build()});
        // Combines pageInfoSelections and edgeSelections into the connection body.
        connectionSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("totalCount",
                intCompanion.getType()).build(),
                new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType()))
                .selections(pageInfoSelections).build(),
                new CompiledField.Builder("edges",
                new CompiledNotNullType(new CompiledListType(EdgeType.Companion.getType()))).selections(edgeSelections).build()});
        // The schema field items is returned as firstItems; the alias is the response key, while
        // the variable also named firstItems feeds the first argument as the page size, next to
        // after (itemsAfterCursor) and includeCursor.
        firstItemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", ContentFolderContentItemsConnectionType.Companion.getType()).alias("firstItems")
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("after",
                new CompiledVariable("itemsAfterCursor")).build(),
                new CompiledArgument.Builder("first", new CompiledVariable("firstItems"))
                .build(),
                new CompiledArgument.Builder("includeCursor",
                new CompiledVariable("includeCursor")).build()})).selections(connectionSelections).build());
        // Season entries have no id, just a nullable number, cursor and episodeCount.
        seasonInfoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("number",
                intCompanion.getType()).build(), new CompiledField.Builder("cursor", stringCompanion.getType()).build(),
                new CompiledField.Builder("episodeCount", intCompanion.getType()).build()});
        // content is a non-null content folder whose only selection is the aliased, paged items
        // field.
        seriesSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(idCompanion.getType())).build(),
                new CompiledField.Builder("title", new CompiledNotNullType(stringCompanion.getType())).build(),
                new CompiledField.Builder("thumbnail", imageCompanion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height",
                new CompiledVariable("thumbnailHeight")).build())).selections(seriesThumbnailSelections).build(),
                new CompiledField.Builder("parentalRating", new CompiledNotNullType(parentalRatingCompanion.getType()))
                .selections(seriesParentalRatingSelections).build(),
                new CompiledField.Builder("backgroundImage", imageCompanion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("height",
                new CompiledVariable("backgroundHeight")).build(),
                new CompiledArgument.Builder("width",
                new CompiledVariable("backgroundWidth")).build()})).selections(seriesBackgroundSelections).build(),
                new CompiledField.Builder("episodeCount", new CompiledNotNullType(intCompanion.getType()))
                .build(),
                new CompiledField.Builder("seasonNumbers", new CompiledListType(intCompanion.getType()))
                .build(),
                new CompiledField.Builder("content", new CompiledNotNullType(ContentFolderType.Companion.getType()))
                .selections(firstItemsSelections).build(),
                new CompiledField.Builder("seasonInfos",
                new CompiledListType(SeasonInfoType.Companion.getType())).selections(seasonInfoSelections).build()});
        // vodSeries is nullable and takes its id from seriesId, so a response with null here is
        // valid and carries no series fields.
        vodSeriesSelections = CollectionsKt.listOf(new CompiledField.Builder("vodSeries", VodSeriesType.Companion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("id",
                new CompiledVariable("seriesId")).build())).selections(seriesSelections).build());
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private VodSelections2() {
    }

    /**
     * Returns the same static root list on every call, so no selections are built per call.
     */
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return vodSeriesSelections;
    }
}
