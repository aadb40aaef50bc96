/*
 * Holds one stream of timed event messages under a scheme URI and value, assembled by
 * EventStreamBuilder and read back through read-only views. The scheme and value together form the
 * stream's id, and Timeline periods carry lists of these streams.
 */
package com.branovex.android.player.models;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class EventStream2 {
    private final String schemeIdUri;
    private final String value;
    private final long timescale;
    /**
     * The constructor keeps the given lists as they are; the getters wrap them read-only without
     * copying, so changes to the source lists stay visible.
     */
    private final List<Long> presentationTimes;
    private final List<EventMessage> events;

    public EventStream2(@NonNull String schemeIdUri, @NonNull String value, long timescale, @NonNull List<Long> presentationTimes, @NonNull List<EventMessage> events) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.timescale = timescale;
        this.presentationTimes = presentationTimes;
        this.events = events;
    }

    @NonNull
    public List<EventMessage> getEvents() {
        return Collections.unmodifiableList(events);
    }

    @NonNull
    public List<Long> getPresentationTimes() {
        return Collections.unmodifiableList(presentationTimes);
    }

    @NonNull
    public String getSchemeIdUri() {
        return schemeIdUri;
    }

    public long getTimescale() {
        return timescale;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    @NonNull
    public String getId() {
        // For example, scheme "urn:x" and value "1" give "urn:x/1".
        return schemeIdUri + "/" + value;
    }

    public static class EventStreamBuilder {
        private final String schemeIdUriBuilder;
        private final String valueBuilder;
        private final List<Long> presentationTimesBuilder = new ArrayList<>();
        private final List<EventMessage> eventsBuilder = new ArrayList<>();
        /**
         * Stays 0 unless setPresentationTimeOffset is called before build.
         */
        private long presentationTimeOffset;

        public EventStreamBuilder(@NonNull String schemeIdUri, @NonNull String value) {
            this.schemeIdUriBuilder = schemeIdUri;
            this.valueBuilder = value;
        }

        public EventStreamBuilder addEvents(Collection<? extends EventMessage> events) {
            this.eventsBuilder.addAll(events);
            return this;
        }

        /**
         * Array overloads go through Arrays.asList into the collection versions, keeping array
         * order.
         */
        public EventStreamBuilder addEvents(EventMessage[] events) {
            addEvents(Arrays.asList(events));
            return this;
        }

        public EventStreamBuilder addPresentationTimes(Collection<Long> presentationTimes) {
            this.presentationTimesBuilder.addAll(presentationTimes);
            return this;
        }

        public EventStreamBuilder addPresentationTimes(Long[] presentationTimes) {
            addPresentationTimes(Arrays.asList(presentationTimes));
            return this;
        }

        public EventStream2 build() {
            // Hands over the builder's own lists, so events added to this builder afterwards also
            // appear in the built stream.
            return new EventStream2(schemeIdUriBuilder, valueBuilder, presentationTimeOffset, presentationTimesBuilder, eventsBuilder);
        }

        public EventStreamBuilder setPresentationTimeOffset(long presentationTimeOffset) {
            this.presentationTimeOffset = presentationTimeOffset;
            return this;
        }
    }
}
