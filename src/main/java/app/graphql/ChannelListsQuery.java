package app.graphql;

import app.annotations3.NonNull;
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

/**
 * Selection tree for the channelLists query. It is scoped by the profileId variable and built once
 * at class load.
 */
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
      // Despite the name, this is the selection for each channel list entry: id, expiry, name,
      // kind and __typename, all non-null.
      List channel = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.companion.getType()))).build(), (new CompiledField.Builder("expiry", CompiledGraphQL.notNull(DateType.companion.getType()))).build(), (new CompiledField.Builder("name", CompiledGraphQL.notNull(StringType.companion.getType()))).build(), (new CompiledField.Builder("kind", CompiledGraphQL.notNull(ChannelListKind.Companion.getType()))).build(), (new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.companion.getType()))).build()});
      channelFields = channel;
      // The catalog level also asks for __typename, expiry and itemCount alongside items.
      // itemCount is a separate non-null field, and the code does not derive it from the items
      // list. List elements are nullable.
      List channelList = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.companion.getType()))).build(), (new CompiledField.Builder("id", CompiledGraphQL.notNull(IdScalarType.companion.getType()))).build(), (new CompiledField.Builder("expiry", CompiledGraphQL.notNull(DateType.companion.getType()))).build(), (new CompiledField.Builder("itemCount", CompiledGraphQL.notNull(IntType.companion.getType()))).build(), (new CompiledField.Builder("items", CompiledGraphQL.notNull(CompiledGraphQL.list(ChannelListType.companion.getType())))).selections(channel).build()});
      channelListFields = channelList;
      // channelLists is nullable here, unlike the non-null result of moveChannelList. The
      // profileId argument is taken from the variable of the same name.
      List rootList = CollectionsKt.listOf((new CompiledField.Builder("channelLists", ChannelListCatalog.companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder("profileId", new CompiledVariable("profileId"))).build())).selections(channelList).build());
      root = rootList;
   }

   private ChannelListsQuery() {
   }

   @NonNull
   public final List<CompiledSelection> getRoot() {
      return root;
   }
}
