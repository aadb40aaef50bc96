package com.branovex.android.adverts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Gives access to metadata about the current ad.
 */
public interface AdMetadataSource {

    /**
     * The current ad.
     *
     * @return Null if there is no current ad.
     */
    @Nullable
    AdMetadata getAd();

    /**
     * Sets the current ad.
     *
     * @param ad The current ad. Null if there is no ad right now
     */
    void setAd(@Nullable AdMetadata ad);

    /**
     * Conversion method to create an project specific bundle
     */
    interface AdMetadataBundler {
        /**
         * Called to compute a bundle from the given {@link AdMetadata}.
         * @param ad The ad to get a bundle for
         * @return the bundle or null
         */
        @Nullable
        Bundle toBundle(@NonNull AdMetadata ad);
    }

}
