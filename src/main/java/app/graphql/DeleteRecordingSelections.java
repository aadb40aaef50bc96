/*
 * Describes the field tree of a deleteRecording mutation. The root field takes the input variable,
 * and its non-null payload yields the affected event (id and __typename) and the quota (id and the
 * allowed and used counts). The static initializer builds the lists leaf first, since each parent
 * passes a child list that is already built to selections(). Only the root list is exposed,
 * through the singleton's getter.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.DeleteRecordingPayloadHolder;
import app.graphql.types.EventType;
import app.graphql.types.IdScalarType;
import app.graphql.types.IntType;
import app.graphql.types.QuotaType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledField.Builder;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class DeleteRecordingSelections {
  @NonNull
  public static final DeleteRecordingSelections INSTANCE = new DeleteRecordingSelections();

  @NonNull
  private static final List<CompiledSelection> idTypenameSelections;

  @NonNull
  private static final List<CompiledSelection> idAllowedUsedSelections;

  @NonNull
  private static final List<CompiledSelection> eventQuotaSelections;

  @NonNull
  private static final List<CompiledSelection> deleteRecordingSelections;

  @NonNull public final List<CompiledSelection> getDeleteRecordingSelections() {
    return deleteRecordingSelections;
  }

  private DeleteRecordingSelections() {
  }

  static {
    // Leaf selections under event; because id and __typename are both non-null, an event object in
    // the response carries both.
    idTypenameSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    // Leaf selections under quota: allowed and used are non-null ints requested alongside the
    // quota's id.
    idAllowedUsedSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new Builder("allowed", new CompiledNotNullType(IntType.Companion.getType())).build(), new Builder("used", new CompiledNotNullType(IntType.Companion.getType())).build()});
    // event and quota skip the CompiledNotNullType wrapping that the other fields get. __typename is requested
    // at this level and inside event.
    eventQuotaSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("event", EventType.Companion.getType()).selections(idTypenameSelections).build(), new Builder("quota", QuotaType.Companion.getType()).selections(idAllowedUsedSelections).build(), new Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    // The argument binds the field's input parameter to the operation variable of the same name,
    // so its value is read from the variables supplied when the operation runs.
    deleteRecordingSelections = CollectionsKt.listOf(new Builder("deleteRecording", new CompiledNotNullType(DeleteRecordingPayloadHolder.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(eventQuotaSelections).build());
  }
}
