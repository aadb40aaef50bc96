/*
 * Writes one long setting when subscribed and then completes. With a null settings entry it writes
 * nothing but still completes, so a subscriber cannot tell the two cases apart.
 */
package tv.caldelio.threeready.data.config.generic.observable;

import android.content.Context;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import config.SettingsEntry;

public class LongSettingWriter implements ObservableOnSubscribe<Void> {

    public static final String tag = "tv.caldelio.threeready.data.config.generic.observable.c";
    private final Context context;
    private final SettingsEntry settings;
    private final long value;

    public LongSettingWriter(Context context, SettingsEntry settings, long value) {
        this.context = context;
        this.settings = settings;
        this.value = value;
    }

    @Override
    public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
        // The write happens on each subscription, so subscribing twice writes the same value
        // twice.
        if(settings != null)
            settings.setLongValue(context,value);
        emitter.onComplete();
    }
}
