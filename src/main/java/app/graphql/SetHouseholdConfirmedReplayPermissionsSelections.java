/*
 * Compiles the selections of the setHouseholdConfirmedReplayPermissions mutation. The root field
 * takes its value from the input variable, and its non-null payload supplies one non-null success
 * flag.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.SetHouseholdConfirmedReplayPermissionsPayloadType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class SetHouseholdConfirmedReplayPermissionsSelections {
    @NonNull
    public static final SetHouseholdConfirmedReplayPermissionsSelections INSTANCE = new SetHouseholdConfirmedReplayPermissionsSelections();
    /**
     * No __typename is selected at payload level, so success is the only field read from the
     * payload.
     */
    @NonNull
    private static final List<CompiledSelection> successFields = CollectionsKt.listOf(new CompiledField.Builder("success", new CompiledNotNullType(BooleanType.Companion.getType())).build());
    /**
     * The payload type comes from getPayloadType rather than getType. This list must follow
     * successFields, since Java rejects a forward reference by simple name in a static
     * initializer.
     */
    @NonNull
    private static final List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledField.Builder("setHouseholdConfirmedReplayPermissions", new CompiledNotNullType(SetHouseholdConfirmedReplayPermissionsPayloadType.Companion.getPayloadType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(successFields).build());

    private SetHouseholdConfirmedReplayPermissionsSelections() {
    }

    /**
     * Returns the same static root list each time; reach it through INSTANCE.
     */
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return selections;
    }
}
