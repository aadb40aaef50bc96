package tv.caldelio.threeready.api.home.model

import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Interface common methods for portrait vod assets.
 */
interface VodAssetPortrait : VodItem {

    /**
     * @return Series season and episode info.
     */
    val seriesInfo: VodSeriesInfo?

    /**
     * Return the expiry time if this asset contains any active entitlement.
     *
     * Return with 0 if there is no active entitlement or it has no expiry time.
     */
    val entitlementExpiry: Long
        get() = activeEntitlement?.expiryTime ?: 0L

    /**
     * Return the context specific label explaining the remaining time if there is any active entitlement.
     */
    override fun getExpiryText(translator: Translator): String? {
        // No expiry label is shown for series.
        if (isSeries) {
            return ""
        }

        // Reads expiryTime directly rather than entitlementExpiry, so a missing entitlement or
        // expiry gives an empty label instead of formatting time from 0.
        val expiry = activeEntitlement?.expiryTime
        return if (expiry != null) {
            // Remaining milliseconds, negative once expired; e.g. expiry 5,000,000 with now
            // 2,000,000 gives 3,000,000.
            DateTimeUtils.formatDuration(expiry - System.currentTimeMillis(), translator)
        } else {
            ""
        }
    }
}
