/*
 * Builds the compiled selection tree for the unfavouriteItem mutation, whose payload returns an
 * item whose concrete type is told apart by __typename. Inline fragments for VODAsset, Recording,
 * Event and VODProduct each fetch that type's personalInfo for the profileId variable and read its
 * favourited flag. Every level is a separate list built leaf first in the static block. The same
 * favourited and __typename pair is built again for each type rather than shared.
 */
package app.graphql;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.types.BooleanType;
import app.graphql.types.FavouritableItemType;
import app.graphql.types.PersonalEventInfoType;
import app.graphql.types.PersonalProductInfoType;
import app.graphql.types.PersonalRecordingInfoType;
import app.graphql.types.PersonalVODInfoType;
import app.graphql.types.StringType;
import app.graphql.types.UnfavouriteItemPayload;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

// Compiled selection sets for the unfavouriteItem mutation.
public final class FavouriteItemSelections {
   public static final FavouriteItemSelections INSTANCE = new FavouriteItemSelections();

   private static final List<CompiledSelection> favouritedFields;

   private static final List<CompiledSelection> personalVodInfoFields;

   private static final List<CompiledSelection> favouritedRecordingFields;

   private static final List<CompiledSelection> personalRecordingInfoFields;

   private static final List<CompiledSelection> recordingItemFields;

   private static final List<CompiledSelection> favouritedEventFields;

   private static final List<CompiledSelection> personalEventInfoFields;

   private static final List<CompiledSelection> favouritedProductFields;

   private static final List<CompiledSelection> personalProductInfoFields;

   private static final List<CompiledSelection> itemUnionFields;

   private static final List<CompiledSelection> itemFields;

   private static final List<CompiledSelection> unfavouriteItemSelections;

   private FavouriteItemSelections() {
   }

   static {
      BooleanType.Companion bt = BooleanType.Companion;
      StringType.Companion st = StringType.Companion;
      // Leaf for VOD assets; each per-type favourited list is an equal but separate instance, so
      // changing one type's fields leaves the others as they are.
      favouritedFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("favourited", new CompiledNotNullType(bt.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(st.getType())).build()});
      // personalInfo is aliased to personalVODInfo so that each type's result sits under its own
      // response key. GraphQL requires fields with the same response name in one selection set to
      // have the same shape. The four personalInfo selections differ in return type and
      // nullability, so without aliases they would clash when merged into the item object.
      personalVodInfoFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("personalInfo", PersonalVODInfoType.Companion.getType()).alias("personalVODInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(favouritedFields).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(st.getType())).build()});
      favouritedRecordingFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("favourited", new CompiledNotNullType(bt.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(st.getType())).build()});
      // Unlike the VOD, event and product variants, the recording personalInfo is non-null, which
      // is one of the shape differences the alias keeps apart.
      personalRecordingInfoFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(favouritedRecordingFields).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(st.getType())).build()});
      // Nested level under the Recording fragment: its own __typename plus an inner
      // NetworkRecording fragment, so personalRecordingInfo is read only when the object's type
      // name is NetworkRecording.
      recordingItemFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(st.getType())).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(personalRecordingInfoFields).build()});
      favouritedEventFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("favourited", new CompiledNotNullType(bt.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(st.getType())).build()});
      personalEventInfoFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType()).alias("personalEventInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(favouritedEventFields).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(st.getType())).build()});
      favouritedProductFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("favourited", new CompiledNotNullType(bt.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(st.getType())).build()});
      personalProductInfoFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("personalInfo", PersonalProductInfoType.Companion.getType()).alias("personalProductInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(favouritedProductFields).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(st.getType())).build()});
      // The item's __typename decides which fragment's selections apply. The Recording fragment's
      // type condition is Recording, but its possible-types list names only NetworkRecording. So
      // an item with __typename NetworkRecording matches both that fragment and the inner one in
      // recordingItemFields, while an Event item matches only the Event fragment and yields
      // personalEventInfo.
      itemUnionFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(st.getType())).build(), new CompiledFragment.Builder("VODAsset", CollectionsKt.listOf("VODAsset")).selections(personalVodInfoFields).build(), new CompiledFragment.Builder("Recording", CollectionsKt.listOf("NetworkRecording")).selections(recordingItemFields).build(), new CompiledFragment.Builder("Event", CollectionsKt.listOf("Event")).selections(personalEventInfoFields).build(), new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct")).selections(personalProductInfoFields).build()});
      // item is wrapped in CompiledNotNullType, so a payload never carries a null item.
      itemFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("item", new CompiledNotNullType(FavouritableItemType.Companion.getType())).selections(itemUnionFields).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(st.getType())).build()});
      // profileId is not an argument here; it is used inside the fragments, while input feeds the
      // mutation itself.
      unfavouriteItemSelections = CollectionsKt.listOf(new CompiledField.Builder("unfavouriteItem", new CompiledNotNullType(UnfavouriteItemPayload.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(itemFields).build());
   }

   public final List<CompiledSelection> getUnfavouriteItemSelections() {
      return unfavouriteItemSelections;
   }
}
