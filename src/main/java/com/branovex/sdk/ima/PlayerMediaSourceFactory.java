/*
 * Builds media sources for the ad URIs that AdsMediaSource hands it, reusing the SDK's player
 * plugins and the given controller. Stream keys, DRM session managers and timeline hooks are
 * accepted and ignored, each such call returning this same factory.
 */
package com.branovex.sdk.ima;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.branovex.android.PlayerSDK;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerPlugin;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.TimelineDurationHook;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.f0_2;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;

final class PlayerMediaSourceFactory implements f0_2, TimelineDurationHook.Receiver {
    @NonNull final private PlayerController playerController;

    PlayerMediaSourceFactory(@NonNull PlayerController playerController) {
        this.playerController = playerController;
    }

    @Override
    public f0_2 a(List<StreamKey> list) {
        return this;
    }

    @Override
    public int[] b() {
        // A fixed content-type list, the same on every call.
        return new int[]{0, 2, 3, 1};
    }

    @Override
    public f0_2 setTimelineDurationHook(TimelineDurationHook ignored) {
        return this;
    }

    @Override
    public MediaSource d(Uri uri) {
        // Only the URI is set here; every other setting keeps the PlayerConfig.Builder default.
        final PlayerConfig playerConfig = new PlayerConfig.Builder(uri.toString()).build();
        // The first plugin in the returned order that supports the URI's content type and DRM
        // settings builds the source; later matches are never tried.
        final List<PlayerPlugin> playerPlugins = PlayerSDK.getPlayerPlugins();

        for (PlayerPlugin playerPlugin : playerPlugins) {
            if (playerPlugin.isSupported(playerConfig.contentType, playerConfig.drmConfiguration)) {
                return playerController.createMediaSource(playerConfig, playerPlugin);
            }
        }

        // Null when no plugin supports the URI.
        return null;
    }

    @Override
    public f0_2 e(DrmSessionManager<?> drmSessionManager) {
        return this;
    }
}
