package com.branovex.android.player;

import com.branovex.android.player.models.Timeline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A TimelineListener is notified about timeline updates and period transitions.
 */
public interface TimelineListener {

    /**
     * The timeline has been updated
     */
    void onTimelineUpdated(@NonNull Timeline timeline, @Nullable Object manifest);

    /**
     * A new period is played, or {@code null} if there are no more periods
     */
    void onPeriodTransition(@Nullable Timeline.Period info);

}
