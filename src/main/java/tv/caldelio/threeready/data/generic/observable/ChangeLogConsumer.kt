/*
 * Logs the observable's changeCount together with the received Uri and resets the count to zero,
 * giving the number of changes counted since the previous call.
 */
package tv.caldelio.threeready.data.generic.observable

import android.net.Uri
import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

internal class ChangeLogConsumer<T>
    (private val observable: ContentObservable<T>) : Consumer<Any?> {

    fun logChange(uri: Uri?) {
        Log.v(ContentObservable.TAG, "Got " + observable.changeCount + " changes since last emission for " + uri)
        observable.changeCount = 0
    }

    override fun accept(uri: Any?) {
        logChange(uri as Uri?)
    }
}
