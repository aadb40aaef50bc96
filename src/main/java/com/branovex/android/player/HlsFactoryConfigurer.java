/*
 * Gives a media source factory a timeline duration hook that asks the converter for each playlist
 * timeline's duration. Nothing is installed when the converter has no callback or when the factory
 * cannot accept a hook.
 */
package com.branovex.android.player;

import androidx.annotation.NonNull;

class HlsFactoryConfigurer {

    static void configure(@NonNull final TimelineConverter converter, @NonNull com.google.android.exoplayer2.source.MediaSourceFactory factory) {
        // ExoPlayer 2.14's own factories take no duration hook; only those that accept one get it.
        if (converter.getCallback() != null && factory instanceof com.google.android.exoplayer2.TimelineDurationHook.Receiver) {
            ((com.google.android.exoplayer2.TimelineDurationHook.Receiver) factory).setTimelineDurationHook(new com.google.android.exoplayer2.TimelineDurationHook() {
                @Override
                public long getDurationUs(com.google.android.exoplayer2.Timeline playlistTimeline) {
                    // The converter decides the duration, and an unset result is handed back as
                    // unset.
                    long durationUs = converter.getDurationUs(playlistTimeline);
                    // unset time
                    if (durationUs == com.google.android.exoplayer2.C.TIME_UNSET) {
                        return com.google.android.exoplayer2.C.TIME_UNSET;
                    }
                    return durationUs;
                }
            });
        }
    }

}
