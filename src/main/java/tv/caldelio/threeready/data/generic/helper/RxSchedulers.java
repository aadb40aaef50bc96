/*
 * Provides RxJava helpers that move work off the main thread and back, dispose subscriptions
 * without errors, and swap the shared io scheduler for a custom thread pool. Each public
 * transformer wraps a private method that applies subscribeOn with a background scheduler and
 * observeOn with the Android main thread, so a stream passed through compose emits on the main
 * thread. initScheduler installs RxJava plugin hooks and is meant to run once at startup.
 */
package tv.caldelio.threeready.data.generic.helper;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collection;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tv.caldelio.threeready.api.generic.helper.LogTag;

import io.reactivex.rxjava3.functions.Supplier;

public class RxSchedulers
{
    static final String TAG = LogTag.tagFor(RxSchedulers.class);

    /**
     * Numbers for the thread pool
     */
    private static final int CORE_POOL_SIZE = 8;
    private static final int MAX_POOL_SIZE = 100;

    public static CompletableTransformer ioToMainTransformer() {
        return upstream -> applyCompletableIoToMain(upstream);
    }

    public static <T> ObservableTransformer<T, T> computationToMainTransformer() {
        return upstream -> applyComputationToMain(upstream);
    }

    public static <T> ObservableTransformer<T, T> ioToMainFlowableTransformer() {
        return upstream -> applyIoToMain(upstream);
    }

    /**
     * Ignores null and already disposed handles and swallows any exception from dispose, so
     * tearing down several subscriptions in a row never stops at one failure.
     */
    public static void disposeQuietly(Disposable disposable){
        if (disposable == null || disposable.isDisposed()) {
            return;
        }
        try {
            disposable.dispose();
        } catch (Exception ignore) {
        }
    }

    public static void disposeAll(Collection<Disposable> disposableList) {
        for (Disposable disposable : disposableList) {
            disposeQuietly(disposable);
        }
    }

    /**
     * Varargs form: each element, null included, goes through disposeQuietly.
     */
    public static void disposeAll(Disposable... disposableList) {
        for (Disposable disposable : disposableList) {
            disposeQuietly(disposable);
        }
    }


    /**
     * subscribeOn picks the thread that runs the upstream subscription (the io scheduler, which is
     * the custom pool once initScheduler has run), and observeOn then hands every signal to the
     * main looper.
     */
    private static CompletableSource applyCompletableIoToMain(Completable upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource applyComputationToMain(Observable upstream) {
        return upstream
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource applyIoToMain(Observable upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void initScheduler() {
        // Schedulers.from turns the executor into one RxJava Scheduler that all io work then
        // shares.
        Scheduler scheduler = Schedulers.from(new ThreadPoolExecutor(
                CORE_POOL_SIZE, MAX_POOL_SIZE, 5, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>()
        ));

        Log.v(TAG, "Initialised IO RxScheduler with threads core[" + CORE_POOL_SIZE + "] " +
                "max[" + MAX_POOL_SIZE + "]");

        // The init handler returns the custom scheduler without calling the supplier, so the
        // default io scheduler is not built. The io handler returns it from every later
        // Schedulers.io() call, so io work lands on the pool even if the default was already
        // created.
        RxJavaPlugins.setInitIoSchedulerHandler(supplier -> identityScheduler(scheduler, supplier));
        RxJavaPlugins.setIoSchedulerHandler(defaultScheduler -> replaceScheduler(scheduler, defaultScheduler));
    }

    private static Scheduler identityScheduler(Scheduler s, Supplier<Scheduler> scheduler) throws Throwable {
        return s;
    }

    private static Scheduler replaceScheduler(Scheduler s, Scheduler defaultScheduler) throws Throwable {
        return s;
    }
}
