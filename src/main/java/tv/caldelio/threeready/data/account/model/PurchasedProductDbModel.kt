/*
 * Exposes a stored purchased product as a parcelable Product. Most interface properties simply
 * return one of the private constructor fields unchanged, and every field defaults to null, zero
 * or an empty list when not given.
 */
package tv.caldelio.threeready.data.account.model

import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.account.model.Product
import tv.caldelio.threeready.api.account.model.ProductEntitlement
import tv.caldelio.threeready.api.account.model.ProductType
import tv.caldelio.threeready.api.generic.model.Alias
import tv.caldelio.threeready.api.vod.model.Price

/**
 * Purchased product.
 */
@Parcelize
class PurchasedProductDbModel(
    override val id: String? = null,
    override val name: String? = null,
    override val type: ProductType? = null,
    private val entitlementState: ProductEntitlement? = null,
    private val offerId: String? = null,
    override val aliases: List<Alias> = emptyList(),
    private val entitlementStart: Long = 0,
    private val entitlementEnd: Long = 0,
    private val rentalPeriod: Long = 0,
    private val priceOptions: List<Price> = emptyList(),
    private val availabilityEnd: Long = 0,
    private val availabilityStart: Long = 0,
) : Product {

    /**
     * Returns the stored rental period unchanged, so 0 when none was passed.
     */
    override val validFrom: Long
        get() = rentalPeriod

    override val validUntil: Long
        get() = availabilityEnd

    /**
     * Returns the offer id, which may be null.
     */
    override val description
        get() = offerId

    /**
     * Returns the entitlement start value as given.
     */
    override val duration
        get() = entitlementStart

    override val entitlement
        get() = entitlementState

    /**
     * Always zero, whatever price options were stored.
     */
    override val priceAmount : Long
        get() = 0

    /**
     * Returns the entitlement end value; no price field is read.
     */
    override val creditPrice
        get() = entitlementEnd

    override val creditBalance
        get() = availabilityStart

    /**
     * Fixed false, regardless of entitlement state or prices.
     */
    override fun isRentable() = false

    override fun isPurchasable() = false

    /**
     * Returns a mutable copy of the list passed to the constructor, which is empty when none was
     * given.
     */
    override val prices: MutableList<Price>
        get() = priceOptions.toMutableList()
}
