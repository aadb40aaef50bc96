// Stand-in for the timeline-duration hook of the modified ExoPlayer the player SDK was written
// against (exoplayer2.l_2; ExoPlayer 2.14 has no counterpart): a media source factory that takes
// one asks it for the duration of each timeline it builds. Called members only.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSourceFactory;

public interface TimelineDurationHook {

    /** Returns the duration to use for the timeline, or C.TIME_UNSET when it cannot be told. */
    long getDurationUs(Timeline timeline);

    /** A media source factory that takes a hook (the modified MediaSourceFactory did; 2.14's does not). */
    interface Receiver {
        MediaSourceFactory setTimelineDurationHook(TimelineDurationHook hook);
    }
}
