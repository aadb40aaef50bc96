package tv.caldelio.threeready.player;

/**
 * Thrown by the command executor when a command or its result does not arrive within the
 * command's action timeout; the command then fails as TimedOut.
 */
class PlaybackTimeoutException extends Exception {
}
