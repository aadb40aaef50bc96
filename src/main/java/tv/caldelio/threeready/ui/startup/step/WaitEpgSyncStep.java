/*
 * Waits for the TV handler's completable to finish, bounded by the read timeout in seconds, then
 * continues startup. Completion, error and timeout all finish the step on the main thread, since
 * timeout comes before observeOn. EpgWaitObserver stores its disposable in the outer field so that
 * cancel can stop the wait.
 */
package tv.caldelio.threeready.ui.startup.step;

import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.local.AppSettings;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.tv.TvHandler;

import startup.StartupStep;
import startup.StepCallback;

/**
 * Wait for EPG synchronisation and then continue starting the app.
 */
public class WaitEpgSyncStep implements StartupStep {
    static final String TAG = LogTag.tagFor(WaitEpgSyncStep.class);
    /**
     * Both lookups run when the step is constructed.
     */
    private final TvHandler tvHandler = Components.get(TvHandler.class);
    private final AppSettings appSettings = Components.get(AppSettings.class);

    @NonNull
    Disposable subscription = Disposable.disposed();

    @Override
    public void execute(StepCallback callback) {
        tvHandler.getCompletable()
                .timeout(appSettings.getReadTimeout(TimeUnit.SECONDS), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.new EpgWaitObserver(callback));
    }

    @Override
    public void cancel() {
        subscription.dispose();
    }

    private final class EpgWaitObserver implements CompletableObserver {
        private final StepCallback step;

        public EpgWaitObserver(StepCallback step) {
            this.step = step;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            // Written into the outer field that cancel disposes.
            subscription = d;
        }

        @Override
        public void onComplete() {
            step.onFinished();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            Log.e(TAG, "Failed to wait for EPG synchronisation.", e);
            // Errors, timeouts included, still finish the step, so a failed EPG wait does not hold
            // up startup.
            step.onFinished();
        }
    }

}
