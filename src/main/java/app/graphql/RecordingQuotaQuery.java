/*
 * Builds the selection tree for a recordingQuota query that reads two integer counters, used and
 * allowed, from the quota object. The static block creates the child list before the root that
 * embeds it. getSelections returns that root through INSTANCE.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.IntType;
import app.graphql.types.QuotaType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class RecordingQuotaQuery {
    @NonNull
    public static final RecordingQuotaQuery INSTANCE = new RecordingQuotaQuery();
    
    @NonNull
    private static final List<CompiledSelection> bookmarkQuotaSelections;
    
    @NonNull
    private static final List<CompiledSelection> rootSelections;

    private RecordingQuotaQuery() {
    }
    
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return rootSelections;
    }
    
    static {
        bookmarkQuotaSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("used", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("allowed", new CompiledNotNullType(IntType.Companion.getType())).build()});
        // recordingQuota takes no arguments and is nullable, so the response may hold null there.
        // used and allowed are non-null whenever a quota object is present.
        rootSelections = CollectionsKt.listOf(new CompiledField.Builder("recordingQuota", QuotaType.Companion.getType()).selections(bookmarkQuotaSelections).build());
    }
}
