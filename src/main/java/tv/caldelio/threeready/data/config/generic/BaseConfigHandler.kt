/*
 * Loads the app configuration from the config cache, or from a local fallback, and splits it into
 * parts that are registered in the Components registry so other code can look each part up by
 * type. The public methods wrap this work in RxJava Completable, Observable or Single sources, and
 * several of them are limited by the queryTimeout from CcAppSettings. Errors sent as local
 * broadcasts are fed into one shared PublishSubject and delivered to subscribers on the main
 * thread. Methods that use the service only start ConfigService with an intent and complete as
 * soon as that call returns.
 */
package tv.caldelio.threeready.data.config.generic

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.CallSuper
import config.ConfigWrapper
import config.SettingsEntry
import config.SettingsScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import text.TextUtils
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.ConfigCacheProxy
import tv.caldelio.threeready.api.config.ConfigHandler
import tv.caldelio.threeready.api.config.ConfigServiceHandler
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.generic.Config
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.receivers.LocalBroadcastReceiver
import tv.caldelio.threeready.api.log.Error
import tv.caldelio.threeready.data.config.generic.model.CcFeatureControl
import tv.caldelio.threeready.data.config.generic.observable.ForceCachingObservable
import tv.caldelio.threeready.data.config.generic.observable.LongSettingReader
import tv.caldelio.threeready.data.config.generic.observable.LongSettingWriter
import tv.caldelio.threeready.data.config.generic.service.ConfigService
import tv.caldelio.threeready.data.config.local.CcAppSettings
import tv.caldelio.threeready.data.config.local.CcLocalConfig
import tv.caldelio.threeready.reporting.log.ConfigLoadReporter
import tv.caldelio.threeready.reporting.log.Logger
import tv.caldelio.threeready.ui.generic.utils.FontConfigRegistry

/**
 * Base config handler which starts the config service when needed.
 * Configs are read here and the different parts of the config model are
 * registered separately in the component registry.
 */
abstract class BaseConfigHandler(protected val app: Application) : ConfigHandler {
    /**
     * A PublishSubject does not replay, so a subscriber only sees errors that arrive after it
     * subscribes, and errors that arrive while nobody is subscribed are dropped.
     */
    private val errorSubject = PublishSubject.create<Error>()

    /**
     * The receiver is registered in the constructor, so it listens for the whole life of this
     * handler without any call from outside.
     */
    init {
        registerLogReceiver()
    }

    /**
     * Forcefully start caching.
     */
    private fun startForceCachingService() {
        app.startService(ConfigService.newPerformForceCachingIntent(app))
    }

    /**
     * Start the config service in caching mode.
     */
    private fun startCachingService() {
        app.startService(ConfigService.newPerformCachingIntent(app))
    }

    private fun downloadConfig() {
        Components.get(ConfigServiceHandler::class.java).updateConfig()
    }

    /**
     * Download the translations through the config service handler.
     */
    private fun downloadTranslations() {
        Components.get(ConfigServiceHandler::class.java).updateTranslations()
    }

    /**
     * Register a receiver for the broadcast errors.
     */
    private fun registerLogReceiver() {
        object : LocalBroadcastReceiver() {
            override fun getIntentFilter(): IntentFilter {
                return IntentFilter("tv.caldelio.threeready.ACTION_LOG")
            }

            /**
             * Intents without a Parcelable "error" extra are ignored, and nothing is pushed to the
             * subject for them.
             */
            override fun onReceive(context: Context, intent: Intent) {
                intent.getParcelableExtra<Error>("error")?.let {
                    errorSubject.onNext(it)
                }
            }
        }.register(app)
    }

    /**
     * Reads the current config from the cache or if not available use a local fallback.
     */
    private fun readConfig(): ConfigWrapper {
        // If localConfig is true, the cache is skipped and the Local scope is used even when a
        // cached config exists.
        val preferLocal = SettingKey.localConfig.getBooleanValue(app, false)

        val configProxy = Components.get(ConfigCacheProxy::class.java)
        val configHandler = Components.get(ConfigServiceHandler::class.java)

        if (!preferLocal) {
            configProxy.loadCachedConfig(configHandler.getCurrentLanguage())?.let {
                Logger.debug(TAG, "getConfig configType: Cached")
                return ConfigWrapper(it, SettingsScope.Cached)
            }
        }

        // If the local load also returns null, this throws; fetchConfig catches the exception and
        // turns it into an onError on the Completable.
        return configProxy.loadConfig(configHandler.getCurrentLanguage())?.let {
            Logger.debug(TAG, "getConfig configType: Local")
            ConfigWrapper(it, SettingsScope.Local)
        } ?: throw IllegalArgumentException("No config was loaded.")
    }

    /**
     * Fetch the config and apply it.
     */
    private fun fetchConfig(emitter: CompletableEmitter) {
        try {
            // The load is reported before it is applied. If applyConfig throws partway through,
            // the parts registered so far stay registered and the emitter still receives the
            // error.
            readConfig().let {
                ConfigLoadReporter.reportConfigLoad(it)
                applyConfig(it.configResponse.config)
            }
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Load the font configs from the cache and register them in the component registry.
     */
    private fun loadFonts(emitter: CompletableEmitter) {
        // There is no subscribeOn, so the fonts load on whichever thread subscribes to
        // loadFontConfigs.
        val config = Components.get(ConfigCacheProxy::class.java)
        Components.registerInstance(FontConfigRegistry(config.getFontConfigs()))
        emitter.onComplete()
    }

    private fun fetchTranslations(): Map<String, Map<String, String>> {
        // Translations are keyed by the language code from LocaleUtils, while readConfig uses the
        // current language from ConfigServiceHandler.
        return Components.get(ConfigCacheProxy::class.java).getTranslations(LocaleUtils.getLanguageCode());
    }

    /**
     * Receives a new config and registers the different parts of the object in the component registry.
     */
    private fun applyConfig(config: Config) {
        Components.registerInstance(config)

        Components.registerInstance(config.apiConfig)
        Components.registerInstance(config.contentConfig)
        Components.registerInstance(config.layoutConfig)
        // featureControl is registered as it is. The devMode write below is true only when
        // featureControl is a CcFeatureControl that reports dev mode enabled; any other type, or
        // null, sets it to false.
        Components.registerInstance(config.featureControl)
        // The config's dev mode flag is the devMode setting that opens the developer menu.
        SettingKey.devMode.setBooleanValue(app, (config.featureControl as? CcFeatureControl)?.isDevModeEnabled() == true)

        val appConfig = config.appConfig
        // When appConfig is null, none of the app-level parts are registered, and the enabled
        // languages and image settings are left untouched.
        if (appConfig != null) {
            Components.registerInstance(appConfig)
            Components.registerInstance(appConfig.contentMarkers)
            appConfig.manualScanParams?.let { Components.registerInstance(it) }

            Components.registerInstance(appConfig.styleSettings.buttonStyle)
            Components.registerInstance(appConfig.styleSettings.fontStyle)

            // Only languages whose isRightToLeft is exactly false are kept, so a null flag
            // excludes a language, and a null isEnabled counts as false. For example, {en:
            // left-to-right and enabled, ar: right-to-left} becomes [(en, true)].
            LocaleUtils.setEnabledLanguages(appConfig.translationLanguages
                    .filterValues { it.isRightToLeft == false }.map {
                        Pair(IsoLanguage.fromCode(it.key), it.value.isEnabled ?: false)
                    });

            TextUtils.applyImageSettings(appConfig.imageSettings)
        }

        // If either apiConfig or its API key is null, the log shows "no_id".
        Logger.debug(TAG, "Config id: " + (config.apiConfig?.getApiKey() ?: "no_id") + " was loaded")
    }

    override fun setLongSetting(cacheMethods: SettingsEntry, value: Long): Observable<Void?> {
        // If the writer neither emits nor completes within queryTimeout seconds, the stream fails
        // with a TimeoutException. For example, a queryTimeout of 10 allows 10 seconds.
        return Observable.create(LongSettingWriter(app, cacheMethods, value))
                .timeout(
                        Components.get(CcAppSettings::class.java).queryTimeout.toLong(),
                        TimeUnit.SECONDS
                )
    }

    override fun loadFontConfigs(): Completable {
        return Completable.create { emitter: CompletableEmitter -> loadFonts(emitter) }
    }

    override fun getLongSetting(setting: SettingsEntry?): Observable<Long?> {
        return Observable.create(LongSettingReader(app, setting))
                .timeout(
                        Components.get(CcAppSettings::class.java).queryTimeout.toLong(),
                        TimeUnit.SECONDS
                )
    }

    override fun syncConfig(): Completable {
        // downloadConfig calls the handler synchronously, so subscribeOn(io) keeps that call off
        // the subscriber's thread.
        return Completable.fromAction(
                { downloadConfig() }
        ).subscribeOn(Schedulers.io())
    }

    override fun updateTranslations(): Completable {
        return Completable.fromAction(
                { downloadTranslations() }
        ).subscribeOn(Schedulers.io())
    }

    override fun loadConfig(): Completable {
        // The timeout covers the whole read, report and apply on the io thread. With a
        // queryTimeout of 5, a slow cache read fails the Completable after 5 seconds.
        return Completable.create(
                { emitter: CompletableEmitter ->
                    fetchConfig(emitter)
                }).subscribeOn(Schedulers.io())
                .timeout(
                        Components.get(CcAppSettings::class.java).queryTimeout.toLong(),
                        TimeUnit.SECONDS
                )
    }

    override fun observeTranslations(): Single<Map<String, Map<String, String>>> {
        return Single.fromCallable { fetchTranslations() }
            .subscribeOn(Schedulers.io())
    }

    override fun clearCache(): Completable {
        // Nothing is deleted here; this only starts ConfigService in caching mode on the
        // subscribing thread.
        return Completable.fromAction(
                { startCachingService() }
        )
    }

    override fun subscribeToErrors(consumer: Consumer<Error>): Disposable {
        // observeOn moves each error delivery to the Android main thread, so the consumer can
        // touch UI directly.
        return errorSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer)
    }

    /**
     * Overrides must call super so that these four timeouts are still written. The method needs a
     * CcLocalConfig registered in Components, and each value is converted to milliseconds before
     * it is stored.
     */
    @CallSuper
    @Throws(Exception::class)
    open fun applyPlaybackTimeouts() {
        val config = Components.get(CcLocalConfig::class.java)
        SettingKey.scanTimeout.setLongValue(
                app,
                config.appSettings.getScanTimeout(TimeUnit.MILLISECONDS)
        )
        SettingKey.mwPlaybackTimeout.setLongValue(
                app,
                config.playbackSettings.getCatchUpWindow(TimeUnit.MILLISECONDS)
        )
        SettingKey.ottPlaybackTimeout.setLongValue(
                app,
                config.playbackSettings.getBufferDuration(TimeUnit.MILLISECONDS)
        )
        SettingKey.playbackFallbackTimeout.setLongValue(
                app,
                config.playbackSettings.getStallTimeout(TimeUnit.MILLISECONDS)
        )
    }

    override fun syncHints(): Completable {
        // This completes once the force-caching service has been started; it does not wait for the
        // caching itself to finish.
        return Completable.fromAction(
                { startForceCachingService() }
        )
    }

    override fun resetConfig(): Observable<Void?> {
        // Unlike the setting reads and writes, no timeout and no scheduler are applied to this
        // stream.
        return Observable.create(
                ForceCachingObservable(app)
        )
    }

    companion object {
        /**
         * Shared log tag used by the debug messages in readConfig and applyConfig.
         */
        val TAG = LogTag.tagFor(BaseConfigHandler::class.java)
    }
}
