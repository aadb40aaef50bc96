/*
 * Models a playback timeline as windows, each a start time, duration and dynamic flag, and
 * periods, each holding the tracks, thumbnail tracks and event streams of one stretch of content
 * plus an opaque manifest object. Each type is assembled by its nested builder, which hands its
 * lists over without copying. Index lookups return null when out of range, and a timeline counts
 * as empty when it has no windows, whatever periods it holds.
 */
package com.branovex.android.player.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.ImageTrack;
import com.branovex.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Timeline {

    /**
     * Built from immutable empty lists, so one instance can be shared.
     */
    public static final Timeline EMPTY = new Timeline(Collections.<Window2>emptyList(), Collections.<Period>emptyList());

    @NonNull
    private final List<Window2> windows;
    @NonNull
    private final List<Period> periods;

    /**
     * Private, so TimelineBuilder.build is the way to create a timeline besides EMPTY.
     */
    private Timeline(@NonNull List<Window2> windows, @NonNull List<Period> periods) {
        this.windows = windows;
        this.periods = periods;
    }

    @Nullable
    public Period getPeriod(int index) {
        // Negative indices or indices at or past the size give null rather than an exception;
        // getWindow does the same.
        if (index < 0 || index >= periods.size()) {
            return null;
        }
        return periods.get(index);
    }

    public int getPeriodCount() {
        return periods.size();
    }

    @NonNull
    public List<Period> getPeriods() {
        return Collections.unmodifiableList(periods);
    }

    @Nullable
    public Window2 getWindow(int index) {
        if (index < 0 || index >= windows.size()) {
            return null;
        }
        return windows.get(index);
    }

    public int getWindowCount() {
        return windows.size();
    }

    @NonNull
    public List<Window2> getWindows() {
        // Unlike getPeriods, returns the backing list itself.
        return windows;
    }

    public boolean isEmpty() {
        // Looks only at windows, so periods without any window still count as empty.
        return getWindowCount() == 0;
    }

    /**
     * A window is only a time range and a dynamic flag and holds no reference to periods.
     */
    public static class Window2 {
        private final long startTimeUs;
        private final boolean dynamic;
        private final long durationUs;

        Window2(long startTimeUs, boolean dynamic, long durationUs) {
            this.startTimeUs = startTimeUs;
            this.dynamic = dynamic;
            this.durationUs = durationUs;
        }

        public long getStartTimeUs() {
            return startTimeUs;
        }

        public long getDurationUs() {
            return durationUs;
        }

        public boolean isDynamic() {
            return dynamic;
        }

        /**
         * Unset fields keep Java defaults: start and duration 0 and dynamic false.
         */
        public static class WindowBuilder {
            private long startTimeUsBuilder;
            private boolean dynamicBuilder;
            private long durationUsBuilder;

            public WindowBuilder setStartTimeUs(long startTimeUs) {
                this.startTimeUsBuilder = startTimeUs;
                return this;
            }

            public WindowBuilder setDynamic(boolean dynamic) {
                this.dynamicBuilder = dynamic;
                return this;
            }

            public Window2 build() {
                return new Window2(startTimeUsBuilder, dynamicBuilder, durationUsBuilder);
            }

            public WindowBuilder setDurationUs(long durationUs) {
                this.durationUsBuilder = durationUs;
                return this;
            }
        }
    }

    public static class Period {

        private final int index;
        @NonNull
        private final List<AdaptiveTrackInfo> videoTracks;
        @NonNull
        private final List<AudioTrack> audioTracks;
        @NonNull
        private final List<SubtitleTrack> subtitleTracks;
        @NonNull
        private final List<ImageTrack> thumbnailTracks;
        @NonNull
        private final List<EventStream2> eventStreams;
        @Nullable
        private final Object manifestObject;
        private final long startTimeUs;
        private final long durationUs;

        public Period(@NonNull List<AdaptiveTrackInfo> videoTracks, @NonNull List<AudioTrack> audioTracks, @NonNull List<SubtitleTrack> subtitleTracks, @NonNull List<ImageTrack> thumbnailTracks, @NonNull List<EventStream2> eventStreams, @Nullable Object manifestObject, int index, long startTimeUs, long durationUs) {
            this.videoTracks = videoTracks;
            this.audioTracks = audioTracks;
            this.subtitleTracks = subtitleTracks;
            this.thumbnailTracks = thumbnailTracks;
            this.eventStreams = eventStreams;
            this.manifestObject = manifestObject;
            this.index = index;
            this.startTimeUs = startTimeUs;
            this.durationUs = durationUs;
        }

        @NonNull
        public List<AudioTrack> getAudioTracks() {
            // Period getters wrap the lists read-only without copying.
            return Collections.unmodifiableList(audioTracks);
        }

        @NonNull
        public List<ImageTrack> getThumbnailTracks() {
            return Collections.unmodifiableList(thumbnailTracks);
        }

        public long getStartTimeMs() {
            return TimeUtils.microsToMillis(getStartTimeUs());
        }

        public long getStartTimeUs() {
            return startTimeUs;
        }

        @NonNull
        public List<EventStream2> getEventStreams() {
            return Collections.unmodifiableList(eventStreams);
        }

        /**
         * An opaque manifest object, possibly null, with no type enforced.
         */
        public Object getManifestObject() {
            return manifestObject;
        }

        public long getDurationMs() {
            // C.usToMs passes C.TIME_UNSET through unchanged and otherwise divides by 1000, so
            // 2,500,000 us becomes 2500 ms.
            return com.google.android.exoplayer2.C.usToMs(durationUs);
        }

        public long getDurationUs() {
            return durationUs;
        }

        @NonNull
        public List<SubtitleTrack> getSubtitleTracks() {
            return Collections.unmodifiableList(subtitleTracks);
        }

        @NonNull
        public List<AdaptiveTrackInfo> getVideoTracks() {
            return Collections.unmodifiableList(videoTracks);
        }

        public int getIndex() {
            return index;
        }

        public static class PeriodBuilder {
            private List<AdaptiveTrackInfo> videoTracks = new ArrayList<>();
            private List<AudioTrack> audioTracks = new ArrayList<>();
            private List<SubtitleTrack> subtitleTracks = new ArrayList<>();
            private List<ImageTrack> thumbnailTracks = new ArrayList<>();
            private List<EventStream2> eventStreams = new ArrayList<>();
            /**
             * Index -1 and the TIME_UNSET start and duration mark values never given to the
             * builder.
             */
            private int index = -1;
            private long startTimeUs = com.google.android.exoplayer2.C.TIME_UNSET;
            private long durationUs = com.google.android.exoplayer2.C.TIME_UNSET;

            /**
             * Null unless setManifestObject is called.
             */
            private Object manifestObject;

            public PeriodBuilder() {
            }

            public PeriodBuilder addAudioTrack(AudioTrack track) {
                audioTracks.add(track);
                return this;
            }

            public PeriodBuilder addThumbnailTrack(ImageTrack track) {
                this.thumbnailTracks.add(track);
                return this;
            }

            /**
             * Appends in the collection's iteration order.
             */
            public PeriodBuilder addThumbnailTracks(Collection<? extends ImageTrack> tracks) {
                this.thumbnailTracks.addAll(tracks);
                return this;
            }

            public PeriodBuilder addEventStreams(Collection<? extends EventStream2> eventStreams) {
                this.eventStreams.addAll(eventStreams);
                return this;
            }

            public PeriodBuilder addSubtitleTrack(SubtitleTrack track) {
                subtitleTracks.add(track);
                return this;
            }

            public PeriodBuilder addVideoTrack(AdaptiveTrackInfo track) {
                videoTracks.add(track);
                return this;
            }

            public PeriodBuilder setStartTimeUs(long startTimeUs) {
                this.startTimeUs = startTimeUs;
                return this;
            }

            public Period build() {
                // The period keeps the builder's lists, so tracks added to this builder after
                // build also appear in the built period.
                return new Period(videoTracks, audioTracks, subtitleTracks, thumbnailTracks, eventStreams, manifestObject, index, startTimeUs, durationUs);
            }

            public PeriodBuilder setManifestObject(Object manifestObject) {
                this.manifestObject = manifestObject;
                return this;
            }

            public PeriodBuilder setDurationUs(long durationUs) {
                this.durationUs = durationUs;
                return this;
            }

            public PeriodBuilder setIndex(int index) {
                this.index = index;
                return this;
            }
        }
    }

    public static class TimelineBuilder {
        private List<Window2> windows = new ArrayList<>();
        private List<Period> periods = new ArrayList<>();

        /**
         * Periods are stored in the order added, independently of windows.
         */
        public TimelineBuilder addPeriod(Period period) {
            this.periods.add(period);
            return this;
        }

        public TimelineBuilder addPeriods(Collection<? extends Period> periods) {
            this.periods.addAll(periods);
            return this;
        }

        public TimelineBuilder addPeriods(Period[] periods) {
            // Wraps the array with Arrays.asList and appends in array order; a null array throws
            // NullPointerException.
            addPeriods(Arrays.asList(periods));
            return this;
        }

        public TimelineBuilder addWindow(Window2 window) {
            windows.add(window);
            return this;
        }

        public Timeline build() {
            // Hands over its own lists, so the timeline sees later additions made through this
            // builder.
            return new Timeline(windows, periods);
        }
    }
}
