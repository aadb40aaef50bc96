/*
 * Describes the field tree of a favouriteItem mutation, whose non-null payload returns the
 * affected item as a polymorphic value. The item's selections branch by concrete type through
 * inline fragments for VOD assets, network recordings, events and VOD products. Each branch asks
 * for a profile-scoped personalInfo that carries a non-null favourited flag. Every list is built
 * in the static initializer from the leaves upward, because each parent embeds a finished child
 * list, and the singleton's getter returns the root. The input and profileId values both come from
 * operation variables.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.FavouritableItemType;
import app.graphql.types.FavouriteItemPayload;
import app.graphql.types.PersonalEventInfoType;
import app.graphql.types.PersonalProductInfoType;
import app.graphql.types.PersonalRecordingInfoType;
import app.graphql.types.PersonalVODInfoType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledField.Builder;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class FavouriteItemSelections2 {
  @NonNull
  public static final FavouriteItemSelections2 INSTANCE = new FavouriteItemSelections2();

  @NonNull
  private static final List<CompiledSelection> favouriteTypenameSelections;

  @NonNull
  private static final List<CompiledSelection> personalVodInfoSelections;

  @NonNull
  private static final List<CompiledSelection> personalVodFavouriteSelections;

  @NonNull
  private static final List<CompiledSelection> personalRecordingInfoSelections;

  @NonNull
  private static final List<CompiledSelection> networkRecordingSelections;

  @NonNull
  private static final List<CompiledSelection> recordingFavouriteSelections;

  @NonNull
  private static final List<CompiledSelection> personalEventInfoSelections;

  @NonNull
  private static final List<CompiledSelection> eventFavouriteSelections;

  @NonNull
  private static final List<CompiledSelection> personalProductInfoSelections;

  @NonNull
  private static final List<CompiledSelection> itemSelections;

  @NonNull
  private static final List<CompiledSelection> itemWrapperSelections;

  @NonNull
  private static final List<CompiledSelection> favouriteItemSelections;

  @NonNull public final List<CompiledSelection> getFavouriteItemSelections() {
    return favouriteItemSelections;
  }

  private FavouriteItemSelections2() {
  }

  static {
    // Leaf for the VOD branch: personalInfo is nullable there, but when it is present it must hold
    // favourited and __typename.
    favouriteTypenameSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    // The alias gives this personalInfo the response key personalVODInfo, so the four branches'
    // personalInfo results, which have different types, each land under their own key instead of
    // sharing one.
    personalVodInfoSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("personalInfo", PersonalVODInfoType.Companion.getType()).alias("personalVODInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(favouriteTypenameSelections).build(), new Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    personalVodFavouriteSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    // Unlike in the other three branches, the recording's personalInfo is wrapped non-null, so a
    // NetworkRecording in the response must carry it.
    personalRecordingInfoSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(personalVodFavouriteSelections).build(), new Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    // A nested inline fragment on NetworkRecording inside the Recording fragment, whose type
    // condition is also NetworkRecording; the aliased personalInfo sits one level deeper here than
    // in the other branches.
    networkRecordingSelections = CollectionsKt.listOf(new CompiledSelection[]{new Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(personalRecordingInfoSelections).build()});
    recordingFavouriteSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    // Event branch; its personalInfo takes the leaf list stored as recordingFavouriteSelections,
    // which holds the same two fields as the other leaves.
    personalEventInfoSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("personalInfo", PersonalEventInfoType.Companion.getType()).alias("personalEventInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(recordingFavouriteSelections).build(), new Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    eventFavouriteSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    // Product branch, built on the leaf list stored as eventFavouriteSelections; the profileId
    // argument again binds to the operation variable of that name.
    personalProductInfoSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("personalInfo", PersonalProductInfoType.Companion.getType()).alias("personalProductInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(eventFavouriteSelections).build(), new Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    // __typename comes first and is non-null, so the response states which concrete type the item
    // is and the matching fragment's fields can be read. The fragment named Recording applies to
    // NetworkRecording, its only listed possible type.
    itemSelections = CollectionsKt.listOf(new CompiledSelection[]{new Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("VODAsset", CollectionsKt.listOf("VODAsset")).selections(personalVodInfoSelections).build(), new CompiledFragment.Builder("Recording", CollectionsKt.listOf("NetworkRecording")).selections(networkRecordingSelections).build(), new CompiledFragment.Builder("Event", CollectionsKt.listOf("Event")).selections(personalEventInfoSelections).build(), new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct")).selections(personalProductInfoSelections).build()});
    itemWrapperSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("item", new CompiledNotNullType(FavouritableItemType.Companion.getType())).selections(itemSelections).build(), new Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    // Root field: input is passed through from the operation variable, and the non-null payload
    // wraps the item selections.
    favouriteItemSelections = CollectionsKt.listOf(new Builder("favouriteItem", new CompiledNotNullType(FavouriteItemPayload.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(itemWrapperSelections).build());
  }
}
