/*
 * Orders recordings by recordingDuration descending by swapping the compareValues arguments, so
 * the longest recording comes first.
 */
package tv.caldelio.threeready.ui.pvr.fragment

import java.util.Comparator
import tv.caldelio.threeready.api.pvr.model.ManageRecordingLandscape

class StartTimeDescendingComparator : Comparator<ManageRecordingLandscape> {
    override fun compare(o1: ManageRecordingLandscape, o2: ManageRecordingLandscape): Int {
        return compareValues(o2.recordingDuration, o1.recordingDuration)
    }
}
