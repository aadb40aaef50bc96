package app.logout

import tv.caldelio.lib.di.Component

/**
 * The running playback, as the account layer sees it: after the session token was refreshed, the
 * current playback is reset so it continues with the new session.
 */
interface PlaybackControllerComponent : Component {
    fun resetPlayback()
}
