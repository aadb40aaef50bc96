/*
 * Builds the compiled Apollo selection tree for the changeLanguage mutation, which reads back the
 * non-null device with its id, clientGeneratedId and deviceType. The lists are set in field
 * initializers, which Java runs in textual order. For that reason each list is declared after the
 * list it nests.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.ChangeLanguagePayloadHolder;
import app.graphql.types.DeviceHolder;
import app.graphql.types.DeviceType;
import app.graphql.types.IdScalarType;
import app.graphql.types.StringType;

import java.util.List;
import com.apollographql.apollo3.api.CompiledNotNullType;

/** Compiled selection set of the changeLanguage operation. */
public final class ChangeLanguageSelections {

    @NonNull
    public static final ChangeLanguageSelections INSTANCE = new ChangeLanguageSelections();

    /**
     * All three device fields are non-null, and deviceType has no sub-selection.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> deviceFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("clientGeneratedId", new CompiledNotNullType(StringType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("deviceType", new CompiledNotNullType(DeviceType.Companion.getType())).build()});
    /**
     * Moving this above deviceFields would be an illegal forward reference and would fail to
     * compile.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> deviceRootFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField.Builder("device", new CompiledNotNullType(DeviceHolder.Companion.getType())).selections(deviceFields).build());

    /**
     * input is a reference to an operation variable, filled from the variables of each request.
     */
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> changeLanguageFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField.Builder("changeLanguage", new CompiledNotNullType(ChangeLanguagePayloadHolder.Companion.getType())).arguments(kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledArgument.Builder("input", new com.apollographql.apollo3.api.CompiledVariable("input")).build())).selections(deviceRootFields).build());

    private ChangeLanguageSelections() {
    }

    /**
     * Returns the root list, which is built once when the class loads.
     */
    @NonNull
    public final List<com.apollographql.apollo3.api.CompiledSelection> getChangeLanguageFields() {
        return changeLanguageFields;
    }
}
