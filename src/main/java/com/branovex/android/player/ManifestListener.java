package com.branovex.android.player;

import com.branovex.android.player.models.Timeline;

/**
 * A ManifestListener can be used to track availability of new manifests.
 */
public interface ManifestListener {

    /**
     * The manifest has been loaded
     *
     * @param timeline The manifest timeline.
     */
    void onManifestLoaded(Timeline timeline);
}
