/*
 * Holds the selection tree for the changeHouseholdCommunity mutation as nested static lists, built
 * innermost first. The mutation field takes an input object and returns a household, and from that
 * household's community it reads back id and title. Each list becomes the selections of the field
 * one level up, so the tree runs changeHouseholdCommunity, then household, then community, then id
 * and title. The single INSTANCE exposes only the outermost list, and every caller gets that same
 * list object.
 */
package app.graphql;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.graphql.types.ChangeHouseholdCommunityPayloadType;
import app.graphql.types.CommunityType;
import app.graphql.types.HouseholdHolder;
import app.graphql.types.IdScalarType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledNotNullType;

/**
 * Compiled selection set of the changeHouseholdCommunity mutation.
 */
public final class ChangeHouseholdCommunitySelections {
    public static final ChangeHouseholdCommunitySelections INSTANCE = new ChangeHouseholdCommunitySelections();
    /**
     * Both leaves are wrapped in CompiledNotNullType, so they are declared non-null. The community
     * field that selects them is left nullable and may come back null as a whole.
     */
    private static final List<CompiledSelection> communityFields = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
            new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());
    private static final List<CompiledSelection> communitySelections = CollectionsKt.listOf(new CompiledField.Builder("community", CommunityType.Companion.getType()).selections(communityFields).build());
    /**
     * household is declared non-null. The lists above must stay declared before the lists that use
     * them, because a static initializer cannot read a later static field by its simple name.
     */
    private static final List<CompiledSelection> householdSelections = CollectionsKt.listOf(new CompiledField.Builder("household", new CompiledNotNullType(HouseholdHolder.Companion.getType())).selections(communitySelections).build());
    // The "input" argument is an object whose communityId comes from the operation variable.
    private static final List<CompiledSelection> mutationSelections = CollectionsKt.listOf(new CompiledField.Builder("changeHouseholdCommunity",
            new CompiledNotNullType(ChangeHouseholdCommunityPayloadType.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", MapsKt.mapOf(
                    TuplesKt.to("communityId", new CompiledVariable("communityId"))
            )).build())).selections(householdSelections).build());

    private ChangeHouseholdCommunitySelections() {
    }

    public final List<CompiledSelection> getMutationSelections() {
        return mutationSelections;
    }
}
