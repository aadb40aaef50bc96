/*
 * Exposes recording operations as RxJava sources by wrapping the PvrProxy fetched through
 * Components.get. Each reactive method builds a Single, Observable or Completable whose body calls
 * a private emit helper. That helper calls the proxy and turns a null or empty result into an
 * error. The create, delete, cancel, id and storage sources subscribe on the io scheduler, while
 * details and the recording list run on the subscribing thread. updateRecording,
 * refreshRecordings, toRecording and getRecordingByEvent call the proxy directly and
 * synchronously.
 */
package app.pvr

import playback.PlaybackRequest
import config.ModuleState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import recording.TaskState
import tv.caldelio.lib.di.Component
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.model.RecordingStorage
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.pvr.PvrHandler
import tv.caldelio.threeready.api.pvr.PvrProxy
import tv.caldelio.threeready.api.pvr.model.DetailRecording
import tv.caldelio.threeready.api.pvr.model.Recording

/**
 * Handles recording operations
 */
class PvrHandlerImpl : PvrHandler, Component {

    /**
     * Nothing runs until subscription; the proxy call then runs on an io thread, and the Single
     * succeeds with the returned task id or fails when the proxy returns null.
     */
    override fun createRecording(pvrParam: PlaybackRequest): Single<String> {
        return Single.create<String> { emitter ->
            emitCreateRecording(this@PvrHandlerImpl,
                    pvrParam,
                    emitter)
        }.subscribeOn(Schedulers.io())
    }

    override fun updateRecording(pvrParam: PlaybackRequest) {
        getPvrProxy().updateRecording(pvrParam)
    }

    /**
     * Without subscribeOn, the proxy lookup runs on whichever thread subscribes; the stream
     * carries at most one item and then terminates.
     */
    override fun getRecordingDetails(recordingId: String, recording: String?): Observable<DetailRecording?> {
        return Observable.create { emitter ->
            emitRecordingDetails(this@PvrHandlerImpl,
                    recordingId,
                    recording,
                    emitter)
        }
    }

    /**
     * The helper emits one list and never calls onComplete, so subscribers get that value but no
     * completion signal.
     */
    override fun getRecordings(): Observable<List<ModuleState>> {
        return Observable.create { emitter ->
            emitViewControlList(this@PvrHandlerImpl,
                    emitter)
        }
    }

    /**
     * A null eventId is passed to the proxy unchanged; the Completable completes as soon as the
     * proxy call returns, and anything thrown by it reaches the subscriber as onError through
     * Completable.create.
     */
    override fun deleteRecording(eventId: String?): Completable {
        return Completable.create { emitter ->
            emitDeleteRecording(this@PvrHandlerImpl,
                    eventId,
                    emitter)
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteSeriesRecording(eventId: String?): Completable {
        return Completable.create { emitter ->
            emitDeleteSeriesRecording(this@PvrHandlerImpl,
                    eventId,
                    emitter)
        }.subscribeOn(Schedulers.io())
    }

    override fun cancelSeriesRecording(eventId: String?): Completable {
        return Completable.create { emitter ->
            emitCancelSeriesRecording(this@PvrHandlerImpl,
                    eventId,
                    emitter)
        }.subscribeOn(Schedulers.io())
    }

    override fun refreshRecordings() {
        getPvrProxy().refreshRecordings()
    }

    /**
     * distinctUntilChanged drops consecutive equal states, so a proxy sequence A, A, B reaches
     * subscribers as A, B.
     */
    override fun observeRecordingState(pvrParam: PlaybackRequest): Observable<TaskState> {
        return getPvrProxy().observeRecordingState(pvrParam).distinctUntilChanged()
    }

    override fun toRecording(item: NetworkRecordingLandscape): Recording {
        return getPvrProxy().toRecording(item)
    }

    override fun getRecordingByEvent(eventId: String?): TaskState {
        return getPvrProxy().getRecordingByEvent(eventId)
    }

    /**
     * The helper only fetches ids; an empty list fails the Single instead of succeeding with an
     * empty list.
     */
    override fun getRecordingIds(eventId: String?): Single<List<String>> {
        return Single.create<List<String>> { emitter ->
            emitCreateSeries(this@PvrHandlerImpl,
                    eventId,
                    emitter)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The emitter is typed non-null and the result is only widened to RecordingStorage?, so a
     * missing storage arrives as an error, never as a null value.
     */
    override fun getRecordingStorage(): Single<RecordingStorage?> {
        return Single.create<RecordingStorage> { emitter ->
            emitRecordingStorage(this@PvrHandlerImpl,
                    emitter)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Looked up on every call rather than kept in a field, so the handler holds no proxy state of
     * its own.
     */
    private fun getPvrProxy(): PvrProxy {
        return Components.get<PvrProxy>(PvrProxy::class.java)
    }

    private fun emitRecordingDetails(
        handler: PvrHandlerImpl,
        recordingId: String,
        recording: String?,
        emitter: ObservableEmitter<DetailRecording?>,
    ) {
        // A null from the proxy is the only case that produces an error here.
        val details: DetailRecording? = handler.getPvrProxy().getRecordingDetails(recordingId, recording)

        if (details != null) {
            emitter.onNext(details)
        } else {
            emitter.onError(Throwable("Could not retrieve recording details data"))
        }
        // After onNext this ends the stream; after onError the emitter is already terminated, so
        // this call has no effect.
        emitter.onComplete()
    }

    private fun emitViewControlList(handler: PvrHandlerImpl, emitter: ObservableEmitter<List<ModuleState>>) {
        emitter.onNext(handler.getPvrProxy().getRecordings())
    }

    private fun emitDeleteRecording(handler: PvrHandlerImpl, eventId: String?, emitter: CompletableEmitter) {
        handler.getPvrProxy().deleteRecording(eventId)
        emitter.onComplete()
    }

    private fun emitDeleteSeriesRecording(handler: PvrHandlerImpl, eventId: String?, emitter: CompletableEmitter) {
        handler.getPvrProxy().deleteSeriesRecording(eventId)
        emitter.onComplete()
    }

    private fun emitCancelSeriesRecording(handler: PvrHandlerImpl, eventId: String?, emitter: CompletableEmitter) {
        handler.getPvrProxy().cancelSeriesRecording(eventId)
        emitter.onComplete()
    }

    /**
     * The task id returned by the proxy decides the outcome: any non-null string succeeds, and
     * null fails with an error.
     */
    private fun emitCreateRecording(handler: PvrHandlerImpl, pvrParam: PlaybackRequest, emitter: SingleEmitter<String>) {
        val taskId = handler.getPvrProxy().createRecording(pvrParam)
        if (taskId != null) {
            emitter.onSuccess(taskId)
        } else {
            emitter.onError(Throwable("Recording couldn't be created"))
        }
    }

    private fun emitCreateSeries(handler: PvrHandlerImpl, recordingId: String?, emitter: SingleEmitter<List<String>>) {
        val taskIds = handler.getPvrProxy().getRecordingIds(recordingId)
        // Uses emptiness as the failure signal: a list of two ids succeeds with both, and an empty
        // list fails.
        if(taskIds.isNotEmpty()) {
            emitter.onSuccess(taskIds)
        } else {
            emitter.onError(Throwable("Recording series couldn't be created"))
        }
    }

    private fun emitRecordingStorage(handler: PvrHandlerImpl, emitter: SingleEmitter<RecordingStorage>) {
        val recordingStorage = handler.getPvrProxy().getRecordingStorage()
        if (recordingStorage != null) {
            emitter.onSuccess(recordingStorage)
        } else
            emitter.onError(Throwable("Recording storage not found"))
    }

}
