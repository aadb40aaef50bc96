/*
 * Presents a VodItem as a recording entry with a time window, status and series flag. Most display
 * properties are defaults computed from these stored fields or from VodItem's bookmark,
 * coverImageUrl and description.
 */
package tv.caldelio.threeready.api.pvr.model

import io.reactivex.rxjava3.subjects.BehaviorSubject
import recording.Task
import recording.TaskState
import tv.caldelio.threeready.api.vod.model.VodItem
import java.lang.ref.WeakReference

interface ManageRecordingLandscape: VodItem {

    var listener: WeakReference<Task>
    val selectionSubject: BehaviorSubject<Boolean>
    // Stored by the implementers.
    val eventId: String?
    val start: Long
    val end: Long
    val recordingStatus: TaskState
    val partOfSeriesRecording: Boolean
    val providerLogoUrl: String?
    val backgroundImageUrl: String?
    val availableUntil: Long
    val size: Int

    // What the manage-recordings screen reads (sort keys, card, selection), over the stored fields.
    val recordingStart: Long get() = start
    val recordingDuration: Long get() = end - start
    val playbackPosition: Long get() = bookmark?.position?.toLong() ?: 0L
    val channelId: String?
    val posterUrl: String? get() = coverImageUrl
    val descriptionText: String? get() = description
    val selected: Boolean get() = isDownloaded()
    val eventInfo: TaskState get() = recordingStatus

    fun isDownloaded(): Boolean
    /**
     * Bookmark position as a percent of end - start: position 900 in a 3600 window gives 25. It is
     * 0 without a bookmark, and 0 for an empty or inverted window, which avoids dividing by zero.
     */
    val progressPercent: Int
        get() = bookmark?.let { if (end > start) (it.position * 100 / (end - start)).toInt() else 0 } ?: 0
}
