/*
 * Saves which video, audio, text and sideloaded subtitle tracks were chosen for a download, as
 * JSON in a file named download.info next to the manifest, and reads that file back. save encodes
 * each audio and text selection into a single int through TrackIdCodec, writes the video ints
 * unchanged, and writes subtitle tracks as JSON objects. load parses each of the four keys on its
 * own into an immutable instance. The audio and text getters decode the stored ints into
 * TrackSelectionIndex lists on every call, so the stored arrays stay in encoded form.
 */
package com.branovex.android.downloader;

import static android.content.ContentValues.TAG;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.TrackSelectionIndex;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.TrackSelectionInfo;
import com.branovex.utils.IoUtils;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadInfo {

    /**
     * load and save both resolve this name against the manifest's parent directory, so each
     * manifest directory holds one download.info.
     */
    final static String FILE_NAME = "download.info";

    /*
        Nullable arrays of encoded tracks. A null value means that
        no track info of that kind could be loaded.
      */
    @Nullable
    private final int[] audioTracks;
    @Nullable
    private final int[] textTracks;
    /**
     * Public, and holds the ints exactly as they were passed to save, without the TrackIdCodec
     * encoding that the audio and text arrays get.
     */
    @Nullable
    public final int[] videoTracks;


    // Contains info about sideloaded tracks.
    @Nullable
    private final List<TrackSelectionInfo> sideloadedTracks;

    // Keys located in download.info file
    private static final String KEY_TEXT_TRACKS = "textTracks";
    /**
     * save writes all four keys even when a selection is null, so a file it wrote holds every key,
     * with an empty array for null input.
     */
    private static final String KEY_VIDEO_TRACKS = "videoTracks";
    private static final String KEY_AUDIO_TRACKS = "audioTracks";
    private static final String KEY_SIDELOADED_TRACKS = "sideloadedTracks";

    // Keys located inside sideloaded track object.
    private static final String KEY_SUBTITLE_URL = "SUBTITLE_URL";
    /**
     * KEY_SUBTITLE_URL carries the subtitle track's role hint in both directions; no separate URL
     * is stored.
     */
    private static final String KEY_SUBTITLE_MIME = "SUBTITLE_MIME";
    private static final String KEY_SUBTITLE_LANGUAGE = "SUBTITLE_LANGUAGE";
    private static final String KEY_SUBTITLE_NAME = "SUBTITLE_NAME";
    /**
     * 2 is the only type value written or read, and it marks a subtitle track.
     */
    private static final String KEY_TYPE = "type";

    /**
     * Private, so instances are built inside this class; load passes null for any kind of track it
     * could not read.
     */
    private DownloadInfo(@Nullable int[] videoTracks,
                         @Nullable int[] audioTracks,
                         @Nullable int[] textTracks,
                         @Nullable List<TrackSelectionInfo> sideloadedTracks) {
        this.videoTracks = videoTracks;
        this.audioTracks = audioTracks;
        this.textTracks = textTracks;
        this.sideloadedTracks = sideloadedTracks;
    }

    /**
     * Decodes each stored int with TrackIdCodec. For example, encodeTrack(3, 1) stores 0x0001F003;
     * the marker bits 0xF000 are all set, so group is 1, track is 3, and the result is
     * TrackSelectionIndex(3, 1). A null array returns null, which keeps "not loaded" apart from an
     * empty list.
     */
    @Nullable
    private List<TrackSelectionIndex> toTrackList(@Nullable int[] encodedTracks) {
        if (encodedTracks != null) {
            final List<TrackSelectionIndex> trackList = new ArrayList<>();
            for (final int encodedTrack : encodedTracks) {
                final int group = TrackIdCodec.getTrackGroup(encodedTrack);
                final int track = TrackIdCodec.getTrackIndex(encodedTrack);
                // Both decoders return -1 together exactly when the 0xF000 marker bits are not all
                // set; for example, 5 yields TrackSelectionIndex(5, 0).
                final boolean isManual = group == -1 && track == -1;
                if (isManual) {
                    // Not an encoded track; the raw value is used as the track index.
                    trackList.add(new TrackSelectionIndex(encodedTrack, 0));
                } else {
                    // The argument order is track, then group, matching encodeTracks, which puts
                    // getFallbackIndex in the low half and getDefaultIndex in the high half.
                    trackList.add(new TrackSelectionIndex(track, group));
                }
            }
            return trackList;
        }
        return null;
    }

    /**
     * Loads download info about user-selected tracks from the download.info file. The file is
     * located in the same directory as the manifest.
     *
     * @param localManifestUri Local(file:///) manifest uri.
     * @return Download info. May not be null.
     */
    @NonNull
    public static DownloadInfo load(String localManifestUri) {
        // Each early return gives an instance with all four parts null, so callers get an object,
        // never null, for a missing, malformed or non-file URI.
        if (localManifestUri == null || localManifestUri.isEmpty()) {
            return new DownloadInfo(null, null, null, null);
        }
        Uri uri;
        try {
            uri = Uri.parse(localManifestUri);
        } catch (Exception e) {
            return new DownloadInfo(null, null, null, null);
        }
        // Only a file URI maps to a local path whose parent directory can hold download.info.
        if (!Util.isLocalFileUri(uri)) {
            return new DownloadInfo(null, null, null, null);
        }
        int[] videoTracks = null;
        int[] audioTracks = null;
        int[] textTracks = null;
        List<TrackSelectionInfo> sideloadedTracks = null;
        File downloadInfoFile = new File(new File(uri.getPath()).getParentFile(), FILE_NAME);
        // A missing file is not an error; all four parts then stay null.
        if (downloadInfoFile.exists()) {
            JSONObject json = null;
            // A read or JSON error is only logged; json stays null, so every part stays null.
            try {
                json = new JSONObject(IoUtils.readString(new BufferedInputStream(new FileInputStream(downloadInfoFile))));
            } catch (Exception e) {
                Logger.debug(TAG, "Unable to parse download.info: " + e.getMessage());
            }
            if (json != null) {
                // Each key has its own try block, so a missing or malformed key leaves only that
                // part null; getJSONArray throws when the key is absent.
                try {
                    videoTracks = parseIntArray(json.getJSONArray(KEY_VIDEO_TRACKS));
                } catch (Exception e) {
                    Logger.warn(TAG, "Unable to parse download.info video tracks: " + e.getMessage());
                }
                try {
                    audioTracks = parseIntArray(json.getJSONArray(KEY_AUDIO_TRACKS));
                } catch (Exception e) {
                    Logger.warn(TAG, "Unable to parse download.info audio tracks: " + e.getMessage());
                }
                try {
                    textTracks = parseIntArray(json.getJSONArray(KEY_TEXT_TRACKS));
                } catch (Exception e) {
                    Logger.warn(TAG, "Unable to parse download.info text tracks: " + e.getMessage());
                }
                try {
                    sideloadedTracks = parseSideloadedTracks(json.getJSONArray(KEY_SIDELOADED_TRACKS));
                } catch (Exception e) {
                    Logger.warn(TAG, "Unable to parse download.info sideloaded tracks: " + e.getMessage());
                }
            }
        }

        return new DownloadInfo(videoTracks, audioTracks, textTracks, sideloadedTracks);

    }

    /**
     * An empty JSON array gives an empty int array, so a saved empty selection stays distinct from
     * null. A non-integer element throws JSONException, which load catches, leaving that whole
     * kind null.
     */
    private static int[] parseIntArray(JSONArray json) throws JSONException {
        if (json == null || json.length() == 0) {
            return new int[0];
        } else {
            int[] parsed = new int[json.length()];
            for (int i = 0; i < parsed.length; ++i) {
                parsed[i] = json.getInt(i);
            }
            return parsed;
        }
    }

    /**
     * Builds the list entry by entry. An entry that is not an object, lacks type or any of the
     * four subtitle strings, or has a type other than 2 is logged and skipped; the rest keep their
     * order. An empty or null array yields the immutable empty list.
     */
    private static List<TrackSelectionInfo> parseSideloadedTracks(JSONArray json) {
        if (json == null || json.length() == 0) {
            return Collections.emptyList();
        } else {
            final List<TrackSelectionInfo> tracks = new ArrayList<>(json.length());
            for (int i = 0; i < json.length(); ++i) {
                TrackSelectionInfo track = null;
                try {
                    final JSONObject jData = json.getJSONObject(i);
                    final int type = jData.getInt(KEY_TYPE);
                    switch (type) {
                        case 2:
                            // Subtitle track
                            final SubtitleTrack subtitleTrack = new SubtitleTrack();
                            subtitleTrack.setRoleHint(jData.getString(KEY_SUBTITLE_URL));
                            subtitleTrack.setLanguage(jData.getString(KEY_SUBTITLE_LANGUAGE));
                            subtitleTrack.setName(jData.getString(KEY_SUBTITLE_NAME));
                            subtitleTrack.setMimeType(jData.getString(KEY_SUBTITLE_MIME));
                            track = subtitleTrack;
                            break;
                        default:
                            Logger.debug(TAG, "Unsupported track type: " + type);
                            break;
                    }
                } catch (JSONException e) {
                    Logger.debug(TAG, "Exception while reading sideloaded track.");
                    e.printStackTrace();
                } finally {
                    // The add sits in finally, so it runs both after success and after a caught
                    // JSONException; track is non-null only when every subtitle field was read.
                    if (track != null) {
                        tracks.add(track);
                    }
                }
            }
            return tracks;
        }

    }

    /**
     * Creates a nullable array of tracks.
     *
     * @param trackInfos Track selection info.
     * @return Nullable array of tracks.
     */
    @Nullable
    private static int[] encodeTracks(@Nullable TrackSelectionInfo[] trackInfos) {
        // Counts the nulls first so the result is sized exactly, then encodes the rest in order;
        // for example, three inputs with one null give a two-element array. Null input returns
        // null, which toJsonArray writes as an empty array.
        int[] tracks = null;
        if (trackInfos != null) {
            int removedEntries = 0;
            // Remove nulls.
            for (int i = 0; i < trackInfos.length; ++i) {
                if (trackInfos[i] == null) {
                    ++removedEntries;
                }
            }
            tracks = new int[trackInfos.length - removedEntries];
            int k = 0;
            for (int i = 0; i < trackInfos.length; ++i) {
                if (trackInfos[i] != null) {
                    tracks[k++] = TrackIdCodec.encodeTrack(trackInfos[i].getFallbackIndex(), trackInfos[i].getDefaultIndex());
                }
            }
        }
        return tracks;
    }


    /**
     * Null and empty input both give an empty JSON array, so save never leaves a key out.
     */
    private static JSONArray toJsonArray(int[] array) {
        final JSONArray json = new JSONArray();
        if (array != null && array.length > 0) {
            for (int e : array) {
                json.put(e);
            }
        }
        return json;
    }

    /**
     * Only SubtitleTrack entries are written; nulls and other TrackSelectionInfo types are
     * dropped. A JSONException ends the loop but keeps the entries already added, because each
     * object is appended only after all its fields are put.
     */
    private static JSONArray sideloadedToJson(TrackSelectionInfo[] sideloadedTracks) {
        final JSONArray json = new JSONArray();
        if (sideloadedTracks != null) {
            try {
                for (TrackSelectionInfo sideloadedTrack : sideloadedTracks) {
                    if (sideloadedTrack != null) {
                        JSONObject jTrack = new JSONObject();
                        if (sideloadedTrack instanceof SubtitleTrack) {
                            final SubtitleTrack subtitleTrack = (SubtitleTrack) sideloadedTrack;
                            jTrack.put(KEY_SUBTITLE_URL, subtitleTrack.getRoleHint());
                            jTrack.put(KEY_SUBTITLE_MIME, subtitleTrack.getMimeType());
                            jTrack.put(KEY_SUBTITLE_LANGUAGE, subtitleTrack.getLanguage());
                            jTrack.put(KEY_SUBTITLE_NAME, subtitleTrack.getName());
                            jTrack.put(KEY_TYPE, 2);
                            json.put(jTrack);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Writes the four selections to download.info next to manifestFile, which is a plain path
     * rather than the URI that load takes, and overwrites any existing file. JSON errors surface
     * as IOException, errors opening or writing the file pass through unchanged, and the writer is
     * closed in every case.
     */
    public static void save(String manifestFile, @Nullable int[] videoTracks, @Nullable TrackSelectionInfo[] audioTracks, @Nullable TrackSelectionInfo[] textTracks, @Nullable TrackSelectionInfo[] sideloadedTracks) throws IOException {

        final JSONObject json = new JSONObject();
        BufferedWriter bw = null;
        try {
            json.put(KEY_VIDEO_TRACKS, toJsonArray(videoTracks));
            json.put(KEY_AUDIO_TRACKS, toJsonArray(encodeTracks(audioTracks)));
            json.put(KEY_TEXT_TRACKS, toJsonArray(encodeTracks(textTracks)));
            json.put(KEY_SIDELOADED_TRACKS, sideloadedToJson(sideloadedTracks));

            File infoFile = new File(new File(manifestFile).getParentFile(), FILE_NAME);
            bw = new BufferedWriter(new FileWriter(infoFile));
            bw.write(json.toString());
        } catch (JSONException e) {
            throw new IOException("Error while writing Manifest meta-data: " + e.getMessage());
        } finally {
            IoUtils.closeQuietly(bw);
        }
    }

    @Nullable
    public List<TrackSelectionIndex> getAudioTracks() {
        // Returns a new list on every call, or null if no audio tracks were loaded.
        return toTrackList(audioTracks);
    }

    @Nullable
    public List<TrackSelectionInfo> getSideloadedTracks() {
        // Returns the stored list itself; when it came from an empty array, it is the immutable
        // empty list.
        return sideloadedTracks;
    }

    @Nullable
    public List<TrackSelectionIndex> getTextTracks() {
        return toTrackList(textTracks);
    }

}
