package tv.caldelio.threeready.api.tv;

import java.io.IOException;

import tv.caldelio.lib.di.Component;

/**
 * Service component to fetch or update content related to tv and channel.
 *
 */
public interface TvServiceHandler extends Component {
    /**
     * The flag is passed through from the intent extra and defaults to false.
     */
    void updateBroadcasts(boolean triggeredFromSchedule);

    /**
     * Updates the program guide of the provided channels.
     *
     * @param channelIds fetch program guide only for these channels.
     */
    void updateBroadcastsInRange(long from, long to, String... channelIds) throws IOException;

    /**
     * Channel updates can fail with IOException, while the forced broadcast update declares no
     * checked exception.
     */
    void updateChannels() throws IOException;

    void forceUpdateBroadcasts();

    void forceUpdateChannels() throws IOException;
}
