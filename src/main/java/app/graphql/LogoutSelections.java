/*
 * Describes the single-field selection of a logout operation, which takes no arguments and returns
 * a non-null Boolean with no sub-selections. The singleton's getter returns that one-element list.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.BooleanType;
import com.apollographql.apollo3.api.CompiledField.Builder;
import com.apollographql.apollo3.api.CompiledSelection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;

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
    // A scalar leaf, so no selections() call is made.
    logoutSelections = CollectionsKt.listOf(new Builder("logout", new CompiledNotNullType(BooleanType.Companion.getType())).build());
  }
}
