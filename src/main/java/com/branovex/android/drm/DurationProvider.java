package com.branovex.android.drm;

/**
 * Duration provider
 */
public interface DurationProvider {

    /**
     * @return The current duration
     */
    long getDuration();
}
