package tv.caldelio.threeready.data.generic.observable

import android.net.Uri
import app.functions.ErrorConsumer

internal class ChangeCounterConsumer<T>
   (private val observable: ContentObservable<T>) : ErrorConsumer {

    fun countChange(uri: Uri) {
        observable.changeCount++
    }

    override fun accept(uri: Any?) {
        // Counts one change per call; a null argument throws at the !! first.
        countChange((uri as Uri?)!!)
    }
}
