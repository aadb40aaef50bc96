/*
 * Caches TvChannel objects by internal id, refilled each time the observable started in the
 * constructor emits. It subscribes on the io scheduler and applies results on the Android main
 * thread; an error is only logged, leaves the map as it was and ends the stream, so no later
 * updates arrive.
 */
package channelcache;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.data.tv.observable.ChannelCacheObservable;

public class ChannelCache {
    private static final String TAG = "v8.c";

    private final Map<String, TvChannel> channels = new ConcurrentHashMap<>();

    public ChannelCache(Application application) {
        Observable.create(new ChannelCacheObservable(application)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateChannels, ChannelCache::onLoadError);
    }

    /**
     * Clearing before putAll drops ids missing from the new map, but a lookup on another thread
     * between the two calls can see it partly filled.
     */
    private void updateChannels(Map<String, ? extends TvChannel> tvChannelMap) {
        channels.clear();
        channels.putAll(tvChannelMap);

        Log.d(TAG, "Channel memory cache updated. Channels loaded: " + channels.size());
    }

    private static void onLoadError(Throwable throwable) {
        Log.e(TAG, "Could not load channels.", throwable);
    }

    /**
     * Returns null before the first load or for an unknown id; a null id throws, as
     * ConcurrentHashMap rejects null keys.
     */
    @Nullable
    public TvChannel getChannel(String internalId) {
        return channels.get(internalId);
    }

}
