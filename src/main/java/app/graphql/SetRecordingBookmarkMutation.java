/*
 * Builds the selection tree for the setRecordingBookmark mutation, which sends one input variable
 * and reads back the recording's bookmark for a given profile. The chain runs
 * setRecordingBookmark, recording, personalInfo(profileId), bookmark. The static block builds it
 * from the bookmark fields outward, with each list embedding the one before. getSelections returns
 * the finished root through INSTANCE.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.BookmarkType;
import app.graphql.types.DateType;
import app.graphql.types.IdScalarType;
import app.graphql.types.IntType;
import app.graphql.types.PersonalRecordingInfoType;
import app.graphql.types.RecordingType;
import app.graphql.types.SetRecordingBookmarkPayloadHolder;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;

public final class SetRecordingBookmarkMutation {
    @NonNull
    public static final SetRecordingBookmarkMutation INSTANCE = new SetRecordingBookmarkMutation();
    
    @NonNull
    private static final List<CompiledSelection> bookmarkSelections;
    
    @NonNull
    private static final List<CompiledSelection> personalInfoSelections;
    
    @NonNull
    private static final List<CompiledSelection> recordingSelections;
    
    @NonNull
    private static final List<CompiledSelection> recordingFieldSelections;
    
    @NonNull
    private static final List<CompiledSelection> rootSelections;

    private SetRecordingBookmarkMutation() {
    }
    
    @NonNull
    public final List<CompiledSelection> getSelections() {
        return rootSelections;
    }
    
    static {
        // audio and subtitle are nullable, while expiry, id and position are non-null.
        // SetVodBookmarkMutation selects the same five fields for its bookmark.
        bookmarkSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("audio", StringType.Companion.getType()).build(), new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("subtitle", StringType.Companion.getType()).build()});
        personalInfoSelections = CollectionsKt.listOf(new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(bookmarkSelections).build());
        // personalInfo is non-null here and is resolved for the profileId variable, so the
        // bookmark returned is that profile's. bookmark itself may still be null.
        recordingSelections = CollectionsKt.listOf(new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(personalInfoSelections).build());
        recordingFieldSelections = CollectionsKt.listOf(new CompiledField.Builder("recording", new CompiledNotNullType(RecordingType.Companion.getType())).selections(recordingSelections).build());
        // Only the input variable is passed at the root, and the payload and recording are both
        // declared non-null.
        rootSelections = CollectionsKt.listOf(new CompiledField.Builder("setRecordingBookmark", new CompiledNotNullType(SetRecordingBookmarkPayloadHolder.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(recordingFieldSelections).build());
    }
}
