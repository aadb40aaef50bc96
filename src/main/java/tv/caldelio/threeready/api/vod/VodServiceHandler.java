package tv.caldelio.threeready.api.vod;

import java.io.IOException;

import tv.caldelio.lib.di.Component;

/**
 * Interface for component which performs maintenance tasks on VOD data.
 */
public interface VodServiceHandler extends Component {

    /**
     * Refresh any vod data.
     */
    void refresh() throws IOException;
}
