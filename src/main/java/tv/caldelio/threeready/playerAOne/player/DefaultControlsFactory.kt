/*
 * Maps each playback domain to a new player control, built from an Android context passed in
 * through a WeakReference. Tutorial and LocalFallback share one control type. Subclasses inherit
 * this mapping and a feature flag that is always enabled.
 */
package tv.caldelio.threeready.playerAOne.player

import android.content.Context
import java.lang.ref.WeakReference
import tv.caldelio.threeready.player.contract.PlaybackDomain
import tv.caldelio.threeready.player.controls.ApplicationControl
import tv.caldelio.threeready.player.controls.LiveOttControl
import tv.caldelio.threeready.player.controls.LiveReplayControl
import tv.caldelio.threeready.player.controls.PlayerBase
import tv.caldelio.threeready.player.controls.PlayerComponent
import tv.caldelio.threeready.player.controls.RadioControl
import tv.caldelio.threeready.player.controls.RecordingControl
import tv.caldelio.threeready.player.controls.ReplayControl
import tv.caldelio.threeready.player.controls.TrailerControl
import tv.caldelio.threeready.player.controls.UrlControl
import tv.caldelio.threeready.player.controls.VodControl

/**
 * Creates the player controls for each playback domain.
 */
abstract class DefaultControlsFactory : PlayerComponent {

    // The controls of every player this factory creates can be used.
    override fun isFeatureEnabled(): Boolean = true

    override fun createPlayer(domain: PlaybackDomain, contextReference: WeakReference<Context>): PlayerBase? {
        // If the context has already been garbage-collected, no control can be built, so the
        // caller gets null rather than an exception.
        val context = contextReference.get() ?: return null
        // Any domain not listed falls to else and returns null. Every control is given its domain,
        // so one class, such as UrlControl, can serve more than one domain.
        return when (domain) {
            PlaybackDomain.App -> ApplicationControl(context, domain)
            PlaybackDomain.Vod -> VodControl(context, domain)
            PlaybackDomain.LiveTvOtt -> LiveOttControl(context, domain)
            PlaybackDomain.Replay -> ReplayControl(context, domain)
            PlaybackDomain.LiveReplay -> LiveReplayControl(context, domain)
            PlaybackDomain.Recording -> RecordingControl(context, domain)
            PlaybackDomain.Tutorial, PlaybackDomain.LocalFallback -> UrlControl(context, domain)
            PlaybackDomain.Radio -> RadioControl(context, domain)
            PlaybackDomain.Trailer -> TrailerControl(context, domain)
            else -> null
        }
    }
}
