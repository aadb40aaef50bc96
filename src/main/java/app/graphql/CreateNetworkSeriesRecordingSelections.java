/*
 * Builds the compiled selection tree of the createNetworkSeriesRecording mutation. idFields nests
 * inside seriesRecordingFields, which nests inside recordingsFields, which sits under the root
 * field that takes the input variable. The payload yields a list of recordings, each read with its
 * id, its status and the id of its event. Lists are declared innermost first, because each static
 * initializer may only name fields declared above it.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.CreateNetworkSeriesRecordingPayloadType;
import app.graphql.types.EventType;
import app.graphql.types.IdScalarType;
import app.graphql.types.NetworkRecording;
import app.graphql.types.RecordingStatus;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

public final class CreateNetworkSeriesRecordingSelections {
    @NonNull
    public static final CreateNetworkSeriesRecordingSelections INSTANCE = new CreateNetworkSeriesRecordingSelections();
    @NonNull
    private static final List<CompiledSelection> idFields = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build());
    /**
     * status is typed by the RecordingStatus enum, and event selects only id, so nothing else
     * about the event is read from the response.
     */
    @NonNull
    private static final List<CompiledSelection> seriesRecordingFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(idFields).build()});
    /**
     * The non-null wrapper sits outside CompiledListType, so the list itself must be present while
     * each NetworkRecording element in it may be null.
     */
    @NonNull
    private static final List<CompiledSelection> recordingsFields = CollectionsKt.listOf(new CompiledField.Builder("recordings", new CompiledNotNullType(new CompiledListType(NetworkRecording.Companion.getType()))).selections(seriesRecordingFields).build());
    @NonNull
    private static final List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledField.Builder("createNetworkSeriesRecording", new CompiledNotNullType(CreateNetworkSeriesRecordingPayloadType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(recordingsFields).build());

    private CreateNetworkSeriesRecordingSelections() {
    }

    /**
     * Returns the same static root list on every call; reach it through INSTANCE.
     */
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return selections;
    }
}
