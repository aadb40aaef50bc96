/*
 * Builds the compiled selection tree for a GraphQL mutation that calls playTrailer with the input
 * variable. It reads back the trailer's playback info: delivery kind, url, optional session id,
 * optional heartbeat, and the trailer's id and title. The static block builds six lists innermost
 * first. getSelections returns the root through INSTANCE. The heartbeat selection uses an inline
 * fragment, so the heartbeat's own fields are read only when the returned object's type is
 * HttpHeartbeat.
 */
package app.graphql;

import androidx.annotation.NonNull;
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
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class PlaybackSelections2 {
  /**
   * Single access point. The lists are static, and the empty constructor must stay free of reads
   * from them, because INSTANCE is built before the static block assigns them.
   */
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
    // Fields of an HttpHeartbeat, all declared non-null. They are reached only through the
    // fragment in heartbeatTypeFields, not directly under the heartbeat field.
    httpHeartbeatFields = CollectionsKt.listOf(
        new CompiledField.Builder("url", new CompiledNotNullType(StringType.Companion.getType())).build(),
        new CompiledField.Builder("interval", new CompiledNotNullType(IntType.Companion.getType())).build(),
        new CompiledField.Builder("includeAuthHeaders", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    // The __typename field is requested beside the fragment so the response names the concrete
    // type. The fragment's condition and its list of possible types both name HttpHeartbeat, so a
    // heartbeat of any other type yields only __typename.
    heartbeatTypeFields = CollectionsKt.listOf(
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
        new CompiledFragment.Builder("HttpHeartbeat", CollectionsKt.listOf("HttpHeartbeat")).selections(httpHeartbeatFields).build());
    trailerFields = CollectionsKt.listOf(
        new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
        new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    // The sessionId and heartbeat fields are nullable, while deliveryKind, url and trailer are
    // non-null. The trailer field nests trailerFields, built above.
    deliveryFields = CollectionsKt.listOf(
        new CompiledField.Builder("deliveryKind", new CompiledNotNullType(ContentDeliveryKind.Companion.getType())).build(),
        new CompiledField.Builder("url", new CompiledNotNullType(StringType.Companion.getType())).build(),
        new CompiledField.Builder("sessionId", IdScalarType.Companion.getType()).build(),
        new CompiledField.Builder("heartbeat", HeartbeatHolder.Companion.getType()).selections(heartbeatTypeFields).build(),
        new CompiledField.Builder("trailer", new CompiledNotNullType(TrailerType.Companion.getType())).selections(trailerFields).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    // Wraps playbackInfo, which is declared non-null, together with the payload's __typename.
    playbackInfoFields = CollectionsKt.listOf(
        new CompiledField.Builder("playbackInfo", new CompiledNotNullType(TrailerPlaybackInfoType.Companion.getType())).selections(deliveryFields).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    // Root list. Its single field passes the whole input variable as its input argument, so the
    // operation must define a variable named input.
    playTrailerFields = CollectionsKt.listOf(
        new CompiledField.Builder("playTrailer", new CompiledNotNullType(PlayTrailerPayloadType.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build()))
            .selections(playbackInfoFields).build());
  }

  private PlaybackSelections2() {
  }

  @NonNull
  public final List<CompiledSelection> getSelections() {
    // Returns the same shared list object on every call.
    return playTrailerFields;
  }
}
