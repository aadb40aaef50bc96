package tv.caldelio.threeready.app.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.util.Log;

import com.bumptech.glide.Glide;

import config.Environment2;

import network.OkHttpConfigurator;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import logging.LogLevel;

import tv.caldelio.threeready.api.config.SettingKey;
import tv.caldelio.threeready.api.generic.ComponentsInitializer;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.app.AppComponentsInitializer;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;
import tv.caldelio.threeready.playerAOne.player.AOneBranovexPlayerWrapper;
import tv.caldelio.threeready.reporting.log.EventConfig;
import tv.caldelio.threeready.reporting.log.Logger;
import tv.caldelio.threeready.ui.utils.AndroidUtils;

/**
 * Base application class which is used for managing its initialization.
 * To ensure that the initialization is done in a single place we use a simple lifecycle.
 */

public abstract class BaseApplication extends Application implements ComponentsInitializer {
    protected final String tag = LogTag.tagFor(getClass());

    protected boolean initialized = false;

    /**
     * Order matters. The environment setting is written before any component starts, and the Rx
     * error handler is set before the scheduler and the initializer run. initialize() comes last.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // This runs on every start, before initComponents, and always passes the PRODUCTION type.
        configureEnvironment(this);

        initComponents();

        // Initialize player.
        AOneBranovexPlayerWrapper.initializeSdk(this);

        RxJavaPlugins.setErrorHandler(this::handleRxError);

        RxSchedulers.initScheduler();

        OkHttpConfigurator.initialize(this);

        initialize();
    }

    /**
     * Called from onCreate, meant to initialize components used within this application.
     * Components may be initialized in any order, but if app component is used to retrieve other
     * components (or modules), it is recommended that it is initialized first.
     */
    protected abstract void initComponents();
    /**
     * Default handler for RxJava errors.
     */
    private void handleRxError(Throwable throwable) throws Throwable {
        // Exceptions are only logged. Any other Throwable, such as an Error, is wrapped and
        // rethrown, so it leaves the Rx handler instead of being swallowed.
        if (throwable instanceof Exception) {
            Log.e(tag, "Rx Error Handler", throwable);
        } else {
            throw new Exception(throwable);
        }
    }

    private void configureEnvironment(Application application) {
        SettingKey.environmentType.setStringValue(application, Environment2.PRODUCTION.getType());
    }

    @Override
    public void initialize() {
        // Only the first call does work. The flag is set before the initializer runs, so a nested
        // call made during initialization returns at once.
        if (initialized) {
            return;
        }
        initialized = true;
        getInitializer().initialize();

        // The event config loads only in the main process. The Logger below is initialised in
        // every process.
        if (AndroidUtils.isMainProcess(this)) {
            Log.d(tag, "Initializing main process components");
            EventConfig.Companion.getInstance().loadConfig(getApplicationContext());
        } else {
            Log.d(tag, "Current process is not main: skipping initialization.");
        }
        Logger.getInstance().init(getApplicationContext(), LogLevel.DEBUG);
    }

    @Override
    public void registerActivityComponents(Activity activity) {
        getInitializer().registerActivityComponents(activity);
    }

    protected abstract AppComponentsInitializer getInitializer();

    @Override
    public void onTrimMemory(int level) {
        Log.d(tag, "onTrimMemory: level[" + level + "]");
        super.onTrimMemory(level);

        if (AndroidUtils.getProcessType(this) == AndroidUtils.ProcessType.MAIN) {
            // TRIM_MEMORY_RUNNING_CRITICAL is 15, so this runs only for UI_HIDDEN and the
            // background levels. It never runs for foreground RUNNING_* levels, and only in the
            // main process.
            if (level > ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
                Log.d(tag, "Clearing Glide memory");
                Glide.get(this).clearMemory();
            }
        }
    }


}
