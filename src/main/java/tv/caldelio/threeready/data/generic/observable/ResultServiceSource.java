/*
 * Turns a call to an Android service into a one-shot RxJava Single of a result Bundle, or into a
 * Completable. Subscribing builds the subclass's intent, attaches a ResultReceiver under the
 * standard result-receiver extra and starts the service. The service replies through that
 * receiver, which runs on one background thread shared by every instance. A result code of 0
 * becomes the success value, and any other code becomes an error read from the bundle. The
 * Completable path reuses the Single path through an adapter that drops the bundle.
 */
package tv.caldelio.threeready.data.generic.observable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import tv.caldelio.threeready.api.generic.helper.LogTag;

import androidx.annotation.Nullable;
import io.reactivex.rxjava3.functions.Cancellable;

public abstract class ResultServiceSource implements SingleOnSubscribe<Bundle>, CompletableOnSubscribe {

    /**
     * Holds the shared handler, created lazily on first subscribe and kept for the life of the
     * process.
     */
    private static final AtomicReference<Handler> HANDLER_REF = new AtomicReference<>(null);

    protected final String tag  = LogTag.tagFor(getClass());

    private static Handler obtainHandler(){
        Handler handler = HANDLER_REF.get();
        if (handler != null) {
            return handler;
        }

        HandlerThread handlerThread = new HandlerThread(":ResultService");
        handlerThread.start();

        Handler created = new Handler(handlerThread.getLooper());

        // If two callers race, only the first handler is stored. The loser quits its own looper so
        // its thread can end, then takes the stored handler, so every callback runs on the same
        // thread.
        if(!HANDLER_REF.compareAndSet(null, created)){
            created.getLooper().quit();
            created = HANDLER_REF.get();
        }

        return created;
    }

    /**
     * Lets a CompletableEmitter stand in where a SingleEmitter is expected, so Callback needs only
     * one emitter type.
     */
    private static final class CompletableObserverAdapter<T> implements SingleEmitter<T> {

        private final CompletableEmitter delegate;

        public CompletableObserverAdapter(CompletableEmitter delegate) {
            this.delegate = delegate;
        }

        @Override
        public void setDisposable(final @Nullable Disposable d) {
            delegate.setDisposable(d);
        }

        @Override
        public boolean tryOnError(final @NonNull Throwable e) {
            // When the downstream is already disposed, this returns false instead of signalling,
            // as the tryOnError contract asks.
            if(delegate.isDisposed()){
                return false;
            }
            delegate.onError(e);
            return true;
        }

        @Override
        public boolean isDisposed() {
            return delegate.isDisposed();
        }

        @Override
        public void setCancellable(final @Nullable Cancellable s) {
            delegate.setCancellable(s);
        }

        @Override
        public void onSuccess(final @NonNull T t) {
            // The Bundle is discarded, and success only completes.
            delegate.onComplete();
        }

        @Override
        public void onError(final @NonNull Throwable e) {
            delegate.onError(e);
        }
    }

    private static final class Callback extends ResultReceiver {

        private final SingleEmitter<Bundle> observer;

        public Callback(final Handler handler, final SingleEmitter<Bundle> observer) {
            super(handler);
            this.observer = observer;
        }

        @Override
        protected void onReceiveResult(final int resultCode, final Bundle resultData) {
            // Results that arrive after disposal are dropped.
            if(!observer.isDisposed()) {
                if (resultCode == 0) {
                    observer.onSuccess(resultData);
                }else{
                    try {
                        // The service passes its failure as a Serializable under this key. A
                        // missing entry gives a plain Exception, and a failed cast or read,
                        // including a null bundle, is reported as the error itself.
                        final Exception exception = (Exception) resultData.getSerializable("extra.EXCEPTION");
                        observer.onError(exception==null? new Exception() : exception);
                    } catch (final Exception e) {
                        observer.onError(e);
                    }
                }
            }
        }
    }

    protected final Context context;

    public ResultServiceSource(final Context context) {
        this.context = context;
    }

    protected abstract Intent createIntent();

    @Override
    public void subscribe(@NonNull SingleEmitter<Bundle> observer) throws Exception {
        if (observer.isDisposed()) {
            return;
        }

        final Handler handler = obtainHandler();
        final Callback callback = new Callback(handler, observer);
        final Intent intent = createIntent();
        // No cancellable is set on the emitter, so disposing does not stop the service; it only
        // makes later results be ignored.
        intent.putExtra("android.intent.extra.RESULT_RECEIVER", callback);
        context.startService(intent);
    }

    @Override
    public void subscribe(@NonNull CompletableEmitter observer) throws Exception {
        subscribe(new CompletableObserverAdapter<>(observer));
    }
}
