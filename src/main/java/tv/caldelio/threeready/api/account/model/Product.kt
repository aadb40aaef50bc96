package tv.caldelio.threeready.api.account.model

import android.os.Parcelable
import tv.caldelio.threeready.api.generic.model.Alias
import tv.caldelio.threeready.api.vod.model.CurrencyType
import tv.caldelio.threeready.api.vod.model.Price

/**
 * Interface which represents an user product.
 */
interface Product : Parcelable {

    /** The ID of the product. */
    fun getId(): String?

    /** The name of the product. */
    fun getName(): String?

    /**
     * The description of the product.
     */
    fun getDescription(): String?

    /** The data from which the product will be available. */
    fun getValidFrom(): Long

    /** The data until which the  product will be available. */
    fun getValidUntil(): Long

    /** The duration of the product. */
    fun getDuration(): Long

    /** The type of the product. */
    fun getType(): ProductType?

    /** The current entitlement state of the product. */
    fun getEntitlement(): ProductEntitlement?

    /** The list of possible prices for the product. */
    fun getPrices(): MutableList<Price>

    /** Check if the product can be purchased. */
    fun isPurchasable(): Boolean

    /** Check if the product can be rented. */
    fun isRentable(): Boolean

    /** @return The price value of the product. */
    fun getPriceAmount(): Long

    /** The credit price of the product. */
    fun getCreditPrice(): Long

    /** The credit balance of the user. */
    fun getCreditBalance(): Long

    /** @return True if credit balance > 0 and credit price won't make the credit balance become negative */
    fun isAffordableWithCredit(availableCredit: Int): Boolean {
        // The credit cost comes from the Credit entry in the price list, not from
        // getCreditPrice().
        val credit = getPrice(CurrencyType.Credit)
        // A product with no Credit price is never affordable, and neither is a zero or negative
        // balance. For example, a price of 50 passes with a balance of 50 and fails with 49.
        return availableCredit > 0 && credit != null && credit.amount <= availableCredit
    }

    /** List of aliases for the current product. */
    fun getAliases(): List<Alias>

    /**
     * Get the price by currency type.
     */
    fun getPrice(currencyType: CurrencyType): Price? {
        // If several prices share a currency, the first one wins. Returns null when none match.
        return getPrices()
            .firstOrNull { it.currency == currencyType }
    }

    /**
     * @return True if the product is free. I.e. It has ProductType.Free type.
     */
    fun isFree(): Boolean {
        // A null type counts as not free.
        return ProductType.Free == getType()
    }
}
