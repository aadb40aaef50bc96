/*
 * Holds the compiled selection tree for a single checkPincode field that returns a non-null
 * Boolean. The tree is built once in the static block and returned unchanged by getSelections
 * through the shared INSTANCE.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.BooleanType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class CheckPincodeQuery {
    @NonNull
    public static final CheckPincodeQuery INSTANCE = new CheckPincodeQuery();
    
    @NonNull
    private static final List<CompiledSelection> rootSelections;

    private CheckPincodeQuery() {
    }
    
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return rootSelections;
    }
    
    static {
        // Two arguments read the operation variables pincode and profileId. pincodeKinds is fixed
        // in the tree to the one-element list ["MASTER"], so callers cannot change it through
        // variables.
        rootSelections = CollectionsKt.listOf(new CompiledField.Builder("checkPincode", new CompiledNotNullType(BooleanType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[] {new CompiledArgument.Builder("pincode", new CompiledVariable("pincode")).build(), new CompiledArgument.Builder("pincodeKinds", CollectionsKt.listOf("MASTER")).build(), new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build()})).build());
    }
}
