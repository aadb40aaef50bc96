package app.graphql.cache;

import app.annotations3.NonNull;
import app.graphql.types.DateType;
import app.graphql.types.IdScalarType;
import app.graphql.types.StringType;

import com.apollographql.apollo3.api.a0_2;
import com.apollographql.apollo3.api.u_2;
import com.apollographql.apollo3.api.w_2;

import java.util.List;

/**
 * Identity and expiry of an object; PlaybackFields, MetadataFields and DetailFields nest it under
 * their Cacheable condition.
 */
public final class ExpiryFields {
  @NonNull
  public static final ExpiryFields INSTANCE = new ExpiryFields();

  @NonNull
  private static final List<a0_2> fields = kotlin.collections.u_2.L(new u_2[]{new u_2.a_2("__typename", w_2.b(StringType.companion.getType())).c(), new u_2.a_2("id", w_2.b(IdScalarType.companion.getType())).c(), new u_2.a_2("expiry", w_2.b(DateType.Companion.getType())).c()});

  private ExpiryFields() {
  }

  @NonNull
  public final List<a0_2> getFields() {
    return fields;
  }
}
