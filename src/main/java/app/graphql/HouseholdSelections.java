/*
 * Describes the field tree reached through the me field: me leads to its id and its household. The
 * household holds a device catalogue with a non-null list of device entries, plus a
 * maxNumberOfUnmanagedDevices count. The static initializer assigns the lists innermost first,
 * each level passing its finished child list to selections(). The singleton's getter exposes the
 * outermost me list.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.DateType;
import app.graphql.types.DeviceCatalogType;
import app.graphql.types.DeviceHolder;
import app.graphql.types.DeviceType;
import app.graphql.types.HouseholdHolder;
import app.graphql.types.IdScalarType;
import app.graphql.types.IntType;
import app.graphql.types.StringType;
import app.graphql.types.User;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledField.Builder;
import com.apollographql.apollo3.api.CompiledSelection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

public final class HouseholdSelections {
  @NonNull
  public static final HouseholdSelections INSTANCE = new HouseholdSelections();

  @NonNull
  private static final List<CompiledSelection> deviceSelections;

  /**
   * Selections made on the device catalogue: its id and the items list of devices.
   */
  @NonNull
  private static final List<CompiledSelection> itemsSelections;

  @NonNull
  private static final List<CompiledSelection> devicesSelections;

  /**
   * Selections on the me object: its id and its household.
   */
  @NonNull
  private static final List<CompiledSelection> householdSelections;

  @NonNull
  private static final List<CompiledSelection> meSelections;

  /**
   * Returns the root list; the nested lists are reachable only through it.
   */
  @NonNull public final List<CompiledSelection> getMeSelections() {
    return meSelections;
  }

  private HouseholdSelections() {
  }

  static {
    // One entry per device. removableFrom and name are the only fields here not wrapped by CompiledNotNullType.
    deviceSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new Builder("clientGeneratedId", new CompiledNotNullType(StringType.Companion.getType())).build(), new Builder("deviceType", new CompiledNotNullType(DeviceType.Companion.getType())).build(), new Builder("renameable", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new Builder("removable", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new Builder("removableFrom", DateType.Companion.getType()).build(), new Builder("registrationTime", new CompiledNotNullType(DateType.Companion.getType())).build(), new Builder("name", StringType.Companion.getType()).build()});
    // items is wrapped by CompiledListType and then CompiledNotNullType, the only double wrap in this file. Each element
    // uses deviceSelections.
    itemsSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new Builder("items", new CompiledNotNullType(new CompiledListType(DeviceHolder.Companion.getType()))).selections(deviceSelections).build()});
    // devices and maxNumberOfUnmanagedDevices are siblings under household, so the count is a
    // non-null int read from the household and not from the device catalogue.
    devicesSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("devices", new CompiledNotNullType(DeviceCatalogType.Companion.getType())).selections(itemsSelections).build(), new Builder("maxNumberOfUnmanagedDevices", new CompiledNotNullType(IntType.Companion.getType())).build()});
    // household is non-null, so a returned me object must hold it; the id requested beside it
    // belongs to the me object.
    householdSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new Builder("household", new CompiledNotNullType(HouseholdHolder.Companion.getType())).selections(devicesSelections).build()});
    // Assigned last because it nests every list above. me has no CompiledNotNullType wrap.
    meSelections = CollectionsKt.listOf(new Builder("me", User.Companion.getType()).selections(householdSelections).build());
  }
}
