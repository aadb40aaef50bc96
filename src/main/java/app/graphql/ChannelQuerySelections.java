/*
 * Builds the compiled selection tree for a GraphQL query that fetches one channel by the channelId
 * variable and that channel's events in a window set by timeslotStartTime and timeslotDurations.
 * For each event it reads timing, entitlements, a thumbnail, a rating, the event's own channel and
 * its metadata. The static block assigns the fifteen lists leaves first, so every list passed to
 * selections() already exists when its parent is built. getSelections returns the root,
 * channelFields, through the singleton INSTANCE. Seven operation variables feed field arguments:
 * channelId, the two timeslot values, thumbnailHeight and the three channelLogo values.
 */
package app.graphql;

import androidx.annotation.NonNull;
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
import app.graphql.types.BooleanType;
import app.graphql.types.MetadataType;
import app.graphql.types.ParentalRatingType;
import app.graphql.types.SeriesInfoType;
import app.graphql.types.StringType;
import app.graphql.types.UserChannelInfoType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

public final class ChannelQuerySelections {
  /**
   * INSTANCE is created before the static block runs, because it is declared above it. The empty
   * constructor keeps this harmless, but anything added to the constructor must not read the
   * lists, which are still null at that point.
   */
  @NonNull
  public static final ChannelQuerySelections INSTANCE = new ChannelQuerySelections();

  /**
   * Root of the tree and the only list handed outward. It holds the single top-level channel
   * field.
   */
  @NonNull
  private static final List<CompiledSelection> channelFields;

  /**
   * Holds the channel id plus the windowed events field.
   */
  @NonNull
  private static final List<CompiledSelection> eventsFields;

  /**
   * Holds the event page: an id, the items list and itemCount.
   */
  @NonNull
  private static final List<CompiledSelection> itemsFields;

  /**
   * Per-event fields, used as the element selection of items.
   */
  @NonNull
  private static final List<CompiledSelection> eventFields;

  @NonNull
  private static final List<CompiledSelection> detailFields;

  @NonNull
  private static final List<CompiledSelection> titleOnlyFields;

  @NonNull
  private static final List<CompiledSelection> numberedTitleFields;

  @NonNull
  private static final List<CompiledSelection> titleFields;

  @NonNull
  private static final List<CompiledSelection> programFields;

  @NonNull
  private static final List<CompiledSelection> imageFields;

  /**
   * Selection for the parentalRating of an event's channel. It asks for the same five fields as
   * rankedEntryFields but is a separate list, so editing one changes only its own place in the
   * tree.
   */
  @NonNull
  private static final List<CompiledSelection> rankedUserFields;

  @NonNull
  private static final List<CompiledSelection> subscribedFields;

  /**
   * Selection for the parentalRating of the event itself.
   */
  @NonNull
  private static final List<CompiledSelection> rankedEntryFields;

  @NonNull
  private static final List<CompiledSelection> cacheEntryFields;

  @NonNull
  private static final List<CompiledSelection> tvStatusFields;

  static {
    // Built first because eventFields later nests it under the entitlements field. All eight flags
    // and dates are declared non-null, plus __typename.
    tvStatusFields = CollectionsKt.listOf(
        new CompiledField.Builder("pauseLiveTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
        new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
        new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
        new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType())).build(),
        new CompiledField.Builder("networkRecording", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
        new CompiledField.Builder("networkRecordingPlannableUntil", new CompiledNotNullType(DateType.Companion.getType())).build(),
        new CompiledField.Builder("ppvTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
        new CompiledField.Builder("needsConcurrencyToken", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    // Selection for an event's thumbnail. Here url is the only nullable member, and unlike
    // imageFields it asks for no width, height or __typename.
    cacheEntryFields = CollectionsKt.listOf(
        new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
        new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
        new CompiledField.Builder("url", StringType.Companion.getType()).build());
    rankedEntryFields = CollectionsKt.listOf(
        new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
        new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
        new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(),
        new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    // The single nullable-free flag read from the channel's userInfo.
    subscribedFields = CollectionsKt.listOf(
        new CompiledField.Builder("subscribed", new CompiledNotNullType(BooleanType.Companion.getType())).build());
    rankedUserFields = CollectionsKt.listOf(
        new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
        new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
        new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(),
        new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    // Selection for the channel logo. The url may be null, while width and height are declared
    // non-null Int.
    imageFields = CollectionsKt.listOf(
        new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
        new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
        new CompiledField.Builder("url", StringType.Companion.getType()).build(),
        new CompiledField.Builder("width", new CompiledNotNullType(IntType.Companion.getType())).build(),
        new CompiledField.Builder("height", new CompiledNotNullType(IntType.Companion.getType())).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    // Selection for the channel an event belongs to, separate from the top-level channel field in
    // channelFields. The userInfo and logo fields are nullable. The logo field takes flavour,
    // height and width, each bound to its own operation variable, so a query using this tree must
    // define channelLogoFlavour, channelLogoHeight and channelLogoWidth.
    programFields = CollectionsKt.listOf(
        new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
        new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
        new CompiledField.Builder("userInfo", UserChannelInfoType.Companion.getType()).selections(subscribedFields).build(),
        new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedUserFields).build(),
        new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
        new CompiledField.Builder("logo", ImageType.Companion.getType())
            .arguments(CollectionsKt.listOf(
                new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(),
                new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(),
                new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()))
            .selections(imageFields).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    // Used for seriesInfo. Here title is nullable.
    titleFields = CollectionsKt.listOf(
        new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
        new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
        new CompiledField.Builder("title", StringType.Companion.getType()).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    // Used for episodeInfo. The number, title and season fields are nullable, so an episode
    // without a season number still fits this type.
    numberedTitleFields = CollectionsKt.listOf(
        new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
        new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
        new CompiledField.Builder("number", IntType.Companion.getType()).build(),
        new CompiledField.Builder("title", StringType.Companion.getType()).build(),
        new CompiledField.Builder("season", IntType.Companion.getType()).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    // Used for genre. Unlike titleFields, title here is declared non-null.
    titleOnlyFields = CollectionsKt.listOf(
        new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
        new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
        new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());
    // Selection for event metadata. The actors and directors fields use CompiledListType without
    // CompiledNotNullType, so both the list and each string in it may be null; for example,
    // actors: null and actors: [null, "x"] both fit this type. The seriesInfo, episodeInfo and
    // genre fields nest the three title lists built just above.
    detailFields = CollectionsKt.listOf(
        new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
        new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
        new CompiledField.Builder("actors", new CompiledListType(StringType.Companion.getType())).build(),
        new CompiledField.Builder("country", StringType.Companion.getType()).build(),
        new CompiledField.Builder("directors", new CompiledListType(StringType.Companion.getType())).build(),
        new CompiledField.Builder("fullDescription", StringType.Companion.getType()).build(),
        new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
        new CompiledField.Builder("originalTitle", StringType.Companion.getType()).build(),
        new CompiledField.Builder("shortDescription", StringType.Companion.getType()).build(),
        new CompiledField.Builder("year", IntType.Companion.getType()).build(),
        new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(titleFields).build(),
        new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(numberedTitleFields).build(),
        new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(titleOnlyFields).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    // The entitlements field is requested under the alias eventEntitlements, so the response
    // object carries the key eventEntitlements, not entitlements, and code reading the response
    // must use the alias. The thumbnail field takes only a height argument, from thumbnailHeight.
    // The eventId, blackout, thumbnail, channel and both startOverTV fields are nullable, while
    // id, title, start, end, ppv, parentalRating and metadata are non-null.
    eventFields = CollectionsKt.listOf(
        new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
        new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
        new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
        new CompiledField.Builder("eventId", IdScalarType.Companion.getType()).build(),
        new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(),
        new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(),
        new CompiledField.Builder("blackout", BooleanType.Companion.getType()).build(),
        new CompiledField.Builder("ppv", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
        new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).alias("eventEntitlements").selections(tvStatusFields).build(),
        new CompiledField.Builder("thumbnail", ImageType.Companion.getType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build()))
            .selections(cacheEntryFields).build(),
        new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedEntryFields).build(),
        new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(programFields).build(),
        new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType())).selections(detailFields).build(),
        new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(),
        new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build());
    // The items field is CompiledNotNullType wrapping a list of nullable Event. The list itself is
    // declared present, but single entries may be null, so a page such as [event, null] matches.
    // The itemCount field is a separate non-null Int.
    itemsFields = CollectionsKt.listOf(
        new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
        new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(EventType.Companion.getType()))).selections(eventFields).build(),
        new CompiledField.Builder("itemCount", new CompiledNotNullType(IntType.Companion.getType())).build());
    // The events field is nullable. It receives duration and start from the timeslotDurations and
    // timeslotStartTime variables, so both must be defined by any operation using this tree.
    eventsFields = CollectionsKt.listOf(
        new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
        new CompiledField.Builder("events", EventCatalog.Companion.getType())
            .arguments(CollectionsKt.listOf(
                new CompiledArgument.Builder("duration", new CompiledVariable("timeslotDurations")).build(),
                new CompiledArgument.Builder("start", new CompiledVariable("timeslotStartTime")).build()))
            .selections(itemsFields).build());
    // Built last because it nests eventsFields, which in turn reaches every list above. The
    // channel field is nullable and is chosen by the channelId variable.
    channelFields = CollectionsKt.listOf(
        new CompiledField.Builder("channel", ChannelType.Companion.getType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("id", new CompiledVariable("channelId")).build()))
            .selections(eventsFields).build());
  }

  private ChannelQuerySelections() {
  }

  @NonNull
  public final List<CompiledSelection> getSelections() {
    // Returns the same shared list object on every call.
    return channelFields;
  }
}
