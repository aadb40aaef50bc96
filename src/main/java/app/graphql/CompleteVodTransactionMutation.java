/*
 * Describes the completeVODTransaction mutation as a compiled selection tree: one input variable
 * goes in, and the asset's id and title come back. The static block builds assetSelections, then
 * vodAssetSelections, then rootSelections, because each parent list embeds the child built before
 * it. getSelections returns the root through INSTANCE.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.CompleteVODTransactionPayloadType;
import app.graphql.types.IdScalarType;
import app.graphql.types.StringType;
import app.graphql.types.VodAssetType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class CompleteVodTransactionMutation {
    @NonNull
    public static final CompleteVodTransactionMutation INSTANCE = new CompleteVodTransactionMutation();
    
    @NonNull
    private static final List<CompiledSelection> assetSelections;
    
    @NonNull
    private static final List<CompiledSelection> vodAssetSelections;
    
    @NonNull
    private static final List<CompiledSelection> rootSelections;

    private CompleteVodTransactionMutation() {
    }
    
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return rootSelections;
    }
    
    static {
        // Both leaf fields are wrapped in CompiledNotNullType, so the tree declares id and title
        // as always present on the asset.
        assetSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build()});
        vodAssetSelections = CollectionsKt.listOf(new CompiledField.Builder("asset", new CompiledNotNullType(VodAssetType.Companion.getType())).selections(assetSelections).build());
        // The whole request object is passed as the single variable named input. The payload type
        // comes from getPayloadType, not the getType used by the other type holders here.
        rootSelections = CollectionsKt.listOf(new CompiledField.Builder("completeVODTransaction", new CompiledNotNullType(CompleteVODTransactionPayloadType.Companion.getPayloadType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(vodAssetSelections).build());
    }
}
