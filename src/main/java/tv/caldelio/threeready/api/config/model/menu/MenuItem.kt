package tv.caldelio.threeready.api.config.model.menu

import android.os.Parcelable

/**
 * The id is non-null, while the title may be absent.
 */
interface MenuItem : Parcelable {

    /**
     * Menu item identifier
     */
    val id: String
    /**
     * Menu item title
     */
    val title: String?
}
