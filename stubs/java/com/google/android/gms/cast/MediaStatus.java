// Stand-in for play-services-cast (com.google.android.gms.cast, not served by the registry): the receiver's status of
// the media, with the members the player SDK's cast helper calls.
package com.google.android.gms.cast;

public class MediaStatus {
    private long[] activeTrackIds;

    public MediaStatus(long[] activeTrackIds) {
        this.activeTrackIds = activeTrackIds;
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }
}
