/*
 * Exposes the config proxy's version metadata as an RxJava Observable, which runs the request on
 * the io scheduler and delivers results on the Android main thread. It also returns the config
 * file name reported by the proxy. Construction applies the base handler's playback timeouts and
 * logs any failure instead of throwing it.
 */
package tv.caldelio.threeready.data.config

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import tv.caldelio.lib.di.Component
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.ConfigProxy
import tv.caldelio.threeready.api.generic.helper.LogTag.LogTagCompanion.tagFor
import tv.caldelio.threeready.data.config.ccinfo.model.CcVersionMetadata
import tv.caldelio.threeready.data.config.generic.BaseConfigHandler
import tv.caldelio.threeready.reporting.log.Logger

/**
 *  handler for getting cc version data
 *
 */
class CcConfigHandler(application: Application) : BaseConfigHandler(application), Component {/**
 * Initialize the config handler.
 */
    init {
        // Runs during construction. A failure here is logged without the exception and does not
        // stop the handler from being created.
        try {
            applyPlaybackTimeouts()
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to init config handler.")
        }
    }

    /**
     * Runs inside Observable.create, so a thrown network error, or a ClassCastException when the
     * proxy returns another VersionMetadata type, reaches subscribers through onError.
     */
    private fun emitVersionMetadata(proxy: ConfigProxy, it: ObservableEmitter<CcVersionMetadata?>) {

            val metadata: CcVersionMetadata = proxy.getVersionMetadata() as CcVersionMetadata

            it.onNext(metadata)
            it.onComplete()

    }

    @SuppressLint("CheckResult")
    fun observeVersionMetadata(): Observable<CcVersionMetadata?> {
        Log.d(TAG, "handler get cc version")
        // The proxy is resolved when this method is called. The request itself only starts on
        // subscription, and runs again for each subscriber.
        val proxy = Components.get(ConfigProxy::class.java)
        return Observable
            .create { emitVersionMetadata(proxy, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Returns the configUrl of whichever ConfigProxy Components holds. For CcConfigProxy that is
     * the fixed file name, not a full URL.
     */
    fun getConfigFileName() : String {
        var comp = Components.get(ConfigProxy::class.java)

        return  comp.configUrl
    }

    @Throws(Exception::class)
    override fun applyPlaybackTimeouts() {
        super.applyPlaybackTimeouts()
    }

    companion object {
        private val TAG = tagFor(CcConfigHandler::class.java)
    }
}
