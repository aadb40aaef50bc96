// Stand-in for play-services-cast (com.google.android.gms.cast, not served by the registry): the metadata of the media
// (its type), with the members the player SDK's cast helper calls.
package com.google.android.gms.cast;

public class MediaMetadata {
    public static final int MEDIA_TYPE_GENERIC = 0;

    private final int mediaType;

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return mediaType;
    }
}
