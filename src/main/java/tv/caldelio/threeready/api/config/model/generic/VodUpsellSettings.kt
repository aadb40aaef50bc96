package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * All three flags are nullable Booleans, so null is distinct from false.
 */
interface VodUpsellSettings : Parcelable {

    /**
     * @return If VOD upsell is enabled
     */
    fun isUpsellEnabled(): Boolean?

    /**
     * @return If VOD is shown on home screen
     */
    fun isShownOnHome(): Boolean?

    /**
     * @return If the VOD trailer is allowed
     */
    fun isTrailerAllowed(): Boolean?
}
