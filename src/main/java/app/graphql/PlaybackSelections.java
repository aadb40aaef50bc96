/*
 * Holds the compiled selection tree for the playRecording field, which takes a single input
 * variable. That field yields playback info: the stream url, an optional session id, ad playback
 * restrictions, the recording with its channel, and an optional heartbeat. The static lists are
 * declared leaf first, and each refers only to lists above it, because static initialisers run in
 * textual order. The singleton's getPlayRecordingSelections returns the root. The tree references
 * two variables, input and profileId, so any operation using it must declare both.
 */
package app.graphql;

import java.util.List;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledVariable;
import app.graphql.types.AdPlaybackRestriction;
import app.graphql.types.BooleanType;
import app.graphql.types.ChannelType;
import app.graphql.types.DateType;
import app.graphql.types.HeartbeatHolder;
import app.graphql.types.IdScalarType;
import app.graphql.types.IntType;
import app.graphql.types.PersonalChannelInfoType;
import app.graphql.types.PlayRecordingPayloadHolder;
import app.graphql.types.RecordingPlaybackInfoType;
import app.graphql.types.RecordingType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/**
 * Compiled GraphQL selections for playing a recording: playback info, the recording with its
 * channel and the heartbeat configuration.
 */
public final class PlaybackSelections {

    /**
     * Shared instance, created ahead of the static lists. The constructor touches none of them,
     * and the getter reads the root only when invoked.
     */
    @NonNull
    public static final PlaybackSelections INSTANCE = new PlaybackSelections();

    /**
     * Recording id, read only through the NetworkRecording fragment in recordingSelections. A
     * recording of any other runtime type yields no id from this tree.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> recordingIdSelections =
            kotlin.collections.CollectionsKt.listOf(
                    new com.apollographql.apollo3.api.CompiledField.Builder(
                            "id",
                            new CompiledNotNullType(IdScalarType.Companion.getType())
                    ).build()
            );

    /**
     * Language preferences under the channel's personal info: a required id plus optional audio
     * and subtitle languages, either of which may come back null.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> audioSubtitleSelections =
            kotlin.collections.CollectionsKt.listOf(
                    new com.apollographql.apollo3.api.CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                    new com.apollographql.apollo3.api.CompiledField.Builder("audioLanguage", StringType.Companion.getType()).build(),
                    new com.apollographql.apollo3.api.CompiledField.Builder("subtitleLanguage", StringType.Companion.getType()).build()
            );

    /**
     * Selected on the recording's channel field: the required channel id and title, plus
     * personalInfo narrowed by the profileId variable and filled from audioSubtitleSelections.
     * personalInfo is nullable, so its absence does not disturb id or title.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> profileSelections =
            kotlin.collections.CollectionsKt.listOf(
                    new com.apollographql.apollo3.api.CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                    new com.apollographql.apollo3.api.CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
                    new com.apollographql.apollo3.api.CompiledField.Builder(
                            "personalInfo",
                            PersonalChannelInfoType.Companion.getType()
                    )
                            .arguments(
                                    kotlin.collections.CollectionsKt.listOf(
                                            new com.apollographql.apollo3.api.CompiledArgument.Builder(
                                                    "profileId",
                                                    new CompiledVariable("profileId")
                                            ).build()
                                    )
                            )
                            .selections(audioSubtitleSelections)
                            .build()
            );

    /**
     * The recording object selects __typename always, the id only when the type is
     * NetworkRecording, the required start and end dates, and a nullable channel. Because
     * __typename sits beside the fragment, the response can be matched against the fragment's type
     * condition. A recording of another type parses with start, end and channel but without an id.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> recordingSelections =
            kotlin.collections.CollectionsKt.listOf(
                    new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
                    new com.apollographql.apollo3.api.CompiledFragment.Builder(
                            "NetworkRecording",
                            kotlin.collections.CollectionsKt.listOf("NetworkRecording")
                    )
                            .selections(recordingIdSelections)
                            .build(),
                    new com.apollographql.apollo3.api.CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(),
                    new com.apollographql.apollo3.api.CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(),
                    new com.apollographql.apollo3.api.CompiledField.Builder("channel", ChannelType.Companion.getType())
                            .selections(profileSelections)
                            .build()
            );

    /**
     * HTTP heartbeat settings, all non-null: the endpoint url, an integer interval, and whether
     * authentication headers accompany each heartbeat call.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> heartbeatConfigSelections =
            kotlin.collections.CollectionsKt.listOf(
                    new com.apollographql.apollo3.api.CompiledField.Builder("url", new CompiledNotNullType(StringType.Companion.getType())).build(),
                    new com.apollographql.apollo3.api.CompiledField.Builder("interval", new CompiledNotNullType(IntType.Companion.getType())).build(),
                    new com.apollographql.apollo3.api.CompiledField.Builder(
                            "includeAuthHeaders",
                            new CompiledNotNullType(BooleanType.Companion.getType())
                    ).build()
            );

    /**
     * The heartbeat is polymorphic. Only when __typename is HttpHeartbeat are url, interval and
     * includeAuthHeaders filled in; for any other heartbeat type the object carries only
     * __typename. A reader therefore has to check the type before using the settings.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> httpHeartbeatSelections =
            kotlin.collections.CollectionsKt.listOf(
                    new com.apollographql.apollo3.api.CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
                    new com.apollographql.apollo3.api.CompiledFragment.Builder(
                            "HttpHeartbeat",
                            kotlin.collections.CollectionsKt.listOf("HttpHeartbeat")
                    )
                            .selections(heartbeatConfigSelections)
                            .build()
            );

    /**
     * Core playback payload: a non-null url, an optional sessionId, a nullable list of ad playback
     * restrictions read as plain leaves with no sub-selection, the non-null recording, and the
     * nullable heartbeat. If the server sends a null recording, the null propagates through the
     * non-null playbackInfo and the non-null playRecording to the nearest nullable ancestor.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> playbackInfoSelections =
            kotlin.collections.CollectionsKt.listOf(
                    new com.apollographql.apollo3.api.CompiledField.Builder("url", new CompiledNotNullType(StringType.Companion.getType())).build(),
                    new com.apollographql.apollo3.api.CompiledField.Builder("sessionId", IdScalarType.Companion.getType()).build(),
                    new com.apollographql.apollo3.api.CompiledField.Builder(
                            "adPlaybackRestrictions",
                            new CompiledListType(AdPlaybackRestriction.Companion.getType())
                    ).build(),
                    new com.apollographql.apollo3.api.CompiledField.Builder(
                            "recording",
                            new CompiledNotNullType(RecordingType.Companion.getType())
                    )
                            .selections(recordingSelections)
                            .build(),
                    new com.apollographql.apollo3.api.CompiledField.Builder(
                            "heartbeat",
                            HeartbeatHolder.Companion.getType()
                    )
                            .selections(httpHeartbeatSelections)
                            .build()
            );

    /**
     * Wraps the payload in a single non-null playbackInfo field inside the playRecording result.
     * It adds no fields of its own.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> playbackInfoWrapperSelections =
            kotlin.collections.CollectionsKt.listOf(
                    new com.apollographql.apollo3.api.CompiledField.Builder(
                            "playbackInfo",
                            new CompiledNotNullType(RecordingPlaybackInfoType.Companion.getType())
                    )
                            .selections(playbackInfoSelections)
                            .build()
            );

    /**
     * Root field. playRecording takes its whole argument object from the input variable, so every
     * value the server needs travels inside that one variable. No argument value is fixed in this
     * tree.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> playRecordingSelections =
            kotlin.collections.CollectionsKt.listOf(
                    new com.apollographql.apollo3.api.CompiledField.Builder(
                            "playRecording",
                            new CompiledNotNullType(PlayRecordingPayloadHolder.Companion.getType())
                    )
                            .arguments(
                                    kotlin.collections.CollectionsKt.listOf(
                                            new com.apollographql.apollo3.api.CompiledArgument.Builder(
                                                    "input",
                                                    new CompiledVariable("input")
                                            ).build()
                                    )
                            )
                            .selections(playbackInfoWrapperSelections)
                            .build()
            );

    /**
     * Hands out the root list itself, so every call returns the same shared object.
     */
    @NonNull
    public final List<com.apollographql.apollo3.api.CompiledSelection> getPlayRecordingSelections() {
        // The root is already assigned by the time any code outside class initialisation calls
        // this.
        return playRecordingSelections;
    }

    /**
     * Private, so INSTANCE remains the only object. Nothing is initialised per instance.
     */
    private PlaybackSelections() {
    }
}
