/*
 * Describes, as Apollo compiled selections, what the purchaseUpsellProduct mutation requests. The
 * mutation takes its input from the operation variable input. From its non-null payload it asks
 * for a non-null product, and from that an optional entitlement with its id and availableUntil
 * date. The four lists are field initializers built innermost first, each embedding the previous
 * one, and the outermost list is returned by the getter on INSTANCE.
 */
package app.graphql;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;

import app.graphql.types.DateType;
import app.graphql.types.IdScalarType;
import app.graphql.types.ProductEntitlementType;
import app.graphql.types.ProductType;
import app.graphql.types.PurchaseUpsellProductPayloadHolder;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class UpsellSelections {
    @org.jetbrains.annotations.NotNull()
    public static final app.graphql.UpsellSelections INSTANCE = new app.graphql.UpsellSelections();
    /**
     * The entitlement id is non-null, but availableUntil uses the bare date type, so it may be
     * null.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> entitlementFields =
            CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                    new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                    new CompiledField.Builder("availableUntil", DateType.Companion.getType()).build()});
    /**
     * entitlement is nullable, so a product with no entitlement still fits this shape. The
     * qualified reference to entitlementFields compiles regardless of order, so moving this
     * declaration above that field would embed null.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> entitlementSelections =
            CollectionsKt.listOf(new CompiledField.Builder("entitlement",
                    ProductEntitlementType.Companion.getType()).selections(UpsellSelections.entitlementFields).build());
    /**
     * product is non-null and nests the entitlement list. Like the other lists, it depends on
     * keeping its position after the list it embeds.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> productSelections =
            CollectionsKt.listOf(new CompiledField.Builder("product",
                    new CompiledNotNullType(ProductType.Companion.getType()))
                    .selections(UpsellSelections.entitlementSelections).build());
    /**
     * The input argument is bound to the operation variable input, and the payload type is wrapped
     * as non-null.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> purchaseUpsellProductSelections =
            CollectionsKt.listOf(new CompiledField.Builder("purchaseUpsellProduct",
                    new CompiledNotNullType(PurchaseUpsellProductPayloadHolder.Companion.getType()))
                    .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input",
                            new CompiledVariable("input")).build()))
                    .selections(UpsellSelections.productSelections).build());
    
    private UpsellSelections() {
        super();
    }
    
    /**
     * Returns the root list once every static field initializer has run.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.apollographql.apollo3.api.CompiledSelection> getPurchaseUpsellProductSelections() {
        return purchaseUpsellProductSelections;
    }
}
