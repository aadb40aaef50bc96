/*
 * Describes the channelLists query for a single profile. The root field takes the variable
 * profileId and returns a nullable catalog. From that catalog it selects the typename, id, expiry,
 * item count and the list of channel lists. Each channel list is read for its id, expiry, name,
 * kind and typename. The per-item list is built first and nested into items, and the catalog list
 * is nested into the root, so the initializer follows the nesting from the inside out.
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
import app.graphql.types.ChannelListCatalog;
import app.graphql.types.ChannelListKind;
import app.graphql.types.ChannelListType;
import app.graphql.types.DateType;
import app.graphql.types.IdScalarType;
import app.graphql.types.IntType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

public final class ChannelListsQuery {
   @NonNull
   public static final ChannelListsQuery INSTANCE;
   @NonNull
   private static final List<CompiledSelection> channelFields;
   @NonNull
   private static final List<CompiledSelection> channelListFields;
   @NonNull
   private static final List<CompiledSelection> root;

   static {
      ChannelListsQuery instance = new ChannelListsQuery();
      INSTANCE = instance;
      // __typename is the standard GraphQL meta-field naming the concrete object type. It is
      // requested here and again on the catalog, so the response states the type of each object.
      List channel = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType()))).build(), (new CompiledField.Builder("name", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("kind", new CompiledNotNullType(ChannelListKind.Companion.getType()))).build(), (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build()});
      channelFields = channel;
      List channelList = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType()))).build(), (new CompiledField.Builder("itemCount", new CompiledNotNullType(IntType.Companion.getType()))).build(), (new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(ChannelListType.Companion.getType())))).selections(channel).build()});
      channelListFields = channelList;
      // ChannelListCatalog is not wrapped in CompiledNotNullType, so the channelLists result may
      // be null even though every field selected inside it is non-null.
      List rootList = CollectionsKt.listOf((new CompiledField.Builder("channelLists", ChannelListCatalog.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("profileId", new CompiledVariable("profileId"))).build())).selections(channelList).build());
      root = rootList;
   }

   private ChannelListsQuery() {
   }

   @NonNull
   public final List<CompiledSelection> getRoot() {
      return root;
   }
}
