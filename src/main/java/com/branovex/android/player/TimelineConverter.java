package com.branovex.android.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.EventStream2;
import com.branovex.android.player.models.MutableVideoTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Timeline;
import com.branovex.android.player.models.TrackSelectionInfo;
import com.branovex.android.player.models.VideoTrackQuality;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * This class takes manifests and converts them into timelines that we use in the public API.
 *
 * It also provides the duration of the current timeline as a convenience method.
 */
class TimelineConverter implements com.google.android.exoplayer2.TimelineDurationHook {
    /**
     * When null, getDurationUs() returns C.TIME_UNSET and never consults a cached duration.
     */
    @Nullable
    PositionSource callback;
    /**
     * Compared with equals in updateTimeline, so an equal timeline is never converted twice.
     */
    @NonNull
    com.google.android.exoplayer2.Timeline timeline; // Native timeline
    @NonNull
    Timeline timelineModel; // Public API model

    /**
     * Keeps the current manifest and converts it into a timeline when requested.
     * @param callback The callback that is used to get the duration.
     */
    TimelineConverter(final @Nullable PositionSource callback) {
        // reset() sets callback to null, so setCallback must run after it or the passed callback
        // would be lost.
        reset();
        setCallback(callback);
    }

    @NonNull
    private static List<EventStream2> buildEventStreams(final @NonNull com.google.android.exoplayer2.source.dash.manifest.Period exoPeriod) {
        // One EventStream2 is built per manifest event stream, in manifest order.
        final List<EventStream2> eventStreams = new ArrayList<>(exoPeriod.eventStreams.size());
        for (final com.google.android.exoplayer2.source.dash.manifest.EventStream exoEventStream : exoPeriod.eventStreams) {
            final EventStream2.EventStreamBuilder eventStreamBuilder = new EventStream2.EventStreamBuilder(exoEventStream.schemeIdUri, exoEventStream.value);
            eventStreamBuilder.setPresentationTimeOffset(exoEventStream.timescale);
            List<Long> presentationTimes = new ArrayList<>(exoEventStream.presentationTimesUs.length);
            // The presentation times are copied one by one from the array into a list of boxed
            // values.
            for (int i = 0; i < exoEventStream.presentationTimesUs.length; i++) {
                presentationTimes.add(exoEventStream.presentationTimesUs[i]);
            }
            eventStreamBuilder.addPresentationTimes(presentationTimes);
            List<com.branovex.android.player.models.EventMessage> events = new ArrayList<>(exoEventStream.events.length);
            // Each event is rebuilt field by field as a public model EventMessage, keeping the
            // stream's event order.
            for (EventMessage ev : exoEventStream.events) {
                com.branovex.android.player.models.EventMessage.Builder eventBuilder = new com.branovex.android.player.models.EventMessage.Builder();
                eventBuilder.setDurationMs(ev.durationMs);
                eventBuilder.setId(ev.id);
                eventBuilder.setSchemeIdUri(ev.schemeIdUri);
                eventBuilder.setValue(ev.value);
                eventBuilder.setMessageData(ev.messageData);
                events.add(eventBuilder.build());
            }
            eventStreamBuilder.addEvents(events);
            eventStreams.add(eventStreamBuilder.build());
        }
        return eventStreams;
    }

    /**
     * Converts an exoplayer timeline into the model that we are returning in the public API.
     * Tracks and event streams are only collected for Dash manifests.
     * @param timeline The exoplayer timeline to convert.
     * @return The timeline that is returned by the player.
     */
    static Timeline convertTimeline(final com.google.android.exoplayer2.Timeline timeline) {
        // A null timeline, or one for which isEmpty() returns true, maps straight to Timeline.EMPTY
        // without building anything.
        if (timeline == null || timeline.isEmpty()) {
            return Timeline.EMPTY;
        }
        // These two holders are created once and passed into every getWindow() and getPeriod() call below instead
        // of allocating one per index.
        final com.google.android.exoplayer2.Timeline.Window exoWindow = new com.google.android.exoplayer2.Timeline.Window();
        final com.google.android.exoplayer2.Timeline.Period exoPeriod = new com.google.android.exoplayer2.Timeline.Period();

        final Timeline.TimelineBuilder builder = new Timeline.TimelineBuilder();

        // Windows are added first and in index order, before any period is built.
        for (int windowIndex = 0; windowIndex < timeline.getWindowCount(); windowIndex++) {
            timeline.getWindow(windowIndex, exoWindow);

            builder.addWindow(new Timeline.Window2.WindowBuilder()
                    .setStartTimeUs(exoWindow.positionInFirstPeriodUs)
                    .setDynamic(exoWindow.isDynamic)
                    .setDurationUs(exoWindow.durationUs)
                    .build());
        }
        long manifestDurationUs = C.TIME_UNSET;
        for (int i = 0; i < timeline.getPeriodCount(); i++) {
            timeline.getPeriod(i, exoPeriod, true);
            final Timeline.Period.PeriodBuilder periodBuilder = new Timeline.Period.PeriodBuilder();

            // The window at exoPeriod.windowIndex is loaded so that its manifest field can be checked for a Dash
            // manifest.
            timeline.getWindow(exoPeriod.windowIndex, exoWindow);

            final Object manifestObject = exoWindow.manifest;
            // Only Dash manifests yield durations, tracks, thumbnails and event streams; other
            // periods get just the manifest object, index and start time.
            if (manifestObject instanceof com.google.android.exoplayer2.source.dash.manifest.DashManifest) {
                final com.google.android.exoplayer2.source.dash.manifest.DashManifest dashManifest = (com.google.android.exoplayer2.source.dash.manifest.DashManifest) manifestObject;

                // The period index is offset by exoWindow.firstPeriodIndex before indexing the manifest, e.g. i =
                // 5 with exoWindow.firstPeriodIndex = 3 reads manifest period 2.
                final int exoPeriodIndex = i - exoWindow.firstPeriodIndex;
                final com.google.android.exoplayer2.source.dash.manifest.Period exoPeriod2 = dashManifest.getPeriod(exoPeriodIndex);

                if (manifestDurationUs == C.TIME_UNSET) {
                    manifestDurationUs = exoPeriod.getDurationUs();
                }
                periodBuilder.setDurationUs(exoPeriod.getDurationUs());

                final List<TrackSelectionInfo> videoTracks = new ArrayList<>(); // Video track per adaptation set
                final List<TrackSelectionInfo> audioTracks = new ArrayList<>();
                final List<TrackSelectionInfo> textTracks = new ArrayList<>();

                for (int adSetIndex = 0; adSetIndex < exoPeriod2.adaptationSets.size(); adSetIndex++) {
                    final com.google.android.exoplayer2.source.dash.manifest.AdaptationSet adaptationSet = exoPeriod2.adaptationSets.get(adSetIndex);
                    // Adaptation sets of any other type are skipped, as the switch has no default.
                    switch (adaptationSet.type) {
                        case C.TRACK_TYPE_AUDIO: {
                            for (int j = 0; j < adaptationSet.representations.size(); j++) {
                                final com.google.android.exoplayer2.source.dash.manifest.Representation representation = adaptationSet.representations.get(j);
                                // Each audio representation becomes its own AudioTrack, tagged
                                // with its adaptation set index and its representation index.
                                final AudioTrack audioTrack = new AudioTrack(dashManifest.getPeriodDurationUs(exoPeriodIndex), representation.format);
                                audioTrack.setFallbackIndex(adSetIndex);
                                audioTrack.setDefaultIndex(j);
                                audioTracks.add(audioTrack);
                            }
                            break;
                        }
                        case C.TRACK_TYPE_VIDEO: {
                            // We add all video representations to one video track
                            final MutableVideoTrack videoTrack = new MutableVideoTrack(dashManifest.getPeriodDurationUs(exoPeriodIndex));
                            videoTrack.setFallbackIndex(adSetIndex);

                            for (int j = 0; j < adaptationSet.representations.size(); j++) {
                                final com.google.android.exoplayer2.source.dash.manifest.Representation representation = adaptationSet.representations.get(j);
                                VideoTrackQuality quality = new VideoTrackQuality(representation.format);
                                quality.setColorTransfer(adSetIndex);
                                quality.setStereoLayout(j);
                                videoTrack.addQuality(quality);
                            }
                            videoTracks.add(videoTrack);
                            break;
                        }
                        case C.TRACK_TYPE_TEXT: {
                            // Each text representation becomes its own SubtitleTrack, tagged the
                            // same way as audio.
                            for (int j = 0; j < adaptationSet.representations.size(); j++) {
                                final com.google.android.exoplayer2.source.dash.manifest.Representation representation = adaptationSet.representations.get(j);
                                final SubtitleTrack subtitleTrack = new SubtitleTrack(representation.format);
                                subtitleTrack.setFallbackIndex(adSetIndex);
                                subtitleTrack.setDefaultIndex(j);
                                textTracks.add(subtitleTrack);
                            }
                            break;
                        }
                    }
                }

                // Representations are attached only after every adaptation set of this period has
                // been collected.
                ExtendedTrackSelector.attachRepresentations(exoPeriod2, videoTracks);
                ExtendedTrackSelector.attachRepresentations(exoPeriod2, audioTracks);
                ExtendedTrackSelector.attachRepresentations(exoPeriod2, textTracks);

                periodBuilder.addThumbnailTracks(ExtendedTrackSelector.collectTracks(exoPeriod2));
                List<EventStream2> eventStreams = buildEventStreams(exoPeriod2);
                periodBuilder.addEventStreams(eventStreams);
            }

            // Every period, Dash or not, gets its manifest object, index and start time here.
            final Timeline.Period period = periodBuilder
                    .setManifestObject(exoPeriod.id)
                    .setIndex(i)
                    .setStartTimeUs(exoPeriod.getPositionInWindowUs())
                    .build();
            builder.addPeriod(period);
        }

        return builder.build();
    }

    /**
     * Returns the duration of the latest timeline.
     *
     * The duration is requested from the callback once and cached until {@link #reset()}.
     *
     * @param timeline The timeline to get the duration for.
     * @return The duration or C.TIME_UNSET if that cannot be determined.
     */
    @Override
    public long getDurationUs(final @NonNull com.google.android.exoplayer2.Timeline timeline) {
        // The model is updated first so the callback below sees the timeline passed in.
        updateTimeline(timeline);
        if (callback == null) {
            return C.TIME_UNSET;
        } else if (cachedDurationUs != null) {
            return cachedDurationUs;
        } else {
            cachedDurationUs = callback.getPositionUs(getTimelineModel());
            return cachedDurationUs;
        }
    }

    @NonNull
    Timeline getTimelineModel() {
        return timelineModel;
    }

    /**
     * Null until the callback has been asked once since the last reset().
     */
    private Long cachedDurationUs;

    @Nullable
    PositionSource getCallback() {
        return callback;
    }

    void onTimelineChanged(final @NonNull com.google.android.exoplayer2.Timeline timeline) {
        updateTimeline(timeline);
    }

    /**
     * Clears the callback and cached duration as well, so setCallback is needed again afterwards.
     */
    void reset() {
        callback = null;
        cachedDurationUs = null;
        updateTimeline(null);
    }

    void setCallback(final @Nullable PositionSource callback) {
        this.callback = callback;
    }

    void updateTimeline(final @Nullable com.google.android.exoplayer2.Timeline timeline) {
        if (timeline == null) {
            // A null argument stores Timeline.EMPTY and the shared empty model rather than a null field.
            this.timeline = com.google.android.exoplayer2.Timeline.EMPTY;
            this.timelineModel = Timeline.EMPTY;
        } else {
            // Only a timeline that is not equal to the stored one triggers a new conversion.
            if (!timeline.equals(this.timeline)) {
                this.timelineModel = convertTimeline(timeline);
                this.timeline = timeline;
            }
        }
    }
}
