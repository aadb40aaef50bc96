/*
 * Reads one long setting for each subscriber: each subscription reads the value once, emits it and
 * completes. 0 is emitted when no settings entry was given.
 */
package tv.caldelio.threeready.data.config.generic.observable;

import android.content.Context;
import android.util.Log;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import config.SettingsEntry;

public class LongSettingReader implements ObservableOnSubscribe<Long> {
    public static final String tag;
    private final Context context;
    private final SettingsEntry settings;

    static {
        tag = "tv.caldelio.threeready.data.config.generic.observable.b";
    }

    public LongSettingReader(Context context, SettingsEntry settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * A null entry is logged at debug level and yields 0. Otherwise the value comes from the
     * entry, which is called with 0L as its second argument.
     */
    private long readValue() {
        if (settings == null) {
            Log.d(tag, "Setting is null");
            return 0;
        }
        return settings.getLongValue(context, 0L);
    }

    @Override
    public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
        // Runs on the subscribing thread, once per subscription, so a later subscription sees a
        // changed value.
        emitter.onNext(readValue());
        emitter.onComplete();
    }
}
