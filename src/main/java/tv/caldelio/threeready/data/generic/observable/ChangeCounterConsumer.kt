/*
 * Increments the shared changeCount of the given ContentObservable by one for each accepted value,
 * which is cast to a non-null Uri.
 */
package tv.caldelio.threeready.data.generic.observable

import android.net.Uri
import io.reactivex.rxjava3.functions.Consumer

internal class ChangeCounterConsumer<T>
   (private val observable: ContentObservable<T>) : Consumer<Any?> {

    fun countChange(uri: Uri) {
        observable.changeCount++
    }

    override fun accept(uri: Any?) {
        countChange((uri as Uri?)!!)
    }
}
