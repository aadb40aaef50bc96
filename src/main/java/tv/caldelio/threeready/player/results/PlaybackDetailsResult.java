/*
 * Holds the playback details shared by every result. Details are stored and returned without
 * copying, and stay null until setDetails is called.
 */
package tv.caldelio.threeready.player.results;

import tv.caldelio.threeready.player.model.PlaybackDetails;

public abstract class PlaybackDetailsResult implements Result {

    protected PlaybackDetails details;

    @Override
    public PlaybackDetails getDetails() {
        return this.details;
    }

    @Override
    public void setDetails(PlaybackDetails details) {
        this.details = details;
    }
}
