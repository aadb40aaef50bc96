package com.branovex.android.player;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

/**
 * WeakMetadataListener forwards only non-empty entry lists to the dispatcher.
 */
public interface MetadataListener {

    /**
     * This callback is invoked at any point in time when metadata is available.
     *
     * @param metadataList is a list of {@link com.google.android.exoplayer2.metadata.Metadata.Entry}.
     */
    void onMetadata(List<Metadata.Entry> metadataList);
}
