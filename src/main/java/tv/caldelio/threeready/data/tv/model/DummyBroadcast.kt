/*
 * Defines a broadcast value object that satisfies the Broadcast contract and can cross process or
 * component boundaries as an Android Parcel. Every property has a default, so callers usually set
 * only a few of them, as createDummy does with id, channel, start, end and title. writeToParcel
 * flattens the properties in a fixed order and ParcelCreator.createFromParcel reads them back in
 * exactly that order. CREATOR is the entry point Android uses to rebuild instances. equals,
 * hashCode and toString are written out by hand and cover the same forty properties in the same
 * order.
 */
package tv.caldelio.threeready.data.tv.model

import android.os.Parcel
import android.os.Parcelable
import recording.TaskState
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.api.tv.model.Broadcast

/**
 * All properties are constructor parameters with defaults, so named arguments can set any subset.
 * Only catchupBookmarkPosition and partOfSeriesRecording are var; every other property is fixed
 * once the object is built.
 */
data class DummyBroadcast(
    override val id: String? = null,
    override val channelId: String? = null,
    override val shortDescription: String = "",
    override val seasonNumber: Int = 0,
    override val episodeNumber: Int = 0,
    override val seriesId: String = "",
    override val duration: Long = 0,
    override val releaseYear: String = "",
    override val country: String? = null,
    override val episodeTitle: String = "",
    override val language: String = "",
    override val description: String = "",
    override val seasonId: String = "",
    override val genres: List<String> = emptyList(),
    // Falls back to the broadcast id when no program id is given.
    override val programId: String? = id,
    override val start: Long = 0,
    override val end: Long = 0,
    override var catchupBookmarkPosition: Long = 0,
    override val isLive: Boolean = false,
    override val title: String? = null,
    override val isCatchupTv: Boolean = false,
    override val isRestartTv: Boolean = false,
    override val isCatchupAvailableUntil: Long = 0,
    override val isNPVREnabled: Boolean = false,
    override val leadIn: Long = 0,
    override val leadOut: Long = 0,
    override val isBlackout: Boolean = false,
    override val isEntitled: Boolean = false,
    override val parentalRating: ParentalRating = ParentalRating.create(),
    override val content: ContentType = ContentType.Default,
    override val coverImageUrl: String? = null,
    override val backgroundImageUrl: String? = null,
    override val providerImageUrl: String? = null,
    override val isFavorite: Boolean = false,
    override val seriesTitle: String = "",
    override val recordingStatus: TaskState = TaskState.UNKNOWN,
    override val recordingId: String? = null,
    override val isRecordingAvailable: Boolean = false,
    override val networkRecordingPlannableUntil: Long = 0,
    override var partOfSeriesRecording: Boolean = false
) : Broadcast {

    // Returns 0 because no property writes a file descriptor into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the wire format. createFromParcel reads positionally with no field
    // tags, so adding, removing or reordering a line on one side without the same change on the
    // other misaligns every later read.
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(channelId)
            writeString(shortDescription)
            writeInt(seasonNumber)
            writeInt(episodeNumber)
            writeString(seriesId)
            writeLong(duration)
            writeString(releaseYear)
            writeString(country)
            writeString(episodeTitle)
            writeString(language)
            writeString(description)
            writeString(seasonId)
            writeStringList(genres)
            writeString(programId)
            writeLong(start)
            writeLong(end)
            writeLong(catchupBookmarkPosition)
            // Parcel has no boolean writer used here, so each flag is stored as an int of 1 or 0,
            // and the reader treats any nonzero value as true.
            writeInt((if (isLive) 1 else 0))
            writeString(title)
            writeInt((if (isCatchupTv) 1 else 0))
            writeInt((if (isRestartTv) 1 else 0))
            writeLong(isCatchupAvailableUntil)
            writeInt((if (isNPVREnabled) 1 else 0))
            writeLong(leadIn)
            writeLong(leadOut)
            writeInt((if (isBlackout) 1 else 0))
            writeInt((if (isEntitled) 1 else 0))
            // The nested rating is written with its own Parcelable implementation and the same
            // flags. The reader restores it with readParcelable.
            writeParcelable(parentalRating, flags)
            // Enums travel by constant name, so the value must still exist in ContentType on the
            // reading side, or valueOf throws.
            writeString(content.name)
            writeString(coverImageUrl)
            writeString(backgroundImageUrl)
            writeString(providerImageUrl)
            writeInt((if (isFavorite) 1 else 0))
            writeString(seriesTitle)
            // TaskState also travels by name. The reader needs a constant with the same name, or
            // valueOf throws IllegalArgumentException.
            writeString(recordingStatus.name)
            writeString(recordingId)
            writeInt((if (isRecordingAvailable) 1 else 0))
            writeLong(networkRecordingPlannableUntil)
            writeInt((if (partOfSeriesRecording) 1 else 0))
        }
    }

    // Rebuilds instances from a parcel produced by writeToParcel. It is exposed through the
    // companion CREATOR field.
    class ParcelCreator : Parcelable.Creator<DummyBroadcast> {
        override fun createFromParcel(parcel: Parcel): DummyBroadcast {
            // Reads happen in argument order, which mirrors the write order. Non-null String
            // properties use !!, which holds only because the writer never writes null for them. A
            // parcel from another source with a null at one of those positions throws a
            // NullPointerException. programId is passed explicitly, so a null written for it stays
            // null and does not fall back to id.
            return DummyBroadcast(
                id = parcel.readString(),
                channelId = parcel.readString(),
                shortDescription = parcel.readString()!!,
                seasonNumber = parcel.readInt(),
                episodeNumber = parcel.readInt(),
                seriesId = parcel.readString()!!,
                duration = parcel.readLong(),
                releaseYear = parcel.readString()!!,
                country = parcel.readString(),
                episodeTitle = parcel.readString()!!,
                language = parcel.readString()!!,
                description = parcel.readString()!!,
                seasonId = parcel.readString()!!,
                genres = parcel.createStringArrayList()!!,
                programId = parcel.readString(),
                start = parcel.readLong(),
                end = parcel.readLong(),
                catchupBookmarkPosition = parcel.readLong(),
                isLive = parcel.readInt() != 0,
                title = parcel.readString(),
                isCatchupTv = parcel.readInt() != 0,
                isRestartTv = parcel.readInt() != 0,
                isCatchupAvailableUntil = parcel.readLong(),
                isNPVREnabled = parcel.readInt() != 0,
                leadIn = parcel.readLong(),
                leadOut = parcel.readLong(),
                isBlackout = parcel.readInt() != 0,
                isEntitled = parcel.readInt() != 0,
                parentalRating = parcel.readParcelable<ParentalRating>(
                    DummyBroadcast::class.java.classLoader
                ) as ParentalRating,
                content = ContentType.valueOf(parcel.readString()!!),
                coverImageUrl = parcel.readString(),
                backgroundImageUrl = parcel.readString(),
                providerImageUrl = parcel.readString(),
                isFavorite = parcel.readInt() != 0,
                seriesTitle = parcel.readString()!!,
                recordingStatus = TaskState.valueOf(parcel.readString()!!),
                recordingId = parcel.readString(),
                isRecordingAvailable = parcel.readInt() != 0,
                networkRecordingPlannableUntil = parcel.readLong(),
                partOfSeriesRecording = parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires for typed array unmarshalling.
         */
        override fun newArray(size: Int): Array<DummyBroadcast?> {
            return arrayOfNulls(size)
        }
    }

    // Combines each property in declaration order with the multiplier 31, matching the properties
    // equals compares, so equal objects give equal hashes. The two var properties take part, so
    // setting either one changes the hash of an existing instance.
    override fun hashCode(): Int {
        /* ktlint-disable */
        val prime = 31
        // Starting at 0 and using 0 for null means a null property only shifts the earlier total.
        // For example, with id null and a channelId hash of 5, the first two steps give 31*0+0 = 0
        // and then 31*0+5 = 5.
        var result = 0
        // Int arithmetic here wraps silently on overflow, which is acceptable for a hash.
        result = prime * result + (id?.hashCode() ?: 0)
        result = prime * result + (channelId?.hashCode() ?: 0)
        result = prime * result + shortDescription.hashCode()
        result = prime * result + seasonNumber.hashCode()
        result = prime * result + episodeNumber.hashCode()
        result = prime * result + seriesId.hashCode()
        result = prime * result + duration.hashCode()
        result = prime * result + releaseYear.hashCode()
        result = prime * result + (country?.hashCode() ?: 0)
        result = prime * result + episodeTitle.hashCode()
        result = prime * result + language.hashCode()
        result = prime * result + description.hashCode()
        result = prime * result + seasonId.hashCode()
        result = prime * result + genres.hashCode()
        result = prime * result + (programId?.hashCode() ?: 0)
        result = prime * result + start.hashCode()
        result = prime * result + end.hashCode()
        result = prime * result + catchupBookmarkPosition.hashCode()
        // Booleans add 1 or 0, the same encoding used in the parcel. Longs such as start use
        // Long.hashCode, which folds the high and low 32 bits together.
        result = prime * result + (if (isLive) 1 else 0)
        result = prime * result + (title?.hashCode() ?: 0)
        result = prime * result + (if (isCatchupTv) 1 else 0)
        result = prime * result + (if (isRestartTv) 1 else 0)
        result = prime * result + isCatchupAvailableUntil.hashCode()
        result = prime * result + (if (isNPVREnabled) 1 else 0)
        result = prime * result + leadIn.hashCode()
        result = prime * result + leadOut.hashCode()
        result = prime * result + (if (isBlackout) 1 else 0)
        result = prime * result + (if (isEntitled) 1 else 0)
        result = prime * result + parentalRating.hashCode()
        result = prime * result + content.hashCode()
        result = prime * result + (coverImageUrl?.hashCode() ?: 0)
        result = prime * result + (backgroundImageUrl?.hashCode() ?: 0)
        result = prime * result + (providerImageUrl?.hashCode() ?: 0)
        result = prime * result + (if (isFavorite) 1 else 0)
        result = prime * result + seriesTitle.hashCode()
        result = prime * result + recordingStatus.hashCode()
        result = prime * result + (recordingId?.hashCode() ?: 0)
        result = prime * result + if (isRecordingAvailable) 1 else 0
        result = prime * result + networkRecordingPlannableUntil.hashCode()
        result = prime * result + if (partOfSeriesRecording) 1 else 0
        // Two instances differing only in a var property already placed in a hash-based set or map
        // would no longer be found there after that property changes.
        return result
        /* ktlint-enable */
    }

    // Compares every property in the same order as hashCode and returns at the first mismatch.
    override fun equals(other: Any?): Boolean {
        // Same reference short-circuits to true without checking any property.
        if (this === other) {
            return true
        }
        // The class is final, being a data class, so the is-check accepts only DummyBroadcast
        // instances, never another Broadcast implementation with identical values.
        if (other !is DummyBroadcast) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (channelId != other.channelId) {
            return false
        }
        if (shortDescription != other.shortDescription) {
            return false
        }
        if (seasonNumber != other.seasonNumber) {
            return false
        }
        if (episodeNumber != other.episodeNumber) {
            return false
        }
        if (seriesId != other.seriesId) {
            return false
        }
        if (duration != other.duration) {
            return false
        }
        if (releaseYear != other.releaseYear) {
            return false
        }
        if (country != other.country) {
            return false
        }
        if (episodeTitle != other.episodeTitle) {
            return false
        }
        if (language != other.language) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (seasonId != other.seasonId) {
            return false
        }
        if (genres != other.genres) {
            return false
        }
        if (programId != other.programId) {
            return false
        }
        if (start != other.start) {
            return false
        }
        if (end != other.end) {
            return false
        }
        if (catchupBookmarkPosition != other.catchupBookmarkPosition) {
            return false
        }
        if (isLive != other.isLive) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (isCatchupTv != other.isCatchupTv) {
            return false
        }
        if (isRestartTv != other.isRestartTv) {
            return false
        }
        if (isCatchupAvailableUntil != other.isCatchupAvailableUntil) {
            return false
        }
        if (isNPVREnabled != other.isNPVREnabled) {
            return false
        }
        if (leadIn != other.leadIn) {
            return false
        }
        if (leadOut != other.leadOut) {
            return false
        }
        if (isBlackout != other.isBlackout) {
            return false
        }
        if (isEntitled != other.isEntitled) {
            return false
        }
        if (parentalRating != other.parentalRating) {
            return false
        }
        if (content != other.content) {
            return false
        }
        if (coverImageUrl != other.coverImageUrl) {
            return false
        }
        if (backgroundImageUrl != other.backgroundImageUrl) {
            return false
        }
        if (providerImageUrl != other.providerImageUrl) {
            return false
        }
        if (isFavorite != other.isFavorite) {
            return false
        }
        if (seriesTitle != other.seriesTitle) {
            return false
        }
        if (recordingStatus != other.recordingStatus) {
            return false
        }
        if (recordingId != other.recordingId) {
            return false
        }
        if (isRecordingAvailable != other.isRecordingAvailable) {
            return false
        }
        if (networkRecordingPlannableUntil != other.networkRecordingPlannableUntil) {
            return false
        }
        // The last property decides the result directly once all the earlier ones have matched.
        return partOfSeriesRecording == other.partOfSeriesRecording
    }

    // Concatenates every property as name=value in declaration order. Nullable properties print as
    // null, and genres and parentalRating use their own toString.
    override fun toString(): String {
        /* ktlint-disable */
        return "DummyBroadcast(id=" + id +
                ", channelId=" + channelId +
                ", shortDescription=" + shortDescription +
                ", seasonNumber=" + seasonNumber +
                ", episodeNumber=" + episodeNumber +
                ", seriesId=" + seriesId +
                ", duration=" + duration +
                ", releaseYear=" + releaseYear +
                ", country=" + country +
                ", episodeTitle=" + episodeTitle +
                ", language=" + language +
                ", description=" + description +
                ", seasonId=" + seasonId +
                ", genres=" + genres +
                ", programId=" + programId +
                ", start=" + start +
                ", end=" + end +
                ", catchupBookmarkPosition=" + catchupBookmarkPosition +
                ", isLive=" + isLive +
                ", title=" + title +
                ", isCatchupTv=" + isCatchupTv +
                ", isRestartTv=" + isRestartTv +
                ", isCatchupAvailableUntil=" + isCatchupAvailableUntil +
                ", isNPVREnabled=" + isNPVREnabled +
                ", leadIn=" + leadIn +
                ", leadOut=" + leadOut +
                ", isBlackout=" + isBlackout +
                ", isEntitled=" + isEntitled +
                ", parentalRating=" + parentalRating +
                ", content=" + content +
                ", coverImageUrl=" + coverImageUrl +
                ", backgroundImageUrl=" + backgroundImageUrl +
                ", providerImageUrl=" + providerImageUrl +
                ", isFavorite=" + isFavorite +
                ", seriesTitle=" + seriesTitle +
                ", recordingStatus=" + recordingStatus +
                ", recordingId=" + recordingId +
                ", isRecordingAvailable=" + isRecordingAvailable +
                ", networkRecordingPlannableUntil=" + networkRecordingPlannableUntil +
                ", partOfSeriesRecording=" + partOfSeriesRecording +
                ")"
        /* ktlint-enable */
    }

    // Holds the parcel entry point and a factory for lightweight instances.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DummyBroadcast> = ParcelCreator()

        @JvmStatic
        fun createDummy(
            id: String?,
            startTime: Long,
            endTime: Long,
            channelId: String?,
            title: String?
        ): DummyBroadcast {
            // programId is not passed, so it takes the default from the given id. For example,
            // createDummy("b1", 1000, 2000, "c7", "News") yields programId "b1". All other
            // properties keep their defaults, such as empty strings, zero numbers,
            // ContentType.Default and TaskState.UNKNOWN.
            return DummyBroadcast(
                id = id,
                channelId = channelId,
                start = startTime,
                end = endTime,
                title = title,
            )
        }
    }
}
