/*
 * Keeps one lazily created, shared set of audio capabilities. The instance registers an ExoPlayer
 * AudioCapabilitiesReceiver on the application context and stores the capabilities that register()
 * returns. The receiver then calls onAudioCapabilitiesChanged on this same instance, which
 * replaces the stored value.
 */
package com.branovex.android.player;

import android.content.Context;

import com.branovex.android.PlayerSDK;

/**
 * Process-wide holder whose capabilities are refreshed through the onAudioCapabilitiesChanged() callback.
 */
public class AudioCapabilitiesHolder implements com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver.Listener {
    private static AudioCapabilitiesHolder instance;

    private com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver receiver;
    private com.google.android.exoplayer2.audio.AudioCapabilities capabilities;

    /**
     * Builds the instance only on the first call. Later calls return that instance and ignore
     * their context argument.
     */
    public static AudioCapabilitiesHolder getInstance(final Context context) {
        if (instance == null) {
            instance = new AudioCapabilitiesHolder(context);
        }
        return instance;
    }

    private AudioCapabilitiesHolder(final Context context) {
        Context ctx = context;
        // A null context falls back to PlayerSDK.getContext(). The receiver is always given the
        // application context rather than the caller's context.
        if (ctx == null) {
            ctx = PlayerSDK.getContext();
        }
        receiver = new com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver(ctx.getApplicationContext(), this);
        capabilities = receiver.register();
    }

    @Override
    public void onAudioCapabilitiesChanged(com.google.android.exoplayer2.audio.AudioCapabilities audioCapabilities) {
        this.capabilities = audioCapabilities;
    }

    public com.google.android.exoplayer2.audio.AudioCapabilities getCapabilities() {
        return capabilities;
    }
}
