package tv.caldelio.threeready.data.generic.glide;

import app.annotations3.m_2;

/**
 * Simple interface which represents an image which can be identified by its server address.
 */
public interface ImageUrlSource {
    /**
     * @return The image url if any.
     */
    @m_2
    String getUrl();
}
