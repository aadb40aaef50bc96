/*
 * Fetches the translation table from the config handler, installs it in the shared Translator, and
 * continues startup. Success and failure both report finished; on failure or timeout the
 * Translator is not touched. No subscribeOn is applied, so the fetch runs on whatever thread
 * observeTranslations uses, while results are observed on the main thread. The subscription is
 * kept so cancel can stop a pending fetch.
 */
package tv.caldelio.threeready.ui.startup.step;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.ConfigHandler;
import tv.caldelio.threeready.api.config.model.local.AppSettings;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;
import tv.caldelio.threeready.ui.generic.utils.Translator;

import startup.StartupStep;
import startup.StepCallback;

public class LoadTranslationsStep implements StartupStep {
    private static final String TAG = LogTag.tagFor(LoadTranslationsStep.class);

    private Disposable subscription;

    @Override
    public void execute(StepCallback callback) {
        // Looked up on each execute rather than held in a field.
        AppSettings appSettings = Components.get(AppSettings.class);
        // Translations are keyed by language, then by term. The query timeout setting is passed to timeout()
        // as seconds.
        Components.get(ConfigHandler.class)
                .observeTranslations()
                .timeout(appSettings.getQueryTimeoutSeconds(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Map<String, Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(Map<String, Map<String, String>> translations) {
                        // Logs the number of languages and the term count of the first map value
                        // in iteration order. For example, two languages with 120 and 118 terms
                        // log 2 languages and whichever count comes first. An empty table logs 0
                        // terms.
                        Log.d(TAG, new StringBuilder().append("Loaded translations for")
                                .append(" ")
                                .append(Integer.valueOf(translations.size()))
                                .append(" ")
                                .append("language(s) with")
                                .append(" ")
                                .append(translations.values().stream().findFirst().map(Map::size).orElse(0))
                                .append(" ")
                                .toString() + "term(s)");

                        Translator translator = Components.get(Translator.class);
                        // Installed before onFinished, so later steps already see the new
                        // translations.
                        translator.setTranslations(translations);
                        callback.onFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.w(TAG, "Failed to load translations", e);
                        // Startup continues without new translations.
                        callback.onFinished();
                    }
                });
    }

    @Override
    public void cancel() {
        // Disposing stops the fetch, and neither callback runs afterwards.
        RxSchedulers.disposeQuietly(subscription);
    }
}
