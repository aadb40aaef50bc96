/*
 * Wraps two broadcasts as one NowNextBroadcast. A required broadcast, exposed as nextBroadcast,
 * answers almost every property by delegation. An optional one, exposed as previousBroadcast,
 * feeds nextTitle, nextSubtitle, nextStartTime and previousTitle. Instances come only from
 * Builder, because the constructor is private. The bookmark position and favourite flag are kept
 * on the wrapper itself rather than on either broadcast.
 */
package tv.caldelio.threeready.data.tv.model

import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.NowNextBroadcast
import recording.TaskState

@Parcelize
class AOneNowNextBroadcast private constructor(
        private val now: Broadcast,
        private val next: Broadcast?,
) : NowNextBroadcast {

    /**
     * Reads 0 until setBookmarkPosition is called. Parcelize writes only primary-constructor
     * properties, so this field, declared in the body, comes back as 0 after unparcelling.
     */
    private var position: Long = 0L
    override val bookmarkPosition: Long get() = position
    override val isHighlight: Boolean get() {
        return nextBroadcast.isHighlight
    }

    // Formats the visible start time of the given broadcast, or returns null when there is none.
    private fun formatTime(broadcast: Broadcast?): String? {
        // Needed because nextTitle passes previousBroadcast, which is null whenever the builder
        // got no setNow value.
        if (broadcast == null) {
            return null;
        }

        // The broadcast's start value is formatted with the pattern below; a start in the default
        // zone at 9:05 pm gives "21:05".
        return DateTimeUtils.formatInDefaultZone(timeFormatter(), broadcast.start)
    }

    private fun timeFormatter(): DateTimeFormatter {
        // A new formatter is built on every call, so a change of the current locale shows up in
        // the next format.
        return DateTimeFormatter.ofPattern("HH:mm", LocaleUtils.getCurrentLocale())
    }

    /**
     * Without a broadcast from previousBroadcast this is null, and getNextSubtitle() and
     * getPreviousTitle() are null too.
     */
    override val nextTitle: String? get() = formatTime(previousBroadcast)
    /**
     * Gives the id of the optional broadcast, and null when it is absent.
     */
    override val nextSubtitle: String? get() = previousBroadcast?.id
    override val seriesId3: String? get() = nextBroadcast.seriesId3

    override val seriesId: String? get() = nextBroadcast.seriesId
    override val image: String? get() = nextBroadcast.image
    override val contentType: ContentType get() = nextBroadcast.contentType

    /**
     * Returns the constructor's required broadcast. Every delegating property in this class reads
     * through this getter, so it is never null.
     */
    override val nextBroadcast: Broadcast get() = now
    override val subtitle: String? get() = nextBroadcast.subtitle
    override val shortDescription: String? get() = nextBroadcast.shortDescription
    override val originalTitle: String? get() = nextBroadcast.originalTitle
    /**
     * Uses 0 rather than null when there is no optional broadcast, so callers must treat 0 as
     * "none".
     */
    override val nextStartTime: Long get() = previousBroadcast?.start ?: 0L

    /**
     * Unlike getNextTitle(), this is never null, because nextBroadcast is non-null.
     */
    override val nextImageUrl: String? get() = formatTime(nextBroadcast)
    override val isRestricted: Boolean get() = nextBroadcast.isRestricted
    override val genres: List<String> get() = nextBroadcast.genres
    override fun isFavourited(): Boolean = nextBroadcast.isFavourited()

    override val visibleEndTime: Long get() = nextBroadcast.visibleEndTime

    override val parentalRating: ParentalRating get() = nextBroadcast.parentalRating
    /**
     * Returns the constructor's optional broadcast, and null when the builder's setNow value was
     * missing or null.
     */
    override val previousBroadcast: Broadcast? get() = next

    override val previousTitle: String? get() = previousBroadcast?.title
    override val timeShiftStart: Long get() = nextBroadcast.timeShiftStart
    override val channelId: String? get() = nextBroadcast.channelId
    override val seasonNumber: Int? get() = nextBroadcast.seasonNumber
    override val endTime: Long get() = nextBroadcast.endTime
    override val isReminderSet: Boolean get() = nextBroadcast.isReminderSet
    override val provider: String? get() = nextBroadcast.provider
    override val hasChannelSwitch: Boolean get() = nextBroadcast.hasChannelSwitch
    override fun setFavourite(isFavourite: Boolean) {
        this.isFavourite = isFavourite
    }

    /**
     * Like position, this flag sits outside the constructor, so Parcelize does not write it.
     */
    private var isFavourite: Boolean = false
    override val bookmarkStartTime: Long get() = nextBroadcast.bookmarkStartTime

    override val seriesTitle: String? get() {
        return nextBroadcast.seriesTitle
    }

    override val visibleStartTime: Long get() {
        return nextBroadcast.visibleStartTime
    }

    override val isCatchUp: Boolean get() {
        return nextBroadcast.isCatchUp
    }

    override val startTime: Long get() {
        return nextBroadcast.startTime
    }

    /**
     * Stores the position only on this wrapper; nothing is written to either underlying broadcast.
     */
    override fun setBookmarkPosition(bookmarkPosition: Long) {
        this.position = bookmarkPosition
    }

    override val tag: String? get() = nextBroadcast.tag

    override val description: String? get() = nextBroadcast.description

    override val duration: Long get() = nextBroadcast.duration

    override val id: String? get() = nextBroadcast.id

    override val language: String? get() = nextBroadcast.language

    override val title: String? get() = nextBroadcast.title

    override val logoUrl: String? get() = nextBroadcast.logoUrl

    override val thumbnailUrl: String? get() = nextBroadcast.logoUrl

    override val description2: String? get() = nextBroadcast.description2

    override val imageUrl: String? get() = nextBroadcast.imageUrl

    override val isNowPlaying: Boolean get() = nextBroadcast.isNowPlaying
    override val episodeNumber: Int? get() = nextBroadcast.episodeNumber
    override val seasonId: String? get() = nextBroadcast.seasonId
    override val releaseYear: String? get() = nextBroadcast.releaseYear
    override val country: String? get() = nextBroadcast.country
    override val episodeTitle: String? get() = nextBroadcast.episodeTitle
    override val bookmark: TaskState get() = nextBroadcast.bookmark
    override val isDownloaded: Boolean get() = nextBroadcast.isDownloaded
    override val isPurchased: Boolean get() = nextBroadcast.isPurchased

    /**
     * This is the only way to create instances. A builder can be reused, because build reads its
     * fields without clearing them.
     */
    class Builder {
        private var now: Broadcast? = null
        private var next: Broadcast? = null
        /**
         * The setNext value becomes the constructor's required broadcast (nextBroadcast), and the
         * setNow value becomes previousBroadcast. If setNext was never called or got null, build
         * throws IllegalStateException with the message shown. Leaving setNow unset is allowed.
         */
        fun build(): AOneNowNextBroadcast = AOneNowNextBroadcast(
                next ?: error("NowNext missing the NOW Broadcast"), now,
        )

        /**
         * Returns the same builder for chaining. Passing null clears an earlier value.
         */
        fun setNow(now: Broadcast?): AOneNowNextBroadcast.Builder {
            this.now = now
            return this
                }
        /**
         * Returns the same builder for chaining. A null here makes build throw.
         */
        fun setNext(value: Broadcast?): AOneNowNextBroadcast.Builder {
            this.next = value
            return this
                }
    }
}
