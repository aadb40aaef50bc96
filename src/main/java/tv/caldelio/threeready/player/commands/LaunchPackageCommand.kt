/*
 * Command that hands playback to another app package by passing the intent, package name and
 * extras to the player; it has no playback details of its own.
 */
package tv.caldelio.threeready.player.commands

import android.content.Intent
import android.os.Bundle
import tv.caldelio.threeready.player.commands.base.ActionCommand
import tv.caldelio.threeready.player.contract.PlaybackType
import tv.caldelio.threeready.player.controls.PlayerBase
import tv.caldelio.threeready.player.model.PlaybackDetailState
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction

/**
 * Command to launch an external package
 */
class LaunchPackageCommand(
    id: Long,
    action: PlaybackEventAction?,
    type: PlaybackType?,
    control: PlayerBase,
    private val intentExtras: Bundle,
    private val packageName: String,
    private val intent: Intent?
) : ActionCommand(id, type, action, control) {
    override fun execute() {
        super.execute()
        control.startPlayback(id, intent, packageName, intentExtras)
    }

    /**
     * The package name is the key, so launches of the same package share a key whatever their
     * extras are.
     */
    override fun getKey(): Comparable<String> {
        return packageName
    }

    override fun copyWithId(id: Long): LaunchPackageCommand {
        return LaunchPackageCommand(
            id, action, type,
            control, intentExtras,
            packageName, intent
        )
    }

    override fun toString(): String {
        return super.describe("package", packageName)
    }

    /**
     * An external app reports no playback details here, so an empty model is returned.
     */
    override fun createModel(): PlaybackDetailState {
        return PlaybackDetailState.createEmpty()
    }
}
