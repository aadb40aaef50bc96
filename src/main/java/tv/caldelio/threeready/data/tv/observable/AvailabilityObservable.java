/*
 * Emits one AvailabilityState for a channel and then completes. It reads the connectivity
 * monitor's enabled flag and asks the TV cache which tuner types carry the channel. It reports
 * INTERNET_NOT_AVAILABLE only when the channel comes solely over IPTV or OTT with no DVB-C, and
 * the flag is false. Every other combination, including an empty tuner list, yields AVAILABLE.
 */
package tv.caldelio.threeready.data.tv.observable;

import app.tv.model.AvailabilityState;
import app.tv.model.TunerType;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.generic.helper.ConnectivityMonitor;
import tv.caldelio.threeready.api.tv.TvCacheProxy;

/**
 * Custom observable for channel availability checks.
 */
public class AvailabilityObservable implements ObservableOnSubscribe<AvailabilityState> {

    private final String channelId;

    private final ConnectivityMonitor connectivity;
    private final TvCacheProxy cacheProxy;

    public AvailabilityObservable(String channelId) {
        // Both dependencies are fetched from the component registry when constructed, not at
        // subscribe time.
        connectivity = Components.get(ConnectivityMonitor.class);
        cacheProxy = Components.get(TvCacheProxy.class);
        this.channelId = channelId;
    }

    @Override
    public void subscribe(ObservableEmitter<AvailabilityState> emitter) throws Exception {
        boolean disconnected = connectivity.isEnabled();

        boolean dvbAvailable = false;
        boolean iptvAvailable = false;
        // The enabled flag is also passed to the cache lookup as its fourth argument. Tuner types
        // other than the three listed leave both flags unchanged.
        for (TunerType tunerType : cacheProxy.getAvailableChannels(channelId, false, false, disconnected, true)) {
            switch (tunerType) {
                case DvbC:
                    dvbAvailable = true;
                    break;
                case Iptv:
                case Ott:
                    iptvAvailable = true;
                    break;
            }
        }

        emitter.onNext(iptvAvailable && !dvbAvailable && !disconnected ? AvailabilityState.INTERNET_NOT_AVAILABLE : AvailabilityState.AVAILABLE);
        emitter.onComplete();
    }
}
