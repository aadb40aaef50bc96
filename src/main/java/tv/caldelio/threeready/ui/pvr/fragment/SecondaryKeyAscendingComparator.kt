/*
 * Orders recordings by progressPercent ascending through compareValues, placing the
 * least-progressed recording first in the sorted list.
 */
package tv.caldelio.threeready.ui.pvr.fragment

import java.util.Comparator
import tv.caldelio.threeready.api.pvr.model.ManageRecordingLandscape

class SecondaryKeyAscendingComparator : Comparator<ManageRecordingLandscape> {
    override fun compare(a: ManageRecordingLandscape, b: ManageRecordingLandscape): Int {
        return compareValues(a.progressPercent, b.progressPercent)
    }
}
