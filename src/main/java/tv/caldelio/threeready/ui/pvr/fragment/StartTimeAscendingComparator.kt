/*
 * Orders recordings by recordingDuration ascending through compareValues, so a sorted list starts
 * with the shortest recording.
 */
package tv.caldelio.threeready.ui.pvr.fragment

import java.util.Comparator
import tv.caldelio.threeready.api.pvr.model.ManageRecordingLandscape

class StartTimeAscendingComparator : Comparator<ManageRecordingLandscape> {
    override fun compare(o1: ManageRecordingLandscape, o2: ManageRecordingLandscape): Int {
        return compareValues(o1.recordingDuration, o2.recordingDuration)
    }
}
