/*
 * Orders recordings by recordingStart ascending through compareValues, so the smallest start value
 * comes first.
 */
package tv.caldelio.threeready.ui.pvr.fragment

import java.util.Comparator
import tv.caldelio.threeready.api.pvr.model.ManageRecordingLandscape

class PrimaryKeyAscendingComparator : Comparator<ManageRecordingLandscape> {
    override fun compare(a: ManageRecordingLandscape, b: ManageRecordingLandscape): Int {
        return compareValues(a.recordingStart, b.recordingStart)
    }
}
