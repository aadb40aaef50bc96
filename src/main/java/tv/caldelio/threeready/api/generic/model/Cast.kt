package tv.caldelio.threeready.api.generic.model

import android.os.Parcelable

/**
 * Model data of a cast
 */
interface Cast : Parcelable {

    /**
     * @return String ID of the cast
     */
    val id: String?

    /**
     * @return String name of the cast
     */
    val name: String?

    /**
     * @return Role of the cast
     */
    val role: CastRole?

    /**
     * @return Character name of the cast
     */
    val characterName: String?
}
