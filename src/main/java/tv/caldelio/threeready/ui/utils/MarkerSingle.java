/*
 * Concrete marker source that adds nothing to BaseMarkerSingle, so NOW_PLAYING stays enabled;
 * MarkerComponent builds one for each request.
 */
package tv.caldelio.threeready.ui.utils;

import tv.caldelio.threeready.api.generic.model.ContentItem;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.data.generic.ExpiringCache;

public class MarkerSingle extends BaseMarkerSingle {

    public MarkerSingle(ContentItem item,
                        ExpiringCache<Broadcast> broadcastCache,
                        ExpiringCache<TvChannel> channelCache) {
        super(item, broadcastCache, channelCache);
    }
}
