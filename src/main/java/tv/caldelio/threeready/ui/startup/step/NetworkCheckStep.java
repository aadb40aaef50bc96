/*
 * Waits for network connectivity before startup continues, trying three checks in turn. Each check
 * is a Completable whose subscribe registers with the ConnectivityMonitor and then triggers a
 * monitor action. A check completes when the monitor reports connected, and its cancellable
 * removes the listener. If the full check has not completed within ten seconds, the partial check
 * replaces it. After another ten seconds the fallback check replaces that, and the fallback has no
 * timeout of its own. Completion is observed on the main thread and finishes the step, while the
 * kept disposable lets cancel stop whichever check is pending.
 */
package tv.caldelio.threeready.ui.startup.step;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.generic.helper.ConnectivityMonitor;
import tv.caldelio.threeready.api.generic.helper.ConnectivityStateChangeReceiver;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;

import startup.StartupStep;
import startup.StepCallback;

public class NetworkCheckStep implements StartupStep {
    static final String TAG = LogTag.tagFor(NetworkCheckStep.class);

    /**
     * Applied separately to the full and partial checks, so the fallback starts about 20 seconds
     * after execute at most.
     */
    private static final long TIMEOUT_SECONDS = 10;

    /**
     * Starts as an already disposed object, so cancel before execute still has a non-null
     * disposable.
     */
    @NonNull
    Disposable disposable = Disposable.disposed();

    @Override
    public void execute(StepCallback callback) {
        Log.d(TAG, "Checking network connectivity");

        // On timeout fall back to the partial check, then to the fallback check.
        Completable.create(this.new FullNetworkCheck(callback))
                .subscribeOn(Schedulers.io())
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS, Completable.create(this.new PartialNetworkCheck(callback))
                        .subscribeOn(Schedulers.io())
                        .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS, Completable.create(this.new FallbackNetworkCheck())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.new NetworkCheckObserver(callback));
    }

    @Override
    public void cancel() {
        RxSchedulers.disposeQuietly(disposable);
    }

    /**
     * Turns monitor callbacks into a Completable. The emitter stored at subscribe time completes
     * on a connected report.
     */
    private abstract class NetworkCheckBase implements CompletableOnSubscribe, ConnectivityStateChangeReceiver.ConnectivityListener {
        @Nullable
        CompletableEmitter emitter;

        /**
         * Set by the full and partial checks; the fallback check uses the no-argument constructor,
         * which leaves it null.
         */
        protected StepCallback step;

        public NetworkCheckBase() {
        }

        public NetworkCheckBase(StepCallback step) {
            this.step = step;
        }

        @Override
        public void onConnectivityChanged(boolean connected) {
            // A local copy keeps the checks and the completion on one emitter even if the field is
            // reassigned meanwhile.
            CompletableEmitter emitter = this.emitter;
            // A disconnected report is ignored, and the check keeps waiting until it is connected
            // or its timeout fires.
            if (connected) {
                // Completes only when subscribe has stored an emitter and isDisposed() is false for it.
                if (emitter != null && !emitter.isDisposed()) {
                    emitter.onComplete();
                }
            }
        }

        public void unregister() {
            // Runs as the emitter's cancellable: on completion, and on disposal by timeout or
            // cancel.
            Components.get(ConnectivityMonitor.class).removeListener(this);
        }

        @Override
        public void subscribe(@NonNull CompletableEmitter emitter) throws Exception {
            // Nothing to do if the subscription is already disposed.
            if (emitter.isDisposed()) {
                return;
            }
            // The emitter and cancellable are set before the listener is added. A connected report
            // triggered during check() can then complete the emitter, and cleanup always has a
            // listener to remove.
            this.emitter = emitter;
            emitter.setCancellable(this::unregister);

            Components.get(ConnectivityMonitor.class).addListener(this);

            // Called after registration, so any listener notification the monitor makes in
            // response reaches this check.
            check();
        }

        protected abstract void check();
    }

    private final class FullNetworkCheck extends NetworkCheckBase {

        public FullNetworkCheck(StepCallback callback) {
            super(callback);
        }

        @Override
        protected void check() {
            // Calls onDisconnect and then startListening. The partial check makes the same first
            // call and leaves out startListening.
            ConnectivityMonitor connectivityMonitor = Components.get(ConnectivityMonitor.class);
            connectivityMonitor.onDisconnect();
            connectivityMonitor.startListening();
        }
    }

    private final class PartialNetworkCheck extends NetworkCheckBase {

        public PartialNetworkCheck(StepCallback callback) {
            super(callback);
        }

        @Override
        protected void check() {
            Components.get(ConnectivityMonitor.class).onDisconnect();
        }
    }

    private final class FallbackNetworkCheck extends NetworkCheckBase {
        @Override
        protected void check() {
            // Calls onConnect instead of onDisconnect. If the monitor then notifies listeners as
            // connected, this check completes.
            Components.get(ConnectivityMonitor.class).onConnect();
        }
    }

    private final class NetworkCheckObserver implements CompletableObserver {
        private final StepCallback callback;

        public NetworkCheckObserver(StepCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            // Stored in the outer step so that cancel disposes the whole chain, whichever check is
            // active.
            disposable = d;
        }

        @Override
        public void onComplete() {
            // Reached when any of the three checks sees a connected report.
            callback.onFinished();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Errors are only logged here; callback.onFinished() is not called from this path.
            Log.e(TAG,"Failed to check connectivity", e);
        }
    }

}
