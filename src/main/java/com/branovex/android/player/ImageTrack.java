package com.branovex.android.player;

import androidx.annotation.Nullable;

/**
 * One DASH descriptor (scheme, value, id) of an adaptation set, tagged with the kind of list it
 * came from (ExtendedTrackSelector.attachRepresentations passes 0 to 6).
 */
public class ImageTrack {
    public final int type;
    @Nullable
    public final String schemeIdUri;
    @Nullable
    public final String value;
    @Nullable
    public final String id;

    public ImageTrack(int type, @Nullable String schemeIdUri, @Nullable String value, @Nullable String id) {
        this.type = type;
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.id = id;
    }
}
