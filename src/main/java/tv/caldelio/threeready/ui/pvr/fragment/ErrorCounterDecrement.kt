/*
 * Counts errors down: each Throwable delivered to this RxJava consumer decrements the shared
 * Ref.IntRef counter by one and is otherwise ignored.
 */
package tv.caldelio.threeready.ui.pvr.fragment

import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error consumer to decrement given counter.
 *
 */
internal class ErrorCounterDecrement(private val counter: Ref.IntRef) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        counter.element--
    }
}
