/*
 * Builds, once at class load, the Apollo compiled selection tree for the setChannelListChannels
 * mutation and returns its root through a single getter. The static block composes three nested
 * lists from the bottom up. First come the channel list's own fields, then a payload level holding
 * channelList and __typename, then the root mutation field that takes the input variable.
 */
package app.graphql;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.types.ChannelListKind;
import app.graphql.types.ChannelListType;
import app.graphql.types.DateType;
import app.graphql.types.IdScalarType;
import app.graphql.types.SetChannelListChannelsPayloadType;
import app.graphql.types.StringType;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

// Compiled selection sets for the setChannelListChannels mutation.
public final class ChannelListChannelsSelections {
   /**
    * Shared instance that callers use to reach the getter; the private constructor keeps other
    * classes from creating more.
    */
   public static final ChannelListChannelsSelections INSTANCE = new ChannelListChannelsSelections();

   private static final List<CompiledSelection> channelFields;

   private static final List<CompiledSelection> channelListWrapperFields;

   private static final List<CompiledSelection> setChannelListChannelsSelections;

   private ChannelListChannelsSelections() {
   }

   static {
      IdScalarType.Companion idt = IdScalarType.Companion;
      StringType.Companion st = StringType.Companion;
      // Leaf level, assigned first because the next line passes this list to selections();
      // swapping the order would embed a null. Each field is wrapped in CompiledNotNullType, so
      // none of them may be null.
      channelFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(idt.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("name", new CompiledNotNullType(st.getType())).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ChannelListKind.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(st.getType())).build()});
      channelListWrapperFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("channelList", new CompiledNotNullType(ChannelListType.Companion.getType())).selections(channelFields).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(st.getType())).build()});
      // The input argument carries no literal value: CompiledVariable makes it read the operation
      // variable named input when the mutation runs.
      setChannelListChannelsSelections = CollectionsKt.listOf(new CompiledField.Builder("setChannelListChannels", new CompiledNotNullType(SetChannelListChannelsPayloadType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(channelListWrapperFields).build());
   }

   public final List<CompiledSelection> getSetChannelListChannelsSelections() {
      return setChannelListChannelsSelections;
   }
}
