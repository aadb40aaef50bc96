/*
 * Describes, as Apollo compiled selections, the upsell products offered for one VOD asset and
 * profile. The static block builds from the leaves up. Price and availability fields feed the
 * product fields, which sit inside an inline fragment on VODProduct; the fragment sits under
 * items, and items sits under the root upsellProducts field. Items of any other concrete type
 * yield only their __typename. The singleton's getter exposes only the root list.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import app.graphql.types.BooleanType;
import app.graphql.types.DateType;
import app.graphql.types.FloatType;
import app.graphql.types.IdScalarType;
import app.graphql.types.Price2;
import app.graphql.types.ProductCatalogType;
import app.graphql.types.ProductEntitlementType;
import app.graphql.types.ProductKind;
import app.graphql.types.ProductType;
import app.graphql.types.StringType;
import app.graphql.types.VideoQuality;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/** Compiled selections for the upsellProducts field of a VOD asset. */
public final class UpsellProductsSelections {
  @NonNull
  public static final UpsellProductsSelections INSTANCE = new UpsellProductsSelections();

  @NonNull
  private static final List<CompiledSelection> priceFields;

  @NonNull
  private static final List<CompiledSelection> availabilityFields;

  @NonNull
  private static final List<CompiledSelection> productFields;

  @NonNull
  private static final List<CompiledSelection> productTypeFields;

  @NonNull
  private static final List<CompiledSelection> itemFields;

  @NonNull
  private static final List<CompiledSelection> upsellProductFields;

  static {
    // Price leaves: amount is a non-null float and currency is a non-null string, while hasCoupon
    // is nullable.
    priceFields = CollectionsKt.listOf(new CompiledField[] { new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("amount", new CompiledNotNullType(FloatType.Companion.getType())).build(), new CompiledField.Builder("currency", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("hasCoupon", BooleanType.Companion.getType()).build() });
    // availableUntil is nullable, so an entitlement may come back without an end date.
    availabilityFields = CollectionsKt.listOf(new CompiledField.Builder("availableUntil", DateType.Companion.getType()).build());
    // Held in a local as well as in productFields, so the fragment on the next line can reuse it.
    // price and entitlement are nullable objects; when either is null, its child selections do not
    // apply.
    List list = CollectionsKt.listOf(new CompiledField[] { new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ProductKind.Companion.getType())).build(), new CompiledField.Builder("videoQuality", VideoQuality.Companion.getType()).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("price", Price2.Companion.getType()).selections(priceFields).build(), new CompiledField.Builder("entitlement", ProductEntitlementType.Companion.getType()).selections(availabilityFields).build(), new CompiledField.Builder("packageProduct", new CompiledNotNullType(BooleanType.Companion.getType())).build() });
    productFields = list;
    // __typename is selected beside the fragment so the response tells which concrete product type
    // each item is. The fragment's fields apply only when that type is VODProduct, the single
    // listed possible type.
    productTypeFields = CollectionsKt.listOf(new CompiledSelection[] { new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct")).selections(list).build() });
    itemFields = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(ProductType.Companion.getType()))).selections(productTypeFields).build());
    // kind is a literal VOD_ASSET rather than a variable, so this selection only ever asks about
    // VOD assets. objectId reads vodAssetId, and profileId reads profileId. upsellProducts itself
    // is nullable.
    upsellProductFields = CollectionsKt.listOf(new CompiledField.Builder("upsellProducts", ProductCatalogType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[] { new CompiledArgument.Builder("kind", "VOD_ASSET").build(), new CompiledArgument.Builder("objectId", new CompiledVariable("vodAssetId")).build(), new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build() })).selections(itemFields).build());
  }

  private UpsellProductsSelections() {
  }

  @NonNull
  public final List<CompiledSelection> getUpsellProductFields() {
    return upsellProductFields;
  }
}
