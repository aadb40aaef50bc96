/*
 * Describes the restartEvent mutation as a tree of static selection lists, each built from lists
 * declared above it and handed to the field one level up. The mutation takes its whole input from
 * the input variable and returns a non-null playbackInfo with stream data: url, start and end
 * times, session id, ad restrictions, the restarted event and an optional heartbeat. The event
 * branch goes down to its channel, whose personalInfo takes a second variable, profileId, and to
 * its metadata, which is read under an alias. Every object level also selects __typename, so each
 * nested object carries its concrete type name in the response.
 */
package app.graphql;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import app.graphql.types.AdPlaybackRestriction;
import app.graphql.types.BooleanType;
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
import app.graphql.types.RestartEventPayloadType;
import app.graphql.types.SeriesInfoType;
import app.graphql.types.StringType;
import app.graphql.types.TimeshiftPlaybackInfo;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/**
 * Compiled selection set of the restartEvent mutation.
 */
public final class RestartEventSelections {
    public static final RestartEventSelections INSTANCE = new RestartEventSelections();
    /**
     * Fields read from a channel's personalInfo: a non-null id and __typename, with audioLanguage
     * and subtitleLanguage left nullable.
     */
    private static final List<CompiledSelection> settingsFields = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
            new CompiledField.Builder("audioLanguage", StringType.Companion.getType()).build(),
            new CompiledField.Builder("subtitleLanguage", StringType.Companion.getType()).build(),
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    /**
     * Selection of the event's channel: its id and title, plus personalInfo. Because personalInfo
     * takes its profileId argument from an operation variable, the operation's variables carry
     * profileId alongside input.
     */
    private static final List<CompiledSelection> personalInfoFields = CollectionsKt.listOf(new CompiledField.Builder
            ("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
            new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("personalInfo", PersonalChannelInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(settingsFields).build(),
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    /**
     * Selected under the metadata's genre: id, expiry and title, all non-null.
     */
    private static final List<CompiledSelection> entitlementFields = CollectionsKt.listOf(
            new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
            new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
            new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    /**
     * Selected under episodeInfo. Only id, expiry and __typename are non-null, so number, title
     * and season may each be null.
     */
    private static final List<CompiledSelection> seasonEpisodeFields = CollectionsKt.listOf(
            new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
            new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
            new CompiledField.Builder("number", IntType.Companion.getType()).build(),
            new CompiledField.Builder("title", StringType.Companion.getType()).build(),
            new CompiledField.Builder("season", IntType.Companion.getType()).build(),
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    /**
     * Selected under seriesInfo: only id and expiry besides __typename.
     */
    private static final List<CompiledSelection> expiryFields = CollectionsKt.listOf(new CompiledField.Builder
            ("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
            new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    /**
     * Selection of the metadata object. Its result is keyed eventMetadata in the response rather
     * than metadata. originalTitle is nullable while id and expiry are not, and the nullable
     * genre, episodeInfo and seriesInfo fields each use their own list declared above.
     */
    private static final List<CompiledSelection> programFields = CollectionsKt.listOf(
            new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
            new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
            new CompiledField.Builder("originalTitle", StringType.Companion.getType()).build(),
            new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(entitlementFields).build(),
            new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(seasonEpisodeFields).build(),
            new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(expiryFields).build(),
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    // "metadata" is requested under the alias "eventMetadata".
    private static final List<CompiledSelection> channelEventFields = CollectionsKt.listOf(
            new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
            new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(),
            new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(),
            new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(personalInfoFields).build(),
            new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType())).alias("eventMetadata").selections(programFields).build(),
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    /**
     * Fields of the HttpHeartbeat case: url, interval and includeAuthHeaders, all non-null. They
     * are reached through the inline fragment below, not as a direct selection of heartbeat.
     */
    private static final List<CompiledSelection> heartbeatTargetFields = CollectionsKt.listOf(
            new CompiledField.Builder("url", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("interval", new CompiledNotNullType(IntType.Companion.getType())).build(),
            new CompiledField.Builder("includeAuthHeaders", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    // The heartbeat fields are only selected when the heartbeat is an HttpHeartbeat.
    private static final List<CompiledSelection> heartbeatFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("HttpHeartbeat", CollectionsKt.listOf("HttpHeartbeat")).selections(heartbeatTargetFields).build()});
    /**
     * Selection of playbackInfo. streamStart, streamEnd and sessionId are nullable.
     * adPlaybackRestrictions is a nullable list with nullable elements and no sub-selection, so
     * its elements are leaf values. event is non-null; its list adds the two nullable startOverTV
     * times to id, title, channel and the aliased metadata. heartbeat is nullable, and its
     * __typename lets a reader of the response tell whether the HttpHeartbeat fragment's fields
     * are present.
     */
    private static final List<CompiledSelection> streamFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("url", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("streamStart", DateType.Companion.getType()).build(),
            new CompiledField.Builder("streamEnd", DateType.Companion.getType()).build(),
            new CompiledField.Builder("sessionId", IdScalarType.Companion.getType()).build(),
            new CompiledField.Builder("adPlaybackRestrictions", new CompiledListType(AdPlaybackRestriction.Companion.getType())).build(),
            new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(channelEventFields).build(),
            new CompiledField.Builder("heartbeat", HeartbeatHolder.Companion.getType()).selections(heartbeatFields).build(),
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    /**
     * Selection of the restartEvent payload itself: a non-null playbackInfo plus the payload's own
     * __typename.
     */
    private static final List<CompiledSelection> playbackInfoFields = CollectionsKt.listOf(new CompiledField.Builder
            ("playbackInfo", new CompiledNotNullType(TimeshiftPlaybackInfo.Companion.getType())).selections(streamFields).build(),
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    /**
     * Root of the tree, with the whole input argument taken from the input variable. Like every
     * list here, it can only be declared after the lists it nests, because a static initializer
     * may not read a later static field by its simple name.
     */
    private static final List<CompiledSelection> restartEventSelections =
            CollectionsKt.listOf(new CompiledField.Builder(
                    "restartEvent",
                    new CompiledNotNullType(RestartEventPayloadType.Companion.getType()))
                    .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(playbackInfoFields).build());

    private RestartEventSelections() {
    }

    /**
     * Returns the shared static root list, so every call yields the same object.
     */
    public final List<CompiledSelection> getRestartEventSelections() {
        return restartEventSelections;
    }
}
