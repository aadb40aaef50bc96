package tv.caldelio.threeready.api.tv.model

import android.content.ContentValues
import android.os.Parcelable
import tv.caldelio.threeready.api.tv.ChannelType

/**
 * Basic information about a tv channel.
 */
abstract class TvChannel : Parcelable {
    /**
     * @return the channel id.
     */
    abstract val id: String?

    /**
     * @return the channel name.
     */
    abstract val name: String?

    /**
     * @return the EPG channel id.
     */
    abstract val epgId: String?

    /**
     * @return The objects visual logo url.
     */
    abstract val logoUrl: String?

    /**
     * @return the associated stream URL for this channel.
     */
    abstract val streamUrl: String?

    /**
     * @return the channel number.
     */
    abstract val number: Int?

    /**
     * @return the channel type.
     */
    abstract val type: Int

    /**
     * Get the preset index of the channel
     */
    abstract val index: Int

    /**
     * Get the priority of the channel
     */
    abstract val priority: Int

    /**
     * Return the language of the channel
     */
    abstract val language: String?

    /**
     * Return true if this channel is a radio channel, false otherwise.
     */
    abstract val isRadio: Boolean

    /**
     * @return True if the channel is subscribed by the user.
     */
    abstract fun isSubscribed(): Boolean

    /**
     * @return True if the user is entitled to the channel.
     */
    abstract fun isEntitledChannel(): Boolean

    /**
     * @return True if the channel has EPG data.
     */
    abstract val isEpgAvailable: Boolean

    /**
     * @param subscribed Flag if the channel is subscribed by the user or not.
     */
    abstract fun setSubscribed(subscribed: Boolean)

    /**
     * @return True if the channel is pin lock
     */
    abstract val isPinLocked: Boolean

    /**
     * @return the channel alias.
     */
    abstract val alias: String?

    /**
     * @return the channel type.
     */
    abstract val channelType: ChannelType?

    /**
     * @return the order for sorting.
     */
    abstract val sortOrder: Int?

    abstract fun toContentValues(now: Long): ContentValues?

    /**
     * Returns a hash code value for a channel, based on the channel id.
     * @return a hash code value for this channel.
     */
    override fun hashCode(): Int {
        // The hash uses only id, matching equals. A null id hashes to 31 * 17 = 527. The id must
        // not change while the channel sits in a hash-based collection.
        var result = 17
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares this channel to the specified object for equality.
     * Channel equality is based on channel id property.
     * @return `true` if and only if `anotherChannel` is a
     * TvChannel object that has the same id as this TvChannel,
     * `false` otherwise.
     */
    override fun equals(anotherChannel: Any?): Boolean {
        // Equality is by id alone, across any TvChannel subclasses. Two channels whose ids are
        // both null are equal.
        return if (this === anotherChannel) {
            true
        } else anotherChannel is TvChannel && id == anotherChannel.id
    }

}
