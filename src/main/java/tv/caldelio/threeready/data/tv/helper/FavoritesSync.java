/*
 * Collects favorite-channel additions and removals in memory and writes them to the favorites
 * content provider in one background pass, 2000 ms after the latest request. addFavorite and
 * removeFavorite update two insertion-ordered pending sets under the instance monitor, and then
 * reschedule commitTask on a main-looper handler. When the delay expires, commit runs a
 * FavoritesWriter on the RxJava io scheduler. The writer turns the pending sets into delete and
 * insert operations while holding the same monitor, clears the sets, and applies the batch. New
 * favorites get positions after the current maximum.
 */
package tv.caldelio.threeready.data.tv.helper;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import tv.caldelio.threeready.api.generic.ProviderQueryUtils;
import tv.caldelio.threeready.api.tv.TvContract.Favorites;

import app.text.CursorUtils;

public class FavoritesSync  {
    private static final String TAG = "tv.caldelio.threeready.data.tv.helper.e";
    private final Context context;
    private final Handler handler;
    private final Runnable commitTask;

    /**
     * Each add or remove request restarts this delay, so one write covers a whole burst of
     * changes.
     */
    private static final int DEBOUNCE_MS = 2000;
    private static final String QUOTE = "'";

    /**
     * Channel ids waiting to be inserted, in request order, which also decides their positions.
     * Each request first cancels the opposite pending entry, so an id is never in both sets at
     * once.
     */
    private Set<String> pendingAdds = new LinkedHashSet<>();
    private Set<String> pendingRemoves = new LinkedHashSet<>();

    public FavoritesSync(Context ctx) {
        this.context = ctx;
        // Only the scheduling runs on the main looper; commit moves the provider work onto the io
        // scheduler.
        this.handler = new Handler(Looper.getMainLooper());
        this.commitTask = () -> commit();
    }

    /**
     * Builds one insert per pending add, numbering positions from one past the largest stored
     * position. Example: max(position) 7 and pendingAdds [a, b] give a position 8 and b position
     * 9. With no cursor or no row, numbering starts at 0. It iterates pendingAdds, so it is only
     * called inside FavoritesWriter's synchronized block.
     */
    private List<ContentProviderOperation> buildOperations() {
        Cursor currentMax = null;
        int startPosition = 0;
        try {
            currentMax = context.getContentResolver().query(Favorites.CONTENT_URI,
                    new String[] {"max(" + Favorites.TABLE_NAME + ".position) "}, null, null, null);
            if (currentMax != null && currentMax.moveToFirst()) {
                startPosition = currentMax.getInt(0) + 1;
            }
        } finally {
            CursorUtils.close(currentMax);
        }

        List<ContentProviderOperation> operations = new ArrayList<>();
        for (String addItem : pendingAdds) {
            ContentValues vals = new ContentValues();
            vals.put("channel_id", addItem);
            vals.put("timestamp", System.currentTimeMillis());
            vals.put("position", startPosition);
            startPosition += 1;
            operations.add(ContentProviderOperation.newInsert(ProviderQueryUtils.withBatch(Favorites.CONTENT_URI))
                    .withValues(vals)
                    .build());
        }
        return operations;
    }

    static class FavoritesWriter implements ObservableOnSubscribe<Boolean> {
        final FavoritesSync sync;
        FavoritesWriter(FavoritesSync s) {
            this.sync = s;
        }

        /**
         * Example: ab'c is added as 'ab''c'. String.valueOf turns a null id into the text null.
         */
        private static LinkedHashSet<String> format(LinkedHashSet<String> set, String content) {
            // Escape quotes so the id stays a single SQL string literal
            set.add(QUOTE + String.valueOf(content).replace(QUOTE, "''") + QUOTE);
            return set;
        }

        @Override
        public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
            ArrayList<ContentProviderOperation> changes = new ArrayList<>();
            // Uses the same monitor as addFavorite and removeFavorite, so no request can land
            // between reading the pending sets and clearing them.
            synchronized (sync) {
            if (sync.pendingRemoves.size() > 0) {
                LinkedHashSet<String> quotedItems = new LinkedHashSet<>();
                sync.pendingRemoves.forEach(s -> format(quotedItems, s));

                // Example: pending removes {x, y} give the selection channel_id in ('x','y').
                String idvalue = TextUtils.join(",", quotedItems);
                changes.add(ContentProviderOperation.newDelete(ProviderQueryUtils.withBatch(Favorites.CONTENT_URI))
                        .withSelection("channel_id in (" + idvalue + ")", null)
                        .build());

                // The delete runs at once here, and the same selection is also carried in the
                // batch operation built above.
                sync.context.getContentResolver().delete(Favorites.CONTENT_URI,
                        "channel_id in (" + idvalue + ")",
                        null);

            }

            if (sync.pendingAdds.size() > 0) {
                changes.addAll(sync.buildOperations());
            }

            // Requests made after this point collect into fresh sets for the next commit.
            sync.pendingRemoves.clear();
            sync.pendingAdds.clear();
            }

            // Runs outside the lock so new requests do not wait on provider work. The list is
            // still applied when it is empty, which happens when pending requests cancelled each
            // other out. Any exception here goes to commit's error callback.
            sync.context.getContentResolver()
                    .applyBatch("tv.caldelio.threeready.framework.bg.tv", changes);

            emitter.onNext(true);
            emitter.onComplete();
        }
    }

    /**
     * Results are only logged. The pending sets were cleared before the batch ran, so changes from
     * a failed batch are not queued again.
     */
    private void commit() {
        FavoritesWriter task = new FavoritesWriter(this);
        Observable.create(task).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe((v) -> {
                    Log.d(TAG, "Successfully synced favorites with database");
                }, (t) -> {
                    Log.e(TAG, "Error syncing favorites", t);
                });
    }

    /**
     * A pending removal of the same id is cancelled instead of queuing an add, so remove-then-add
     * within one delay writes nothing. Every call, including a cancelling one, restarts the delay.
     */
    public void addFavorite(String id) {
        Log.d(TAG, "Want to add favorite channel id " + id);

        synchronized (this) {
            if (this.pendingRemoves.contains(id)) {
                this.pendingRemoves.remove(id);
            } else {
                this.pendingAdds.add(id);
            }
        }

        // This handler only ever carries commitTask, so dropping all its callbacks leaves at most
        // one commit scheduled.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(this.commitTask, DEBOUNCE_MS);
    }

    /**
     * Mirrors addFavorite: it drops a pending add for the id, otherwise it queues a removal, and
     * then it restarts the delay.
     */
    public void removeFavorite(String id) {
        Log.d(TAG, "Want to remove favorite channel id " + id);

        synchronized (this) {
            if (this.pendingAdds.contains(id)) {
                this.pendingAdds.remove(id);
            } else {
                this.pendingRemoves.add(id);
            }
        }

        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(this.commitTask, DEBOUNCE_MS);
    }
}
