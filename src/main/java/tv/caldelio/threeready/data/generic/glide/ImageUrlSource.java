package tv.caldelio.threeready.data.generic.glide;

import androidx.annotation.Nullable;

/**
 * Simple interface which represents an image which can be identified by its server address.
 */
public interface ImageUrlSource {
    /**
     * @return The image url if any.
     */
    @Nullable
    String getUrl();
}
