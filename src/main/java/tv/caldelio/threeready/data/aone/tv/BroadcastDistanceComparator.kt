/*
 * Orders broadcasts by how far their start lies from a reference time, nearest first; equal
 * distances compare equal.
 */
package tv.caldelio.threeready.data.aone.tv

import kotlin.math.abs
import tv.caldelio.threeready.api.tv.model.Broadcast

internal class BroadcastDistanceComparator(
    private val startTime: Long
) : Comparator<Broadcast> {
    override fun compare(o1: Broadcast, o2: Broadcast): Int = compareValues(
        abs(o1.start - startTime),
        abs(o2.start - startTime)
    )

}
