/*
 * Fills the dependency container at application start. initialize() first restores the device UI
 * language, then registers the local config sections, network pieces, the translator, data
 * proxies, higher-level handlers, config services, player parts and UI helpers, in that order.
 * Most entries are singletons registered with a factory: either a constructor reference or one of
 * the private create methods, which pass the held App into the new component. A few factories
 * fetch other components through Components.get, so those components must be resolvable when the
 * factory runs. Activity-bound pieces are registered separately through registerActivityComponents
 * once an activity exists.
 */
package tv.caldelio.threeready.app;

import broadcast.store.BroadcastStore;
import devices.DeviceRepository;
import session.SessionManager;
import android.app.Activity;
import android.util.Log;

import com.squareup.moshi.Moshi;

import java.lang.ref.WeakReference;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import epg.BroadcastRepository;
import channel.ChannelResolver;
import aone.collection.proxy.CollectionPageProvider;
import aone.collection.proxy.PageCollectionLoader;
import config.ConfigService2;
import app.content.ContentComponent;
import app.credentials.AuthRepository;
import app.network.errors.StreamingSessionProxy;
import favorites.AOneFavoriteProxy;
import favorites.FavoriteDelegate;
import app.http.HttpClients;
import app.text.CursorUtils;
import network.OkHttpConfigurator;
import parental.ParentalControl;
import app.pvr.PvrHandlerImpl;
import app.pvr.PvrRecordingProxy;
import recording.RecordingResolver;
import search.SearchResolver;
import series.SeriesHelper;
import viewcontrol.ViewControlSelectionManager;
import app.theme.ThemePrefs;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.error.ErrorConfig;
import tv.caldelio.threeready.api.generic.ComponentsInitializer;
import tv.caldelio.threeready.api.generic.LocaleUtils;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.generic.helper.NetworkChangeMonitor;
import tv.caldelio.threeready.app.base.CachingHandlerFactory;
import tv.caldelio.threeready.data.aone.account.AOneAccountProxy;
import tv.caldelio.threeready.data.aone.account.AccountRepository;
import tv.caldelio.threeready.data.aone.channelList.AOneTvChannelListHandler;
import tv.caldelio.threeready.data.aone.channelList.AOneTvChannelListProxy;
import tv.caldelio.threeready.data.aone.generic.AOneInternetChecker;
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientProvider;
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper;
import tv.caldelio.threeready.data.aone.home.AOneHomeComponent;
import tv.caldelio.threeready.data.aone.home.AOneHomeContentProvider;
import tv.caldelio.threeready.data.aone.home.AOneHomeProxy;
import tv.caldelio.threeready.data.aone.myLibrary.AOneMyLibraryProxy;
import tv.caldelio.threeready.data.aone.myLibrary.MyLibraryPageProvider;
import tv.caldelio.threeready.data.aone.search.AOneSearchHandler;
import tv.caldelio.threeready.data.aone.search.AOneSearchProxy;
import tv.caldelio.threeready.data.aone.tv.AOneTvCacheProxy;
import tv.caldelio.threeready.data.aone.tv.AOneTvHandler;
import tv.caldelio.threeready.data.aone.tv.AOneTvProxy;
import tv.caldelio.threeready.data.aone.tv.AOneTvServiceHandler;
import tv.caldelio.threeready.data.aone.videoLibrary.AOneVideoLibraryProxy;
import tv.caldelio.threeready.data.aone.videoLibrary.VideoLibraryProxy;
import tv.caldelio.threeready.data.aone.vod.AOneVodHandler;
import tv.caldelio.threeready.data.aone.vod.AOneVodProductHandler;
import tv.caldelio.threeready.data.aone.vod.AOneVodProductProxy;
import tv.caldelio.threeready.data.aone.vod.AOneVodProxy;
import tv.caldelio.threeready.data.config.CcConfigCacheProxy;
import tv.caldelio.threeready.data.config.CcConfigHandler;
import tv.caldelio.threeready.data.config.CcConfigProxy;
import tv.caldelio.threeready.data.config.CcConfigServiceHandler;
import tv.caldelio.threeready.data.config.error.adapter.DisplayModeAdapter;
import tv.caldelio.threeready.data.config.error.model.CcErrorConfig;
import tv.caldelio.threeready.data.config.local.CcLocalConfig;
import tv.caldelio.threeready.data.generic.resolver.DataSourceResolver;
import tv.caldelio.threeready.data.generic.resolver.EditorialUriResolver;
import tv.caldelio.threeready.data.tv.resolver.DefaultResolver;
import tv.caldelio.threeready.data.tv.resolver.TvHandlerComponent;
import tv.caldelio.threeready.player.AdEventTracker;
import tv.caldelio.threeready.player.DefaultPlaybackCommandFactory;
import tv.caldelio.threeready.player.PlaybackEventHandler;
import tv.caldelio.threeready.player.PlayerController2;
import tv.caldelio.threeready.player.controls.PlayerComponent;
import tv.caldelio.threeready.player.plugin.PlaybackReportingPlugin;
import tv.caldelio.threeready.playerAOne.player.AOneBranovexPlayerWrapper;
import tv.caldelio.threeready.playerAOne.player.PlayerOneDefault;
import tv.caldelio.threeready.ui.aone.generic.AOneChannelImagesPreloadHandler;
import tv.caldelio.threeready.ui.aone.generic.DefaultFragmentFactory;
import tv.caldelio.threeready.ui.aone.generic.navigator.DialogNavigator;
import tv.caldelio.threeready.ui.aone.startup.AOneStartupSteps;
import tv.caldelio.threeready.ui.aone.startup.AOneNormalStartupSteps;
import tv.caldelio.threeready.ui.aone.startup.AOneConfigStartupSteps;
import tv.caldelio.threeready.ui.generic.activity.MainActivity;
import tv.caldelio.threeready.ui.generic.utils.ErrorMessageProvider;
import tv.caldelio.threeready.ui.generic.utils.FontProvider;
import tv.caldelio.threeready.ui.generic.utils.Translator;
import tv.caldelio.threeready.ui.gridepg.grid.view.GridScrollPosition;
import tv.caldelio.threeready.ui.gridepg.grid.view.TimeManager;
import tv.caldelio.threeready.ui.startup.NetworkStartupController;
import tv.caldelio.threeready.ui.utils.MarkerComponent;

/**
 * Registers the application components in the dependency container.
 */
public class AppComponentsInitializer implements ComponentsInitializer {

    /**
     * Log tag for the two client-construction messages and the local config failure.
     */
    private static final String TAG = LogTag.tagFor(AppComponentsInitializer.class);

    /**
     * Connect timeout that createHttpClientBuilder applies to both HTTP clients; only the connect
     * phase is set here, and read and write timeouts are not touched in this class.
     */
    private static final long TIMEOUT_SECONDS = 10;

    /**
     * Application handed to nearly every component factory below, and to the locale and asset
     * readers.
     */
    private final App app;

    public AppComponentsInitializer(App app) {
        this.app = app;
    }

    /**
     * Initialize services in the necessary order.
     */
    @Override
    public void initialize() {
        // Runs ahead of every registration and takes only the application, nothing from the
        // container.
        LocaleUtils.restoreDeviceUiLanguage(app);

        // Local config goes first so its settings sections are in the container before anything
        // else is registered; if reading it fails, the failure is logged and the remaining steps
        // still run.
        registerLocalConfig();
        // Network pieces are registered before the data services; the HttpClients factory fetches
        // AOneInternetChecker from the container when it builds the clients.
        registerNetworkComponents();
        registerUiUtils();
        // Data proxies are registered before the handlers and repositories in
        // registerAoneServices.
        registerDataServices();
        registerAoneServices();
        registerConfigServices();
        registerPlayerComponents();
        registerUiComponents();
    }

    private void registerUiUtils() {
        Components.registerSingleton(Translator.class, Translator::new);
    }

    /**
     * Initialize current application info.
     */
    private AppInfoComponent createApplicationInfo() {
        // Creates the component whose getConfigKey reads the config file name from
        // CcConfigHandler.
        return new AppInfoComponent(app);
    }

    /**
     * Create the HTTP clients for CC requests and for the other request types.
     */
    private HttpClients createCcHttpClient() {
        // The checker is fetched from the container, so AOneInternetChecker must be resolvable
        // when this factory runs; registerNetworkComponents registers it just before HttpClients.
        // The same checker's interceptor goes into both builders.
        AOneInternetChecker watcher = Components.get(AOneInternetChecker.class);

        Log.i(TAG, "Constructing new OkHttpClient for CC");
        // The CC client gets no cookie jar, so under OkHttp's default it neither stores nor sends
        // cookies.
        OkHttpClient ccClient = createHttpClientBuilder(watcher)
                .build();

        Log.i(TAG, "Constructing new OkHttpClient for another request types");
        // A second, independent builder is used so that the cookie jar set below applies only to
        // the general client.
        OkHttpClient.Builder clientBuilder = createHttpClientBuilder(watcher);
        // The no-argument CookieManager keeps cookies in memory only, so they are lost when the
        // process ends; ACCEPT_ALL stores every cookie the server sets.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        clientBuilder.cookieJar(new JavaNetCookieJar(cookieManager));
        OkHttpClient client = clientBuilder.build();

        // The CC client is passed first and the cookie-enabled client second.
        return new HttpClients(ccClient, client);
    }

    private AOneGraphQlClientWrapper createNetworkStateProvider() {
        return new AOneGraphQlClientWrapper(app);
    }

    private FontProvider createGenericHelper() {
        return new FontProvider(app);
    }

    private ErrorMessageProvider createErrorConfigHelper() {
        // The error config JSON is parsed when this factory runs, and the resulting list is handed
        // to the provider.
        return new ErrorMessageProvider(loadErrorConfigs());
    }

    private ThemePrefs createThemePrefs() {
        return new ThemePrefs(app);
    }

    private OkHttpClient.Builder createHttpClientBuilder(AOneInternetChecker watcher) {
        // A fresh logging interceptor is made for each builder, so the two clients never share a
        // logging interceptor instance.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // At HEADERS level, request and response lines and headers are logged, but not bodies.
        // Cookie and authorization header values are redacted in the log.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        httpLoggingInterceptor.redactHeader("Authorization");
        httpLoggingInterceptor.redactHeader("Proxy-Authorization");
        httpLoggingInterceptor.redactHeader("Cookie");
        httpLoggingInterceptor.redactHeader("Set-Cookie");

        // The logging interceptor is an application interceptor and runs once per call. The
        // checker's interceptor is a network interceptor, which OkHttp runs only for requests that
        // actually reach the network, including each redirect and retry.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(watcher.getInterceptor());

        // Receives the builder after the timeout and both interceptors are in place and before
        // build(), so anything it sets on the same builder is applied later than the values set
        // here.
        OkHttpConfigurator.configure(builder);
        return builder;
    }

    /**
     * Load the {@link ErrorConfig}s.
     */
    private List<ErrorConfig> loadErrorConfigs() {
        // A Moshi instance with DisplayModeAdapter added, built for this one parse.
        Moshi moshi = new Moshi.Builder()
                .add(new DisplayModeAdapter())
                .build();

        // Parses the JSON into CcErrorConfig objects and returns them as the ErrorConfig list that
        // ErrorMessageProvider receives.
        return CursorUtils.parseJsonArray(app,
                moshi,
                CcErrorConfig[].class);
    }

    private void registerAoneServices() {
        // Repositories, the session, handlers and page providers; this runs after
        // registerDataServices, so the proxies are already registered.
        Components.registerSingleton(AuthRepository.class, this::createAuthRepository);
        Components.registerSingleton(AccountRepository.class, this::createAccountComponent);
        // SessionManager lookups are served by AppSessionManager.
        Components.registerSingleton(SessionManager.class, AppSessionManager::new);
        Components.registerSingleton(DeviceRepository.class, DeviceRepository::new);
        Components.registerSingleton(BroadcastStore.class, BroadcastStore::new);
        Components.registerSingleton(FavoriteDelegate.class, FavoriteDelegate::new);
        // AppInfoComponent.getConfigKey also looks this handler up, at call time rather than at
        // construction.
        Components.registerSingleton(CcConfigHandler.class, this::createConfigComponent);
        Components.registerSingleton(AOneSearchHandler.class, AOneSearchHandler::new);
        Components.registerSingleton(AOneTvHandler.class, this::createTvComponent);
        Components.registerSingleton(AOneTvChannelListHandler.class, this::createChannelListComponent);
        Components.registerSingleton(AOneVodHandler.class, this::createVodComponent);
        Components.registerSingleton(AOneVodProductHandler.class, AOneVodProductHandler::new);
        Components.registerSingleton(PvrHandlerImpl.class, PvrHandlerImpl::new);
        Components.registerSingleton(AOneHomeContentProvider.class, this::createHomeComponent);
        Components.registerSingleton(MyLibraryPageProvider.class, this::createMyLibraryComponent);
        Components.registerSingleton(VideoLibraryProxy.class, this::createVideoLibraryComponent);
        Components.registerSingleton(CollectionPageProvider.class, this::createSearchComponent);
        Components.registerSingleton(CachingHandlerFactory.class, this::createBaseComponent);
        Components.registerSingleton(AOneChannelImagesPreloadHandler.class, this::createAoneUiComponent);
    }

    private void registerLocalConfig() {
        try {
            // Initialize components based on local config file.
            CcLocalConfig localConfig = CursorUtils.readJsonFromAssets(app, "local_config.json", CcLocalConfig.class, ConfigService2.createJsonConverter());
            // The whole config object is registered first, then each settings section on its own,
            // so a component can fetch just the section it needs. If a getter throws partway
            // through, the sections registered before it stay registered.
            Components.registerInstance(localConfig);
            Components.registerInstance(localConfig.getFtiSettings());
            Components.registerInstance(localConfig.getAppSettings());
            Components.registerInstance(localConfig.getNotificationSettings());
            Components.registerInstance(localConfig.getOfflineModeSettings());
            Components.registerInstance(localConfig.getPlaybackSettings());
            Components.registerInstance(localConfig.getCacheSettings());
        } catch (Exception e) {
            // The error is logged with its stack trace and not rethrown, so initialize() continues
            // with the next registration step.
            Log.e(TAG, "Local config could not be initialized.", e);
        }
    }

    /**
     * Static helper that builds a navigator and attaches it to the activity before returning it.
     */
    private static DialogNavigator createNavigator(Activity activity) {
        DialogNavigator dialogNavigator = new DialogNavigator();
        // The cast requires a MainActivity; any other Activity throws ClassCastException here,
        // when the navigator factory runs.
        dialogNavigator.attach((MainActivity) activity);
        return dialogNavigator;
    }

    private void registerPlayerComponents() {
        // Created eagerly and registered as an instance, unlike the factory-based player entries
        // that follow.
        PlayerOneDefault playerOneDefault = new PlayerOneDefault();
        Components.registerInstance(playerOneDefault);
        // Each of the three player factories below passes the application or fetches another
        // component.
        Components.registerSingleton(AOneBranovexPlayerWrapper.class, this::createPlayerComponent);
        Components.registerSingleton(PlayerController2.class, this::createPlaybackController);
        Components.registerSingleton(AdEventTracker.class, this::createPlayerHelper);
    }

    private AOneBranovexPlayerWrapper createPlayerComponent() {
        return new AOneBranovexPlayerWrapper(app);
    }
    private PlayerController2 createPlaybackController() {
        // Holds the application only through a WeakReference. PlayerComponent is fetched from the
        // container when this factory runs, so it must be resolvable by then. Each controller gets
        // its own command factory.
        PlayerController2 controller = new PlayerController2(new WeakReference<>(app),
                Components.get(PlayerComponent.class),
                new DefaultPlaybackCommandFactory());
        PlaybackReportingPlugin plugin;

        // A new reporting plugin is created for each controller this factory builds.
        plugin = new PlaybackReportingPlugin();
        controller.addPlugin(plugin);
        // The same plugin object is registered with the controller twice, once as a plugin and
        // once as a callback.
        controller.registerCallback(plugin);

        return controller;
    }

    private AdEventTracker createPlayerHelper() {
        return new AdEventTracker(app);
    }

    /**
     * Register the dialog navigator bound to the given activity.
     */
    @Override
    public void registerActivityComponents(Activity activity) {
        // The lambda captures this activity, so the navigator is attached to it when the factory
        // runs; the cast in createNavigator makes MainActivity the only activity type that works.
        Components.registerSingleton(DialogNavigator.class, () -> createNavigator(activity));
    }


    private void registerUiComponents() {
        // UI helpers, startup steps and resolvers come last, after the player components.
        Components.registerSingleton(FontProvider.class, this::createGenericHelper);
        Components.registerSingleton(AOneConfigStartupSteps.class, AOneConfigStartupSteps::new);
        Components.registerSingleton(AOneStartupSteps.class, AOneStartupSteps::new);
        Components.registerSingleton(AOneNormalStartupSteps.class, AOneNormalStartupSteps::new);
        Components.registerSingleton(TimeManager.class, TimeManager::new);
        Components.registerSingleton(GridScrollPosition.class, GridScrollPosition::new);
        Components.registerSingleton(BroadcastRepository.class, BroadcastRepository::new);
        Components.registerSingleton(DefaultFragmentFactory.class, DefaultFragmentFactory::new);

        Components.registerSingleton(MarkerComponent.class, MarkerComponent::new);
        // The factory parses the error configs on creation; see createErrorConfigHelper.
        Components.registerSingleton(ErrorMessageProvider.class, this::createErrorConfigHelper);
        Components.registerSingleton(ParentalControl.class, ParentalControl::new);

        Components.registerSingleton(DefaultFragmentFactory.class, DefaultFragmentFactory::new);

        Components.registerSingleton(NetworkStartupController.class, NetworkStartupController::new);
        Components.registerSingleton(ViewControlSelectionManager.class, ViewControlSelectionManager::new);

        Components.registerSingleton(PlaybackEventHandler.class, PlaybackEventHandler::new);
        Components.registerSingleton(DataSourceResolver.class, DataSourceResolver::new);
        Components.registerSingleton(DefaultResolver.class, DefaultResolver::new);
        Components.registerSingleton(EditorialUriResolver.class, EditorialUriResolver::new);
        Components.registerSingleton(SearchResolver.class, SearchResolver::new);
        Components.registerSingleton(ChannelResolver.class, ChannelResolver::new);
        Components.registerSingleton(TvHandlerComponent.class, TvHandlerComponent::new);
        Components.registerSingleton(ContentComponent.class, ContentComponent::new);
        Components.registerSingleton(RecordingResolver.class, RecordingResolver::new);
        Components.registerSingleton(SeriesHelper.class, SeriesHelper::new);
        // The theme preferences are built from the application.
        Components.registerSingleton(ThemePrefs.class, this::createThemePrefs);
    }

    private void registerDataServices() {
        // Account, favorite and TV proxies are built from the application; the search, home,
        // library and VOD proxies use no-argument constructors.
        Components.registerSingleton(AOneAccountProxy.class, this::createAccountSessionComponent);
        Components.registerSingleton(AOneFavoriteProxy.class, this::createFavoriteProxy);
        Components.registerSingleton(AOneTvProxy.class, this::createTvEpgComponent);
        Components.registerSingleton(AOneTvCacheProxy.class, this::createTvChannelComponent);
        Components.registerSingleton(AOneTvChannelListProxy.class, this::createChannelListProvider);
        Components.registerSingleton(AOneSearchProxy.class, AOneSearchProxy::new);
        // StreamingSessionProxy is built by createNetworkErrorsComponent from the application.
        Components.registerSingleton(StreamingSessionProxy.class, this::createNetworkErrorsComponent);
        Components.registerSingleton(AOneHomeProxy.class, AOneHomeProxy::new);
        Components.registerSingleton(AOneMyLibraryProxy.class, AOneMyLibraryProxy::new);
        Components.registerSingleton(AOneVideoLibraryProxy.class, AOneVideoLibraryProxy::new);
        Components.registerSingleton(PageCollectionLoader.class, PageCollectionLoader::new);
        Components.registerSingleton(PvrRecordingProxy.class, this::createPvrRecordingProxy);
        Components.registerSingleton(AOneVodProxy.class, AOneVodProxy::new);
        Components.registerSingleton(AOneVodProductProxy.class, this::createVodDetailsComponent);
        // The config proxy and its cache proxy are registered here, while the config handler and
        // the config service handler come in later steps.
        Components.registerSingleton(CcConfigProxy.class, this::createConfigDataComponent);
        Components.registerSingleton(CcConfigCacheProxy.class, this::createConfigProviderComponent);
    }

    private void registerConfigServices() {
        // Config, TV and home service handlers are registered after all data proxies and handlers.
        Components.registerSingleton(CcConfigServiceHandler.class, this::createConfigEngineComponent);
        Components.registerSingleton(AOneTvServiceHandler.class, this::createTvSettingsComponent);
        Components.registerSingleton(AOneHomeComponent.class, this::createHomeRowComponent);
    }

    private void registerNetworkComponents() {
        // The network monitor and the internet checker come before HttpClients, whose factory
        // needs the checker.
        Components.registerSingleton(NetworkChangeMonitor.class, NetworkChangeMonitor::new);
        Components.registerSingleton(AOneInternetChecker.class, this::createGenericComponent);

        // Its config key comes from CcConfigHandler, which registerAoneServices registers later;
        // the lookup happens only when getConfigKey is called.
        Components.registerSingleton(AppInfoComponent.class, this::createApplicationInfo);
        // Both OkHttp clients are built together by createCcHttpClient.
        Components.registerSingleton(HttpClients.class, this::createCcHttpClient);
        Components.registerSingleton(AOneGraphQlClientProvider.class, AOneGraphQlClientProvider::new);
        Components.registerSingleton(ConfigService2.class, ConfigService2::new);
        Components.registerSingleton(AOneGraphQlClientWrapper.class, this::createNetworkStateProvider);
    }

    /**
     * Each create method from here down builds one component from the held application and serves
     * as a registerSingleton factory; none of them reads the container.
     */
    private AccountRepository createAccountComponent() {
        return new AccountRepository(app);
    }

    private CcConfigHandler createConfigComponent() {
        return new CcConfigHandler(app);
    }

    private AuthRepository createAuthRepository() {
        return new AuthRepository(app);
    }

    private AOneTvHandler createTvComponent() {
        return new AOneTvHandler(app);
    }

    private AOneTvChannelListHandler createChannelListComponent() {
        return new AOneTvChannelListHandler(app);
    }

    private AOneVodHandler createVodComponent() {
        return new AOneVodHandler(app);
    }

    private AOneHomeContentProvider createHomeComponent() {
        return new AOneHomeContentProvider(app);
    }

    private MyLibraryPageProvider createMyLibraryComponent() {
        return new MyLibraryPageProvider(app);
    }

    private VideoLibraryProxy createVideoLibraryComponent() {
        return new VideoLibraryProxy(app);
    }

    private CollectionPageProvider createSearchComponent() {
        return new CollectionPageProvider(app);
    }

    private CachingHandlerFactory createBaseComponent() {
        return new CachingHandlerFactory(app);
    }

    private AOneChannelImagesPreloadHandler createAoneUiComponent() {
        return new AOneChannelImagesPreloadHandler(app);
    }

    private StreamingSessionProxy createNetworkErrorsComponent() {
        return new StreamingSessionProxy(app);
    }

    private PvrRecordingProxy createPvrRecordingProxy() {
        return new PvrRecordingProxy(app);
    }

    private AOneVodProductProxy createVodDetailsComponent() {
        return new AOneVodProductProxy(app);
    }

    private CcConfigProxy createConfigDataComponent() {
        return new CcConfigProxy(app);
    }

    private CcConfigCacheProxy createConfigProviderComponent() {
        return new CcConfigCacheProxy(app);
    }

    private AOneAccountProxy createAccountSessionComponent() {
        return new AOneAccountProxy(app);
    }

    private AOneFavoriteProxy createFavoriteProxy() {
        return new AOneFavoriteProxy(app);
    }

    private AOneTvProxy createTvEpgComponent() {
        return new AOneTvProxy(app);
    }

    private AOneTvCacheProxy createTvChannelComponent() {
        return new AOneTvCacheProxy(app);
    }

    private AOneTvChannelListProxy createChannelListProvider() {
        return new AOneTvChannelListProxy(app);
    }

    private CcConfigServiceHandler createConfigEngineComponent() {
        return new CcConfigServiceHandler(app);
    }

    private AOneTvServiceHandler createTvSettingsComponent() {
        return new AOneTvServiceHandler(app);
    }

    private AOneHomeComponent createHomeRowComponent() {
        return new AOneHomeComponent(app);
    }

    private AOneInternetChecker createGenericComponent() {
        return new AOneInternetChecker(app);
    }
}
