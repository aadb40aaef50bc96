/*
 * Declares the callbacks an analytics component receives during playback, such as prepare, load,
 * start, position changes, pause, resume, completion, stop, release, errors, adverts and named
 * events. It also inherits the attach, restore, configure and id callbacks from
 * ComponentFactory.ComponentLifecycle.
 */
package com.branovex.analytics;

import androidx.annotation.NonNull;

import com.branovex.android.adverts.AdMetadata;
import com.branovex.android.player.ComponentFactory;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.exceptions.BranovexPlayerException;

/**
 * Entry point for sending events
 */
public interface AnalyticsListener extends ComponentFactory.ComponentLifecycle {

    void onPrepare();

    void onError(BranovexPlayerException e);

    void onAdvert(AdMetadata advertMetadata);

    void onEvent(String name, String attributes, int logLevel);

    void onLoad(@NonNull PlayerController playerController, @NonNull AnalyticsMetaData metadata);

    void onStart();

    void onPositionChanged(long positionMs);

    void onPause();

    void onPlayWhenReadyChanged(boolean playWhenReady, int reason);

    void onComplete();

    void onResume();

    void release();

    void stop();
}
