/*
 * Describes the event query, which looks up an event by its id argument, fed from the eventId
 * variable. It reads back only the event's entitlements: two non-null flags, catchupTV and
 * restartTV. Both event and entitlements are nullable, so either level may be absent in a
 * response.
 */
package app.graphql;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import app.graphql.types.BooleanType;
import app.graphql.types.EventEntitlementsType;
import app.graphql.types.EventType;
import com.apollographql.apollo3.api.CompiledNotNullType;

/**
 * Compiled selection set of the event query.
 */
public final class EventSelections {
    public static final EventSelections INSTANCE = new EventSelections();
    private static final List<CompiledSelection> channelFields = CollectionsKt.listOf(new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
            new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType())).build());
    private static final List<CompiledSelection> entitlementsSelections = CollectionsKt.listOf(new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).selections(channelFields).build());
    /**
     * The argument is named id, but the variable it reads is named eventId. The operation's
     * variables must therefore supply eventId, not id.
     */
    private static final List<CompiledSelection> eventSelections = CollectionsKt.listOf(new CompiledField.Builder
            ("event", EventType.Companion.getType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("id", new CompiledVariable("eventId")).build())).selections(entitlementsSelections).build());

    private EventSelections() {
    }

    /**
     * Returns the same static list on every call, so all callers share one list object rather than
     * each getting a copy.
     */
    public final List<CompiledSelection> getEventSelections() {
        return eventSelections;
    }
}
