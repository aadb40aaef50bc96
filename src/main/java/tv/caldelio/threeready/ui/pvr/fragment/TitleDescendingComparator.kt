/*
 * Orders recordings by title descending by swapping the compareValues arguments; a null title then
 * sorts last.
 */
package tv.caldelio.threeready.ui.pvr.fragment

import java.util.Comparator
import tv.caldelio.threeready.api.pvr.model.ManageRecordingLandscape

class TitleDescendingComparator : Comparator<ManageRecordingLandscape> {
    override fun compare(o1: ManageRecordingLandscape, o2: ManageRecordingLandscape): Int {
        return compareValues(o2.title, o1.title)
    }
}
