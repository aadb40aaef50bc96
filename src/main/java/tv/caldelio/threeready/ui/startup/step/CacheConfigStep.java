/*
 * Zeroes the stored last broadcast sync time, then resets the config through the config handler.
 * Startup continues when the reset completes, fails or times out. The reset is subscribed on the
 * I/O scheduler and observed on the main thread, and the disposable is kept for cancel.
 */
package tv.caldelio.threeready.ui.startup.step;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.ConfigHandler;
import tv.caldelio.threeready.api.config.SettingKey;
import tv.caldelio.threeready.api.config.model.local.AppSettings;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;

import startup.StartupStep;
import startup.StepCallback;

/**
 * Caches the config data and continues with the next step when done or on failure.
 */
public class CacheConfigStep implements StartupStep {
    private static final String TAG = "tv.caldelio.threeready.ui.startup.step.c";

    private final AppSettings appSettings = Components.get(AppSettings.class);

    private Disposable subscription;

    @Override
    public void execute(StepCallback callback) {
        Log.d(TAG, "Caching step");

        // This runs synchronously on the calling thread, before the reset is subscribed; the
        // activity serves as the context.
        SettingKey.lastBroadcastSyncTime.setLongValue(Components.get(BaseNavigationFragment.class).getActivity(), 0l);

        // timeout comes after observeOn here, so a timeout error is delivered on RxJava's
        // computation scheduler rather than the main thread.
        Components.get(ConfigHandler.class).resetConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(appSettings.getQueryTimeoutSeconds(), TimeUnit.SECONDS)
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onNext(Void unused) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "Could not finish caching.", t);
                        // A failed or timed-out reset still finishes the step, so startup is not
                        // held up.
                        callback.onFinished();
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "Caching completed.");
                        callback.onFinished();
                    }
                });
    }

    @Override
    public void cancel() {
        // Disposing stops the reset, and no callback is reported afterwards.
        RxSchedulers.disposeQuietly(subscription);
    }
}
