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
    override val isHighlight: Boolean get() {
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
    override val nextTitle: String? get() = formatTime(getPreviousBroadcast())
    override val nextSubtitle: String? get() = getPreviousBroadcast()?.getId()
    override val seriesId3: String? get() = getNextBroadcast().getSeriesId3()

    override val seriesId: String? get() = getNextBroadcast().getSeriesId()
    override val image: String? get() = getNextBroadcast().getImage()
    override val contentType: ContentType get() = getNextBroadcast().getContentType()

    override val nextBroadcast: Broadcast get() = now
    override val subtitle: String? get() = getNextBroadcast().getSubtitle()
    override val shortDescription: String? get() = getNextBroadcast().getShortDescription()
    override val originalTitle: String? get() = getNextBroadcast().getOriginalTitle()
    /**
     * 0 stands for "no such broadcast", so callers cannot tell it apart from an epoch start time.
     */
    override val nextStartTime: Long get() = getPreviousBroadcast()?.getVisibleStartTime() ?: 0L

    /**
     * Unlike getNextTitle(), this is never null, because getNextBroadcast() is non-null.
     */
    override val nextImageUrl: String? get() = formatTime(getNextBroadcast())
    override val isRestricted: Boolean get() = getNextBroadcast().isRestricted()
    override val genres: MutableList<String> get() = getNextBroadcast().getGenres()
    override fun isRecording(): Boolean = getNextBroadcast().isRecording()

    override val visibleEndTime: Long get() = getNextBroadcast().getVisibleEndTime()

    override val parentalRating: ParentalRating get() = getNextBroadcast().getParentalRating()
    override val previousBroadcast: Broadcast? get() = next

    override val previousTitle: String? get() = getPreviousBroadcast()?.getTitle()
    override val timeShiftStart: Long get() = getNextBroadcast().getTimeShiftStart()
    override val channelId: String? get() = getNextBroadcast().getChannelId()
    override val seasonNumber: Int? get() = getNextBroadcast().getSeasonNumber()
    override val endTime: Long get() = getNextBroadcast().getEndTime()
    override val isReminderSet: Boolean get() = getNextBroadcast().isReminderSet()
    override val provider: String? get() = getNextBroadcast().getProvider()
    override fun hasChannelSwitch(): Boolean = getNextBroadcast().hasChannelSwitch()
    override fun setFavourite(isFavourite: Boolean) {
        this.isFavourite = isFavourite
    }

    /**
     * Only set through setFavourite and never read by any member of this class.
     */
    private var isFavourite: Boolean = false
    override val bookmarkStartTime: Long get() = getNextBroadcast().getBookmarkStartTime()

    override val seriesTitle: String? get() {
        return getNextBroadcast().getLogoUrl()
    }

    override val visibleStartTime: Long get() {
        return getNextBroadcast().getVisibleStartTime()
    }

    override val isCatchUp: Boolean get() {
        return getNextBroadcast().isCatchUp()
    }

    override val startTime: Long get() {
        return getNextBroadcast().getStartTime()
    }

    override val timestamp: Long get() = getNextBroadcast().getTimestamp()

    override fun setBookmarkPosition(bookmarkPosition: Long) {
        this.bookmarkPosition = bookmarkPosition
    }

    override val tag: String? get() = getNextBroadcast().getTag()

    override val description: String? get() = getNextBroadcast().getDescription()

    override val duration: Long get() = getNextBroadcast().getDuration()

    override val id: String? get() = getNextBroadcast().getId()

    override val language: String? get() = getNextBroadcast().getLanguage()

    override val title: String? get() = getNextBroadcast().getTitle()

    override val logoUrl: String? get() = getNextBroadcast().getLogoUrl()

    override val thumbnailUrl: String? get() = getNextBroadcast().getLogoUrl()

    override val description2: String? get() = getNextBroadcast().getDescription2()

    override val imageUrl: String? get() = getNextBroadcast().getImageUrl()

    override val isNowPlaying: Boolean get() = getNextBroadcast().isNowPlaying()
    override val episodeNumber: Int? get() = getNextBroadcast().getEpisodeNumber()
    override val bookmark: TaskState get() = getNextBroadcast().getBookmark()
    override val isDownloaded: Boolean get() = getNextBroadcast().isDownloaded()
    override val isPurchased: Boolean get() = getNextBroadcast().isPurchased()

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
