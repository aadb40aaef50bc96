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
    val id: String?
    /** The name of the product. */
    val name: String?
    /**
     * The description of the product.
     */
    val description: String?
    /** The data from which the product will be available. */
    val validFrom: Long
    /** The data until which the  product will be available. */
    val validUntil: Long
    /** The duration of the product. */
    val duration: Long
    /** The type of the product. */
    val type: ProductType?
    /** The current entitlement state of the product. */
    val entitlement: ProductEntitlement?
    /** The list of possible prices for the product. */
    val prices: MutableList<Price>
    /** Check if the product can be purchased. */
    fun isPurchasable(): Boolean

    /** Check if the product can be rented. */
    fun isRentable(): Boolean

    /** @return The price value of the product. */
    val priceAmount: Long
    /** The credit price of the product. */
    val creditPrice: Long
    /** The credit balance of the user. */
    val creditBalance: Long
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
    val aliases: List<Alias>
    /**
     * Get the price by currency type.
     */
    fun getPrice(currencyType: CurrencyType): Price? {
        // If several prices share a currency, the first one wins. Returns null when none match.
        return prices
            .firstOrNull { it.currency == currencyType }
    }

    /**
     * @return True if the product is free. I.e. It has ProductType.Free type.
     */
    fun isFree(): Boolean {
        // A null type counts as not free.
        return ProductType.Free == type
    }
}
