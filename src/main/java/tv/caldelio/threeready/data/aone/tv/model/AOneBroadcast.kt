/*
 * Holds one broadcast's data and exposes it through the Broadcast interface, mostly via getters
 * that each return one constructor field. getContentValues flattens the broadcast into a
 * ContentValues row stamped with a caller-given update time, reading through those interface
 * accessors. writeToParcel and ParcelCreator copy the raw constructor fields in one fixed order so
 * the object can cross a Parcel. The only mutable state is the bookmark position and the
 * series-recording flag, changed by setBookmarkPosition and setFavourite. The parcel carries both
 * of them, while the row carries only the bookmark position.
 */
package tv.caldelio.threeready.data.aone.tv.model

import android.content.ContentValues
import android.os.Parcel
import android.os.Parcelable
import recording.TaskState
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.api.tv.model.Broadcast

/**
 * Most constructor parameters override Broadcast members directly. The private ones are reached
 * only through the overrides further down, so what a field means to callers is set by which
 * accessor returns it. The class is open, so subclasses can override those accessors too.
 */
open class AOneBroadcast(
    private val broadcastId: String,
    override val title: String,
    override val parentalRating: ParentalRating = ParentalRating.create(),
    override val language: String? = null,
    override val description: String?,
    private val shortDescriptionValue: String?,
    override val seasonNumber: Int?,
    override val episodeNumber: Int?,
    override val seasonId: String? = null,
    override val seriesId: String? = null,
    override val genres: List<String>,
    override val duration: Long = 0L,
    override val releaseYear: String?,
    override val country: String?,
    override val content: ContentType = ContentType.Default,
    override val episodeTitle: String?,
    override val channelId: String? = null,
    override val programId: String? = null,
    private val startTimeValue: Long,
    private val endTimeValue: Long,
    override var catchupBookmarkPosition: Long = 0L,
    private val isLiveValue: Boolean = false,
    override val isCatchupTv: Boolean = false,
    override val isRestartTv: Boolean = false,
    private val catchupAvailableUntil: Long = 0L,
    private val isNpvrEnabled: Boolean = false,
    override val leadIn: Long = 0L,
    override val leadOut: Long = 0L,
    override val isBlackout: Boolean = false,
    override val isEntitled: Boolean = false,
    override val coverImageUrl: String?,
    override val backgroundImageUrl: String?,
    override val providerImageUrl: String?,
    override val seriesTitle: String?,
    override val isFavorite: Boolean,
    override val recordingStatus: TaskState = TaskState.UNKNOWN,
    override val recordingId: String? = null,
    override val isRecordingAvailable: Boolean = false,
    override val networkRecordingPlannableUntil: Long = 0L,
    private var isPartOfSeriesRecording: Boolean = false

) : Broadcast {

    // Copied from recordingId once at construction; since recordingId is a val the two stay equal
    // for the object's lifetime.
    override val seriesId3: String? = recordingId

    override val contentType: ContentType get() = content

    override val shortDescription: String?
        get() = providerImageUrl

    override val isRestricted: Boolean
        get() = isRecordingAvailable

    override val isRecording2: Boolean
        get() = isFavorite

    // Each column is filled from a Broadcast accessor rather than from the field, so the column a
    // field lands in is decided by the getter that returns it. For example, short_description gets
    // tag, which returns shortDescriptionValue. Most booleans become 1 or 0, enums are stored by
    // name, and lastUpdated is stored exactly as given.
    override fun getContentValues(lastUpdated: Long): ContentValues {
        return ContentValues().also {
            it.put("broadcast_id", id)
            it.put("channel_id", channelId)
            it.put("language", language)
            it.put("start", visibleStartTime)
            it.put("end", startTime)
            it.put("lead_in", bookmarkStartTime)
            it.put("lead_out", visibleEndTime)
            it.put("catchup_bookmark_position", bookmarkPosition)
            it.put("is_live", if (isDownloaded) 1 else 0)
            it.put("is_favorite", if (isRecording2) 1 else 0)
            it.put("title", title)
            it.put("description", description)
            it.put("short_description", tag)
            it.put("season_number", seasonNumber)
            it.put("episode_number", episodeNumber)
            it.put("season_id", seasonId)
            it.put("program_id", logoUrl)
            it.put("series_id", seriesId)
            // Genres are joined with commas, so an empty list gives an empty string. A genre that
            // itself holds a comma cannot be told apart from two genres when the text is split
            // again.
            it.put("genres", genres.joinToString(separator = ","))
            // Stores the enum ordinal, so reordering the rating enum changes the meaning of rows
            // already written.
            it.put("parental_rating", parentalRating.contentRating.ordinal)
            it.put("is_adult", if (parentalRating.isAdult) 1 else 0)
            // Written as the constant 0 for every broadcast, whatever the rating holds.
            it.put("is_no_info", 0)
            it.put("cover_image_url", description2)
            it.put("background_image_url", imageUrl)
            it.put("provider_image_url", shortDescription)
            it.put("duration", duration)
            it.put("release_year", releaseYear)
            it.put("recording_status", bookmark.name)
            it.put("recording_id", seriesId3)
            it.put("is_recording_available", isRestricted)
            it.put("content", contentType.name)
            it.put("country", country)
            it.put("last_updated", lastUpdated)
            it.put("series_title", seriesTitle)
            it.put("episode_title", episodeTitle)
            it.put("is_catchup_tv", if (isCatchUp) 1 else 0)
            it.put("is_restart_tv", if (isReminderSet) 1 else 0)
            it.put("is_catchup_available_until", endTime)
        }
    }

    override val visibleEndTime: Long
        get() = leadOut

    override val timeShiftStart: Long
        get() = networkRecordingPlannableUntil

    override val isHighlight: Boolean
        get() = isEntitled

    override val endTime: Long
        get() = catchupAvailableUntil

    override val isReminderSet: Boolean
        get() = isRestartTv

    override val hasChannelSwitch: Boolean
        get() = isNpvrEnabled

    // Changes only isPartOfSeriesRecording, which isNowPlaying returns and the parcel carries.
    // isFavorite and the is_favorite column keep their constructed value.
    override fun setFavourite(isFavourite: Boolean) {
        this.isPartOfSeriesRecording = isFavourite
    }

    override val bookmarkStartTime: Long
        get() = leadIn

    override val visibleStartTime: Long
        get() = startTimeValue

    override val isCatchUp: Boolean
        get() = isCatchupTv

    override val startTime: Long
        get() = endTimeValue

    override val bookmarkPosition: Long
        get() = catchupBookmarkPosition

    // Mutates the one shared bookmark field, so later rows from getContentValues and later parcels
    // both see the new position.
    override fun setBookmarkPosition(position: Long) {
        this.catchupBookmarkPosition = position
    }

    override val tag: String?
        get() = shortDescriptionValue

    override val id: String
        get() = broadcastId

    override val description2: String?
        get() = coverImageUrl

    override val imageUrl: String?
        get() = backgroundImageUrl

    override val isNowPlaying: Boolean
        get() = isPartOfSeriesRecording

    override val bookmark: TaskState get() = recordingStatus

    override val isDownloaded: Boolean
        get() = isLiveValue

    override val isPurchased: Boolean
        get() = isBlackout

    // Returns 0 because only plain values and a nested Parcelable are written, with no file
    // descriptors.
    override fun describeContents(): Int = 0

    // The write order must match the argument read order in ParcelCreator.createFromParcel
    // exactly, because a Parcel carries no field names. A new field has to be added at the same
    // position in both, or every later value is read into the wrong parameter.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(broadcastId)
        parcel.writeString(title)
        parcel.writeParcelable(parentalRating, flags)
        parcel.writeString(language)
        parcel.writeString(description)
        parcel.writeString(shortDescriptionValue)
        // Nullable numbers are written as a presence flag followed by the value
        seasonNumber?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        episodeNumber?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(seasonId)
        parcel.writeString(seriesId)
        parcel.writeStringList(genres)
        parcel.writeLong(duration)
        parcel.writeString(releaseYear)
        parcel.writeString(country)
        // Enums travel as their names. The reader rebuilds them with valueOf, which throws if the
        // name is unknown to the reading side's enum.
        parcel.writeString(content.name)
        parcel.writeString(episodeTitle)
        parcel.writeString(channelId)
        parcel.writeString(programId)
        parcel.writeLong(startTimeValue)
        parcel.writeLong(endTimeValue)
        parcel.writeLong(catchupBookmarkPosition)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        parcel.writeInt(if (isLiveValue) 1 else 0)
        parcel.writeInt(if (isCatchupTv) 1 else 0)
        parcel.writeInt(if (isRestartTv) 1 else 0)
        parcel.writeLong(catchupAvailableUntil)
        parcel.writeInt(if (isNpvrEnabled) 1 else 0)
        parcel.writeLong(leadIn)
        parcel.writeLong(leadOut)
        parcel.writeInt(if (isBlackout) 1 else 0)
        parcel.writeInt(if (isEntitled) 1 else 0)
        parcel.writeString(coverImageUrl)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(providerImageUrl)
        parcel.writeString(seriesTitle)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeString(recordingStatus.name)
        parcel.writeString(recordingId)
        parcel.writeInt(if (isRecordingAvailable) 1 else 0)
        parcel.writeLong(networkRecordingPlannableUntil)
        parcel.writeInt(if (isPartOfSeriesRecording) 1 else 0)
    }

    override val logoUrl: String?
        get() = programId

    class ParcelCreator : Parcelable.Creator<AOneBroadcast> {

        /**
         * Reads in the write order. For a nullable number, the first readInt is the presence flag:
         * ints written as 1 then 3 give seasonNumber 3, while a single 0 gives null and no value
         * int is read. The !! reads rely on writeToParcel never having written null at those
         * positions. That holds because broadcastId, title, parentalRating, genres and both enum
         * names are non-null types.
         */
        override fun createFromParcel(parcel: Parcel): AOneBroadcast =
            AOneBroadcast(
                broadcastId = parcel.readString()!!,
                title = parcel.readString()!!,
                parentalRating = parcel.readParcelable(AOneBroadcast::class.java.classLoader)!!,
                language = parcel.readString(),
                description = parcel.readString(),
                shortDescriptionValue = parcel.readString(),
                seasonNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                episodeNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                seasonId = parcel.readString(),
                seriesId = parcel.readString(),
                genres = parcel.createStringArrayList()!!,
                duration = parcel.readLong(),
                releaseYear = parcel.readString(),
                country = parcel.readString(),
                content = ContentType.valueOf(parcel.readString()!!),
                episodeTitle = parcel.readString(),
                channelId = parcel.readString(),
                programId = parcel.readString(),
                startTimeValue = parcel.readLong(),
                endTimeValue = parcel.readLong(),
                catchupBookmarkPosition = parcel.readLong(),
                isLiveValue = parcel.readInt() != 0,
                isCatchupTv = parcel.readInt() != 0,
                isRestartTv = parcel.readInt() != 0,
                catchupAvailableUntil = parcel.readLong(),
                isNpvrEnabled = parcel.readInt() != 0,
                leadIn = parcel.readLong(),
                leadOut = parcel.readLong(),
                isBlackout = parcel.readInt() != 0,
                isEntitled = parcel.readInt() != 0,
                coverImageUrl = parcel.readString(),
                backgroundImageUrl = parcel.readString(),
                providerImageUrl = parcel.readString(),
                seriesTitle = parcel.readString(),
                isFavorite = parcel.readInt() != 0,
                recordingStatus = TaskState.valueOf(parcel.readString()!!),
                recordingId = parcel.readString(),
                isRecordingAvailable = parcel.readInt() != 0,
                networkRecordingPlannableUntil = parcel.readLong(),
                isPartOfSeriesRecording = parcel.readInt() != 0,
            )

        /**
         * Returns an array of the requested size filled with nulls, for the Parcelable framework
         * to populate.
         */
        override fun newArray(size: Int): Array<AOneBroadcast?> = arrayOfNulls(size)
    }

    // The companion is named CREATOR so Android finds a static CREATOR field on the class when
    // unparceling. It forwards both Creator methods to a single ParcelCreator instance.
    companion object CREATOR : Parcelable.Creator<AOneBroadcast> by ParcelCreator()
}
