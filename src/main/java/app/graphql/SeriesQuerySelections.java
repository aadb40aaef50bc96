/*
 * Builds, once at class load, the Apollo compiled selection tree for a query that fetches one
 * series by the tvSeriesId variable, together with one page of the items in that series' content
 * folder. Each static list is the selection set of one object field, and parent lists embed child
 * lists through selections(). The tree is therefore built bottom-up: leaf lists come first and the
 * root seriesQuery comes last, because Java rejects a static initializer that reads a later static
 * field by its simple name. Union-typed nodes pair a __typename field with one fragment per
 * concrete type, so each result can be matched to its own selection set. getSeriesQuery on the
 * shared instance returns the root list.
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
import app.graphql.types.PersonalEventInfoType;
import app.graphql.types.PersonalProductInfoType;
import app.graphql.types.PersonalRecordingInfoType;
import app.graphql.types.PersonalVODInfoType;
import app.graphql.types.RecordingStatus;
import app.graphql.types.RecordingType;
import app.graphql.types.SeasonInfoType;
import app.graphql.types.SeriesInfoType;
import app.graphql.types.SeriesType;
import app.graphql.types.StringType;
import app.graphql.types.UserChannelInfoType;
import app.graphql.types.VodAssetEntitlementCatalogType;
import app.graphql.types.VodAssetEntitlementType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/**
 * Compiled GraphQL selections for the series query.
 */
public final class SeriesQuerySelections {

    /**
     * Single shared instance. It is created first in textual static order, before any selection
     * list is built, but the empty constructor reads none of the lists. seriesQuery is read only
     * when getSeriesQuery is called.
     */
    @NonNull
    public static final SeriesQuerySelections instance = new SeriesQuerySelections();

    /**
     * Logo url for the channel in the series details; the url itself is nullable.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelection = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());

    /**
     * Subscription flag of the details channel's userInfo. CompiledNotNullType marks the flag
     * itself non-null, while userInfo above it stays nullable.
     */
    @NonNull
    private static final List<CompiledSelection> subscribedSelection = CollectionsKt.listOf(new CompiledField.Builder("subscribed", new CompiledNotNullType(BooleanType.Companion.getType())).build());

    /**
     * Channel shown with the series details. Its id and title are non-null. The logo takes three
     * arguments bound to variables: its size comes from channelLogoHeight and channelLogoWidth,
     * and its style from detailsChannelLogoFlavour. The card selections further down reuse the
     * same two size variables but take cardsChannelLogoFlavour, so one request can ask for two
     * logo flavours at a single size.
     */
    @NonNull
    private static final List<CompiledSelection> channelSelection = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("detailsChannelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(urlSelection).build(), new CompiledField.Builder("userInfo", UserChannelInfoType.Companion.getType()).selections(subscribedSelection).build()});

    /**
     * Url of the series backgroundImage, used only by seriesFields.
     */
    @NonNull
    private static final List<CompiledSelection> urlOnly = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());

    /**
     * Parental rating of the series itself, with rank, adult and id all non-null. The same
     * three-field shape recurs as rankedItemB to rankedItemH, each a separate list under a
     * different parent, so editing one changes only that parent.
     */
    @NonNull
    private static final List<CompiledSelection> rankedItem = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});

    /**
     * Forward-paging state of the items connection: hasNextPage is non-null, and endCursor may be
     * null. Under the cursor-connection convention, with first set to 20, the next request passes
     * this endCursor as the after variable to get items 21 to 40, and keeps doing so while
     * hasNextPage is true.
     */
    @NonNull
    private static final List<CompiledSelection> pageInfo = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("endCursor", StringType.Companion.getType()).build()});

    /**
     * Thumbnail url for content nodes of type VODFolder.
     */
    @NonNull
    private static final List<CompiledSelection> urlOnlyB = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());

    /**
     * Parental rating of a VODFolder node.
     */
    @NonNull
    private static final List<CompiledSelection> rankedItemB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});

    /**
     * Fields read when a content node's __typename is VODFolder: id, title, a thumbnail sized only
     * by the thumbnailHeight variable (no width is passed), and a non-null parentalRating.
     */
    @NonNull
    private static final List<CompiledSelection> folder = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlOnlyB).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedItemB).build()});

    /**
     * Thumbnail url for VODAsset nodes.
     */
    @NonNull
    private static final List<CompiledSelection> urlThumbnail = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());

    /**
     * Series title inside VODAsset metadata. It is nullable here, while the genre title in
     * genreName is non-null.
     */
    @NonNull
    private static final List<CompiledSelection> titleOnly = CollectionsKt.listOf(new CompiledField.Builder("title", StringType.Companion.getType()).build());

    /**
     * Episode position of a VODAsset. Number, season and title are each nullable, so an asset
     * without episode data can return all three as null.
     */
    @NonNull
    private static final List<CompiledSelection> episodeInfo = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("number", IntType.Companion.getType()).build(), new CompiledField.Builder("season", IntType.Companion.getType()).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build()});

    /**
     * Genre title for VODAsset metadata. It is non-null whenever the nullable genre object is
     * present.
     */
    @NonNull
    private static final List<CompiledSelection> genreName = CollectionsKt.listOf(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());

    /**
     * Metadata of a VODAsset: a non-null id plus the nullable year, fullDescription and the
     * series, episode and genre sub-objects built just above.
     */
    @NonNull
    private static final List<CompiledSelection> assetDetails = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("year", IntType.Companion.getType()).build(), new CompiledField.Builder("fullDescription", StringType.Companion.getType()).build(), new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(titleOnly).build(), new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(episodeInfo).build(), new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(genreName).build()});

    /**
     * Parental rating of a VODAsset node.
     */
    @NonNull
    private static final List<CompiledSelection> rankedItemC = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});

    /**
     * Resume position inside a VODAsset bookmark. It is non-null whenever the nullable bookmark is
     * present.
     */
    @NonNull
    private static final List<CompiledSelection> positionOnly = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());

    /**
     * Per-profile state of a VODAsset: the optional bookmark and the non-null favourited flag.
     */
    @NonNull
    private static final List<CompiledSelection> bookmarkState = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionOnly).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()});

    /**
     * One VOD entitlement: its id, a non-null playback flag and a nullable playbackAvailableUntil
     * date.
     */
    @NonNull
    private static final List<CompiledSelection> playbackState = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("playback", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("playbackAvailableUntil", DateType.Companion.getType()).build()});

    /**
     * The entitlement list itself is wrapped in CompiledNotNullType, but its element type is not,
     * so the list is always present while single entries in it may be null.
     */
    @NonNull
    private static final List<CompiledSelection> itemList = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(VodAssetEntitlementType.Companion.getType()))).selections(playbackState).build());

    /**
     * Fields for the VODAsset fragment. personalInfo takes the profileId variable, so the same
     * asset can return different bookmark and favourite state for each profile. entitlements is
     * read back under the vodAssetEntitlements key. That gives this non-null catalog field a
     * response key separate from the nullable entitlements of another type that the Event fragment
     * selects in the same union.
     */
    @NonNull
    private static final List<CompiledSelection> assetSummary = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("duration", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlThumbnail).build(), new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType())).selections(assetDetails).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedItemC).build(), new CompiledField.Builder("personalInfo", PersonalVODInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkState).build(), new CompiledField.Builder("entitlements", new CompiledNotNullType(VodAssetEntitlementCatalogType.Companion.getType())).alias("vodAssetEntitlements").selections(itemList).build()});

    /**
     * Thumbnail url for VODProduct nodes.
     */
    @NonNull
    private static final List<CompiledSelection> urlOnlyC = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());

    /**
     * Parental rating of a VODProduct node.
     */
    @NonNull
    private static final List<CompiledSelection> rankedItemD = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});

    /**
     * Favourite flag of a VODProduct for the given profile. Unlike a VODAsset, no bookmark is
     * requested here.
     */
    @NonNull
    private static final List<CompiledSelection> favouritedOnly = CollectionsKt.listOf(new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build());

    /**
     * Fields for the VODProduct fragment. Its parentalRating is nullable, unlike the non-null
     * parentalRating in the other fragments, and is read back under the productParentalRating key,
     * so the two shapes never share a response key. personalInfo again takes profileId.
     */
    @NonNull
    private static final List<CompiledSelection> productSummary = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlOnlyC).build(), new CompiledField.Builder("parentalRating", ParentalRatingType.Companion.getType()).alias("productParentalRating").selections(rankedItemD).build(), new CompiledField.Builder("personalInfo", PersonalProductInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(favouritedOnly).build()});

    /**
     * Per-season data of a VODSeries: episodeCount and season number, both nullable.
     */
    @NonNull
    private static final List<CompiledSelection> seasonInfo = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("episodeCount", IntType.Companion.getType()).build(), new CompiledField.Builder("number", IntType.Companion.getType()).build()});

    /**
     * Thumbnail url for VODSeries nodes.
     */
    @NonNull
    private static final List<CompiledSelection> urlOnlyD = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());

    /**
     * Parental rating of a VODSeries node.
     */
    @NonNull
    private static final List<CompiledSelection> rankedItemE = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});

    /**
     * Fields for the VODSeries fragment: a non-null total episodeCount and a seasonInfos list. The
     * seasonInfos list and each of its entries are both nullable, so readers must handle a missing
     * list as well as missing entries.
     */
    @NonNull
    private static final List<CompiledSelection> seriesSummary = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("seasonInfos", new CompiledListType(SeasonInfoType.Companion.getType())).selections(seasonInfo).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlOnlyD).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedItemE).build()});

    /**
     * Thumbnail url for Series nodes.
     */
    @NonNull
    private static final List<CompiledSelection> urlOnlyE = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());

    /**
     * Logo url for the channel of a Series node.
     */
    @NonNull
    private static final List<CompiledSelection> urlOnlyF = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());

    /**
     * Channel of a Series node, asking only for its logo. The logo uses cardsChannelLogoFlavour
     * rather than the details flavour, together with the shared channelLogoHeight and
     * channelLogoWidth.
     */
    @NonNull
    private static final List<CompiledSelection> channelLogo = CollectionsKt.listOf(new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("cardsChannelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(urlOnlyF).build());

    /**
     * Parental rating of a Series node.
     */
    @NonNull
    private static final List<CompiledSelection> rankedItemF = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});

    /**
     * Fields read when a content node's __typename is Series: id, title, an optional subtitle, a
     * non-null episodeCount, the thumbnail, a logo-only channel and the parental rating.
     */
    @NonNull
    private static final List<CompiledSelection> seriesListing = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("subtitle", StringType.Companion.getType()).build(), new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlOnlyE).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogo).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedItemF).build()});

    /**
     * Bookmark position inside the personal info of a NetworkRecording node.
     */
    @NonNull
    private static final List<CompiledSelection> positionOnlyB = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());

    /**
     * Per-profile state of a NetworkRecording node: the optional bookmark, favourited, and the
     * three non-null flags partOfSeriesRecording, seasonCancelled and seriesCancelled.
     */
    @NonNull
    private static final List<CompiledSelection> recordingState = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionOnlyB).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("partOfSeriesRecording", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("seasonCancelled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("seriesCancelled", new CompiledNotNullType(BooleanType.Companion.getType())).build()});

    /**
     * Logo url for the channel of a NetworkRecording node.
     */
    @NonNull
    private static final List<CompiledSelection> urlOnlyG = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());

    /**
     * Channel of a NetworkRecording node: id plus a logo in the cards flavour. channelCardB
     * further down has the same shape for Event nodes.
     */
    @NonNull
    private static final List<CompiledSelection> channelCard = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("cardsChannelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(urlOnlyG).build()});

    /**
     * Genre title in the metadata of the event behind a recording. It is non-null whenever genre
     * is present.
     */
    @NonNull
    private static final List<CompiledSelection> titleOnlyB = CollectionsKt.listOf(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());

    /**
     * Episode position of the event behind a recording; each field is nullable.
     */
    @NonNull
    private static final List<CompiledSelection> episodeInfoB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("number", IntType.Companion.getType()).build(), new CompiledField.Builder("season", IntType.Companion.getType()).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build()});

    /**
     * Series title of the event behind a recording. It is nullable, unlike the genre title in
     * titleOnlyB.
     */
    @NonNull
    private static final List<CompiledSelection> titleOnlyC = CollectionsKt.listOf(new CompiledField.Builder("title", StringType.Companion.getType()).build());

    /**
     * Metadata of the event behind a NetworkRecording: id, description, genre, episode and series
     * info. seriesDetailsB further down is the same selection without id and is used for Event
     * nodes.
     */
    @NonNull
    private static final List<CompiledSelection> seriesDetails = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("fullDescription", StringType.Companion.getType()).build(), new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(titleOnlyB).build(), new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(episodeInfoB).build(), new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(titleOnlyC).build()});

    /**
     * Recording entitlement of that event: whether network recording is allowed and until when it
     * can be planned. Both fields are non-null once the nullable entitlements object is present.
     */
    @NonNull
    private static final List<CompiledSelection> networkRecordingState = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("networkRecording", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("networkRecordingPlannableUntil", new CompiledNotNullType(DateType.Companion.getType())).build()});

    /**
     * Thumbnail url of the event behind a recording.
     */
    @NonNull
    private static final List<CompiledSelection> urlOnlyH = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());

    /**
     * Parental rating of the event behind a recording.
     */
    @NonNull
    private static final List<CompiledSelection> rankedItemG = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});

    /**
     * The event a NetworkRecording belongs to. Its entitlements are read back as eventEntitlements
     * and carry only the two recording fields, whereas Event content nodes select five entitlement
     * fields under the plain entitlements key. startOverTVBeforeTime and startOverTVAfterTime are
     * nullable ints, while start and end are non-null dates.
     */
    @NonNull
    private static final List<CompiledSelection> eventDetails = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType())).selections(seriesDetails).build(), new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).alias("eventEntitlements").selections(networkRecordingState).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlOnlyH).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedItemG).build()});

    /**
     * Fields for the NetworkRecording fragment: the recording's own id, start, end and non-null
     * status; a non-null personalInfo read as personalRecordingInfo and scoped by profileId; the
     * channel; and the non-null event it records. The recording's start and end sit next to
     * event.start and event.end from eventDetails, and the two pairs are read from separate
     * fields.
     */
    @NonNull
    private static final List<CompiledSelection> recordingDetails = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(recordingState).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelCard).build(), new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(eventDetails).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build()});

    /**
     * Genre title for Event content nodes.
     */
    @NonNull
    private static final List<CompiledSelection> titleOnlyD = CollectionsKt.listOf(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());

    /**
     * Episode position for Event content nodes.
     */
    @NonNull
    private static final List<CompiledSelection> episodeInfoC = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("number", IntType.Companion.getType()).build(), new CompiledField.Builder("season", IntType.Companion.getType()).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build()});

    /**
     * Series title for Event content nodes.
     */
    @NonNull
    private static final List<CompiledSelection> titleOnlyE = CollectionsKt.listOf(new CompiledField.Builder("title", StringType.Companion.getType()).build());

    /**
     * Metadata for Event content nodes. Unlike seriesDetails, it does not ask for the metadata id.
     */
    @NonNull
    private static final List<CompiledSelection> seriesDetailsB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("fullDescription", StringType.Companion.getType()).build(), new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(titleOnlyD).build(), new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(episodeInfoC).build(), new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(titleOnlyE).build()});

    /**
     * Thumbnail url for Event content nodes.
     */
    @NonNull
    private static final List<CompiledSelection> urlOnlyI = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());

    /**
     * Parental rating for Event content nodes.
     */
    @NonNull
    private static final List<CompiledSelection> rankedItemH = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});

    /**
     * Bookmark position inside an Event's personal info.
     */
    @NonNull
    private static final List<CompiledSelection> positionOnlyC = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());

    /**
     * The three recording flags of a recording nested under an Event. Bookmark and favourite are
     * left out here; the Event's own personal info carries them one level up.
     */
    @NonNull
    private static final List<CompiledSelection> recordingFlags = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("partOfSeriesRecording", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("seasonCancelled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("seriesCancelled", new CompiledNotNullType(BooleanType.Companion.getType())).build()});

    /**
     * Recording linked to an Event: id, status, start, end and the profile-scoped flags under
     * personalRecordingInfo. Channel and event are not requested here, because the enclosing Event
     * selection already carries them.
     */
    @NonNull
    private static final List<CompiledSelection> recordingSummary = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(recordingFlags).build()});

    /**
     * Recordings are an abstract type. __typename comes back for every entry, and only entries
     * whose type is NetworkRecording receive the recordingSummary fields; an entry of any other
     * type carries just its __typename.
     */
    @NonNull
    private static final List<CompiledSelection> recordingUnion = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(recordingSummary).build()});

    /**
     * Per-profile state of an Event: bookmark, favourite and its recordings. kindFilter is the
     * literal NETWORK rather than a variable, so recordings are filtered the same way whatever the
     * caller passes. The recordings list and its entries are nullable.
     */
    @NonNull
    private static final List<CompiledSelection> bookmarkRecordings = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionOnlyC).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("recordings", new CompiledListType(RecordingType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("kindFilter", "NETWORK").build())).selections(recordingUnion).build()});

    /**
     * Logo url for the channel of Event content nodes.
     */
    @NonNull
    private static final List<CompiledSelection> urlOnlyJ = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());

    /**
     * Channel of an Event content node, with the same id and cards-flavour logo shape as
     * channelCard.
     */
    @NonNull
    private static final List<CompiledSelection> channelCardB = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("cardsChannelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(urlOnlyJ).build()});

    /**
     * Entitlements of Event content nodes: the catchupTV, restartTV and networkRecording flags,
     * plus non-null dates for catch-up availability and for how long network recording can be
     * planned.
     */
    @NonNull
    private static final List<CompiledSelection> catchupState = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("networkRecording", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("networkRecordingPlannableUntil", new CompiledNotNullType(DateType.Companion.getType())).build()});

    /**
     * Fields for the Event fragment. personalInfo is read back as personalEventInfo and is scoped
     * by profileId. entitlements keeps its plain key, and because VODAsset's entitlements uses the
     * vodAssetEntitlements alias, the two differently typed fields never share a response key.
     */
    @NonNull
    private static final List<CompiledSelection> eventSummary = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType())).selections(seriesDetailsB).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlOnlyI).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedItemH).build(), new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType()).alias("personalEventInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkRecordings).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelCardB).build(), new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).selections(catchupState).build()});

    /**
     * Selection for one content node. __typename is always requested and decides which of the
     * seven fragments applies, and each fragment lists exactly one possible type. For example, a
     * node whose __typename is Event gets only the eventSummary fields, and a node of an unlisted
     * type gets only __typename. Several fields that differ in type or nullability between
     * fragments are aliased, so their response keys stay distinct.
     */
    @NonNull
    private static final List<CompiledSelection> contentUnion = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("VODFolder", CollectionsKt.listOf("VODFolder")).selections(folder).build(), new CompiledFragment.Builder("VODAsset", CollectionsKt.listOf("VODAsset")).selections(assetSummary).build(), new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct")).selections(productSummary).build(), new CompiledFragment.Builder("VODSeries", CollectionsKt.listOf("VODSeries")).selections(seriesSummary).build(), new CompiledFragment.Builder("Series", CollectionsKt.listOf("Series")).selections(seriesListing).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(recordingDetails).build(), new CompiledFragment.Builder("Event", CollectionsKt.listOf("Event")).selections(eventSummary).build()});

    /**
     * One edge of the items connection: a non-null cursor and a non-null content node.
     */
    @NonNull
    private static final List<CompiledSelection> edgeNode = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("node", new CompiledNotNullType(ContentItemType.Companion.getType())).selections(contentUnion).build()});

    /**
     * One page of folder items. totalCount is nullable, pageInfo is non-null, and edges is a
     * non-null list whose entries may be null.
     */
    @NonNull
    private static final List<CompiledSelection> connectionPage = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("totalCount", IntType.Companion.getType()).build(), new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(pageInfo).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(EdgeType.Companion.getType()))).selections(edgeNode).build()});

    /**
     * Content folder of the series: its id, title, non-null kind and its items. The items are
     * paged by the after and first variables, which are passed straight through as arguments.
     */
    @NonNull
    private static final List<CompiledSelection> contentItems = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("items", ContentFolderContentItemsConnectionType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("after", new CompiledVariable("after")).build(), new CompiledArgument.Builder("first", new CompiledVariable("first")).build()})).selections(connectionPage).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType())).build()});

    /**
     * Grouping entry over the series' episodes. episodeCount, startCursor, endCursor, title and
     * selectBehaviour are all non-null, so each present entry carries a complete cursor range; the
     * surrounding list and its entries stay nullable.
     */
    @NonNull
    private static final List<CompiledSelection> groupingFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("startCursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("endCursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("selectBehaviour", new CompiledNotNullType(GroupInfoSelectBehaviour.Companion.getType())).build()});

    /**
     * Fields of the series object: id, title, optional subtitle, the details channel, and a
     * background image sized by backgroundHeight and backgroundWidth. It also covers the non-null
     * parental rating, the non-null content folder with its paged items, episodeCount and the
     * nullable groupingInfos list. This is the join point where every branch built above meets.
     */
    @NonNull
    private static final List<CompiledSelection> seriesFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("subtitle", StringType.Companion.getType()).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelSelection).build(), new CompiledField.Builder("backgroundImage", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("height", new CompiledVariable("backgroundHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("backgroundWidth")).build()})).selections(urlOnly).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedItem).build(), new CompiledField.Builder("content", new CompiledNotNullType(ContentFolderType.Companion.getType())).selections(contentItems).build(), new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("groupingInfos", new CompiledListType(GroupingInfoType.Companion.getPayloadType())).selections(groupingFields).build()});

    /**
     * Root selection. The nullable series field is looked up with its id argument bound to the
     * tvSeriesId variable, so the whole result tree under it can come back as null.
     */
    @NonNull
    private static final List<CompiledSelection> seriesQuery = CollectionsKt.listOf(new CompiledField.Builder("series", SeriesType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("id", new CompiledVariable("tvSeriesId")).build())).selections(seriesFields).build());

    /**
     * Private, so instance is the only object of this class created here; the class holds only
     * static data.
     */
    private SeriesQuerySelections() {
    }

    /**
     * Accessor for the root selection list of the query.
     */
    @NonNull
    public final List<CompiledSelection> getSeriesQuery() {
        // Every call returns the same list, built once during class initialization; no copy is
        // made here.
        return seriesQuery;
    }
}
