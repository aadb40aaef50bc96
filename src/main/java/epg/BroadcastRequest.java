package epg;

/**
 * A grid EPG load request: the broadcasts of the given channels between lowerBound and upperBound
 * (millis), for the channel window starting at startOffset.
 */
public final class BroadcastRequest {
    private final long lowerBound;
    private final long upperBound;
    private final int startOffset;
    private final String[] channelIds;

    public BroadcastRequest(long lowerBound, long upperBound, int startOffset, String... channelIds) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.startOffset = startOffset;
        this.channelIds = channelIds;
    }

    public long getLowerBound() {
        return lowerBound;
    }

    public long getUpperBound() {
        return upperBound;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public String[] getChannelIds() {
        return channelIds;
    }
}
