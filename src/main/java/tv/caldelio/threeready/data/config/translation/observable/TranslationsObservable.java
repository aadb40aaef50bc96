/*
 * Delivers the translations for the current locale as a reactive stream. Subscribing launches
 * ConfigService with the update-translations intent. Only when the service reports that it
 * finished are the translations read from the ConfigCacheProxy and emitted. The stream emits a
 * single nested map and then completes.
 */
package tv.caldelio.threeready.data.config.translation.observable;

import android.content.Context;
import android.util.Log;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Map;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.ConfigCacheProxy;
import tv.caldelio.threeready.api.generic.ServiceFinishObservable;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.generic.LocaleUtils;
import tv.caldelio.threeready.data.config.generic.service.ConfigService;

/**
 * Observable to query the current translations.
 */
public class TranslationsObservable extends ServiceFinishObservable<Map<String, Map<String, String>>> {

    private static final String tag = LogTag.tagFor(TranslationsObservable.class);

    public TranslationsObservable(Context context) {
        super(context);
    }

    /**
     * The language code is read when the service finishes, not at subscribe time, so a locale
     * change while the service runs is picked up.
     */
    private void emitTranslations(ObservableEmitter<Map<String, Map<String, String>>> emitter) {
        // Get the language code for the currently used locale.
        String languageCode = LocaleUtils.getLanguageCode();

        // Get translations.
        ConfigCacheProxy module = Components.get(ConfigCacheProxy.class);
        Map<String, Map<String, String>> languages = module.getTranslations(languageCode);
        // Logs the number of outer keys, for example 2 for a map holding two inner maps.
        Log.v(tag, languages.keySet().size() + " language(s) loaded.");
        emitter.onNext(languages);
        emitter.onComplete();
    }

    @Override
    public void subscribe(ObservableEmitter<Map<String, Map<String, String>>> emitter) throws Exception {
        super.subscribe(emitter);

        // Start service
        launchService(ConfigService.newUpdateTranslationsIntent(context));
    }

    @Override
    protected void onServiceFinished() {
        // Passes the inherited emitter field, through which the map is emitted once and the stream
        // completed.
        emitTranslations(emitter);
    }
}
