/*
 * Builds the compiled selection tree for a paginated recordings listing, walking recordings, then
 * edges, then node. Only nodes whose __typename is NetworkRecording get the event, personal info,
 * status, size and channel fields. The static block builds the innermost lists first (thumbnail
 * and event, bookmark position, personal info, channel logo) and then each wrapper up to
 * rootSelections, since every list embeds lists built before it. Five operation variables are
 * referenced: pagination, thumbnailHeight, channelLogoFlavour, channelLogoHeight and
 * channelLogoWidth.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.BookmarkType;
import app.graphql.types.ChannelType;
import app.graphql.types.DateType;
import app.graphql.types.EventType;
import app.graphql.types.IdScalarType;
import app.graphql.types.ImageType;
import app.graphql.types.IntType;
import app.graphql.types.ListedRecordingType;
import app.graphql.types.PersonalRecordingInfoType;
import app.graphql.types.RecordingStatus;
import app.graphql.types.RecordingsConnectionType;
import app.graphql.types.RecordingsEdgeType;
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

public final class RecordingsQuery {
    @NonNull
    public static final RecordingsQuery INSTANCE = new RecordingsQuery();
    
    @NonNull
    private static final List<CompiledSelection> thumbnailSelections;
    
    @NonNull
    private static final List<CompiledSelection> eventSelections;
    
    @NonNull
    private static final List<CompiledSelection> positionSelections;
    
    @NonNull
    private static final List<CompiledSelection> personalInfoSelections;
    
    @NonNull
    private static final List<CompiledSelection> urlSelections;
    
    @NonNull
    private static final List<CompiledSelection> channelLogoSelections;
    
    @NonNull
    private static final List<CompiledSelection> networkRecordingSelections;
    
    @NonNull
    private static final List<CompiledSelection> nodeTypeSelections;
    
    @NonNull
    private static final List<CompiledSelection> nodeSelections;
    
    @NonNull
    private static final List<CompiledSelection> edgesSelections;
    
    @NonNull
    private static final List<CompiledSelection> rootSelections;

    private RecordingsQuery() {
    }
    
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return rootSelections;
    }
    
    static {
        // The thumbnail url is nullable. This list and urlSelections hold the same single field
        // but are built by separate listOf calls, one for each parent.
        thumbnailSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Event id, title, start and end are non-null. thumbnail is nullable and takes its height
        // from the thumbnailHeight variable, so one value sizes every event thumbnail in the page.
        eventSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(thumbnailSelections).build()});
        positionSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
        // The four series flags are non-null Booleans. bookmark is nullable, so a recording
        // without one yields null instead of a position.
        personalInfoSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("partOfSeriesRecording", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("seasonCancelled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("seriesCancelled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("seriesHasCompletedRecordings", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionSelections).build()});
        urlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
        // Logo flavour, height and width come from three separate variables, so every channel logo
        // in one response is requested with the same values.
        channelLogoSelections = CollectionsKt.listOf(new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[] {new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(urlSelections).build());
        // At this level, availableUntil and channel are the only nullable fields. status is typed
        // by RecordingStatus, and event and personalInfo carry the nested lists built above.
        networkRecordingSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(eventSelections).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).selections(personalInfoSelections).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("availableUntil", DateType.Companion.getType()).build(), new CompiledField.Builder("size", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogoSelections).build()});
        // __typename is selected beside the fragment so the concrete type of each node is known.
        // The fragment's fields apply only when that name is NetworkRecording, so any other node
        // type yields just __typename.
        nodeTypeSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(networkRecordingSelections).build()});
        nodeSelections = CollectionsKt.listOf(new CompiledField.Builder("node", new CompiledNotNullType(ListedRecordingType.Companion.getType())).selections(nodeTypeSelections).build());
        // The edges list itself is non-null, but its element type is not wrapped, so single edges
        // may be null. For example, a page may come back as [edge, null, edge].
        edgesSelections = CollectionsKt.listOf(new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(RecordingsEdgeType.Companion.getType()))).selections(nodeSelections).build());
        // recordings is nullable and is paged only through the pagination variable, which is
        // passed whole as one argument.
        rootSelections = CollectionsKt.listOf(new CompiledField.Builder("recordings", RecordingsConnectionType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("pagination", new CompiledVariable("pagination")).build())).selections(edgesSelections).build());
    }
}
