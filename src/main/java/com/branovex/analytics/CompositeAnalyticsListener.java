/*
 * Passes each AnalyticsListener callback on to a list of child listeners in list order, so callers
 * can treat several listeners as one. The list is given once at construction and may be null, in
 * which case every forwarding method does nothing. The onPlayerAttached, onRestore and onConfigure
 * callbacks are accepted but not passed on, and id() returns null. Each forwarding loop stops at
 * the first child that throws, so the children after it miss that event.
 */
package com.branovex.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.adverts.AdMetadata;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.exceptions.BranovexPlayerException;

import java.util.Collections;
import java.util.List;

public class CompositeAnalyticsListener implements AnalyticsListener {
    private static final String TAG = "Analytics";

    /**
     * The caller's list is stored by reference and not copied, so any change the caller makes to
     * it after construction affects later dispatches.
     */
    @Nullable
    private final List<AnalyticsListener> listeners;

    public CompositeAnalyticsListener(@Nullable List<AnalyticsListener> listeners) {
        this.listeners = listeners;
    }


    @Override
    public void onPrepare() {
        // The size check only skips the loop; an empty list would produce no calls either way.
        if (listeners != null && listeners.size() != 0) {
            for (AnalyticsListener listener : listeners) {
                listener.onPrepare();
            }

        }
    }

    @Override
    public void onPlayerAttached(@NonNull PlayerController playerController) {

    }

    @Override
    public void onError(BranovexPlayerException e) {
        // Every child receives the same exception instance.
        if (listeners != null && listeners.size() != 0) {
            for (AnalyticsListener listener : listeners) {
                listener.onError(e);
            }
        }
    }

    @Override
    public void onRestore(@NonNull PlayerController playerController, @NonNull Bundle savedInstanceState) {

    }

    @Override
    public void onAdvert(AdMetadata advertMetadata) {
        if (listeners != null && listeners.size() != 0) {
            for (AnalyticsListener listener : listeners) {
                listener.onAdvert(advertMetadata);
            }
        }
    }

    @Override
    public void onConfigure(PlayerController playerController, PlayerConfig playerConfig) {

    }

    @Override
    public void onEvent(String name, String attributes, int logLevel) {
        if (listeners != null && listeners.size() != 0) {
            for (AnalyticsListener listener : listeners) {
                listener.onEvent(name, attributes, logLevel);
            }
        }
    }

    @Override
    public void onLoad(@NonNull PlayerController playerController, @NonNull AnalyticsMetaData metadata) {
        if (listeners != null && listeners.size() != 0) {
            for (AnalyticsListener listener : listeners) {
                listener.onLoad(playerController, metadata);
            }
        }
    }

    @Override
    public void onStart() {
        if (listeners != null && listeners.size() != 0) {
            for (AnalyticsListener listener : listeners) {
                listener.onStart();
            }
        }
    }

    @NonNull
    @Override
    public Class id() {
        return null;
    }

    @Override
    public void onPositionChanged(long positionMs) {
        if (listeners != null && listeners.size() != 0) {
            for (AnalyticsListener listener : listeners) {
                listener.onPositionChanged(positionMs);
            }
        }
    }

    @Nullable
    public List<AnalyticsListener> getListeners() {
        // The wrapper is read-only, so callers cannot add or remove children through it, but it
        // still shows later changes to the underlying list; a null list is returned as null.
        return listeners == null ? null : Collections.unmodifiableList(listeners);
    }


    @Override
    public void onPause() {
        if (listeners != null && listeners.size() != 0) {
            for (AnalyticsListener listener : listeners) {
                listener.onPause();
            }
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // This method checks only for null; an empty list runs the loop zero times, with the same
        // result as the size-guarded methods.
        if (listeners != null) {
            for (AnalyticsListener listener : listeners) {
                listener.onPlayWhenReadyChanged(playWhenReady, reason);
            }
        }
    }

    @Override
    public void onComplete() {
        if (listeners != null) {
            for (AnalyticsListener listener : listeners) {
                listener.onComplete();
            }
        }
    }

    @Override
    public void onResume() {
        if (listeners != null && listeners.size() != 0) {
            for (AnalyticsListener listener : listeners) {
                listener.onResume();
            }
        }
    }

    @Override
    public void release() {
        // If one child's release throws, the children after it are not released.
        if (listeners != null) {
            for (AnalyticsListener listener : listeners) {
                listener.release();
            }
        }
    }

    @Override
    public void stop() {
        if (listeners != null && listeners.size() != 0) {
            for (AnalyticsListener listener : listeners) {
                listener.stop();
            }
        }
    }
}
