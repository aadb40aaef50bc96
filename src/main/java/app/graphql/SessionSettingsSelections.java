package app.graphql;

import app.annotations3.NonNull;
import app.graphql.types.IntType;
import app.graphql.types.KeepSessionAlivePayload;
import com.apollographql.apollo3.api.CompiledField.Builder;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.w_2;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Field tree for keepSessionAlive. It takes no arguments and reads back only sessionTimeout.
 */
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
    // skips the w_2.b wrapping that its parent field gets.
    sessionTimeoutSelections = CollectionsKt.listOf(new Builder("sessionTimeout", IntType.companion.getType()).build());
    keepSessionAliveSelections = CollectionsKt.listOf(new Builder("keepSessionAlive", w_2.b(
        KeepSessionAlivePayload.Companion.getType())).selections(sessionTimeoutSelections).build());
  }
}
