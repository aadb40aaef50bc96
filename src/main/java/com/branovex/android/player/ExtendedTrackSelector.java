/*
 * Chooses which audio, video, text and metadata track the ExoPlayer renderers play, and builds a
 * PlayerModel listing the tracks on offer. selectTracks gives every non-empty track group to the
 * renderer with the best format support. It filters each group through blacklists, codec checks,
 * resolution and viewport limits and pluggable FormatFilter objects, then picks one track per type
 * from what is left using stored preferences, and decides whether the audio and video renderers
 * run tunneled. The SelectionState of each call goes back to the player as the result's info and
 * returns through onSelectionActivated, where manifest data, the current format and DRM key states
 * are added to its model. DRM key changes reported through DrmListener re-rate the video qualities
 * of the active selection and invalidate it. Some setters call invalidate() so the player selects
 * again; the others take effect at the next selection.
 */
package com.branovex.android.player;

import android.graphics.Point;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmListener;
import com.branovex.android.drm.DrmSystem;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.KeyStatus;
import player.filter.FilterCollectionCallback;
import player.filter.FormatFilter;
import player.filter.TrackFormatState;
import player.filter.VideoFilterManager;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.MutableVideoTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.android.player.models.TrackSelectionInfo;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.android.utils.TrackTypeUtils;
import com.branovex.utils.FormatUtils;
import com.branovex.utils.Logger;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class ExtendedTrackSelector extends com.google.android.exoplayer2.trackselection.TrackSelector implements DrmListener {
    private static final String LOG_TAG = "ExtendedTrackSelector";
    /**
     * Pixel count of a 3840x2160 frame, 8294400; computeTrackScore divides a format's pixel count
     * by it, so a UHD format gives 1 and larger formats give more than 1.
     */
    private static final int UHD_PIXEL_COUNT = 3840 * 2160;
    /**
     * Format filters that applyRejectionFilters runs in insertion order on each video format. The
     * constructor adds videoFilterState first, so it runs before any filter added later unless it
     * is removed.
     */
    @NonNull
    private List<FormatFilter> rejectionFilters;
    /**
     * Callbacks that get the built audio, subtitle and video track collections and may remove
     * entries; any removal sets reason bit 1024 for that type.
     */
    @NonNull
    private List<FilterCollectionCallback> trackPostProcessors;
    /**
     * Builds the adaptive video selection from the chosen group and the track indices of its
     * qualities not blocked by DRM.
     */
    @NonNull
    private VideoTrackSelection.VideoTrackSelectionFactory adaptiveFactory;
    /**
     * State of the selection the player last activated; onKeysChanged reads it to re-rate DRM
     * keys. It is written and read only in synchronized methods.
     */
    @Nullable
    private SelectionState activeSelection;
    /**
     * Source of DRM key statuses and of the security level. When null, every quality with a DRM
     * type resolves to KeyStatus.Unknown, and the DASH URL and descriptor lookups are skipped.
     */
    @Nullable
    private DrmCapabilityProvider drmProvider;
    /**
     * Null means no trick-play handling: audio stays selectable and no trick-play track is
     * preferred.
     */
    private TrickplayConfiguration trickplayConfiguration;
    /**
     * Group index to track indices, built by buildBlacklistMap. Outside ad periods only the listed
     * groups are used, and within them only the listed tracks; null turns this filtering off, and
     * an empty map rejects every audio group.
     */
    @Nullable
    private Map<Integer, Set<Integer>> audioBlacklist;
    @Nullable
    private String preferredAudioLanguage;
    @Nullable
    private String preferredSubtitleLanguage;
    /**
     * -2 means no preference, -1 turns video selection off through videoSelectionUnset, and 0 or
     * more names the video track group whose track should be chosen.
     */
    private int preferredVideoIndex = -2;
    @Nullable
    private Set<Integer> excludedRenderers;
    @Nullable
    private AudioTrack preferredAudioTrack;
    @Nullable
    private AdaptiveTrackInfo preferredVideoTrack;
    @Nullable
    private SubtitleTrack preferredSubtitleTrack;
    @Nullable
    private TrackSelectionIndex preferredAudioTrackId;
    @Nullable
    private TrackSelectionIndex preferredSubtitleTrackId;
    @Nullable
    private Set<String> allowedSubtitleIds;
    @Nullable
    private Set<Integer> allowedVideoTracks;
    @Nullable
    private Map<Integer, Set<Integer>> subtitleBlacklist;
    /**
     * Also registered as the first rejection filter; the limitToViewport value of its
     * configuration switches on the viewport cap in buildVideoGroup.
     */
    private VideoFilterManager videoFilterState;
    /**
     * When on, buildVideoGroup drops formats at or above 1280 wide or 720 high, outside ad
     * periods.
     */
    private boolean resolutionFilteringEnabled = false;
    @Nullable
    private final PlayerConfig playerConfig;
    /**
     * Viewport set by setViewportSize. While either side is 0 or less and limitToViewport is on,
     * the viewport cap becomes 0 and rejects every sized video format.
     */
    private int viewportWidth;
    private int viewportHeight;
    /**
     * Format passed to the model's selectVideoQuality when a selection is activated; written
     * through the synchronized setCurrentFormat.
     */
    @Nullable
    private Format currentFormat;
    /**
     * True turns off selection for that type: its tracks still go into the model, but no track
     * selection is built.
     */
    private boolean videoSelectionUnset;
    private boolean audioSelectionUnset;
    private boolean subtitleSelectionUnset;
    @Nullable
    private SelectionListener selectionListener;
    /**
     * When 1, checkCodecSupport accepts only formats the renderer reports as FORMAT_HANDLED; any
     * other value also accepts FORMAT_EXCEEDS_CAPABILITIES.
     */
    private int supportLevel = PlayerSDK.retryCount;
    private final boolean tunnelingEnabled = true;
    /**
     * Generated the first time tunneling is enabled and reused for later selections; 0 means it
     * has not been generated yet.
     */
    private int audioSessionId = 0;
    private boolean playerFlag;
    /**
     * The DASH period of the selection running in selectTracks, or null.
     */
    @Nullable
    private com.google.android.exoplayer2.source.dash.manifest.Period selectionPeriod;

    /**
     * Uses a default video selection factory with no DRM provider, listener or player config, so
     * DRM types resolve to null and tunneling stays off.
     */
    public ExtendedTrackSelector() {
        this(new VideoTrackSelection.VideoTrackSelectionFactory(), null, null, null);
    }

    public ExtendedTrackSelector(@NonNull VideoTrackSelection.VideoTrackSelectionFactory adaptiveFactory, @Nullable DrmCapabilityProvider drmProvider, @Nullable SelectionListener selectionListener, @Nullable PlayerConfig playerConfig) {
        this.adaptiveFactory = adaptiveFactory;
        this.drmProvider = drmProvider;
        this.selectionListener = selectionListener;
        this.playerConfig = playerConfig;
        // LinkedList keeps insertion order, which fixes the order in which filters and
        // post-processors run.
        this.rejectionFilters = new LinkedList<>();
        this.videoFilterState = new VideoFilterManager(PlayerSDK.defaultVideoFilter, null);
        // Registered before anything else so the default video filter is the first rejection
        // filter consulted.
        addRejectionFilter(this.videoFilterState);
        this.trackPostProcessors = new LinkedList<>();
    }

    @Nullable
    private DrmSystem resolveDrmConfig(@NonNull Format format, int trackType) {
        if (this.playerConfig != null && this.playerConfig.drmConfiguration != null) {
            // A DRM type is returned only when format.drmInitData is non-null and has schemeType set or schemeDataCount above 0.
            // Audio (1) gets the fallback type, video (0) the resolved type, and other types null.
            boolean hasDrm = format.drmInitData != null && (format.drmInitData.schemeType != null || format.drmInitData.schemeDataCount > 0);
            return trackType == 1 && hasDrm ? this.playerConfig.drmConfiguration.getFallbackDrmType() : trackType == 0 && hasDrm ? this.playerConfig.drmConfiguration.getResolvedDrmType() : null;
        } else {
            return null;
        }
    }

    /**
     * Converts an ExoPlayer track type to the numbers this class uses with SelectionListener and
     * resolveDrmConfig: video 0, audio 1, text 2, anything else 3.
     */
    private static int mapTrackType(int trackType) {
        switch (trackType) {
            case com.google.android.exoplayer2.C.TRACK_TYPE_TEXT:
                return 2;
            case com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO:
                return 1;
            case com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO:
                return 0;
            default:
                return 3;
        }
    }

    /**
     * Collects the period-level descriptors of a DASH period as ImageTrack entries: the asset
     * identifier with type 7, essential properties with 1 and supplemental properties with 2. A
     * null period gives an empty list.
     */
    static List<ImageTrack> collectTracks(final com.google.android.exoplayer2.source.dash.manifest.Period period) {
        ArrayList<ImageTrack> list = new ArrayList<>();
        if (period != null) {
            if (period.assetIdentifier != null) {
                // The anonymous ArrayList subclass wraps the single asset identifier so
                // addRepresentations can take it like the other descriptor lists.
                addRepresentations(list, new ArrayList<com.google.android.exoplayer2.source.dash.manifest.Descriptor>() {{
                    add(period.assetIdentifier);
                }}, 7);
            }
            addRepresentations(list, DashDescriptors.essentialProperties(period), 1);
            addRepresentations(list, DashDescriptors.supplementalProperties(period), 2);
        }
        return list;
    }

    /**
     * Builds the log line for a rejected format. The reason text is formatted with its params
     * first, then embedded with the format's size, bitrate in kbps and frame rate. Integer
     * division turns a bitrate of 2500000 into 2500 and Format.NO_VALUE (-1) into 0.
     */
    @Nullable
    private static String formatTrackMessage(@NonNull String trackType, @NonNull Format format, String message, Object... params) {
        message = String.format(message, params);
        return FormatUtils.formatLocalized(Locale.ENGLISH, "Removed %s representation: %dx%d@%d kbps Framerate: %.2f [%s]", trackType, format.width, format.height, format.bitrate / 1000, format.frameRate, message);
    }

    /**
     * Scores one video format as a weighted sum of four PlayerSDK factors: decoder kind, the scale
     * for its role score, codec family and resolution. buildVideoGroup adds these scores into the
     * group total that selectVideoTracks compares across groups.
     */
    private float computeTrackScore(@NonNull Format track, int roleScore, boolean isHardwareDecoder) {
        float roleScoreFactor = PlayerSDK.playerFactory.getScale(roleScore);
        // 8294400 equals 3840 * 2160, the value of UHD_PIXEL_COUNT. A getPixelCount() of 2073600 gives 0.25,
        // and -1 gives 0.
        float bitrateFactor = track.getPixelCount() != Format.NO_VALUE ? (float) track.getPixelCount() * 1.0F / (float) UHD_PIXEL_COUNT : 0.0F;
        float codecFactor = 0.0F;
        // The codecs string is mapped to a MIME type, so a value such as avc1.64001F counts as
        // video/avc. A codecs string that maps to neither AVC nor HEVC gets otherCodecScore.
        String mappedMimeType = com.google.android.exoplayer2.util.MimeTypes.getMediaMimeType(track.codecs);
        if ("video/avc".equals(mappedMimeType)) {
            codecFactor = isHardwareDecoder ? PlayerSDK.avcHardwareScore : PlayerSDK.avcSoftwareScore;
        } else if ("video/hevc".equals(mappedMimeType)) {
            codecFactor = isHardwareDecoder ? PlayerSDK.hevcHardwareScore : PlayerSDK.hevcSoftwareScore;
        } else {
            codecFactor = PlayerSDK.otherCodecScore;
        }

        float decoderFactor = isHardwareDecoder ? PlayerSDK.hardwareDecoderScore : PlayerSDK.softwareDecoderScore;
        return PlayerSDK.decoderWeight * decoderFactor + PlayerSDK.roleWeight * roleScoreFactor + PlayerSDK.codecWeight * codecFactor + PlayerSDK.resolutionWeight * bitrateFactor;
    }

    /**
     * Finds a URL for a track in whichever manifest type is in use; onSelectionActivated stores
     * the result as the role hint of subtitle tracks that got none from metadata. Returns null
     * when nothing matches, when the DASH lookup has no provider or valid indices, or for other
     * manifest types.
     */
    @Nullable
    private String resolveTrackUrl(@Nullable Object manifest, Format format, int adaptationSetId, int representationId) {
        String url = null;
        if (manifest instanceof com.google.android.exoplayer2.source.dash.manifest.DashManifest && this.drmProvider != null) {
            // For DASH, the value of getSecurityLevel() picks the manifest period that is read; -1
            // skips the lookup and leaves the result null.
            int securityLevel = this.drmProvider.getSecurityLevel();
            if (securityLevel != -1) {
                if (adaptationSetId < 0 || representationId < 0) {
                    return null;
                }

                List<com.google.android.exoplayer2.source.dash.manifest.AdaptationSet> adaptationSets = ((com.google.android.exoplayer2.source.dash.manifest.DashManifest) manifest).getPeriod(securityLevel).adaptationSets;
                // An adaptation set index past the end leaves the result null; the representation
                // index is used as given.
                if (adaptationSetId < adaptationSets.size()) {
                    List<com.google.android.exoplayer2.source.dash.manifest.Representation> representations = adaptationSets.get(adaptationSetId).representations;
                    url = representations.get(representationId).baseUrl;
                }
            }
        } else if (manifest instanceof com.google.android.exoplayer2.source.hls.HlsManifest) {
            com.google.android.exoplayer2.source.hls.HlsManifest hlsManifest = (com.google.android.exoplayer2.source.hls.HlsManifest) manifest;
            for (com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist.Variant entry : hlsManifest.masterPlaylist.variants) {
                // The variant is found by Format equality with the track's format, and the first
                // equal variant decides.
                if (entry.format.equals(format)) {
                    if (entry.url != null && entry.url.isAbsolute()) {
                        return entry.url.toString();
                    }
                    // A relative variant URL is joined to the master playlist's base URI cut at
                    // its last slash, so a base of a/b/master.m3u8 and a URL of v1.m3u8 give
                    // a/b/v1.m3u8.
                    return hlsManifest.masterPlaylist.baseUri.substring(0, hlsManifest.masterPlaylist.baseUri.lastIndexOf("/")) + "/" + entry.url;
                }
            }
        } else if (manifest instanceof com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest) {
            com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest.StreamElement[] streamElements = ((com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest) manifest).streamElements;
            if (streamElements != null && adaptationSetId >= 0 && adaptationSetId < streamElements.length) {
                // The representation id is passed as the track index with chunk 0, giving the
                // request URI of that stream's first chunk.
                url = streamElements[adaptationSetId].buildRequestUri(representationId, 0).toString();
            }
        }

        return url;
    }

    /**
     * Turns one audio track group into a candidate. Outside ad periods the audio blacklist map
     * decides which groups and tracks take part, and every remaining format must pass the renderer
     * codec check. Rejections are ORed into rejectionReasons, 2 for the map and 16 for no codec
     * support. Each kept track gets score 1, so audio groups are not ranked against each other.
     */
    @NonNull
    private TrackGroupCandidate buildAudioGroup(@NonNull com.google.android.exoplayer2.RendererCapabilities renderer, @NonNull TrackGroup rendererGroup, int trackGroupIndex, boolean isInitial) {
        List<TrackCandidate> tracks = new ArrayList<>();
        int filterFlags = 0;
        // The group is processed when there is no map, when the map lists this group, or in an ad
        // period. Example: a map of {0: {1}} keeps only track 1 of group 0 and rejects group 1
        // whole.
        if (this.audioBlacklist == null || this.audioBlacklist.containsKey(trackGroupIndex) || isInitial) {
            for (int j = 0; j < rendererGroup.length; ++j) {
                Format track = rendererGroup.getFormat(j);
                if (!isInitial && this.audioBlacklist != null) {
                    Set<Integer> trackIndices = (Set) this.audioBlacklist.get(trackGroupIndex);
                    // Only tracks whose index is in the group's set survive; the rest set bit 2
                    // and are skipped before any codec check.
                    if (trackIndices != null && !trackIndices.contains(j)) {
                        filterFlags |= 2;
                        Logger.info("ExtendedTrackSelector", formatTrackMessage(TrackTypeUtils.getTrackTypeName(com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO), track, "Track blacklisted"));
                        continue;
                    }
                }

                Pair<Boolean, Boolean> codecSupport = this.checkCodecSupport(TrackTypeUtils.getTrackTypeName(com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO), track, renderer);
                if (codecSupport.first) {
                    filterFlags |= 16;
                    Logger.info("ExtendedTrackSelector", formatTrackMessage(TrackTypeUtils.getTrackTypeName(com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO), track, "No codec support"));
                } else {
                    tracks.add(new TrackCandidate(track, j, 0, 1.0F));
                }
            }
        } else {
            Logger.info("ExtendedTrackSelector", "Audio track group blacklisted with index: " + trackGroupIndex);
            filterFlags |= 2;
        }

        TrackGroupCandidate candidate = new TrackGroupCandidate(groupLanguage(rendererGroup), tracks, trackGroupIndex, adaptationSetIds(rendererGroup), 0, 1.0F);
        candidate.rejectionReasons = filterFlags;
        return candidate;
    }

    /**
     * Sends a track group to the builder for its renderer's type; renderer type 4 goes to
     * buildMetadataGroup. Any other type is logged and gives null, which groupTracksByRenderer
     * drops.
     */
    @Nullable
    private TrackGroupCandidate buildRendererGroup(@NonNull com.google.android.exoplayer2.RendererCapabilities renderer, @NonNull TrackGroup group, int groupIndex, boolean isInitialPeriod) {
        TrackGroupCandidate rendererGroup = null;
        switch (renderer.getTrackType()) {
            case com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO:
                rendererGroup = this.buildAudioGroup(renderer, group, groupIndex, isInitialPeriod);
                break;
            case com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO:
                rendererGroup = this.buildVideoGroup(renderer, group, groupIndex, isInitialPeriod);
                break;
            case com.google.android.exoplayer2.C.TRACK_TYPE_TEXT:
                rendererGroup = this.buildSubtitleGroup(renderer, group, groupIndex, isInitialPeriod);
                break;
            case 4:
                rendererGroup = this.buildMetadataGroup(renderer, group, groupIndex, isInitialPeriod);
                break;
            default:
                Logger.warn("ExtendedTrackSelector", "Not supported render type: " + renderer.getTrackType() + ", track group index: " + groupIndex + ", track type: " + group.getFormat(0).sampleMimeType);
        }

        return rendererGroup;
    }

    /**
     * Accepts every format of a metadata group with no map or codec checks, so its
     * rejectionReasons is always 0 and selectMetadataTracks can take the first track.
     */
    @NonNull
    private TrackGroupCandidate buildMetadataGroup(@NonNull com.google.android.exoplayer2.RendererCapabilities renderer, @NonNull TrackGroup rendererGroup, int trackGroupIndex, boolean isInitial) {
        List<TrackCandidate> tracks = new ArrayList<>();

        for (int j = 0; j < rendererGroup.length; ++j) {
            Format track = rendererGroup.getFormat(j);
            tracks.add(new TrackCandidate(track, j, 4, 1.0F));
        }

        TrackGroupCandidate candidate = new TrackGroupCandidate(groupLanguage(rendererGroup), tracks, trackGroupIndex, adaptationSetIds(rendererGroup), 4, 1.0F);
        candidate.rejectionReasons = 0;
        return candidate;
    }

    /**
     * Builds a subtitle candidate. Outside ad periods two lists filter it: subtitleBlacklist,
     * keyed by group index like the audio map, and allowedSubtitleIds, matched against the key of
     * a format's TextTrackMetadata entry. Kept formats must then pass the renderer codec check,
     * and rejections set bit 2 or 16 in rejectionReasons.
     */
    @NonNull
    private TrackGroupCandidate buildSubtitleGroup(@NonNull com.google.android.exoplayer2.RendererCapabilities renderer, @NonNull TrackGroup rendererGroup, int trackGroupIndex, boolean isInitial) {
        List<TrackCandidate> tracks = new ArrayList<>();
        int filterFlags = 0;
        // blackListed is true when there is no map or the map lists this group. The whole group is
        // rejected only when it is false, no allowed ids are set and the period is not an ad.
        boolean blackListed = this.subtitleBlacklist == null || this.subtitleBlacklist.containsKey(trackGroupIndex);
        if (!blackListed && this.allowedSubtitleIds == null && !isInitial) {
            Logger.info("ExtendedTrackSelector", "Subtitle track group blacklisted with index: " + trackGroupIndex);
            filterFlags |= 2;
        } else {
            for (int j = 0; j < rendererGroup.length; ++j) {
                Format track = rendererGroup.getFormat(j);
                if (!isInitial) {
                    boolean isAllowedId = false;
                    // A track's id counts as allowed when any TextTrackMetadata entry in its
                    // metadata has a key in allowedSubtitleIds; those keys come from the role
                    // hints given to setAllowedSubtitleIds.
                    if (this.allowedSubtitleIds != null && track.metadata != null) {
                        for (int k = 0; k < track.metadata.length(); ++k) {
                            Metadata.Entry entry = track.metadata.get(k);
                            if (entry instanceof TextTrackMetadata && this.allowedSubtitleIds.contains(((TextTrackMetadata) entry).key)) {
                                isAllowedId = true;
                                break;
                            }
                        }
                    }

                    Set<Integer> trackIndices = null;
                    if (this.subtitleBlacklist != null) {
                        trackIndices = (Set) this.subtitleBlacklist.get(trackGroupIndex);
                    }

                    // Rejects a track when its group is unlisted and its id is not allowed, or
                    // when its group is listed and the track index is missing from the group's
                    // set. Example: with map {0: {2}}, track 1 of group 0 is dropped even if its
                    // id is allowed, while an unlisted group 3 keeps only tracks with allowed ids.
                    if (!isAllowedId && !blackListed || trackIndices != null && !trackIndices.contains(j)) {
                        filterFlags |= 2;
                        Logger.info("ExtendedTrackSelector", formatTrackMessage(TrackTypeUtils.getTrackTypeName(com.google.android.exoplayer2.C.TRACK_TYPE_TEXT), track, "Track blacklisted"));
                        continue;
                    }
                }

                Pair<Boolean, Boolean> codecSupport = this.checkCodecSupport(TrackTypeUtils.getTrackTypeName(com.google.android.exoplayer2.C.TRACK_TYPE_TEXT), track, renderer);
                if (codecSupport.first) {
                    filterFlags |= 16;
                    Logger.info("ExtendedTrackSelector", formatTrackMessage(TrackTypeUtils.getTrackTypeName(com.google.android.exoplayer2.C.TRACK_TYPE_TEXT), track, "No codec support"));
                } else {
                    tracks.add(new TrackCandidate(track, j, 0, 1.0F));
                }
            }
        }

        TrackGroupCandidate candidate = new TrackGroupCandidate(groupLanguage(rendererGroup), tracks, trackGroupIndex, adaptationSetIds(rendererGroup), 0, 1.0F);
        candidate.rejectionReasons = filterFlags;
        return candidate;
    }

    /**
     * Filters and scores one video track group. Outside ad periods a format must be in
     * allowedVideoTracks and below the resolution limit. Each format then needs renderer codec
     * support and must pass the rejection filters, and every failure ORs its flag into
     * rejectionReasons. The kept formats are scored and summed into the group's totalScore, and
     * the viewport cap is stored as minimumPixelCount for selectVideoTracks.
     */
    @NonNull
    private TrackGroupCandidate buildVideoGroup(@NonNull
                                                final com.google.android.exoplayer2.RendererCapabilities renderer, @NonNull
                                                final TrackGroup trackGroup, int groupIndex, boolean isInitialPeriod) {
        List<TrackCandidate> tracks = new ArrayList<>();
        // Every format of the group is copied here so each TrackFormatState given to the rejection
        // filters carries the full array.
        Format[] formats = new Format[trackGroup.length];

        for (int roleScore = 0; roleScore < trackGroup.length; ++roleScore) {
            formats[roleScore] = trackGroup.getFormat(roleScore);
        }

        // Holds the smallest pixel count among the formats that cover the viewport;
        // Integer.MAX_VALUE means no cap.
        int maxGroupScore = Integer.MAX_VALUE;
        float maxGroupTotalScore = 0.0F;
        int groupFilterFlags = 0;
        int maxGroupRoleScore = 0;

        for (int i = 0; i < trackGroup.length; ++i) {
            Format format = formats[i];

            if (!isInitialPeriod) {
                // allowedVideoTracks holds track indices within a group, and the same set applies
                // to every video group.
                if (this.isTrackExcluded(this.allowedVideoTracks, i)) {
                    groupFilterFlags |= 2;
                    logRejectedTrack(2, 2, format);
                    continue;
                }

                if (this.exceedsResolutionLimit(format)) {
                    groupFilterFlags |= 4;
                    logRejectedTrack(4, 2, format);
                    continue;
                }
            }

            Pair<Boolean, Boolean> codecSupport = this.checkCodecSupport(TrackTypeUtils.getTrackTypeName(com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO), format, renderer);
            if (codecSupport.first) {
                groupFilterFlags |= 16;
                logRejectedTrack(16, 2, format);
                continue;
            }

            int filterFlags = this.applyRejectionFilters(new TrackFormatState(format, 0, formats, isInitialPeriod));
            if (filterFlags != 0) {
                groupFilterFlags |= filterFlags;
                logRejectedTrack(filterFlags, 2, format);
                continue;
            }

            // The smallest format that still covers the viewport caps the group's pixel count;
            // without a known viewport the cap drops to zero
            if (this.videoFilterState.getConfiguration(isInitialPeriod).limitToViewport && format.width > 0 && format.height > 0) {
                if (this.viewportWidth > 0 && this.viewportHeight > 0) {
                    // Passing true lets the viewport be turned when the video's orientation
                    // differs from it.
                    Point point = getMaxVideoSizeInViewport(true, this.viewportWidth, this.viewportHeight, format.width, format.height);
                    int filterPixelCount = format.width * format.height;
                    // Example with a 1920x1080 viewport: 1280x720 scales to 1920x1080, but 1280 is
                    // below 1881 (98% of 1920), so it sets no cap. 1920x1080 passes and caps at
                    // 2073600. 3840x2160 also passes, but 8294400 is not smaller, so the cap stays
                    // and selectVideoTracks later drops that format.
                    if (format.width >= (int) ((float) point.x * 0.98F) && format.height >= (int) ((float) point.y * 0.98F) && filterPixelCount < maxGroupScore) {
                        maxGroupScore = filterPixelCount;
                    }
                } else {
                    // With limitToViewport on and no viewport set yet, the cap becomes 0. Every
                    // format whose getPixelCount() is not Format.NO_VALUE is then dropped in selectVideoTracks.
                    maxGroupScore = 0;
                }
            }

            // The role score comes from PlayerSDK.playerFactory.supportsFormat and feeds both the
            // track score and the group's adaptive support value.
            int roleScore = PlayerSDK.playerFactory.supportsFormat(format);
            boolean isHardwareDecoder = codecSupport.second;
            float score = this.computeTrackScore(format, roleScore, isHardwareDecoder);
            maxGroupTotalScore += score;
            tracks.add(new TrackCandidate(format, i, roleScore, score));
            // getAdaptiveSupport folds each kept track's role score into one value for the group,
            // which is passed to the candidate as its trackType.
            maxGroupRoleScore = PlayerSDK.playerFactory.getAdaptiveSupport(maxGroupRoleScore, roleScore);
        }

        TrackGroupCandidate candidate = new TrackGroupCandidate(groupLanguage(trackGroup), tracks, groupIndex, adaptationSetIds(trackGroup), maxGroupRoleScore, maxGroupTotalScore);
        // Only video candidates set a cap; audio, subtitle and metadata candidates keep the
        // default Integer.MAX_VALUE.
        candidate.minimumPixelCount = maxGroupScore;
        candidate.rejectionReasons = groupFilterFlags;
        return candidate;
    }

    /**
     * A null set excludes nothing; otherwise any index not in the set is excluded.
     */
    private boolean isTrackExcluded(@Nullable Set<Integer> allowedTracks, int trackIndex) {
        return allowedTracks != null && !allowedTracks.contains(trackIndex);
    }

    /**
     * Logs a rejected format with the reason text that PlayerConstants gives for the flag; the
     * callers in this class pass 2 as the type.
     */
    private void logRejectedTrack(int rejectionFlag, int trackType, Format format) {
        Logger.info("ExtendedTrackSelector", formatTrackMessage(TrackTypeUtils.getTrackTypeName(trackType), format, PlayerConstants.describeFilterReason(rejectionFlag)));
    }

    /**
     * Appends one ImageTrack per descriptor, in list order, carrying the given type code with the
     * descriptor's scheme URI, value and id.
     */
    private static void addRepresentations(@NonNull List<ImageTrack> list, @NonNull List<com.google.android.exoplayer2.source.dash.manifest.Descriptor> list1, int type) {
        for (com.google.android.exoplayer2.source.dash.manifest.Descriptor representation : list1) {
            list.add(new ImageTrack(type, representation.schemeIdUri, representation.value, representation.id));
        }

    }

    /**
     * Resolves again the key status of every video quality that has a DRM type, using security
     * level 0, and stores it; qualities without a DRM type get null. Returns true when at least
     * one status changed, which callers use to fire onDrmKeysUpdated.
     */
    private boolean updateDrmKeys(@NonNull PlayerModel model) {
        List<AdaptiveTrackInfo> videoTracks = model.getVideoTracks();
        boolean isChanged = false;
        Iterator video = videoTracks.iterator();

        while (video.hasNext()) {
            AdaptiveTrackInfo tracks = (AdaptiveTrackInfo) video.next();
            Iterator qualities = tracks.getQualities().iterator();

            while (qualities.hasNext()) {
                VideoTrackQuality quality = (VideoTrackQuality) qualities.next();
                KeyStatus oldStatus = quality.getKeyStatus();
                KeyStatus newStatus = quality.getDrmType() != null ? DrmSupportResolver.resolveDrmSupport(this.drmProvider, quality.getDrmInitData(), 0) : null;
                // KeyStatus is an enum (it is switched on by constant name), so != compares the
                // constants directly, and null counts as a distinct status.
                if (oldStatus != newStatus) {
                    Logger.debug("ExtendedTrackSelector", "Video track with id = " + quality.getId() + ", key updated to " + newStatus);
                    quality.setKeyStatus(newStatus);
                    if (!isChanged) {
                        isChanged = true;
                    }
                }
            }
        }

        return isChanged;
    }

    /**
     * Returns a pair: first is true when the renderer's format support is too low, second is the
     * hardware-decoder flag taken from bit 32768 of the support value. When supportsFormat throws,
     * the format counts as unsupported because the first value keeps its initial true, and the
     * second value becomes true.
     */
    private Pair<Boolean, Boolean> checkCodecSupport(@NonNull String trackType, @NonNull Format format, @NonNull com.google.android.exoplayer2.RendererCapabilities renderer) {
        boolean videoNotSupported = true;
        boolean isHwDecoder = false;

        try {
            int supportLevel = renderer.supportsFormat(format);
            if (this.supportLevel == 1) {
                // The masked support values rise from FORMAT_UNSUPPORTED_TYPE to FORMAT_HANDLED,
                // so with supportLevel 1 only FORMAT_HANDLED passes, and otherwise
                // FORMAT_EXCEEDS_CAPABILITIES is enough.
                videoNotSupported = (supportLevel & com.google.android.exoplayer2.RendererCapabilities.FORMAT_SUPPORT_MASK) < com.google.android.exoplayer2.C.FORMAT_HANDLED;
            } else {
                videoNotSupported = (supportLevel & com.google.android.exoplayer2.RendererCapabilities.FORMAT_SUPPORT_MASK) < com.google.android.exoplayer2.C.FORMAT_EXCEEDS_CAPABILITIES;
            }
            isHwDecoder = (supportLevel & 32768) == 32768;
        } catch (ExoPlaybackException e) {
            Logger.warn("ExtendedTrackSelector", formatTrackMessage(trackType, format, "Error: " + e.getMessage()));
            isHwDecoder = true;
        }

        return new Pair<>(videoNotSupported, isHwDecoder);
    }

    /**
     * Example with filtering on: 1280x720 and 1920x800 are rejected, and 1024x576 is kept. A
     * format with unknown size is never rejected here.
     */
    private boolean exceedsResolutionLimit(@NonNull Format format) {
        if (format.width > 0 && format.height > 0) {
            return this.resolutionFilteringEnabled && (format.width >= 1280 || format.height >= 720);
        } else {
            Logger.warn("ExtendedTrackSelector", "Format resolution is unset, resolution filtering will not work, format = " + format.toString());
            return false;
        }
    }

    /**
     * Formats whose pixel count is Format.NO_VALUE never exceed the cap, so they survive even a
     * cap of 0.
     */
    private boolean exceedsPixelCount(@NonNull Format format, int maxPixels) {
        int pixelCount = format.getPixelCount();
        return pixelCount != Format.NO_VALUE && pixelCount > maxPixels;
    }

    /**
     * True only when every format in the selection reports TUNNELING_SUPPORTED from the renderer;
     * a null selection or a failing supportsFormat gives false. A selection of length 0 passes the
     * loop and gives true.
     */
    private static boolean supportsTunneling(@Nullable com.google.android.exoplayer2.trackselection.ExoTrackSelection selection, com.google.android.exoplayer2.RendererCapabilities renderer) {
        if (selection == null) {
            return false;
        } else {

            for (int i = 0; i < selection.length(); ++i) {
                int formatSupport;
                try {
                    formatSupport = renderer.supportsFormat(selection.getFormat(i));
                } catch (ExoPlaybackException ex) {
                    Logger.error("ExtendedTrackSelector", "Unable to determine tunneling support: " + ex.getMessage(), ex);
                    return false;
                }

                if ((formatSupport & com.google.android.exoplayer2.RendererCapabilities.TUNNELING_SUPPORT_MASK) != com.google.android.exoplayer2.RendererCapabilities.TUNNELING_SUPPORTED) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Converts audio candidates into AudioTrack models, lets post-processors prune them, adds the
     * rest to the state's model, then picks one track and wraps it in a FixedTrackSelection. The
     * pair returned holds that selection, or null, and the ORed rejection reasons of all groups,
     * plus 1024 when post-processors removed tracks.
     */
    @NonNull
    private Pair<com.google.android.exoplayer2.trackselection.ExoTrackSelection, Integer> selectAudioTracks(@NonNull SelectionState state, @NonNull List<TrackGroupCandidate> groupCandidates, @NonNull TrackGroupArray trackGroups) {
        List<AudioTrack> tracks = new LinkedList<>();
        int rejectionReasons = 0;

        for (TrackGroupCandidate groupCandidate : groupCandidates) {
            for (TrackCandidate trackCandidate : groupCandidate.tracks) {
                // The track keeps its group index as fallback index and its index within the group
                // as default index. These two values later locate it in trackGroups and match
                // preferredAudioTrackId.
                AudioTrack track = new AudioTrack(-1L, trackCandidate.format);
                track.setFallbackIndex(groupCandidate.groupIndex);
                track.setDefaultIndex(trackCandidate.trackIndex);
                track.setDrmSessionInfo(this.resolveDrmConfig(trackCandidate.format, 1));
                tracks.add(track);
            }

            rejectionReasons |= groupCandidate.rejectionReasons;
        }

        // Size before the post-processors run; comparing it afterwards shows whether any of them
        // removed tracks.
        int listSize = tracks.size();

        for (FilterCollectionCallback postProcessor : this.trackPostProcessors) {
            postProcessor.onTrackFilters(tracks);
        }

        if (listSize != tracks.size()) {
            rejectionReasons |= 1024;
        }

        AudioTrack preferredMatchingTrack = null;
        AudioTrack defaultTrack = null;
        AudioTrack preferredTrack = null;

        for (AudioTrack audioTrack : tracks) {
            // Only an exact group and track index pair matches. If several tracks share the pair
            // the last one wins, while the other candidates keep the first match.
            if (this.preferredAudioTrackId != null && this.preferredAudioTrackId.groupIndex == audioTrack.getFallbackIndex() && this.preferredAudioTrackId.trackIndex == audioTrack.getDefaultIndex()) {
                preferredMatchingTrack = audioTrack;
            }

            // Bit 1 of roleFlags is C.ROLE_FLAG_MAIN; the first main track becomes the default.
            boolean byRole = (audioTrack.getRoleFlags() & 1) != 0;
            // The preference is compared in normalized form first and then as a plain lower-cased
            // string, so either form of tag stored on the track can match.
            String trackLanguage = com.google.android.exoplayer2.util.Util.normalizeLanguageCode(this.preferredAudioLanguage);
            boolean isMatchingTrack = trackLanguage != null && trackLanguage.equals(audioTrack.getLanguage());
            if (!isMatchingTrack && this.preferredAudioLanguage != null) {
                isMatchingTrack = this.preferredAudioLanguage.toLowerCase().equals(audioTrack.getLanguage());
            }

            if (defaultTrack == null && byRole) {
                defaultTrack = audioTrack;
            }

            if (preferredTrack == null && isMatchingTrack) {
                preferredTrack = audioTrack;
            }

            state.model.addAudioTrack(audioTrack);
        }

        com.google.android.exoplayer2.trackselection.FixedTrackSelection result = null;
        // Selection is skipped when audio was turned off with a null preference, or when a
        // trick-play configuration is set without keepAudioEnabled; the model still lists the
        // tracks.
        if (!this.audioSelectionUnset && (this.trickplayConfiguration == null || this.trickplayConfiguration.keepAudioEnabled)) {
            if (!state.isInitial) {
                // Outside ad periods the order is: the stored AudioTrack matched by TrackMatcher,
                // the stored index pair, the preferred language, the first main-role track, then
                // the first listed track. A stored pair that matches nothing leaves audio
                // unselected instead of falling through.
                if (this.preferredAudioTrack != null) {
                    state.audioTrack = TrackMatcher.findMatchingAudioTrack(state.model.getAudioTracks(), this.preferredAudioTrack);
                } else if (this.preferredAudioTrackId != null) {
                    state.audioTrack = preferredMatchingTrack;
                } else if (preferredTrack != null) {
                    state.audioTrack = preferredTrack;
                } else if (defaultTrack != null) {
                    state.audioTrack = defaultTrack;
                } else if (state.model.getAudioTracks().size() > 0) {
                    state.audioTrack = state.model.getAudioTracks().get(0);
                }
            } else if (defaultTrack != null) {
                state.audioTrack = defaultTrack;
            } else if (state.model.getAudioTracks().size() > 0) {
                state.audioTrack = state.model.getAudioTracks().get(0);
            }

            if (state.audioTrack != null) {
                // The fallback index picks the group in trackGroups and the default index the
                // track within it.
                result = new com.google.android.exoplayer2.trackselection.FixedTrackSelection(trackGroups.get(state.audioTrack.getFallbackIndex()), state.audioTrack.getDefaultIndex(), com.google.android.exoplayer2.trackselection.TrackSelection.TYPE_UNSET, 2, (Object) null);
            }

            return new Pair<>(result, rejectionReasons);
        } else {
            return new Pair<>(null, rejectionReasons);
        }
    }

    /**
     * Selects the first track of the first metadata group. Other groups are ignored, and only the
     * first group's rejection reasons are reported.
     */
    @NonNull
    private Pair<com.google.android.exoplayer2.trackselection.ExoTrackSelection, Integer> selectMetadataTracks(@NonNull SelectionState state, @NonNull List<TrackGroupCandidate> groupCandidates, @NonNull TrackGroupArray trackGroups) {
        com.google.android.exoplayer2.trackselection.FixedTrackSelection result = null;
        int rejectionReasons = 0;
        if (groupCandidates.size() > 0) {
            TrackGroupCandidate groupCandidate = groupCandidates.get(0);
            if (groupCandidate.tracks.size() > 0) {
                TrackCandidate trackCandidate = groupCandidate.tracks.get(0);
                result = new com.google.android.exoplayer2.trackselection.FixedTrackSelection(trackGroups.get(groupCandidate.groupIndex), trackCandidate.trackIndex, com.google.android.exoplayer2.trackselection.TrackSelection.TYPE_UNSET, 2, (Object) null);
            }

            rejectionReasons |= groupCandidate.rejectionReasons;
        }

        return new Pair<>(result, rejectionReasons);
    }

    /**
     * Gives each track the DASH descriptors of the adaptation set at its fallback index, as
     * ImageTrack items typed 0 content protection, 3 accessibility, 1 essential, 2 supplemental, 4
     * inband event stream, 5 role and 6 viewpoint. A track whose index is past the period's
     * adaptation sets keeps its items unchanged.
     */
    static void attachRepresentations(com.google.android.exoplayer2.source.dash.manifest.Period dashPeriod, List<? extends TrackSelectionInfo> trackInfoList) {
        for (TrackSelectionInfo trackInfo : trackInfoList) {
            int fallbackId = trackInfo.getFallbackIndex();
            if (dashPeriod.adaptationSets.size() > fallbackId) {
                com.google.android.exoplayer2.source.dash.manifest.AdaptationSet adaptationSet = dashPeriod.adaptationSets.get(fallbackId);
                ArrayList<ImageTrack> imageTracks = new ArrayList<>();
                if (adaptationSet != null) {
                    addRepresentations(imageTracks, DashDescriptors.contentProtections(adaptationSet), 0);
                    addRepresentations(imageTracks, adaptationSet.accessibilityDescriptors, 3);
                    addRepresentations(imageTracks, adaptationSet.essentialProperties, 1);
                    addRepresentations(imageTracks, adaptationSet.supplementalProperties, 2);
                    addRepresentations(imageTracks, inbandEventStreams(adaptationSet), 4);
                    addRepresentations(imageTracks, DashDescriptors.roles(adaptationSet), 5);
                    addRepresentations(imageTracks, DashDescriptors.viewpoints(adaptationSet), 6);
                }

                trackInfo.setItems(imageTracks);
            }
        }

    }

    /**
     * Follows the same flow as selectAudioTracks for subtitles: it builds SubtitleTrack models,
     * takes name and role hint from metadata, prunes through post-processors, adds to the model
     * and picks one track. Here the default is the track with C.SELECTION_FLAG_DEFAULT, and
     * outside ad periods the first track is a fallback only when PlayerSDK.autoSelectFirstSubtitle
     * is set.
     */
    @NonNull
    private Pair<com.google.android.exoplayer2.trackselection.ExoTrackSelection, Integer> selectTextTracks(@NonNull SelectionState state, @NonNull List<TrackGroupCandidate> groupCandidates, @NonNull TrackGroupArray trackGroups) {
        List<SubtitleTrack> tracks = new ArrayList<>();
        int rejectionReasons = 0;

        for (TrackGroupCandidate groupCandidate : groupCandidates) {
            for (TrackCandidate trackCandidate : groupCandidate.tracks) {
                SubtitleTrack track = new SubtitleTrack(trackCandidate.format);
                track.setFallbackIndex(groupCandidate.groupIndex);
                track.setDefaultIndex(trackCandidate.trackIndex);
                // The modified player library also passed the group's track group info (TrackGroup.e),
                // which ExoPlayer 2.14's TrackGroup has not got.
                if (trackCandidate.format.metadata != null) {
                    // Only the first TextTrackMetadata entry is used. Its key becomes the role
                    // hint, which buildSubtitleGroup matches against allowedSubtitleIds, and
                    // fromMetadata stops onSelectionActivated from replacing the hint with a URL.
                    for (int i = 0; i < trackCandidate.format.metadata.length(); ++i) {
                        Metadata.Entry entry = trackCandidate.format.metadata.get(i);
                        if (entry instanceof TextTrackMetadata) {
                            if (((TextTrackMetadata) entry).key != null)
                                track.setRoleHint(((TextTrackMetadata) entry).key);
                            if (((TextTrackMetadata) entry).value != null)
                                track.setName(((TextTrackMetadata) entry).value);
                            track.setFromMetadata(true);
                            break;
                        }
                    }
                }

                tracks.add(track);
            }

            rejectionReasons |= groupCandidate.rejectionReasons;
        }

        int listSize = tracks.size();

        // Post-processors get the subtitle list through onVideoFilters; as with audio, any removal
        // sets bit 1024.
        for (FilterCollectionCallback postProcessor : this.trackPostProcessors) {
            postProcessor.onVideoFilters(tracks);
        }

        if (listSize != tracks.size()) {
            rejectionReasons |= 1024;
        }

        SubtitleTrack defaultTrack = null;
        SubtitleTrack preferredTrack = null;
        SubtitleTrack preferredIdTrack = null;

        for (SubtitleTrack subTrack : tracks) {
            if (this.preferredSubtitleTrackId != null && this.preferredSubtitleTrackId.groupIndex == subTrack.getFallbackIndex() && this.preferredSubtitleTrackId.trackIndex == subTrack.getDefaultIndex()) {
                preferredIdTrack = subTrack;
            }

            Format subtitleTrack = subTrack.getFormat();
            // A track counts as default when its format has C.SELECTION_FLAG_DEFAULT set.
            boolean isDefault = (subtitleTrack.selectionFlags & com.google.android.exoplayer2.C.SELECTION_FLAG_DEFAULT) != 0;
            String langTag = com.google.android.exoplayer2.util.Util.normalizeLanguageCode(this.preferredSubtitleLanguage);
            boolean langMatch = langTag != null && langTag.equals(subtitleTrack.language);
            if (!langMatch && this.preferredSubtitleLanguage != null) {
                langMatch = this.preferredSubtitleLanguage.toLowerCase().equals(subtitleTrack.language);
            }

            if (defaultTrack == null && isDefault) {
                defaultTrack = subTrack;
            }

            if (preferredTrack == null && langMatch) {
                preferredTrack = subTrack;
            }

            state.model.addSubtitleTrack(subTrack);
        }

        com.google.android.exoplayer2.trackselection.FixedTrackSelection result = null;
        // Outside ad periods the order is: the stored SubtitleTrack matched by TrackMatcher, the
        // stored index pair, the preferred language, the first default-flagged track, then the
        // first track if autoSelectFirstSubtitle allows. A stored pair with no match leaves
        // subtitles off.
        if (!this.subtitleSelectionUnset) {
            if (!state.isInitial) {
                if (this.preferredSubtitleTrack != null) {
                    state.subtitleTrack = TrackMatcher.findMatchingTextTrack(state.model.getSubtitleTracks(), this.preferredSubtitleTrack);
                } else if (this.preferredSubtitleTrackId != null) {
                    state.subtitleTrack = preferredIdTrack;
                } else if (preferredTrack != null) {
                    state.subtitleTrack = preferredTrack;
                } else if (defaultTrack != null) {
                    state.subtitleTrack = defaultTrack;
                } else if (PlayerSDK.autoSelectFirstSubtitle && state.model.getSubtitleTracks().size() > 0) {
                    state.subtitleTrack = state.model.getSubtitleTracks().get(0);
                }
            } else if (defaultTrack != null) {
                state.subtitleTrack = defaultTrack;
            } else if (state.model.getSubtitleTracks().size() > 0) {
                state.subtitleTrack = state.model.getSubtitleTracks().get(0);
            }

            if (state.subtitleTrack != null) {
                result = new com.google.android.exoplayer2.trackselection.FixedTrackSelection(trackGroups.get(state.subtitleTrack.getFallbackIndex()), state.subtitleTrack.getDefaultIndex(), com.google.android.exoplayer2.trackselection.TrackSelection.TYPE_UNSET, 2, (Object) null);
            }

            return new Pair<>(result, rejectionReasons);
        } else {
            return new Pair<>(null, rejectionReasons);
        }
    }

    /**
     * Builds video track models from the candidates, chooses a track and creates an adaptive
     * selection over its usable qualities. Each group yields up to two MutableVideoTrack objects,
     * one for regular formats and one for trick-play formats, each mapped back to its group
     * candidate. Formats above the group's pixel cap set bit 8, post-processor removals set bit
     * 1024, and the group reasons are ORed in.
     */
    @NonNull
    private Pair<com.google.android.exoplayer2.trackselection.ExoTrackSelection, Integer> selectVideoTracks(@NonNull SelectionState state, @NonNull List<TrackGroupCandidate> groupCandidates, @NonNull TrackGroupArray trackGroups) {
        // Main tracks whose qualities all have a blocked key status; they are listed in the model
        // but never chosen.
        Set<AdaptiveTrackInfo> drmBlockedTracks = new HashSet<>();
        // LinkedHashMap keeps group order, so ties on score go to the earlier group and the first
        // trick-play track found is the earliest one.
        Map<AdaptiveTrackInfo, TrackGroupCandidate> videoTrackGroups = new LinkedHashMap<>();
        int rejectionReasons = 0;

        for (TrackGroupCandidate groupCandidate : groupCandidates) {
            boolean hasVideoResolutions = false;

            MutableVideoTrack videoTrack = null;
            MutableVideoTrack videoMuxedTrack = null;

            for (TrackCandidate trackCandidate : groupCandidate.tracks) {
                // minimumPixelCount comes from buildVideoGroup. A value of 0 drops every format
                // whose getPixelCount() is not Format.NO_VALUE, and Integer.MAX_VALUE drops none.
                if (!this.exceedsPixelCount(trackCandidate.format, groupCandidate.minimumPixelCount)) {
                    VideoTrackQuality videoQuality = new VideoTrackQuality(trackCandidate.format);
                    // setColorTransfer receives the group index and setStereoLayout the track
                    // index within the group; getStereoLayout later supplies the indices for the
                    // adaptive selection.
                    videoQuality.setColorTransfer(groupCandidate.groupIndex);
                    videoQuality.setStereoLayout(trackCandidate.trackIndex);
                    videoQuality.setDrmType(this.resolveDrmConfig(trackCandidate.format, 0));
                    videoQuality.setKeyStatus(videoQuality.getDrmType() != null ? DrmSupportResolver.resolveDrmSupport(this.drmProvider, trackCandidate.format.drmInitData, 0) : null);
                    if (!hasVideoResolutions) {
                        // Becomes true once any quality of the group, main or trick-play, has a
                        // key status that is not blocked; it is not reset between the two kinds.
                        hasVideoResolutions = !DrmUtils.isBlockedStatus(videoQuality.getKeyStatus());
                    }

                    // Trick-play formats (C.ROLE_FLAG_TRICK_PLAY) are collected into a separate track per
                    // group. That track is never checked for DRM blocking.
                    if ((trackCandidate.format.roleFlags & com.google.android.exoplayer2.C.ROLE_FLAG_TRICK_PLAY) == 0) {
                        if (videoTrack == null) {
                            videoTrack = new MutableVideoTrack();
                            videoTrack.setFallbackIndex(groupCandidate.groupIndex);
                            videoTrack.setTrackIds(groupCandidate.adaptationSetIds);
                            videoTrack.setLanguage(groupCandidate.language);
                        }

                        videoTrack.addQuality(videoQuality);
                    } else {
                        if (videoMuxedTrack == null) {
                            videoMuxedTrack = new MutableVideoTrack();
                            videoMuxedTrack.setFallbackIndex(groupCandidate.groupIndex);
                            videoMuxedTrack.setTrackIds(groupCandidate.adaptationSetIds);
                            videoMuxedTrack.setLanguage(groupCandidate.language);
                            videoMuxedTrack.setTrickPlay(true);
                        }

                        videoMuxedTrack.addQuality(videoQuality);
                    }
                } else {
                    Logger.info("ExtendedTrackSelector", formatTrackMessage(TrackTypeUtils.getTrackTypeName(com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO), trackCandidate.format, "Larger than screen size. Video pixels > Max pixels: %d > %d. Max viewport size W x H: %d x %d", trackCandidate.format.getPixelCount(), groupCandidate.minimumPixelCount, this.viewportWidth, this.viewportHeight));
                    rejectionReasons |= 8;
                }
            }

            // When a group has both kinds, the trick-play track's ids are replaced by the main
            // track's fallback index, which is the group index, so the trick-play preference below
            // can link it to that main track.
            if (videoTrack != null && videoMuxedTrack != null) {
                videoMuxedTrack.setTrackIds(new int[]{videoTrack.getFallbackIndex()});
            }

            if (videoTrack != null && videoTrack.getQualities().size() > 0) {
                videoTrackGroups.put(videoTrack, groupCandidate);
                // Only main tracks are marked as DRM blocked; a trick-play track is added without
                // that check.
                if (!hasVideoResolutions) {
                    Logger.info("ExtendedTrackSelector", "Video track with no enabled qualities, id = " + videoTrack.getId());
                    drmBlockedTracks.add(videoTrack);
                }
            }

            if (videoMuxedTrack != null && videoMuxedTrack.getQualities().size() > 0) {
                videoTrackGroups.put(videoMuxedTrack, groupCandidate);
            }

            rejectionReasons |= groupCandidate.rejectionReasons;
        }

        int mapSize = videoTrackGroups.size();

        // Each post-processor sees the live key set and may empty a track's qualities. Emptied
        // tracks are dropped after each processor, so the next one sees only tracks that still
        // have qualities.
        for (FilterCollectionCallback postProcessor : this.trackPostProcessors) {
            postProcessor.onFilterSets(videoTrackGroups.keySet());
            Iterator<AdaptiveTrackInfo> iterator = videoTrackGroups.keySet().iterator();

            while (iterator.hasNext()) {
                AdaptiveTrackInfo tracks = iterator.next();
                if (tracks.getQualities().isEmpty()) {
                    iterator.remove();
                }
            }
        }

        if (mapSize != videoTrackGroups.size()) {
            rejectionReasons |= 1024;
        }

        AdaptiveTrackInfo bestVideoTracks = null;
        float bestScore = 0.0F;
        AdaptiveTrackInfo matchingVideoTrack = null;

        // The best track is the non-blocked, non-trick-play track whose group has the highest
        // totalScore. bestScore starts at 0, so a group whose total is 0 or less is never chosen
        // here. Example: totals 3.2, 4.1 and 4.1 pick the second group.
        for (Map.Entry<AdaptiveTrackInfo, TrackGroupCandidate> trackEntry : videoTrackGroups.entrySet()) {
            AdaptiveTrackInfo track = trackEntry.getKey();
            if (!drmBlockedTracks.contains(track)) {
                TrackGroupCandidate candidate = trackEntry.getValue();
                if (bestScore < candidate.totalScore && !track.isTrickPlay()) {
                    bestScore = candidate.totalScore;
                    bestVideoTracks = track;
                }

                // Any non-blocked track of the preferred group matches, trick-play ones included,
                // and the last one in map order wins.
                if (this.preferredVideoIndex >= 0 && track.getFallbackIndex() == this.preferredVideoIndex) {
                    matchingVideoTrack = track;
                }
            }

            state.model.addVideoTrack(track);
        }

        com.google.android.exoplayer2.trackselection.ExoTrackSelection selection = null;

        // Ad periods always take the best-scoring track; other periods apply the stored
        // preferences below.
        if (!this.videoSelectionUnset) {
            if (state.isInitial) {
                state.videoTrack = bestVideoTracks;
            } else {
                AdaptiveTrackInfo preferredCheckedTrack = null;
                AdaptiveTrackInfo matchedTrickTrack = null;
                if (this.preferredVideoTrack != null) {
                    preferredCheckedTrack = TrackMatcher.findMatchingGroup(state.model.getVideoTracks(), this.preferredVideoTrack);
                }

                // A stored track found by TrackMatcher wins unless it is DRM blocked. Otherwise a
                // set preferredVideoIndex replaces the best track with the group match, which is
                // null when no track of that group survived, and video is then left unselected.
                if (preferredCheckedTrack != null && !drmBlockedTracks.contains(preferredCheckedTrack)) {
                    bestVideoTracks = preferredCheckedTrack;
                } else if (this.preferredVideoIndex != -2) {
                    bestVideoTracks = matchingVideoTrack;
                }

                // Prefer a trick play track that references the chosen main video track
                AdaptiveTrackInfo tricKPlayTrack = null;
                // With preferTrickPlayTracks on, the first trick-play track whose ids contain the
                // chosen main track's group index is used. If none does, the first trick-play
                // track is used only with forceUnreferencedTrickPlayTracks. With no chosen main
                // track, only that forced choice can apply.
                if (this.trickplayConfiguration != null && this.trickplayConfiguration.preferTrickPlayTracks) {
                    Iterator<Map.Entry<AdaptiveTrackInfo, TrackGroupCandidate>> iterator = videoTrackGroups.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry<AdaptiveTrackInfo, TrackGroupCandidate> entry = iterator.next();
                        AdaptiveTrackInfo videoTrack = entry.getKey();
                        if (videoTrack.isTrickPlay()) {
                            if (tricKPlayTrack == null) {
                                tricKPlayTrack = videoTrack;
                            }

                            if (bestVideoTracks != null && videoTrack.containsTrackId(bestVideoTracks.getFallbackIndex())) {
                                matchedTrickTrack = videoTrack;
                                Logger.debug("ExtendedTrackSelector", "Selected trick play track referencing main video");
                                break;
                            }
                        }
                    }

                    if (matchedTrickTrack == null) {
                        Logger.debug("ExtendedTrackSelector", "No trick play track referencing main video found");
                        if (this.trickplayConfiguration.forceUnreferencedTrickPlayTracks && tricKPlayTrack != null) {
                            Logger.debug("ExtendedTrackSelector", "Force select trick play track");
                            matchedTrickTrack = tricKPlayTrack;
                        }
                    }
                }

                if (matchedTrickTrack != null) {
                    state.videoTrack = matchedTrickTrack;
                } else {
                    state.videoTrack = bestVideoTracks;
                }
            }

            // Only qualities whose DRM type and key status are not blocked go into the adaptive
            // selection. If none are left, no video selection is made, although state.videoTrack
            // stays set.
            if (state.videoTrack != null && state.videoTrack.getQualities().size() > 0) {
                List<VideoTrackQuality> qualities = state.videoTrack.getQualities();
                List<Integer> layouts = new ArrayList<>();

                for (VideoTrackQuality quality : qualities) {
                    boolean isDisabled = DrmUtils.isStatusBlocked(quality.getDrmType(), quality.getKeyStatus());
                    if (quality.getDrmType() != null) {
                        Logger.debug("ExtendedTrackSelector", (isDisabled ? "Disabled" : "Enabled") + " video track id = " + quality.getId() + ", key = " + quality.getKeyStatus());
                    }

                    if (!isDisabled) {
                        layouts.add(quality.getStereoLayout());
                    }
                }

                if (!layouts.isEmpty()) {
                    // trackGroups.get(fallbackIndex) is the group the chosen track came from, and
                    // the list holds track indices within it.
                    selection = this.adaptiveFactory.createTrackSelection(trackGroups.get(state.videoTrack.getFallbackIndex()), com.google.common.primitives.Ints.toArray(layouts));
                } else {
                    Logger.debug("ExtendedTrackSelector", "No video tracks are available for selection");
                }
            }
        }

        return new Pair<>(selection, rejectionReasons);
    }

    /**
     * Runs the filters in order on a shared TrackFormatState and returns the flags of the first
     * filter that sets any, skipping the rest; 0 means every filter passed.
     */
    private int applyRejectionFilters(TrackFormatState formatState) {
        for (FormatFilter filter : this.rejectionFilters) {
            filter.filterFormat(formatState);
            if (formatState.hasFlags()) {
                return formatState.getFlags();
            }
        }

        return 0;
    }

    /**
     * Gives each non-empty track group to its best-supporting renderer and builds its candidate,
     * collecting candidates per renderer in group order. Empty groups are only logged. A group
     * that no renderer supports is reported to onUnsupportedTrackType with the mapTrackType value
     * derived from its first format's sample MIME type.
     */
    @NonNull
    private Map<com.google.android.exoplayer2.RendererCapabilities, List<TrackGroupCandidate>> groupTracksByRenderer(@NonNull com.google.android.exoplayer2.RendererCapabilities[] renderers, @NonNull TrackGroupArray trackGroups, boolean isInitialPeriod) {
        Map<com.google.android.exoplayer2.RendererCapabilities, List<TrackGroupCandidate>> rendererTrackGroups = new HashMap<>();

        for (int groupIndex = 0; groupIndex < trackGroups.length; ++groupIndex) {
            TrackGroup group = trackGroups.get(groupIndex);
            if (group.length > 0) {
                com.google.android.exoplayer2.RendererCapabilities supportingRenderer = this.findSupportingRenderer(renderers, group);
                if (supportingRenderer != null) {
                    TrackGroupCandidate candidate = this.buildRendererGroup(supportingRenderer, group, groupIndex, isInitialPeriod);
                    if (candidate != null) {
                        if (!rendererTrackGroups.containsKey(supportingRenderer)) {
                            rendererTrackGroups.put(supportingRenderer, new ArrayList<>());
                        }

                        ((List) rendererTrackGroups.get(supportingRenderer)).add(candidate);
                    }
                } else {
                    String groupType = group.getFormat(0).sampleMimeType;
                    Logger.warn("ExtendedTrackSelector", "Unsupported track group with index: " + groupIndex + ", type: " + groupType);
                    if (this.selectionListener != null) {
                        this.selectionListener.onUnsupportedTrackType(mapTrackType(com.google.android.exoplayer2.util.MimeTypes.getTrackType(groupType)));
                    }
                }
            } else {
                Logger.warn("ExtendedTrackSelector", "Empty track group with index: " + groupIndex);
            }
        }

        return rendererTrackGroups;
    }

    /**
     * Unboxes the list in order; an empty list gives an empty array, which is what
     * adaptationSetIds returns when there is no DASH period.
     */
    @NonNull
    private int[] toIntArray(@NonNull List<Integer> intList) {
        int[] intArray = new int[intList.size()];

        for (int i = 0; i < intList.size(); ++i) {
            intArray[i] = intList.get(i);
        }

        return intArray;
    }

    /**
     * Groups the listed indices by group index, and duplicate pairs collapse into one set entry. A
     * null list gives null, which turns filtering off, while an empty list gives an empty map that
     * lists no group. Example: pairs (0,1), (0,3) and (2,0) give {0: {1, 3}, 2: {0}}.
     */
    @Nullable
    private Map<Integer, Set<Integer>> buildBlacklistMap(@Nullable List<TrackSelectionIndex> blacklist) {
        Map<Integer, Set<Integer>> mapBlackList = null;
        if (blacklist != null) {
            mapBlackList = new HashMap<>();

            for (TrackSelectionIndex info : blacklist) {
                if (!mapBlackList.containsKey(info.groupIndex)) {
                    mapBlackList.put(info.groupIndex, new HashSet<>());
                }

                ((Set) mapBlackList.get(info.groupIndex)).add(info.trackIndex);
            }
        }

        return mapBlackList;
    }

    /**
     * Copies a list into a HashSet and drops duplicates; null stays null so callers can tell an
     * unset list from an empty one.
     */
    @Nullable
    private <T> Set<T> toHashSet(@Nullable List<T> list) {
        Set<T> set = null;
        if (list != null) {
            set = new HashSet<>();
            Iterator<T> iterator = list.iterator();

            while (iterator.hasNext()) {
                T item = iterator.next();
                ((Set) set).add(item);
            }
        }

        return set;
    }

    /**
     * Boxes an int array into a set. Null stays null, which isTrackExcluded reads as no
     * restriction, while an empty array excludes every video track outside ad periods.
     */
    @Nullable
    private Set<Integer> toIntSet(@Nullable int[] intList) {
        Set<Integer> set = null;
        if (intList != null) {
            set = new HashSet<>();
            int[] values = intList;
            int intListLength = intList.length;

            for (int index = 0; index < intListLength; ++index) {
                Integer item = values[index];
                ((Set) set).add(item);
            }
        }

        return set;
    }

    /**
     * Adds DASH-only data to an activated selection's model: thumbnail tracks always, and
     * descriptor items for video, audio and subtitle tracks only when a DRM provider reports a
     * security level other than -1 and the state's period is found in the manifest.
     */
    private void attachDashRepresentations(SelectionState state) {
        if (state.manifest instanceof com.google.android.exoplayer2.source.dash.manifest.DashManifest) {
            com.google.android.exoplayer2.source.dash.manifest.DashManifest manifest = (com.google.android.exoplayer2.source.dash.manifest.DashManifest) state.manifest;
            collectThumbnailTracks(manifest, state.timeline, state.model);
            int securityLevel = this.drmProvider != null ? this.drmProvider.getSecurityLevel() : -1;
            // The MediaPeriodId is rebuilt from the stored period uid alone, which is the only
            // part getDashPeriod reads.
            com.google.android.exoplayer2.source.dash.manifest.Period dashPeriod = getDashPeriod(manifest, state.timeline, new com.google.android.exoplayer2.source.MediaSource.MediaPeriodId(state.periodId));
            if (securityLevel != -1 && dashPeriod != null) {
                attachRepresentations(dashPeriod, state.model.getVideoTracks());
                attachRepresentations(dashPeriod, state.model.getAudioTracks());
                attachRepresentations(dashPeriod, state.model.getSubtitleTracks());
            }
        }

    }

    /**
     * Scans every period of a DASH manifest for adaptation sets whose first representation has an
     * image container type and turns them into ThumbnailDataTrack entries, replacing the model's
     * thumbnail list with the result. Only multi-segment representations with a valid
     * thumbnail_tile essential property are kept; the property cases are logged, while
     * single-segment representations are skipped without a log.
     */
    public static void collectThumbnailTracks(com.google.android.exoplayer2.source.dash.manifest.DashManifest manifest, com.google.android.exoplayer2.Timeline timeline, PlayerModel model) {
        List<ThumbnailDataTrack> thumbnailTracks = new LinkedList<>();
        int periodCount = manifest.getPeriodCount();
        // Start of the first period, used as the reference for each period's offset passed to
        // setSizeBytes.
        long periodStart = manifest.getPeriod(0).startMs;

        for (int j = 0; j < periodCount; ++j) {
            com.google.android.exoplayer2.source.dash.manifest.Period period = manifest.getPeriod(j);
            List<com.google.android.exoplayer2.source.dash.manifest.AdaptationSet> adaptationSets = period.adaptationSets;
            Iterator<com.google.android.exoplayer2.source.dash.manifest.AdaptationSet> iterator = adaptationSets.iterator();

            while (iterator.hasNext()) {
                com.google.android.exoplayer2.source.dash.manifest.AdaptationSet adaptationSet = iterator.next();
                if (!adaptationSet.representations.isEmpty()) {
                    com.google.android.exoplayer2.source.dash.manifest.Representation representation = adaptationSet.representations.get(0);
                    if (com.branovex.utils.MimeTypes.isImage(representation.format.containerMimeType)) {
                        ThumbnailDataTrack track = new ThumbnailDataTrack(representation.format);
                        track.setHidden(false);
                        track.setSizeBytes(period.startMs - periodStart);
                        // The period's duration from the manifest becomes the track's timestamp.
                        // When it is unknown, the duration of the first timeline window containing
                        // this period index is used, and it stays C.TIME_UNSET if no window
                        // contains it.
                        long periodStartMs = manifest.getPeriodDurationMs(j);
                        if (periodStartMs == com.google.android.exoplayer2.C.TIME_UNSET) {
                            com.google.android.exoplayer2.Timeline.Window window = new com.google.android.exoplayer2.Timeline.Window();

                            for (int windowIndex = 0; windowIndex < timeline.getWindowCount(); ++windowIndex) {
                                timeline.getWindow(windowIndex, window);
                                if (j >= window.firstPeriodIndex && j <= window.lastPeriodIndex) {
                                    periodStartMs = TimeUtils.microsToMillis(window.durationUs);
                                    break;
                                }
                            }
                        }

                        track.setTimestamp(periodStartMs);
                        if (representation instanceof com.google.android.exoplayer2.source.dash.manifest.Representation.MultiSegmentRepresentation) {
                            com.google.android.exoplayer2.source.dash.manifest.Representation.MultiSegmentRepresentation segmentRepresentation = (com.google.android.exoplayer2.source.dash.manifest.Representation.MultiSegmentRepresentation) representation;
                            // setStartTimeUs receives the first segment number itself.
                            track.setStartTimeUs(segmentRepresentation.getFirstSegmentNum());
                            long duration = segmentRepresentation.getDurationUs(segmentRepresentation.getFirstSegmentNum(), manifest.getPeriodDurationUs(j));
                            // Conversion to seconds truncates, so 2500000 microseconds becomes 2.
                            track.setDurationUs(TimeUnit.SECONDS.convert(duration, TimeUnit.MICROSECONDS));
                            track.setRepresentation(segmentRepresentation);
                            boolean hasEP = false;
                            boolean isValidNumbers = false;

                            // Only the first 'thumbnail_tile' property is evaluated
                            for (com.google.android.exoplayer2.source.dash.manifest.Descriptor property : adaptationSet.essentialProperties) {
                                if (property.schemeIdUri.toLowerCase().endsWith("thumbnail_tile")) {
                                    hasEP = true;
                                    // The value is split on a lowercase x, so 10x20 sets tile rows
                                    // 10 and tile width 20, while 10X20 or 10x20x2 does not give
                                    // two parts and the track is dropped.
                                    String[] split = property.value.split("x");
                                    if (split.length == 2) {
                                        try {
                                            track.setTileRows(Integer.parseInt(split[0]));
                                            track.setTileWidth(Integer.parseInt(split[1]));
                                            isValidNumbers = true;
                                        } catch (NumberFormatException e) {
                                            isValidNumbers = false;
                                        }
                                    }
                                    break;
                                }
                            }

                            if (!hasEP) {
                                Logger.warn("ExtendedTrackSelector", "Could not find a 'thumbnail_tile' EssentialProperty.");
                            } else if (!isValidNumbers) {
                                Logger.warn("ExtendedTrackSelector", "Invalid number format in Thumbnails EssentialProperty.");
                            } else {
                                thumbnailTracks.add(track);
                            }
                        }
                    }
                }
            }
        }

        model.replaceThumbnailTracks(thumbnailTracks);
    }

    /**
     * Only the group's first format is checked, and excluded renderer indices and renderers whose
     * check throws are skipped. Ties keep the earlier renderer because a strictly higher value is
     * needed to replace it, and null results when no renderer reports better than
     * FORMAT_UNSUPPORTED_TYPE.
     */
    @Nullable
    private com.google.android.exoplayer2.RendererCapabilities findSupportingRenderer(@NonNull com.google.android.exoplayer2.RendererCapabilities[] renderers, @NonNull TrackGroup group) {
        int support = 0;
        com.google.android.exoplayer2.RendererCapabilities fullySupportingRenderer = null;
        com.google.android.exoplayer2.RendererCapabilities result = null;

        // Keeps the renderer with the best support; stops once one reports full support
        for (int i = 0; i < renderers.length && fullySupportingRenderer == null; ++i) {
            // excludedRenderers holds positions in the renderers array.
            boolean exclude = this.excludedRenderers != null && this.excludedRenderers.contains(i);
            if (!exclude) {
                com.google.android.exoplayer2.RendererCapabilities renderer = renderers[i];

                int formatSupport;
                try {
                    formatSupport = renderer.supportsFormat(group.getFormat(0)) & com.google.android.exoplayer2.RendererCapabilities.FORMAT_SUPPORT_MASK;
                } catch (ExoPlaybackException e) {
                    Logger.verbose("ExtendedTrackSelector", "Cannot determine format support: " + e.getMessage());
                    continue;
                }

                if (formatSupport > support) {
                    support = formatSupport;
                    result = renderer;
                }

                if (formatSupport == com.google.android.exoplayer2.C.FORMAT_HANDLED) {
                    fullySupportingRenderer = renderer;
                }
            }
        }

        return result;
    }

    @Nullable
    public String getPreferredAudioLanguage() {
        return this.preferredAudioLanguage;
    }

    @Nullable
    public String getPreferredSubtitleLanguage() {
        return this.preferredSubtitleLanguage;
    }

    /**
     * Asks the player through invalidate() to run selectTracks again with the current settings.
     */
    void refresh() {
        invalidate();
    }

    /**
     * Removal takes effect at the next selection; no invalidate() is called here or in
     * removeRejectionFilter.
     */
    void removePostProcessor(FilterCollectionCallback processor) {
        this.trackPostProcessors.remove(processor);
    }

    void removeRejectionFilter(FormatFilter filter) {
        this.rejectionFilters.remove(filter);
    }

    /**
     * Stores an index-pair preference and drops any stored AudioTrack, because the two are
     * exclusive. A null argument turns audio selection off rather than restoring automatic choice,
     * and the tracks are still listed in the model.
     */
    public void setPreferredAudioTrackId(@Nullable TrackSelectionIndex preferredAudioTrackId) {
        this.preferredAudioTrackId = preferredAudioTrackId;
        this.preferredAudioTrack = null;
        this.audioSelectionUnset = preferredAudioTrackId == null;
        invalidate();
    }

    /**
     * Does the same as setPreferredAudioTrackId for a track object, which TrackMatcher matches
     * later; null again turns audio selection off.
     */
    public void setPreferredAudioTrack(@Nullable AudioTrack audioTrack) {
        this.preferredAudioTrack = audioTrack;
        this.preferredAudioTrackId = null;
        this.audioSelectionUnset = audioTrack == null;
        invalidate();
    }

    @Override
    public void onKeysRequested() {
    }

    /**
     * Indices are positions in the renderers array given to selectTracks; excluded renderers never
     * receive a track group.
     */
    public void setExcludedRenderers(@Nullable List<Integer> excludedRenderers) {
        this.excludedRenderers = this.toHashSet(excludedRenderers);
        invalidate();
    }

    @Override
    public void onKeysError(int state, int code, @Nullable DownloadException cause) {
    }

    /**
     * Stored for the viewport cap at the next selection; no invalidate() is called.
     */
    public void setViewportSize(@NonNull Point viewport) {
        this.viewportWidth = viewport.x;
        this.viewportHeight = viewport.y;
    }

    /**
     * Re-rates the DRM keys of the active selection's video qualities and tells the listener if
     * any changed. It then always invalidates, so selectTracks can include or drop qualities by
     * their new status.
     */
    @Override
    public synchronized void onKeysChanged() {
        SelectionState state = this.activeSelection;
        if (state != null && this.updateDrmKeys(state.model)) {
            Logger.debug("ExtendedTrackSelector", "Model is updated with DRM keys");
            if (this.selectionListener != null) {
                this.selectionListener.onDrmKeysUpdated();
            }
        }

        invalidate();
    }

    /**
     * A fixed video track group from the player config; null clears it back to the unset value
     * (-2). Only the group index takes part in the selection.
     */
    public void setVideoOverride(@Nullable TrackSelectionIndex override) {
        setPreferredVideoIndex(override != null ? override.groupIndex : -2);
    }

    /**
     * Flag the controller derives from its network configuration; kept for the selection.
     */
    public void setPlayerFlag(boolean playerFlag) {
        this.playerFlag = playerFlag;
    }

    /**
     * Only -1 turns video selection off. Any other value, -2 included, turns it back on and
     * overrides what setPreferredVideoTrack set. No invalidate() is called.
     */
    public void setPreferredVideoIndex(int preferredVideoIndex) {
        this.preferredVideoIndex = preferredVideoIndex;
        this.videoSelectionUnset = preferredVideoIndex == -1;
    }

    /**
     * Compared against track languages both normalized and lower-cased in the select methods;
     * takes effect at the next selection.
     */
    void setPreferredAudioLanguage(@Nullable String preferredAudioLanguage) {
        this.preferredAudioLanguage = preferredAudioLanguage;
    }

    void setPreferredSubtitleLanguage(@Nullable String preferredSubtitleLanguage) {
        this.preferredSubtitleLanguage = preferredSubtitleLanguage;
    }

    /**
     * Follows the buildBlacklistMap rules: null turns the map off, and an empty list leaves no
     * audio group usable outside ad periods. Applies at the next selection.
     */
    public void setAudioBlacklist(@Nullable List<TrackSelectionIndex> audioBlacklist) {
        this.audioBlacklist = this.buildBlacklistMap(audioBlacklist);
    }

    /**
     * The player calls this when a result made by selectTracks is put in use, and info is the
     * SelectionState returned there. It records that state as active, fills subtitle role hints
     * from manifest URLs, adds DASH data, selects the current video quality and refreshes DRM key
     * states. The listener hears of the activation and then of any key change.
     */
    @Override
    public synchronized void onSelectionActivated(Object info) {
        if (info instanceof SelectionState) {
            Logger.debug("ExtendedTrackSelector", "Selection is activated");
            this.activeSelection = (SelectionState) info;
            Iterator subtitleTracks = this.activeSelection.model.getSubtitleTracks().iterator();

            while (subtitleTracks.hasNext()) {
                SubtitleTrack track = (SubtitleTrack) subtitleTracks.next();
                // Hints taken from TextTrackMetadata are kept; the others are replaced by the
                // result of resolveTrackUrl, which may be null.
                if (!track.isFromMetadata()) {
                    track.setRoleHint(this.resolveTrackUrl(this.activeSelection.manifest, track.getFormat(), track.getFallbackIndex(), track.getDefaultIndex()));
                }
            }

            this.attachDashRepresentations(this.activeSelection);
            // currentFormat is whatever setCurrentFormat last stored, possibly null.
            this.activeSelection.model.selectVideoQuality(this.currentFormat);
            boolean isChanged = this.updateDrmKeys(this.activeSelection.model);
            if (this.selectionListener != null) {
                this.selectionListener.onSelectionActivated(this.activeSelection);
            }

            if (isChanged) {
                Logger.debug("ExtendedTrackSelector", "Model is updated with DRM keys");
                if (this.selectionListener != null) {
                    this.selectionListener.onDrmKeysUpdated();
                }
            }
        }

    }

    /**
     * Stores the role hints of the given tracks as allowed ids for buildSubtitleGroup. A null list
     * leaves the previous set in place, and no invalidate() is called.
     */
    public void setAllowedSubtitleIds(@Nullable List<SubtitleTrack> subTracks) {
        if (subTracks != null) {
            List<String> keys = new ArrayList<>();
            Iterator subTracksIterator = subTracks.iterator();

            while (subTracksIterator.hasNext()) {
                SubtitleTrack track = (SubtitleTrack) subTracksIterator.next();
                keys.add(track.getRoleHint());
            }

            this.allowedSubtitleIds = this.toHashSet(keys);
        }

    }

    /**
     * Uses the same map rules as the audio list, applied per subtitle group in buildSubtitleGroup.
     */
    public void setSubtitleBlacklist(@Nullable List<TrackSelectionIndex> subtitleBlacklist) {
        this.subtitleBlacklist = this.buildBlacklistMap(subtitleBlacklist);
    }

    /**
     * The player calls this per media period. It resolves the manifest and DASH period, groups the
     * track groups by renderer, runs the type-specific select method for each renderer and decides
     * tunneling. It returns renderer configurations and selections with a new SelectionState as
     * info.
     */
    @Override
    @NonNull
    public com.google.android.exoplayer2.trackselection.TrackSelectorResult selectTracks(com.google.android.exoplayer2.RendererCapabilities[] renderers, TrackGroupArray trackGroups, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId, com.google.android.exoplayer2.Timeline timeline) throws ExoPlaybackException {
        // ExoPlayer 2.14 passes no manifest to track selectors: it is the one of the period's window.
        Object manifest = getManifest(timeline, mediaPeriodId);
        // Must come before groupTracksByRenderer, because the candidate builders read
        // selectionPeriod through adaptationSetIds. The field stays set after this call returns.
        this.selectionPeriod = getDashPeriod(manifest, timeline, mediaPeriodId);
        Logger.debug("ExtendedTrackSelector", "Select tracks");
        SelectionState selectionState = new SelectionState();
        selectionState.periodId = mediaPeriodId.periodUid;
        // Ad periods count as initial: blacklists, allowed-track lists, the resolution limit and
        // stored preferences are skipped for them.
        selectionState.isInitial = mediaPeriodId.isAd();
        selectionState.timeline = timeline;
        selectionState.manifest = manifest;
        com.google.android.exoplayer2.trackselection.ExoTrackSelection[] trackSelections = new com.google.android.exoplayer2.trackselection.ExoTrackSelection[renderers.length];
        Map<com.google.android.exoplayer2.RendererCapabilities, List<TrackGroupCandidate>> rendererGroups = this.groupTracksByRenderer(renderers, trackGroups, mediaPeriodId.isAd());
        // Starts from the config switch and is cleared when a second audio or second video
        // renderer can tunnel its selection.
        boolean isTunnelingEnabled = this.playerConfig != null && this.playerConfig.tunnelingEnabled;
        boolean tunnelWishWithoutAudio = this.playerConfig != null && this.playerConfig.tunnelingWithoutAudio;
        int videoRendererIndex = -1;
        int audioRendererIndex = -1;

        for (int rendererIndex = 0; rendererIndex < renderers.length; ++rendererIndex) {
            com.google.android.exoplayer2.RendererCapabilities renderer = renderers[rendererIndex];
            Pair<com.google.android.exoplayer2.trackselection.ExoTrackSelection, Integer> selection = null;
            if (rendererGroups.containsKey(renderer)) {
                List<TrackGroupCandidate> groupCandidates = (List) rendererGroups.get(renderer);
                int rendererType = renderer.getTrackType();
                switch (rendererType) {
                    case com.google.android.exoplayer2.C.TRACK_TYPE_TEXT:
                        selection = this.selectTextTracks(selectionState, groupCandidates, trackGroups);
                        if (selection.first != null) {
                            selectionState.textAdaptationIds = selection.first.getSelectedIndex();
                        }

                        // The listener hears of a rejection only when candidate groups existed but
                        // none of their tracks reached the model; the reasons are the ORed flags
                        // from the select method.
                        if (this.selectionListener != null && selectionState.model.getSubtitleTracks().size() == 0 && groupCandidates.size() > 0) {
                            this.selectionListener.onTrackRejected(2, selection.second);
                        }
                        break;
                    case com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO:
                        selection = this.selectAudioTracks(selectionState, groupCandidates, trackGroups);
                        if (selection.first != null) {
                            selectionState.audioAdaptationIds = selection.first.getSelectedIndex();
                        }

                        // The first renderer of a type whose selection can tunnel is remembered. A
                        // second such renderer clears tunneling, and its break also skips the
                        // rejection report below.
                        if (this.playerConfig != null && this.playerConfig.tunnelingEnabled && supportsTunneling(selection.first, renderer)) {
                            if (audioRendererIndex != -1) {
                                isTunnelingEnabled = false;
                                break;
                            }
                            audioRendererIndex = rendererIndex;
                        }

                        if (this.selectionListener != null && selectionState.model.getAudioTracks().size() == 0 && groupCandidates.size() > 0) {
                            this.selectionListener.onTrackRejected(1, selection.second);
                        }
                        break;
                    case com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO:
                        selection = this.selectVideoTracks(selectionState, groupCandidates, trackGroups);
                        selectionState.videoSelection = selection.first;
                        if (this.playerConfig != null && this.playerConfig.tunnelingEnabled && supportsTunneling(selection.first, renderer)) {
                            if (videoRendererIndex != -1) {
                                isTunnelingEnabled = false;
                                break;
                            }
                            videoRendererIndex = rendererIndex;
                        }

                        if (this.selectionListener != null && selectionState.model.getVideoTracks().size() == 0 && groupCandidates.size() > 0) {
                            this.selectionListener.onTrackRejected(0, selection.second);
                        }
                        break;
                    default:
                        // Renderer type 4 is the type buildRendererGroup sends to
                        // buildMetadataGroup; other types get no selection.
                        if (rendererType == 4) {
                            selection = this.selectMetadataTracks(selectionState, groupCandidates, trackGroups);
                        }
                }
            } else {
                Logger.info("ExtendedTrackSelector", "No tracks found for renderer: " + TrackTypeUtils.getTrackTypeName(renderer.getTrackType()));
            }

            if (selection != null) {
                if (selection.first == null) {
                    Logger.debug("ExtendedTrackSelector", "No track selection created for renderer: " + TrackTypeUtils.getTrackTypeName(renderer.getTrackType()));
                } else if (renderer.getTrackType() == com.google.android.exoplayer2.C.TRACK_TYPE_TEXT) {
                    Logger.warn("ExtendedTrackSelector", "The playback will not be blocked whilst the subtitles are loading");
                }
            }

            // A renderer with no candidate groups, or whose select method made no selection, gets
            // null here and is disabled below.
            trackSelections[rendererIndex] = selection != null ? selection.first : null;
        }

        // Tunneling needs a tunneled video renderer and, unless allowed without audio, a tunneled audio renderer
        boolean enableTunneling = isTunnelingEnabled & (audioRendererIndex != -1 || tunnelWishWithoutAudio) & videoRendererIndex != -1;
        com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelectionArray = new com.google.android.exoplayer2.trackselection.TrackSelectionArray(trackSelections);
        com.google.android.exoplayer2.RendererConfiguration[] rendererConfigurations = new com.google.android.exoplayer2.RendererConfiguration[renderers.length];
        boolean[] rendererEnabled = new boolean[renderers.length];
        if (enableTunneling) {
            if (this.audioSessionId == 0) {
                this.audioSessionId = com.google.android.exoplayer2.C.generateAudioSessionIdV21(PlayerSDK.getContext());
            }
        } else if (enableTunneling) {
            Logger.warn("ExtendedTrackSelector", "Tunneling is only supported on API >= 21!");
            enableTunneling = false;
        }

        if (enableTunneling) {
            Logger.info("ExtendedTrackSelector", "Enabled Tunneling Support");
        }

        for (int i = 0; i < renderers.length; ++i) {
            // A renderer is enabled exactly when it has a selection; only the tunneled audio and
            // video renderers get a tunneling configuration.
            rendererEnabled[i] = trackSelections[i] != null;
            if (!rendererEnabled[i]) {
                rendererConfigurations[i] = null;
            } else if (enableTunneling && (i == audioRendererIndex || i == videoRendererIndex)) {
                Logger.debug("ExtendedTrackSelector", "Enable Tunneling for renderer " + i);
                rendererConfigurations[i] = new com.google.android.exoplayer2.RendererConfiguration(true);
            } else {
                rendererConfigurations[i] = com.google.android.exoplayer2.RendererConfiguration.DEFAULT;
            }
        }

        if (this.selectionListener != null) {
            // The listener sees the state before the player has activated it; its model is
            // completed later in onSelectionActivated.
            this.selectionListener.onSelectionCreated(selectionState);
        }

        return new com.google.android.exoplayer2.trackselection.TrackSelectorResult(rendererConfigurations, trackSelections, selectionState);
    }

    /**
     * Indices are track positions within each video group, and null removes the restriction.
     * Applies from the next selection, except in ad periods.
     */
    public void setAllowedVideoTracks(@Nullable int[] allowedVideoTracks) {
        this.allowedVideoTracks = this.toIntSet(allowedVideoTracks);
    }

    /**
     * Works like the audio setters: the id and the track are exclusive, and null turns subtitle
     * selection off.
     */
    public void setPreferredSubtitleTrackId(@Nullable TrackSelectionIndex preferredSubtitleTrackId) {
        this.preferredSubtitleTrackId = preferredSubtitleTrackId;
        this.preferredSubtitleTrack = null;
        this.subtitleSelectionUnset = preferredSubtitleTrackId == null;
        invalidate();
    }

    public void setPreferredSubtitleTrack(@Nullable SubtitleTrack subtitleTrack) {
        this.preferredSubtitleTrack = subtitleTrack;
        this.preferredSubtitleTrackId = null;
        this.subtitleSelectionUnset = subtitleTrack == null;
        invalidate();
    }

    void addPostProcessor(@NonNull FilterCollectionCallback processor) {
        this.addPostProcessors(Collections.singleton(processor));
    }

    /**
     * Processors are appended after the existing ones and null is ignored; no invalidate() is
     * called.
     */
    void addPostProcessors(@Nullable Collection<FilterCollectionCallback> processors) {
        if (processors != null) {
            this.trackPostProcessors.addAll(processors);
        }

    }

    /**
     * Only speed, preferTrickPlayTracks and speedupMode are compared. A new configuration that
     * differs only in other fields, such as keepAudioEnabled, replaces the old one without calling
     * invalidate().
     */
    void setTrickplayConfiguration(TrickplayConfiguration trickplayConfiguration) {
        boolean isSame = this.trickplayConfiguration == trickplayConfiguration || this.trickplayConfiguration != null && trickplayConfiguration != null && this.trickplayConfiguration.speed == trickplayConfiguration.speed && this.trickplayConfiguration.preferTrickPlayTracks == trickplayConfiguration.preferTrickPlayTracks && this.trickplayConfiguration.speedupMode == trickplayConfiguration.speedupMode;
        this.trickplayConfiguration = trickplayConfiguration;
        if (!isSame) {
            invalidate();
        }
    }

    /**
     * A value of 1 makes checkCodecSupport demand FORMAT_HANDLED; other values also accept
     * FORMAT_EXCEEDS_CAPABILITIES.
     */
    public void setSupportLevel(int supportLevel) {
        this.supportLevel = supportLevel;
    }

    void addRejectionFilter(@NonNull FormatFilter filter) {
        this.addRejectionFilters(Collections.singleton(filter));
    }

    /**
     * Replaces both configurations of videoFilterState, which runs as the first rejection filter,
     * and invalidates so the change applies at once.
     */
    public void setVideoFilters(@NonNull VideoFilterConfiguration defaultFilter, @Nullable VideoFilterConfiguration alternateFilter) {
        this.videoFilterState.setDefaultConfig(defaultFilter);
        this.videoFilterState.setAlternateConfig(alternateFilter);
        invalidate();
    }

    /**
     * Filters are appended after the existing ones, so they run after videoFilterState; null is
     * ignored.
     */
    void addRejectionFilters(@Nullable Collection<FormatFilter> filters) {
        if (filters != null) {
            this.rejectionFilters.addAll(filters);
        }

    }

    public void setResolutionFilteringEnabled(boolean resolutionFilteringEnabled) {
        this.resolutionFilteringEnabled = resolutionFilteringEnabled;
    }

    /**
     * Rebuilds each existing configuration with the given width and height passed to setMinWidth
     * and setMinHeight; the alternate configuration is rebuilt only if one is set. setVideoFilters
     * then invalidates.
     */
    public void setVideoSizeLimit(int maxWidth, int maxHeight) {
        if (this.videoFilterState.getAlternateConfig() != null) {
            this.videoFilterState.setAlternateConfig((new VideoFilterConfiguration.VideoFilterConfigurationBuilder(this.videoFilterState.getAlternateConfig())).setMinWidth(maxWidth).setMinHeight(maxHeight).build());
        }

        this.setVideoFilters((new VideoFilterConfiguration.VideoFilterConfigurationBuilder(this.videoFilterState.getDefaultConfig())).setMinWidth(maxWidth).setMinHeight(maxHeight).build(), this.videoFilterState.getAlternateConfig());
    }

    /**
     * A null track turns video selection off; setPreferredVideoIndex with any value other than -1
     * turns it on again.
     */
    public void setPreferredVideoTrack(@Nullable AdaptiveTrackInfo videoTrack) {
        this.preferredVideoTrack = videoTrack;
        this.videoSelectionUnset = videoTrack == null;
        invalidate();
    }

    /**
     * Synchronized with onSelectionActivated, which reads the field.
     */
    synchronized void setCurrentFormat(@Nullable Format currentFormat) {
        this.currentFormat = currentFormat;
    }

    /**
     * Returns the SelectionState this selector placed as info in a result, or null for results
     * made elsewhere.
     */
    @Nullable
    public SelectionState getSelectionState(@NonNull com.google.android.exoplayer2.trackselection.TrackSelectorResult selection) {
        Object info = selection.info;
        return info instanceof SelectionState ? (SelectionState) info : null;
    }

    /**
     * Record of one selection: selectTracks creates it, the select methods fill it, it is returned
     * as the result's info and onSelectionActivated completes it. As an inner class, each instance
     * holds a reference to its selector.
     */
    public class SelectionState {
        /**
         * Uid of the media period, used to find the DASH period again when the selection is
         * activated.
         */
        @NonNull
        Object periodId;
        @NonNull
        public PlayerModel model = new PlayerModel();
        /**
         * True for ad periods.
         */
        boolean isInitial;
        @Nullable
        public AdaptiveTrackInfo videoTrack;
        /**
         * The video selection built in this call, kept alongside the chosen track.
         */
        @Nullable
        com.google.android.exoplayer2.trackselection.ExoTrackSelection videoSelection;
        @Nullable
        public AudioTrack audioTrack;
        @Nullable
        public SubtitleTrack subtitleTrack;
        public com.google.android.exoplayer2.Timeline timeline;
        @Nullable
        public Object manifest;
        /**
         * Filled from getSelectedIndex() of the audio and text selections when they exist, and 0 otherwise.
         */
        int audioAdaptationIds = 0;
        int textAdaptationIds = 0;
    }

    /**
     * A format that passed its group's filters, with its index in the group, a role or type value
     * and its video score; audio, subtitle and metadata candidates use fixed values instead.
     */
    private class TrackCandidate {
        @NonNull
        final Format format;
        final int trackIndex;
        final int trackFlags;
        final float score;

        TrackCandidate(@NonNull Format format, int trackIndex, int trackFlags, float score) {
            this.format = format;
            this.trackIndex = trackIndex;
            this.trackFlags = trackFlags;
            this.score = score;
        }
    }

    /**
     * What survived of one track group, with the group's index, language, DASH adaptation set
     * indices, summed video score, video pixel cap and ORed rejection flags.
     */
    private class TrackGroupCandidate {
        @Nullable
        final String language;
        @NonNull
        final List<TrackCandidate> tracks;
        final int groupIndex;
        @NonNull
        int[] adaptationSetIds;
        final int trackType;
        float totalScore;
        int minimumPixelCount = Integer.MAX_VALUE;
        int rejectionReasons;

        TrackGroupCandidate(@Nullable String language, @NonNull List<TrackCandidate> tracks, int groupIndex, @NonNull int[] adaptationSetIds, int trackType, float totalScore) {
            this.language = language;
            this.tracks = tracks;
            this.groupIndex = groupIndex;
            this.adaptationSetIds = adaptationSetIds;
            this.trackType = trackType;
            this.totalScore = totalScore;
        }

        boolean hasAdaptationSetIds() {
            return this.adaptationSetIds.length != 0;
        }
    }

    /**
     * Combines the key statuses of every DRM scheme listed for a format into one status by
     * priority: Usable, then Waiting, NotFound, Invalid, OutputNotAllowed, else Unknown. Example:
     * one Waiting and one Invalid scheme give Waiting. A null provider or init data, or no scheme
     * ids, gives Unknown.
     */
    private final static class DrmSupportResolver {
        @NonNull
        static KeyStatus resolveDrmSupport(@Nullable DrmCapabilityProvider provider, @Nullable DrmInitData data, int securityLevel) {

            if (provider != null && data != null) {
                int outputNotAllowed = 0;
                int invalid = 0;
                int notFound = 0;
                int waiting = 0;
                int usable = 0;

                for (int i = 0; i < data.schemeDataCount; ++i) {
                    UUID[] schemes = com.branovex.android.drm.SchemeDataKeyIds.get(data.get(i));
                    if (schemes != null) {
                        for (UUID drmScheme : schemes) {
                            switch (provider.getDrmKeyStatus(drmScheme, securityLevel)) {
                                case Waiting:
                                    ++waiting;
                                    break;
                                case Usable:
                                    ++usable;
                                    break;
                                case Invalid:
                                    ++invalid;
                                    break;
                                case OutputNotAllowed:
                                    ++outputNotAllowed;
                                    break;
                                case NotFound:
                                    ++notFound;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                if (usable > 0) {
                    return KeyStatus.Usable;
                } else if (waiting > 0) {
                    return KeyStatus.Waiting;
                } else if (notFound > 0) {
                    return KeyStatus.NotFound;
                } else if (invalid > 0) {
                    return KeyStatus.Invalid;
                } else {
                    return outputNotAllowed > 0 ? KeyStatus.OutputNotAllowed : KeyStatus.Unknown;
                }
            } else {
                return KeyStatus.Unknown;
            }
        }
    }

    /**
     * The manifest of the window the period belongs to, or null.
     */
    @Nullable
    private static Object getManifest(@NonNull com.google.android.exoplayer2.Timeline timeline, @NonNull com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId) {
        int periodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
        if (periodIndex == com.google.android.exoplayer2.C.INDEX_UNSET) {
            return null;
        }
        int windowIndex = timeline.getPeriod(periodIndex, new com.google.android.exoplayer2.Timeline.Period()).windowIndex;
        return timeline.getWindow(windowIndex, new com.google.android.exoplayer2.Timeline.Window()).manifest;
    }

    /**
     * The DASH manifest period the media period plays, or null for other manifests.
     */
    @Nullable
    private static com.google.android.exoplayer2.source.dash.manifest.Period getDashPeriod(@Nullable Object manifest, @NonNull com.google.android.exoplayer2.Timeline timeline, @NonNull com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId) {
        if (!(manifest instanceof com.google.android.exoplayer2.source.dash.manifest.DashManifest)) {
            return null;
        }
        com.google.android.exoplayer2.source.dash.manifest.DashManifest dashManifest = (com.google.android.exoplayer2.source.dash.manifest.DashManifest) manifest;
        int periodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
        int windowIndex = timeline.getPeriod(periodIndex, new com.google.android.exoplayer2.Timeline.Period()).windowIndex;
        // The manifest numbers its periods from the window's first period, so the timeline index
        // is shifted by firstPeriodIndex.
        int index = periodIndex - timeline.getWindow(windowIndex, new com.google.android.exoplayer2.Timeline.Window()).firstPeriodIndex;
        return index >= 0 && index < dashManifest.getPeriodCount() ? dashManifest.getPeriod(index) : null;
    }

    /**
     * The language of the group's formats (ExoPlayer 2.14's TrackGroup has no language of its own).
     */
    @Nullable
    private static String groupLanguage(@NonNull TrackGroup group) {
        return group.length > 0 ? group.getFormat(0).language : null;
    }

    /**
     * Indices of the adaptation sets of the selection's DASH period whose representations make up
     * the group (several when adaptation sets were merged into one group); empty for other
     * manifests.
     */
    @NonNull
    private int[] adaptationSetIds(@NonNull TrackGroup group) {
        // Reads selectionPeriod, so it matches the current call only when run inside selectTracks
        // after that field is set.
        com.google.android.exoplayer2.source.dash.manifest.Period period = this.selectionPeriod;
        List<Integer> ids = new ArrayList<>();
        if (period != null) {
            for (int i = 0; i < period.adaptationSets.size(); ++i) {
                if (containsRepresentationOf(period.adaptationSets.get(i), group)) {
                    ids.add(i);
                }
            }
        }
        return toIntArray(ids);
    }

    /**
     * Matches by Format id: a representation with a null id never matches, and one shared id is
     * enough.
     */
    private static boolean containsRepresentationOf(@NonNull com.google.android.exoplayer2.source.dash.manifest.AdaptationSet adaptationSet, @NonNull TrackGroup group) {
        for (com.google.android.exoplayer2.source.dash.manifest.Representation representation : adaptationSet.representations) {
            for (int j = 0; j < group.length; ++j) {
                if (representation.format.id != null && representation.format.id.equals(group.getFormat(j).id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The inband event streams of an adaptation set; ExoPlayer 2.14 keeps them with each
     * representation.
     */
    @NonNull
    private static List<com.google.android.exoplayer2.source.dash.manifest.Descriptor> inbandEventStreams(@NonNull com.google.android.exoplayer2.source.dash.manifest.AdaptationSet adaptationSet) {
        // The LinkedHashSet drops descriptors that are equal across representations and keeps
        // first-seen order.
        Set<com.google.android.exoplayer2.source.dash.manifest.Descriptor> descriptors = new java.util.LinkedHashSet<>();
        for (com.google.android.exoplayer2.source.dash.manifest.Representation representation : adaptationSet.representations) {
            descriptors.addAll(representation.inbandEventStreams);
        }
        return new ArrayList<>(descriptors);
    }

    /**
     * The largest size a video of the given size takes in the viewport, as ExoPlayer's
     * DefaultTrackSelector computes it (private there in 2.14).
     */
    @NonNull
    private static Point getMaxVideoSizeInViewport(boolean orientationMayChange, int viewportWidth, int viewportHeight, int videoWidth, int videoHeight) {
        // Example: a 720x1280 video in a 1920x1080 viewport differs in orientation, so the
        // viewport becomes 1080x1920, and the result is 1080x1920.
        if (orientationMayChange && ((videoWidth > videoHeight) != (viewportWidth > viewportHeight))) {
            // The viewport orientation may change: take it the other way round.
            int tempViewportWidth = viewportWidth;
            viewportWidth = viewportHeight;
            viewportHeight = tempViewportWidth;
        }
        // Compares aspect ratios by cross-multiplying. Example: 1280x720 in 1920x1080 gives
        // 1382400 on both sides, so the width fills and the height is ceil(1920*720/1280) = 1080.
        if (videoWidth * viewportHeight >= videoHeight * viewportWidth) {
            // Letter-boxing along top and bottom.
            return new Point(viewportWidth, com.google.android.exoplayer2.util.Util.ceilDivide(viewportWidth * videoHeight, videoWidth));
        } else {
            // Letter-boxing along the edges.
            return new Point(com.google.android.exoplayer2.util.Util.ceilDivide(viewportHeight * videoWidth, videoHeight), viewportHeight);
        }
    }

    /**
     * Supplies DRM facts to the selector: this class asks getDrmKeyStatus per scheme with security
     * level 0, and a getSecurityLevel of -1 turns off the DASH URL and descriptor lookups.
     */
    public interface DrmCapabilityProvider {
        @NonNull
        KeyStatus getDrmKeyStatus(@NonNull UUID drmScheme, int securityLevel);

        int getSecurityLevel();
    }

    /**
     * Callbacks from selection. onTrackRejected uses type 0 video, 1 audio and 2 text with the
     * ORed rejection flags, and onUnsupportedTrackType gets the value from mapTrackType.
     * onSelectionCreated fires at the end of each selectTracks call, and onSelectionActivated
     * after the model is completed.
     */
    public interface SelectionListener {
        void onTrackRejected(int trackType, int reasons);

        void onUnsupportedTrackType(int trackType);

        void onSelectionCreated(@NonNull SelectionState state);

        void onSelectionActivated(@NonNull SelectionState state);

        void onDrmKeysUpdated();
    }
}
