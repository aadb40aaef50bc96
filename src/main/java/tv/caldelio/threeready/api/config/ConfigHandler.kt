package tv.caldelio.threeready.api.config

import config.SettingsEntry
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.log.Error

/**
 * Config handler interface.
 */
interface ConfigHandler : Component {
    /**
     * Store a new setting value
     *
     * @param cacheMethods The setting key.
     * @param value The new value.
     */
    fun setLongSetting(cacheMethods: SettingsEntry, value: Long): Observable<Void?>

    /**
     * Register the cached font configs.
     */
    fun loadFontConfigs(): Completable

    /**
     * Get the setting value for the key.
     *
     * @param cacheMethods The setting key.
     * @return The setting value.
     */
    fun getLongSetting(cacheMethods: SettingsEntry?): Observable<Long?>

    /**
     * Force update configurations.
     */
    fun syncConfig(): Completable

    /**
     * Force update translations.
     */
    fun updateTranslations(): Completable

    /**
     * Read the cached (or local fallback) config and register its parts.
     */
    fun loadConfig(): Completable

    /**
     * Observe the latest available translations.
     */
    fun observeTranslations(): Single<Map<String, Map<String, String>>>

    /**
     * Delete all configuration cache.
     */
    fun clearCache(): Completable

    /**
     * The returned Disposable ends the error subscription; dispose it when the consumer goes away
     * so it is no longer referenced.
     */
    fun subscribeToErrors(consumer: Consumer<Error>): Disposable
    
    /**
     * Returns a Completable like the other sync methods, so it can be chained with them.
     */
    fun syncHints(): Completable

    /**
     * Returns Observable<Void?> like setLongSetting rather than a Completable, so callers handle both
     * results the same way.
     */
    fun resetConfig(): Observable<Void?>
}
