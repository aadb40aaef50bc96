/*
 * Describes, as Apollo compiled selections, what the changeProfileOnboardingInfo mutation asks
 * for. The mutation takes its input from the operation variable input. From its non-null payload
 * it requests only the id of a nullable onboardingInfo object. The three lists are built innermost
 * first in field initializers, and the outermost one is returned by the getter on INSTANCE.
 */
package app.graphql;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;

import app.graphql.types.ChangeProfileOnboardingInfoMutation;
import app.graphql.types.IdScalarType;
import app.graphql.types.ProfileOnboardingInfoType;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class OnboardingSelections {
    @org.jetbrains.annotations.NotNull()
    public static final app.graphql.OnboardingSelections INSTANCE = new app.graphql.OnboardingSelections();
    /**
     * The only leaf field here is a non-null id.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> idSelections =
            CollectionsKt.listOf(new CompiledField.Builder("id",
                    new CompiledNotNullType(IdScalarType.Companion.getType())).build());
    /**
     * onboardingInfo is not wrapped in CompiledNotNullType, so a null result is allowed, and in
     * that case no id is present. The qualified reference to idSelections would compile even out
     * of order, so this declaration must stay below it.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> onboardingInfoSelections =
            CollectionsKt.listOf(new CompiledField.Builder("onboardingInfo",
                    ProfileOnboardingInfoType.Companion.getType()).selections(OnboardingSelections.idSelections).build());
    /**
     * The input argument is bound to the operation variable input. The payload type is wrapped as
     * non-null.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> changeProfileOnboardingInfoSelections =
            CollectionsKt.listOf(new CompiledField.Builder("changeProfileOnboardingInfo",
                    new CompiledNotNullType(ChangeProfileOnboardingInfoMutation.Companion.getType()))
                    .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input",
                            new CompiledVariable("input")).build()))
                    .selections(OnboardingSelections.onboardingInfoSelections).build());
    
    private OnboardingSelections() {
        super();
    }
    
    /**
     * Returns the root list after class initialization has filled every field.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.apollographql.apollo3.api.CompiledSelection> getChangeProfileOnboardingInfoSelections() {
        return changeProfileOnboardingInfoSelections;
    }
}
