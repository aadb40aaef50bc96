/*
 * Loads the font configuration through the config handler and continues startup whether the load
 * succeeds, fails or passes the query timeout. The load runs on the I/O scheduler and results
 * arrive on the main thread, so the callback runs there. The disposable received at subscribe time
 * is kept so cancel can stop a pending load.
 */
package tv.caldelio.threeready.ui.startup.step;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.ConfigHandler;
import tv.caldelio.threeready.api.config.model.local.AppSettings;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;

import startup.StartupStep;
import startup.StepCallback;

/**
 * Load the config.
 */
public class ApplyConfigStep implements StartupStep {
    private static final String TAG = "tv.caldelio.threeready.ui.startup.step.l";

    /**
     * Read when the step is constructed, so AppSettings must be registered before this step is
     * created.
     */
    private final AppSettings appSettings = Components.get(AppSettings.class);

    private Disposable subscription;

    @Override
    public void execute(StepCallback callback) {
        // The query timeout from the settings is passed to timeout() as a count of seconds.
        Components.get(ConfigHandler.class)
                .loadFontConfigs()
                .timeout(appSettings.getQueryTimeoutSeconds(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        // Kept for cancel; it stays null until the subscription begins.
                        subscription = d;
                    }

                    @Override
                    public void onComplete() {
                        callback.onFinished();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        Log.w(TAG, "Failed to load the from config", e);
                        // Errors, timeouts included, are only logged; the step reports finished
                        // just as on success, so startup goes on.
                        callback.onFinished();
                    }
                });
    }

    @Override
    public void cancel() {
        // Disposing stops the pending load, and neither observer callback runs afterwards, so no
        // finish is reported after cancel.
        RxSchedulers.disposeQuietly(subscription);
    }
}
