/*
 * Builds the compiled Apollo selection tree for the playChannel mutation, which is used to match
 * its response: the payload's playbackInfo with its session, stream url, restrictions, channel and
 * heartbeat. The static block fills the static final lists innermost first and passes each into
 * the field that nests it; the getter hands out only the root. Playback restrictions and heartbeat
 * each ask for __typename plus a type-conditioned fragment, so their extra fields apply to one
 * concrete type only. The operation variables input and profileId are bound by name.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.AdPlaybackRestriction;
import app.graphql.types.BooleanType;
import app.graphql.types.ChannelKind;
import app.graphql.types.ChannelPlaybackInfoType;
import app.graphql.types.ChannelType;
import app.graphql.types.HeartbeatHolder;
import app.graphql.types.IdScalarType;
import app.graphql.types.IntType;
import app.graphql.types.PersonalChannelInfoType;
import app.graphql.types.PlayChannelPayloadType;
import app.graphql.types.PlaybackRestrictionType;
import app.graphql.types.StringType;

import java.util.List;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/** Compiled selection set of the playChannel operation. */
public final class PlayChannelSelections {

    /**
     * Shared instance. The private constructor keeps it the only one.
     */
    @NonNull
    public static final PlayChannelSelections INSTANCE = new PlayChannelSelections();

    /**
     * Fields of the EventConcurrencyPlaybackRestriction fragment: a non-null message and
     * __typename.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> messageFields;
    /**
     * Restriction selection: __typename for every entry, and message only for entries whose type
     * is EventConcurrencyPlaybackRestriction.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> restrictionFields;
    /**
     * Selection under personalInfo: id plus nullable audio and subtitle languages.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> languageFields;
    /**
     * Channel selection: a non-null id, kind and title, and a personalInfo that receives the
     * operation variable profileId.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> channelProgramFields;
    /**
     * HttpHeartbeat fields, all non-null.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> httpHeartbeatFields;
    /**
     * Heartbeat selection: __typename always, and the HttpHeartbeat fields only for objects of
     * that type.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> heartbeatTypeFields;
    /**
     * Selection for playbackInfo. url and channel are the only non-null data fields, so sessionId,
     * both restriction lists and heartbeat may be null.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> playbackInfoFields;
    /**
     * Payload level: the non-null playbackInfo plus __typename.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> playbackInfoRootFields;

    /**
     * Root list, returned by the getter.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> playChannelFields;

    static {
        // Lists are assigned innermost first because each later list embeds earlier ones, and
        // reading a blank static final before its assignment does not compile. list and list2 are
        // the same objects as messageFields and languageFields.
        List list = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("message", new CompiledNotNullType(StringType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        messageFields = list;
        // The array is typed CompiledSelection because it mixes a field with a fragment. The
        // fragment's type condition and its single possible type share one name.
        restrictionFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledSelection[]{new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledFragment.Builder("EventConcurrencyPlaybackRestriction", kotlin.collections.CollectionsKt.listOf("EventConcurrencyPlaybackRestriction")).selections(list).build()});
        List list2 = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("audioLanguage", StringType.Companion.getType()).build(), new com.apollographql.apollo3.api.CompiledField.Builder("subtitleLanguage", StringType.Companion.getType()).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        languageFields = list2;
        channelProgramFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("kind", new CompiledNotNullType(ChannelKind.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("personalInfo", PersonalChannelInfoType.Companion.getType()).arguments(kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledArgument.Builder("profileId", new com.apollographql.apollo3.api.CompiledVariable("profileId")).build())).selections(list2).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        httpHeartbeatFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("url", new CompiledNotNullType(StringType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("interval", new CompiledNotNullType(IntType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("includeAuthHeaders", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        heartbeatTypeFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledSelection[]{new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledFragment.Builder("HttpHeartbeat", kotlin.collections.CollectionsKt.listOf("HttpHeartbeat")).selections(httpHeartbeatFields).build()});
        // playbackRestrictions carries a sub-selection for its elements, while
        // adPlaybackRestrictions has none, so its elements are taken as leaf values.
        playbackInfoFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("sessionId", IdScalarType.Companion.getType()).build(), new com.apollographql.apollo3.api.CompiledField.Builder("url", new CompiledNotNullType(StringType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("playbackRestrictions", new CompiledListType(PlaybackRestrictionType.Companion.getType())).selections(restrictionFields).build(), new com.apollographql.apollo3.api.CompiledField.Builder("adPlaybackRestrictions", new CompiledListType(AdPlaybackRestriction.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("channel", new CompiledNotNullType(ChannelType.Companion.getType())).selections(channelProgramFields).build(), new com.apollographql.apollo3.api.CompiledField.Builder("heartbeat", HeartbeatHolder.Companion.getType()).selections(heartbeatTypeFields).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        playbackInfoRootFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("playbackInfo", new CompiledNotNullType(ChannelPlaybackInfoType.Companion.getType())).selections(playbackInfoFields).build(), new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
        // playChannel takes the single argument input, bound to the operation variable of that
        // name.
        playChannelFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField.Builder("playChannel", new CompiledNotNullType(PlayChannelPayloadType.Companion.getPayloadType())).arguments(kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledArgument.Builder("input", new com.apollographql.apollo3.api.CompiledVariable("input")).build())).selections(playbackInfoRootFields).build());
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private PlayChannelSelections() {
    }

    /**
     * Returns the same root list on every call. The list is built once when the class initializes.
     */
    @NonNull
    public final List<com.apollographql.apollo3.api.CompiledSelection> getPlayChannelFields() {
        return playChannelFields;
    }
}
