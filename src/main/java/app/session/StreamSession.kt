package app.session

/**
 * The session an OTT control opens and keeps alive: the controls read only the PlaybackSession members
 * (stream url as sessionName, keep-alive url as sessionUrl, keep-alive interval as durationMillis), and
 * their session factories return PlaybackSession and its sub-types, so this is the same type.
 */
typealias StreamSession = PlaybackSession
