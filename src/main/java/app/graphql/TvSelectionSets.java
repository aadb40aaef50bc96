/*
 * Describes, as a tree of Apollo compiled selections, every field a query fetches for one network
 * recording looked up by the recordingId variable. The tree covers the recording's event, channel,
 * per-profile info, and a paged list of related content folders whose items can be any of eight
 * content kinds. The static initializer builds each nested list before any parent that embeds it,
 * then links parents to children through the selections builder call. Only the root list,
 * recordingByIdSelections, is handed out by the single accessor. Arguments refer to operation
 * variables by name, so the query that uses this tree has to declare each of them.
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
import app.graphql.types.ProductKind;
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
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

public final class TvSelectionSets {
    /**
     * Single shared instance; the class keeps no instance state, so every caller reads the same
     * static selection lists.
     */
    @NonNull
    public static final TvSelectionSets INSTANCE;

    /**
     * Url leaf under the thumbnail of an Event item among related content.
     */
    @NonNull
    private static final List<CompiledSelection> artworkUrlSelections;

    /**
     * Url leaf under a VOD asset's thumbnail.
     */
    @NonNull
    private static final List<CompiledSelection> assetUrlSelections;

    /**
     * Bookmark position and favourite flag of a VOD asset for the profile given by profileId.
     */
    @NonNull
    private static final List<CompiledSelection> bookmarkFavouriteSelections;

    /**
     * Non-null position read inside the bookmark of the recorded event.
     */
    @NonNull
    private static final List<CompiledSelection> bookmarkPositionSelections;

    /**
     * Non-null position read inside the bookmark of an Event item's personal info.
     */
    @NonNull
    private static final List<CompiledSelection> bookmarkPositionWrapped;

    /**
     * Entitlement flags for the event behind a NetworkRecording item in related content; this is
     * the only entitlement shape that asks for ppvTV.
     */
    @NonNull
    private static final List<CompiledSelection> catchupFlagsSelections;

    /**
     * Entitlement flags for an Event item: catch-up, restart and catch-up end date, without the
     * network recording fields.
     */
    @NonNull
    private static final List<CompiledSelection> catchupRestartSelections;

    /**
     * Entitlement flags for the recorded event itself, including whether and until when network
     * recording can be planned.
     */
    @NonNull
    private static final List<CompiledSelection> catchupSelections;

    /**
     * Channel id and logo for a Series item.
     */
    @NonNull
    private static final List<CompiledSelection> channelListSelections;

    /**
     * Channel id and logo for the channel of a NetworkRecording item in related content.
     */
    @NonNull
    private static final List<CompiledSelection> channelLogoListSelections;

    /**
     * Channel id and logo for the channel of an Event item.
     */
    @NonNull
    private static final List<CompiledSelection> channelLogoSelections;

    /**
     * Channel of the recorded event; its logo is sized but, unlike the other channel shapes, takes
     * no flavour argument.
     */
    @NonNull
    private static final List<CompiledSelection> channelLogoSizeSelections;

    /**
     * Fields read when a related item is a ChannelProduct.
     */
    @NonNull
    private static final List<CompiledSelection> channelProductSelections;

    /**
     * Channel of the fetched recording; its logo is the only one whose flavour comes from
     * mainChannelLogoFlavour rather than channelLogoFlavour.
     */
    @NonNull
    private static final List<CompiledSelection> channelWithLogoSelections;

    /**
     * One page of items inside a related folder: total count, page cursors and the edges.
     */
    @NonNull
    private static final List<CompiledSelection> connectionSelections;

    /**
     * Folder kind read through a Series item's content field.
     */
    @NonNull
    private static final List<CompiledSelection> contentFolderKindSelections;

    /**
     * Url leaf under channelLogoListSelections' logo.
     */
    @NonNull
    private static final List<CompiledSelection> contentUrlSelections;

    /**
     * Url leaf under a VOD series thumbnail.
     */
    @NonNull
    private static final List<CompiledSelection> detailUrlSelections;

    /**
     * One item edge: its cursor and the node that may be any of the eight content kinds.
     */
    @NonNull
    private static final List<CompiledSelection> edgeSelections;

    /**
     * Edges of the related folder list, each holding one folder node.
     */
    @NonNull
    private static final List<CompiledSelection> edgesSelections;

    /**
     * Episode count and number of each season of a VOD series.
     */
    @NonNull
    private static final List<CompiledSelection> episodeCountSelections;

    /**
     * Episode number, title and season read from the recorded event's metadata.
     */
    @NonNull
    private static final List<CompiledSelection> episodeNumberingSelections;

    /**
     * Widest event shape, used for the event the fetched recording was made from.
     */
    @NonNull
    private static final List<CompiledSelection> eventDetailSelections;

    /**
     * Event shape for the event behind a NetworkRecording item in related content.
     */
    @NonNull
    private static final List<CompiledSelection> eventTimingSelections;

    /**
     * Event shape for an Event item in related content.
     */
    @NonNull
    private static final List<CompiledSelection> eventUnionSelections;

    /**
     * Favourite flag and bookmark of the recorded event for the profile given by profileId.
     */
    @NonNull
    private static final List<CompiledSelection> favouriteBookmarkSelections;

    /**
     * Favourite flag alone, read for a VOD product's personal info.
     */
    @NonNull
    private static final List<CompiledSelection> favouritedSelections;

    /**
     * One related content folder together with its first page of items.
     */
    @NonNull
    private static final List<CompiledSelection> folderSelections;

    /**
     * Paged folders field read from the recording's relatedContent.
     */
    @NonNull
    private static final List<CompiledSelection> foldersSelections;

    /**
     * Url leaf under eventTimingSelections' thumbnail.
     */
    @NonNull
    private static final List<CompiledSelection> guideUrlSelections;

    /**
     * Parental rating of the recorded event, listed id first, then rank and adult.
     */
    @NonNull
    private static final List<CompiledSelection> idRankAdultSelections;

    /**
     * Url leaf under the recorded event's thumbnail.
     */
    @NonNull
    private static final List<CompiledSelection> imageUrlSelections;

    /**
     * Url leaf under channelLogoSizeSelections' logo.
     */
    @NonNull
    private static final List<CompiledSelection> linkUrlSelections;

    /**
     * Url leaf under channelLogoSelections' logo.
     */
    @NonNull
    private static final List<CompiledSelection> logoUrlSelections;

    /**
     * Url leaf under the recorded event's background image.
     */
    @NonNull
    private static final List<CompiledSelection> mediaUrlSelections;

    /**
     * Full field set for the fetched recording once it resolves to NetworkRecording.
     */
    @NonNull
    private static final List<CompiledSelection> networkRecordingSelections;

    /**
     * Type test around the fetched recording so its fields apply only to a NetworkRecording.
     */
    @NonNull
    private static final List<CompiledSelection> networkRecordingUnionSelections;

    /**
     * Wraps one folder edge's node with its folder fields.
     */
    @NonNull
    private static final List<CompiledSelection> nodeSelections;

    /**
     * Type test that picks the field set for a related item by its concrete type.
     */
    @NonNull
    private static final List<CompiledSelection> nodeUnionSelections;

    /**
     * Paging state of a folder's item connection.
     */
    @NonNull
    private static final List<CompiledSelection> pageInfoSelections;

    /**
     * Url leaf under a VOD folder thumbnail.
     */
    @NonNull
    private static final List<CompiledSelection> pageUrlSelections;

    /**
     * Entitlement entry for a VOD asset: id, playback flag and playback end date.
     */
    @NonNull
    private static final List<CompiledSelection> playbackSelections;

    /**
     * Non-null position read inside a VOD asset's bookmark.
     */
    @NonNull
    private static final List<CompiledSelection> positionRequiredSelections;

    /**
     * Non-null position read inside the fetched recording's bookmark.
     */
    @NonNull
    private static final List<CompiledSelection> positionSelections;

    /**
     * Non-null position read inside a related NetworkRecording item's bookmark.
     */
    @NonNull
    private static final List<CompiledSelection> positionWrappedSelections;

    /**
     * Url leaf under a ChannelProduct thumbnail.
     */
    @NonNull
    private static final List<CompiledSelection> productLinkSelections;

    /**
     * Descriptive metadata of the recorded event: descriptions, country, year, genre, series and
     * episode info.
     */
    @NonNull
    private static final List<CompiledSelection> programDetailSelections;

    /**
     * Parental rating of an Event item.
     */
    @NonNull
    private static final List<CompiledSelection> rankedAssetSelections;

    /**
     * Parental rating of a VOD product, read under the alias productParentalRating.
     */
    @NonNull
    private static final List<CompiledSelection> rankedChannelSelections;

    /**
     * Parental rating of a Series item.
     */
    @NonNull
    private static final List<CompiledSelection> rankedFolderSelections;

    /**
     * Second parental rating selection of the recorded event, listed rank first.
     */
    @NonNull
    private static final List<CompiledSelection> rankedItemSelections;

    /**
     * Parental rating of a VOD asset.
     */
    @NonNull
    private static final List<CompiledSelection> rankedProductSelections;

    /**
     * Parental rating of a VOD series.
     */
    @NonNull
    private static final List<CompiledSelection> rankedSeriesSelections;

    /**
     * Parental rating of the event behind a related NetworkRecording item.
     */
    @NonNull
    private static final List<CompiledSelection> rankedShowSelections;

    /**
     * Parental rating of a VOD folder.
     */
    @NonNull
    private static final List<CompiledSelection> rankedVodSelections;

    /**
     * Bookmark and favourite flag of a related NetworkRecording item.
     */
    @NonNull
    private static final List<CompiledSelection> recordingBookmarkSelections;

    /**
     * Root selection: the recording field with its id argument bound to recordingId.
     */
    @NonNull
    private static final List<CompiledSelection> recordingByIdSelections;

    /**
     * Bookmark, favourite and series-recording flags of the fetched recording for the profile
     * given by profileId.
     */
    @NonNull
    private static final List<CompiledSelection> recordingFlagSelections;

    /**
     * Field set read when a related item is a NetworkRecording; narrower than
     * networkRecordingSelections.
     */
    @NonNull
    private static final List<CompiledSelection> recordingSelections;

    /**
     * Id, status and time span of each network recording listed under an Event item.
     */
    @NonNull
    private static final List<CompiledSelection> recordingStatusSelections;

    /**
     * Type test around each recording listed under an Event item.
     */
    @NonNull
    private static final List<CompiledSelection> recordingUnionSelections;

    /**
     * Personal info of an Event item: bookmark, favourite flag and its network recordings.
     */
    @NonNull
    private static final List<CompiledSelection> recordingsBookmarkSelections;

    /**
     * Episode number, season and title from a VOD asset's metadata.
     */
    @NonNull
    private static final List<CompiledSelection> seasonEpisodeTitleSelections;

    /**
     * Metadata of a VOD asset.
     */
    @NonNull
    private static final List<CompiledSelection> seriesDetailSelections;

    /**
     * Url leaf under a Series thumbnail.
     */
    @NonNull
    private static final List<CompiledSelection> seriesLinkSelections;

    /**
     * Field set read when a related item is a Series.
     */
    @NonNull
    private static final List<CompiledSelection> seriesSelections;

    /**
     * Url leaf under channelListSelections' logo.
     */
    @NonNull
    private static final List<CompiledSelection> streamUrlSelections;

    /**
     * Optional series title in the recorded event's metadata.
     */
    @NonNull
    private static final List<CompiledSelection> titleOptionalSelections;

    /**
     * Non-null genre title in the recorded event's metadata.
     */
    @NonNull
    private static final List<CompiledSelection> titleRequiredSelections;

    /**
     * Optional series title in a VOD asset's metadata.
     */
    @NonNull
    private static final List<CompiledSelection> titleSelections;

    /**
     * Non-null genre title in a VOD asset's metadata.
     */
    @NonNull
    private static final List<CompiledSelection> titleWrappedSelections;

    /**
     * Url leaf under the fetched recording's channel logo.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelections;

    /**
     * Field set read when a related item is a VODAsset.
     */
    @NonNull
    private static final List<CompiledSelection> vodAssetSelections;

    /**
     * Field set read when a related item is a VODFolder.
     */
    @NonNull
    private static final List<CompiledSelection> vodFolderSelections;

    /**
     * Entitlement item list of a VOD asset.
     */
    @NonNull
    private static final List<CompiledSelection> vodItemsSelections;

    /**
     * Field set read when a related item is a VODProduct.
     */
    @NonNull
    private static final List<CompiledSelection> vodProductSelections;

    /**
     * Field set read when a related item is a VODSeries.
     */
    @NonNull
    private static final List<CompiledSelection> vodSeriesSelections;

    /**
     * Url leaf under a VOD product thumbnail.
     */
    @NonNull
    private static final List<CompiledSelection> webUrlSelections;

    static {
        // INSTANCE comes first, but no selection list depends on it; only the order among the
        // lists below matters.
        INSTANCE = new TvSelectionSets();
        // Each list is assigned before any parent that embeds it: a static field read here ahead
        // of its assignment still holds null, so moving a parent above its child would pass null
        // to the selections builder. CompiledNotNullType marks position as non-null in the
        // declared shape.
        positionSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
        // bookmark is nullable and carries positionSelections, while the four boolean flags are
        // each declared non-null.
        recordingFlagSelections = CollectionsKt.listOf(new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionSelections).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("partOfSeriesRecording", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("seasonCancelled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("seriesCancelled", new CompiledNotNullType(BooleanType.Companion.getType())).build());
        // A plain nullable string leaf; several other url lists below repeat this exact shape.
        urlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // The logo arguments name three operation variables, mainChannelLogoFlavour,
        // channelLogoHeight and channelLogoWidth, which the query using this tree must declare; id
        // alone is non-null here.
        channelWithLogoSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("flavour", new CompiledVariable("mainChannelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build())).selections(urlSelections).build());
        // All three fields are non-null, so a parental rating in the declared shape always has id,
        // rank and adult.
        idRankAdultSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build());
        // Both availability dates are declared non-null, as is each flag, so the shape itself does
        // not encode "no end date" as null.
        catchupSelections = CollectionsKt.listOf(new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("networkRecording", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("networkRecordingPlannableUntil", new CompiledNotNullType(DateType.Companion.getType())).build());
        // Genre title is non-null here, while the next list keeps the series title nullable; the
        // two lists differ only in that wrapper.
        titleRequiredSelections = CollectionsKt.listOf(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());
        titleOptionalSelections = CollectionsKt.listOf(new CompiledField.Builder("title", StringType.Companion.getType()).build());
        // Every numbering field is nullable, so for example a film can carry no episode number or
        // season.
        episodeNumberingSelections = CollectionsKt.listOf(new CompiledField.Builder("number", IntType.Companion.getType()).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build(), new CompiledField.Builder("season", IntType.Companion.getType()).build());
        // genre, seriesInfo and episodeInfo nest the three lists built just above; each of those
        // objects is itself nullable.
        programDetailSelections = CollectionsKt.listOf(new CompiledField.Builder("shortDescription", StringType.Companion.getType()).build(), new CompiledField.Builder("country", StringType.Companion.getType()).build(), new CompiledField.Builder("year", IntType.Companion.getType()).build(), new CompiledField.Builder("fullDescription", StringType.Companion.getType()).build(), new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(titleRequiredSelections).build(), new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(titleOptionalSelections).build(), new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(episodeNumberingSelections).build());
        bookmarkPositionSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
        // favourited is non-null, while the bookmark object may be absent; when present its
        // position is required.
        favouriteBookmarkSelections = CollectionsKt.listOf(new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(bookmarkPositionSelections).build());
        mediaUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Same three fields as idRankAdultSelections in a different order; field order here fixes
        // only the order of the built list.
        rankedItemSelections = CollectionsKt.listOf(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build());
        linkUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Only height and width are passed; no flavour variable is referenced, unlike the other
        // channel logo shapes.
        channelLogoSizeSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build())).selections(linkUrlSelections).build());
        imageUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Four aliases apply: entitlements is read as eventEntitlements, metadata as eventMetadata
        // and personalInfo as personalEventInfo, and code reading the response must use those
        // keys. parentalRating is selected twice with the same three subfields in different order,
        // so the key parentalRating holds id, rank and adult either way. backgroundImage takes
        // backgroundHeight and backgroundWidth, thumbnail takes thumbnailHeight only, and
        // personalInfo is scoped by profileId.
        eventDetailSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("blackout", BooleanType.Companion.getType()).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(idRankAdultSelections).build(), new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).alias("eventEntitlements").selections(catchupSelections).build(), new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType())).alias("eventMetadata").selections(programDetailSelections).build(), new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType()).alias("personalEventInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(favouriteBookmarkSelections).build(), new CompiledField.Builder("backgroundImage", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("backgroundHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("backgroundWidth")).build())).selections(mediaUrlSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedItemSelections).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogoSizeSelections).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(imageUrlSelections).build());
        // Both page flags are non-null, while the cursors are nullable strings, so an empty page
        // can report no start or end cursor.
        pageInfoSelections = CollectionsKt.listOf(new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("startCursor", StringType.Companion.getType()).build(), new CompiledField.Builder("endCursor", StringType.Companion.getType()).build());
        pageUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Same rank, adult and id shape as the other ranked lists.
        rankedVodSelections = CollectionsKt.listOf(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build());
        // A VOD folder exposes only id, title, thumbnail and parental rating; id and title are
        // non-null.
        vodFolderSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(pageUrlSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedVodSelections).build());
        // Nullable url leaf for the asset thumbnail.
        assetUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        rankedProductSelections = CollectionsKt.listOf(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build());
        titleSelections = CollectionsKt.listOf(new CompiledField.Builder("title", StringType.Companion.getType()).build());
        // Same three fields as episodeNumberingSelections but with season listed before title; all
        // stay nullable.
        seasonEpisodeTitleSelections = CollectionsKt.listOf(new CompiledField.Builder("number", IntType.Companion.getType()).build(), new CompiledField.Builder("season", IntType.Companion.getType()).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build());
        titleWrappedSelections = CollectionsKt.listOf(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());
        // Unlike programDetailSelections, this asks for id but not shortDescription or country;
        // the nested genre title is non-null.
        seriesDetailSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("year", IntType.Companion.getType()).build(), new CompiledField.Builder("fullDescription", StringType.Companion.getType()).build(), new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(titleSelections).build(), new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(seasonEpisodeTitleSelections).build(), new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(titleWrappedSelections).build());
        positionRequiredSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
        // Same fields as favouriteBookmarkSelections in the opposite order.
        bookmarkFavouriteSelections = CollectionsKt.listOf(new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionRequiredSelections).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build());
        // playbackAvailableUntil is the only nullable field here, so an entitlement may carry no
        // playback end date.
        playbackSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("playback", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("playbackAvailableUntil", DateType.Companion.getType()).build());
        // items is a non-null list whose elements are nullable, because only the outer
        // CompiledListType is wrapped in CompiledNotNullType.
        vodItemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(VodAssetEntitlementType.Companion.getType()))).selections(playbackSelections).build());
        // entitlements is non-null and read under the alias vodAssetEntitlements, whose items list
        // in turn carries playbackSelections. metadata is non-null and reuses the VOD metadata
        // shape; personalInfo is scoped by profileId but, unlike the event shapes, is not aliased.
        vodAssetSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("duration", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(assetUrlSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedProductSelections).build(), new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType())).selections(seriesDetailSelections).build(), new CompiledField.Builder("personalInfo", PersonalVODInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkFavouriteSelections).build(), new CompiledField.Builder("entitlements", new CompiledNotNullType(VodAssetEntitlementCatalogType.Companion.getType())).alias("vodAssetEntitlements").selections(vodItemsSelections).build());
        webUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Same rank, adult and id shape; used for a VOD product's rating.
        rankedChannelSelections = CollectionsKt.listOf(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build());
        favouritedSelections = CollectionsKt.listOf(new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build());
        // parentalRating is nullable here, unlike every other parental rating in this tree, and is
        // read under the alias productParentalRating.
        vodProductSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(webUrlSelections).build(), new CompiledField.Builder("parentalRating", ParentalRatingType.Companion.getType()).alias("productParentalRating").selections(rankedChannelSelections).build(), new CompiledField.Builder("personalInfo", PersonalProductInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(favouritedSelections).build());
        // Both fields are nullable; for example a season may report number 2 with no episodeCount.
        episodeCountSelections = CollectionsKt.listOf(new CompiledField.Builder("episodeCount", IntType.Companion.getType()).build(), new CompiledField.Builder("number", IntType.Companion.getType()).build());
        detailUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        rankedSeriesSelections = CollectionsKt.listOf(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build());
        // seasonInfos is a nullable list of nullable entries, while the series-wide episodeCount
        // is non-null.
        vodSeriesSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("seasonInfos", new CompiledListType(SeasonInfoType.Companion.getType())).selections(episodeCountSelections).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(detailUrlSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedSeriesSelections).build());
        seriesLinkSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // kind is a non-null enum of type ContentFolderKind.
        contentFolderKindSelections = CollectionsKt.listOf(new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType())).build());
        rankedFolderSelections = CollectionsKt.listOf(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build());
        streamUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Logo flavour comes from channelLogoFlavour; height and width share the same variables as
        // every other channel logo here.
        channelListSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build())).selections(streamUrlSelections).build());
        // content is non-null and contributes only its kind; subtitle is the one optional text
        // field, and channel may be absent.
        seriesSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("subtitle", StringType.Companion.getType()).build(), new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(seriesLinkSelections).build(), new CompiledField.Builder("content", new CompiledNotNullType(ContentFolderType.Companion.getType())).selections(contentFolderKindSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedFolderSelections).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelListSelections).build());
        positionWrappedSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
        // Bookmark first, then the non-null favourite flag.
        recordingBookmarkSelections = CollectionsKt.listOf(new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionWrappedSelections).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build());
        contentUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Same argument set as channelListSelections, with its own url leaf.
        channelLogoListSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build())).selections(contentUrlSelections).build());
        guideUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Entitlement fields differ from catchupSelections: ppvTV is added and the network
        // recording fields are left out.
        catchupFlagsSelections = CollectionsKt.listOf(new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("ppvTV", new CompiledNotNullType(BooleanType.Companion.getType())).build());
        rankedShowSelections = CollectionsKt.listOf(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build());
        // Entitlements are again aliased to eventEntitlements; this event shape omits metadata,
        // channel and personal info.
        eventTimingSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(guideUrlSelections).build(), new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).alias("eventEntitlements").selections(catchupFlagsSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedShowSelections).build());
        // personalInfo is non-null, scoped by profileId and read as personalRecordingInfo; event
        // is non-null with the narrower timing shape, and channel uses channelLogoListSelections.
        recordingSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(recordingBookmarkSelections).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogoListSelections).build(), new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(eventTimingSelections).build());
        artworkUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        rankedAssetSelections = CollectionsKt.listOf(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build());
        // Catch-up and restart flags with the catch-up end date, all non-null.
        catchupRestartSelections = CollectionsKt.listOf(new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType())).build());
        bookmarkPositionWrapped = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
        // Status is a non-null RecordingStatus enum; start and end are non-null dates.
        recordingStatusSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build());
        // __typename is requested so each list entry can be matched to its fragment; an entry
        // whose type is not NetworkRecording yields only __typename.
        recordingUnionSelections = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(recordingStatusSelections).build());
        // kindFilter takes the fixed value NETWORK rather than a variable, so callers cannot
        // change it per query; recordings is a nullable list of nullable entries.
        recordingsBookmarkSelections = CollectionsKt.listOf(new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(bookmarkPositionWrapped).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("recordings", new CompiledListType(RecordingType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("kindFilter", "NETWORK").build())).selections(recordingUnionSelections).build());
        logoUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Third channel shape with flavour, height and width variables, ending in
        // logoUrlSelections.
        channelLogoSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build())).selections(logoUrlSelections).build());
        // Three aliases apply, eventEntitlements and personalEventInfo, and personalInfo goes one
        // level deeper than elsewhere, listing the event's network recordings through
        // recordingsBookmarkSelections; ppv here is a field of the event itself.
        eventUnionSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("ppv", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(artworkUrlSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedAssetSelections).build(), new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).alias("eventEntitlements").selections(catchupRestartSelections).build(), new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType()).alias("personalEventInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(recordingsBookmarkSelections).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogoSelections).build());
        productLinkSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // kind is a non-null ProductKind enum; no parental rating or personal info is asked for a
        // channel product.
        channelProductSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ProductKind.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(productLinkSelections).build());
        // Each fragment applies only when __typename matches its single type condition. For an
        // edge whose node reports VODAsset, only vodAssetSelections contributes fields, and the
        // other seven fragments add nothing.
        nodeUnionSelections = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("VODFolder", CollectionsKt.listOf("VODFolder")).selections(vodFolderSelections).build(), new CompiledFragment.Builder("VODAsset", CollectionsKt.listOf("VODAsset")).selections(vodAssetSelections).build(), new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct")).selections(vodProductSelections).build(), new CompiledFragment.Builder("VODSeries", CollectionsKt.listOf("VODSeries")).selections(vodSeriesSelections).build(), new CompiledFragment.Builder("Series", CollectionsKt.listOf("Series")).selections(seriesSelections).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(recordingSelections).build(), new CompiledFragment.Builder("Event", CollectionsKt.listOf("Event")).selections(eventUnionSelections).build(), new CompiledFragment.Builder("ChannelProduct", CollectionsKt.listOf("ChannelProduct")).selections(channelProductSelections).build());
        // Both cursor and node are non-null, so each edge in the declared shape has a cursor and
        // an item.
        edgeSelections = CollectionsKt.listOf(new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("node", new CompiledNotNullType(ContentItemType.Companion.getType())).selections(nodeUnionSelections).build());
        // edges is a non-null list of nullable edges; totalCount is nullable, while pageInfo is
        // required.
        connectionSelections = CollectionsKt.listOf(new CompiledField.Builder("totalCount", IntType.Companion.getType()).build(), new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(pageInfoSelections).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(EdgeType.Companion.getType()))).selections(edgeSelections).build());
        // items is read under the alias firstItems, which is also the name of the variable bound
        // to its first argument; the alias names the response key and the variable only supplies
        // the value, so the two do not clash. With firstItems set to 10, each folder asks for ten
        // items after itemsAfterCursor.
        folderSelections = CollectionsKt.listOf(new CompiledField.Builder("refreshAt", DateType.Companion.getType()).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType())).build(), new CompiledField.Builder("items", ContentFolderContentItemsConnectionType.Companion.getType()).alias("firstItems").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("after", new CompiledVariable("itemsAfterCursor")).build(), new CompiledArgument.Builder("first", new CompiledVariable("firstItems")).build())).selections(connectionSelections).build());
        // node is non-null and typed as a content folder.
        nodeSelections = CollectionsKt.listOf(new CompiledField.Builder("node", new CompiledNotNullType(ContentFolderType.Companion.getType())).selections(folderSelections).build());
        // Non-null list of nullable folder edges.
        edgesSelections = CollectionsKt.listOf(new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ContentFolderListContentFoldersEdgeType.Companion.getType()))).selections(nodeSelections).build());
        // Folders page through their own variables, foldersAfterCursor and firstFolders, separate
        // from the item variables; firstFolders 5 with firstItems 10 asks for five folders and ten
        // items in each.
        foldersSelections = CollectionsKt.listOf(new CompiledField.Builder("folders", new CompiledNotNullType(ContentFolderListConnection.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("after", new CompiledVariable("foldersAfterCursor")).build(), new CompiledArgument.Builder("first", new CompiledVariable("firstFolders")).build())).selections(edgesSelections).build());
        // This list ties the tree together. personalInfo is aliased to personalRecordingInfo and
        // scoped by profileId; event carries eventDetailSelections, channel carries
        // channelWithLogoSelections, and relatedContent leads through the folder, edge and node
        // lists to the polymorphic items. availableUntil and channelName are nullable, while size
        // and deleteProtected are non-null.
        networkRecordingSelections = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("availableUntil", DateType.Companion.getType()).build(), new CompiledField.Builder("deleteProtected", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(recordingFlagSelections).build(), new CompiledField.Builder("size", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("channelName", StringType.Companion.getType()).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelWithLogoSelections).build(), new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(eventDetailSelections).build(), new CompiledField.Builder("relatedContent", ContentFolderListType.Companion.getType()).selections(foldersSelections).build());
        // The recording field is typed as RecordingType, so its fields are reached through a
        // NetworkRecording fragment beside __typename.
        networkRecordingUnionSelections = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(networkRecordingSelections).build());
        // recordingId binds the id argument; recording is nullable, so the response may hold null
        // when no recording is returned.
        recordingByIdSelections = CollectionsKt.listOf(new CompiledField.Builder("recording", RecordingType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("id", new CompiledVariable("recordingId")).build())).selections(networkRecordingUnionSelections).build());
    }

    /**
     * Private so INSTANCE remains the only instance.
     */
    private TvSelectionSets() {
    }

    /**
     * Returns the root list built in the static initializer; every call returns that same list
     * object.
     */
    @NonNull
    public final List<CompiledSelection> getRecordingSelections() {
        return recordingByIdSelections;
    }
}
