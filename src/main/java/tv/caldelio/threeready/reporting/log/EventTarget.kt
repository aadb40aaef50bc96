package tv.caldelio.threeready.reporting.log

import logging.LogLevel

/**
 * One handler an event is routed to by the event config: the handler id, the lowest level it
 * takes, whether it handles the event at once ([isImmediate]) and whether the event is stored for
 * it to send later in a batch ([isPersisted]).
 */
data class EventTarget(
    val handlerId: String?,
    val level: LogLevel,
    val isImmediate: Boolean,
    val isPersisted: Boolean
)
