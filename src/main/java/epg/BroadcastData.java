package epg;

import java.util.List;
import java.util.Map;

import tv.caldelio.threeready.api.tv.model.Broadcast;

/**
 * One grid EPG load result: the broadcasts by channel id, the request they answer and the load
 * status.
 */
public final class BroadcastData {
    private final Map<String, List<Broadcast>> programs;
    private final BroadcastRequest request;
    private final EpgDataSource.LoadStatus loadStatus;

    public BroadcastData(Map<String, List<Broadcast>> programs, BroadcastRequest request,
            EpgDataSource.LoadStatus loadStatus) {
        this.programs = programs;
        this.request = request;
        this.loadStatus = loadStatus;
    }

    public Map<String, List<Broadcast>> getPrograms() {
        return programs;
    }

    public BroadcastRequest getRequest() {
        return request;
    }

    public EpgDataSource.LoadStatus getLoadStatus() {
        return loadStatus;
    }
}
