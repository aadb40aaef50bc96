package tv.caldelio.threeready.api.generic.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import kotlin.jvm.JvmOverloads
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.generic.PlayerSettings

/**
 * Container to hold bookmark details.
 */
open class Bookmark<TContentItem : ContentItem> @JvmOverloads constructor(
    /**
     * @return Content item whose bookmark is represented.
     */
    val contentItem: TContentItem? = null,
    /**
     * @return Bookmark database ID.
     */
    val id: String? = null,
    /**
     * Returns the duration in milliseconds.
     *
     * @return Duration in ms; Value will be < = 0 if not specified
     */
    val duration: Long = 0L,
    /**
     * Returns the position of the bookmark in milliseconds.
     *
     * @return Bookmark position in ms.
     */
    open val position: Long = 0L,
    /**
     * Returns the date since epoch, in milliseconds, when the bookmark will expire
     *
     * @return Expiry date in ms.
     */
    val expiry: Long = 0L
) : Parcelable {
    /**
     * Read from Components whenever an instance is built, including in createFromParcel, so
     * AppConfig must be registered first. It is not parcelled. isResumable scales duration by its
     * watchedThreshold, or by 1.0 when it is missing. For example, position 30000 with duration 60000
     * at rate 0.5 gives a limit of 30000, so the bookmark is not resumable.
     */
    private val playerSettings: PlayerSettings? =
        Components.get(AppConfig::class.java).playerSettings

    /**
     * Indicates if the bookmarked item can be played.
     *
     * @return True if it can be played.
     */
    open val isPlayable: Boolean
        get() = false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * @return True if two objects are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a plain Bookmark with the
        // same fields.
        if (other == null || javaClass != other.javaClass) return false
        val bookmark = other as Bookmark<*>
        return contentItem == bookmark.contentItem && duration == bookmark.duration && position == bookmark.position && expiry == bookmark.expiry && id == bookmark.id
    }

    /**
     * @return Hash code for the object.
     */
    override fun hashCode(): Int {
        // Only the item's id is hashed, while equals compares whole items. This stays consistent
        // only while equal content items have equal ids.
        return Objects.hash(contentItem?.id, duration, position, id, expiry)
    }

    /**
     * Indicates that the bookmarked item can be resumed.
     *
     * @return True if it is resumable.
     */
    open val isResumable: Boolean
        get() = position > 0L && position.toFloat() < duration.toFloat() * (playerSettings?.getWatchedThreshold() ?: 1.0F)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order here must match the argument order read in BookmarkCreator.
        dest.writeParcelable(contentItem, flags)
        dest.writeString(id)
        dest.writeLong(duration)
        dest.writeLong(position)
        dest.writeLong(expiry)
    }

    companion object {
        const val ACTION_BOOKMARK_CHANGED =
            "intent.action.ACTION_BOOKMARK_CHANGED"
        const val EXTRA_BOOKMARK_ITEM_ID =
            "intent.extra.EXTRA_BOOKMARK_ITEM_ID"

        @JvmField
        val CREATOR: Parcelable.Creator<Bookmark<*>?> = BookmarkCreator()
    }

    class BookmarkCreator : Parcelable.Creator<Bookmark<*>?> {
        override fun createFromParcel(source: Parcel): Bookmark<*> {
            // Always builds a plain Bookmark, so a subclass and its isPlayable or isResumable
            // overrides are not restored from a parcel.
            return Bookmark<ContentItem>(
                source.readParcelable(Bookmark::class.java.classLoader),
                source.readString(),
                source.readLong(),
                source.readLong(),
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<Bookmark<*>?> {
            return arrayOfNulls(size)
        }
    }
}
