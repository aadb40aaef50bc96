package com.branovex.android.player;

import androidx.annotation.NonNull;

class HlsFactoryConfigurer {

    /**
     * The duration hook is installed only when the converter has a callback. Otherwise the factory
     * is left untouched.
     */
    static void configure(@NonNull final TimelineConverter converter, @NonNull com.google.android.exoplayer2.source.f0_2 factory) {
        if (converter.getCallback() != null) {
            factory.c(new com.google.android.exoplayer2.l_2() {
                @Override
                public long a(com.google.android.exoplayer2.Timeline playlistTimeline) {
                    // The converter decides the duration for each playlist timeline.
                    long durationUs = converter.getDurationUs(playlistTimeline);
                    // unset time
                    if (durationUs == -9223372036854775807L) {
                        return -9223372036854775807L;
                    }
                    return durationUs;
                }
            });
        }
    }

}
