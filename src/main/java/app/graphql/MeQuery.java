/*
 * Describes the me query, which reads the user's id and name and then the household. For the
 * household it reads the community, viewing and replay settings, master pincode, profiles, devices
 * and onboarding progress. Each profile carries its kind, name, permissions with parental rating,
 * language and accessibility preferences, and its own onboarding date. Each device carries its
 * language, client-generated id and device type. The static initializer builds every nested list
 * before the field that embeds it, ending with the single root field returned by getRoot.
 */
package app.graphql;

import androidx.annotation.NonNull;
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
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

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
      // These title, id and expiry fields become the selections of the household's community field
      // further down.
      List channel = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType()))).build()});
      channelFields = channel;
      // The id and rank fields become the selections of parentalRating, so the parental rating is
      // read as an object with an identifier and an integer rank rather than as a scalar.
      List channelRank = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType()))).build()});
      channelRankFields = channelRank;
      // This list must come after channelRank because the parentalRating builder embeds that list.
      // Both maskContent and parentalRating are non-null.
      List permissions = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("maskContent", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))).selections(channelRank).build()});
      permissionFields = permissions;
      // All seven preference fields are non-null. They are three booleans and four strings for the
      // first and second audio and subtitle languages.
      List preferences = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("trackViewingBehaviour", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("firstAudioLanguage", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("firstSubtitleLanguage", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("secondAudioLanguage", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("secondSubtitleLanguage", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("hardOfHearing", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("visuallyImpaired", new CompiledNotNullType(BooleanType.Companion.getType()))).build()});
      preferenceFields = preferences;
      // This is the only field in the profile branch without CompiledNotNullType, so readers of a
      // profile's onboarding info must tolerate a null date.
      List onboarding = CollectionsKt.listOf((new CompiledField.Builder("ageRatingStepCompleted", DateType.Companion.getType())).build());
      onboardingFields = onboarding;
      // The onboardingInfo field carries the alias profileOnboardingInfo, so the response holds it
      // under that key instead of onboardingInfo, and code reading profile data must look it up by
      // the alias. The household level selects its own onboardingInfo without an alias.
      List profile = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("kind", new CompiledNotNullType(ProfileKind.Companion.getType()))).build(), (new CompiledField.Builder("permissions", new CompiledNotNullType(ProfilePermissionsType.Companion.getType()))).selections(permissions).build(), (new CompiledField.Builder("name", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("preferences", new CompiledNotNullType(ProfilePreferencesType.Companion.getType()))).selections(preferences).build(), (new CompiledField.Builder("onboardingInfo", new CompiledNotNullType(ProfileOnboardingInfoType.Companion.getType()))).alias("profileOnboardingInfo").selections(onboarding).build()});
      profileFields = profile;
      // Profiles are reached through the items list of a ProfileCatalogType, so this wrapper list
      // sits between household.profiles and each profile's fields.
      List profiles = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(ProfileType.Companion.getType())))).selections(profile).build());
      profilesList = profiles;
      List language = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("code", new CompiledNotNullType(StringType.Companion.getType()))).build()});
      languageFields = language;
      // The language field is an object with title and code rather than a plain string, which is
      // why languageFields must exist before this list is built.
      List device = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("language", new CompiledNotNullType(LanguageType.Companion.getType()))).selections(language).build(), (new CompiledField.Builder("clientGeneratedId", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("deviceType", new CompiledNotNullType(DeviceType.Companion.getType()))).build()});
      deviceFields = device;
      // Like profiles, devices are read through a catalog whose items list holds DeviceHolder
      // entries, each of which selects the device fields above.
      List devices = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(DeviceHolder.Companion.getType())))).selections(device).build());
      devicesList = devices;
      // Only id is non-null here. The four step dates have no CompiledNotNullType wrapper, so each
      // may be null on its own.
      List onboardingSteps = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("masterPincodeStepCompleted", DateType.Companion.getType())).build(), (new CompiledField.Builder("communityStepCompleted", DateType.Companion.getType())).build(), (new CompiledField.Builder("privacyStepCompleted", DateType.Companion.getType())).build(), (new CompiledField.Builder("replayStepCompleted", DateType.Companion.getType())).build()});
      onboardingStepFields = onboardingSteps;
      // The household list nests four earlier lists: channel under community, profiles under
      // profiles, devices under devices and onboardingSteps under onboardingInfo, so it must be
      // built after all of them. Here community and maxNumberOfConfirmedReplayChannels are the
      // only nullable fields. The onboardingInfo type comes from getHouseholdOnboardingInfo
      // instead of the getType accessor used for every other type in this query.
      List household = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("community", CommunityType.Companion.getType())).selections(channel).build(), (new CompiledField.Builder("trackViewingBehaviour", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("maxNumberOfConfirmedReplayChannels", IntType.Companion.getType())).build(), (new CompiledField.Builder("masterPincode", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("profiles", new CompiledNotNullType(ProfileCatalogType.Companion.getType()))).selections(profiles).build(), (new CompiledField.Builder("devices", new CompiledNotNullType(DeviceCatalogType.Companion.getType()))).selections(devices).build(), (new CompiledField.Builder("onboardingInfo", new CompiledNotNullType(HouseholdOnboardingInfo.Companion.getHouseholdOnboardingInfo()))).selections(onboardingSteps).build(), (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build()});
      householdFields = household;
      // Here userName is the only nullable field, while household is required.
      List me = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("userName", StringType.Companion.getType())).build(), (new CompiledField.Builder("household", new CompiledNotNullType(HouseholdHolder.Companion.getType()))).selections(household).build()});
      meFields = me;
      // The root me field has type User with no not-null wrapper, so the whole result may be null.
      List rootList = CollectionsKt.listOf((new CompiledField.Builder("me", User.Companion.getType())).selections(me).build());
      root = rootList;
   }

   private MeQuery() {
   }

   @NonNull
   public final List<CompiledSelection> getRoot() {
      return root;
   }
}
