package tv.caldelio.threeready.data.generic.observable

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.CancellationSignal
import android.util.Log
import io.reactivex.rxjava3.core.ObservableEmitter
import java.util.Arrays
import tv.caldelio.threeready.api.generic.helper.LogTag

abstract class CursorObservable<T>
    (context: Context) : ContentObservable<T>(context) {

    private val cancellationSignal = CancellationSignal()

    override fun subscribe(emitter: ObservableEmitter<T>) {
        super.subscribe(emitter)
        // The emitter must be set before the first query, or emitNext would drop the result. The
        // observer is registered afterwards and also notified for descendant Uris.
        queryCursor()
        registerObserver(uri)
    }

    override fun dispose() {
        super.dispose()
        // The signal aborts a query still in progress. It is never reset, so it stays cancelled
        // for this instance.
        cancellationSignal.cancel()
    }

    /**
     * Called be the ContentResolver to re-query the content.
     */
    override fun onContentChanged(uri: Uri) {
        queryCursor()
    }

    /**
     * Query and emit the cursor for the content.
     */
    private fun queryCursor() {
        try {
            val cursor: Cursor? = context.contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                sortOrder,
                cancellationSignal
            )
            // use closes the cursor once mapCursor returns, so the mapped result must not hold on
            // to it. A null cursor is passed to mapCursor as null.
            cursor.use({ cursor -> emitNext(mapCursor(cursor)) })
        } catch (e: Exception) {
            Log.e(TAG, "Failed to query uri[" + uri
                .toString() + "] with projection: " + Arrays.toString(projection), e)
            // Query failures become a normal value through mapError and onNext, so the stream does
            // not terminate on an error.
            emitNext(mapError(e))
        }
    }

    /**
     * @return The uri of the content that will be observed/queried.
     */
    protected abstract val uri: Uri

    /**
     * @return The projection to use in the observed query.
     */
    protected abstract val projection: Array<String?>?

    /**
     * @return The selection filter to use in the observed query.
     */
    protected open val selection: String?
        protected get() = null

    /**
     * @return The selection args to use in the observed query.
     */
    protected open val selectionArgs: Array<String?>?
        protected get() = null

    /**
     * @return The sort order to use in the observed query.
     */
    protected open val sortOrder: String?
        protected get() = null

    /**
     * Maps the cursor to the emitted result.
     *
     * @param cursor The cursor to map.
     * @return The mapped result.
     */
    protected abstract fun mapCursor(cursor: Cursor?): T

    /**
     * Run in case of any failure.
     *
     * @param error Exception thrown during th query.
     * @return The mapped result.
     */
    protected abstract fun mapError(error: Exception): T

    companion object {
        private val TAG = LogTag.tagFor(CursorObservable::class.java)
    }
}
