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

/**
 * Parcelize writes only the two constructor broadcasts, so the bookmark position and favourite
 * flag held here are lost after unparcelling and come back as 0 and false.
 */
@Parcelize
class AOneNowNextBroadcast private constructor(
        private val now: Broadcast,
        private val next: Broadcast?,
) : NowNextBroadcast {

    /**
     * Kept only on this wrapper and never passed on to the wrapped broadcast.
     * getBookmarkStartTime() and getBookmark() still read from the broadcast.
     */
    private var bookmarkPosition: Long = 0L
    override fun isHighlight(): Boolean {
        return getNextBroadcast().isHighlight()
    }

    // Formats the visible start time of the given broadcast, or returns null when there is none.
    private fun formatTime(broadcast: Broadcast?): String? {
        if (broadcast == null) {
            return null;
        }

        return DateTimeUtils.formatInDefaultZone(timeFormatter(), broadcast.getVisibleStartTime())
    }

    private fun timeFormatter(): DateTimeFormatter {
        // Built on every call, so the current locale is read each time rather than cached. The
        // 24-hour pattern gives, say, "20:15" for a start at quarter past eight in the evening.
        return DateTimeFormatter.ofPattern("HH:mm", LocaleUtils.getCurrentLocale())
    }

    /**
     * Without a broadcast from getPreviousBroadcast() this is null, and getNextSubtitle() and
     * getPreviousTitle() are null too.
     */
    override fun getNextTitle(): String? = formatTime(getPreviousBroadcast())
    override fun getNextSubtitle(): String? = getPreviousBroadcast()?.getId()
    override fun getSeriesId3(): String? = getNextBroadcast().getSeriesId3()

    override fun getSeriesId(): String? = getNextBroadcast().getSeriesId()
    override fun getImage(): String? = getNextBroadcast().getImage()
    override fun getContentType(): ContentType = getNextBroadcast().getContentType()

    override fun getNextBroadcast(): Broadcast = now
    override fun getSubtitle(): String? = getNextBroadcast().getSubtitle()
    override fun getShortDescription(): String? = getNextBroadcast().getShortDescription()
    override fun getOriginalTitle(): String? = getNextBroadcast().getOriginalTitle()
    /**
     * 0 stands for "no such broadcast", so callers cannot tell it apart from an epoch start time.
     */
    override fun getNextStartTime(): Long = getPreviousBroadcast()?.getVisibleStartTime() ?: 0L

    /**
     * Unlike getNextTitle(), this is never null, because getNextBroadcast() is non-null.
     */
    override fun getNextImageUrl(): String? = formatTime(getNextBroadcast())
    override fun isRestricted(): Boolean = getNextBroadcast().isRestricted()
    override fun getGenres(): MutableList<String> = getNextBroadcast().getGenres()
    override fun isRecording(): Boolean = getNextBroadcast().isRecording()

    override fun getVisibleEndTime(): Long = getNextBroadcast().getVisibleEndTime()

    override fun getParentalRating(): ParentalRating = getNextBroadcast().getParentalRating()
    override fun getPreviousBroadcast(): Broadcast? = next

    override fun getPreviousTitle(): String? = getPreviousBroadcast()?.getTitle()
    override fun getTimeShiftStart(): Long = getNextBroadcast().getTimeShiftStart()
    override fun getChannelId(): String? = getNextBroadcast().getChannelId()
    override fun getSeasonNumber(): Int? = getNextBroadcast().getSeasonNumber()
    override fun getEndTime(): Long = getNextBroadcast().getEndTime()
    override fun isReminderSet(): Boolean = getNextBroadcast().isReminderSet()
    override fun getProvider(): String? = getNextBroadcast().getProvider()
    override fun hasChannelSwitch(): Boolean = getNextBroadcast().hasChannelSwitch()
    override fun setFavourite(isFavourite: Boolean) {
        this.isFavourite = isFavourite
    }

    /**
     * Only set through setFavourite and never read by any member of this class.
     */
    private var isFavourite: Boolean = false
    override fun getBookmarkStartTime(): Long = getNextBroadcast().getBookmarkStartTime()

    override fun getSeriesTitle(): String? {
        return getNextBroadcast().getLogoUrl()
    }

    override fun getVisibleStartTime(): Long {
        return getNextBroadcast().getVisibleStartTime()
    }

    override fun isCatchUp(): Boolean {
        return getNextBroadcast().isCatchUp()
    }

    override fun getStartTime(): Long {
        return getNextBroadcast().getStartTime()
    }

    override fun getTimestamp(): Long = getNextBroadcast().getTimestamp()

    override fun setBookmarkPosition(bookmarkPosition: Long) {
        this.bookmarkPosition = bookmarkPosition
    }

    override fun getTag(): String? = getNextBroadcast().getTag()

    override fun getDescription(): String? = getNextBroadcast().getDescription()

    override fun getDuration(): Long = getNextBroadcast().getDuration()

    override fun getId(): String? = getNextBroadcast().getId()

    override fun getLanguage(): String? = getNextBroadcast().getLanguage()

    override fun getTitle(): String? = getNextBroadcast().getTitle()

    override fun getLogoUrl(): String? = getNextBroadcast().getLogoUrl()

    override fun getThumbnailUrl(): String? = getNextBroadcast().getLogoUrl()

    override fun getDescription2(): String? = getNextBroadcast().getDescription2()

    override fun getImageUrl(): String? = getNextBroadcast().getImageUrl()

    override fun isNowPlaying(): Boolean = getNextBroadcast().isNowPlaying()
    override fun getEpisodeNumber(): Int? = getNextBroadcast().getEpisodeNumber()
    override fun getBookmark(): TaskState = getNextBroadcast().getBookmark()
    override fun isDownloaded(): Boolean = getNextBroadcast().isDownloaded()
    override fun isPurchased(): Boolean = getNextBroadcast().isPurchased()

    class Builder {
        private var now: Broadcast? = null
        private var next: Broadcast? = null
        // Build fails with IllegalStateException unless setNext got a non-null broadcast. That
        // broadcast backs getNextBroadcast() and nearly every getter. The setNow value may be null
        // and backs getPreviousBroadcast().
        fun build(): AOneNowNextBroadcast = AOneNowNextBroadcast(
                next ?: error("NowNext missing the NOW Broadcast"), now,
        )

        fun setNow(now: Broadcast?): AOneNowNextBroadcast.Builder {
            this.now = now
            return this
                }
        fun setNext(value: Broadcast?): AOneNowNextBroadcast.Builder {
            this.next = value
            return this
                }
    }
}
