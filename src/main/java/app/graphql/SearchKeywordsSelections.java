/*
 * Describes, as Apollo compiled selections, the searchKeywords field. It passes the filter and
 * input operation variables as arguments and reads back only a list of keyword strings.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import app.graphql.types.KeywordCatalogType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/** Compiled selections for the searchKeywords field. */
public final class SearchKeywordsSelections {
  @NonNull
  public static final SearchKeywordsSelections INSTANCE = new SearchKeywordsSelections();

  /**
   * items is a non-null list of nullable strings: the list is present whenever the catalog is, but
   * single entries may be null.
   */
  @NonNull
  private static final List<CompiledSelection> itemFields = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(StringType.Companion.getType()))).build());

  /**
   * searchKeywords itself is nullable, so a response may return null for the whole catalog, and
   * items is then absent. This field must stay below itemFields, which it references.
   */
  @NonNull
  private static final List<CompiledSelection> searchKeywordsFields = CollectionsKt.listOf(new CompiledField.Builder("searchKeywords", KeywordCatalogType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[] { new CompiledArgument.Builder("filter", new CompiledVariable("filter")).build(), new CompiledArgument.Builder("input", new CompiledVariable("input")).build() })).selections(itemFields).build());

  private SearchKeywordsSelections() {
  }

  @NonNull
  public final List<CompiledSelection> getSearchKeywordsFields() {
    return searchKeywordsFields;
  }
}
