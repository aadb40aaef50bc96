/*
 * Describes a TV broadcast that has no real programme information behind it, and turns it into the
 * two forms the app stores or passes on. getContentValues flattens the fields into a row of column
 * names and values for a database write, and always marks the row as no-info. writeToParcel and
 * the CREATOR in the companion object send the same object across Android process or component
 * boundaries. The parcel format has no field names, so it works only while the write and read
 * methods keep exactly the same order and encoding.
 */
package tv.caldelio.threeready.data.tv.model

import android.content.ContentValues
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import recording.TaskState
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.api.tv.model.Broadcast

/**
 * Every property except id, title, start and end has a default, so callers can build a placeholder
 * from just an identity and a time window. catchupBookmarkPosition and partOfSeriesRecording are
 * var, so they can be changed after the object is built.
 */
open class NoInfoBroadcast(
    override val id: String,
    override val title: String,
    override val parentalRating: ParentalRating = ParentalRating.create(),
    override val language: String? = null,
    override val description: String? = null,
    override val shortDescription: String? = null,
    override val seasonNumber: Int? = null,
    override val episodeNumber: Int? = null,
    override val seasonId: String? = null,
    override val seriesId: String? = null,
    override val genres: List<String> = emptyList(),
    override val duration: Long = 0L,
    override val releaseYear: String? = null,
    override val country: String? = null,
    override val content: ContentType = ContentType.Default,
    override val episodeTitle: String? = null,
    override val channelId: String? = null,
    override val programId: String? = null,
    override val start: Long,
    override val end: Long,
    override var catchupBookmarkPosition: Long = 0,
    override val isLive: Boolean = false,
    override val isCatchupTv: Boolean = false,
    override val isRestartTv: Boolean = false,
    override val isCatchupAvailableUntil: Long = 0,
    override val isNPVREnabled: Boolean = false,
    override val leadIn: Long = 0,
    override val leadOut: Long = 0,
    override val isBlackout: Boolean = false,
    override val isEntitled: Boolean = false,
    override val coverImageUrl: String? = null,
    override val backgroundImageUrl: String? = null,
    override val providerImageUrl: String? = null,
    override val seriesTitle: String? = null,
    override val isFavorite: Boolean = false,
    override val recordingId: String? = null,
    override val isRecordingAvailable: Boolean = false,
    override val networkRecordingPlannableUntil: Long = 0,
    override var partOfSeriesRecording: Boolean = false,
    override val recordingStatus: TaskState = TaskState.UNKNOWN
) : Broadcast {

    // Builds one row from a subset of the properties. isNPVREnabled, isBlackout, isEntitled and
    // the recording fields are not written here. currentTime is stored as last_updated as given,
    // so the caller sets the timestamp.
    override fun getContentValues(currentTime: Long): ContentValues {
        val values = ContentValues()
        values.put("broadcast_id", id)
        values.put("channel_id", channelId)
        values.put("language", language)
        values.put("start", start)
        values.put("end", end)
        values.put("lead_in", leadIn)
        values.put("lead_out", leadOut)
        values.put("catchup_bookmark_position", catchupBookmarkPosition)
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        values.put("is_live", if (isLive) 1 else 0)
        values.put("is_favorite", if (isFavorite) 1 else 0)
        values.put("title", title)
        values.put("description", description)
        values.put("short_description", shortDescription)
        values.put("season_number", seasonNumber)
        values.put("episode_number", episodeNumber)
        values.put("season_id", seasonId)
        values.put("program_id", programId)
        values.put("series_id", seriesId)
        // Genres are stored as one comma-joined string, so ["News", "Sport"] becomes "News,Sport".
        // A genre that itself contains a comma cannot be told apart from two genres when the
        // string is split again.
        values.put("genres", genres.joinToString(","))
        // Stores the enum's position, not its name, so reordering the contentRating enum would
        // change what existing rows mean.
        values.put("parental_rating", parentalRating.contentRating.ordinal)
        values.put("is_adult", if (parentalRating.isAdult) 1 else 0)
        // Written as a constant 1 because isNoInfo is always true for this type.
        values.put("is_no_info", 1)
        values.put("cover_image_url", coverImageUrl)
        values.put("background_image_url", backgroundImageUrl)
        values.put("provider_image_url", providerImageUrl)
        values.put("duration", duration)
        values.put("release_year", releaseYear)
        // The enum is stored by name, which survives reordering but not renaming of ContentType
        // constants.
        values.put("content", content.name)
        values.put("country", country)
        values.put("last_updated", currentTime)
        values.put("series_title", seriesTitle)
        values.put("episode_title", episodeTitle)
        values.put("is_catchup_tv", if (isCatchupTv) 1 else 0)
        values.put("is_restart_tv", if (isRestartTv) 1 else 0)
        values.put("is_catchup_available_until", isCatchupAvailableUntil)
        return values
    }

    // Always true: this broadcast stands in for missing program information.
    override val isNoInfo get() = true

    // Fields go out in a fixed order that createFromParcel reads back one-for-one. Adding,
    // removing or reordering a write without the matching read shifts every later value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeParcelable(parentalRating, flags)
        out.writeString(language)
        out.writeString(description)
        out.writeString(shortDescription)
        // A nullable Int is written as a presence flag and then the value. For example, null
        // writes 0, while 3 writes 1 and then 3. The reader checks the flag before it reads a
        // second int.
        val season = seasonNumber
        if (season == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(season)
        }
        val episode = episodeNumber
        if (episode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(episode)
        }
        out.writeString(seasonId)
        out.writeString(seriesId)
        out.writeStringList(genres)
        out.writeLong(duration)
        out.writeString(releaseYear)
        out.writeString(country)
        // The enum is written as its name, and the reader restores it with ContentType.valueOf,
        // which throws if the name is not a constant.
        out.writeString(content.name)
        out.writeString(episodeTitle)
        out.writeString(channelId)
        out.writeString(programId)
        out.writeLong(start)
        out.writeLong(end)
        out.writeLong(catchupBookmarkPosition)
        // Booleans go out as ints, 1 or 0. The reader treats any non-zero value as true.
        out.writeInt(if (isLive) 1 else 0)
        out.writeInt(if (isCatchupTv) 1 else 0)
        out.writeInt(if (isRestartTv) 1 else 0)
        out.writeLong(isCatchupAvailableUntil)
        out.writeInt(if (isNPVREnabled) 1 else 0)
        out.writeLong(leadIn)
        out.writeLong(leadOut)
        out.writeInt(if (isBlackout) 1 else 0)
        out.writeInt(if (isEntitled) 1 else 0)
        out.writeString(coverImageUrl)
        out.writeString(backgroundImageUrl)
        out.writeString(providerImageUrl)
        out.writeString(seriesTitle)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeString(recordingId)
        out.writeInt(if (isRecordingAvailable) 1 else 0)
        out.writeLong(networkRecordingPlannableUntil)
        out.writeInt(if (partOfSeriesRecording) 1 else 0)
        // recordingStatus travels by name and is restored with TaskState.valueOf on the reading
        // side.
        out.writeString(recordingStatus.name)
    }

    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoInfoBroadcast> = object : Parcelable.Creator<NoInfoBroadcast> {

            // Named arguments are evaluated in the order they are written, so the reads here
            // follow the write order even though they are passed by name. The !! on id, title,
            // parentalRating, genres, content and recordingStatus throws if the parcel holds null
            // at that position. For seasonNumber and episodeNumber, the flag int is read first,
            // and the value int is read only when the flag is non-zero.
            override fun createFromParcel(parcel: Parcel): NoInfoBroadcast {
                return NoInfoBroadcast(
                    id = parcel.readString()!!,
                    title = parcel.readString()!!,
                    parentalRating = parcel.readParcelable(NoInfoBroadcast::class.java.classLoader)!!,
                    language = parcel.readString(),
                    description = parcel.readString(),
                    shortDescription = parcel.readString(),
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
                    start = parcel.readLong(),
                    end = parcel.readLong(),
                    catchupBookmarkPosition = parcel.readLong(),
                    isLive = parcel.readInt() != 0,
                    isCatchupTv = parcel.readInt() != 0,
                    isRestartTv = parcel.readInt() != 0,
                    isCatchupAvailableUntil = parcel.readLong(),
                    isNPVREnabled = parcel.readInt() != 0,
                    leadIn = parcel.readLong(),
                    leadOut = parcel.readLong(),
                    isBlackout = parcel.readInt() != 0,
                    isEntitled = parcel.readInt() != 0,
                    coverImageUrl = parcel.readString(),
                    backgroundImageUrl = parcel.readString(),
                    providerImageUrl = parcel.readString(),
                    seriesTitle = parcel.readString(),
                    isFavorite = parcel.readInt() != 0,
                    recordingId = parcel.readString(),
                    isRecordingAvailable = parcel.readInt() != 0,
                    networkRecordingPlannableUntil = parcel.readLong(),
                    partOfSeriesRecording = parcel.readInt() != 0,
                    recordingStatus = TaskState.valueOf(parcel.readString()!!)
                )
            }

            // Creates an array of the requested size filled with nulls, for the framework to fill
            // when it unparcels arrays of this type.
            override fun newArray(size: Int): Array<NoInfoBroadcast?> {
                return arrayOfNulls(size)
            }
        }
    }
}
