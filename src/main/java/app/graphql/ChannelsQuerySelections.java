/*
 * Describes, as Apollo compiled selections, a channels query that pages through replay-enabled
 * channels sorted by replay permissions. Nested lists run from the channels connection through
 * edges and node, down to each channel's logo URL and its household replay-permission flag. The
 * static block builds them leaf first, so every parent embeds a finished child. Six operation
 * variables feed the tree: replayEnabled, firstChannels, afterCursor and the three logo sizing
 * values.
 */
package app.graphql;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.types.BooleanType;
import app.graphql.types.ChannelEntitlementsType;
import app.graphql.types.ChannelType;
import app.graphql.types.ChannelsConnectionType;
import app.graphql.types.ChannelsEdgeType;
import app.graphql.types.IdScalarType;
import app.graphql.types.ImageType;
import app.graphql.types.IntType;
import app.graphql.types.StringType;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

// Compiled selection sets for the replay-enabled channels query.
public final class ChannelsQuerySelections {
   public static final ChannelsQuerySelections INSTANCE = new ChannelsQuerySelections();

   private static final List<CompiledSelection> channelLogoUrlFields;

   private static final List<CompiledSelection> replayPermissionsFields;

   private static final List<CompiledSelection> channelNodeFields;

   private static final List<CompiledSelection> channelEdgeFields;

   private static final List<CompiledSelection> channelConnectionFields;

   private static final List<CompiledSelection> channelsSelections;

   private ChannelsQuerySelections() {
   }

   static {
      StringType.Companion st = StringType.Companion;
      IdScalarType.Companion it = IdScalarType.Companion;
      IntType.Companion intType = IntType.Companion;
      // A Builder call without CompiledNotNullType, as for url here, leaves the field nullable, so
      // a logo may come back without a URL.
      channelLogoUrlFields = CollectionsKt.listOf(new CompiledField.Builder("url", st.getType()).build());
      replayPermissionsFields = CollectionsKt.listOf(new CompiledField.Builder("householdConfirmedReplayPermissions", BooleanType.Companion.getType()).build());
      // logo takes flavour, height and width arguments bound to channelLogoFlavour,
      // channelLogoHeight and channelLogoWidth, so one run of the query asks for logos of a single
      // size. defaultNumber, logo and entitlements are nullable, while id and title are not.
      channelNodeFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(it.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(st.getType())).build(), new CompiledField.Builder("defaultNumber", intType.getType()).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(channelLogoUrlFields).build(), new CompiledField.Builder("entitlements", ChannelEntitlementsType.Companion.getType()).selections(replayPermissionsFields).build()});
      channelEdgeFields = CollectionsKt.listOf(new CompiledField.Builder("node", new CompiledNotNullType(ChannelType.Companion.getType())).selections(channelNodeFields).build());
      // The edges list is non-null but its elements are not wrapped, and totalCount is nullable,
      // so readers must allow for an absent count.
      channelConnectionFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(it.getType())).build(), new CompiledField.Builder("totalCount", intType.getType()).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ChannelsEdgeType.Companion.getType()))).selections(channelEdgeFields).build()});
      // filter and pagination are input objects written as maps whose values are variables. For
      // example, firstChannels 20 with afterCursor set to an earlier cursor sends first: 20 and
      // after: that cursor. The sorting mode is the fixed enum literal REPLAY_PERMISSIONS and
      // cannot be changed per call, and the root channels field is itself nullable.
      channelsSelections = CollectionsKt.listOf(new CompiledField.Builder("channels", ChannelsConnectionType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder("filter", MapsKt.mapOf(TuplesKt.to("replayEnabled", new CompiledVariable("replayEnabled")))).build(), new CompiledArgument.Builder("pagination", MapsKt.mapOf(TuplesKt.to("first", new CompiledVariable("firstChannels")), TuplesKt.to("after", new CompiledVariable("afterCursor")))).build(), new CompiledArgument.Builder("sorting", MapsKt.mapOf(TuplesKt.to("mode", "REPLAY_PERMISSIONS"))).build()})).selections(channelConnectionFields).build());
   }

   public final List<CompiledSelection> getChannelsSelections() {
      return channelsSelections;
   }
}
