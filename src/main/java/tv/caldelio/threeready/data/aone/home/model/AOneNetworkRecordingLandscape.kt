/*
 * Holds the metadata of one network-recorded programme so it can be used both as an AOneVodItem
 * and as a NetworkRecordingLandscape, and carries it across Android Parcel boundaries. Each
 * constructor argument is stored in a property of this class, and a subset is also passed up to
 * AOneVodItem. The interface properties are getters over those stored values. writeToParcel writes
 * the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so
 * the two must always be changed together. The one mutable value is partOfSeriesRecording, which
 * setReminderSet changes.
 */
package tv.caldelio.threeready.data.aone.home.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import recording.TaskState
import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.data.aone.vod.model.AOneVodItem

/**
 * The class is open, but every stored property is declared final override, so a subclass can add
 * behaviour but cannot replace any of these values.
 */
@BinaryClassMarker
open class AOneNetworkRecordingLandscape(
    id: String,
    expiry: Long?,
    title: String?,
    start: Long,
    end: Long,
    parentalRating: ParentalRating,
    providerLogoUrl: String?,
    coverImageUrl: String?,
    language: String?,
    languages: MutableList<String>?,
    subtitleLanguages: List<String>?,
    description: String?,
    shortDescription: String?,
    seasonNumber: Int?,
    episodeNumber: Int?,
    seasonId: String?,
    seriesId: String?,
    genres: MutableList<String>,
    duration: Long,
    releaseYear: String?,
    country: String?,
    content: ContentType = ContentType.Default,
    episodeTitle: String?,
    casts: List<Cast>,
    actors: MutableList<String>?,
    directors: MutableList<String>?,
    recordingStatus: TaskState,
    isRecordingAvailable: Boolean,
    networkRecordingPlannableUntil: Long,
    partOfSeriesRecording: Boolean,
    event: NetworkRecordingLandscape.NetworkRecordingEvent?,
    bookmark: AOneVodItemBookmark?,
    isFavorite: Boolean,
    seriesTitle: String?,
    channelId: String?,
    backgroundImageUrl: String?
) : AOneVodItem(
    id,
    expiry,
    title,
    parentalRating,
    coverImageUrl,
    language,
    languages,
    subtitleLanguages,
    description,
    shortDescription,
    seasonNumber,
    episodeNumber,
    seasonId,
    seriesId,
    genres,
    duration,
    releaseYear,
    country,
    content,
    episodeTitle,
    casts,
    actors,
    directors,
    isFavorite,
    seriesTitle,
    channelId,
    backgroundImageUrl
), NetworkRecordingLandscape {

    // These properties redeclare the superclass ones with the same values, so reads through either
    // type see identical data; start, end, providerLogoUrl, the recording fields, event and
    // bookmark are not passed to AOneVodItem and exist only here.
    final override val id: String
    final override val expiry: Long?
    final override val title: String?
    private val start: Long
    private val end: Long
    final override val parentalRating: ParentalRating
    final override val providerLogoUrl: String?
    final override val coverImageUrl: String?
    final override val language: String?
    final override val languages: MutableList<String>?
    final override val subtitleLanguages: List<String>?
    final override val description: String?
    final override val shortDescription: String?
    final override val seasonNumber: Int?
    final override val episodeNumber: Int?
    final override val seasonId: String?
    final override val seriesId: String?
    final override val genres: MutableList<String>
    final override val duration: Long
    final override val releaseYear: String?
    final override val country: String?
    final override val content: ContentType
    final override val episodeTitle: String?
    final override val casts: List<Cast>
    final override val actors: MutableList<String>?
    final override val directors: MutableList<String>?
    private val recordingStatus: TaskState
    final override val isRecordingAvailable: Boolean
    // The private recording fields are reachable from outside only through the
    // NetworkRecordingLandscape getters below.
    private val networkRecordingPlannableUntil: Long
    // This is the only var, changed by setReminderSet; writeToParcel writes its current value, so
    // a change made before parcelling carries over to the copy.
    private var partOfSeriesRecording: Boolean
    private val event: NetworkRecordingLandscape.NetworkRecordingEvent?
    final override val bookmark: AOneVodItemBookmark?
    final override val isFavorite: Boolean
    final override val seriesTitle: String?
    final override val channelId: String?
    final override val backgroundImageUrl: String?

    init {
        // Values are stored exactly as given; lists are kept by reference, so a caller that later
        // mutates the list it passed in (for example genres) changes what this object reports.
        this.id = id
        this.expiry = expiry
        this.title = title
        this.start = start
        this.end = end
        this.parentalRating = parentalRating
        this.providerLogoUrl = providerLogoUrl
        this.coverImageUrl = coverImageUrl
        this.language = language
        this.languages = languages
        this.subtitleLanguages = subtitleLanguages
        this.description = description
        this.shortDescription = shortDescription
        this.seasonNumber = seasonNumber
        this.episodeNumber = episodeNumber
        this.seasonId = seasonId
        this.seriesId = seriesId
        this.genres = genres
        this.duration = duration
        this.releaseYear = releaseYear
        this.country = country
        this.content = content
        this.episodeTitle = episodeTitle
        this.casts = casts
        this.actors = actors
        this.directors = directors
        this.recordingStatus = recordingStatus
        this.isRecordingAvailable = isRecordingAvailable
        this.networkRecordingPlannableUntil = networkRecordingPlannableUntil
        this.partOfSeriesRecording = partOfSeriesRecording
        this.event = event
        this.bookmark = bookmark
        this.isFavorite = isFavorite
        this.seriesTitle = seriesTitle
        this.channelId = channelId
        this.backgroundImageUrl = backgroundImageUrl
    }

    override val imageUrl: String? get() {
        return coverImageUrl
    }

    override val contentType: ContentType get() {
        return content
    }

    override val subtitle: String? get() {
        return seasonId
    }

    override val genres2: MutableList<String>? get() {
        return directors
    }

    override val categories: List<String>? get() {
        return subtitleLanguages
    }

    // This getter exposes the private recordingStatus as the interface state.
    override val state: TaskState get() {
        return recordingStatus
    }

    override val thumbnailUrl: String? get() {
        return country
    }

    // This getter returns the private networkRecordingPlannableUntil unchanged.
    override val recordingPlannableUntil: Long get() {
        return networkRecordingPlannableUntil
    }

    override val licenseDuration: Long? get() {
        return expiry
    }

    // This getter reflects the latest value written by setReminderSet.
    override val isPartOfSeriesRecording: Boolean get() {
        return partOfSeriesRecording
    }

    // Despite its name, this method only overwrites partOfSeriesRecording; no other state changes.
    override fun setReminderSet(isPartOfSeriesRecording: Boolean) {
        this.partOfSeriesRecording = isPartOfSeriesRecording
    }

    override val recordingEvent: NetworkRecordingLandscape.NetworkRecordingEvent? get() {
        return event
    }

    // start and end are kept only in this class, so these two getters are their sole readers apart
    // from parcelling.
    override val startTime: Long get() {
        return start
    }

    // toMutableList builds a new list on each call, so adding or removing entries does not affect
    // casts, although the Cast objects themselves are shared.
    override val cast: MutableList<Cast?> get() {
        return casts.toMutableList()
    }

    override val endTime: Long get() {
        return end
    }

    override val genres3: MutableList<String>? get() {
        return languages
    }

    override val originalTitle: String? get() {
        return episodeTitle
    }

    override fun isFavourited(): Boolean {
        return isFavorite
    }

    override val provider: String? get() {
        return country
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable Long and Int values use a presence flag followed by the value: expiry null writes
    // just 0, while expiry 5000 writes 1 and then 5000L. writeString and writeStringList encode
    // null themselves, so they need no flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        if (expiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(expiry)
        }
        out.writeString(title)
        out.writeLong(start)
        out.writeLong(end)
        out.writeParcelable(parentalRating, flags)
        out.writeString(providerLogoUrl)
        out.writeString(coverImageUrl)
        out.writeString(language)
        out.writeStringList(languages)
        out.writeStringList(subtitleLanguages)
        out.writeString(description)
        out.writeString(shortDescription)
        if (seasonNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(seasonNumber)
        }
        if (episodeNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(episodeNumber)
        }
        out.writeString(seasonId)
        out.writeString(seriesId)
        out.writeStringList(genres)
        out.writeLong(duration)
        out.writeString(releaseYear)
        out.writeString(country)
        // Enums travel by name, and the reader uses valueOf, so renaming a ContentType or
        // TaskState constant makes older parcels fail with an exception on read.
        out.writeString(content.name)
        out.writeString(episodeTitle)

        // The count comes first so the reader knows how many parcelables follow; two casts write 2
        // and then two entries.
        out.writeInt(casts.size)
        for (item in casts) {
            out.writeParcelable(item, flags)
        }

        out.writeStringList(actors)
        out.writeStringList(directors)
        out.writeString(recordingStatus.name)
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (isRecordingAvailable) 1 else 0)
        out.writeLong(networkRecordingPlannableUntil)
        out.writeInt(if (partOfSeriesRecording) 1 else 0)
        // writeParcelable accepts null, and readParcelable then returns null, so event needs no
        // separate flag.
        out.writeParcelable(event, flags)

        // bookmark is written inline through its own writeToParcel, without class information, so
        // the reader must call AOneVodItemBookmark.CREATOR directly after checking this flag.
        if (bookmark == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bookmark.writeToParcel(out, flags)
        }

        out.writeInt(if (isFavorite) 1 else 0)
        out.writeString(seriesTitle)
        out.writeString(channelId)
        out.writeString(backgroundImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AOneNetworkRecordingLandscape> =
            object : Parcelable.Creator<AOneNetworkRecordingLandscape> {
                // Kotlin evaluates named arguments in the order they are written at the call site,
                // so this argument list, not the constructor's parameter order, must match the
                // write order in writeToParcel.
                override fun createFromParcel(source: Parcel) =
                    AOneNetworkRecordingLandscape(
                        id = source.readString()!!,
                        expiry = when (source.readInt()) {
                            // A 0 flag means no value follows; any other flag is followed by the
                            // long.
                            0 -> {
                                null
                            }
                            else -> {
                                source.readLong()
                            }
                        },
                        title = source.readString(),
                        start = source.readLong(),
                        end = source.readLong(),
                        parentalRating = source.readParcelable<ParentalRating>(
                            AOneNetworkRecordingLandscape::class.java.classLoader
                        )!!,
                        providerLogoUrl = source.readString(),
                        coverImageUrl = source.readString(),
                        language = source.readString(),
                        languages = source.createStringArrayList(),
                        subtitleLanguages = source.createStringArrayList(),
                        description = source.readString(),
                        shortDescription = source.readString(),
                        seasonNumber = when (source.readInt()) {
                            // seasonNumber and episodeNumber use the same 0-or-value flag scheme
                            // as expiry.
                            0 -> {
                                null
                            }
                            else -> {
                                source.readInt()
                            }
                        },
                        episodeNumber = when (source.readInt()) {
                            0 -> {
                                null
                            }
                            else -> {
                                source.readInt()
                            }
                        },
                        seasonId = source.readString(),
                        seriesId = source.readString(),
                        genres = source.createStringArrayList()!!,
                        duration = source.readLong(),
                        releaseYear = source.readString(),
                        country = source.readString(),
                        content = ContentType.valueOf(source.readString()!!),
                        episodeTitle = source.readString(),
                        // The cast list is stored as a count followed by one parcelable per entry
                        casts = run {
                            // The list is pre-sized to the count written by writeToParcel, then
                            // filled with exactly that many reads so the following fields stay
                            // aligned.
                            val size = source.readInt()
                            val list = ArrayList<Cast?>(size)
                            repeat(size) {
                                list.add(source.readParcelable(AOneNetworkRecordingLandscape::class.java.classLoader))
                            }
                            @Suppress("UNCHECKED_CAST")
                            list as List<Cast>
                        },
                        actors = source.createStringArrayList(),
                        directors = source.createStringArrayList(),
                        recordingStatus = TaskState.valueOf(source.readString()!!),
                        isRecordingAvailable = source.readInt() != 0,
                        networkRecordingPlannableUntil = source.readLong(),
                        partOfSeriesRecording = source.readInt() != 0,
                        event = source.readParcelable(AOneNetworkRecordingLandscape::class.java.classLoader),
                        bookmark = when (source.readInt()) {
                            // This mirrors the bookmark flag: a 0 leaves bookmark null and reads
                            // nothing further for it.
                            0 -> {
                                null
                            }
                            else -> {
                                // This reads the fields that bookmark.writeToParcel wrote inline.
                                AOneVodItemBookmark.CREATOR.createFromParcel(source)
                            }
                        },
                        isFavorite = source.readInt() != 0,
                        seriesTitle = source.readString(),
                        channelId = source.readString(),
                        backgroundImageUrl = source.readString()
                    )

                // Parcel calls this to allocate typed arrays when reading arrays of this type;
                // every slot starts as null.
                override fun newArray(size: Int) = arrayOfNulls<AOneNetworkRecordingLandscape>(size)
            }
    }
}
