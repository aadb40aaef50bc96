package tv.caldelio.threeready.api.pvr.model

import io.reactivex.rxjava3.subjects.BehaviorSubject
import recording.Task
import recording.TaskState
import tv.caldelio.threeready.api.vod.model.VodItem
import java.lang.ref.WeakReference

interface ManageRecordingLandscape: VodItem {

    /**
     * Held weakly so this item does not keep the Task alive; get() can return null.
     */
    var listener: WeakReference<Task>
    /**
     * Replays the latest selection value to new subscribers.
     */
    val selectionSubject: BehaviorSubject<Boolean>
    val recordingStart: Long
    val recordingDuration: Long
    val playbackPosition: Long
    val channelId: String?
    val posterUrl: String?
    val descriptionText: String?
    val selected: Boolean
    val eventInfo: TaskState

    fun isDownloaded(): Boolean
    val progressPercent: Int
}
