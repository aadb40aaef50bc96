/*
 * Holds the player SDK's global state: plugin registries, tuning fields and a one-time
 * asynchronous initialization. Callers register plugins, usually before init, and each registry
 * rejects a second instance of the same class. initWithLoader stores the context and license
 * loader, fills in default storage, connectivity checker and evaluator, takes the single permit of
 * initSemaphore, and starts LicenseInitThread. That thread loads native libraries, validates the
 * license and posts completeInit to the main thread, which applies device blacklists, installs the
 * cookie handler, releases the permit and notifies plugins. Any failure goes through onInitFailed,
 * which resets state and records the error that ensureInitialized and getContext later surface.
 */
package com.branovex.android;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.license.ByteArrayLicenseLoader;
import license.ContextLicenseLoader;

import com.branovex.LicenseLoader;
import com.branovex.analytics.Analytics;
import com.branovex.android.downloader.DownloadParser;
import com.branovex.android.drm.BaseKeyStore;
import com.branovex.android.drm.DrmLicenseManagerComponent;
import com.branovex.android.drm.DrmSystem;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.PreferencesKeyStore;
import com.branovex.android.network.ConnectivityChecker;
import com.branovex.android.network.DefaultHttpDataSourceProvider;
import com.branovex.android.network.HostConnectivityChecker;
import com.branovex.android.network.HttpDataSourceProvider;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.UserAgent;
import com.branovex.android.player.ComponentFactory;
import com.branovex.android.player.DefaultPlayerComponents;
import com.branovex.android.player.NativeLibraries;
import com.branovex.android.player.PlayerViewPlugin;
import com.branovex.android.player.RendererCapabilities;
import com.branovex.android.player.RendererFactoryProvider;
import com.branovex.android.player.ResolutionQualityEvaluator;
import com.branovex.android.player.VideoFilterConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.subtitles.RendererFactory;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.upstream.BaseUrlPolicy;
import com.google.android.exoplayer2.util.Util;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Every member is static and the constructor is private, so the class is used only as a
 * process-wide namespace.
 */
public final class PlayerSDK {

    private static final String TAG = "PlayerSDK";

    /**
     * Upper bound for ensureInitialized's wait on the semaphore: 10000 ms, that is 10 seconds.
     */
    private static final int INIT_TIMEOUT_MS = 10000;

    /**
     * This list and the four below are filled by the register methods. New entries go in at index
     * 0, so the getters return the most recently registered plugin first.
     */
    private static final List<RendererFactoryProvider> rendererPlugins = new ArrayList<>();
    private static final List<com.branovex.android.player.PlayerPlugin> playerPlugins = new ArrayList<>();
    private static final List<DownloadParser> downloadablePlugins = new ArrayList<>();
    private static final List<PlayerViewPlugin> playerViewPlugins = new ArrayList<>();
    private static final List<ComponentFactory> playerControllerPlugins = new ArrayList<>();
    /**
     * Keyed by the plugin's concrete class, so at most one instance per class is kept, and
     * getPlugin finds it only by that exact class.
     */
    private static final Map<Class, PlayerPlugin> plugins = new HashMap<>();
    private static final Map<Class, DrmLicenseManagerComponent> drmComponents = new HashMap<>();
    /**
     * One fair permit. initWithLoader holds it while the background init runs, and completeInit or
     * a failure path gives it back. ensureInitialized takes it and returns it at once, which works
     * as a wait for init to finish.
     */
    private static final Semaphore initSemaphore = new Semaphore(1, true);

    @Nullable
    public static ConnectivityChecker networkChecker;

    public static boolean legacyMode = false;
    public static LicenseLoader licenseLoader;

    /**
     * Application context of a successful or running init. It is null before init and after a
     * failure, and getContext throws while it is null.
     */
    private static Context appContext;

    /**
     * Error from the last failed init. initWithLoader clears it on a new attempt, and
     * throwInitError rethrows the same instance.
     */
    private static Throwable initError;

    public static KeyStore keyStore;

    public static RendererCapabilities playerFactory;

    public static boolean secondaryMode;

    public static boolean tertiaryMode;


    @Nullable
    public static RendererFactory subtitleManager;



    public static BaseKeyStore storage;


    /**
     * Becomes true only in completeInit, after the license is validated. Nothing shown here sets
     * it back to false.
     */
    private static boolean initialized = false;

    /**
     * Blocks a second init while one is running or has succeeded. onInitFailed resets it so that
     * init can be tried again.
     */
    private static boolean initStarted = false;

    public static boolean flagO = false;

    public static int maxBufferSegments = 6;

    public static int maxConcurrentDownloads = 6;

    public static int retryCount = 0;

    public static boolean adaptiveEnabled = true;

    public static boolean fastSwitchEnabled = true;

    public static boolean seekEnabled = true;

    public static int minAbrLevel = 2;
    public static int maxAbrLevel = 2;
    /** Whether the audio / video codec adapters synchronize codec interactions with queueing (MimeTypes.forAudio/forVideo). */
    public static boolean audioDecoderSelectorFlag;
    public static boolean videoDecoderSelectorFlag;

    public static boolean flagX;

    public static boolean flagY;

    public static boolean flagZ = true;

    /** Written to ExoPlayerOptions each time a controller builds a player. */
    public static boolean primaryExoPlayerOption;
    public static boolean secondaryExoPlayerOption;

    public static boolean flagA;

    public static boolean flagB = true;

    public static Point defaultSurfaceSize = PlayerConstants.ZERO_POINT;

    @NonNull
    public static VideoFilterConfiguration defaultVideoFilter = PlayerConstants.DEFAULT_VIDEO_FILTER;

    public static boolean flagE = true;

    public static boolean flagF = true;

    public static boolean flagG = false;

    public static boolean flagH = false;

    public static boolean flagI = true;

    public static boolean flagJ = false;

    public static NetworkConfiguration networkConfiguration = new NetworkConfiguration();

    public static BaseUrlPolicy.Factory defaultDataSourceFactory = new BaseUrlPolicy.DefaultFactory(true);

    public static float decoderWeight = 100.0f;
    public static float roleWeight = 40.0f;

    public static float codecWeight = 20.0f;

    public static float resolutionWeight = 10.0f;
    public static float hardwareDecoderScore = 1.0f;
    public static float softwareDecoderScore = 0.5f;
    public static float avcHardwareScore = 1.0f;


    public static float avcSoftwareScore = 0.3f;
    public static float hevcHardwareScore = 0.5f;
    public static float hevcSoftwareScore = 0.4f;
    public static float otherCodecScore = 0.2f;

    public static int minBufferLevel = 2;


    /**
     * Video fast switch mode
     * 0 = use device value
     * 2 = disabled, set automatically for known unsupported devices
     */
    public static int fastSwitchMode = 0;

    /**
     * Evaluated once at class load, from the device's SDK level.
     */
    public static boolean isAndroidMOrLater = Util.SDK_INT >= Build.VERSION_CODES.M;

    public static boolean flagN0 = true;

    public static boolean flagO0 = Util.SDK_INT >= Build.VERSION_CODES.M;

    public static boolean flagP0 = false;

    public static boolean flagQ0 = false;

    public static boolean flagR0 = false;
    /**
     * Dummy surface usage mode; set to 2 automatically for known unsupported devices.
     */
    public static int dummySurfaceMode = 0;

    /**
     * Blacklisted Devices for SDK Dummy surface usage.
     */
    private static final DeviceInfo[] dummySurfaceBlacklist = new DeviceInfo[]{
            new DeviceInfo("Sony", "BRAVIA", true),
    };

    public static boolean flagD0 = false;

    public static boolean flagE0 = false;

    /**
     * List of bad models detected for video bandwidth switching.
     */
    private static final DeviceInfo[] fastSwitchBlacklist = new DeviceInfo[]{
            new DeviceInfo("samsung", "Nexus 10")
    };

    public static boolean flagH0 = false;

    public static SystemDetectionListener systemDetectionListener = null;

    public static boolean flagT0 = false;

    public static long defaultTimeoutMs = 5000;

    /**
     * Derived at class load: 0 ms on API level M or later, 3000 ms on older devices.
     */
    public static long initDelayMs = isAndroidMOrLater ? 0 : 3000;

    @NonNull
    public static HttpDataSourceProvider videoSurfaceHelper = new DefaultHttpDataSourceProvider();

    public static boolean flagL0 = false;

    /**
     * Read once by PlayerController when the class loads.
     */
    public static boolean hdmiDetectionDisabled;

    public static boolean forceSingleDrmSession;

    public static boolean ENABLE_DRM_FALLBACK;

    public static boolean KEY_STATUS_CHANGE_LISTENER_ENABLED;

    public static boolean KEY_STATUS_FOR_ALL_TRACKS;

    public static boolean PLACEHOLDER_DRM_SESSION_ENABLED;

    public static boolean trackTypeKeyRegistration;

    public static boolean autoSelectFirstSubtitle;

    public static boolean connectivityWaitEnabled;

    public static boolean disableMaxInputSize;

    public static boolean enableReferenceFramesWorkaround;

    public static boolean videoDecoderFallback;

    public static boolean unsecureDecoderFallback;

    public static boolean defaultPersistentLicense;

    /**
     * Passed to DashMpdParser as its collectBaseUrls argument.
     */
    public static boolean dashParserConfig;

    public static int defaultPlaybackMode = 1;

    public static int defaultVideoCodecFilter;

    public static boolean defaultPauseOnHdmiDisconnected;

    public static boolean defaultEnableDashEventCallback;

    public static boolean defaultEnableAdSpeedUp;

    public static boolean defaultRestoreSpeed;

    public static boolean defaultMergeVideoTracks;

    public static boolean defaultEnableWorkaroundEveryVideoFrameIsSyncFrame;

    public static boolean defaultClipPeriods;

    public static boolean defaultForceInStreamDrmInitData;

    /**
     * Bound to the main looper at class load. systemDetection and LicenseInitThread use it to run
     * work on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Plain list: registerDrmSystem adds duplicates, and isDrmSystemRegistered matches with
     * equals.
     */
    private static List<DrmSystem> registeredDrmSystems = new ArrayList<>();

    /**
     * Pairs added through addMetadataPair.
     */
    private static final List<Pair<String, String>> metadataPairs = new ArrayList<>();

    /**
     * Assigned in the static block below. completeInit installs it only if the process has no
     * default cookie handler yet.
     */
    private static final CookieManager cookieManager;

    // Posts the detection result to the listener on the main thread
    private static void systemDetection(final boolean value) {
        // The listener is read again inside the Runnable, because it may be cleared between the
        // post and the run. A null at run time skips the callback.
        if (systemDetectionListener != null && mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SystemDetectionListener listener = systemDetectionListener;
                    if (listener != null) {
                        listener.onDetection(value);
                    }
                }
            });
        }
    }

    /**
     * Never instantiated.
     */
    private PlayerSDK() {
    }

    static {
        // Only records the library names here. LicenseInitThread loads them later through
        // NativeLibraries.loadLibraries.
        NativeLibraries.registerLibrary("c++_shared");
        NativeLibraries.registerLibrary("abr");
        NativeLibraries.registerLibrary("sdk");

        // Initialize the default components
        PlayerSDK.registerPlugin(new DefaultPlayerComponents());

        // Accepts cookies only from the server that set them.
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Registers a new plugin with the player
     *
     * @param plugin the plugin to register
     */
    public static void registerPlugin(@NonNull PlayerPlugin plugin) {
        // Late registration is only logged. The plugin is still registered, but it gets
        // onContextReady only if it is registered before completeInit loops over the plugins.
        if (initStarted) {
            Logger.warn(TAG, "Registering Plugin " + plugin.getClass().getSimpleName() + " after call to PlayerSDK.init(). This could provoke unspecified behaviour or crashes.");
        }
        // The duplicate check is by class. onRegister runs before the put, so if it throws, the
        // plugin is not stored.
        if (plugins.containsKey(plugin.getClass())) {
            Logger.warn(TAG, "Plugin " + plugin.getClass().getName() + " already registered");
        } else {
            plugin.onRegister();
            plugins.put(plugin.getClass(), plugin);
        }
    }

    /**
     * Registers a new plugin with the player
     *
     * @param provider the plugin to register
     */
    public static void registerRendererPlugin(@NonNull RendererFactoryProvider provider) {
        // Rejects a provider whose class is already present, even when it is a different instance.
        for (RendererFactoryProvider plugin : rendererPlugins) {
            if (plugin.getClass().equals(provider.getClass())) {
                Logger.warn(TAG, "Renderer plugin of type " + provider.getClass() + " is already registered");
                return;
            }
        }
        // The equals-based contains check runs after the class check, and the add at index 0 puts
        // the newest provider first.
        if (!rendererPlugins.contains(provider)) {
            rendererPlugins.add(0, provider);

        }
    }


    /**
     * Registers a new plugin with the player
     *
     * @param plugin the plugin to register
     */
    public static void registerPlayerPlugin(@NonNull com.branovex.android.player.PlayerPlugin plugin) {
        for (com.branovex.android.player.PlayerPlugin p : playerPlugins) {
            if (p.getClass().equals(plugin.getClass())) {
                Logger.warn(TAG, "Player plugin of type " + plugin.getClass() + " is already registered");
                return;
            }
        }
        if (!playerPlugins.contains(plugin)) {
            playerPlugins.add(0, plugin);
        }
    }

    /**
     * Registers a new plugin with the player
     *
     * @param plugin the plugin to register
     */
    public static void registerDownloadablePlugin(@NonNull DownloadParser plugin) {
        for (DownloadParser p : downloadablePlugins) {
            if (p.getClass().equals(plugin.getClass())) {
                Logger.warn(TAG, "Downloadable plugin of type " + plugin.getClass() + " is already registered");
                return;
            }
        }
        if (!downloadablePlugins.contains(plugin)) {
            downloadablePlugins.add(0, plugin);
        }
    }


    /**
     * Registers a new plugin with the player
     *
     * @param plugin the plugin to register
     */
    public static void registerPlayerViewPlugin(@NonNull PlayerViewPlugin plugin) {
        for (PlayerViewPlugin p : playerViewPlugins) {
            if (p.getClass().equals(plugin.getClass())) {
                Logger.warn(TAG, "PlayerView-plugin of type " + plugin.getClass() + " is already registered");
                return;
            }
        }
        // Unlike the renderer, player and download registries, this one does no equals check. The
        // class comparison above is the only guard against duplicates.
        playerViewPlugins.add(0, plugin);
    }

    /**
     * Registers a new player controller plugin
     *
     * @param controllerFactory the factory to register
     */
    public static void registerPlayerControllerPlugin(@NonNull ComponentFactory controllerFactory) {
        for (ComponentFactory factory : playerControllerPlugins) {
            if (factory.getClass().equals(controllerFactory.getClass())) {
                Logger.warn(TAG, "PlayerController-plugin of type " + controllerFactory.getClass() + " is already registered");
                return;
            }
        }
        playerControllerPlugins.add(0, controllerFactory);
    }

    /**
     * Registers a DRM Module Component with the player
     *
     * @param component the component to register
     */
    public static void registerDrmComponent(DrmLicenseManagerComponent component) {
        // initialize runs before the put. If it throws, the error is logged, the component is not
        // stored, and the same class can be registered again later.
        if (drmComponents.containsKey(component.getClass())) {
            Logger.warn(TAG, "DrmLicenseManagerComponent " + component.getClass().getName() + " already registered");
        } else {
            try {
                component.initialize();
                drmComponents.put(component.getClass(), component);
            } catch (Exception e) {
                Logger.warn(TAG, "Exception while registering DrmLicenseManagerComponent " + component.getClass().getName() + ": " + e);
            }
        }
    }

    /**
     * Returns the Context of the library.
     * This method works only after a successful call to init
     *
     * @return the context of the library
     */
    public static Context getContext() {
        // Read once into a local so that the null check and the returned value agree. The thrown
        // exception carries initError as its cause, which is null if init was never called.
        Context c = appContext;
        if (c == null) {
            throw new RuntimeException("branoVex SDK not initialized!", initError);
        }
        return c;
    }

    /**
     * @return a collection of all registered DrmComponents.
     */
    public static Collection<DrmLicenseManagerComponent> getDrmComponents() {
        // The unmodifiable wrappers are views over the static collections, so later registrations
        // show up in an already returned view.
        return Collections.unmodifiableCollection(drmComponents.values());
    }

    public static List<ComponentFactory> getPlayerControllerPlugins() {
        return Collections.unmodifiableList(playerControllerPlugins);
    }

    public static List<com.branovex.android.player.PlayerPlugin> getPlayerPlugins() {
        return Collections.unmodifiableList(playerPlugins);
    }

    public static List<DownloadParser> getDownloadablePlugins() {
        return Collections.unmodifiableList(downloadablePlugins);
    }

    public static List<PlayerViewPlugin> getPlayerViewPlugins() {
        return Collections.unmodifiableList(playerViewPlugins);
    }

    /**
     * Returns one of the previous registered plugins.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends PlayerPlugin> T getPlugin(Class<T> pluginClass) {
        // Unchecked cast of a lookup by exact class. A subclass instance is stored under its own
        // class, not under its parent's class.
        return (T) plugins.get(pluginClass);
    }

    /**
     * @return a collection of all registered plugins.
     */
    public static Collection<PlayerPlugin> getPlugins() {
        return Collections.unmodifiableCollection(plugins.values());
    }

    public static List<RendererFactoryProvider> getRendererPlugins() {
        return Collections.unmodifiableList(rendererPlugins);
    }

    public static boolean isDrmSystemRegistered(@NonNull DrmSystem drmSystem) {
        return registeredDrmSystems.contains(drmSystem);
    }

    public static void registerDrmSystem(@NonNull DrmSystem drmSystem) {
        registeredDrmSystems.add(drmSystem);
    }

    /**
     * Returns the version of the branoVex SDK as Name (Major.Minor.Hotfix)
     *
     * @return the current version of the library as string
     */
    @NonNull
    public static String getVersion() {
        return "4.2.62";
    }

    /**
     * Initializes the SDK, loading the license through the given context
     */
    public static void init(@NonNull Context context) {
        // Delegates with a loader that reads the license through the given context.
        initWithLoader(context, new ContextLicenseLoader(context));
    }

    /**
     * Initializes the SDK, loading the license from the given license loader.
     */
    public static void initWithLoader(@NonNull Context context, @NonNull LicenseLoader licenseLoader) {
        // Only the first call proceeds. Later calls are ignored silently while init is running or
        // after it has succeeded, and a failure reopens this gate.
        if (appContext == null && !initStarted) {
            appContext = context.getApplicationContext();
            PlayerSDK.licenseLoader = licenseLoader;
            initStarted = true;
            initError = null;

            // Defaults fill in only fields that are still null. A caller who assigns storage,
            // networkChecker or playerFactory before init keeps their own instance.
            if (storage == null) {
                storage = new PreferencesKeyStore(appContext);
            }
            if (networkChecker == null) {
                networkChecker = new HostConnectivityChecker(appContext, "google.com");
            }

            if (playerFactory == null) {
                playerFactory = new ResolutionQualityEvaluator();
            }
            try {
                // Takes the permit before the thread starts, so ensureInitialized blocks until the
                // thread or completeInit releases it.
                initSemaphore.acquire();
                new LicenseInitThread().start();

            } catch (Throwable t) {
                // A failure here resets state and gives the permit back at once, so waiters do not
                // run into the 10-second timeout.
                onInitFailed(t);
                initSemaphore.release();
            }

        }
    }

    /**
     * Initialize the SDK with the given license. NOTE: we strongly recommend to use {@link #initWithLoader(Context, LicenseLoader)} instead
     */
    public static void initWithLicenseKey(@NonNull Context context, String licenseKey) {
        // Wraps the key string in a loader and takes the same path as initWithLoader.
        initWithLoader(context, new ByteArrayLicenseLoader(licenseKey));
    }


    /**
     * Waits for the initialization to complete and rethrows the initialization error, if any
     */
    public static void ensureInitialized() throws Throwable {
        // A recorded failure wins over the not-started check. After a failed init, initStarted is
        // false again, but the stored error is thrown instead of the generic one.
        throwInitError();
        if (!initStarted) {
            throw new BranovexPlayerException(2, 8, "PlayerSDK is not initialized! Make sure you call PlayerSDK.init!", null);
        }
        if (!initialized) {
            // Example: if the init thread fails after 2 seconds, it releases the permit,
            // tryAcquire returns at once, the permit is handed back for other waiters, and the
            // stored error is rethrown. If nothing releases the permit within 10 seconds, a
            // timeout exception is thrown.
            if (initSemaphore.tryAcquire(INIT_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                initSemaphore.release();
                throwInitError();
            } else {
                Logger.error(TAG, "Unable to initialize in time!");
                throw new BranovexPlayerException(2, 8, "Unable to initialize the player in time!", null);
            }
        }
    }

    private static void throwInitError() throws Throwable {
        if (initError != null) {
            Logger.error(TAG, "Initialization failed: " + initError.getMessage(), initError);
            // The same Throwable instance is rethrown on every call until a new init clears it.
            throw initError;
        }
    }

    private static void onInitFailed(@NonNull Throwable t) {
        Logger.error(TAG, "Error while initializing the Player SDK: " + t.getMessage(), t);
        Analytics.setString(TAG, "Error while initializing the Player SDK: " + t.getMessage());
        Analytics.reportError(t);
        // Undoes what initWithLoader set, so a later init call passes its guard and recreates the
        // defaults. networkChecker and licenseLoader are kept.
        appContext = null;
        storage = null;
        playerFactory = null;
        initStarted = false;
        initError = t;
    }

    /**
     * Package-private entry point that LicenseInitThread posts to the main thread.
     */
    static void onLicenseLoaded() {
        completeInit();
    }

    private static void completeInit() {
        String userAgent = new UserAgent().toString();
        Analytics.setHeader("CL-SDK-Version", "4.2.62 [1]");
        Logger.debug(TAG, "UserAgent: " + userAgent);
        Logger.info(TAG, "Initialized branoVex SDK version 4.2.62");


        // The current device, compared against each blacklist entry using the entry's equals. The
        // entry's prefix flag therefore decides the match: an entry with the flag and model "AB"
        // matches device model "AB-100" from the same manufacturer, but not "XAB".
        DeviceInfo self = new DeviceInfo(Build.MANUFACTURER, Build.MODEL);
        for (DeviceInfo blackListed : fastSwitchBlacklist) {
            if (blackListed.equals(self)) {
                Logger.warn(TAG, "Disabling Fast Bitrate Switching for known unsupported device: " + self);
                // The fast-switch override applies whatever value the caller set. The
                // dummy-surface check below runs only while its mode is still 0, so a value chosen
                // by the caller is kept.
                fastSwitchMode = 2;
                break;
            }
        }
        if (dummySurfaceMode == 0) {
            for (DeviceInfo blackListed : dummySurfaceBlacklist) {
                if (blackListed.equals(self)) {
                    Logger.warn(TAG, "Disabling Dummy Surface usage for known unsupported device: " + self);
                    dummySurfaceMode = 2;
                    break;
                }
            }
        }
        // Leaves an existing process-wide cookie handler in place.
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(cookieManager);
        }
        // initialized is set before the permit is released, so callers that arrive after this skip
        // the wait. The plugin callbacks run after the release, so ensureInitialized can return
        // before onContextReady has reached every plugin.
        initialized = true;
        initSemaphore.release();
        for (PlayerPlugin plugin : plugins.values()) {
            // appContext is non-null on this path, so getContext does not throw here.
            plugin.onContextReady(PlayerSDK.getContext());
        }

    }

    /**
     * Implemented in the native libraries. It is called from LicenseInitThread only when those
     * libraries are enabled.
     */
    private static native boolean validateLicense();

    public static void addMetadataPair(String key, String value) {
        // Appends without checking for duplicates or synchronizing. The same key can appear more
        // than once.
        metadataPairs.add(new Pair<>(key, value));
    }

    public interface SystemDetectionListener {

        /**
         * Receives the value passed to systemDetection, delivered on the main thread.
         */
        void onDetection(boolean isBlacklistedSystem);
    }

    /**
     * Runs license loading and validation off the main thread. It ends either by posting
     * completeInit or by recording a failure and releasing the permit.
     */
    private static class LicenseInitThread extends Thread {

        @Override
        public void run() {
            try {
                // If NativeLibraries.enabled is false after loading, license validation is skipped
                // and init goes on to completion.
                NativeLibraries.loadLibraries();

                if (NativeLibraries.enabled) {
                    if (!validateLicense()) {
                        // An invalid license is reported as a general init error (2, 8) whose
                        // cause is the specific license error (2, 23).
                        throw new BranovexPlayerException(2, 8, "Error while initializing the Player SDK",
                                new BranovexPlayerException(2, 23, "Invalid license!", null));
                    }
                }


                // Queried on this background thread, before completion is handed to the main
                // thread.
                DrmUtils.getSupportedSchemes();
                // post returns false when the main looper cannot accept messages. That case is
                // turned into an init failure so the permit is not held forever.
                if (!mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLicenseLoaded();
                    }
                })) {
                    onInitFailed(new BranovexPlayerException(2, 8, "Error while initializing the Player SDK",
                            new IllegalStateException("Failed post license loading")));
                    initSemaphore.release();
                }

            } catch (Throwable t) {
                // Catches any Throwable, including errors from loading native libraries, so every
                // failure resets state and frees waiters.
                onInitFailed(t);
                initSemaphore.release();
            }
        }
    }


    /**
     * Device manufacturer and model, used to match known unsupported devices.
     */
    private static class DeviceInfo {


        /**
         * Compared with exact, case-sensitive string equality in equals.
         */
        public final String manufacturer;

        public final String model;

        /**
         * Read only on the receiver of equals. When set, the other object's model needs only to
         * start with this model.
         */
        public final boolean matchModelPrefix;

        public DeviceInfo(String manufacturer, String model) {
            this(manufacturer, model, false);
        }

        public DeviceInfo(String manufacturer, String model, boolean matchModelPrefix) {
            this.manufacturer = manufacturer;
            this.model = model;
            this.matchModelPrefix = matchModelPrefix;
        }

        @Override
        public boolean equals(Object o) {
            // Manufacturer must match exactly first. The prefix rule applies only if this instance
            // has the flag and both models are non-null. Otherwise the models must be equal, and
            // two nulls count as equal.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DeviceInfo that = (DeviceInfo) o;

            if (manufacturer != null ? !manufacturer.equals(that.manufacturer) : that.manufacturer != null)
                return false;
            if (matchModelPrefix && (that.model != null && model != null)) return that.model.startsWith(model);
            return !(model != null ? !model.equals(that.model) : that.model != null);
        }

        @Override
        public int hashCode() {
            // Combines manufacturer and model with the usual multiplier of 31. The prefix flag
            // does not enter the hash.
            int result = manufacturer != null ? manufacturer.hashCode() : 0;
            result = 31 * result + (model != null ? model.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Device{" +
                    "manufacturer='" + manufacturer + '\'' +
                    ", model='" + model + '\'' +
                    '}';
        }
    }


}
