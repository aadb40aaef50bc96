/*
 * Describes, as a static tree of Apollo compiled selections, which fields the
 * changeChannelListName mutation requests. The mutation takes one argument bound to the operation
 * variable input. Its non-null payload yields a non-null channelList whose id, name and kind are
 * all marked non-null. The lists are built innermost first in field initializers, each outer list
 * embedding the one declared above it, and they are reached only through the getter on the shared
 * INSTANCE.
 */
package app.graphql;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;

import app.graphql.types.ChangeChannelListNamePayloadType;
import app.graphql.types.ChannelListKind;
import app.graphql.types.ChannelListType;
import app.graphql.types.IdScalarType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class ChannelListNameSelections {
    @org.jetbrains.annotations.NotNull()
    public static final app.graphql.ChannelListNameSelections INSTANCE = new app.graphql.ChannelListNameSelections();
    /**
     * Leaf fields of the channel list. Each is wrapped in CompiledNotNullType, which marks that
     * field as non-null in the described shape; a field passed its bare type would be nullable
     * instead.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> channelFields =
            CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                    new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                    new CompiledField.Builder("name", new CompiledNotNullType(StringType.Companion.getType())).build(),
                    new CompiledField.Builder("kind",
                            new CompiledNotNullType(ChannelListKind.Companion.getType())).build()});
    /**
     * Refers to channelFields through the class name, which Java accepts even before that field is
     * initialized. The declarations must keep this textual order, because moving this one above
     * channelFields would silently embed null.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> channelListSelections =
            CollectionsKt.listOf(new CompiledField.Builder("channelList",
                    new CompiledNotNullType(ChannelListType.Companion.getType()))
                    .selections(ChannelListNameSelections.channelFields).build());
    /**
     * The argument value is not fixed here. CompiledVariable names the operation variable input,
     * whose value comes from the variables supplied when the mutation runs.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> changeChannelListNameSelections =
            CollectionsKt.listOf(new CompiledField.Builder("changeChannelListName",
                    new CompiledNotNullType(ChangeChannelListNamePayloadType.Companion.getType()))
                    .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input",
                            new CompiledVariable("input")).build()))
                    .selections(ChannelListNameSelections.channelListSelections).build());
    
    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private ChannelListNameSelections() {
        super();
    }
    
    /**
     * Returns the root list, which is complete only after class initialization has run every
     * static initializer in order.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.apollographql.apollo3.api.CompiledSelection> getChangeChannelListNameSelections() {
        return changeChannelListNameSelections;
    }
}
