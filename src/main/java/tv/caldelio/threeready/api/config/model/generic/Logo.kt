package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface to proxy the logo sizes from a backend configuration.
 */
interface Logo : Parcelable {

    /**
     * Min and max bounds are separate nullable values; nothing here keeps min below max.
     */
    val minHeight: Int?
    val minWidth: Int?
    val maxHeight: Int?
    val maxWidth: Int?
    val paddingTop: Int?
    val paddingBottom: Int?
}
