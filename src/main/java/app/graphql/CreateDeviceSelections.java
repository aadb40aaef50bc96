/*
 * Holds the compiled selection tree of the createDevice mutation as static lists, built once when
 * the class is initialized and returned by getSelections on the singleton. The root field takes
 * its argument from the operation variable named input and returns a non-null payload; from it,
 * success, reauthenticate and __typename are read, and all three are declared non-null.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.CreateDevicePayloadType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class CreateDeviceSelections {
    @NonNull
    public static final CreateDeviceSelections INSTANCE = new CreateDeviceSelections();
    /**
     * Declared before selections, which embeds it, because Java rejects a forward reference by
     * simple name inside a static initializer.
     */
    @NonNull
    private static final List<CompiledSelection> deviceFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("success", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("reauthenticate", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    @NonNull
    private static final List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledField.Builder("createDevice", new CompiledNotNullType(CreateDevicePayloadType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(deviceFields).build());

    private CreateDeviceSelections() {
    }

    /**
     * Returns the same static root list on every call; reach it through INSTANCE, since the
     * constructor is private.
     */
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return selections;
    }
}
