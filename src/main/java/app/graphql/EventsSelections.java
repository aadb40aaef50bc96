/*
 * Holds the compiled selection for the deleteEpisodesOfNetworkSeriesRecording mutation. It has one
 * root field taking the input variable, whose payload yields a non-null list of events, each
 * identified only by id. The tree is built once at class load and served by a single getter.
 */
package app.graphql;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.types.DeleteEpisodesOfNetworkSeriesRecordingPayloadType;
import app.graphql.types.EventType;
import app.graphql.types.IdScalarType;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

// Compiled selection sets for the deleteEpisodesOfNetworkSeriesRecording mutation.
public final class EventsSelections {
   public static final EventsSelections INSTANCE = new EventsSelections();

   /**
    * Initialised in its declaration, which Java runs before the static block below because it
    * comes earlier in the text, so eventsFields can embed it.
    */
   private static final List<CompiledSelection> idFields = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build());

   private static final List<CompiledSelection> eventsFields;

   private static final List<CompiledSelection> deleteEpisodesSelections;

   private EventsSelections() {
   }

   static {
      // The list is non-null but its EventType elements are not wrapped, so an entry may be null.
      eventsFields = CollectionsKt.listOf(new CompiledField.Builder("events", new CompiledNotNullType(new CompiledListType(EventType.Companion.getType()))).selections(idFields).build());
      deleteEpisodesSelections = CollectionsKt.listOf(new CompiledField.Builder("deleteEpisodesOfNetworkSeriesRecording", new CompiledNotNullType(DeleteEpisodesOfNetworkSeriesRecordingPayloadType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(eventsFields).build());
   }

   public final List<CompiledSelection> getDeleteEpisodesSelections() {
      return deleteEpisodesSelections;
   }
}
