/*
 * Converts a RecordingStatus from the GraphQL types into the matching TaskState, one to one by
 * constant name. Inputs that have no match resolve to UNKNOWN rather than throwing.
 */
package app.recording;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import recording.TaskState;

import app.graphql.types.RecordingStatus;

/**
 * Helper class to map the internal recording task state.
 */

public final class StatusMapper {

    @NonNull
    public static final TaskState mapStatus(@Nullable RecordingStatus recordingStatus) {
        // This check must come before the switch, because switching on a null enum throws a
        // NullPointerException.
        if (recordingStatus == null) {
            return TaskState.UNKNOWN;
        }
        switch (recordingStatus) {
            case PLANNED:
                return TaskState.PLANNED;
            case IN_PROGRESS:
                return TaskState.IN_PROGRESS;
            case COMPLETED:
                return TaskState.COMPLETED;
            case FAILED:
                return TaskState.FAILED;
            case CONFLICT:
                return TaskState.CONFLICT;
            case INCOMPLETE:
                return TaskState.INCOMPLETE;
            // Any other or future RecordingStatus constant falls back to UNKNOWN.
            default:
                return TaskState.UNKNOWN;
        }
    }
}
