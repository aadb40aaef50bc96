/*
 * Builds the compiled selection tree for a GraphQL mutation that calls changeInitialChannelList
 * with the operation variable input, then reads back the resulting channel list's id and
 * __typename. The static block fills three nested lists from the innermost outward. getSelections
 * hands the outermost list to callers through the single INSTANCE.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.ChangeInitialChannelListPayloadType;
import app.graphql.types.ChannelListType;
import app.graphql.types.IdScalarType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class ChannelListSelections {
  /**
   * The only instance. getSelections is an instance method over static data, so callers reach the
   * tree through this object.
   */
  @NonNull
  public static final ChannelListSelections INSTANCE = new ChannelListSelections();

  @NonNull
  private static final List<CompiledSelection> changeChannelListFields;

  @NonNull
  private static final List<CompiledSelection> channelListFields;

  @NonNull
  private static final List<CompiledSelection> channelIdFields;

  static {
    // This list is built first because channelListFields passes it to selections(). A static final
    // field stays null until it is assigned, so reordering these statements would nest null.
    channelIdFields = CollectionsKt.listOf(
        new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    channelListFields = CollectionsKt.listOf(
        new CompiledField.Builder("channelList", new CompiledNotNullType(ChannelListType.Companion.getType())).selections(channelIdFields).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build());
    // The input argument is a CompiledVariable. Its value is looked up by the name input among the
    // operation's variables when the operation runs, not fixed here.
    changeChannelListFields = CollectionsKt.listOf(
        new CompiledField.Builder("changeInitialChannelList", new CompiledNotNullType(ChangeInitialChannelListPayloadType.Companion.getPayloadType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build()))
            .selections(channelListFields).build());
  }

  private ChannelListSelections() {
  }

  @NonNull
  public final List<CompiledSelection> getSelections() {
    // Returns the same list object on every call, shared by all callers.
    return changeChannelListFields;
  }
}
