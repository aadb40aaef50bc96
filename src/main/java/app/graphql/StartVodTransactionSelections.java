/*
 * Holds the compiled response shape of the mutation whose root field is startVODTransaction, which
 * takes the input variable and returns a VOD asset entitlement. The tree nests the entitlement,
 * its product, and the product's own entitlement and price. Each list is declared before the list
 * that embeds it. The field name must keep the schema's spelling, startVODTransaction, which
 * differs in case from the class name.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.DateType;
import app.graphql.types.FloatType;
import app.graphql.types.IdScalarType;
import app.graphql.types.Price2;
import app.graphql.types.ProductEntitlementType;
import app.graphql.types.ProductKind;
import app.graphql.types.StartVodTransactionPayloadType;
import app.graphql.types.StringType;
import app.graphql.types.VideoQuality;
import app.graphql.types.VodAssetEntitlementType;
import app.graphql.types.VodProductType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class StartVodTransactionSelections {
    @NonNull
    public static final StartVodTransactionSelections INSTANCE = new StartVodTransactionSelections();
    /**
     * Product-level entitlement reads only availableUntil, a nullable Date, separate from the
     * asset-level expiry and playbackAvailableUntil in entitlementFields.
     */
    @NonNull
    private static final List<CompiledSelection> availableUntilFields = CollectionsKt.listOf(new CompiledField.Builder("availableUntil", DateType.Companion.getType()).build());
    /**
     * In price, id, amount as a Float and currency as a String are non-null, while hasCoupon is
     * nullable. For example, a price with amount 4.99 and a null hasCoupon fits these types.
     */
    @NonNull
    private static final List<CompiledSelection> priceFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("amount", new CompiledNotNullType(FloatType.Companion.getType())).build(), new CompiledField.Builder("currency", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("hasCoupon", BooleanType.Companion.getType()).build()});
    /**
     * The product's entitlement, videoQuality and price are nullable, so a product may come
     * without a price or a quality. Its id, kind and title are declared non-null.
     */
    @NonNull
    private static final List<CompiledSelection> productFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("entitlement", ProductEntitlementType.Companion.getType()).selections(availableUntilFields).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("videoQuality", VideoQuality.Companion.getType()).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ProductKind.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("price", Price2.Companion.getType()).selections(priceFields).build()});
    /**
     * Asset entitlement: id, expiry, playback and temporary are declared non-null.
     * playbackAvailableUntil and product may be null, and when product is null there is nothing
     * for productFields to read.
     */
    @NonNull
    private static final List<CompiledSelection> entitlementFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("playback", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("temporary", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("playbackAvailableUntil", DateType.Companion.getType()).build(), new CompiledField.Builder("product", VodProductType.Companion.getType()).selections(productFields).build()});
    /**
     * The entitlement object is non-null, so the payload always carries one to apply
     * entitlementFields to.
     */
    @NonNull
    private static final List<CompiledSelection> entitlementSelections = CollectionsKt.listOf(new CompiledField.Builder("entitlement", new CompiledNotNullType(VodAssetEntitlementType.Companion.getType())).selections(entitlementFields).build());
    @NonNull
    private static final List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledField.Builder("startVODTransaction", new CompiledNotNullType(StartVodTransactionPayloadType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(entitlementSelections).build());

    private StartVodTransactionSelections() {
    }

    /**
     * Returns the static root list; reach it through INSTANCE, since the constructor is private.
     */
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return selections;
    }
}
