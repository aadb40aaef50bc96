package app.graphql;

import app.annotations3.NonNull;
import app.graphql.types.BooleanType;
import com.apollographql.apollo3.api.CompiledField.Builder;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.w_2;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Field tree for logout: one scalar field with no arguments and no sub-selection. The same list
 * instance is returned to every caller.
 */
public final class LogoutSelections {
  @NonNull
  public static final LogoutSelections INSTANCE = new LogoutSelections();

  @NonNull
  private static final List<CompiledSelection> logoutSelections;

  @NonNull public final List<CompiledSelection> getLogoutSelections() {
    return logoutSelections;
  }

  private LogoutSelections() {
  }

  static {
    logoutSelections = CollectionsKt.listOf(new Builder("logout", w_2.b(BooleanType.companion.getType())).build());
  }
}
