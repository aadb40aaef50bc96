/*
 * Defines the compiled selection tree for the deleteDevice mutation, which takes an input variable
 * and reads back household device data. The static block builds four nested lists leaf first: the
 * device's id and deviceType, then a catalog with id and items, then the household with id and
 * devices, and finally the household field under the mutation payload. Only
 * getDeleteDeviceSelections exposes the result.
 */
package app.graphql;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.types.DeviceCatalogType;
import app.graphql.types.DeviceHolder;
import app.graphql.types.DeviceType;
import app.graphql.types.DeleteDevicePayloadType;
import app.graphql.types.HouseholdHolder;
import app.graphql.types.IdScalarType;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

// Compiled selection sets for the deleteDevice mutation.
public final class DeviceSelections {
   public static final DeviceSelections INSTANCE = new DeviceSelections();

   private static final List<CompiledSelection> deviceFields;

   private static final List<CompiledSelection> householdDevicesItemFields;

   private static final List<CompiledSelection> householdDevicesFields;

   private static final List<CompiledSelection> householdQueryFields;

   private static final List<CompiledSelection> deleteDeviceSelections;

   private DeviceSelections() {
   }

   static {
      IdScalarType.Companion it = IdScalarType.Companion;
      // Innermost level; it must be assigned before the next line, which embeds it through
      // selections().
      deviceFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(it.getType())).build(), new CompiledField.Builder("deviceType", new CompiledNotNullType(DeviceType.Companion.getType())).build()});
      // items is a non-null list whose DeviceHolder elements are not wrapped, so a single entry
      // may be null.
      householdDevicesItemFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(it.getType())).build(), new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(DeviceHolder.Companion.getType()))).selections(deviceFields).build()});
      householdDevicesFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(it.getType())).build(), new CompiledField.Builder("devices", new CompiledNotNullType(DeviceCatalogType.Companion.getType())).selections(householdDevicesItemFields).build()});
      // Selections on the payload go only through household, so the result is read as household,
      // then devices, then items, rather than as a single device.
      householdQueryFields = CollectionsKt.listOf(new CompiledField.Builder("household", new CompiledNotNullType(HouseholdHolder.Companion.getType())).selections(householdDevicesFields).build());
      // input is resolved from the operation variable of that name when the mutation runs.
      deleteDeviceSelections = CollectionsKt.listOf(new CompiledField.Builder("deleteDevice", new CompiledNotNullType(DeleteDevicePayloadType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(householdQueryFields).build());
   }

   public final List<CompiledSelection> getDeleteDeviceSelections() {
      return deleteDeviceSelections;
   }
}
