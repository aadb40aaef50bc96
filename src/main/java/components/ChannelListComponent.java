/*
 * Component contract for a channel list: updateChannels hands it a new list of TV channels, and
 * observeAvailability exposes Boolean availability changes as an Observable.
 */
package components;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.api.tv.model.TvChannel;

import androidx.annotation.NonNull;

public interface ChannelListComponent extends Component {
    void updateChannels(@NonNull List<? extends TvChannel> channels);

    @NonNull
    Observable<Boolean> observeAvailability();
}
