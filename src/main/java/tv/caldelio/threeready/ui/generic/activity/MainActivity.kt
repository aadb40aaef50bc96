/*
 * Shows a no-network dialog while the device is offline and dismisses it when the connection
 * returns. The dialog is built only in onStartupFinished, so an offline event before that hands
 * the navigator a null dialog.
 */
package tv.caldelio.threeready.ui.generic.activity

import android.os.Bundle
import android.util.Log
import tv.caldelio.threeready.ui.generic.dialog.AlertDialog
import tv.caldelio.threeready.ui.generic.dialog.AlertDialogModel

class MainActivity : BaseActivity2() {

    private var noNetworkDialog: AlertDialog? = null

    override fun onConnectionChanged(connected: Boolean) {
        if (connected) {
            // isAdded is checked so that a dialog that was never shown, or is still null, is not
            // dismissed.
            if (noNetworkDialog?.isAdded == true) {
                Log.d(TAG, "Hide no internet connection dialog.")
                noNetworkDialog?.dismiss()
            }
        } else {
            Log.d(TAG, "Show no internet connection dialog.")
            navigator.showDialogWithPriority(noNetworkDialog)
        }
    }

    override fun onStartupFinished() {
        super.onStartupFinished()
        // The dialog is not cancelable, so it stays until onConnectionChanged dismisses it on
        // reconnect.
        noNetworkDialog = AlertDialogModel.Builder()
            .setTitle(appUtils.translate("SCREEN_ALERT_NO_NETWORK_CONNECTION_TITLE"))
            .setDescription(appUtils.translate("SCREEN_ALERT_NO_NETWORK_CONNECTION_DESCRIPTION"))
            .setPriority(1000)
            .setCancelable(false)
            .createDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator.attach(this)
    }

}
