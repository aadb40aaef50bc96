package app.graphql;

import app.annotations3.NonNull;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import app.graphql.types.BooleanType;
import app.graphql.types.CommunityType;
import app.graphql.types.DateType;
import app.graphql.types.DeviceCatalogType;
import app.graphql.types.DeviceHolder;
import app.graphql.types.DeviceType;
import app.graphql.types.HouseholdHolder;
import app.graphql.types.HouseholdOnboardingInfo;
import app.graphql.types.IdScalarType;
import app.graphql.types.IntType;
import app.graphql.types.LanguageType;
import app.graphql.types.ParentalRatingType;
import app.graphql.types.ProfileCatalogType;
import app.graphql.types.ProfileKind;
import app.graphql.types.ProfileOnboardingInfoType;
import app.graphql.types.ProfilePermissionsType;
import app.graphql.types.ProfilePreferencesType;
import app.graphql.types.ProfileType;
import app.graphql.types.StringType;
import app.graphql.types.User;

/**
 * Selection tree for the me query. The static block builds it leaf-first, because each list must
 * exist before the field that nests it is built. Child lists come first (channel, rank,
 * permissions, preferences, onboarding), then profile, devices, household, me and finally root.
 */
public final class MeQuery {
   @NonNull
   public static final MeQuery INSTANCE;
   @NonNull
   private static final List<CompiledSelection> channelFields;
   @NonNull
   private static final List<CompiledSelection> channelRankFields;
   @NonNull
   private static final List<CompiledSelection> permissionFields;
   @NonNull
   private static final List<CompiledSelection> preferenceFields;
   @NonNull
   private static final List<CompiledSelection> onboardingFields;
   @NonNull
   private static final List<CompiledSelection> profileFields;
   @NonNull
   private static final List<CompiledSelection> profilesList;
   @NonNull
   private static final List<CompiledSelection> languageFields;
   @NonNull
   private static final List<CompiledSelection> deviceFields;
   @NonNull
   private static final List<CompiledSelection> devicesList;
   @NonNull
   private static final List<CompiledSelection> onboardingStepFields;
   @NonNull
   private static final List<CompiledSelection> householdFields;
   @NonNull
   private static final List<CompiledSelection> meFields;
   @NonNull
   private static final List<CompiledSelection> root;

   static {
      MeQuery instance = new MeQuery();
      INSTANCE = instance;
      // Despite the name, this list is attached to household.community below, not to any channel
      // field.
      List channel = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("title", CompiledGraphQL.notNull(StringType.companion.getType()))).build(), (new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.companion.getType()))).build(), (new CompiledField.Builder("expiry", CompiledGraphQL.notNull(DateType.companion.getType()))).build()});
      channelFields = channel;
      // Used only as the selection for permissions.parentalRating.
      List channelRank = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.companion.getType()))).build(), (new CompiledField.Builder("rank", CompiledGraphQL.notNull(IntType.companion.getType()))).build()});
      channelRankFields = channelRank;
      // parentalRating is non-null and its object selects id and rank.
      List permissions = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("maskContent", CompiledGraphQL.notNull(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("parentalRating", CompiledGraphQL.notNull(ParentalRatingType.companion.getType()))).selections(channelRank).build()});
      permissionFields = permissions;
      List preferences = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("trackViewingBehaviour", CompiledGraphQL.notNull(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("firstAudioLanguage", CompiledGraphQL.notNull(StringType.companion.getType()))).build(), (new CompiledField.Builder("firstSubtitleLanguage", CompiledGraphQL.notNull(StringType.companion.getType()))).build(), (new CompiledField.Builder("secondAudioLanguage", CompiledGraphQL.notNull(StringType.companion.getType()))).build(), (new CompiledField.Builder("secondSubtitleLanguage", CompiledGraphQL.notNull(StringType.companion.getType()))).build(), (new CompiledField.Builder("hardOfHearing", CompiledGraphQL.notNull(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("visuallyImpaired", CompiledGraphQL.notNull(BooleanType.Companion.getType()))).build()});
      preferenceFields = preferences;
      // ageRatingStepCompleted is a nullable date, unlike most fields in this query.
      List onboarding = CollectionsKt.listOf((new CompiledField.Builder("ageRatingStepCompleted", DateType.companion.getType())).build());
      onboardingFields = onboarding;
      // The profile-level onboardingInfo is aliased to profileOnboardingInfo, so the response
      // carries it under the alias. Household also has an onboardingInfo field with a different
      // selection. Parsing code must read the alias, not the schema name.
      List profile = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.companion.getType()))).build(), (new CompiledField.Builder("kind", CompiledGraphQL.notNull(ProfileKind.Companion.getType()))).build(), (new CompiledField.Builder("permissions", CompiledGraphQL.notNull(ProfilePermissionsType.companion.getType()))).selections(permissions).build(), (new CompiledField.Builder("name", CompiledGraphQL.notNull(StringType.companion.getType()))).build(), (new CompiledField.Builder("preferences", CompiledGraphQL.notNull(ProfilePreferencesType.companion.getType()))).selections(preferences).build(), (new CompiledField.Builder("onboardingInfo", CompiledGraphQL.notNull(ProfileOnboardingInfoType.companion.getType()))).alias("profileOnboardingInfo").selections(onboarding).build()});
      profileFields = profile;
      // The items list is non-null, but individual profiles are nullable.
      List profiles = CollectionsKt.listOf((new CompiledField.Builder("items", CompiledGraphQL.notNull(CompiledGraphQL.list(ProfileType.companion.getType())))).selections(profile).build());
      profilesList = profiles;
      List language = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("title", CompiledGraphQL.notNull(StringType.companion.getType()))).build(), (new CompiledField.Builder("code", CompiledGraphQL.notNull(StringType.companion.getType()))).build()});
      languageFields = language;
      // Language and HouseholdOnboardingInfo types come from getLanguageType() and
      // getHouseholdOnboardingInfo() rather than getType().
      List device = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("language", CompiledGraphQL.notNull(LanguageType.companion.getLanguageType()))).selections(language).build(), (new CompiledField.Builder("clientGeneratedId", CompiledGraphQL.notNull(StringType.companion.getType()))).build(), (new CompiledField.Builder("deviceType", CompiledGraphQL.notNull(DeviceType.Companion.getType()))).build()});
      deviceFields = device;
      List devices = CollectionsKt.listOf((new CompiledField.Builder("items", CompiledGraphQL.notNull(CompiledGraphQL.list(DeviceHolder.companion.getType())))).selections(device).build());
      devicesList = devices;
      // Only id is required here. All four step dates are nullable.
      List onboardingSteps = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.companion.getType()))).build(), (new CompiledField.Builder("masterPincodeStepCompleted", DateType.companion.getType())).build(), (new CompiledField.Builder("communityStepCompleted", DateType.companion.getType())).build(), (new CompiledField.Builder("privacyStepCompleted", DateType.companion.getType())).build(), (new CompiledField.Builder("replayStepCompleted", DateType.companion.getType())).build()});
      onboardingStepFields = onboardingSteps;
      // community and maxNumberOfConfirmedReplayChannels are nullable. Every other household field
      // is required, including masterPincode and __typename.
      List household = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.companion.getType()))).build(), (new CompiledField.Builder("community", CommunityType.companion.getType())).selections(channel).build(), (new CompiledField.Builder("trackViewingBehaviour", CompiledGraphQL.notNull(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("maxNumberOfConfirmedReplayChannels", IntType.companion.getType())).build(), (new CompiledField.Builder("masterPincode", CompiledGraphQL.notNull(StringType.companion.getType()))).build(), (new CompiledField.Builder("profiles", CompiledGraphQL.notNull(ProfileCatalogType.companion.getType()))).selections(profiles).build(), (new CompiledField.Builder("devices", CompiledGraphQL.notNull(DeviceCatalogType.companion.getType()))).selections(devices).build(), (new CompiledField.Builder("onboardingInfo", CompiledGraphQL.notNull(HouseholdOnboardingInfo.companion.getHouseholdOnboardingInfo()))).selections(onboardingSteps).build(), (new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.companion.getType()))).build()});
      householdFields = household;
      // userName is nullable, while id and household are required.
      List me = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.companion.getType()))).build(), (new CompiledField.Builder("userName", StringType.companion.getType())).build(), (new CompiledField.Builder("household", CompiledGraphQL.notNull(HouseholdHolder.companion.getType()))).selections(household).build()});
      meFields = me;
      // me itself is nullable at the root, so a null user yields no household data at all.
      List rootList = CollectionsKt.listOf((new CompiledField.Builder("me", User.companion.getType())).selections(me).build());
      root = rootList;
   }

   private MeQuery() {
   }

   /**
    * Returns the same list on every call. Nothing here rebuilds it.
    */
   @NonNull
   public final List<CompiledSelection> getRoot() {
      return root;
   }
}
