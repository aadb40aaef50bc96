/*
 * Ends the startup sequence by either resuming playback or opening the home menu. The dependencies
 * and the activity are resolved when the step is constructed. execute() resets the restart flag,
 * clears the back stack and picks a branch. In both branches it then tells the activity and the
 * callback that startup is done.
 */
package tv.caldelio.threeready.ui.startup.step

import startup.StartupStep
import startup.StepCallback
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.generic.activity.MainActivity
import tv.caldelio.threeready.ui.generic.fragment.BaseModularPageMenuFragment
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment

/**
 * Open the home screen or start the playback after startup.
 *
 */
open class HomeStartupStep : StartupStep {

    @JvmField
    protected val navigator: BaseNavigationFragment =
        Components.get(BaseNavigationFragment::class.java)
    private val playerManager: PlayerController2 =
        Components.get(PlayerController2::class.java)
    @JvmField
    protected var activity: MainActivity = navigator.activity

    override fun execute(callback: StepCallback) {

        SettingKey.appRestartNeeded.setBooleanValue(activity, false)

        val appConfig = Components.get(AppConfig::class.java)
        navigator.clearBackStack()
        var pageFragment: BaseModularPageMenuFragment.SelectedMenu =
            BaseModularPageMenuFragment.SelectedMenu.HOME

        // The stored flag defaults to the config's isStartupEnabled, or false if the config or its
        // startup settings are null. Example: with no stored value and isStartupEnabled true,
        // showHomeAfterStartup is true, so startPlayback is false and HOME is selected.
        val startPlayback =
            !SessionKey.showHomeAfterStartup.getBooleanValue(activity, appConfig?.startupSettings?.isStartupEnabled == true)

        if (playerManager.isControlsEnabled && startPlayback) {

            // If the player is supported after startup, start playback after startup of application.
            playerManager.tuneToLastChannelOptionally(PlaybackEventAction.POWER_ON, false)

        } else {

            navigator.selectMenu(pageFragment)
        }

        activity.onStartupFinished()
        callback.onFinished()
    }

    companion object {
        val TAG = LogTag.tagFor(DelegatingStartupStep::class.java)
    }
}
