/*
 * Mutable form of PlaybackDetails whose setters write the inherited protected fields. build
 * returns this same object rather than a copy, so setter calls made after build change details
 * already handed out. copyFrom takes every field from another instance, sharing its arrays and
 * observer by reference but copying its ad events into this object's own list.
 */
package tv.caldelio.threeready.player.model;

import android.media.tv.TvTrackInfo;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.PlaybackType;

public class PlaybackDetailsBuilder extends PlaybackDetails  {
   
    public PlaybackDetailsBuilder() {
    }

    /**
     * Returns void, so it cannot sit inside a setter chain; setObserver is the same.
     */
    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }

    /**
     * Returns this so calls chain, e.g. new
     * PlaybackDetailsBuilder().setPosition(1000).setDuration(5000).build().
     */
    public PlaybackDetailsBuilder setPosition(long position) {
        this.position = position;
        return this;
    }
    

    public void setObserver(PlaybackObserver observer) {
        this.observer = observer;
    }

    public PlaybackDetails build() {
        return this;
    }

    /**
     * Changing an element of a track array after the copy is seen by both objects. Ad events go
     * through setAdEvents, so the two lists stay separate.
     */
    public PlaybackDetailsBuilder copyFrom(PlaybackDetails details) {
        this.type = details.type;
        this.state = details.state;

        this.position = details.position;
        this.timeShiftBuffer = details.timeShiftBuffer;
        this.resumeBookmark = details.resumeBookmark;
        this.offset = details.offset;
        this.duration = details.duration;
        this.speedStep = details.speedStep;
        this.maxSpeedStep = details.maxSpeedStep;
        this.teletext = details.teletext;
        this.hbbTv = details.hbbTv;

        this.audioTracks = details.audioTracks;
        this.videoTracks = details.videoTracks;
        this.audioIndex = details.audioIndex;
        this.videoIndex = details.videoIndex;

        this.subtitleTracks = details.subtitleTracks;
        this.subtitleIndex = details.subtitleIndex;
        this.observer = details.observer;
        this.playbackUrl = details.playbackUrl;
        setAdEvents(details.adEvents);

        return this;
    }

    public PlaybackDetailsBuilder setResumeBookmark(boolean resumeBookmark) {
        this.resumeBookmark = resumeBookmark;
        return this;
    }

    public PlaybackDetailsBuilder setAudioIndex(int audioIndex) {
        this.audioIndex = audioIndex;
        return this;
    }

    public PlaybackDetailsBuilder setSubtitleIndex(int subtitleIndex) {
        this.subtitleIndex = subtitleIndex;
        return this;
    }

    public PlaybackDetailsBuilder setVideoIndex(int videoIndex) {
        this.videoIndex = videoIndex;
        return this;
    }

    /**
     * Compares every field except observer. Type and state are compared by identity, track arrays
     * element by element, and url and ad events with equals. Only another PlaybackDetailsBuilder
     * can be equal, never a plain PlaybackDetails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaybackDetailsBuilder)) return false;
        PlaybackDetailsBuilder that = (PlaybackDetailsBuilder) o;
        return type == that.type
                && state == that.state
                && speedStep == that.speedStep
                && maxSpeedStep == that.maxSpeedStep
                && duration == that.duration
                && position == that.position
                && timeShiftBuffer == that.timeShiftBuffer
                && resumeBookmark == that.resumeBookmark
                && offset == that.offset
                && teletext == that.teletext
                && hbbTv == that.hbbTv
                && audioIndex == that.audioIndex
                && videoIndex == that.videoIndex
                && subtitleIndex == that.subtitleIndex
                && Arrays.equals(audioTracks, that.audioTracks)
                && Arrays.equals(videoTracks, that.videoTracks)
                && Arrays.equals(subtitleTracks, that.subtitleTracks)
                && Objects.equals(playbackUrl, that.playbackUrl)
                && adEvents.equals(that.adEvents);
    }

    public PlaybackDetailsBuilder setAdEvents(@NonNull List<EventMessage> adEvents) {
        // Recreates the list if it was set to null, so clear and addAll below have a target.
        if (this.adEvents == null) {
            this.adEvents = new ArrayList<>();
        }

        // The caller's list is copied, not kept. It must be a different list from this object's
        // own, since clearing first would leave nothing to add.
        this.adEvents.clear();
        this.adEvents.addAll(adEvents);
        return this;
    }

    public PlaybackDetailsBuilder setSpeedStep(int speedStep) {
        this.speedStep = speedStep;

        return this;
    }

    public PlaybackDetailsBuilder setState(@NonNull PlaybackState state) {
        this.state = state;
        return this;
    }

    /**
     * The array is stored as given, not copied.
     */
    public PlaybackDetailsBuilder setAudioTracks(@NonNull TvTrackInfo[] audioTracks) {
        this.audioTracks = audioTracks;
        return this;
    }

    public PlaybackDetailsBuilder setSubtitleTracks(@NonNull TvTrackInfo[] subtitleTracks) {
        this.subtitleTracks = subtitleTracks;
        return this;
    }
    public PlaybackDetailsBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public PlaybackDetailsBuilder setTeletext(boolean teletext) {
        this.teletext = teletext;
        return this;
    }

    public PlaybackDetailsBuilder setType(PlaybackType type) {
        this.type = type;
        return this;
    }

    public PlaybackDetailsBuilder setHbbTv(boolean hbbTv) {
        this.hbbTv = hbbTv;
        return this;
    }


    public PlaybackDetailsBuilder setVideoTracks(@NonNull TvTrackInfo[] videoTracks) {
        this.videoTracks = videoTracks;
        return this;
    }

    public PlaybackDetailsBuilder setTimeShiftBuffer(long timeShiftBuffer) {
        this.timeShiftBuffer = timeShiftBuffer;
        return this;
    }

    public PlaybackDetailsBuilder setMaxSpeedStep(int maxSpeedStep) {
        this.maxSpeedStep = maxSpeedStep;
        return this;
    }

    public PlaybackDetailsBuilder setOffset(long offset) {
        this.offset = offset;
        return this;
    }
}
