/*
 * Forwards player metadata to a PlayerController's event dispatcher as a list of entries. It holds
 * the controller only through a weak reference, so this output does not keep the controller alive,
 * and after the controller is collected the events are dropped.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

class WeakMetadataListener implements MetadataOutput {

    private WeakReference<PlayerController> listenerRef;

    WeakMetadataListener(@NonNull PlayerController listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        PlayerController listener = listenerRef.get();
        if (listener == null || metadata == null) {
            return;
        }
        List<Metadata.Entry> entries = new ArrayList<>();
        for (int i = 0; i < metadata.length(); i++) {
            entries.add(metadata.get(i));
        }
        // Metadata with zero entries is not dispatched.
        if (!entries.isEmpty()) {
            listener.getEventDispatcher().notifyMetadata(entries);
        }
    }
}
