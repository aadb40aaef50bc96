package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Content for one slide of an FtiScreen; every field is nullable, so callers handle absent text or
 * images.
 */
interface FtiCustomScreenContent : Parcelable {
    /**
     * @return Title
     */
    fun getTitle(): String?

    /**
     * @return Subtitle
     */
    fun getSubtitle(): String?

    /**
     * @return Description
     */
    fun getDescription(): String?

    /**
     * @return Image URL
     */
    fun getImageUrl(): String?

    /**
     * @return Button label
     */
    fun getButtonLabel(): String?
}
