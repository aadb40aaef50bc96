/*
 * Describes, as Apollo compiled selections, the shape of the initialChannelList field, which is
 * looked up by a profileId taken from the operation variables. For the channel list it requests
 * id, expiry, name and kind. The inner list is built first and then embedded under the root field,
 * and the root list is exposed through the getter on the single INSTANCE.
 */
package app.graphql;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;

import app.graphql.types.ChannelListKind;
import app.graphql.types.ChannelListType;
import app.graphql.types.DateType;
import app.graphql.types.IdScalarType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class ChannelListSelections2 {
    @org.jetbrains.annotations.NotNull()
    public static final app.graphql.ChannelListSelections2 INSTANCE = new app.graphql.ChannelListSelections2();
    /**
     * All four leaf fields are wrapped as non-null. The expiry field uses the date scalar type
     * rather than a string.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> channelFields =
            CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
                    new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
                    new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
                    new CompiledField.Builder("name", new CompiledNotNullType(StringType.Companion.getType())).build(),
                    new CompiledField.Builder("kind",
                            new CompiledNotNullType(ChannelListKind.Companion.getType())).build()});
    /**
     * initialChannelList is not wrapped in CompiledNotNullType, so the whole object may be null
     * while its inner fields stay non-null. Its profileId argument is read from the operation
     * variable of the same name. Qualified access to channelFields compiles even out of order, so
     * this declaration must stay below it or it would embed null.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<com.apollographql.apollo3.api.CompiledSelection> initialChannelListSelections =
            CollectionsKt.listOf(new CompiledField.Builder("initialChannelList",
                    ChannelListType.Companion.getType())
                    .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId",
                            new CompiledVariable("profileId")).build()))
                    .selections(ChannelListSelections2.channelFields).build());
    
    private ChannelListSelections2() {
        super();
    }
    
    /**
     * Returns the finished root list once static initialization has completed.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.apollographql.apollo3.api.CompiledSelection> getInitialChannelListSelections() {
        return initialChannelListSelections;
    }
}
