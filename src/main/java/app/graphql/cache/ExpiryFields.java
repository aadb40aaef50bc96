/*
 * Holds the innermost shared selection, __typename with non-null id and expiry, built once when
 * the class initialises and returned by reference. MetadataFields, PlaybackFields and DetailFields
 * nest it inside their Cacheable fragments, so a change here changes what each of them selects.
 */
package app.graphql.cache;

import androidx.annotation.NonNull;
import app.graphql.types.DateType;
import app.graphql.types.IdScalarType;
import app.graphql.types.StringType;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledField;

import java.util.List;
import com.apollographql.apollo3.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

public final class ExpiryFields {
  @NonNull
  public static final ExpiryFields INSTANCE = new ExpiryFields();

  /**
   * Uses no other selection class, so it can be built before any of them.
   */
  @NonNull
  private static final List<CompiledSelection> fields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build()});

  private ExpiryFields() {
  }

  @NonNull
  public final List<CompiledSelection> getFields() {
    return fields;
  }
}
