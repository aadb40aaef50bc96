/*
 * Collects the video, audio, subtitle and thumbnail tracks of the content being played and
 * remembers which video quality is current. Adding a track stamps it with a selection index: its
 * list position for video and subtitles, and for audio the number of earlier tracks of the same
 * renderer type. Index lookups return null and log a warning when out of range, and list getters
 * return read-only views or filtered snapshots. The current quality is found by matching a player
 * Format against all video tracks.
 */
package com.branovex.android.player.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.Logger;
import com.google.android.exoplayer2.Format;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PlayerModel {

    private static final String TAG = "PlayerModel";
    @NonNull
    private final List<AdaptiveTrackInfo> videoTracks = new ArrayList<>();
    @NonNull
    private final List<AudioTrack> audioTracks = new ArrayList<>();
    @NonNull
    private final List<SubtitleTrack> subtitleTracks = new ArrayList<>();
    @NonNull
    private final List<ThumbnailDataTrack> thumbnailTracks = new ArrayList<>();
    /**
     * Null until selectVideoQuality finds a match, and cleared again by a null format.
     */
    @Nullable
    private VideoTrackQuality currentVideoQuality;

    public PlayerModel() {
    }

    public void addAudioTrack(@NonNull AudioTrack track) {
        // Counts earlier tracks with the same getType, so indices run separately per renderer
        // type: with Audio, DtsAudio and Audio already added, a new Audio track gets 2 and a new
        // DtsAudio track gets 1.
        int selectedIndex = 0;
        for (AudioTrack currentTrack : audioTracks) {
            if (currentTrack.getType() == track.getType()) {
                selectedIndex++;
            }
        }
        track.setSelectedIndex(selectedIndex);
        audioTracks.add(track);
    }

    /**
     * Fallback and default indices are set before the selection index is assigned.
     */
    public void addAudioTrack(@NonNull AudioTrack track, int versionIndex, int streamIndex, int role) {
        track.setFallbackIndex(versionIndex);
        track.setDefaultIndex(streamIndex);
        addAudioTrack(track);
    }

    public void addSubtitleTrack(@NonNull SubtitleTrack track) {
        // Read before the add, so the first track gets 0.
        track.setSelectedIndex(subtitleTracks.size());
        subtitleTracks.add(track);
    }

    public void addSubtitleTrack(@NonNull SubtitleTrack track, int versionIndex, int streamIndex, int role) {
        track.setFallbackIndex(versionIndex);
        track.setDefaultIndex(streamIndex);
        addSubtitleTrack(track);
    }

    public void addThumbnailTrack(@NonNull ThumbnailDataTrack track) {
        this.thumbnailTracks.add(track);
    }

    public void addVideoTrack(@NonNull AdaptiveTrackInfo track) {
        track.setSelectedIndex(videoTracks.size());
        videoTracks.add(track);
    }

    /**
     * Compares video, audio and subtitle lists element by element in order; thumbnail tracks and
     * the current quality play no part, matching hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PlayerModel that = (PlayerModel) o;
        // We have to convert to arrays first
        if (!Arrays.equals(videoTracks.toArray(new AdaptiveTrackInfo[videoTracks.size()]),
                that.videoTracks.toArray(new AdaptiveTrackInfo[that.videoTracks.size()]))) {
            return false;
        }
        if (!Arrays.equals(audioTracks.toArray(new AudioTrack[audioTracks.size()]),
                that.audioTracks.toArray(new AudioTrack[that.audioTracks.size()]))) {
            return false;
        }
        return Arrays.equals(subtitleTracks.toArray(new SubtitleTrack[subtitleTracks.size()]),
                that.subtitleTracks.toArray(new SubtitleTrack[that.subtitleTracks.size()]));
    }

    public
    @Nullable
    AudioTrack getAudioTrack(int index) {
        // Negative indices and indices at or past the size give null instead of throwing;
        // getSubtitleTrack and getVideoTrack use the same check.
        if (index < 0 || index >= audioTracks.size()) {
            Logger.warn(TAG, "Requested unknown audio track with index " + index);
            return null;
        }
        return audioTracks.get(index);
    }

    public List<AudioTrack> getAudioTracks() {
        return Collections.unmodifiableList(audioTracks);
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + videoTracks.hashCode();
        result = 31 * result + audioTracks.hashCode();
        result = 31 * result + subtitleTracks.hashCode();
        return result;
    }

    @Nullable
    public VideoTrackQuality getCurrentVideoQuality() {
        return currentVideoQuality;
    }

    @NonNull
    public List<SubtitleTrack> getEnabledSubtitleTracks() {
        // A new list on each call, holding only tracks enabled at call time.
        ArrayList<SubtitleTrack> enabledTracks = new ArrayList<>();
        for (SubtitleTrack track : subtitleTracks) {
            if (track.isEnabled()) {
                enabledTracks.add(track);
            }
        }
        return Collections.unmodifiableList(enabledTracks);
    }

    /**
     * The subtitle tracks registered from outside the manifest, which are marked downloaded when
     * they are added.
     */
    @NonNull
    public List<SubtitleTrack> getSideloadedSubtitles() {
        ArrayList<SubtitleTrack> sideloadedTracks = new ArrayList<>();
        for (SubtitleTrack track : subtitleTracks) {
            if (track.isDownloaded()) {
                sideloadedTracks.add(track);
            }
        }
        return Collections.unmodifiableList(sideloadedTracks);
    }

    public
    @Nullable
    SubtitleTrack getSubtitleTrack(int index) {
        if (index < 0 || index >= subtitleTracks.size()) {
            Logger.warn(TAG, "Requested unknown subtitle track with index " + index);
            return null;
        }
        return subtitleTracks.get(index);
    }

    public List<SubtitleTrack> getSubtitleTracks() {
        return Collections.unmodifiableList(subtitleTracks);
    }

    @NonNull
    public List<ThumbnailDataTrack> getThumbnailTracks() {
        return Collections.unmodifiableList(thumbnailTracks);
    }

    public
    @Nullable
    AdaptiveTrackInfo getVideoTrack(int index) {
        if (index < 0 || index >= videoTracks.size()) {
            Logger.warn(TAG, "Requested unknown video track with index " + index);
            return null;
        }
        return videoTracks.get(index);
    }

    public List<AdaptiveTrackInfo> getVideoTracks() {
        return Collections.unmodifiableList(videoTracks);
    }

    /**
     * Finds the video quality matching the given format and makes it the current one.
     *
     * @param format the current format
     * @return the selected quality or null if not found
     */
    @Nullable
    public VideoTrackQuality selectVideoQuality(@Nullable Format format) {
        if (format == null) {
            currentVideoQuality = null;
            return null;
        }
        // Searches video tracks in insertion order and their qualities in list order, taking the
        // first quality whose matchesFormat accepts the format.
        for (AdaptiveTrackInfo trackInfo : videoTracks) {
            for (VideoTrackQuality quality : trackInfo.getQualities()) {
                if (quality.matchesFormat(format)) {
                    currentVideoQuality = quality;
                    Logger.debug(TAG, "Set current video quality to: " + currentVideoQuality);
                    return quality;
                }
            }
        }
        // No match leaves the previous current quality in place and returns null.
        Logger.debug(TAG, "Video track change triggered, but no track matches the given format");
        return null;
    }

    /**
     * Replaces any existing thumbnail tracks without a "hidden" flag with the given tracks.
     *
     * @param tracks The thumbnail tracks to set
     */
    public void replaceThumbnailTracks(Collection<ThumbnailDataTrack> tracks) {
        // remove all non-hidden tracks
        Iterator<ThumbnailDataTrack> trackIterator = thumbnailTracks.iterator();
        // Removing through the iterator lets the list shrink while being walked; hidden tracks
        // stay and the new ones are appended after them.
        while (trackIterator.hasNext()) {
            ThumbnailDataTrack existingTrack = trackIterator.next();
            if (!existingTrack.isHidden()) {
                trackIterator.remove();
            }
        }

        // and add the new tracks
        thumbnailTracks.addAll(tracks);
    }

}
