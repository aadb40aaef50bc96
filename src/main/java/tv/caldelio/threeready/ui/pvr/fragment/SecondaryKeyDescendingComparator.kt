/*
 * Orders recordings by progressPercent descending by swapping the compareValues arguments, so the
 * highest progress comes first.
 */
package tv.caldelio.threeready.ui.pvr.fragment

import java.util.Comparator
import tv.caldelio.threeready.api.pvr.model.ManageRecordingLandscape

class SecondaryKeyDescendingComparator : Comparator<ManageRecordingLandscape> {
    override fun compare(a: ManageRecordingLandscape, b: ManageRecordingLandscape): Int {
        return compareValues(b.progressPercent, a.progressPercent)
    }
}
