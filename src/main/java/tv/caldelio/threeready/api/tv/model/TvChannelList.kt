package tv.caldelio.threeready.api.tv.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Entity which describes a logical list of tv channels.
 */
interface TvChannelList : Parcelable {
    /**
     * The global kind of the channel list.
     */
    @Parcelize
    enum class Kind: Parcelable {
        /**
         * Kind implements Parcelable itself, so it can be written to a Parcel or Bundle apart from
         * the list.
         */
        FULL, DVB, OPERATOR, SUBSCRIBER, DYNAMIC
    }

    /**
     * @return the identifier of the channel list.
     */
    val id: String

    /**
     * @return the human-readable name of the channel list.
     */
    val name: String

    /**
     * @return the kind of the channel list
     * @see Kind for options
     */
    val kind: Kind

    /**
     * @param newName the name to be assigned to the new clone.
     * @return a "clone" of the current list with another name.
     */
    fun withName(newName: String): TvChannelList
}
