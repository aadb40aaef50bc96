package tv.caldelio.threeready.api.vod.model

import android.os.Parcelable
import app.catalog.VideoQuality
import app.catalog.VodRightsType

/**
 * Data description interface class for vod product
 */
interface VodProduct : Parcelable {
    val id: String
    val title: String
    val subtitle: String
    /**
     * Numeric price; priceText is kept apart for display, so the two are not derived from each
     * other.
     */
    val price: Double
    val priceText: String
    val isGeoBlocked: Boolean
    val isSubscription: Boolean
    val priceInfo: VideoQuality?
    val productType: VodRightsType?
    val validity: Long
}
