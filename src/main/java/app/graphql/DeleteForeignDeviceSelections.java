/*
 * Describes, as Apollo compiled selections, the field tree of a deleteForeignDevice mutation. It
 * is one field that takes the operation's input variable and returns a non-null payload, from
 * which only the non-null status is selected. The static initializer builds the inner status list
 * first and then the root list that nests it, and the singleton's getter hands out that root list.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.DeleteForeignDevicePayloadType;
import app.graphql.types.ForeignDeviceDeletionStatus;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField.Builder;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;

public final class DeleteForeignDeviceSelections {
  @NonNull
  public static final DeleteForeignDeviceSelections INSTANCE = new DeleteForeignDeviceSelections();

  @NonNull
  private static final List<CompiledSelection> statusSelections;

  @NonNull
  private static final List<CompiledSelection> deleteForeignDeviceSelections;

  @NonNull public final List<CompiledSelection> getDeleteForeignDeviceSelections() {
    return deleteForeignDeviceSelections;
  }

  private DeleteForeignDeviceSelections() {
  }

  static {
    // Assigned first because the root field's builder in the next statement takes this list as its
    // sub-selections.
    statusSelections = CollectionsKt.listOf(new Builder("status", new CompiledNotNullType(
        ForeignDeviceDeletionStatus.Companion.getType())).build());
    deleteForeignDeviceSelections = CollectionsKt.listOf(new Builder("deleteForeignDevice", new CompiledNotNullType(
        DeleteForeignDevicePayloadType.Companion.getPayloadType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(statusSelections).build());
  }
}
