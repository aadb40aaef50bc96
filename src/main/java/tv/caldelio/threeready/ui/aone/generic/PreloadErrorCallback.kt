/*
 * Receives the error of a preload run started by AOneChannelImagesPreloadHandler. It logs the time
 * elapsed since startTime and sets the handler's preloadingState back to true, so a failed run
 * also ends the unavailable period.
 */
package tv.caldelio.threeready.ui.aone.generic

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils

internal class PreloadErrorCallback(
    private val startTime: Long,
    private val handler: AOneChannelImagesPreloadHandler
) :
    Consumer<Throwable> {
    fun onChannelImagesPreloadError(error: Throwable) {
        Log.i(
            AOneChannelImagesPreloadHandler.TAG,
            "Channel images preloaded with error in " + DateTimeUtils.getElapsedMillis(startTime) + " ms"
        )

        handler.preloadingState.onNext(true)
    }

    override fun accept(t: Throwable) {
        onChannelImagesPreloadError(t)
    }
}
