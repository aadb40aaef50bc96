package tv.caldelio.threeready.api.generic.model

import android.os.Parcelable

/**
 * Maps an ID to an alias.
 */
interface Alias : Parcelable {

    /**
     * Type of alias mapping for the ID.
     */
    val type: AliasType?

    /**
     * Value of the alias.
     */
    val value: String?
}
