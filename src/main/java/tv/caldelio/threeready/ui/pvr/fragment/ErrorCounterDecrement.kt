package tv.caldelio.threeready.ui.pvr.fragment

import kotlin.jvm.internal.Ref
import x4.g_2

/**
 * Error consumer to decrement given counter.
 *
 */
internal class ErrorCounterDecrement(private val counter: Ref.IntRef) : g_2<Throwable> {
    /**
     * Each error lowers the shared counter by one, visible to the Ref's holder.
     */
    override fun accept(t: Throwable) {
        counter.element--
    }
}
