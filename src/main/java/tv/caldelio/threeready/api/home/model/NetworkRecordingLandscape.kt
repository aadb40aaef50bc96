/*
 * Models a planned or recorded broadcast as a VodItem. Implementers store the times, task state
 * and availability flags, and the default members derive their answers from those stored values.
 * The nested defaults object passes most label, entitlement and product queries unchanged to
 * VodItem.VodItemDefaults. It answers the time-based and state-based checks itself from startTime,
 * endTime and state. Each time check reads System.currentTimeMillis() when it is called, so its
 * result changes as the clock moves and nothing is cached. NetworkRecordingEvent carries one
 * event's details through an Android Parcel.
 */
package tv.caldelio.threeready.api.home.model

import android.content.ContentValues
import android.os.Parcel
import android.os.Parcelable
import recording.TaskState
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.api.vod.model.VodProduct
import tv.caldelio.threeready.ui.generic.utils.Translator

interface NetworkRecordingLandscape : VodItem {
    /**
     * Nullable, and no member of this interface reads it; it is held only for callers of the
     * implementer.
     */
    val recordingEvent: NetworkRecordingEvent?
    fun setReminderSet(reminderSet: Boolean)
    // Stored by the implementers; the members below answer from them, paired as Broadcast pairs its
    // recording fields (isRestricted/isRecordingAvailable, timeShiftStart/plannable-until, ...).
    val recordingPlannableUntil: Long
    val isPartOfSeriesRecording: Boolean
    val isRecordingAvailable: Boolean
    val providerLogoUrl: String?
    val backgroundImageUrl: String?
    fun getProviderId(): String? = providerLogoUrl
    val state: TaskState
    /**
     * Unless an implementer overrides one link, this resolves through isKept, isProtected and
     * isLocked to the negation of isRecordingAvailable. Overriding any link in that chain also
     * changes canStop and canCancel.
     */
    fun isDeletable(): Boolean = !isKept()
    fun isKept(): Boolean = isProtected()
    val channelId: String?
    fun isSeriesRecording(): Boolean = isPartOfSeriesRecording
    fun isLocked(): Boolean = isRecordingAvailable
    override val isFavorite: Boolean
    fun getRecordingId(): String? = id
    fun getTimestamp(): Long = recordingPlannableUntil
    fun isProtected(): Boolean = isLocked()
    fun isReminderSet(): Boolean = isPartOfSeriesRecording

    override fun isWatchedPastThreshold(bookmarkThresholdFactor: Float?): Boolean = super.isWatchedPastThreshold(bookmarkThresholdFactor)

    val startTime: Long
    val endTime: Long

    fun getEventStartTime(): Long = startTime
    /**
     * The bound is inclusive: a plannable-until equal to the current millisecond still counts as
     * recordable, and the result turns false once the clock passes it.
     */
    fun isRecordable(): Boolean = recordingPlannableUntil >= System.currentTimeMillis()
    // A kept (protected) recording can be neither stopped nor cancelled.
    fun canStop(): Boolean = isDeletable()
    fun canCancel(): Boolean = isDeletable()
    fun getEpisodeCoverImage(): String? = coverImageUrl
    fun getShowCoverImage(): String? = backgroundImageUrl

    /**
     * Stateless helpers that implementers call from their VodItem overrides. Only the time-based
     * and state-based checks differ from VodItem.VodItemDefaults; every other member forwards
     * unchanged.
     */
    object NetworkRecordingLandscapeDefaults {

        fun getPrimaryLabel(podLandscape: NetworkRecordingLandscape): String? = VodItem.VodItemDefaults.getPrimaryLabel(podLandscape)

        fun getTitleLabel(podLandscape: NetworkRecordingLandscape, translator: Translator, titleLabel: String?): String = VodItem.VodItemDefaults.getTitleLabel(podLandscape, translator, titleLabel)

        fun getSubtitleLabel(podLandscape: NetworkRecordingLandscape, translator: Translator, subtitleLabel: String?): String = VodItem.VodItemDefaults.getSubtitleLabel(podLandscape, translator, subtitleLabel)

        fun getImageLabel(podLandscape: NetworkRecordingLandscape): String? = VodItem.VodItemDefaults.getImageLabel(podLandscape)

        fun getRawTitle(podLandscape: NetworkRecordingLandscape): String = VodItem.VodItemDefaults.getRawTitle(podLandscape)

        fun getShortLabel(podLandscape: NetworkRecordingLandscape, translator: Translator): String? = VodItem.VodItemDefaults.getShortLabel(podLandscape, translator)

        fun getLongLabel(podLandscape: NetworkRecordingLandscape, translator: Translator) = VodItem.VodItemDefaults.getLongLabel(podLandscape, translator)

        fun getFormattedTitle(podLandscape: NetworkRecordingLandscape, translator: Translator, titleLabel: String?, fallbackTitleLabel: String?): String = VodItem.VodItemDefaults.getFormattedTitle(podLandscape, translator, titleLabel, fallbackTitleLabel)

        fun getFormattedSubtitle(podLandscape: NetworkRecordingLandscape, translator: Translator, subtitleLabel: String?, fallbackSubtitleLabel: String?): String = VodItem.VodItemDefaults.getFormattedSubtitle(podLandscape, translator, subtitleLabel, fallbackSubtitleLabel)

        fun isPartiallyWatched(podLandscape: NetworkRecordingLandscape, bookmarkThresholdFactor: Float?): Boolean {
            // Partial watch state is based on if the recording has a bookmark or not.
            val bookmarkPosition = podLandscape.bookmark?.position ?: 0L
            // The total is the event length taken from the stored times. Start 1000 and end 61000
            // give 60000.
            val totalTime = podLandscape.endTime - podLandscape.startTime
            // With a total of 60000 and factor 0.9, the limit is 54000. A bookmark at 30000 is
            // partial, while one at 0, one at 54000 or a null bookmark is not. A null factor means
            // 1, so any bookmark short of the end counts.
            return bookmarkPosition > 0 && bookmarkPosition < totalTime * (bookmarkThresholdFactor ?: 1f)
        }

        fun isAvailable(podLandscape: NetworkRecordingLandscape): Boolean = VodItem.VodItemDefaults.isAvailable(podLandscape)

        fun isExpired(podLandscape: NetworkRecordingLandscape): Boolean = VodItem.VodItemDefaults.isExpired(podLandscape)

        fun isStreamable(podLandscape: NetworkRecordingLandscape): Boolean = VodItem.VodItemDefaults.isStreamable(podLandscape)

        fun isLive(podLandscape: NetworkRecordingLandscape): Boolean = VodItem.VodItemDefaults.isLive(podLandscape)

        /**
         * Only these three states count as failed. Every other state, including IN_PROGRESS and
         * PLANNED, returns false.
         */
        fun isFailed(podLandscape: NetworkRecordingLandscape): Boolean = podLandscape.state in arrayOf(
            TaskState.FAILED,
            TaskState.INCOMPLETE,
            TaskState.CONFLICT
        )

        /**
         * The comparison is strict. At the exact start millisecond this returns false, and so does
         * isRunning, so the item is neither future nor running for that millisecond.
         */
        fun isFuture(podLandscape: NetworkRecordingLandscape): Boolean =
            podLandscape.startTime > System.currentTimeMillis()

        /**
         * This reads only the task state, not the clock, so it can disagree with isRunning.
         */
        fun isInProgress(podLandscape: NetworkRecordingLandscape): Boolean =
            podLandscape.state == TaskState.IN_PROGRESS

        fun isRunning(podLandscape: NetworkRecordingLandscape): Boolean {
            val now = System.currentTimeMillis()
            // The one added millisecond keeps the start instant out of the running window. With
            // start 1000, a clock reading of 1000 is not running and 1001 is.
            val startTimeMillis = podLandscape.startTime + 1
            val endTimeMillis = podLandscape.endTime

            // The end is exclusive. When the clock equals endTime the item is neither running nor,
            // by isPast, past.
            return startTimeMillis <= now && now < endTimeMillis
        }

        fun isNew(podLandscape: NetworkRecordingLandscape): Boolean = VodItem.VodItemDefaults.isNew(podLandscape)

        /**
         * The comparison is strict: past begins one millisecond after endTime.
         */
        fun isPast(podLandscape: NetworkRecordingLandscape): Boolean =
            podLandscape.endTime < System.currentTimeMillis()

        /**
         * Like isInProgress, this is state-based and does not check that startTime is still ahead.
         */
        fun isPlanned(podLandscape: NetworkRecordingLandscape): Boolean =
            podLandscape.state == TaskState.PLANNED

        fun isEntitled(podLandscape: NetworkRecordingLandscape): Boolean = VodItem.VodItemDefaults.isEntitled(podLandscape)

        fun hasPurchasedProduct(podLandscape: NetworkRecordingLandscape): Boolean = VodItem.VodItemDefaults.hasPurchasedProduct(podLandscape)

        fun hasEntitledPurchase(podLandscape: NetworkRecordingLandscape): Boolean =
            VodItem.VodItemDefaults.hasEntitledPurchase(podLandscape)

        fun hasRentalProduct(podLandscape: NetworkRecordingLandscape): Boolean = VodItem.VodItemDefaults.hasRentalProduct(podLandscape)

        fun hasMatchingProduct(podLandscape: NetworkRecordingLandscape): Boolean = VodItem.VodItemDefaults.hasMatchingProduct(podLandscape)

        fun setProducts(podLandscape: NetworkRecordingLandscape, products: List<VodProduct>) {
            // The delegate returns Unit, so this is a plain call with no value.
            return VodItem.VodItemDefaults.setProducts(podLandscape, products)
        }

        fun toContentValues(podLandscape: NetworkRecordingLandscape, let: Long): ContentValues? {
            // The Long argument is passed through untouched.
            return VodItem.VodItemDefaults.toContentValues(podLandscape, let)
        }

    }

    /**
     * An immutable holder for one event's identity, times and cover image. Times are kept as plain
     * Long values with no checks on their order or range.
     */
    class NetworkRecordingEvent(
        val id: String?,
        val expiry: Long,
        val title: String?,
        val start: Long,
        val end: Long,
        val leadIn: Long,
        val leadOut: Long,
        val coverImageUrl: String?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The write order is id, expiry, title, start, end, leadIn, leadOut, coverImageUrl.
         * createFromParcel reads back in exactly this sequence, so reordering or adding a field on
         * only one side shifts every later value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(id)
            writeLong(expiry)
            writeString(title)
            writeLong(start)
            writeLong(end)
            writeLong(leadIn)
            writeLong(leadOut)
            writeString(coverImageUrl)
        }

        /**
         * The companion is named CREATOR so Android's Parcelable machinery can find it as the
         * static CREATOR field of the class.
         */
        companion object CREATOR : Parcelable.Creator<NetworkRecordingEvent> {
            /**
             * Passing reads as constructor arguments relies on Kotlin evaluating arguments left to
             * right, which matches the order in writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): NetworkRecordingEvent =
                NetworkRecordingEvent(
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()
                )

            /**
             * Returns an array of nulls of the requested size for the Parcel framework to fill.
             */
            override fun newArray(size: Int): Array<NetworkRecordingEvent?> = arrayOfNulls(size)
        }
    }
}
