package tv.caldelio.threeready.api.pvr

import config.ModuleState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import playback.PlaybackRequest
import recording.TaskState
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.generic.model.RecordingStorage
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.pvr.model.DetailRecording
import tv.caldelio.threeready.api.pvr.model.Recording

/**
 * Component for handling recordings.
 */
interface PvrHandler : Component {

    /**
     * Creates a recording for the given parameters.
     */
    fun createRecording(pvrParam: PlaybackRequest): Single<String>

    /**
     * Updates a recording.
     * @param playbackRequest
     */
    fun updateRecording(playbackRequest: PlaybackRequest)

    /**
     * Get the details of a recording.
     * @return [Observable] which emits the recording details.
     */
    fun getRecordingDetails(
        recordingId: String,
        profileId: String?
    ): Observable<DetailRecording?>

    /**
     * Get the list of all recordings.
     */
    fun getRecordings(): Observable<List<ModuleState>>

    /**
     * Delete (or, if still planned, cancel) the recording matching the event id.
     * @param eventId The eventId of the recording.
     * @return [Completable] that will finish when the recording is deleted.
     */
    fun deleteRecording(eventId: String?): Completable

    /**
     * Delete the recorded episodes of the series recording of the event.
     */
    fun deleteSeriesRecording(eventId: String?): Completable

    /**
     * Cancel the series recording of the event: its planned episodes are no longer recorded.
     *
     * @param eventId event id of a program of the series
     */
    fun cancelSeriesRecording(eventId: String?): Completable

    /**
     * Reloads the recordings.
     */
    fun refreshRecordings()

    /**
     * Observes the state of a recording.
     * @param pvrParam pvr parameters
     * @return the recording state as [Observable]
     */
    fun observeRecordingState(pvrParam: PlaybackRequest): Observable<TaskState>

    /**
     * Converts a network recording into the Recording model.
     */
    fun toRecording(networkRecording: NetworkRecordingLandscape): Recording

    /**
     * Unlike most methods here, this returns the state synchronously rather than through an Rx
     * type.
     */
    fun getRecordingByEvent(eventId: String?): TaskState

    /**
     * One event may map to several recordings, so this emits a list of ids.
     */
    fun getRecordingIds(eventId: String?): Single<List<String>>

    /**
     * Get the storage information of recordings.
     */
    fun getRecordingStorage(): Single<RecordingStorage?>
}
