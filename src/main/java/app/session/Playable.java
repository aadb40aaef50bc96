package app.session;

/**
 * Something the player can be started on: a channel source or a playback session. Its callers use
 * it only as a common type.
 */
public interface Playable {
}
