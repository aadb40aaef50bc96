/*
 * Describes the moveChannelList mutation. It takes two variables, channelListId and position, and
 * returns the non-null channel list catalog with its id, its typename and the list of channel
 * lists. Each entry is read for id, name, kind and typename, so the caller receives the catalog in
 * the same response as the move. The entry list is built first and nested into items, which in
 * turn is nested under the root field.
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
import app.graphql.types.IdScalarType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

public final class MoveChannelListMutation {
   @NonNull
   public static final MoveChannelListMutation INSTANCE;
   @NonNull
   private static final List<CompiledSelection> channelItemFields;
   @NonNull
   private static final List<CompiledSelection> channelListFields;
   @NonNull
   private static final List<CompiledSelection> root;

   static {
      MoveChannelListMutation instance = new MoveChannelListMutation();
      INSTANCE = instance;
      // Unlike the entries selected by ChannelListsQuery, these entries leave out expiry. The
      // catalog level below also leaves out expiry and itemCount.
      List channelItem = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("name", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("kind", new CompiledNotNullType(ChannelListKind.Companion.getType()))).build(), (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build()});
      channelItemFields = channelItem;
      List channelList = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(ChannelListType.Companion.getType())))).selections(channelItem).build(), (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build()});
      channelListFields = channelList;
      // Both arguments are variable references, given in the order channelListId then position.
      // Their values come from the operation variables of the same names when the mutation is
      // executed.
      List rootList = CollectionsKt.listOf((new CompiledField.Builder("moveChannelList", new CompiledNotNullType(ChannelListCatalog.Companion.getType()))).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder("channelListId", new CompiledVariable("channelListId"))).build(), (new CompiledArgument.Builder("position", new CompiledVariable("position"))).build()})).selections(channelList).build());
      root = rootList;
   }

   private MoveChannelListMutation() {
   }

   @NonNull
   public final List<CompiledSelection> getRoot() {
      return root;
   }
}
