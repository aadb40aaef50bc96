package tv.caldelio.threeready.ui.home.presenter.card.app

import tv.caldelio.threeready.player.PlayerController2

/**
 * Card action that opens an android application.
 */
class AppLaunchCardAction(playbackDetailsManager: PlayerController2,
                          private val packageName: String?) : CardAction {
    private val playbackManager: PlayerController2
    private fun launchApp() {
        // packageName may be null; it is forwarded as is, with no check here.
        playbackManager.launchApplication(packageName)
    }

    /**
     * Every call launches again; nothing guards against repeated runs.
     */
    override fun run() {
        launchApp()
    }

    /**
     * Initialize an AppLaunchCardAction.
     *
     * @param playbackDetailsManager The PlaybackManager instance of the app.
     * @param packageName            The name of the application which will be started.
     */
    init {
        playbackManager = playbackDetailsManager
    }
}
