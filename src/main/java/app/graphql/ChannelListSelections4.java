/*
 * Holds the compiled Apollo selection tree for the deleteChannelList mutation, built once in the
 * static initializer and returned by one getter. The mutation takes the channelListId variable and
 * selects a catalog object with its id and a non-null list of channel lists. Each entry gives its
 * id, name, kind and __typename. The lists are composed innermost first, so each parent can embed
 * a child that is already built.
 */
package app.graphql;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.types.ChannelListCatalog;
import app.graphql.types.ChannelListKind;
import app.graphql.types.ChannelListType;
import app.graphql.types.IdScalarType;
import app.graphql.types.StringType;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

// Compiled selection sets for the deleteChannelList mutation.
public final class ChannelListSelections4 {
   public static final ChannelListSelections4 INSTANCE = new ChannelListSelections4();

   private static final List<CompiledSelection> channelListFields;

   private static final List<CompiledSelection> channelListWithItemsFields;

   private static final List<CompiledSelection> deleteChannelListSelections;

   private ChannelListSelections4() {
   }

   static {
      IdScalarType.Companion idt = IdScalarType.Companion;
      StringType.Companion st = StringType.Companion;
      // Fields of one channel list entry; __typename returns the concrete GraphQL type name of
      // each entry.
      channelListFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(idt.getType())).build(), new CompiledField.Builder("name", new CompiledNotNullType(st.getType())).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ChannelListKind.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(st.getType())).build()});
      // The items list itself may not be null, but its ChannelListType elements are not wrapped in
      // CompiledNotNullType, so a single entry may be.
      channelListWithItemsFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(idt.getType())).build(), new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(ChannelListType.Companion.getType()))).selections(channelListFields).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(st.getType())).build()});
      // channelListId is bound to the operation variable of the same name when the mutation runs.
      deleteChannelListSelections = CollectionsKt.listOf(new CompiledField.Builder("deleteChannelList", new CompiledNotNullType(ChannelListCatalog.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("channelListId", new CompiledVariable("channelListId")).build())).selections(channelListWithItemsFields).build());
   }

   public final List<CompiledSelection> getDeleteChannelListSelections() {
      return deleteChannelListSelections;
   }
}
