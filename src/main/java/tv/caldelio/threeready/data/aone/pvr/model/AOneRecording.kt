/*
 * Holds one recorded programme's metadata, schedule times, catchup and recording flags, and
 * mutable bookmark positions, and carries it across Android Parcels. writeToParcel and
 * RecordingCreator.createFromParcel must stay in lockstep, because fields are written and read
 * back in one fixed order with nothing to mark them. Nullable Ints are stored as a presence flag
 * followed by the value. Booleans are stored as 0 or 1 ints, and enums by their name. The setters
 * change only the var fields, so a parcelled copy keeps the bookmark values it had when it was
 * written.
 */
package tv.caldelio.threeready.data.aone.pvr.model

import android.os.Parcel
import android.os.Parcelable
import recording.TaskState
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.pvr.model.Recording
import tv.caldelio.threeready.api.tv.ContentType

/**
 * createFromParcel passes its arguments by position, so reordering, adding or removing a parameter
 * here needs the same change in both writeToParcel and the reader.
 */
class AOneRecording(
    override val id: String,
    override val title: String,
    override val parentalRating: ParentalRating = ParentalRating.create(),
    override val language: String? = null,
    override val description: String?,
    override val shortDescription: String?,
    override val seasonNumber: Int?,
    override val episodeNumber: Int?,
    override val seasonId: String? = null,
    override val seriesId: String? = null,
    override val genres: List<String>,
    override val duration: Long = 0,
    override val releaseYear: String?,
    override val country: String?,
    override val content: ContentType = ContentType.Default,
    override val episodeTitle: String?,
    override val channelId: String? = null,
    override val programId: String? = null,
    override val start: Long,
    override val end: Long,
    override var catchupBookmarkPosition: Long = 0L,
    override val isLive: Boolean = false,
    override val isCatchupTv: Boolean = false,
    override val isRestartTv: Boolean = false,
    override val isCatchupAvailableUntil: Long = 0L,
    override val isNPVREnabled: Boolean = false,
    override val leadIn: Long = 0,
    override val leadOut: Long = 0,
    override val isBlackout: Boolean = false,
    override val isEntitled: Boolean = false,
    override val coverImageUrl: String?,
    override val backgroundImageUrl: String?,
    override val providerImageUrl: String?,
    override val seriesTitle: String?,
    override val isFavorite: Boolean,
    override val eventId: String,
    override val recordingId: String?,
    override val recordingStart: Long,
    override val recordingEnd: Long,
    override val recordingStatus: TaskState = TaskState.UNKNOWN,
    override val isRecordingAvailable: Boolean = true,
    override val networkRecordingPlannableUntil: Long = 0L,
    override var recordingBookmarkPosition: Long,
    override var partOfSeriesRecording: Boolean
) : Recording {

    // A recording bookmark counts only while it lies before the given share of the programme length.
    override fun isBookmarkThresholdReached(bookmarkThresholdFactor: Float?): Boolean {
        // For example, start 1000 and end 4000 give 3000; a factor of 0.9 sets the limit at 2700,
        // so a bookmark of 2500 returns true and 2800 returns false. A null factor uses the full
        // 3000, and a bookmark of 0 always returns false.
        val programDuration = end - start
        return recordingBookmarkPosition > 0
                && recordingBookmarkPosition < programDuration * (bookmarkThresholdFactor ?: 1f)
    }

    // This writes the flag that isPartOfSeriesRecording returns; isFavorite is a val and stays as
    // constructed.
    override fun setFavourite(partOfSeries: Boolean) {
        partOfSeriesRecording = partOfSeries
    }

    // This writes the recording bookmark that isBookmarkThresholdReached checks, not the catchup
    // one.
    override fun setPlaybackPosition(position: Long) {
        recordingBookmarkPosition = position
    }

    override val isPartOfSeriesRecording: Boolean get() = partOfSeriesRecording

    // This writes the catchup bookmark, which is kept apart from recordingBookmarkPosition.
    override fun setBookmarkPosition(position: Long) {
        catchupBookmarkPosition = position
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // This is written as a nested Parcelable, and the reader loads it with AOneRecording's
        // class loader.
        dest.writeParcelable(parentalRating, flags);
        dest.writeString(language)
        dest.writeString(description)
        dest.writeString(shortDescription)
        // Season 3 is written as 1 then 3, while null is written as a single 0. The reader checks
        // the flag first and reads a second int only when the flag is nonzero.
        if (seasonNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(seasonNumber!!)
        }
        if (episodeNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(episodeNumber!!)
        }
        dest.writeString(seasonId)
        dest.writeString(seriesId)
        // The reader rebuilds this with createStringArrayList, so an empty list comes back empty
        // rather than null.
        dest.writeStringList(genres)
        dest.writeLong(duration)
        dest.writeString(releaseYear)
        dest.writeString(country)
        // The enum is written by name and rebuilt with valueOf, which throws if the reading side
        // has no constant of that name.
        dest.writeString(content.name)
        dest.writeString(episodeTitle)
        dest.writeString(channelId)
        dest.writeString(programId)
        dest.writeLong(start)
        dest.writeLong(end)
        dest.writeLong(catchupBookmarkPosition)
        // The reader treats any nonzero int as true.
        dest.writeInt(if (isLive) 1 else 0)
        dest.writeInt(if (isCatchupTv) 1 else 0)
        dest.writeInt(if (isRestartTv) 1 else 0)
        dest.writeLong(isCatchupAvailableUntil)
        dest.writeInt(if (isNPVREnabled) 1 else 0)
        dest.writeLong(leadIn)
        dest.writeLong(leadOut)
        dest.writeInt(if (isBlackout) 1 else 0)
        dest.writeInt(if (isEntitled) 1 else 0)
        dest.writeString(coverImageUrl)
        dest.writeString(backgroundImageUrl)
        dest.writeString(providerImageUrl)
        dest.writeString(seriesTitle)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeString(eventId)
        dest.writeString(recordingId)
        dest.writeLong(recordingStart)
        dest.writeLong(recordingEnd)
        // recordingStatus is also written by name, so TaskState constants must match on both
        // sides.
        dest.writeString(recordingStatus.name)
        dest.writeInt(if (isRecordingAvailable) 1 else 0)
        dest.writeLong(networkRecordingPlannableUntil)
        dest.writeLong(recordingBookmarkPosition)
        // This is the last value; the reader must consume exactly as many values, in the same
        // order.
        dest.writeInt(if (partOfSeriesRecording) 1 else 0)
    }

    class RecordingCreator : Parcelable.Creator<AOneRecording> {
        override fun createFromParcel(source: Parcel): AOneRecording {
            // The !! reads, such as id, title, parentalRating, genres, eventId and the two enum
            // names, expect non-null data and throw a NullPointerException if the parcel holds
            // null there.
            return AOneRecording(
                source.readString()!!,
                source.readString()!!,
                source.readParcelable(AOneRecording::class.java.classLoader)!!,
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.createStringArrayList()!!,
                source.readLong(),
                source.readString(),
                source.readString(),
                ContentType.valueOf(source.readString()!!),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readLong(),
                source.readLong(),
                source.readLong(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readLong(),
                source.readInt() != 0,
                source.readLong(),
                source.readLong(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readString()!!,
                source.readString(),
                source.readLong(),
                source.readLong(),
                TaskState.valueOf(source.readString()!!),
                source.readInt() != 0,
                source.readLong(),
                source.readLong(),
                source.readInt() != 0)
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<AOneRecording?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AOneRecording> = RecordingCreator()
    }
}
