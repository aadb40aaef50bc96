/*
 * Describes, as Apollo compiled selections, what the changeMasterPincode mutation requests back.
 * The mutation takes its input from the operation variable input and returns a non-null payload.
 * From that payload it asks for a non-null household reference, which gives the household's id,
 * plus __typename at both levels. The static block builds the innermost list first, wraps it in
 * the payload list, then puts that under the mutation field, which the INSTANCE getter returns.
 */
package app.graphql;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;

import app.graphql.types.ChangeMasterPincodePayloadType;
import app.graphql.types.HouseholdHolder;
import app.graphql.types.IdScalarType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class MasterPincodeSelections {
    @org.jetbrains.annotations.NotNull()
    public static final app.graphql.MasterPincodeSelections INSTANCE = new app.graphql.MasterPincodeSelections();
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> householdRefSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> householdSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> changeMasterPincodeSelections;

    static {
        // Holds the string type companion after its first use below, so the payload list can reuse
        // it. Java's definite-assignment rule keeps any use from moving above that first
        // assignment.
        StringType.Companion stringType;
        // The household is requested only by id and __typename, which is just enough to identify
        // the object and its concrete type.
        householdRefSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                new CompiledField.Builder("__typename",
                        new CompiledNotNullType((stringType = StringType.Companion).getType())).build()});
        // __typename is requested on the payload as well as on the household beneath it, so both
        // levels report their concrete type.
        householdSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("household",
                new CompiledNotNullType(HouseholdHolder.Companion.getType())).selections(householdRefSelections).build(),
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build()});
        // The mutation's single argument, input, is bound to the operation variable of the same
        // name rather than to a literal value.
        changeMasterPincodeSelections = CollectionsKt.listOf(new CompiledField.Builder("changeMasterPincode",
                new CompiledNotNullType(ChangeMasterPincodePayloadType.Companion.getType()))
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input",
                        new CompiledVariable("input")).build()))
                .selections(householdSelections).build());
    }
    
    private MasterPincodeSelections() {
        super();
    }
    
    /**
     * Returns the mutation-level list, complete once the static block has run.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.apollographql.apollo3.api.CompiledSelection> getChangeMasterPincodeSelections() {
        return changeMasterPincodeSelections;
    }
}
