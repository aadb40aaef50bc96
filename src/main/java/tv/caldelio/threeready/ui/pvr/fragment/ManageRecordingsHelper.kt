/*
 * Holds the recordings of a management screen and serves them as a Task. Callers load the list
 * with setRecordings and change selection by pushing true or false into each recording's
 * selectionSubject. Counts, channel ids and summed durations are read only from recordings whose
 * isDownloaded() returns true. watchRecordings keeps a second list whose items get a weak
 * back-reference to this helper as their listener.
 */
package tv.caldelio.threeready.ui.pvr.fragment

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import recording.Task
import tv.caldelio.threeready.api.pvr.model.ManageRecordingLandscape

class ManageRecordingsHelper : Task {
    val recordings = mutableListOf<ManageRecordingLandscape>()
    val watchedRecordings = mutableListOf<ManageRecordingLandscape>()
    var active = false
    var subscription: (() -> Unit)? = null
    var busy = false

    override fun isActive() = active

    /**
     * Runs the stored subscription callback if one was set; while it is null, cancel does nothing.
     */
    override fun cancel() {
        subscription?.invoke()
    }

    override fun isBusy() = busy

    /**
     * With an empty recordings list both sides are zero, so this reports true.
     */
    override fun isAllSelected() = countSelected() == recordings.size

    fun deselectAll() {
        recordings.forEach { it.selectionSubject.onNext(false) }
    }

    fun getSelectedTitles(): List<String> {
        return recordings
            .filter { it.isDownloaded() }
            .mapNotNull { it.channelId }
    }

    fun countSelected(): Int {
        return recordings.filter { it.isDownloaded() }.size
    }

    /**
     * Each term is recordingDuration in milliseconds truncated to whole seconds, and the long sum
     * is then narrowed to Int.
     */
    fun getSelectedDurationSeconds(): Int {
        // Each term is recordingDuration in milliseconds, truncated to
        // seconds: 60500 ms gives 60.
        return recordings.filter { it.isDownloaded() }
            .sumOf { TimeUnit.MILLISECONDS.toSeconds(it.recordingDuration) }
            .toInt()
    }

    fun selectAll() {
        recordings.forEach { it.selectionSubject.onNext(true) }
    }

    fun watchRecordings(recordings: List<ManageRecordingLandscape>) {
        recordings.forEach {
            // A weak reference lets these recordings call back without keeping the helper
            // reachable.
            it.listener = (
                WeakReference(this)
            )
        }
        // Clearing first means each call replaces the watched list instead of appending to it.
        watchedRecordings.clear()
        watchedRecordings.addAll(recordings)
    }

    fun setRecordings(recordings: List<ManageRecordingLandscape>) {
        this.recordings.clear()
        this.recordings.addAll(recordings)
    }
}
