/*
 * Describes, as Apollo compiled selections, what the changeProfilePermissions mutation requests.
 * The mutation takes its input from the operation variable input and returns a non-null payload.
 * From it the selection asks for a non-null profile, identified by id, with __typename at both the
 * payload and profile levels. The static block builds the profile list, then the payload list,
 * then the mutation field, and INSTANCE's getter returns the last.
 */
package app.graphql;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;

import app.graphql.types.ChangeProfilePermissionsPayloadType;
import app.graphql.types.IdScalarType;
import app.graphql.types.ProfileType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class ProfilePermissionSelections {
    @org.jetbrains.annotations.NotNull()
    public static final app.graphql.ProfilePermissionSelections INSTANCE = new app.graphql.ProfilePermissionSelections();
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> profileIdSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> profileSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> changeProfilePermissionsSelections;

    static {
        // Assigned during the first list's construction and reused afterwards. Java's
        // definite-assignment rule keeps the payload list from being moved above it.
        StringType.Companion stringType;
        // The profile is requested only by id and __typename, just enough to identify which
        // profile changed and its concrete type.
        profileIdSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                new CompiledField.Builder("__typename",
                        new CompiledNotNullType((stringType = StringType.Companion).getType())).build()});
        // The profile field is non-null and embeds the id list. __typename is requested once more
        // on the payload itself.
        profileSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("profile",
                new CompiledNotNullType(ProfileType.Companion.getType())).selections(profileIdSelections).build(),
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build()});
        // The single argument takes its value from the operation variable input, not from a
        // literal.
        changeProfilePermissionsSelections = CollectionsKt.listOf(new CompiledField.Builder("changeProfilePermissions",
                new CompiledNotNullType(ChangeProfilePermissionsPayloadType.Companion.getType()))
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input",
                        new CompiledVariable("input")).build()))
                .selections(profileSelections).build());
    }
    
    private ProfilePermissionSelections() {
        super();
    }
    
    /**
     * Returns the mutation-level list, set once the static block has run.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.apollographql.apollo3.api.CompiledSelection> getChangeProfilePermissionsSelections() {
        return changeProfilePermissionsSelections;
    }
}
