package tv.caldelio.threeready.player.plugin;

import tv.caldelio.threeready.player.contract.FailureReason;

/**
 * Exception which be thrown during plugin handling.
 * The information of the failure can be used for the command result.
 */
public class PlaybackPluginException extends Exception {
    private static final long serialVersionUID = -6054323789146295184L;

    /**
     * Failure reason for the command result. Every constructor sets it from the caller's argument,
     * with no default.
     */
    public final FailureReason failureReason;

    public PlaybackPluginException(FailureReason r) {
        failureReason = r;
    }

    public PlaybackPluginException(String s, FailureReason r) {
        super(s);
        failureReason = r;
    }

    public PlaybackPluginException(String s, Throwable t, FailureReason r) {
        super(s, t);
        failureReason = r;
    }
}
