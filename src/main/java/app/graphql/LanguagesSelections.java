/*
 * Builds the compiled Apollo selection tree for the languages query: a nullable language catalog
 * with its item count and its list of languages, each giving id, title and code. The static block
 * creates the innermost list first and nests it upward into the single root list that the getter
 * returns.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.IdScalarType;
import app.graphql.types.IntType;
import app.graphql.types.LanguageCatalogType;
import app.graphql.types.LanguageType;
import app.graphql.types.StringType;

import java.util.List;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/** Compiled selection set of the languages operation. */
public final class LanguagesSelections {

    @NonNull
    public static final LanguagesSelections INSTANCE = new LanguagesSelections();

    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> codeFields;
    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> itemsFields;

    @NonNull
    private static final List<com.apollographql.apollo3.api.CompiledSelection> languagesFields;

    static {
        // Per-language fields, all non-null. The list is kept in the local variable so the next
        // line can nest it.
        List list = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("code", new CompiledNotNullType(StringType.Companion.getType())).build()});
        codeFields = list;
        // items is a non-null list whose element type is not wrapped in CompiledNotNullType. So
        // the list itself is required, but single entries may be null. itemCount is a separate
        // non-null integer.
        itemsFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField[]{new com.apollographql.apollo3.api.CompiledField.Builder("itemCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new com.apollographql.apollo3.api.CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(LanguageType.Companion.getType()))).selections(list).build()});
        // languages takes no arguments and its catalog type is nullable, so the whole result may
        // be null.
        languagesFields = kotlin.collections.CollectionsKt.listOf(new com.apollographql.apollo3.api.CompiledField.Builder("languages", LanguageCatalogType.Companion.getType()).selections(itemsFields).build());
    }

    private LanguagesSelections() {
    }

    /**
     * Returns the root list, which is built once at class initialization.
     */
    @NonNull
    public final List<com.apollographql.apollo3.api.CompiledSelection> getLanguagesFields() {
        return languagesFields;
    }
}
