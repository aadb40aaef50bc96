/*
 * Holds reporting thresholds and intervals plus a routing table from an event's domain and name to
 * its EventTarget set, filled from a JSON asset. loadConfig opens the asset named by the
 * provider's configKey and parses it into Config with Moshi. It then copies the global values,
 * indexes handlers by id, and resolves each event handler entry's handler ids into targets. The
 * static lookups always read the Holder's shared instance, so loadConfig has to be called on
 * instance for them to see loaded data. Any exception is caught and logged, and fields already
 * assigned before it keep their new values.
 */
package tv.caldelio.threeready.reporting.log

import android.content.Context
import android.util.Log

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import okio.buffer
import okio.source

import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag

import events.Event
import events.EventServiceProvider
import logging.LogLevel

/**
 * Log and event configuration handling.
 */
class EventConfig(
    var batchThreshold: Int = 200,
    var batchInterval: Long = ReportingTimeouts.getSessionTimeout(),
    var statsInterval: Long = ReportingTimeouts.getLongTimeout(),
    var bandwidthTraceThreshold: Int = 50,
    var bandwidthTraceInterval: Long = ReportingTimeouts.getFlushInterval(),
    var playbackProgressInterval: Long = ReportingTimeouts.getRetryDelay()
) {
    /**
     * This is resolved when an EventConfig is constructed, which for the shared instance is the
     * first access to Holder.
     */
    private val eventServiceProvider = Components.get(EventServiceProvider::class.java)

    /**
     * Maps domain to event name to targets. The domain key may be null because the JSON domain is
     * optional.
     */
    private val handlersByDomain = HashMap<String?, MutableMap<String, MutableSet<EventTarget>>>()
    /**
     * Keyed by handler id. Handlers without an id are stored under null, so later ones replace
     * earlier ones.
     */
    private val handlersById = HashMap<String?, Handler>()

    /**
     * Holder of the shared instance, created with the default values.
     */
    private object Holder {
        // As a Kotlin object, Holder is initialized once on first access, so every caller shares
        // this one instance.
        private val defaultConfig = EventConfig()

        val config: EventConfig
            get() = defaultConfig
    }

    /**
     * EventHandler contains info about handlers of different event destinations.
     */
    @JsonClass(generateAdapter = true)
    class EventHandler(
        @Json(name = "instant") val instant: Boolean = false,
        @Json(name = "batch") val batch: Boolean = false,
        @Json(name = "domain") val domain: String? = null,
        @Json(name = "events") val events: List<String> = emptyList(),
        @Json(name = "handlers") val handlers: List<String> = emptyList()
    )

    /**
     * Handler contains ID and log-level.
     */
    @JsonClass(generateAdapter = true)
    class Handler(
        @Json(name = "id") val id: String? = null,
        @Json(name = "log_level") val logLevel: LogLevel = LogLevel.NONE,
        @Json(name = "send_batch_threshold") val sendBatchThreshold: Int? = null
    )

    /**
     * Mirrors the JSON root. With generated adapters, absent keys take these Kotlin defaults, for
     * example send_batch_threshold missing gives 200.
     */
    @JsonClass(generateAdapter = true)
    class Config(
        @Json(name = "handlers") val handlers: List<Handler> = emptyList(),
        @Json(name = "event_handlers") val eventHandlers: List<EventHandler> = emptyList(),
        @Json(name = "send_batch_threshold") val sendBatchThreshold: Int = 200,
        @Json(name = "send_batch_interval") val sendBatchInterval: Long = ReportingTimeouts.getSessionTimeout(),
        @Json(name = "send_stats_interval") val sendStatsInterval: Long = ReportingTimeouts.getLongTimeout(),
        @Json(name = "bandwidth_trace_threshold") val bandwidthTraceThreshold: Int = 50,
        @Json(name = "bandwidth_trace_interval") val bandwidthTraceInterval: Long = ReportingTimeouts.getFlushInterval(),
        @Json(name = "playback_progress_interval") val playbackProgressInterval: Long = ReportingTimeouts.getRetryDelay()
    )

    fun loadConfig(context: Context) {
        try {
            // Open the event config asset.
            val inputStream = context.assets.open(
                eventServiceProvider.configKey
            )

            // Parse the config with Moshi.
            val moshi = Moshi.Builder().build()
            // use closes the reader and its underlying source whether parsing succeeds or throws.
            val jsonReader = JsonReader.of(inputStream.source().buffer())
            // fromJson returns null for a JSON literal null, and the throw routes that case to the
            // catch below.
            val config = jsonReader.use { moshi.adapter(Config::class.java).fromJson(it) }
                ?: throw Exception("Could not read event config from json")

            // Global thresholds and intervals
            batchThreshold = config.sendBatchThreshold
            batchInterval = config.sendBatchInterval
            statsInterval = config.sendStatsInterval
            bandwidthTraceThreshold = config.bandwidthTraceThreshold
            bandwidthTraceInterval = config.bandwidthTraceInterval
            playbackProgressInterval = config.playbackProgressInterval

            // Process handler config
            handlersById.clear()
            // Only handlersById is reset here. handlersByDomain keeps entries from earlier loads,
            // and new targets are added to them.
            for (handler in config.handlers) {
                // A duplicate id replaces the earlier handler, so the last entry in the list wins.
                handlersById[handler.id] = handler
            }

            // Process domain config
            for (domainHandler in config.eventHandlers) {
                val domain = domainHandler.domain
                // Domain and event maps are created on first use, so several entries for one
                // domain or event merge into the same set.
                var domainMap = handlersByDomain[domain]
                if (domainMap == null) {
                    domainMap = HashMap()
                    handlersByDomain[domain] = domainMap
                }
                for (event in domainHandler.events) {
                    var eventSet = domainMap[event]
                    if (eventSet == null) {
                        eventSet = HashSet()
                        domainMap[event] = eventSet
                    }
                    for (handlerId in domainHandler.handlers) {
                        // Ids resolve only against the handlers list of this same file. An event
                        // entry naming "x" with no handler "x" is skipped.
                        val handler = handlersById[handlerId]
                        if (handler != null) {
                            // HashSet.add returns false when an equal EventTarget, by its equals,
                            // is already present. The set then stays unchanged, and the case is
                            // only logged.
                            if (!eventSet.add(
                                    EventTarget(
                                        handler.id,
                                        handler.logLevel,
                                        domainHandler.instant,
                                        domainHandler.batch
                                    )
                                )
                            ) {
                                Log.e(TAG, "Overwriting event handler: $handlerId")
                            }
                        } else {
                            Log.e(TAG, "Ignoring invalid event handler: $handlerId")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Cannot parse event log config file", e)
        }
    }

    companion object {
        private val TAG = LogTag.tagFor(
            EventConfig::class.java
        )

        /**
         * Retrieve event handlers for a specific event.
         *
         * @param event The event to find event handlers.
         * @return A set of event handlers, or empty set if event handlers -configurations not found.
         */
        @JvmStatic
        fun findEventTargets(event: Event<*>): Set<EventTarget> {
            // An unknown domain or event name gives an empty set. Otherwise the stored set itself
            // is returned, typed as read-only.
            val domainMap = Holder.config.handlersByDomain[event.domain] ?: return emptySet()

            val eventMap: Set<EventTarget>? = domainMap[event.name]
            return eventMap ?: emptySet<EventTarget>()
        }


        /**
         * Returns the same shared object that the static lookups read.
         */
        val instance: EventConfig
            get() = Holder.config

        /**
         * @param handlerId The ID of an EventHandler.
         * @return The batch size threshold of the event handler. Or the default if not declared.
         */
        @JvmStatic
        fun getHandlerBatchThreshold(handlerId: String?): Int {
            // If handler "a" declares send_batch_threshold 20, the result is 20. An unknown id, or
            // a handler with no threshold, falls back to batchThreshold, which is 200 unless the
            // config sets it.
            val handler = Holder.config.handlersById[handlerId]
            return handler?.sendBatchThreshold ?: Holder.config.batchThreshold
        }
    }
}
