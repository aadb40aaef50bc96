/*
 * Clears the TV handler's data and continues startup once the clear completes, fails or exceeds
 * the read timeout. The work is subscribed on the I/O scheduler and observed on the main thread.
 * The disposable from onSubscribe is kept so cancel can stop it.
 */
package tv.caldelio.threeready.ui.startup.step;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.local.AppSettings;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.tv.TvHandler;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;

import startup.StartupStep;
import startup.StepCallback;

/**
 * Wait for EPG synchronisation and then continue starting the app.
 */
public class EpgSyncStep implements StartupStep {
    static final String TAG = LogTag.tagFor(EpgSyncStep.class);

    private Disposable subscription;
    /**
     * Resolved when the step object is built.
     */
    private final AppSettings appSettings = Components.get(AppSettings.class);

    @Override
    public void execute(StepCallback callback) {
        Log.d(TAG, "Execute epg sync");

        Components.get(TvHandler.class)
                .clear()
                .timeout(appSettings.getReadTimeout(TimeUnit.SECONDS), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                        Log.e(TAG, "Could not synchronize the epg data.", t);
                        // An error ends the step the same way success does, so a failed clear does
                        // not stall startup.
                        callback.onFinished();
                    }

                    @Override
                    public void onComplete() {
                        callback.onFinished();
                    }
                });
    }

    @Override
    public void cancel() {
        // Disposing stops the pending clear, and neither terminal callback runs afterwards.
        RxSchedulers.disposeQuietly(subscription);
    }
}
