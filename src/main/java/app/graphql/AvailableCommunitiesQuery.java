/*
 * Describes, as a tree of compiled field selections, the query that reads the availableCommunities
 * catalog and, for each item in it, a community's id and title. The static initializer builds the
 * leaf list first and nests it into the items field. That field is then nested under the single
 * root field, and getRoot hands callers the finished tree.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import app.graphql.types.CommunityCatalogType;
import app.graphql.types.CommunityType;
import app.graphql.types.IdScalarType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

public final class AvailableCommunitiesQuery {
   @NonNull
   public static final AvailableCommunitiesQuery INSTANCE;
   @NonNull
   private static final List<CompiledSelection> communityFields;
   @NonNull
   private static final List<CompiledSelection> itemsFields;
   @NonNull
   private static final List<CompiledSelection> root;

   static {
      AvailableCommunitiesQuery instance = new AvailableCommunitiesQuery();
      INSTANCE = instance;
      // Both leaf fields are wrapped in CompiledNotNullType, so id and title are declared
      // non-null. The root field built below has no such wrapper, so the catalog itself may come
      // back null.
      List community = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType()))).build()});
      communityFields = community;
      List items = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(CommunityType.Companion.getType())))).selections(community).build());
      itemsFields = items;
      root = CollectionsKt.listOf((new CompiledField.Builder("availableCommunities", CommunityCatalogType.Companion.getType())).selections(items).build());
   }

   private AvailableCommunitiesQuery() {
   }

   @NonNull
   public final List<CompiledSelection> getRoot() {
      return root;
   }
}
