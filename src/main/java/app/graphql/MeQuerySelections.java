/*
 * Describes the selections of a query with no arguments or variables, which reads onboarding
 * progress under the me root. It covers both the device's active profile and the household. Two
 * parallel branches are built bottom-up. In one, onboardingStepFields feeds
 * onboardingInfoSelections, which feeds activeProfileSelections. In the other, householdStepFields
 * feeds householdOnboardingSelections. meFields joins both branches under device and household.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.DateType;
import app.graphql.types.DeviceHolder;
import app.graphql.types.HouseholdHolder;
import app.graphql.types.HouseholdOnboardingInfo;
import app.graphql.types.ProfileOnboardingInfoType;
import app.graphql.types.ProfileType;
import app.graphql.types.User;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class MeQuerySelections {
    @NonNull
    public static final MeQuerySelections INSTANCE = new MeQuerySelections();
    /**
     * Both step fields are nullable Dates, so a null value for either step is still read.
     */
    @NonNull
    private static final List<CompiledSelection> onboardingStepFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("ageRatingStepCompleted", DateType.Companion.getType()).build(), new CompiledField.Builder("privacyStepCompleted", DateType.Companion.getType()).build()});
    @NonNull
    private static final List<CompiledSelection> onboardingInfoSelections = CollectionsKt.listOf(new CompiledField.Builder("onboardingInfo", new CompiledNotNullType(ProfileOnboardingInfoType.Companion.getType())).selections(onboardingStepFields).build());
    @NonNull
    private static final List<CompiledSelection> activeProfileSelections = CollectionsKt.listOf(new CompiledField.Builder("activeProfile", new CompiledNotNullType(ProfileType.Companion.getType())).selections(onboardingInfoSelections).build());
    /**
     * Household steps: three nullable Dates, read from the household's onboardingInfo and kept
     * apart from the profile steps.
     */
    @NonNull
    private static final List<CompiledSelection> householdStepFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("communityStepCompleted", DateType.Companion.getType()).build(), new CompiledField.Builder("masterPincodeStepCompleted", DateType.Companion.getType()).build(), new CompiledField.Builder("replayStepCompleted", DateType.Companion.getType()).build()});
    /**
     * HouseholdOnboardingInfo supplies its type through getHouseholdOnboardingInfo rather than
     * getType. The key onboardingInfo repeats the profile branch's name without clashing, because
     * the two sit under different parents.
     */
    @NonNull
    private static final List<CompiledSelection> householdOnboardingSelections = CollectionsKt.listOf(new CompiledField.Builder("onboardingInfo", new CompiledNotNullType(HouseholdOnboardingInfo.Companion.getHouseholdOnboardingInfo())).selections(householdStepFields).build());
    @NonNull
    private static final List<CompiledSelection> meFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("device", new CompiledNotNullType(DeviceHolder.Companion.getType())).selections(activeProfileSelections).build(), new CompiledField.Builder("household", new CompiledNotNullType(HouseholdHolder.Companion.getType())).selections(householdOnboardingSelections).build()});
    /**
     * me is the only nullable object in the tree; when it is null, device and household have
     * nothing to be read from, and below me every object is declared non-null.
     */
    @NonNull
    private static final List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledField.Builder("me", User.Companion.getType()).selections(meFields).build());

    private MeQuerySelections() {
    }

    @NonNull
    public final List<CompiledSelection> getSelections() {
        return selections;
    }
}
