/*
 * Describes, as nested static lists, the response shape of the createNetworkRecording mutation.
 * The shape covers the created recording with its event, the event's per-profile info with its
 * network recordings and bookmark, and the quota. Each list is built from lists declared above it,
 * so the innermost selections come first, and selections at the bottom is the root that
 * getSelections returns. Two operation variables feed the tree: input on the root field, and
 * profileId on both personalInfo fields. One profileId value therefore applies to the event-level
 * info and the recording-level info alike.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.BookmarkType;
import app.graphql.types.BooleanType;
import app.graphql.types.CreateNetworkRecordingPayload;
import app.graphql.types.EventType;
import app.graphql.types.IdScalarType;
import app.graphql.types.IntType;
import app.graphql.types.NetworkRecording;
import app.graphql.types.PersonalEventInfoType;
import app.graphql.types.PersonalRecordingInfoType;
import app.graphql.types.QuotaType;
import app.graphql.types.RecordingStatus;
import app.graphql.types.RecordingType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

public final class CreateNetworkRecordingSelections {
    @NonNull
    public static final CreateNetworkRecordingSelections INSTANCE = new CreateNetworkRecordingSelections();
    @NonNull
    private static final List<CompiledSelection> positionFields = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
    /**
     * Per-profile recording state: bookmark is the only nullable entry here, so a recording
     * without a bookmark is still read, while the four flags are declared non-null.
     */
    @NonNull
    private static final List<CompiledSelection> bookmarkFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionFields).build(), new CompiledField.Builder("partOfSeriesRecording", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("seasonCancelled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("seriesCancelled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
    @NonNull
    private static final List<CompiledSelection> idFields = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build());
    /**
     * personalInfo is aliased to personalRecordingInfo, so its data is read under that key rather
     * than personalInfo. The event here selects only id, not the deeper event tree built in
     * eventSelections.
     */
    @NonNull
    private static final List<CompiledSelection> recordingEventFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkFields).build(), new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(idFields).build()});
    /**
     * __typename is selected beside the NetworkRecording fragment so the runtime can tell the
     * concrete type of each returned recording. The fragment's fields apply only when that type is
     * NetworkRecording; any other type yields just its typename.
     */
    @NonNull
    private static final List<CompiledSelection> recordingFragmentFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(recordingEventFields).build()});
    @NonNull
    private static final List<CompiledSelection> positionSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
    /**
     * recordings passes the literal NETWORK as kindFilter instead of a variable, so the filter is
     * fixed in the query. The list type has no non-null wrapper, so both the list and its elements
     * may be null.
     */
    @NonNull
    private static final List<CompiledSelection> recordingsAndBookmarkFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("recordings", new CompiledListType(RecordingType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("kindFilter", "NETWORK").build())).selections(recordingFragmentFields).build(), new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionSelections).build()});
    /**
     * The alias personalEventInfo keeps this Event-level info apart from the personalRecordingInfo
     * read inside each recording; unlike that one, this field is nullable.
     */
    @NonNull
    private static final List<CompiledSelection> personalEventFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType()).alias("personalEventInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(recordingsAndBookmarkFields).build()});
    @NonNull
    private static final List<CompiledSelection> eventSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(personalEventFields).build()});
    /**
     * The quota object is nullable in recordingSelections, but when it is present, id, allowed and
     * used are all declared non-null.
     */
    @NonNull
    private static final List<CompiledSelection> quotaFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("allowed", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("used", new CompiledNotNullType(IntType.Companion.getType())).build()});
    @NonNull
    private static final List<CompiledSelection> recordingSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("recording", new CompiledNotNullType(NetworkRecording.Companion.getType())).selections(eventSelections).build(), new CompiledField.Builder("quota", QuotaType.Companion.getType()).selections(quotaFields).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
    /**
     * Root field; its single argument input is bound at execution time to the operation variable
     * of the same name.
     */
    @NonNull
    private static final List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledField.Builder("createNetworkRecording", new CompiledNotNullType(CreateNetworkRecordingPayload.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(recordingSelections).build());

    private CreateNetworkRecordingSelections() {
    }

    /**
     * Returns the root list built during class initialization; reach it through INSTANCE, since
     * the constructor is private.
     */
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return selections;
    }
}
