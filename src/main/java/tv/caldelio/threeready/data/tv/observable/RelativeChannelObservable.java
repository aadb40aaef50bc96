/*
 * Emits the cached channel that sits a fixed offset away from a given channel in the cache's id
 * list, wrapping past either end, and then completes.
 */
package tv.caldelio.threeready.data.tv.observable;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.tv.TvCacheProxy;
import tv.caldelio.threeready.api.tv.model.TvChannel;

/**
 * Source that represents a channel relative to another by position offest.
 */
public class RelativeChannelObservable implements ObservableOnSubscribe<TvChannel> {

    private static final String TAG = "tv.caldelio.threeready.data.tv.observable.m";

    private final TvCacheProxy cacheProxy;
    private final String channelId;
    private final int offset;

    public RelativeChannelObservable(String channelId, int offset) {
        this.cacheProxy = Components.get(TvCacheProxy.class);
        this.channelId = channelId;
        this.offset = offset;
    }

    /**
     * Java's % keeps the dividend's sign, so a negative remainder is shifted up by count. Example:
     * pos 1, offset -3, count 5 gives -2, then 3.
     */
    private int wrapIndex(int pos, int count) {
        int index = (pos + offset) % count;
        return index >= 0 ? index : index + count;
    }

    @Override
    public void subscribe(ObservableEmitter<TvChannel> emitter) throws Exception {
        List<String> channelIds = cacheProxy.getChannelIds();
        // An absent id gives -1, which acts as a slot before the first entry, so offset 1 then
        // picks index 0. An empty list makes the modulo throw ArithmeticException, which reaches
        // the emitter as an error.
        int pos = channelIds.indexOf(this.channelId);

        // Wrap the position around the channel list.
        int index = wrapIndex(pos, channelIds.size());
        String id = channelIds.get(index);

        emitter.onNext(cacheProxy.findChannel(id));
        emitter.onComplete();
    }
}
