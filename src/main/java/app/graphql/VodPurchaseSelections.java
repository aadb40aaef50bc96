/*
 * Describes, as Apollo compiled selections, what the purchaseVODProduct mutation requests. The
 * mutation takes its input from the operation variable input. From its non-null payload it asks
 * for a non-null VOD product, and from that an optional entitlement with its id and availableUntil
 * date. The lists are field initializers built innermost first, each wrapping the previous one,
 * and the outermost list is returned by the getter on INSTANCE.
 */
package app.graphql;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;

import app.graphql.types.IdScalarType;
import app.graphql.types.ProductEntitlementType;
import app.graphql.types.DateType;
import app.graphql.types.VodProductType;
import app.graphql.types.PurchaseVODProductPayloadType;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class VodPurchaseSelections {
    @org.jetbrains.annotations.NotNull()
    public static final app.graphql.VodPurchaseSelections INSTANCE = new app.graphql.VodPurchaseSelections();
    /**
     * A non-null entitlement id, plus an availableUntil date left nullable because its type is not
     * wrapped in CompiledNotNullType.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> entitlementFields =
            CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                    new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                    new CompiledField.Builder("availableUntil", DateType.Companion.getType()).build()});
    /**
     * entitlement itself is nullable, so a product with no entitlement still matches. This
     * declaration must stay below entitlementFields, because the qualified reference would
     * otherwise read null during class initialization.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> entitlementSelections =
            CollectionsKt.listOf(new CompiledField.Builder("entitlement",
                    ProductEntitlementType.Companion.getType()).selections(VodPurchaseSelections.entitlementFields).build());
    /**
     * product is typed as the VOD product type and is non-null. It embeds the entitlement list
     * declared just above.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> productSelections =
            CollectionsKt.listOf(new CompiledField.Builder("product",
                    new CompiledNotNullType(VodProductType.Companion.getType()))
                    .selections(VodPurchaseSelections.entitlementSelections).build());
    /**
     * The field name is written purchaseVODProduct, and names are matched as written. The input
     * argument comes from the operation variable input.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> purchaseVodProductSelections =
            CollectionsKt.listOf(new CompiledField.Builder("purchaseVODProduct",
                    new CompiledNotNullType(PurchaseVODProductPayloadType.Companion.getType()))
                    .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input",
                            new CompiledVariable("input")).build()))
                    .selections(VodPurchaseSelections.productSelections).build());
    
    private VodPurchaseSelections() {
        super();
    }
    
    /**
     * Returns the root list, complete after class initialization.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.apollographql.apollo3.api.CompiledSelection> getPurchaseVodProductSelections() {
        return purchaseVodProductSelections;
    }
}
