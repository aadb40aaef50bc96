/*
 * Defines the compiled response shape of the createPersonalChannelList mutation. The root field is
 * bound to the input variable and returns a payload holding the created channel list with its id,
 * expiry, name and kind. __typename is requested both on the payload and on the channel list, so
 * the concrete type is known at each level. The lists are declared innermost first, because Java
 * forbids naming a later static field by simple name in an initializer.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.ChannelListKind;
import app.graphql.types.ChannelListType;
import app.graphql.types.CreatePersonalChannelListPayloadType;
import app.graphql.types.DateType;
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

public final class CreatePersonalChannelListSelections {
    @NonNull
    public static final CreatePersonalChannelListSelections INSTANCE = new CreatePersonalChannelListSelections();
    /**
     * All five fields are declared non-null; kind is typed by the ChannelListKind enum and expiry
     * by the Date scalar.
     */
    @NonNull
    private static final List<CompiledSelection> channelFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("name", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("kind", new CompiledNotNullType(ChannelListKind.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    /**
     * Payload level: the channelList object is non-null and sits beside the payload's own
     * __typename, separate from the one inside channelFields.
     */
    @NonNull
    private static final List<CompiledSelection> channelListSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("channelList", new CompiledNotNullType(ChannelListType.Companion.getType())).selections(channelFields).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    @NonNull
    private static final List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledField.Builder("createPersonalChannelList", new CompiledNotNullType(CreatePersonalChannelListPayloadType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(channelListSelections).build());

    private CreatePersonalChannelListSelections() {
    }

    /**
     * Returns the static root list; every call gives the same list.
     */
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return selections;
    }
}
