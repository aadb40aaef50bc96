/*
 * Orders recordings by title ascending through compareValues; a null title sorts before any
 * non-null one.
 */
package tv.caldelio.threeready.ui.pvr.fragment

import java.util.Comparator
import tv.caldelio.threeready.api.pvr.model.ManageRecordingLandscape

class TitleAscendingComparator : Comparator<ManageRecordingLandscape> {
    override fun compare(o1: ManageRecordingLandscape, o2: ManageRecordingLandscape): Int {
        return compareValues(o1.title, o2.title)
    }
}
