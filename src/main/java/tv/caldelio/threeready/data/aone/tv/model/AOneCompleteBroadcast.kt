/*
 * Describes one broadcast with its full detail (programme text, schedule, catch-up, restart,
 * parental rating, module data and recording state) and sends the shared fields up to
 * AOneBroadcast, where the duration is derived as end minus start. The class round-trips through
 * an Android Parcel: writeToParcel writes every constructor field in one fixed sequence, and
 * ParcelCreator.createFromParcel reads them back in that same sequence. The two methods share no
 * state and rely only on that order, so any field added, removed or reordered in one must be
 * changed identically in the other.
 */
package tv.caldelio.threeready.data.aone.tv.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.model.DetailBroadcast
import recording.TaskState

/**
 * AOne complete broadcast model.
 */
@BinaryClassMarker
data class AOneCompleteBroadcast(
    override val id: String,
    override val title: String,
    override val description: String?,
    override val shortDescription: String?,
    override val seasonNumber: Int?,
    override val episodeNumber: Int?,
    override val genres: List<String>,
    override val releaseYear: String?,
    override val country: String?,
    override val episodeTitle: String?,
    override val start: Long,
    override val end: Long,

    /* lead in/out times */
    override val leadIn: Long,
    override val leadOut: Long,

    override var catchupBookmarkPosition: Long,
    override val coverImageUrl: String?,
    override val backgroundImageUrl: String?,
    override val providerImageUrl: String?,
    override val seriesTitle: String?,
    override val seriesId: String?,
    override val isFavorite: Boolean,

    override val channelId: String?,
    override val isCatchupTv: Boolean,
    override val isCatchupAvailableUntil: Long, /* the time until when the catch-up is available */
    override val isRestartTv: Boolean,
    override val parentalRating: ParentalRating,
    override val moduleDataList: List<ModuleData>,

    /* recording */
    override val recordingStatus: TaskState,
    override val recordingId: String?,
    override val isRecordingAvailable: Boolean,
    override val networkRecordingPlannableUntil: Long,

    override var partOfSeriesRecording: Boolean,
) : AOneBroadcast(
    broadcastId = id,
    title = title,
    parentalRating = parentalRating,
    description = description,
    shortDescriptionValue = shortDescription,
    seasonNumber = seasonNumber,
    episodeNumber = episodeNumber,
    genres = genres,
    duration = end - start,
    releaseYear = releaseYear,
    country = country,
    episodeTitle = episodeTitle,
    channelId = channelId,
    startTimeValue = start,
    endTimeValue = end,
    catchupBookmarkPosition = catchupBookmarkPosition,
    isCatchupTv = isCatchupTv,
    isRestartTv = isRestartTv,
    catchupAvailableUntil = isCatchupAvailableUntil,
    leadIn = leadIn,
    leadOut = leadOut,
    coverImageUrl = coverImageUrl,
    backgroundImageUrl = backgroundImageUrl,
    providerImageUrl = providerImageUrl,
    seriesTitle = seriesTitle,
    seriesId = seriesId,
    isFavorite = isFavorite,
    isPartOfSeriesRecording = partOfSeriesRecording,
), DetailBroadcast {

    // Writes fields positionally with no tags, so the reader gets the right values only if it
    // reads the same types in the same order. Because duration is derived rather than stored,
    // start and end are the only times that rebuild it.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        out.writeString(shortDescription)
        val seasonNumber = this.seasonNumber
        // A nullable Int is written as a marker and then the value: null writes just 0, while a
        // season of 3 writes 1 and then 3. The reader checks the marker before it reads the value.
        if (seasonNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(seasonNumber)
        }
        val episodeNumber = this.episodeNumber
        if (episodeNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(episodeNumber)
        }
        // The genre list is stored in one call and read back with createStringArrayList.
        out.writeStringList(genres)
        out.writeString(releaseYear)
        out.writeString(country)
        out.writeString(episodeTitle)
        out.writeLong(start)
        out.writeLong(end)
        out.writeLong(leadIn)
        out.writeLong(leadOut)
        out.writeLong(catchupBookmarkPosition)
        out.writeString(coverImageUrl)
        out.writeString(backgroundImageUrl)
        out.writeString(providerImageUrl)
        out.writeString(seriesTitle)
        out.writeString(seriesId)
        // Booleans are written as 1 or 0 because the reader turns any nonzero int into true.
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeString(channelId)
        out.writeInt(if (isCatchupTv) 1 else 0)
        out.writeLong(isCatchupAvailableUntil)
        out.writeInt(if (isRestartTv) 1 else 0)
        // The rating is written as a Parcelable with the caller's flags, and the reader loads it
        // with this class's class loader.
        out.writeParcelable(parentalRating, flags)
        // A count comes before the items so the reader knows how many to read. An empty list
        // writes only 0.
        out.writeInt(moduleDataList.size)
        for (moduleData in moduleDataList) {
            out.writeParcelable(moduleData, flags)
        }
        // The enum is stored by its constant name, so renaming a TaskState constant makes valueOf
        // throw IllegalArgumentException when it reads a parcel written under the old name.
        out.writeString(recordingStatus.name)
        out.writeString(recordingId)
        out.writeInt(if (isRecordingAvailable) 1 else 0)
        out.writeLong(networkRecordingPlannableUntil)
        out.writeInt(if (partOfSeriesRecording) 1 else 0)
    }

    // A JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs in
    // order to find the creator.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AOneCompleteBroadcast> = ParcelCreator()
    }

    class ParcelCreator() : Parcelable.Creator<AOneCompleteBroadcast> {
        override fun createFromParcel(parcel: Parcel): AOneCompleteBroadcast {
            // The non-null assertion throws NullPointerException if null comes back. That can only
            // happen if the writer and reader fall out of step, because id and title are non-null
            // types.
            val id: String = parcel.readString()!!
            val title: String = parcel.readString()!!
            val description: String? = parcel.readString()
            val shortDescription: String? = parcel.readString()
            // A zero marker means the number was written as null
            val seasonNumber: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            // Kotlin evaluates the marker read before the value read, so the value is consumed
            // only when the marker is nonzero, which matches the writer.
            val episodeNumber: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val genres: List<String> = parcel.createStringArrayList()!!
            val releaseYear: String? = parcel.readString()
            val country: String? = parcel.readString()
            val episodeTitle: String? = parcel.readString()
            val start: Long = parcel.readLong()
            val end: Long = parcel.readLong()
            val leadIn: Long = parcel.readLong()
            val leadOut: Long = parcel.readLong()
            val catchupBookmarkPosition: Long = parcel.readLong()
            val coverImageUrl: String? = parcel.readString()
            val backgroundImageUrl: String? = parcel.readString()
            val providerImageUrl: String? = parcel.readString()
            val seriesTitle: String? = parcel.readString()
            val seriesId: String? = parcel.readString()
            val isFavorite: Boolean = parcel.readInt() != 0
            val channelId: String? = parcel.readString()
            val isCatchupTv: Boolean = parcel.readInt() != 0
            val isCatchupAvailableUntil: Long = parcel.readLong()
            val isRestartTv: Boolean = parcel.readInt() != 0
            val parentalRating: ParentalRating =
                parcel.readParcelable<ParentalRating>(AOneCompleteBroadcast::class.java.classLoader)!!
            // The list is sized up front to the count that was written, and the loop reads exactly
            // that many items. A count of 0 gives an empty list.
            val moduleCount: Int = parcel.readInt()
            val moduleDataList: ArrayList<ModuleData> = ArrayList(moduleCount)
            for (index in 0 until moduleCount) {
                moduleDataList.add(parcel.readParcelable<ModuleData>(AOneCompleteBroadcast::class.java.classLoader)!!)
            }
            // TaskState.valueOf throws if the stored name does not match any constant.
            val recordingStatus: TaskState = TaskState.valueOf(parcel.readString()!!)
            val recordingId: String? = parcel.readString()
            val isRecordingAvailable: Boolean = parcel.readInt() != 0
            val networkRecordingPlannableUntil: Long = parcel.readLong()
            val partOfSeriesRecording: Boolean = parcel.readInt() != 0
            // The arguments are positional, so they must follow the constructor's parameter order,
            // not the parcel's read order. Here both orders happen to match. With start 1000 and
            // end 4600, the superclass gets a duration of 3600.
            return AOneCompleteBroadcast(id, title, description, shortDescription, seasonNumber, episodeNumber, genres, releaseYear, country, episodeTitle, start, end, leadIn, leadOut, catchupBookmarkPosition, coverImageUrl, backgroundImageUrl, providerImageUrl, seriesTitle, seriesId, isFavorite, channelId, isCatchupTv, isCatchupAvailableUntil, isRestartTv, parentalRating, moduleDataList, recordingStatus, recordingId, isRecordingAvailable, networkRecordingPlannableUntil, partOfSeriesRecording)
        }

        /**
         * Returns a typed array filled with nulls, as Parcelable.Creator needs when unpacking
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<AOneCompleteBroadcast?> {
            return arrayOfNulls<AOneCompleteBroadcast>(size)
        }
    }
}
