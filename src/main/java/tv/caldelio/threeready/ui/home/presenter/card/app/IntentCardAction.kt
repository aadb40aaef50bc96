/*
 * Launches another app through an explicit Intent described by a module item action. run reads the
 * package from the action's pageId and does nothing when it is null. Otherwise launchIntent builds
 * the Intent from the action string, an optional data URI taken from the asset id, and string
 * extras, then hands the package and Intent to the PlayerController2.
 */
package tv.caldelio.threeready.ui.home.presenter.card.app

import android.content.Intent
import android.net.Uri
import tv.caldelio.threeready.api.config.model.module.ModuleItemAction
import tv.caldelio.threeready.player.PlayerController2

/**
 * Card action that launches an intent.
 */
class IntentCardAction(
    playbackDetailsManager: PlayerController2,
    private val itemAction: ModuleItemAction
) : CardAction {

    private val playbackManager: PlayerController2

    private fun launchIntent(packageName: String?,
                             action: String?,
                             uri: String?,
                             extras: Map<String, String>?) {
        // A data URI is attached only when both uri and action are present. For example, a uri
        // with a null action produces an Intent with neither.
        val intent = if (uri != null && action != null) Intent(action, Uri.parse(uri)) else Intent(action)
        // Restricts resolution of the Intent to the target package.
        intent.setPackage(packageName)
        extras?.let {
            for (extra in it.keys) {
                intent.putExtra(extra, it[extra])
            }
        }

        playbackManager.launchApplicationWithIntent(packageName, intent)
    }

    /**
     * Open the application defined in itemAction
     */
    override fun run() {
        itemAction.pageId?.let { pkg ->
            launchIntent(
                pkg,
                itemAction.getIntentAction(),
                itemAction.getAssetId(),
                itemAction.extras
            )
        }
    }

    init {
        playbackManager = playbackDetailsManager
    }
}
