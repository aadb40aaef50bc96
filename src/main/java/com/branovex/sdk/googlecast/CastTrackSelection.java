package com.branovex.sdk.googlecast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrackQuality;

import java.util.Collections;
import java.util.List;

/**
 * Holds the current track state for a Chromecast session. Use the methods of
 * {@link CastSessionHelper} to change the selection.
 *
 * This class is immutable.
 */
public final class CastTrackSelection {
  private final PlayerModel tracks;
  private final AudioTrack selectedAudio;
  private final SubtitleTrack selectedText;
  private final AdaptiveTrackInfo selectedVideoGroup;
  private final VideoTrackQuality selectedQuality;

  /**
   * Built by CastSessionHelper.readTrackSelection. Any of the selected values may be null when the
   * receiver reports no matching active track.
   */
  CastTrackSelection(
      final PlayerModel tracks,
      final AudioTrack audio,
      final SubtitleTrack text,
      final AdaptiveTrackInfo videoGroup,
      final VideoTrackQuality quality) {
    this.tracks = tracks;
    selectedAudio = audio;
    selectedText = text;
    selectedVideoGroup = videoGroup;
    selectedQuality = quality;
  }

  /**
   * @return the current selected {@link AudioTrack}
   */
  @Nullable
  public AudioTrack getSelectedAudio() {
    return selectedAudio;
  }

  /**
   * @return a list of available {@link AudioTrack}s
   */
  @NonNull
  public List<AudioTrack> getAudioTracks() {
    // The list is empty when the receiver reported no media info or no tracks.
    return tracks.getAudioTracks();
  }

  /**
   * @return the current selected {@link SubtitleTrack}
   */
  @Nullable
  public SubtitleTrack getSelectedText() {
    return selectedText;
  }

  /**
   * @return a list of available {@link SubtitleTrack}s
   */
  @NonNull
  public List<SubtitleTrack> getTextTracks() {
    return tracks.getSubtitleTracks();
  }

  /**
   * Returns the qualities of group 0, the single group readTrackSelection builds. The result is
   * empty when that group does not exist.
   */
  @NonNull
  public List<VideoTrackQuality> getVideoQualities() {
    AdaptiveTrackInfo videoGroup = tracks.getVideoTrack(0);
    if (videoGroup == null) {
      return Collections.emptyList();
    } else {
      return videoGroup.getQualities();
    }
  }

  /**
   * @return the current selected {@link VideoTrackQuality}
   */
  @Nullable
  public VideoTrackQuality getSelectedQuality() {
    return selectedQuality;
  }

  /**
   * @return the current selected video group
   */
  @Nullable
  public AdaptiveTrackInfo getSelectedVideoGroup() {
    return selectedVideoGroup;
  }

  /**
   * @return the available video groups
   */
  @NonNull
  public List<AdaptiveTrackInfo> getVideoGroups() {
    return tracks.getVideoTracks();
  }
}
