package tv.caldelio.threeready.api.account.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Possible types for products
 */
@Parcelize
enum class ProductType: Parcelable {
    Transaction,
    Subscription,
    Free;

    companion object {
        /** Find an enum type value from string name ignoring case. */
        @Throws(IllegalArgumentException::class)
        fun fromName(name: String): ProductType {
            // Matching ignores case, so "free" maps to Free. An unknown name throws instead of
            // returning null.
            return values().firstOrNull { it.name.equals(name, ignoreCase = true) }
                ?: throw IllegalArgumentException("No valid ProductType value with name[$name]")
        }
    }
}
