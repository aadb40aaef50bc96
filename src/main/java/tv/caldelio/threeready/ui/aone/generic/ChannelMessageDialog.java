package tv.caldelio.threeready.ui.aone.generic;

import app.di.component.AppComponent;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.ui.aone.dialog.ChannelSelectionDialog;
import tv.caldelio.threeready.ui.generic.dialog.ChannelSwitchDialog;

/**
 * Message dialog with a title and a description.
 */
public class ChannelMessageDialog extends ChannelSelectionDialog {
    private final AppComponent featureConfig = Components.get(AppComponent.class);

    /**
     * Create a new instance with the given title and description.
     * @return The new dialog instance.
     */
    public static ChannelMessageDialog newInstance(String title, String description) {
        ChannelMessageDialog dialog = new ChannelMessageDialog();
        // The new dialog gets its title and description through the static base-class helper
        // before it is handed back to the caller.
        ChannelSwitchDialog.putDialogArgs(dialog, title, description);
        return dialog;
    }
}
