/*
 * When the EPG grid is the current fragment and the content overlay is visible, picking a channel
 * scrolls the grid to that channel instead of tuning to it.
 */
package tv.caldelio.threeready.ui.aone.dialog;

import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.ui.generic.dialog.ChannelSwitchDialog;
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment;
import tv.caldelio.threeready.ui.generic.player.fragment.PlayerFragment;
import tv.caldelio.threeready.ui.gridepg.grid.fragment.EpgGridFragment;

public abstract class ChannelSelectionDialog extends ChannelSwitchDialog {

    @Override
    protected void scrollOrTune(TvChannel channel, PlayerFragment player) {
        // A null current fragment, any other fragment or a hidden overlay falls back to the
        // inherited scroll-or-tune step, and only that path uses the player argument.
        BaseFragment fragment = getNavigator().getCurrentFragment();
        // Scroll the EPG grid without tuning when it's visible.
        if (fragment != null
                && fragment.isOfClass(EpgGridFragment.class)
                && getNavigator().isContentOverlayVisible()) {
            ((EpgGridFragment)fragment).scrollToChannel(channel.getId());
        } else {
            super.scrollOrTune(channel, player);
        }
    }
}
