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
    val price: Double

    /*
     * The stored fields as AOneVodProduct holds them; the members below read them.
     */
    val kind: VodRightsType?
    val videoQuality: VideoQuality?
    val availableUntil: Long
    val priceId: String
    val currency: String
    val hasCoupon: Boolean
    val packageProduct: Boolean

    val subtitle: String get() = ""
    val priceText: String get() = ""
    val isGeoBlocked: Boolean get() = false
    val isSubscription: Boolean get() = packageProduct
    val priceInfo: VideoQuality? get() = videoQuality
    val productType: VodRightsType? get() = kind
    val validity: Long get() = availableUntil
}
