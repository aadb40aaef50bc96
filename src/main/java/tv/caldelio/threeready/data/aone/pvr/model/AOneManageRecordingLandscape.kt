/*
 * Holds the data of one recorded item as a parcelable AOneVodItem that also implements
 * ManageRecordingLandscape. A subset of the constructor values is passed to the parent in its
 * order, while recording-only fields such as eventId, start, end, recordingStatus and
 * availableUntil stay here. Selection state lives in a BehaviorSubject that isDownloaded reads,
 * next to a weakly held Task listener, and neither is parceled.
 */
package tv.caldelio.threeready.data.aone.pvr.model

import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import recording.Task
import recording.TaskState
import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.pvr.model.ManageRecordingLandscape
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.data.aone.home.model.AOneVodItemBookmark
import tv.caldelio.threeready.data.aone.vod.model.AOneVodItem

/**
 * Only primary-constructor properties go into the Parcel. When not supplied, recordingStatus
 * becomes TaskState.UNKNOWN and start, end and availableUntil become 0. languages and
 * subtitleLanguages have no default and must always be passed, possibly as null.
 */
@Parcelize
public class AOneManageRecordingLandscape(
    override val id: String,
    override val expiry: Long? = 0L,
    override val title: String? = null,
    override val parentalRating: ParentalRating = ParentalRating.create(),
    override val coverImageUrl: String? = null,
    override val language: String? = null,
    override val languages: List<String>?,
    override val subtitleLanguages: List<String>?,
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
    override val casts: List<Cast> = emptyList(),
    override val actors: List<String>? = null,
    override val directors: List<String>? = null,
    override val bookmark: AOneVodItemBookmark? = null,
    override val isFavorite: Boolean = false,
    override val seriesTitle: String? = null,
    override val channelId: String? = null,
    override val eventId: String? = null,
    override val start: Long = 0L,
    override val end: Long = 0L,
    override val recordingStatus: TaskState = TaskState.UNKNOWN,
    override val partOfSeriesRecording: Boolean = false,
    override val providerLogoUrl: String? = null,
    override val backgroundImageUrl: String? = null,
    override val availableUntil: Long = 0L,
    override val size: Int = 0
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
), ManageRecordingLandscape {
    // Starts at false. An object restored from a Parcel gets a new subject holding false, so an
    // earlier selection is lost. New subscribers receive the current value at once.
    @IgnoredOnParcel
    override val selectionSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // Empty until assigned and held weakly, so this item does not keep the Task alive. Callers
    // must handle get() returning null. It also resets to empty after recreation from a Parcel.
    @IgnoredOnParcel
    override var listener: WeakReference<Task> = WeakReference(null)

    // Current value of the selection subject, false when none is set
    override fun isDownloaded(): Boolean =
        selectionSubject.value ?: false
}
