/*
 * Selects a subtitle track by passing the command id and the track id to
 * control.selectSubtitleTrack. It widens the base check so that Paused is accepted as well as
 * Started. The id-only constructor stores a null track id, which reaches the control call
 * unchanged.
 */
package tv.caldelio.threeready.player.commands;

import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.PlaybackType;
import tv.caldelio.threeready.player.controls.PlayerBase;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;

/**
 * Command for selecting a subtitle track.<br/>
 * The selection is also allowed while the playback is paused.
 */
public class SelectCommand extends SelectTrackCommand {
    public SelectCommand(long id, String trackId) {
        super(id, trackId);
    }

    public SelectCommand(long id) {
        super(id, null);
    }

    @Override
    public boolean isValidFor(PlaybackStateHolder state) {
        return super.isValidFor(state)
                || PlaybackState.Paused.equals(control.getState());
    }

    @Override
    protected void doExecute() {
        control.selectSubtitleTrack(id, trackId);
    }

    @Override
    public Command decorate(PlaybackType type, PlayerBase playerControl) {
        // Only delegates to the base decorate; nothing is added here.
        return super.decorate(type, playerControl);
    }
}
