/*
 * Shared base for module observables whose data is read through TvCacheProxy. On subscribe it
 * watches the broadcast content URI and loads once, and any change to that content calls reload
 * again. Subclasses supply reload and publish through the emitter.
 */
package tv.caldelio.threeready.data.home.observable

import android.content.Context
import android.net.Uri
import io.reactivex.rxjava3.core.ObservableEmitter
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.data.generic.observable.ContentObservable

/**
 * Base Observable for modules which are cached pages, and can use the epg database.
 */
abstract class ModuleCacheObservable<T>(context: Context, config: ModuleConfig? = null, limit:Int? = 0) : ContentObservable<T?>(context) {

    protected var config = config
    protected var limit = limit

    protected val cacheProxy = Components.get<TvCacheProxy>(TvCacheProxy::class.java)

    override fun subscribe(emitter: ObservableEmitter<T?>) {
        super.subscribe(emitter)
        // The observer is registered before the first load, so a change that arrives during
        // loading still triggers another reload.
        registerObserver(TvContract.Broadcast.CONTENT_URI)
        reload()
    }

    /**
     * The changed URI is not checked, so every notification leads to a full reload.
     */
    override fun onContentChanged(uri: Uri) {
        reload()
    }

    /**
     * Reload the data.
     */
    protected abstract fun reload()
}
