package tv.caldelio.threeready.api.account.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Possible product entitlements
 */
@Parcelize
enum class ProductEntitlement: Parcelable  {
    Entitled,
    NotEntitled;

    companion object {
        /** Find an enum type value from string name ignoring case. */
        @Throws(IllegalArgumentException::class)
        fun fromName(name: String): ProductEntitlement {
            // Matching ignores case, so "entitled" maps to Entitled. An unknown name throws
            // instead of returning null.
            return values().firstOrNull { it.name.equals(name, ignoreCase = true) }
                ?: throw IllegalArgumentException("No valid ProductEntitlement value with name[$name]")
        }
    }
}
