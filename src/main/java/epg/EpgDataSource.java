package epg;

import java.util.List;

import io.reactivex.rxjava3.core.Observer;

import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.api.tv.model.TvChannel;

/**
 * Source of the grid EPG's data: the channel list, and the broadcasts of a range of channels over
 * a time window. Results reach the observers; each load request replaces the previous one.
 */
public abstract class EpgDataSource implements Component {

    /**
     * State of the broadcasts delivered with a result.
     */
    public enum LoadStatus {
        Loading,
        Loaded,
        NoInformation
    }

    /**
     * Starts loading the broadcasts the request names.
     */
    public abstract void loadBroadcasts(BroadcastRequest request);

    public abstract void observeBroadcasts(Observer<BroadcastData> observer);

    public abstract void observeChannels(Observer<List<? extends TvChannel>> observer);
}
