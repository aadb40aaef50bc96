package com.branovex.android.player;

import androidx.annotation.NonNull;

/**
 * Every operation may throw, so callers must handle Exception.
 */
public interface PlayerConfigStore {
    /**
     * Save the PlayerConfig.
     */
    void save(@NonNull PlayerConfig playerConfig) throws Exception;

    /**
     * Counterpart of save for a PlayerConfig that is already stored.
     */
    void update(@NonNull PlayerConfig playerConfig) throws Exception;

    /**
     * Removes all stored PlayerConfigs.
     */
    void clear() throws Exception;

    /**
     * Returns the stored PlayerConfig.
     *
     * @param id the id of the stored PlayerConfig.
     *
     * @return the PlayerConfig.
     */
    @NonNull
    PlayerConfig load(@NonNull String id) throws Exception;
}
