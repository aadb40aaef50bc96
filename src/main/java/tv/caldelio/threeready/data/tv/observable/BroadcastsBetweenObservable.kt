package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import broadcast.projection.BroadcastProjection
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.local.LocalConfig
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.TvService
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.data.generic.observable.ContentObservable
import tv.caldelio.threeready.data.generic.observable.ResultServiceSource

/**
 * Abstract base class for broadcast observables.
 */
abstract class BroadcastsBetweenObservable<T : Any>(context: Context, val from: Long, val to: Long, vararg channelIds: String) : ContentObservable<T>(context) {
    protected val localConfig: LocalConfig;
    /**
     * Return an array of channel IDs which should be updated.
     */
     val channelIds: Array<out String> = channelIds

    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<T>) {
        // Data is emitted in a fixed order. First the cached rows, so subscribers get data at
        // once. Then the observers are registered. Last, the service update runs on the io
        // scheduler and triggers one more reload and emit when it completes.
        super.subscribe(emitter)

        // Emit data from cache.
        emitPrograms(loadPrograms())

        // Register observers for contentUri and broadcast updates.
        registerObserver(TvContract.Broadcast.CONTENT_URI)
        // This is observed in addition to the general broadcast URI, so changes scoped to these
        // channel IDs are also seen.
        registerObserver(TvContract.buildBroadcastUriForChannel(*channelIds))

        // Subscribe to broadcast update source.
        Completable.create(createUpdateSource(context))
            .subscribeOn(Schedulers.io())
            .andThen(CompletableSource { emitPrograms(loadPrograms()) })
            .subscribe()
    }

    override fun onContentChanged(uri: Uri) {
        emitPrograms(loadPrograms())
    }

    /**
     * Load the programs which should be emitted.
     */
    protected abstract fun loadPrograms(): T

    /**
     * The separator is added only when the builder already has text. For example, appending "a"
     * and then "b" to an empty builder gives "a and b".
     */
    fun appendWhereClause(whereStringBuilder: StringBuilder ,
                          condition: String? ) {
        if (whereStringBuilder.length > 0) {
            whereStringBuilder.append(" and ")
        }

        whereStringBuilder.append(condition)
    }

    protected abstract val sortOrder: String?

    /**
     * Return the content uri used to query the changes on observed contents.
     */
    protected abstract val contentUri: Uri

    /**
     * Selection is the where clause used to load broadcasts from the database.
     * @return WHERE clause string or null if the query is unfiltered.
     */
    protected abstract val selection: String?

    protected open fun emitPrograms(programs: T) {
        emitNext(programs)
    }

    /**
     * A null cursor or any query exception gives an empty list, so callers never see a failure
     * here. The cursor is closed by use.
     */
    protected fun queryBroadcasts(): List<Broadcast> {
        try {
            return context.contentResolver.query(
                contentUri, BroadcastProjection.PROJECTION, selection, null,
                sortOrder
            )?.use { cursor ->
                BroadcastProjection.fromCursorList(cursor)
            } ?: ArrayList()
        } catch (e: Exception) {
            Log.e(TAG, "PROGRAM range request failed.", e)
        }

        return ArrayList()
    }

    /**
     * Only from greater than to throws, so an empty range where from equals to is accepted.
     */
    init {
        if (from > to) {
            throw IllegalArgumentException("From ($from) cannot be bigger or equal than to ($to)")
        }
        localConfig = Components.get(LocalConfig::class.java)
    }

    /**
     * Service source which starts the broadcast updates
     * for the observed time range and channels.
     */
    class BroadcastUpdateSource(private val sourceContext: Context,
                                private val observable : BroadcastsBetweenObservable<*>) : ResultServiceSource(sourceContext) {
        /**
         * The range and channel IDs are read from the observable when the intent is built, so the
         * service updates exactly the observed window.
         */
        override fun createIntent(): Intent {
            return TvService.createUpdateBroadcastsInRangeIntent(
                sourceContext,
                observable.from,
                observable.to,
                *observable.channelIds
            )
        }
    }

    /**
     * Create a service source which will update the broadcast data
     * in the given time range.
     */
    private fun createUpdateSource(context: Context): ResultServiceSource {
        return BroadcastUpdateSource(context, this)
    }

    companion object {
        private val TAG: String = LogTag.tagFor(
            BroadcastsBetweenObservable::class.java
        )
    }
}
