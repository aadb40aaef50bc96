/*
 * Decides, tick by tick, whether an ad event is playing, by mapping each event's program times
 * into player time through the positionMs offset. addEvents fills the event list, shouldShowAd is
 * polled with the player time, and clampEndToEvent and onPlaybackSeek adjust the same state when a
 * window is planned or a seek happens. currentEvent caches the matched event until an end, a skip,
 * a seek or reset clears it. IDs of finished events are saved as JSON under
 * SessionKey.viewedAdEventIds, and reset reloads them, so viewed ads stay skipped after a reset.
 */
package tv.caldelio.threeready.player

import android.app.Application
import java.util.Comparator
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.player.model.EventMessage
import tv.caldelio.threeready.player.model.parseStringList
import tv.caldelio.threeready.player.model.toJsonString

class AdEventTracker(private val app: Application) : Component {
    /**
     * Once set, findCurrentEvent returns this event whatever time it is given, until it is set
     * back to null.
     */
    private var currentEvent: EventMessage? = null
    private val adActive = AtomicBoolean(false)
    /**
     * Subtracted from every program time to get player time, e.g. an event starting at 60000 with
     * an offset of 20000 starts at player time 40000.
     */
    private val positionMs = AtomicLong(0L)
    /**
     * Events whose IDs are listed here are never activated again.
     */
    private val viewedAdIds: MutableList<String> = ArrayList()
    private var adEvents = LinkedList<EventMessage>()

    private fun findCurrentEvent(timeMs: Long): EventMessage? {
        if (currentEvent != null) {
            return currentEvent
        }
        // Keeps events whose shifted start..end range holds timeMs, both ends inclusive, and takes
        // the one with the earliest start; null when none match.
        currentEvent = adEvents.stream()
            .filter {
                it != null &&
                    timeMs >= it.startTimeInProgramMs - positionMs.get() &&
                    timeMs <= it.endTimeInProgramMs - positionMs.get()
            }
            .min(Comparator.comparingLong { obj: EventMessage -> obj.startTimeInProgramMs })
            .orElse(null)
        return currentEvent
    }

    /**
     * Finds the earliest unviewed event whose shifted start lies within windowStart..windowEnd,
     * both ends inclusive; an event already running at windowStart is not matched.
     */
    private fun findEventInWindow(windowStart: Long, windowEnd: Long): EventMessage? {
        return adEvents.stream()
            .filter {
                it != null &&
                    it.startTimeInProgramMs - positionMs.get() >= windowStart &&
                    windowEnd >= it.startTimeInProgramMs - positionMs.get() &&
                    !viewedAdIds.contains(it.id)
            }
            .min(Comparator.comparingLong { obj: EventMessage -> obj.startTimeInProgramMs })
            .orElse(null)
    }

    /**
     * Returns whether the ad should show at timeMs, and updates adActive and the cache to match.
     */
    private fun advanceOnEvent(event: EventMessage, timeMs: Long): Boolean {
        if (viewedAdIds.contains(event.id)) {
            adActive.set(false)
            currentEvent = null
            return false
        }
        // The cached event has not started yet, so the cache is dropped and the next lookup
        // searches afresh.
        if (event.startTimeInProgramMs - positionMs.get() > timeMs) {
            adActive.set(false)
            currentEvent = null
            return false
        }
        // First tick inside the event turns the ad on; later ticks fall through to the end check.
        if (!adActive.get() && timeMs <= event.endTimeInProgramMs - positionMs.get()) {
            adActive.set(true)
            return true
        }
        // E.g. shifted end 70000: timeMs 70000 still shows the ad, while 70001 marks it viewed,
        // saves the IDs, clears the cache and returns false.
        val eventEnded: Boolean = timeMs > event.endTimeInProgramMs - positionMs.get()
        if (eventEnded) {
            event.isAdViewed = true
            // The list entry with the same ID is flagged too, since it may be a different object,
            // and the saved list is written only when the ID is new.
            for (e in adEvents) {
                if (e.id == event.id) {
                    e.isAdViewed = true
                    if (!viewedAdIds.contains(e.id)) {
                        viewedAdIds.add(e.id)
                        SessionKey.viewedAdEventIds.setStringValue(
                            app, viewedAdIds.toJsonString()
                        )
                    }
                    break
                }
            }
            currentEvent = null
        }
        adActive.set(!eventEnded)
        return !eventEnded
    }

    private fun hasUnviewedEventAt(timeMs: Long): Boolean {
        return findCurrentEvent(timeMs)?.let { !viewedAdIds.contains(it.id) } ?: false
    }

    fun shouldShowAd(timeMs: Long): Boolean {
        val event: EventMessage? = findCurrentEvent(timeMs)
        return if (event != null) advanceOnEvent(event, timeMs) else {
            adActive.set(false)
            false
        }
    }

    /**
     * Viewed IDs are reloaded from the session store before the events and offset are cleared.
     */
    fun reset() {
        viewedAdIds.clear()
        viewedAdIds.addAll(
            SessionKey.viewedAdEventIds.getStringValue(
                app, null
            ).parseStringList()
        )
        adActive.set(false)
        positionMs.set(0L)
        adEvents.clear()
        currentEvent = null
    }

    /**
     * After a seek the ad state follows whether an unviewed event is found at the new time;
     * otherwise the cache is cleared.
     */
    fun onPlaybackSeek(timeMs: Long) {
        if (hasUnviewedEventAt(timeMs)) {
            adActive.set(true)
        } else {
            adActive.set(false)
            currentEvent = null
        }
    }

    fun addEvents(newEvents: List<EventMessage>) {
        for (event in newEvents) {
            // Uses EventMessage equality, so an equal event added twice is stored once.
            if (!adEvents.contains(event)) {
                adEvents.add(event)
            }
        }
    }

    fun setPositionMs(timeMs: Long = 0L) {
        positionMs.set(timeMs)
    }

    fun getApp(): Application {
        return app
    }

    /**
     * E.g. window 0..10000 with an unviewed event starting at shifted 6000: caches that event,
     * turns the ad on and returns 6000; with no such event, endMs comes back unchanged.
     */
    fun clampEndToEvent(startMs: Long, endMs: Long): Long {
        // Activate ad state if an unviewed event is already running at the start
        if (!adActive.get() && hasUnviewedEventAt(startMs)) {
            adActive.set(true)
        }

        // Clamp the end to the start of the earliest unviewed event inside the window
        val earliest = findEventInWindow(startMs, endMs)
        if (earliest != null &&
            !viewedAdIds.contains(earliest.id) &&
            endMs >= earliest.startTimeInProgramMs - positionMs.get()
        ) {
            currentEvent = earliest
            adActive.set(true)
            return earliest.startTimeInProgramMs - positionMs.get()
        }
        return endMs
    }

    fun getAdEvents(): List<EventMessage> {
        // Returns a copy, so callers cannot change the tracked list.
        return adEvents.toList()
    }

    val isAdActive: Boolean
        get() = adActive.get()
}
