package tv.caldelio.threeready.playerAOne.player

import com.branovex.android.player.PlayerController
import com.branovex.android.player.playlist.MultiControllerPlaylist
import tv.caldelio.threeready.api.config.model.generic.AbrBranovexSettings
import tv.caldelio.threeready.api.config.model.generic.BufferingBranovexSettings
import tv.caldelio.threeready.api.config.model.generic.LiveConfigBranovexSettings

/**
 * The controller of the playlist's current item.
 */
val MultiControllerPlaylist.currentController: PlayerController
    get() = playerController

// The player config reads the remote player settings as properties.
val AbrBranovexSettings.switchThreshold get() = getSwitchThreshold()
val AbrBranovexSettings.minBitrate get() = getMinBitrate()
val AbrBranovexSettings.maxBitrate get() = getMaxBitrate()
val AbrBranovexSettings.bufferDuration get() = getBufferDuration()
val BufferingBranovexSettings.isPreload get() = isPreload()
val BufferingBranovexSettings.isRetryOnError get() = isRetryOnError()
val LiveConfigBranovexSettings.maxBitrate get() = getMaxBitrate()
val LiveConfigBranovexSettings.isLowLatency get() = isLowLatency()
