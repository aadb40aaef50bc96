/*
 * Builds, once when the class loads, a fixed tree of Apollo compiled selections for one
 * channel-list query. The tree covers the list picked by channelListId, a page of its channels cut
 * by after and first, and each channel's events in a window from startUTC and durationSec. For
 * each event it selects metadata, images, entitlements, parental rating and personal info. The
 * private static lists are the leaves and branches of that tree, and each branch refers only to
 * lists declared above it. The singleton hands out just the root, through
 * getChannelListSelections.
 */
package app.graphql;

import java.util.List;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql.types.BookmarkType;
import app.graphql.types.BooleanType;
import app.graphql.types.ChannelKind;
import app.graphql.types.ChannelListChannelsConnection;
import app.graphql.types.ChannelListChannelsEdgeType;
import app.graphql.types.ChannelListKind;
import app.graphql.types.ChannelListType;
import app.graphql.types.ChannelLogoType;
import app.graphql.types.ChannelType;
import app.graphql.types.DateType;
import app.graphql.types.EpisodeInfoType;
import app.graphql.types.EventCatalog;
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
import app.graphql.types.RecordingStatus;
import app.graphql.types.RecordingType;
import app.graphql.types.SeriesInfoType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/**
 * Compiled GraphQL selections for the channel list: channel list, its channels connection,
 * the channel edges and the events of each channel with their supporting fields.
 */
public final class EpgSelections {

    /**
     * Sole instance, created before any selection list is initialised. This causes no harm because
     * the empty constructor reads no field, and getChannelListSelections reads the static root
     * only when someone calls it.
     */
    @NonNull
    public static final EpgSelections INSTANCE = new EpgSelections();

    // ── Supporting selections ────────────────────────────────────────────────

    @NonNull
    private static final List<CompiledSelection> pageInfoSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
                    new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
                    new CompiledField.Builder("startCursor", StringType.Companion.getType()).build(),
                    new CompiledField.Builder("endCursor", StringType.Companion.getType()).build()
            );

    /**
     * Single nullable url leaf, nested under the channel logo field in channelLogoSelections. The
     * event background image and thumbnail use their own identical lists, declared further down.
     */
    @NonNull
    private static final List<CompiledSelection> urlSelections =
            CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());

    /**
     * Used under each event's channel field, not under the channel node of the edges. It returns
     * the channel id plus a logo sized and styled by the operation variables channelLogoFlavour,
     * channelLogoHeight and channelLogoWidth. GraphQL requires every referenced variable to be
     * declared, so any operation built on this tree must define all three.
     */
    @NonNull
    private static final List<CompiledSelection> channelLogoSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                    new CompiledField.Builder("logo", ImageType.Companion.getType())
                            .arguments(CollectionsKt.listOf(
                                    new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(),
                                    new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(),
                                    new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()
                            ))
                            .selections(urlSelections)
                            .build()
            );

    /**
     * Non-null title leaf for the genre object of the event metadata. Only the inner title is
     * non-null, so a null genre simply leaves the title absent. A genre that exists but has a null
     * title is different: it propagates null up to genre, which is nullable.
     */
    @NonNull
    private static final List<CompiledSelection> titleSelections =
            CollectionsKt.listOf(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());

    /**
     * Elements of the metadata ratings list: a required integer value and an optional name. The
     * list and its elements are nullable, so a rating with a null value becomes a null element
     * rather than failing the metadata object.
     */
    @NonNull
    private static final List<CompiledSelection> ratingSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("value", new CompiledNotNullType(IntType.Companion.getType())).build(),
                    new CompiledField.Builder("name", StringType.Companion.getType()).build()
            );

    /**
     * Identifies the series an event belongs to. The id is required whenever seriesInfo is
     * present, while the title may be null.
     */
    @NonNull
    private static final List<CompiledSelection> seriesInfoSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                    new CompiledField.Builder("title", StringType.Companion.getType()).build()
            );

    /**
     * Where an episode sits within its series. Only the id is non-null, so number, season and
     * title may each be missing, for example an episode that has a number but no season. The
     * metadata selection that follows uses this list together with genre, ratings and seriesInfo.
     * Its shortDescription is capped through the shortDescriptionMmaxLength variable.
     */
    @NonNull
    private static final List<CompiledSelection> episodeInfoSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                    new CompiledField.Builder("number", IntType.Companion.getType()).build(),
                    new CompiledField.Builder("season", IntType.Companion.getType()).build(),
                    new CompiledField.Builder("title", StringType.Companion.getType()).build()
            );

    // ── Mid-level selections ──────────────────────────────────────────────────

    @NonNull
    private static final List<CompiledSelection> metadataSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("shortDescription", StringType.Companion.getType())
                            .arguments(CollectionsKt.listOf(
                                    new CompiledArgument.Builder("maxLength", new CompiledVariable("shortDescriptionMmaxLength")).build()
                            ))
                            .build(),
                    new CompiledField.Builder("fullDescription", StringType.Companion.getType()).build(),
                    new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
                    new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                    new CompiledField.Builder("genre", GenreType.Companion.getType())
                            .selections(titleSelections)
                            .build(),
                    new CompiledField.Builder("country", StringType.Companion.getType()).build(),
                    new CompiledField.Builder("year", IntType.Companion.getType()).build(),
                    new CompiledField.Builder("ratings", new CompiledListType(ChannelLogoType.Companion.getType()))
                            .selections(ratingSelections)
                            .build(),
                    new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType())
                            .selections(seriesInfoSelections)
                            .build(),
                    new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType())
                            .selections(episodeInfoSelections)
                            .build()
            );

    /**
     * What the viewer may do with an event: the catch-up, restart and network recording flags plus
     * the catch-up expiry date. All four are non-null, so if the server sends null for any of
     * them, GraphQL null propagation nulls the whole entitlements object, which is nullable on the
     * event.
     */
    @NonNull
    private static final List<CompiledSelection> entitlementsSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
                    new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType())).build(),
                    new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
                    new CompiledField.Builder("networkRecording", new CompiledNotNullType(BooleanType.Companion.getType())).build()
            );

    /**
     * The url leaf of the event background image. Its height and width arguments come from the
     * bgHeight and bgWidth variables.
     */
    @NonNull
    private static final List<CompiledSelection> imageUrlSelections =
            CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());

    /**
     * The url leaf of the event thumbnail. Only a height argument is sent, from thumbHeight, and
     * no width is passed.
     */
    @NonNull
    private static final List<CompiledSelection> thumbnailUrlSelections =
            CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());

    /**
     * All five parental rating fields are non-null, and parentalRating is itself non-null on the
     * event. A null in any of them therefore propagates past the event to the nearest nullable
     * parent: the single element of the items list that holds that event.
     */
    @NonNull
    private static final List<CompiledSelection> parentalRatingSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
                    new CompiledField.Builder("description", new CompiledNotNullType(StringType.Companion.getType())).build(),
                    new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(),
                    new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
                    new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()
            );

    /**
     * Playback position inside the viewer's bookmark. It is required once a bookmark object is
     * returned, but bookmark itself is nullable in the personal info selection.
     */
    @NonNull
    private static final List<CompiledSelection> bookmarkPositionSelections =
            CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());

    // ── Recording selections ──────────────────────────────────────────────────

    @NonNull
    private static final List<CompiledSelection> eventIdSelections =
            CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build());

    /**
     * Fields read from a recording when its runtime type is NetworkRecording: its id, its required
     * status, and the non-null event it records, reduced to that event's id.
     */
    @NonNull
    private static final List<CompiledSelection> networkRecordingSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                    new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(),
                    new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType()))
                            .selections(eventIdSelections)
                            .build()
            );

    /**
     * Each element of the recordings list selects __typename unconditionally. The NetworkRecording
     * fields come only through a fragment whose type condition is that single type name, so an
     * element of any other type comes back with just __typename. The personal info selection below
     * requests this list with the literal kindFilter NETWORK rather than with an operation
     * variable.
     */
    @NonNull
    private static final List<CompiledSelection> recordingItemSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
                    new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording"))
                            .selections(networkRecordingSelections)
                            .build()
            );

    // ── Personal info selections ──────────────────────────────────────────────

    @NonNull
    private static final List<CompiledSelection> personalInfoSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("bookmark", BookmarkType.Companion.getType())
                            .selections(bookmarkPositionSelections)
                            .build(),
                    new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
                    new CompiledField.Builder("recordings", new CompiledListType(RecordingType.Companion.getType()))
                            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("kindFilter", "NETWORK").build()))
                            .selections(recordingItemSelections)
                            .build()
            );

    // ── Program and program list ──────────────────────────────────────────────

    @NonNull
    private static final List<CompiledSelection> programSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                    new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
                    new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(),
                    new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(),
                    new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(),
                    new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(),
                    new CompiledField.Builder("eventId", IdScalarType.Companion.getType()).build(),
                    new CompiledField.Builder("channel", ChannelType.Companion.getType())
                            .selections(channelLogoSelections)
                            .build(),
                    new CompiledField.Builder("blackout", BooleanType.Companion.getType()).build(),
                    new CompiledField.Builder("ppv", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
                    new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType()))
                            .selections(metadataSelections)
                            .build(),
                    new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType())
                            .selections(entitlementsSelections)
                            .build(),
                    new CompiledField.Builder("backgroundImage", ImageType.Companion.getType())
                            .arguments(CollectionsKt.listOf(
                                    new CompiledArgument.Builder("height", new CompiledVariable("bgHeight")).build(),
                                    new CompiledArgument.Builder("width", new CompiledVariable("bgWidth")).build()
                            ))
                            .selections(imageUrlSelections)
                            .build(),
                    new CompiledField.Builder("thumbnail", ImageType.Companion.getType())
                            .arguments(CollectionsKt.listOf(
                                    new CompiledArgument.Builder("height", new CompiledVariable("thumbHeight")).build()
                            ))
                            .selections(thumbnailUrlSelections)
                            .build(),
                    new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))
                            .selections(parentalRatingSelections)
                            .build(),
                    new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType())
                            .selections(personalInfoSelections)
                            .build()
            );

    /**
     * Events of one channel. The items field is a non-null list of nullable events, each selected
     * with the event selection above: required id, title, start, end and ppv; optional start-over
     * times, eventId and blackout; and the nested channel logo, metadata, entitlements, images,
     * parental rating and personal info. A required itemCount sits beside it.
     */
    @NonNull
    private static final List<CompiledSelection> programListSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(EventType.Companion.getType())))
                            .selections(programSelections)
                            .build(),
                    new CompiledField.Builder("itemCount", new CompiledNotNullType(IntType.Companion.getType())).build()
            );

    // ── Channel selections ────────────────────────────────────────────────────

    @NonNull
    private static final List<CompiledSelection> channelDetailSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                    new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
                    new CompiledField.Builder("defaultNumber", IntType.Companion.getType()).build(),
                    new CompiledField.Builder("kind", new CompiledNotNullType(ChannelKind.Companion.getType())).build(),
                    new CompiledField.Builder("events", EventCatalog.Companion.getType())
                            .arguments(CollectionsKt.listOf(
                                    new CompiledArgument.Builder("duration", new CompiledVariable("durationSec")).build(),
                                    new CompiledArgument.Builder("start", new CompiledVariable("startUTC")).build()
                            ))
                            .selections(programListSelections)
                            .build()
            );

    /**
     * One edge of the channels connection: the edge id plus the required channel node. The node
     * carries id, title, an optional default number, kind, and the events field, whose time window
     * comes from the startUTC and durationSec variables. Because events is nullable, a null
     * catalogue still leaves the edge and its channel intact.
     */
    @NonNull
    private static final List<CompiledSelection> channelEdgeSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                    new CompiledField.Builder("node", new CompiledNotNullType(ChannelType.Companion.getType()))
                            .selections(channelDetailSelections)
                            .build()
            );

    /**
     * Page wrapper for the channels field: pageInfo with two required flags and two optional
     * cursors, a non-null list of nullable edges, and an optional totalCount. Under the cursor
     * connection pattern these cursors pair with the after and first arguments one level up. While
     * hasNextPage is true, passing endCursor as after asks for the following page.
     */
    @NonNull
    private static final List<CompiledSelection> channelConnectionSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType()))
                            .selections(pageInfoSelections)
                            .build(),
                    new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ChannelListChannelsEdgeType.Companion.getType())))
                            .selections(channelEdgeSelections)
                            .build(),
                    new CompiledField.Builder("totalCount", IntType.Companion.getType()).build()
            );

    /**
     * Contents of the channel list: the paged channels field, with after and first taken from
     * operation variables, and the list's required kind. The channels field is non-null, so a null
     * connection propagates up to channelList, which is nullable.
     */
    @NonNull
    private static final List<CompiledSelection> channelListPageSelections =
            CollectionsKt.listOf(
                    new CompiledField.Builder("channels", new CompiledNotNullType(ChannelListChannelsConnection.Companion.getType()))
                            .arguments(CollectionsKt.listOf(
                                    new CompiledArgument.Builder("after", new CompiledVariable("after")).build(),
                                    new CompiledArgument.Builder("first", new CompiledVariable("first")).build()
                            ))
                            .selections(channelConnectionSelections)
                            .build(),
                    new CompiledField.Builder("kind", new CompiledNotNullType(ChannelListKind.Companion.getType())).build()
            );

    // ── Top-level channel list selection ─────────────────────────────────────

    @NonNull
    public final List<CompiledSelection> getChannelListSelections() { return channelListSelections; }

    /**
     * Root of the tree and the value returned by getChannelListSelections: a nullable channelList
     * field chosen by channelListId. Static fields initialise top to bottom, so this list must
     * stay below every list it refers to. The getter above it still compiles because a method body
     * may name a field declared later. Counted over the whole tree, twelve variables are
     * referenced: channelListId, after, first, startUTC, durationSec, channelLogoFlavour,
     * channelLogoHeight, channelLogoWidth, shortDescriptionMmaxLength, bgHeight, bgWidth and
     * thumbHeight.
     */
    @NonNull
    private static final List<CompiledSelection> channelListSelections =
            CollectionsKt.listOf(new CompiledField.Builder("channelList", ChannelListType.Companion.getType())
                    .arguments(CollectionsKt.listOf(
                            new CompiledArgument.Builder("id", new CompiledVariable("channelListId")).build()
                    ))
                    .selections(channelListPageSelections)
                    .build());

    /**
     * Private, so INSTANCE remains the only object. Nothing is stored per instance; every
     * selection list is static and shared.
     */
    private EpgSelections() {}
}
