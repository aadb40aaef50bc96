/*
 * Supplies the concrete no-network dialog for the startup flow. It is an alert with a translated
 * title and description at priority 1000. StartupController shows it when the connection drops.
 */
package tv.caldelio.threeready.ui.startup;

import tv.caldelio.lib.di.Component;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.ui.generic.dialog.AlertDialog;
import tv.caldelio.threeready.ui.generic.dialog.AlertDialogModel;
import tv.caldelio.threeready.ui.generic.utils.Translator;

import org.jetbrains.annotations.NotNull;

public final class NetworkStartupController extends StartupController implements Component {

    @NotNull
    @Override
    protected AlertDialog createNoNetworkDialog() {
        final Translator translator = Components.get(Translator.class);
        return new AlertDialogModel.Builder()
                .setTitle(translator.translate("SCREEN_ALERT_NO_NETWORK_CONNECTION_TITLE"))
                .setDescription(translator.translate("SCREEN_ALERT_NO_NETWORK_CONNECTION_DESCRIPTION"))
                .setPriority(1000)
                .setCancelable(false)
                .createDialog();
    }
}
