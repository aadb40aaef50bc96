/*
 * Describes the selection tree of the cancelNetworkSeriesRecording mutation. It has one root field
 * that passes the operation variable named input as its input argument. That field returns a
 * non-null payload whose events list is read down to each event's id. The lists are built
 * innermost first because each outer builder is handed the inner list.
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
import app.graphql.types.CancelNetworkSeriesRecordingPayloadType;
import app.graphql.types.EventType;
import app.graphql.types.IdScalarType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

public final class CancelNetworkSeriesRecordingMutation {
   @NonNull
   public static final CancelNetworkSeriesRecordingMutation INSTANCE;
   @NonNull
   private static final List<CompiledSelection> idFields;
   @NonNull
   private static final List<CompiledSelection> eventsFields;
   @NonNull
   private static final List<CompiledSelection> root;

   static {
      CancelNetworkSeriesRecordingMutation instance = new CancelNetworkSeriesRecordingMutation();
      INSTANCE = instance;
      List ids = CollectionsKt.listOf((new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build());
      idFields = ids;
      // The events field is a non-null list, but its EventType elements are not wrapped in
      // CompiledNotNullType, so single entries are declared nullable even though the list itself
      // is not.
      List events = CollectionsKt.listOf((new CompiledField.Builder("events", new CompiledNotNullType(new CompiledListType(EventType.Companion.getType())))).selections(ids).build());
      eventsFields = events;
      // The argument value is a variable reference, not a literal, so the caller must supply a
      // variable named input when the mutation runs.
      List rootList = CollectionsKt.listOf((new CompiledField.Builder("cancelNetworkSeriesRecording", new CompiledNotNullType(CancelNetworkSeriesRecordingPayloadType.Companion.getType()))).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("input", new CompiledVariable("input"))).build())).selections(events).build());
      root = rootList;
   }

   private CancelNetworkSeriesRecordingMutation() {
   }

   @NonNull
   public final List<CompiledSelection> getRoot() {
      return root;
   }
}
