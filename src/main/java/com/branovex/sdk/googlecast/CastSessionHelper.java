package com.branovex.sdk.googlecast;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerPlugin;
import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.AdRequest;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.MutableVideoTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.utils.Logger;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google Cast related helper methods. Provides handy methods to map between player data and
 * Google Cast API objects, i.e. {@link PlayerConfig} and {@link MediaInfo} among others.
 */
public final class CastSessionHelper {
  // special command keys
  public static final String STREAM_DURATION_KEY = "INTENT_STREAM_DURATION";
  public static final String STREAM_LIVE_KEY = "INTENT_STREAM_LIVE";

  public static final String SUBTITLES_STYLE_KEY = "INTENT_SUBTITLES_STYLE";

  private static final String TAG = "GoogleCastManager";

  // indices into the selected track id array
  private static final int TRACK_GROUP_VIDEO = 0;
  private static final int TRACK_GROUP_AUDIO = 1;
  private static final int TRACK_GROUP_TEXT = 2;

  @Nullable
  private static CastConfigListener configListener;

  /**
   * Prevent instantiation.
   */
  private CastSessionHelper() {
  }

  /**
   * Builds the ids in TRACK_GROUP order: video, audio, text. A value of -1 marks a group with no
   * selection, and applyActiveTrackIds drops it. Audio and text ids are parsed with
   * Integer.parseInt, so a non-numeric id or one outside the int range throws
   * NumberFormatException.
   */
  private static long[] getSelectedTrackIds(@NonNull final CastTrackSelection selection) {
    long audioTrackId = -1;
    final AudioTrack audioTrack = selection.getSelectedAudio();
    if (audioTrack != null) {
      audioTrackId = Integer.parseInt(audioTrack.getTrackId());
    }

    long videoTrackId = -1;
    final VideoTrackQuality videoTrack = selection.getSelectedQuality();
    if (videoTrack != null) {
      videoTrackId = videoTrack.getStereoLayout();
    }

    long textTrackId = -1;
    final SubtitleTrack textTrack = selection.getSelectedText();
    if (textTrack != null) {
      textTrackId = Integer.parseInt(textTrack.getTrackId());
    }
    return new long[]{videoTrackId, audioTrackId, textTrackId};
  }

  /**
   * Tries to derive an CastTrackSelection-object from current {@link SessionManager}.
   *
   * @param manager a valid session manager
   * @return the cast track selection, or <code>null</code> without an ongoing cast session
   */
  @Nullable
  public static CastTrackSelection readTrackSelection(@NonNull final SessionManager manager) {
    if (manager.getCurrentCastSession() == null) {
      Logger.debug(TAG, "No ongoing cast session!");
      return null;
    }
    final RemoteMediaClient remoteMediaClient = manager.getCurrentCastSession().getRemoteMediaClient();

    final MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
    AudioTrack selectedAudioTrack = null;
    SubtitleTrack selectedTextTrack = null;
    AdaptiveTrackInfo selectedVideoGroup = null;

    PlayerModel tracks = new PlayerModel();

    // Without media info or tracks, the model stays empty. Every selection then stays null, even
    // if the receiver reports active ids.
    if (mediaInfo != null && mediaInfo.getMediaTracks() != null) {
      Logger.debug(TAG, "Number of remote tracks: " + mediaInfo.getMediaTracks().size());

      // All video tracks are collected into one group. The group is added even when no quality
      // could be parsed, which leaves it empty.
      MutableVideoTrack videoTrack = new MutableVideoTrack();

      for (final MediaTrack track : mediaInfo.getMediaTracks()) {
        if (track.getType() == MediaTrack.TYPE_AUDIO) {
          final AudioTrack audioTrack = new AudioTrack(TRACK_GROUP_AUDIO);
          audioTrack.setLanguage(track.getLanguage());
          audioTrack.setAlternateName(track.getName());
          audioTrack.setMimeType(track.getContentType());
          audioTrack.setTrackId(Long.toString(track.getId()));
          tracks.addAudioTrack(audioTrack);
        } else if (track.getType() == MediaTrack.TYPE_TEXT) {
          final SubtitleTrack sub = new SubtitleTrack();
          sub.setLanguage(track.getLanguage());
          sub.setName(track.getName());
          sub.setMimeType(track.getContentType());
          sub.setTrackId(Long.toString(track.getId()));
          tracks.addSubtitleTrack(sub);
        } else if (track.getType() == MediaTrack.TYPE_VIDEO) {
          // Video qualities are described by the track's custom data
          final JSONObject customData = track.getCustomData();
          Logger.verbose(TAG, "Custom video track: " + customData);
          try {
            // getInt throws JSONException when a key is missing or not numeric, and a null custom
            // data object throws NullPointerException. Both are caught, so only that quality is
            // skipped and the loop continues.
            final int bandwidth = customData.getInt("bandwidth");
            final VideoTrackQuality videoTrackQuality = new VideoTrackQuality(bandwidth);
            videoTrackQuality.setWidth(customData.getInt("width"));
            videoTrackQuality.setHeight(customData.getInt("height"));
            // The Cast track id is stored in the quality's stereo layout field.
            // getSelectedTrackIds, the matching loop below and selectVideoQuality all read it back
            // from there, so this field is the only link between a quality and its receiver track.
            // The int cast keeps only the low 32 bits of the long id.
            videoTrackQuality.setStereoLayout((int) track.getId());
            videoTrack.addQuality(videoTrackQuality);
          } catch (Exception ex) {
            Logger.error(TAG, "Error while reading custom video track: " + ex.getMessage(), ex);
          }
        }
      }
      // This puts the group at index 0, which TRACK_GROUP_VIDEO and
      // CastTrackSelection.getVideoQualities depend on.
      tracks.addVideoTrack(videoTrack);
    }

    final MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
    if (mediaStatus != null) {
      final long[] selectedTrackIds = mediaStatus.getActiveTrackIds();
      if (selectedTrackIds != null) {
        // Group 0 is the default and is kept even when no active id matches one of its qualities.
        selectedVideoGroup = tracks.getVideoTrack(TRACK_GROUP_VIDEO);
        // clear all previous selected qualities
        tracks.selectVideoQuality(null);
        // add selected tracks
        for (long selectedTrackId : selectedTrackIds) {
          final String selectedTrackIdStr = Long.toString(selectedTrackId);
          // Ids are compared as strings in the Long.toString form written above. If several tracks
          // of one kind match, the last one wins.
          for (AudioTrack audio : tracks.getAudioTracks()) {
            if (audio.getTrackId() != null && audio.getTrackId().equals(selectedTrackIdStr)) {
              selectedAudioTrack = audio;
            }
          }
          for (SubtitleTrack sub : tracks.getSubtitleTracks()) {
            if (sub.getTrackId() != null && sub.getTrackId().equals(selectedTrackIdStr)) {
              selectedTextTrack = sub;
            }
          }
          for (AdaptiveTrackInfo video : tracks.getVideoTracks()) {
            for (VideoTrackQuality videoQuality : video.getQualities()) {
              if (videoQuality.getStereoLayout() == selectedTrackId) {
                tracks.selectVideoQuality(videoQuality.toFormat());
                selectedVideoGroup = video;
              }
            }
          }
        }
      }
    }
    // The selected quality is read back from the model, where the matching loop set it via
    // selectVideoQuality.
    return new CastTrackSelection(
        tracks,
        selectedAudioTrack,
        selectedTextTrack,
        selectedVideoGroup,
        tracks.getCurrentVideoQuality());
  }

  @Nullable
  private static RemoteMediaClient getRemoteMediaClient(@NonNull final SessionManager manager) {
    final CastSession castSession = manager.getCurrentCastSession();
    if (castSession == null) {
      Logger.warn(TAG, "No current cast session.");
      return null;
    }
    final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
    if (remoteMediaClient == null) {
      Logger.warn(TAG, "RemoteMediaClient is null.");
      return null;
    }
    return remoteMediaClient;
  }

  /**
   * Gives the current {@link SubtitlesStyle} reported by the cast receiver.
   *
   * @param manager a valid {@link SessionManager}
   * @return the current subtitles style
   */
  @Nullable
  public static SubtitlesStyle getSubtitlesStyle(@NonNull final SessionManager manager) {
    final RemoteMediaClient remoteMediaClient = getRemoteMediaClient(manager);
    if (remoteMediaClient == null) {
      return null;
    }
    final MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
    if (mediaInfo == null) {
      Logger.warn(TAG, "No MediaInfo on RemoteMediaClient");
      return null;
    }
    final TextTrackStyle textTrackStyle = mediaInfo.getTextTrackStyle();
    if (textTrackStyle == null) {
      Logger.warn(TAG, "TextTrackStyle is null.");
      return null;
    }

    // Starts from the system style, then overrides each field with the value reported by the
    // receiver.
    return
        SubtitlesStyle.Builder.createFromSystem(null, false)
            .setBackgroundColor(textTrackStyle.getBackgroundColor(), false)
            .setEdgeColor(textTrackStyle.getEdgeColor(), false)
            .setForegroundColor(textTrackStyle.getForegroundColor(), false)
            .setEdgeType(textTrackStyle.getEdgeType(), false)
            .setTypeface(Typeface.create(textTrackStyle.getFontFamily(), textTrackStyle.getFontStyle()))
            .setFontScale(textTrackStyle.getFontScale())
            .setWindowColor(textTrackStyle.getWindowColor(), false)
            .build();
  }

  /**
   * Builds the {@link TextTrackStyle} object from the current values stored in the {@link SubtitlesStyle}
   *
   * @param style      the subtitles style
   * @param fontFamily the font family to use
   * @return the text track style
   */
  @NonNull
  private static TextTrackStyle toTextTrackStyle(
      @NonNull SubtitlesStyle style, @Nullable String fontFamily) {
    final TextTrackStyle msg = new TextTrackStyle();
    msg.setBackgroundColor(style.backgroundColor);
    msg.setEdgeColor(style.edgeColor);
    msg.setEdgeType(style.edgeType);
    msg.setFontScale(style.fontScale);
    msg.setFontStyle(style.typeface.getStyle());
    msg.setForegroundColor(style.foregroundColor);
    msg.setWindowColor(style.windowColor);
    // A null or empty font family leaves the receiver's font family unset.
    if (fontFamily != null && fontFamily.length() > 0) {
      msg.setFontFamily(fontFamily);
    }
    return msg;
  }

  // Control track selection

  /**
   * Helper method for setting a new audio track on a ongoing session on Google Cast.
   *
   * @param manager valid session manager
   * @param current the currently selected tracks
   * @param audio   audio track to use
   */
  public static void selectAudioTrack(
      @NonNull final SessionManager manager,
      @NonNull final CastTrackSelection current,
      @NonNull final AudioTrack audio) {
    final long[] selectedTrackIds = getSelectedTrackIds(current);
    // Only the audio slot is replaced. The video and text slots keep whatever `current` holds, so
    // an outdated `current` would send those older selections back to the receiver.
    selectedTrackIds[TRACK_GROUP_AUDIO] = Long.parseLong(audio.getTrackId());
    applyActiveTrackIds(manager, selectedTrackIds);
  }

  /**
   * Helper method for setting a new text track on a ongoing session on Google Cast.
   *
   * @param manager valid session manager
   * @param current the currently selected tracks
   * @param text    subtitle track to use; <code>null</code> will disable subtitles
   */
  public static void selectTextTrack(
      @NonNull final SessionManager manager,
      @NonNull final CastTrackSelection current,
      @Nullable final SubtitleTrack text) {
    final long[] selectedTrackIds = getSelectedTrackIds(current);
    // With no track given, the slot becomes -1 and is dropped before sending, so no text track
    // stays active.
    selectedTrackIds[TRACK_GROUP_TEXT] = text != null ? Long.parseLong(text.getTrackId()) : -1;
    applyActiveTrackIds(manager, selectedTrackIds);
  }

  /**
   * Helper method for setting a new video quality on a ongoing session on Google Cast.
   *
   * @param manager valid session manager
   * @param current the currently selected tracks
   * @param quality quality to enable; <code>null</code> removes the video quality from the
   *                active tracks.
   */
  public static void selectVideoQuality(
      @NonNull final SessionManager manager,
      @NonNull final CastTrackSelection current,
      @Nullable final VideoTrackQuality quality) {
    final long[] selectedTrackIds = getSelectedTrackIds(current);
    selectedTrackIds[TRACK_GROUP_VIDEO] = quality != null ? quality.getStereoLayout() : -1;
    applyActiveTrackIds(manager, selectedTrackIds);
  }

  /**
   * Sets a global config listener, can be used to modify the receiver config before
   * the media is loaded.
   *
   * @param configListener config listener
   */
  public static void setConfigListener(@Nullable CastConfigListener configListener) {
    CastSessionHelper.configListener = configListener;
  }

  /**
   * Sets the subtitles style accordingly.
   *
   * @param manager a valid {@link SessionManager}
   * @param builder a valid style
   */
  public static void setSubtitlesStyle(@NonNull final SessionManager manager, @NonNull final SubtitlesStyle builder) {
    applySubtitlesStyle(manager, builder, null);
  }

  /**
   * Applies a new {@link SubtitlesStyle} on to the current cast session.
   *
   * @param manager        a {@link SessionManager}
   * @param subtitleStyle  the desired subtitles style
   * @param customFontPath the font family to use; ignored when <code>null</code> or empty
   */
  public static void applySubtitlesStyle(
      @NonNull final SessionManager manager,
      @NonNull final SubtitlesStyle subtitleStyle,
      @Nullable final String customFontPath) {
    final RemoteMediaClient remoteMediaClient = getRemoteMediaClient(manager);
    if (remoteMediaClient == null) {
      return;
    }
    remoteMediaClient.setTextTrackStyle(toTextTrackStyle(subtitleStyle, customFontPath));
  }

  /**
   * Sets the non-negative track ids as the active tracks of the receiver.
   *
   * @param manager        a {@link SessionManager}
   * @param selectedTracks the currently active track ids
   */
  private static void applyActiveTrackIds(
      @NonNull final SessionManager manager, final long[] selectedTracks) {
    final RemoteMediaClient remoteMediaClient = getRemoteMediaClient(manager);
    if (remoteMediaClient != null) {
      final List<Long> ids = new ArrayList<>();
      for (long track : selectedTracks) {
        // Negative ids are placeholders for empty groups and are filtered out. If every slot is
        // -1, an empty array is sent, which leaves no track active.
        if (track >= 0) {
          ids.add(track);
        }
      }
      final long[] trackArray = new long[ids.size()];
      for (int i = 0; i < ids.size(); i++) {
        trackArray[i] = ids.get(i);
      }
      remoteMediaClient.setActiveMediaTracks(trackArray);
    } else {
      Logger.debug(TAG, "Cannot set tracks, RemoteMediaClient is null");
    }
  }

  /**
   * Starts playback of the given config parameters.
   *
   * <ul>
   * <li>INTENT_URL: mandatory url to start</li>
   * <li>INTENT_CONTENT_TYPE: optional content type; guessed from the url when missing</li>
   * <li>INTENT_DRM_CONFIGURATION: a valid {@link DrmConfiguration} to play the content</li>
   * <li>INTENT_START_PLAYING: true to start playback</li>
   * <li>INTENT_POSITION_TO_PLAY: position to start playback from in microseconds</li>
   * <li>INTENT_PREFERRED_AUDIO_LANGUAGE: optional, a specific audio language ("en", "de", etc.)</li>
   * <li>INTENT_PREFERRED_TEXT_LANGUAGE: optional, a specific text track language ("en", "de", etc.)</li>
   * <li>INTENT_USER_ID: optional, any user_id</li>
   * <li>INTENT_ADVERTS_DATA: optional, a {@link AdRequest}</li>
   * <li>INTENT_STREAM_DURATION: duration of the stream in microseconds</li>
   * <li>INTENT_STREAM_LIVE: true to indicate a live stream</li>
   * <li>INTENT_SUBTITLE_BUNDLE_ARRAYLIST: optional, list of subtitle bundles containing
   * parameters: INTENT_SUBTITLE_URL, INTENT_SUBTITLE_NAME, INTENT_SUBTITLE_LANGUAGE,
   * INTENT_SUBTITLE_MIME_TYPE</li>
   * <li>INTENT_ANALYTICS_DATA: optional, {@link AnalyticsMetaData}; its asset id is used as the source name</li>
   * <li>INTENT_SUBTITLES_STYLE: optional {@link SubtitlesStyle}</li>
   * </ul>
   */
  public static void startCasting(
      @Nullable Bundle extras,
      @NonNull SessionManager manager,
      @Nullable MediaMetadata mediaMetadata) {
    // The URL is required. Without it, nothing is sent to the receiver.
    final String url = extras.getString("INTENT_URL", null);
    if (url == null) {
      Logger.debug(TAG, "Url is null. Cannot start casting.");
      return;
    }

    // setup media info
    MediaInfo.Builder builder = new MediaInfo.Builder(url);

    final JsonBuilder prepareConfig = new JsonBuilder();

    // setup content type
    int contentType = extras.getInt("INTENT_CONTENT_TYPE", -1);
    if (contentType == -1) {
      contentType = PlayerConfig.guessFormat(url);
    }
    String contentMimeType = PlayerConstants.contentTypeToMimeType(contentType);
    if (contentMimeType == null) {
      // Used when the content type has no MIME mapping.
      contentMimeType = "video/mp4";
    }
    // Locale.US keeps locale-specific case rules from changing the MIME string.
    builder.setContentType(contentMimeType.toLowerCase(Locale.US));

    // setup live status
    Boolean isLive = null;
    // containsKey separates "absent" from false. When the key is absent, isLive stays null, no
    // "isLive" entry is written and the stream type stays -1.
    if (extras.containsKey(STREAM_LIVE_KEY)) {
      isLive = extras.getBoolean(STREAM_LIVE_KEY);
    }

    // Setup drm
    boolean drmProtected = false;
    final JsonBuilder player = prepareConfig.child("playerConfiguration");

    final DrmConfiguration drmConfiguration = extras.getParcelable("INTENT_DRM_CONFIGURATION");
    if (drmConfiguration != null) {
      if (drmConfiguration instanceof DrmTodayConfiguration) {
        Logger.debug(TAG, "Detected DrmToday configuration");

        DrmTodayConfiguration drmConfig = (DrmTodayConfiguration) drmConfiguration;
        // DRMtoday values are written twice: to the top-level "drmtoday" object and to
        // playerConfiguration.drm.customData.
        JsonBuilder drmtoday = prepareConfig.child("drmtoday");
        JsonBuilder drm = player.child("drm");
        JsonBuilder drmCustomData = drm.child("customData");

        drmtoday.put("userId", drmConfig.userId);
        drmCustomData.put("userId", drmConfig.userId);

        drmtoday.put("sessionId", drmConfig.sessionId);
        drmCustomData.put("sessionId", drmConfig.sessionId);

        drmtoday.put("merchant", drmConfig.merchant);
        drmCustomData.put("merchant", drmConfig.merchant);

        // The environment is PRODUCTION only for an exact match with this URL string. Any other
        // string, including one with a trailing slash, gives STAGING.
        drmtoday.put("environment", drmConfig.url.equals("https://lic.drmtoday.com") ? "PRODUCTION" : "STAGING");
        // Only the exact staging and test URLs get their own env value. Every other URL maps to
        // "DRMtoday".
        drm.put("env", drmConfig.url.equals("https://lic.staging.drmtoday.com") ? "DRMtoday_STAGING" : drmConfig.url.equals("https://lic.test.drmtoday.com") ? "DRMtoday_TEST" : "DRMtoday");

        // Empty or null optional ids are omitted instead of being sent as empty strings.
        if (drmConfig.assetId != null && !drmConfig.assetId.isEmpty()) {
          drmtoday.put("assetId", drmConfig.assetId);
          drmCustomData.put("assetId", drmConfig.assetId);
        }

        if (drmConfig.variantId != null && !drmConfig.variantId.isEmpty()) {
          drmtoday.put("variantId", drmConfig.variantId);
          drmCustomData.put("variantId", drmConfig.variantId);
        }

        if (drmConfig.authToken != null && !drmConfig.authToken.isEmpty()) {
          drmtoday.put("authToken", drmConfig.authToken);
          drmCustomData.put("authToken", drmConfig.authToken);
        }

        drmProtected =  true;
      } else {
        Logger.debug(TAG, "Detected non-DrmToday configuration");

        String drmScheme = null;
        String drmUrlKey = null;
        // Only Widevine and PlayReady are mapped. Any other type logs a warning, leaves
        // drmProtected false and adds no DRM entries.
        switch (drmConfiguration.getResolvedDrmType()) {
          case Widevine:
            drmScheme = "com.widevine.alpha";
            drmUrlKey = "widevineLicenseUrl";
            break;
          case Playready:
            drmScheme = "com.microsoft.playready";
            drmUrlKey = "playReadyLicenseUrl";
            break;
          default:
            Logger.warn(TAG, "Cast only supports Widevine or Playready DRMs");
        }

        if (drmScheme != null) {
          JsonBuilder drm = prepareConfig.child("drm");
          drm.put(drmScheme, drmConfiguration.url);

          JsonBuilder drmPlayer = player.child("drm");
          drmPlayer.put("env", "HeaderDrm");
          JsonBuilder drmCustomData = drmPlayer.child("customData");
          drmCustomData.put(drmUrlKey, drmConfiguration.url);

          // Every property becomes a license request header. Bundle.getString returns null for
          // non-string values, and put skips nulls, so those keys are left out.
          JsonBuilder headers = drmCustomData.child("headers");
          Set<String> keys = drmConfiguration.properties.keySet();
          for (String key : keys) {
            headers.put(key, drmConfiguration.properties.getString(key));
          }
          drmProtected = true;
        }
      }
    }
    // Always written, so the receiver config is never an empty object. The value is false for no
    // DRM or an unsupported DRM type.
    prepareConfig.putBoolean("drmProtected", drmProtected);

    final AnalyticsMetaData analyticsMetaData = extras.getParcelable("INTENT_ANALYTICS_DATA");
    String assetId = null;
    if (analyticsMetaData != null) {
      assetId = analyticsMetaData.assetId;
    }

    JsonBuilder source = new JsonBuilder()
        .put("url", url)
        .put("type", contentMimeType);

    if (isLive != null) {
      source.put("isLive", isLive);
    }
    if (assetId != null) {
      source.put("name", assetId);
    }
    player.putArray("source").put(source.toJson());

    // Plugins get the live player configuration object after the source is added but before
    // viewerId, the preferred languages and the ima entry are written. Those keys are not present
    // yet when onConfigure runs.
    for (PlayerPlugin plugin : PlayerSDK.getPlugins()) {
      plugin.onConfigure(extras, player.toJson());
    }
    boolean startPlaying = extras.getBoolean("INTENT_START_PLAYING", true);
    // put skips null, so "viewerId" is absent when no user id was given.
    player.put("viewerId", extras.getString("INTENT_USER_ID", null));

    String preferredAudioLanguage = extras.getString("INTENT_PREFERRED_AUDIO_LANGUAGE", null);
    if (preferredAudioLanguage != null) {
      prepareConfig.put("preferredAudioLanguage", preferredAudioLanguage);
      player.put("preferredAudioLanguage", preferredAudioLanguage);
    }

    String preferredTextLanguage = extras.getString("INTENT_PREFERRED_TEXT_LANGUAGE", null);
    if (preferredTextLanguage != null) {
      prepareConfig.put("preferredTextLanguage", preferredTextLanguage);
      player.put("preferredTextLanguage", preferredTextLanguage);
    }

    // Let's check for an ad tag config
    AdRequest vastData = extras.getParcelable("INTENT_ADVERTS_DATA");
    // The ad tag is read only from the request's extras under "TAG_URL_KEY". It is written both to
    // chromecast.clpp_ima and to playerConfiguration.ima.
    if (vastData != null && vastData.extras != null) {
      // Attempt to read the ad tag from extras
      String adTagUrl = vastData.extras.getString("TAG_URL_KEY");
      if (adTagUrl != null) {
        final JsonBuilder chromecastConfig = prepareConfig.child("chromecast");
        JsonBuilder imaConfig = chromecastConfig.child("clpp_ima");
        imaConfig.put("id", "vid");
        imaConfig.put("adTagUrl", adTagUrl);
        player.child("ima").put("adTagUrl", adTagUrl);
      }
    }

    final ArrayList<Bundle> subtitles = extras.getParcelableArrayList("INTENT_SUBTITLE_BUNDLE_ARRAYLIST");

    // Add subtitles
    final ArrayList<MediaTrack> tracks = new ArrayList<>();
    if (subtitles != null) {
      for (final Bundle subtitle : subtitles) {
        // Every side-loaded text track is built with id 0, and the subtitle URL is used as its
        // content id.
        final MediaTrack.Builder trackBuilder =
            new MediaTrack.Builder(0, MediaTrack.TYPE_TEXT);
        trackBuilder.setName(subtitle.getString("INTENT_SUBTITLE_NAME"));
        trackBuilder.setLanguage(subtitle.getString("INTENT_SUBTITLE_LANGUAGE"));
        trackBuilder.setContentType(subtitle.getString("INTENT_SUBTITLE_MIME_TYPE"));
        trackBuilder.setContentId(subtitle.getString("INTENT_SUBTITLE_URL"));
        tracks.add(trackBuilder.build());
      }
    }

    // The listener gets the same object that is later passed to setCustomData, so its edits reach
    // the receiver. It runs after all plugins and after every built-in key has been written.
    final JSONObject receiverConfig = prepareConfig.toJson();
    if (configListener != null) {
      configListener.configure(extras, receiverConfig);
    }
    // only the top level keys are logged, the config may carry DRM credentials
    Logger.info(TAG, "Receiver config keys: " + receiverConfig.names());

    if (mediaMetadata == null) {
      mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);
    }

    // -1 is kept when liveness was not given.
    int streamType = -1;
    if (isLive != null) {
      streamType = isLive ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED;
    }

    long duration = -1;
    if (extras.containsKey(STREAM_DURATION_KEY)) {
      // Integer division from microseconds to seconds truncates, for example 90,500,000 becomes
      // 90. Without the key, the duration stays -1.
      duration = extras.getLong(STREAM_DURATION_KEY) / 1000000;
    }

    // The style is applied at load only when one is supplied, and no custom font family is passed.
    SubtitlesStyle subtitleViewStyle = extras.getParcelable(SUBTITLES_STYLE_KEY);
    if (subtitleViewStyle != null) {
      builder.setTextTrackStyle(toTextTrackStyle(subtitleViewStyle, null));
    }

    MediaInfo mediaInfo = builder.setStreamType(streamType)
        .setStreamDuration(duration)
        .setMetadata(mediaMetadata)
        .setMediaTracks(tracks)
        .setCustomData(receiverConfig)
        .build();

    final RemoteMediaClient remoteMediaClient = getRemoteMediaClient(manager);
    if (remoteMediaClient == null) {
      return;
    }

    final long positionToPlay = extras.getLong("INTENT_POSITION_TO_PLAY", 0);
    remoteMediaClient.load(
        mediaInfo,
        new MediaLoadOptions.Builder()
            .setAutoplay(startPlaying)
            .setPlayPosition(positionToPlay / 1000)
            .build());
  }

  /**
   * Extracts everything from a {@link PlayerController} and starts casting.
   */
  public static void castFromPlayer(
      @NonNull PlayerController playerHelper,
      @NonNull SessionManager manager,
      @Nullable MediaMetadata mediaMetadata
  ) {
    // Prepare the bundle
    final Bundle bundle = new Bundle();
    bundle.putString("INTENT_URL", playerHelper.getContentUrl());

    // Prepare the player config
    final PlayerConfig playerConfig = playerHelper.buildPlayerConfig();

    // Returns before anything is sent, and the local player is not paused.
    if (playerConfig == null) {
      Logger.debug(TAG, "No playback state found, unable to start session");
      return;
    }

    bundle.putString("INTENT_USER_ID", playerConfig.userId);
    bundle.putInt("INTENT_CONTENT_TYPE", playerConfig.contentType);
    bundle.putParcelable("INTENT_DRM_CONFIGURATION", playerConfig.drmConfiguration);

    final AudioTrack audioTrack = playerHelper.getSubtitleTrack();
    if (audioTrack != null && audioTrack.getLanguage() != null) {
      bundle.putString("INTENT_PREFERRED_AUDIO_LANGUAGE", audioTrack.getLanguage());
    }

    final SubtitleTrack subtitleTrack = playerHelper.getTrack();
    if (subtitleTrack != null && subtitleTrack.getLanguage() != null) {
      bundle.putString("INTENT_PREFERRED_TEXT_LANGUAGE", subtitleTrack.getLanguage());
    }
    long currentPosition = playerHelper.getPlaybackPosition();
    bundle.putLong("INTENT_POSITION_TO_PLAY", currentPosition);

    bundle.putLong(STREAM_DURATION_KEY, playerHelper.getDuration());
    bundle.putBoolean(STREAM_LIVE_KEY, !playerHelper.isPlayingNonLive());

    // Add subtitles and make sure they are enabled and have a path associated with them
    final ArrayList<Bundle> subtitles = new ArrayList<>();
    for (final SubtitleTrack subtitleTrack1 : playerHelper.getTracks()) {
      // Only enabled tracks with a role hint are forwarded, and the role hint is sent as the
      // subtitle URL.
      if (subtitleTrack1.isEnabled() && subtitleTrack1.getRoleHint() != null) {
        final Bundle subtitle = new Bundle();
        subtitle.putString("INTENT_SUBTITLE_NAME", subtitleTrack1.getDisplayName());
        subtitle.putString("INTENT_SUBTITLE_LANGUAGE", subtitleTrack1.getLanguage());
        subtitle.putString("INTENT_SUBTITLE_MIME_TYPE", subtitleTrack1.getMimeType());
        subtitle.putString("INTENT_SUBTITLE_URL", subtitleTrack1.getRoleHint());
        subtitles.add(subtitle);

      }
    }
    bundle.putParcelableArrayList("INTENT_SUBTITLE_BUNDLE_ARRAYLIST", subtitles);
    bundle.putParcelable(SUBTITLES_STYLE_KEY, playerHelper.getSubtitlesStyle());
    com.branovex.android.player.PlayerController.State playbackState = playerHelper.getPlaybackState();
    // The receiver autoplays only if local playback was playing, preparing or buffering. A paused
    // local player stays paused after the handover.
    bundle.putBoolean("INTENT_START_PLAYING",
        playbackState == PlayerController.State.Playing
            || playbackState == PlayerController.State.Preparing
            || playbackState == PlayerController.State.Buffering);
    bundle.putParcelable("INTENT_ADVERTS_DATA", playerConfig.advertsRequest);

    startCasting(
        bundle,
        manager,
        mediaMetadata);

    // Runs after the load request has been issued. It also runs when startCasting returned early
    // because the URL was null.
    playerHelper.pause2();
  }

  /**
   * Builds nested JSON. put skips null keys and values, so optional fields never appear as JSON
   * null. JSON errors are logged and swallowed, except in putLong.
   */
  private static class JsonBuilder {
    private final JsonBuilder parent;
    JSONObject json = new JSONObject();

    public JsonBuilder() {
      this.parent = null;
    }

    public JsonBuilder(JsonBuilder jsonBuilder) {
      this.parent = jsonBuilder;
    }

    /**
     * The child object is inserted into this object as soon as it is created. Later puts on the
     * returned builder change that same JSONObject, so values can be added to a child after it has
     * been attached.
     */
    JsonBuilder child(String key) {
      JsonBuilder jsonBuilder = new JsonBuilder(this);
      try {
        json.put(key, jsonBuilder.toJson());
      } catch (JSONException e) {
        Logger.debug(TAG, "Unable to add JSON child " + key);
      }
      return jsonBuilder;
    }

    JSONArray putArray(String key) {
      JSONArray jsonArray = new JSONArray();
      if (key != null) {
        try {
          json.put(key, jsonArray);
        } catch (JSONException e) {
          Logger.debug(TAG, "Unable to add JSONArray " + key);
        }
      }
      return jsonArray;
    }

    JSONObject toJson() {
      return json;
    }

    JsonBuilder getParent() {
      return parent;
    }

    /**
     * Unlike the other setters, this one passes JSONException to the caller.
     */
    JsonBuilder putLong(String key, long value) throws JSONException {
      if (key != null) {
        json.put(key, value);
      }
      return this;
    }

    /**
     * JSONObject rejects NaN or infinite numbers with JSONException, and that failure is only
     * logged here.
     */
    JsonBuilder put(String key, Object value) {
      if (key != null && value != null) {
        try {
          json.put(key, value);
        } catch (JSONException e) {
          Logger.debug(TAG, "Unable to add json value " + key + ": " + value);
        }
      }
      return this;
    }

    JsonBuilder putBoolean(String key, boolean value) {
      if (key != null) {
        try {
          json.put(key, value);
        } catch (JSONException e) {
          Logger.debug(TAG, "Unable to add json value " + key + ": " + value);
        }
      }
      return this;
    }
  }

  /**
   * To apply custom modifications to the receiver config.
   */
  public interface CastConfigListener {
    /**
     * Transforms or modifies the given receiver config. The <code>bundle</code> is the bundle
     * passed to {@link CastSessionHelper#startCasting}.
     *
     * @param bundle the cast bundle
     * @param json   the json to transform
     */
    void configure(@NonNull Bundle bundle, @NonNull JSONObject json);
  }
}
