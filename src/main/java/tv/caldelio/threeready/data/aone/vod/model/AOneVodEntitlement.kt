/*
 * Exposes the private constructor fields through the VodEntitlement properties and makes the
 * object parcelable. The two product properties are read-write views that replace the stored
 * lists, so a parcel written after a setter call carries the new list.
 */
package tv.caldelio.threeready.data.aone.vod.model

import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.api.vod.model.VodProduct

/**
 * Implementation of the {@link VodEntitlement} interface.
 */
@Parcelize
class AOneVodEntitlement(
    override val entitlementId: String? = "",
    private val playback: Boolean? = false,
    private val playbackAvailableUntil: Long? = null,
    private var availableProducts: List<VodProduct>? = listOf(),
    private var purchasedProducts: List<VodProduct>? = listOf()
) : VodEntitlement {

    override val expiryTime get() = playbackAvailableUntil

    /**
     * Active products are the purchased list, which defaults to empty and may be null.
     */
    override var activeProducts
        get() = purchasedProducts
        set(products) {
            this.purchasedProducts = products
        }

    /**
     * Defaults to false, but stays null if null is passed.
     */
    override val isActive get() = playback

    /**
     * Products are the available list, not the purchased one.
     */
    override var products
        get() = availableProducts
        set(products) {
            this.availableProducts = products
        }
}
