/*
 * Describes, as Apollo compiled selections, the favourites field: a nullable catalog whose items
 * list holds polymorphic entries. For each entry it requests __typename, and an id through one
 * type-conditioned fragment per item type: Event, NetworkRecording, VODAsset and VODProduct. The
 * static block builds the id lists first, then the fragment list, the items field and the root
 * field, each step embedding the one before. The root list is exposed only through the getter on
 * INSTANCE.
 */
package app.graphql;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import kotlin.collections.CollectionsKt;

import app.graphql.types.FavouritableItemCatalogType;
import app.graphql.types.FavouritableItemType;
import app.graphql.types.IdScalarType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

public final class FavouritesSelections {
    @org.jetbrains.annotations.NotNull()
    public static final app.graphql.FavouritesSelections INSTANCE = new app.graphql.FavouritesSelections();
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> eventIdSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> networkRecordingIdSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> vodAssetIdSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> vodProductIdSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> itemFragmentSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> itemsSelections;
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> favouritesSelections;

    static {
        // Declared without a value and assigned inside the first builder call below. The later id
        // lists reuse it, and Java's definite-assignment rule would reject any use moved ahead of
        // that assignment.
        IdScalarType.Companion idType;
        // The four id lists have identical content, but each is its own list object, one per
        // fragment. Changing the fields of one fragment therefore leaves the other three
        // unchanged.
        eventIdSelections = CollectionsKt.listOf(new CompiledField.Builder("id",
                new CompiledNotNullType((idType = IdScalarType.Companion).getType())).build());
        networkRecordingIdSelections = CollectionsKt.listOf(new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build());
        vodAssetIdSelections = CollectionsKt.listOf(new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build());
        vodProductIdSelections = CollectionsKt.listOf(new CompiledField.Builder("id",
                new CompiledNotNullType(idType.getType())).build());
        // items is polymorphic, so __typename is requested alongside four type conditions. Each
        // CompiledFragment carries the single type name it applies to, and only the fragment
        // matching an entry's __typename contributes that entry's id. For example, an entry whose
        // __typename is VODAsset takes the VODAsset fragment, while an entry of any other type
        // would carry only __typename.
        itemFragmentSelections = CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledSelection[]{
                new CompiledField.Builder("__typename",
                        new CompiledNotNullType(StringType.Companion.getType())).build(),
                new CompiledFragment.Builder("Event", CollectionsKt.listOf("Event"))
                        .selections(eventIdSelections).build(),
                new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording"))
                        .selections(networkRecordingIdSelections).build(),
                new CompiledFragment.Builder("VODAsset", CollectionsKt.listOf("VODAsset"))
                        .selections(vodAssetIdSelections).build(),
                new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct"))
                        .selections(vodProductIdSelections).build()});
        // The items list itself is non-null, but its element type is left unwrapped, so individual
        // entries may be null.
        itemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items",
                new CompiledNotNullType(new CompiledListType(FavouritableItemType.Companion.getType())))
                .selections(itemFragmentSelections).build());
        // favourites is nullable and takes no arguments, so this whole selection tree binds no
        // operation variables.
        favouritesSelections = CollectionsKt.listOf(new CompiledField.Builder("favourites",
                FavouritableItemCatalogType.Companion.getType()).selections(itemsSelections).build());
    }
    
    private FavouritesSelections() {
        super();
    }
    
    /**
     * Returns the root list built by the static block.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.apollographql.apollo3.api.CompiledSelection> getFavouritesSelections() {
        return favouritesSelections;
    }
}
