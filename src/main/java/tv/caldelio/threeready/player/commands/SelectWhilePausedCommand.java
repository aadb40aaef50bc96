package tv.caldelio.threeready.player.commands;

import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;

/**
 * Command for selecting an audio track; <br />
 * the selection is also allowed while the playback is paused.
 */
public class SelectWhilePausedCommand extends SelectTrackCommand {
    public SelectWhilePausedCommand(long id, String trackId) {
        super(id, trackId);
    }

    /**
     * Widens the parent rule, which accepts only Started, to also allow Paused.
     */
    @Override
    public boolean isValidFor(PlaybackStateHolder state) {
        return super.isValidFor(state)
                || PlaybackState.Paused.equals(control.getState());
    }

    @Override
    protected void doExecute() {
        // Selects an audio track, unlike SelectCommand, which selects a subtitle track.
        control.selectAudioTrack(id, trackId);
    }
}
