/*
 * Single hook that inspects a TrackFormatState and may set flag bits on it.
 */
package player.filter;

import androidx.annotation.NonNull;

public interface FormatFilter {
    void filterFormat(@NonNull final TrackFormatState formatFlags);
}
