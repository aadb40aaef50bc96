/*
 * Describes, as Apollo compiled selections, the tree of fields that the catchupEvent operation
 * asks for, so a response can be matched against it. The static block builds the tree from the
 * leaves upward. Small lists such as the genre, episode and language selections are built first
 * and passed into the fields that nest them, ending at one root list for catchupEvent. The
 * finished tree lives in static final fields that are filled once during class initialization, and
 * only the root is exposed through the shared INSTANCE getter. The operation variables input and
 * profileId are referenced by name and are not given values here.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.AdPlaybackRestriction;
import app.graphql.types.BooleanType;
import app.graphql.types.CatchupEventPayloadType;
import app.graphql.types.ChannelType;
import app.graphql.types.DateType;
import app.graphql.types.EpisodeInfoType;
import app.graphql.types.EventType;
import app.graphql.types.GenreType;
import app.graphql.types.HeartbeatHolder;
import app.graphql.types.IdScalarType;
import app.graphql.types.IntType;
import app.graphql.types.MetadataType;
import app.graphql.types.PersonalChannelInfoType;
import app.graphql.types.SeriesInfoType;
import app.graphql.types.StringType;
import app.graphql.types.TimeshiftPlaybackInfo;

import java.util.List;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/** Compiled selection set of the catchupEvent operation. */
public final class CatchupEventSelections {

    /**
     * Single shared instance. The constructor is private, and any instance would return the same
     * static lists anyway.
     */
    @NonNull
    public static final CatchupEventSelections INSTANCE = new CatchupEventSelections();

    /**
     * Selection for the genre field: a non-null id and title plus __typename. The static block
     * fills it through the local variable list.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> titleFields;
    /**
     * Selection for episodeInfo. Only id and __typename are non-null, so title, number and season
     * may each come back null.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> seasonFields;
    /**
     * Selection for seriesInfo, reduced to id and __typename.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> idFields;
    /**
     * Selection under the non-null metadata field. It combines the genre, episodeInfo and
     * seriesInfo lists above with id and a nullable originalTitle.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> programFields;
    /**
     * Selection under personalInfo: id plus a nullable audioLanguage and subtitleLanguage.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> languageFields;
    /**
     * Selection for the nullable channel field. Its personalInfo child is passed the operation
     * variable profileId, so the operation must declare and supply that variable.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> personalInfoFields;
    /**
     * Selection for the non-null event field: id, title, the two nullable start-over integers,
     * metadata and channel.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> assetFields;
    /**
     * Fields read only when the heartbeat object is an HttpHeartbeat; url, interval and
     * includeAuthHeaders are all non-null there.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> httpHeartbeatFields;
    /**
     * Heartbeat selection. __typename is always requested, and the HttpHeartbeat fragment adds its
     * fields only for objects of that type name.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> heartbeatTypeFields;
    /**
     * Selection for playbackInfo. Only url and event are non-null, so streamStart, streamEnd,
     * sessionId, the ad restriction list and heartbeat may be null. adPlaybackRestrictions has no
     * sub-selection of its own.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> playbackInfoFields;
    /**
     * Payload level: the non-null playbackInfo field plus __typename.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> playbackInfoRootFields;

    /**
     * Root of the tree and the only list the getter returns.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> catchupEventFields;

    static {
        // Lists are assigned innermost first because each later list embeds earlier ones. Reading
        // a blank static final before its assignment does not compile, so moving a line above a
        // list it uses breaks the build.
        List list = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        titleFields = list;
        seasonFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("title", StringType.Companion.getType()).build(), new com.apollographql.apollo3.api.CompiledField.Builder("number", IntType.Companion.getType()).build(), new com.apollographql.apollo3.api.CompiledField.Builder("season", IntType.Companion.getType()).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        idFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        // genre reuses the id, title and __typename list built first, which is held here in the
        // local variable list.
        programFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("originalTitle", StringType.Companion.getType()).build(), new com.apollographql.apollo3.api.CompiledField.Builder("genre", GenreType.Companion.getType()).selections(list).build(), new com.apollographql.apollo3.api.CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(seasonFields).build(), new com.apollographql.apollo3.api.CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(idFields).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        languageFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("audioLanguage", StringType.Companion.getType()).build(), new com.apollographql.apollo3.api.CompiledField.Builder("subtitleLanguage", StringType.Companion.getType()).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        // The profileId argument binds to an operation variable by name, so its value comes from
        // the variables supplied with each request.
        personalInfoFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("personalInfo", PersonalChannelInfoType.Companion.getType()).arguments(kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledArgument.Builder("profileId", new com.apollographql.apollo3.api.CompiledVariable("profileId")).build())).selections(languageFields).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        assetFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new com.apollographql.apollo3.api.CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new com.apollographql.apollo3.api.CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType())).selections(programFields).build(), new com.apollographql.apollo3.api.CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(personalInfoFields).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        httpHeartbeatFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("url", new CompiledNotNullType(StringType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("interval", new CompiledNotNullType(IntType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("includeAuthHeaders", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        // The array is typed CompiledSelection rather than CompiledField because it mixes a field
        // with a fragment.
        heartbeatTypeFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledSelection[]{new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledFragment.Builder("HttpHeartbeat", kotlin.collections.CollectionsKt.listOf("HttpHeartbeat")).selections(httpHeartbeatFields).build()});
        playbackInfoFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("url", new CompiledNotNullType(StringType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("streamStart", DateType.Companion.getType()).build(), new com.apollographql.apollo3.api.CompiledField.Builder("streamEnd", DateType.Companion.getType()).build(), new com.apollographql.apollo3.api.CompiledField.Builder("sessionId", IdScalarType.Companion.getType()).build(), new com.apollographql.apollo3.api.CompiledField.Builder("adPlaybackRestrictions", new CompiledListType(AdPlaybackRestriction.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(assetFields).build(), new com.apollographql.apollo3.api.CompiledField.Builder("heartbeat", HeartbeatHolder.Companion.getType()).selections(heartbeatTypeFields).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        playbackInfoRootFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("playbackInfo", new CompiledNotNullType(TimeshiftPlaybackInfo.Companion.getType())).selections(playbackInfoFields).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        // catchupEvent takes one argument, input, bound to the operation variable of the same
        // name. Its payload type is non-null.
        catchupEventFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField.Builder("catchupEvent", new CompiledNotNullType(CatchupEventPayloadType.Companion.getType())).arguments(kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledArgument.Builder("input", new com.apollographql.apollo3.api.CompiledVariable("input")).build())).selections(playbackInfoRootFields).build());
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private CatchupEventSelections() {
    }

    /**
     * Returns the same root list on every call. The list is built once when the class initializes,
     * so this call does no work of its own.
     */
    @NonNull
    public final List<com.apollographql.apollo3.api.CompiledSelection> getCatchupEventFields() {
        return catchupEventFields;
    }
}
