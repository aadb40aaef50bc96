/*
 * Syncs the config through the config handler and finishes the step on completion or error, with
 * both observed on the main thread. No timeout or subscribeOn is applied, so the step waits as
 * long as syncConfig takes and runs it on whatever thread that Completable uses. The kept
 * subscription lets cancel stop the sync.
 */
package tv.caldelio.threeready.ui.startup.step;

import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.ConfigHandler;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;

import startup.StartupStep;
import startup.StepCallback;

/**
 * Sync the config.
 */
public class UpdateConfigStep implements StartupStep {
    private static final String TAG = LogTag.tagFor(UpdateConfigStep.class);

    private Disposable subscription;

    @Override
    public void execute(StepCallback callback) {
        Components.get(ConfigHandler.class)
                .syncConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "Config update completed.");
                        callback.onFinished();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "Could not update the config.", e);
                        // A failed sync is logged and startup continues anyway.
                        callback.onFinished();
                    }
                });
    }

    @Override
    public void cancel() {
        // Disposing stops the sync, and neither callback runs afterwards, so no finish is reported
        // after cancel.
        RxSchedulers.disposeQuietly(subscription);
    }
}
