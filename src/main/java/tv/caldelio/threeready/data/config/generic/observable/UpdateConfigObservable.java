package tv.caldelio.threeready.data.config.generic.observable;

import android.content.Context;

import io.reactivex.rxjava3.core.ObservableEmitter;

import tv.caldelio.threeready.api.generic.ServiceFinishObservable;
import tv.caldelio.threeready.data.config.generic.service.ConfigService;

/**
 * Observable which starts the config update in {@link ConfigService}
 * and completes right after the service was launched.
 */
public class UpdateConfigObservable extends ServiceFinishObservable<Void> {

    public UpdateConfigObservable(Context context) {
        super(context);
    }

    @Override
    public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
        // Sets up the base class with this emitter before the service is launched.
        super.subscribe(emitter);

        // Start service
        launchService(ConfigService.newUpdateConfigIntent(context));
        // Completes right after the launch without waiting; if the finish callback fires later,
        // RxJava ignores the second onComplete after termination.
        onServiceFinished();
    }

    @Override
    protected void onServiceFinished() {
        emitter.onComplete();
    }
}
