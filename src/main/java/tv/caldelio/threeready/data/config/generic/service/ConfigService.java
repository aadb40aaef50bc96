/*
 * Background service that turns intents into calls on a ConfigServiceHandler obtained from the
 * Components registry. Callers build intents with the static factory methods, each of which sets
 * one of four action strings. handleIntent switches on that action and invokes the matching
 * handler method. A missing intent or action throws, while an unrecognised action is only logged.
 */
package tv.caldelio.threeready.data.config.generic.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.ConfigServiceHandler;
import tv.caldelio.threeready.api.generic.FinishNotifyingService;

public class ConfigService extends FinishNotifyingService {
    private static final String tag3;
    private static final String updateConfigAction = "intent.action.UPDATE_CONFIG";
    private static final String performCachingAction = "intent.action.PERFORM_CACHING";
    private static final String performForceCachingAction = "intent.action.PERFORM_FORCE_CACHING";
    private static final String updateTranslationsAction = "intent.action.UPDATE_TRANSLATIONS";

    private static final String checkForUpdatesExtra = "check_for_updates";

    /**
     * Looked up when the service instance is constructed, so every action handled by this instance
     * goes to the same handler.
     */
    protected final ConfigServiceHandler handler = Components.get(ConfigServiceHandler.class);

    static {
        tag3 = "tv.caldelio.threeready.data.config.generic.service.ConfigService";
    }

    public ConfigService() {
        super(tag3);
    }

    /**
     * Uses the same action as newUpdateConfigIntent and adds check_for_updates=true. handleIntent
     * switches on the action alone, so both intents reach handler.updateConfig().
     */
    public static Intent newCheckForUpdatesIntent(Context context) {
        Intent intent = new Intent(updateConfigAction, null, context, ConfigService.class);
        intent.putExtra(checkForUpdatesExtra, true);
        return intent;
    }

    public static Intent newPerformCachingIntent(Context context) {
        return new Intent(performCachingAction, null, context, ConfigService.class);
    }

    public static Intent newPerformForceCachingIntent(Context context) {
        return new Intent(performForceCachingAction, null, context, ConfigService.class);
    }

    public static Intent newUpdateConfigIntent(Context context) {
        return new Intent(updateConfigAction, null, context, ConfigService.class);
    }

    public static Intent newUpdateTranslationsIntent(Context context) {
        return new Intent(updateTranslationsAction, null, context, ConfigService.class);
    }

    @Override
    protected void handleIntent(@Nullable Intent intent) throws Exception {
        String action = null;

        // The assignment runs only when intent is non-null, so getAction() is read once and never
        // on a null intent.
        if (intent == null || (action = intent.getAction()) == null) {
            throw new IllegalArgumentException("Action not defined.");
        }

        // A String switch compares with equals. The cases are the same constants the factory
        // methods put into their intents, so each factory intent matches exactly one case.
        switch (action) {
            case performCachingAction:
                handler.performCaching();
                break;
            case performForceCachingAction:
                handler.performForceCaching();
                break;
            case updateConfigAction:
                handler.updateConfig();
                break;
            case updateTranslationsAction:
                handler.updateTranslations();
                break;
            default:
                // Unknown actions are logged as errors and return normally instead of throwing.
                Log.e(tag3, "Action not implemented: " + action);
        }
    }
}
