package app.graphql;

import app.annotations3.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.ContentDeliveryKind;
import app.graphql.types.HeartbeatHolder;
import app.graphql.types.IdScalarType;
import app.graphql.types.IntType;
import app.graphql.types.PlayTrailerPayloadType;
import app.graphql.types.StringType;
import app.graphql.types.TrailerPlaybackInfoType;
import app.graphql.types.TrailerType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Field tree for the playTrailer operation. It returns playback info for a trailer: delivery kind,
 * URL, an optional session and heartbeat, and the trailer's id and title.
 */
public final class PlaybackSelections2 {
  @NonNull
  public static final PlaybackSelections2 INSTANCE = new PlaybackSelections2();

  @NonNull
  private static final List<CompiledSelection> playTrailerFields;

  @NonNull
  private static final List<CompiledSelection> playbackInfoFields;

  @NonNull
  private static final List<CompiledSelection> deliveryFields;

  @NonNull
  private static final List<CompiledSelection> trailerFields;

  @NonNull
  private static final List<CompiledSelection> heartbeatTypeFields;

  @NonNull
  private static final List<CompiledSelection> httpHeartbeatFields;

  static {
    httpHeartbeatFields = CollectionsKt.listOf(
        new CompiledField.Builder("url", CompiledGraphQL.notNull(StringType.Companion.getType())).build(),
        new CompiledField.Builder("interval", CompiledGraphQL.notNull(IntType.Companion.getType())).build(),
        new CompiledField.Builder("includeAuthHeaders", CompiledGraphQL.notNull(BooleanType.Companion.getType())).build(),
        new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.Companion.getType())).build());
    // __typename is always requested, and the HttpHeartbeat fields are read only when it equals
    // "HttpHeartbeat". For any other heartbeat type the object carries only its type name.
    heartbeatTypeFields = CollectionsKt.listOf(
        new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.Companion.getType())).build(),
        new CompiledFragment.Builder("HttpHeartbeat", CollectionsKt.listOf("HttpHeartbeat")).selections(httpHeartbeatFields).build());
    trailerFields = CollectionsKt.listOf(
        new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.Companion.getType())).build(),
        new CompiledField.Builder("title", CompiledGraphQL.notNull(StringType.Companion.getType())).build(),
        new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.Companion.getType())).build());
    // sessionId and heartbeat are nullable, so a playback may come without a session or a
    // heartbeat. trailer is non-null, and a null value there fails parsing.
    deliveryFields = CollectionsKt.listOf(
        new CompiledField.Builder("deliveryKind", CompiledGraphQL.notNull(ContentDeliveryKind.Companion.getType())).build(),
        new CompiledField.Builder("url", CompiledGraphQL.notNull(StringType.Companion.getType())).build(),
        new CompiledField.Builder("sessionId", IdScalarType.Companion.getType()).build(),
        new CompiledField.Builder("heartbeat", HeartbeatHolder.Companion.getType()).selections(heartbeatTypeFields).build(),
        new CompiledField.Builder("trailer", CompiledGraphQL.notNull(TrailerType.Companion.getTrailerType())).selections(trailerFields).build(),
        new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.Companion.getType())).build());
    playbackInfoFields = CollectionsKt.listOf(
        new CompiledField.Builder("playbackInfo", CompiledGraphQL.notNull(TrailerPlaybackInfoType.Companion.getType())).selections(deliveryFields).build(),
        new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.Companion.getType())).build());
    // Root selection. All arguments are passed as the single "input" variable, so the operation
    // must declare a variable by that name.
    playTrailerFields = CollectionsKt.listOf(
        new CompiledField.Builder("playTrailer", CompiledGraphQL.notNull(PlayTrailerPayloadType.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build()))
            .selections(playbackInfoFields).build());
  }

  private PlaybackSelections2() {
  }

  @NonNull
  public final List<CompiledSelection> getSelections() {
    return playTrailerFields;
  }
}
