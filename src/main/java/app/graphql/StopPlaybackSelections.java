/*
 * Compiles the selections of the stopPlayback mutation. Its root field takes the input variable,
 * and its non-null payload returns a success flag together with __typename.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.StopPlaybackPayloadType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class StopPlaybackSelections {
    @NonNull
    public static final StopPlaybackSelections INSTANCE = new StopPlaybackSelections();
    /**
     * Both fields are non-null; __typename lets the client see the concrete payload type alongside
     * success.
     */
    @NonNull
    private static final List<CompiledSelection> successFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("success", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    /**
     * Declared after successFields, which it embeds, because Java rejects a forward reference by
     * simple name in a static initializer.
     */
    @NonNull
    private static final List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledField.Builder("stopPlayback", new CompiledNotNullType(StopPlaybackPayloadType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(successFields).build());

    private StopPlaybackSelections() {
    }

    /**
     * Returns the same static list each time; reach it through INSTANCE, since the constructor is
     * private.
     */
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return selections;
    }
}
