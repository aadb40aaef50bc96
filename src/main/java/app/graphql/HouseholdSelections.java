package app.graphql;

import app.annotations3.NonNull;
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
import com.apollographql.apollo3.api.w_2;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Field tree for the me query, going from me to household to devices to items. Only
 * getMeSelections is public; the inner lists are reached through it.
 */
public final class HouseholdSelections {
  @NonNull
  public static final HouseholdSelections INSTANCE = new HouseholdSelections();

  @NonNull
  private static final List<CompiledSelection> deviceSelections;

  @NonNull
  private static final List<CompiledSelection> itemsSelections;

  @NonNull
  private static final List<CompiledSelection> devicesSelections;

  @NonNull
  private static final List<CompiledSelection> householdSelections;

  @NonNull
  private static final List<CompiledSelection> meSelections;

  @NonNull public final List<CompiledSelection> getMeSelections() {
    return meSelections;
  }

  private HouseholdSelections() {
  }

  static {
    // One entry per device. removableFrom and name are the only fields here not wrapped by w_2.b.
    deviceSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("id", w_2.b(IdScalarType.companion.getType())).build(), new Builder("clientGeneratedId", w_2.b(StringType.companion.getType())).build(), new Builder("deviceType", w_2.b(DeviceType.Companion.getType())).build(), new Builder("renameable", w_2.b(BooleanType.companion.getType())).build(), new Builder("removable", w_2.b(BooleanType.companion.getType())).build(), new Builder("removableFrom", DateType.companion.getType()).build(), new Builder("registrationTime", w_2.b(DateType.companion.getType())).build(), new Builder("name", StringType.companion.getType()).build()});
    // items is wrapped by w_2.a and then w_2.b, the only double wrap in this file. Each element
    // uses deviceSelections.
    itemsSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("id", w_2.b(IdScalarType.companion.getType())).build(), new Builder("items", w_2.b(w_2.a(DeviceHolder.Companion.getType()))).selections(deviceSelections).build()});
    // maxNumberOfUnmanagedDevices sits beside devices, not inside it.
    devicesSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("devices", w_2.b(DeviceCatalogType.Companion.getType())).selections(itemsSelections).build(), new Builder("maxNumberOfUnmanagedDevices", w_2.b(IntType.companion.getType())).build()});
    householdSelections = CollectionsKt.listOf(new CompiledField[]{new Builder("id", w_2.b(IdScalarType.companion.getType())).build(), new Builder("household", w_2.b(HouseholdHolder.Companion.getType())).selections(devicesSelections).build()});
    // Assigned last because it nests every list above. me has no w_2.b wrap.
    meSelections = CollectionsKt.listOf(new Builder("me", User.Companion.getType()).selections(householdSelections).build());
  }
}
