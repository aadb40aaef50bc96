package tv.caldelio.threeready.api.vod.model

import android.os.Parcelable

/**
 * Data description interface class for vod entitlement
 */
interface VodEntitlement: Parcelable {
    /**
     * Every field may be null; VodItem.isEntitled treats a null isActive as not entitled.
     */
    val entitlementId: String?
    val expiryTime: Long?
    val isActive: Boolean?
    var products: List<VodProduct>?
    var activeProducts: List<VodProduct>?
}
