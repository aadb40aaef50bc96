/*
 * Pairs a group index with a track index and checks whether both point inside a given
 * TrackGroupArray.
 */
package com.branovex.android.player;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

public class TrackSelectionIndex {
    public final int groupIndex;
    public final int trackIndex;

    public TrackSelectionIndex(final int groupIndex, final int trackIndex) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    /**
     * True only when groupIndex is in [0, groups length) and trackIndex is in [0, that group's
     * length). For example, (1, 3) fails against a group of 3 tracks, since valid indices stop at
     * 2.
     */
    public boolean isValidFor(@NonNull final TrackGroupArray trackGroups) {
        boolean groupIndexValid = groupIndex >= 0 && groupIndex < trackGroups.length;
        boolean trackIndexValid = false;

        if (groupIndexValid) {
            final TrackGroup trackGroup = trackGroups.get(groupIndex);
            trackIndexValid = trackGroup != null && trackIndex >= 0 && trackIndex < trackGroup.length;
        }

        // The expression reduces to groupIndexValid && trackIndexValid.
        return !(groupIndexValid && !trackIndexValid) && groupIndexValid;
    }
}
