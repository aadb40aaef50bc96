/*
 * Describes, as Apollo compiled selections, a single field, checkForeignDeviceDeletionStatus. It
 * takes the device id generated by the client and returns a payload from which only the non-null
 * status is read. Both lists are built in field initializers in textual order, and the singleton
 * exposes the outer one.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import app.graphql.types.ForeignDeviceDeletionStatus;
import app.graphql.types.ForeignDeviceDeletionStatusPayloadType;
import com.apollographql.apollo3.api.CompiledNotNullType;

/** Compiled selections for the checkForeignDeviceDeletionStatus field. */
public final class ForeignDeviceDeletionSelections {
  @NonNull
  public static final ForeignDeviceDeletionSelections INSTANCE = new ForeignDeviceDeletionSelections();

  /**
   * Declared above foreignDeviceDeletionFields because that field's initializer refers to this
   * one; Java rejects the forward reference if the two are swapped.
   */
  @NonNull
  private static final List<CompiledSelection> statusFields = CollectionsKt.listOf(new CompiledField.Builder("status", new CompiledNotNullType(ForeignDeviceDeletionStatus.Companion.getType())).build());

  @NonNull
  private static final List<CompiledSelection> foreignDeviceDeletionFields = CollectionsKt.listOf(new CompiledField.Builder("checkForeignDeviceDeletionStatus", new CompiledNotNullType(ForeignDeviceDeletionStatusPayloadType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("clientGeneratedDeviceId", new CompiledVariable("clientGeneratedDeviceId")).build())).selections(statusFields).build());

  private ForeignDeviceDeletionSelections() {
  }

  @NonNull
  public final List<CompiledSelection> getForeignDeviceDeletionFields() {
    return foreignDeviceDeletionFields;
  }
}
