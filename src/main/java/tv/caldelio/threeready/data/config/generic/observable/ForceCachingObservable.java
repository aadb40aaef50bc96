/*
 * Runs the forced configuration caching in ConfigService as a reactive stream. Subscribing
 * launches the service with the force-caching intent, and the stream completes without emitting
 * any item once the service reports that it finished.
 */
package tv.caldelio.threeready.data.config.generic.observable;

import android.content.Context;

import io.reactivex.rxjava3.core.ObservableEmitter;

import tv.caldelio.threeready.api.generic.ServiceFinishObservable;
import tv.caldelio.threeready.data.config.generic.service.ConfigService;

/**
 * Observable which starts the forced config caching and completes when the service finished.
 */

public class ForceCachingObservable extends ServiceFinishObservable<Void> {

    public ForceCachingObservable(Context context) {
        super(context);
    }

    @Override
    public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
        super.subscribe(emitter);

        // Start service
        launchService(ConfigService.newPerformForceCachingIntent(context));
    }

    @Override
    protected void onServiceFinished() {
        // Completes through the inherited emitter field; a Void stream has no item to emit.
        emitter.onComplete();
    }
}
