/*
 * Declares the blocking counterpart of PvrHandler's recording operations, plus reset. Results come
 * back directly rather than as Single, Observable or Completable, and backend failures surface as
 * thrown BackendException rather than as Rx error signals.
 */
package tv.caldelio.threeready.api.pvr

import config.ModuleState
import io.reactivex.rxjava3.subjects.BehaviorSubject
import playback.PlaybackRequest
import recording.TaskState
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.generic.model.RecordingStorage
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.pvr.model.DetailRecording
import tv.caldelio.threeready.api.pvr.model.Recording

interface PvrProxy : Component {

    /**
     * The id may be null here, while PvrHandler's Single<String> cannot emit null, so anything
     * wrapping this call has to handle that case.
     */
    fun createRecording(param: PlaybackRequest): String?

    fun updateRecording(param: PlaybackRequest)

    @Throws(BackendException::class)
    fun getRecordingDetails(
        recordingId: String,
        profileId: String?
    ): DetailRecording?

    fun getRecordings(): List<ModuleState>

    @Throws(BackendException::class)
    fun deleteRecording(eventId: String?)

    @Throws(BackendException::class)
    fun deleteSeriesRecording(eventId: String?)

    @Throws(BackendException::class)
    fun cancelSeriesRecording(eventId: String?)

    fun refreshRecordings()

    fun reset()

    /**
     * A BehaviorSubject replays its latest TaskState to each new subscriber, so an observer gets
     * the current state at once.
     */
    fun observeRecordingState(playbackRequest: PlaybackRequest): BehaviorSubject<TaskState>
    fun toRecording(networkRecording: NetworkRecordingLandscape): Recording

    fun getRecordingByEvent(eventId: String?): TaskState

    /**
     *  Get a list of recording ids of a certain event.
     */
    fun getRecordingIds(eventId: String?): MutableList<String>

    /**
     * Get the storage information of recordings.
     */
    @Throws(BackendException::class)
    fun getRecordingStorage(): RecordingStorage?
}
