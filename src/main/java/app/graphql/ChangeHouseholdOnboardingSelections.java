/*
 * Describes the changeHouseholdOnboardingInfo mutation as a three-level selection tree: the
 * mutation field, its nullable onboardingInfo result, and that result's non-null id. Some
 * mutations build their input object field by field, but here the whole input argument is bound to
 * one operation variable, also called input. The lists are built innermost first in static
 * initializers. Only the outermost list is exposed, through the shared INSTANCE.
 */
package app.graphql;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import app.graphql.types.ChangeHouseholdOnboardingInfoPayloadType;
import app.graphql.types.HouseholdOnboardingInfo;
import app.graphql.types.IdScalarType;
import com.apollographql.apollo3.api.CompiledNotNullType;

/**
 * Compiled selection set of the changeHouseholdOnboardingInfo mutation.
 */
public final class ChangeHouseholdOnboardingSelections {
    public static final ChangeHouseholdOnboardingSelections INSTANCE = new ChangeHouseholdOnboardingSelections();
    private static final List<CompiledSelection> onboardingInfoFields = CollectionsKt.listOf(new CompiledField.Builder
            ("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build());
    private static final List<CompiledSelection> onboardingInfoSelections = CollectionsKt.listOf(new CompiledField.Builder
            ("onboardingInfo", HouseholdOnboardingInfo.Companion.getHouseholdOnboardingInfo()).selections(onboardingInfoFields).build());
    /**
     * The argument name and the variable name are both input. Whatever object the caller supplies
     * for the variable is sent as the argument, so its shape is set by the caller rather than by
     * this selection.
     */
    private static final List<CompiledSelection> changeHouseholdOnboardingSelections = CollectionsKt.listOf(new CompiledField.Builder
            ("changeHouseholdOnboardingInfo", new CompiledNotNullType(ChangeHouseholdOnboardingInfoPayloadType.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(onboardingInfoSelections).build());

    private ChangeHouseholdOnboardingSelections() {
    }

    public final List<CompiledSelection> getChangeHouseholdOnboardingSelections() {
        return changeHouseholdOnboardingSelections;
    }
}
