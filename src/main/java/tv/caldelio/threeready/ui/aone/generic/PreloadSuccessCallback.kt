/*
 * Receives the result of a successful preload run, logs the time elapsed since startTime and sets
 * the handler's preloadingState back to true. The list it gets is always empty, because each logo
 * load emits no items.
 */
package tv.caldelio.threeready.ui.aone.generic

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils

internal class PreloadSuccessCallback(
    private val startTime: Long,
    private val handler: AOneChannelImagesPreloadHandler
) :
    Consumer<List<Unit>> {
    fun onChannelImagesPreloaded(result: List<Unit>) {
        Log.i(
            AOneChannelImagesPreloadHandler.TAG,
            "Channel images preloaded in " + DateTimeUtils.getElapsedMillis(startTime) + " ms"
        )

        handler.preloadingState.onNext(true)
    }

    override fun accept(t: List<Unit>) {
        onChannelImagesPreloaded(t)
    }
}
