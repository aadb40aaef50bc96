/*
 * Describes the selection tree of a keepSessionAlive operation: the root field takes no arguments,
 * returns a non-null payload, and selects only the sessionTimeout int from that payload. The
 * singleton exposes the root list through its getter.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.IntType;
import app.graphql.types.KeepSessionAlivePayload;
import com.apollographql.apollo3.api.CompiledField.Builder;
import com.apollographql.apollo3.api.CompiledSelection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;

public final class SessionSettingsSelections {
  @NonNull
  public static final SessionSettingsSelections INSTANCE = new SessionSettingsSelections();

  @NonNull
  private static final List<CompiledSelection> sessionTimeoutSelections;

  @NonNull
  private static final List<CompiledSelection> keepSessionAliveSelections;

  @NonNull public final List<CompiledSelection> getKeepSessionAliveSelections() {
    return keepSessionAliveSelections;
  }

  private SessionSettingsSelections() {
  }

  static {
    // Built before keepSessionAliveSelections, which uses it as its sub-selection. sessionTimeout
    // skips the CompiledNotNullType wrapping that its parent field gets.
    sessionTimeoutSelections = CollectionsKt.listOf(new Builder("sessionTimeout", IntType.Companion.getType()).build());
    // There is no arguments() call, so the field is requested without input; sessionTimeout is the
    // payload's only selected field, and because it is nullable it may come back null.
    keepSessionAliveSelections = CollectionsKt.listOf(new Builder("keepSessionAlive", new CompiledNotNullType(
        KeepSessionAlivePayload.Companion.getType())).selections(sessionTimeoutSelections).build());
  }
}
