package session

import tv.caldelio.lib.di.Component

/**
 * Told by the account repository when a login or a session refresh has succeeded, before the
 * result reaches the repository's subscribers.
 */
interface SessionManager : Component {
    fun onAuthSuccess()
}
