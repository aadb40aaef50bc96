package com.branovex.android.player;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.SchemeDataKeyIds;
import com.branovex.android.drm.DrmUtils;
import com.branovex.utils.IoUtils;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.drm.DrmInitData.SchemeData;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;
import com.google.android.exoplayer2.source.dash.manifest.EventStream;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase.SegmentTemplate;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase.SegmentTimelineElement;
import com.google.android.exoplayer2.source.dash.manifest.UrlTemplate;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.XmlPullParserUtil;
import com.google.common.base.Ascii;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Comments added above the numbered lines.
 */
@SuppressWarnings("WeakerAccess")
public class DashMpdParser extends DashManifestParser {
    private static final String LOG_TAG = "MPDParser";
    /**
     * Scheme Id of the adaptation set switching descriptor.
     */
    public static final String ADAPTATION_SET_SWITCHING_SCHEME_ID = "urn:mpeg:dash:adaptation-set-switching:2016";

    /**
     * Both overrides are off at C.TIME_UNSET: the time-shift override applies only when not
     * TIME_UNSET, the min-update override only when positive.
     */
    private final long timeShiftBufferOverride;
    private final long minUpdatePeriodOverride;
    private final boolean collectBaseUrls;
    private final boolean adaptationSetSwitching;
    /**
     * Valid only while parseAdaptationSet runs; reset to NO_VALUE and null afterwards.
     */
    private int audioSamplingRate = Format.NO_VALUE;
    private String codecs = null;
    /**
     * Null unless collectBaseUrls ran; then one entry per BaseURL that is a direct child of a
     * Period, in document order.
     */
    private List<List<String>> baseUrlLists;
    /**
     * Reset to 0 at the start of every parse.
     */
    private int baseUrlIndex = 0;

    /**
     * @param adaptationSetSwitching if set adaption set switching descriptors are parsed with SAWD style
     * @param collectBaseUrls        if set the parser collects the BaseURL elements of the manifest before parsing it
     */
    public DashMpdParser(boolean collectBaseUrls, boolean adaptationSetSwitching) {
        // TIME_UNSET for both leaves the manifest values untouched.
        this(collectBaseUrls, adaptationSetSwitching, C.TIME_UNSET, C.TIME_UNSET);
    }

    /**
     * @param adaptationSetSwitching if set adaption set switching descriptors are parsed with SAWD style
     * @param collectBaseUrls        if set the parser collects the BaseURL elements of the manifest before parsing it
     */
    public DashMpdParser(boolean collectBaseUrls, boolean adaptationSetSwitching, long minUpdatePeriodOverride, long timeShiftBufferOverride) {
        this.collectBaseUrls = collectBaseUrls;
        this.adaptationSetSwitching = adaptationSetSwitching;
        this.minUpdatePeriodOverride = minUpdatePeriodOverride;
        this.timeShiftBufferOverride = timeShiftBufferOverride;
    }

    @NonNull
    private Pair<Integer, AdaptationSet> mergeAdaptationSets(@NonNull Pair<Integer, AdaptationSet> pair1, @NonNull Pair<Integer, AdaptationSet> pair2) {
        // Lists are copied so neither input AdaptationSet is modified; pair1's entries come before
        // pair2's in each list.
        List representations = new ArrayList<>(pair1.second.representations);
        List accessibilityDescriptors = new ArrayList<>(pair1.second.accessibilityDescriptors);
        List supplementalPropertyDescriptors = new ArrayList<>(pair1.second.supplementalProperties);
        List essentialPropertyDescriptors = new ArrayList<>(pair1.second.essentialProperties);
        representations.addAll(pair2.second.representations);
        accessibilityDescriptors.addAll(pair2.second.accessibilityDescriptors);
        supplementalPropertyDescriptors.addAll(pair2.second.supplementalProperties);
        essentialPropertyDescriptors.addAll(pair2.second.essentialProperties);

        // The merged set takes pair1's type and no manifest id; its content type combines both pairs'
        // types.
        return new Pair<>(PlayerSDK.playerFactory.getAdaptiveSupport(pair1.first, pair2.first), new AdaptationSet(AdaptationSet.ID_UNSET, pair1.second.type,
                representations, accessibilityDescriptors, essentialPropertyDescriptors, supplementalPropertyDescriptors));
    }

    /**
     * Groups the audio adaptation sets by their content types and merges the ones whose content
     * types do not overlap. Trick-play adaptation sets and adaptation sets that carry the
     * adaptation set switching descriptor are passed through.
     *
     * @param adaptationSets adaptation sets
     * @return filtered adaptation sets
     */
    @NonNull
    private List<AdaptationSet> groupAdaptationSetSwitching(@NonNull List<AdaptationSet> adaptationSets) {
        // Holds the passed-through sets plus the merge result, but is returned only when more than
        // one audio set was collected.
        List<AdaptationSet> adaptationSets2 = new ArrayList<>();
        // Keyed by audio content type; the linked collections keep manifest order, so the output
        // order follows the input.
        Map<Integer, LinkedHashSet<Pair<Integer, AdaptationSet>>> audioAdaptationSets = new LinkedHashMap<>();
        int audioAdaptationSetCount = 0;

        for (AdaptationSet adaptationSet : adaptationSets) {
            boolean trickPlayAdaptationSet = false;

            // Trick-play is detected in both e and f, adaptation set switching only in f.
            for (int i = 0; i < adaptationSet.essentialProperties.size() && !trickPlayAdaptationSet; i++) {
                trickPlayAdaptationSet = "http://dashif.org/guidelines/trickmode".equals(adaptationSet.essentialProperties.get(i).schemeIdUri);
            }
            for (int i = 0; i < adaptationSet.supplementalProperties.size() && !trickPlayAdaptationSet; i++) {
                trickPlayAdaptationSet = "http://dashif.org/guidelines/trickmode".equals(adaptationSet.supplementalProperties.get(i).schemeIdUri);
            }

            // filter switching audio adaption sets
            boolean switchingAdaptationSet = false;
            for (int i = 0; i < adaptationSet.supplementalProperties.size() && !switchingAdaptationSet; i++) {
                switchingAdaptationSet = ADAPTATION_SET_SWITCHING_SCHEME_ID.equals(adaptationSet.supplementalProperties.get(i).schemeIdUri);
            }
            // Only plain audio sets are regrouped; all others keep their relative order and, when
            // merging happens, precede the audio sets.
            if (adaptationSet.type == C.TRACK_TYPE_AUDIO && !trickPlayAdaptationSet && !switchingAdaptationSet) {
                Set<Integer> coc = new LinkedHashSet<>();
                int contentType = 0;
                // contentType is the union of all representation types while coc keeps each
                // distinct type, so a set with two types is filed under both keys with the same
                // combined type.
                for (Representation representation : adaptationSet.representations) {
                    int audioContentType = PlayerSDK.playerFactory.supportsFormat(representation.format);
                    contentType = PlayerSDK.playerFactory.getAdaptiveSupport(contentType, audioContentType);
                    coc.add(audioContentType);
                }

                for (Integer audioContentType : coc) {
                    Set<Pair<Integer, AdaptationSet>> contentTypeAdaptationSets = audioAdaptationSets.get(audioContentType);
                    if (contentTypeAdaptationSets == null) {
                        contentTypeAdaptationSets = new LinkedHashSet<>();
                        audioAdaptationSets.put(audioContentType, (LinkedHashSet<Pair<Integer, AdaptationSet>>) contentTypeAdaptationSets);
                    }
                    contentTypeAdaptationSets.add(new Pair<>(contentType, adaptationSet));
                }

                audioAdaptationSetCount++;
            } else {
                adaptationSets2.add(adaptationSet);
            }
        }
        Iterator<Map.Entry<Integer, LinkedHashSet<Pair<Integer, AdaptationSet>>>> it = audioAdaptationSets.entrySet().iterator();
        // With one audio set or none nothing can be merged, and the input list is returned as is.
        if (audioAdaptationSetCount > 1 && it.hasNext()) {
            Map<Pair<Integer, AdaptationSet>, Boolean> rejectedAdaptationSets = new LinkedHashMap<>();
            // overlapping starts as the first content-type group and is rebuilt for each later
            // group.
            Set<Pair<Integer, AdaptationSet>> overlapping = it.next().getValue();
            while (it.hasNext()) {
                Set<Pair<Integer, AdaptationSet>> newOverLapping = new LinkedHashSet<>();
                Set<Pair<Integer, AdaptationSet>> replacedSets = new LinkedHashSet<>();
                for (Pair<Integer, AdaptationSet> audioAdaptationSet : it.next().getValue()) {
                    for (Pair<Integer, AdaptationSet> overlappingAudioSets : overlapping) {
                        // Overlapping types keep the existing candidate; the incoming set is
                        // marked true (kept as a separate output) unless it is the candidate
                        // itself.
                        if (PlayerSDK.playerFactory.isTrackSupported(audioAdaptationSet.first, overlappingAudioSets.first)) {
                            if (!replacedSets.contains(overlappingAudioSets)) {
                                newOverLapping.add(overlappingAudioSets);
                            }
                            // A different AdaptationSet is only marked if it has not been marked before
                            if (overlappingAudioSets.second != audioAdaptationSet.second) {
                                // A false already recorded is never turned into true, so a set
                                // once merged or matched stays out.
                                if (rejectedAdaptationSets.get(audioAdaptationSet) == null) {
                                    rejectedAdaptationSets.put(audioAdaptationSet, true);
                                }
                            } else {
                                rejectedAdaptationSets.put(audioAdaptationSet, false);
                            }
                        } else {
                            // Disjoint types: the candidate is replaced by the merged pair, and
                            // replacedSets keeps a later overlapping check in this group from
                            // re-adding it.
                            newOverLapping.remove(overlappingAudioSets);
                            newOverLapping.add(mergeAdaptationSets(overlappingAudioSets, audioAdaptationSet));
                            replacedSets.add(overlappingAudioSets);

                            // We now merged two AdaptationSets so the merged one is not added separately
                            rejectedAdaptationSets.put(audioAdaptationSet, false);
                        }
                    }
                }
                overlapping = newOverLapping;
            }
            // Output order: passed-through sets, then the merged candidates, then the sets marked
            // true.
            for (Pair<Integer, AdaptationSet> audioAdaptationSet : overlapping) {
                adaptationSets2.add(audioAdaptationSet.second);
            }
            for (Map.Entry<Pair<Integer, AdaptationSet>, Boolean> entry : rejectedAdaptationSets.entrySet()) {
                if (entry.getValue() == Boolean.TRUE) {
                    adaptationSets2.add(entry.getKey().second);
                }
            }
            adaptationSets = adaptationSets2;
        }
        return adaptationSets;
    }

    /**
     * Keeps the audioSamplingRate and codecs attributes of the adaptation set while the parent
     * parser parses it.
     *
     * @param xpp         parser
     * @param baseUrl     base URL
     * @param segmentBase segment base
     * @param periodDurationMs passed on to the parent parser, as the other values
     * @return the parsed adaptation set
     * @throws XmlPullParserException in case of parsing issues
     * @throws IOException            in case of parsing issues
     */
    @Override
    protected AdaptationSet parseAdaptationSet(XmlPullParser xpp, String baseUrl, SegmentBase segmentBase, long periodDurationMs,
            long baseUrlAvailabilityTimeOffsetUs, long segmentBaseAvailabilityTimeOffsetUs, long periodStartUnixTimeMs, long timeShiftBufferDepthMs)
            throws XmlPullParserException, IOException {
        // Kept only for the duration of the parent's parsing and cleared after, so values do not
        // carry into the next adaptation set.
        this.audioSamplingRate = parseInt(xpp, "audioSamplingRate", Format.NO_VALUE);
        this.codecs = xpp.getAttributeValue(null, "codecs");
        AdaptationSet adaptationSet = super.parseAdaptationSet(xpp, baseUrl, segmentBase, periodDurationMs,
                baseUrlAvailabilityTimeOffsetUs, segmentBaseAvailabilityTimeOffsetUs, periodStartUnixTimeMs, timeShiftBufferDepthMs);
        this.audioSamplingRate = Format.NO_VALUE;
        this.codecs = null;
        return adaptationSet;
    }

    /**
     * Parses an AudioChannelConfiguration element as a hexadecimal channel mask in case a
     * NumberFormatException is thrown when parsing it using the {@link com.google.android.exoplayer2.source.dash.manifest.DashManifestParser#parseAudioChannelConfiguration(XmlPullParser)}
     * method.
     *
     * @param xpp XmlPullParser
     * @return int representing the amount of channels we have parsed.
     * @throws IOException
     * @throws XmlPullParserException
     * @hide
     */
    @Override
    protected int parseAudioChannelConfiguration(XmlPullParser xpp) throws IOException, XmlPullParserException {
        try {
            return super.parseAudioChannelConfiguration(xpp);
        } catch (NumberFormatException e) {
            // The value is not a decimal number, so it is parsed as a hex channel mask
            long value = Long.parseLong(parseString(xpp, "value", "0"), 16);
            int channelCount = 0;

            // Only these six bits are counted; any other set bit adds nothing. Example: "A001" is
            // 0xA001 with 0x8000, 0x2000 and 0x1 set, so 3 channels.
            if ((value & 0x8000) == 0x8000) {
                channelCount++;
            }
            if ((value & 0x4000) == 0x4000) {
                channelCount++;
            }
            if ((value & 0x2000) == 0x2000) {
                channelCount++;
            }
            if ((value & 0x1000) == 0x1000) {
                channelCount++;
            }
            if ((value & 0x800) == 0x800) {
                channelCount++;
            }
            if ((value & 0x1) == 0x1) {
                channelCount++;
            }

            //  Seek to end tag
            do {
                // Advance to the end tag so the caller resumes after this element, as after a
                // normal return.
                xpp.next();
            } while (!XmlPullParserUtil.isEndTag(xpp, "AudioChannelConfiguration"));
            return channelCount;
        }
    }

    /**
     * Parses a ContentProtection element. Besides the pssh element this also handles the
     * mp4protection scheme, the mspr:pro element and pssh payloads that are not wrapped in a
     * PSSH box.
     *
     * @param xpp                         parser
     * @return SchemeData in case there is any
     * @throws XmlPullParserException     in case of parsing issues
     * @throws IOException                in case of parsing issues
     */
    @Override
    protected Pair<String, SchemeData> parseContentProtection(XmlPullParser xpp) throws XmlPullParserException, IOException {
        UUID uuid = null;
        String schemeType = null;
        SchemeData data = null;
        UUID[] kids = null;
        byte[] psshData = null;

        String schemeIdUri = xpp.getAttributeValue(null, "schemeIdUri");
        if (schemeIdUri != null) {
            schemeType = xpp.getAttributeValue(null, "value");
            // default_KID may list several UUIDs separated by whitespace; a malformed one makes
            // UUID.fromString throw IllegalArgumentException.
            String defaultKid = XmlPullParserUtil.getAttributeValueIgnorePrefix(xpp, "default_KID");
            if (!TextUtils.isEmpty(defaultKid)) {
                String[] uuidStrings = defaultKid.split("\\s+");
                kids = new UUID[uuidStrings.length];
                for (int j = 0; j < kids.length; j++) {
                    kids[j] = UUID.fromString(uuidStrings[j]);
                }
            }

            // Lowercased so scheme URIs match regardless of case.
            switch (Ascii.toLowerCase(schemeIdUri)) {
                case "urn:mpeg:dash:mp4protection:2011":
                    uuid = PlayerConstants.CENC_UUID;
                    // For this scheme the PSSH atom is built from the key ids alone; kids is null
                    // when default_KID is absent.
                    psshData = PsshAtomUtil.buildPsshAtom(uuid, kids, null);
                    break;
                case "urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed":
                    uuid = C.WIDEVINE_UUID;
                    break;
                case "urn:uuid:9a04f079-9840-4286-ab92-e65be0885f95":
                    uuid = C.PLAYREADY_UUID;
                    break;
                default:
                    // Other schemes unknown.
                    break;
            }
        }

        // Every child is visited until the closing ContentProtection tag, so the caller resumes
        // after it.
        do {
            xpp.next();

            // Child elements are ignored for the mp4protection scheme
            if (!PlayerConstants.CENC_UUID.equals(uuid)) {
                // The second next() moves onto the element's text; a pssh without text is skipped.
                // A later pssh element overwrites an earlier one.
                if (XmlPullParserUtil.isStartTagIgnorePrefix(xpp, "pssh") && xpp.next() == XmlPullParser.TEXT) {
                    psshData = Base64.decode(xpp.getText(), Base64.DEFAULT);
                    // A valid PSSH box supplies its own UUID, overriding the one mapped from
                    // schemeIdUri.
                    uuid = PsshAtomUtil.parseUuid(psshData);
                    if (uuid == null) {
                        // The data is not a PSSH box, so the UUID is taken from the scheme id
                        // or from the payload and the data is wrapped into a PSSH box
                        if (schemeIdUri != null && schemeIdUri.startsWith("urn:uuid:")) {
                            // 9 is the length of "urn:uuid:"; a malformed remainder throws
                            // IllegalArgumentException.
                            uuid = UUID.fromString(schemeIdUri.substring(9));
                        } else {
                            uuid = null;
                        }
                        if (uuid == null) {
                            if (DrmUtils.isWidevineData(psshData)) {
                                uuid = PlayerConstants.WIDEVINE_UUID;
                            } else if (DrmUtils.isPlayReadyData(psshData)) {
                                uuid = PlayerConstants.PLAYREADY_UUID;
                            }
                        }
                        if (uuid != null) {
                            psshData = PsshAtomUtil.buildPsshAtom(uuid, psshData);
                            Logger.debug(LOG_TAG, "Wrapped CENC:PSSH into new PSSH-Box after identifying UUID " + uuid);
                        } else {
                            // In case we can't do anything here we throw an exception.
                            throw new ParserException("Invalid pssh atom in cenc:pssh element. Unable to extract UUID for scheme data!");
                        }
                    }
                } else if (XmlPullParserUtil.isStartTag(xpp, "mspr:pro") && xpp.next() == XmlPullParser.TEXT) {
                    byte[] psshBox = Base64.decode(xpp.getText(), Base64.DEFAULT);
                    data = new SchemeData(PlayerConstants.PLAYREADY_UUID, MimeTypes.VIDEO_MP4, psshBox);
                }
            }
        } while (!XmlPullParserUtil.isEndTag(xpp, "ContentProtection"));

        // mspr:pro data wins over any pssh data and is reported under PLAYREADY_UUID without key
        // ids.
        if (data != null) {
            return Pair.create(schemeType, SchemeDataKeyIds.create(PlayerConstants.PLAYREADY_UUID, null, MimeTypes.VIDEO_MP4, data.data, null));
        }
        if (uuid != null) {
            return Pair.create(schemeType, SchemeDataKeyIds.create(uuid, null, MimeTypes.VIDEO_MP4, psshData, kids));
        }

        // Otherwise we could not extract or wrap any scheme data so we return null
        return Pair.create(schemeType, null);
    }

    /**
     * Overriding this method allows us to apply the timeShiftBuffer depth override.
     *
     * @param initialization                     The value of the initialization attribute.
     * @param timescale                          The value of the timescale attribute.
     * @param presentationTimeOffset             The value of the presentationTimeOffset attribute.
     * @param timeShiftBufferDepthSeconds        The value of the timeShiftBufferDepth attribute.
     * @param startNumber                        The value of the startNumber attribute.
     * @param endNumber                          The value of the endNumber attribute.
     * @param timeline                           The SegmentTimelineElements that constitute the timeline.
     * @param initializationTemplate             A template defining the location of initialization segments, if defined. Null otherwise.
     * @param mediaTemplate                      A template defining the location of media segments.
     * @return The built SegmentTemplate element.
     */
    @Override
    protected SegmentTemplate buildSegmentTemplate(RangedUri initialization, long timescale,
                                                   long presentationTimeOffset,
                                                   long startNumber, long endNumber, long duration,
                                                   List<SegmentTimelineElement> timeline,
                                                   long availabilityTimeOffsetUs,
                                                   UrlTemplate initializationTemplate,
                                                   UrlTemplate mediaTemplate,
                                                   long timeShiftBufferDepthMs, long periodStartUnixTimeMs) {
        // The override is in milliseconds and replaces the manifest value, e.g. 120000 becomes
        // 120 seconds of time-shift buffer.
        return super.buildSegmentTemplate(initialization, timescale, presentationTimeOffset, startNumber, endNumber, duration, timeline,
                availabilityTimeOffsetUs, initializationTemplate, mediaTemplate,
                timeShiftBufferOverride != C.TIME_UNSET ? timeShiftBufferOverride : timeShiftBufferDepthMs, periodStartUnixTimeMs);
    }

    @Override
    protected Period buildPeriod(String id, long startMs, List<AdaptationSet> adaptationSets, List<EventStream> eventStreams, Descriptor assetIdentifier) {
        return super.buildPeriod(id, startMs, filterAdaptationSets(adaptationSets), eventStreams, assetIdentifier);
    }

    @NonNull
    protected List<AdaptationSet> filterAdaptationSets(List<AdaptationSet> adaptationSets) {
        // When enabled, the sets are regrouped; otherwise they pass unchanged.
        if (adaptationSetSwitching) {
            return groupAdaptationSetSwitching(adaptationSets);
        }
        return adaptationSets;
    }

    @Override
    protected Pair<Period, Long> parsePeriod(XmlPullParser xpp, String baseUrl, long defaultStartMs, long baseUrlAvailabilityTimeOffsetUs,
            long availabilityStartTimeMs, long timeShiftBufferDepthMs) throws XmlPullParserException, IOException {
        return super.parsePeriod(xpp, selectBaseUrls(Collections.singletonList(baseUrl)).get(0), defaultStartMs, baseUrlAvailabilityTimeOffsetUs,
                availabilityStartTimeMs, timeShiftBufferDepthMs);
    }

    @NonNull
    protected List<String> selectBaseUrls(List<String> parentBaseUrls) {
        // Without collected URLs this always delegates; with them, the list at baseUrlIndex is
        // used in place of parentBaseUrls.
        if (baseUrlLists != null && baseUrlLists.size() > baseUrlIndex) {
            return baseUrlLists.get(baseUrlIndex++);
        } else {
            baseUrlIndex++;
            return parentBaseUrls;
        }
    }

    /**
     * Collects the BaseURL elements of the manifest and of its periods.
     *
     * @param uri The MPD URI
     * @param inputStream The input stream for the parser
     * @throws ParserException In case the manifest could not be parsed
     */
    protected void collectBaseUrls(Uri uri, InputStream inputStream) throws ParserException {
        XmlPullParser xpp;
        try {
            xpp = XmlPullParserFactory.newInstance().newPullParser();
            xpp.setInput(inputStream, null);
            int eventType = xpp.next();
            // Only the first event is checked, so the document must open directly with the MPD
            // element.
            if (eventType != XmlPullParser.START_TAG || !"MPD".equals(xpp.getName())) {
                throw new ParserException("inputStream does not contain a valid media presentation description");
            }

            String baseUrl = uri.toString();
            baseUrlLists = new ArrayList<>();
            // MPD-level BaseURLs; Period entries share this very list, not a copy.
            List<String> base = new ArrayList<>();
            do {
                xpp.next();
                if (XmlPullParserUtil.isStartTag(xpp, "BaseURL")) {
                    base.add(parseBaseUrl(xpp, baseUrl));
                } else if (XmlPullParserUtil.isStartTag(xpp, "Period")) {
                    int depth = xpp.getDepth();
                    while (true) {
                        xpp.next();
                        // Only direct children of the Period count. Example: no MPD-level BaseURL
                        // and a Period with two gives two single-URL entries; with MPD-level ones,
                        // each Period BaseURL adds the MPD list instead.
                        if (XmlPullParserUtil.isStartTag(xpp, "BaseURL") && xpp.getDepth() == depth + 1) {
                            baseUrlLists.add(base.isEmpty() ? Collections.singletonList(parseBaseUrl(xpp, baseUrl)) : base);
                        }
                        if (XmlPullParserUtil.isEndTag(xpp, "Period")) {
                            break;
                        }
                    }
                }
            } while (!XmlPullParserUtil.isEndTag(xpp, "MPD"));
        } catch (Exception e) {
            // Any failure, XML and IO errors included, is reported as this same ParserException.
            throw new ParserException("inputStream does not contain a valid media presentation description");
        }
    }

    @NonNull
    @Override
    public DashManifest parse(Uri uri, InputStream inputStream) throws IOException {
        // Reset per call so a reused parser starts at the first collected list.
        baseUrlIndex = 0;
        DashManifest manifest;
        if (collectBaseUrls) {
            // Read fully because the data is parsed twice, once for the base URLs and once by the
            // parent.
            byte[] data = IoUtils.readBytes(inputStream);
            collectBaseUrls(uri, new ByteArrayInputStream(data));
            manifest = super.parse(uri, new ByteArrayInputStream(data));
        } else {
            manifest = super.parse(uri, inputStream);
        }

        // A dynamic manifest without a Location gets the request URI as its location; the rebuilt
        // manifest carries the same periods.
        if (manifest.location == null && manifest.dynamic) {
            Logger.debug(LOG_TAG, "Applying Manifest Location for dynamic manifest Updates using " + uri.toString());
            List<Period> periods = new ArrayList<>(manifest.getPeriodCount());
            for (int i = 0; i < manifest.getPeriodCount(); i++) {
                periods.add(manifest.getPeriod(i));
            }
            long durationMs = manifest.suggestedPresentationDelayMs;
            // An unset suggested presentation delay is replaced by 30 * 1000 = 30000.
            if (durationMs == C.TIME_UNSET) {
                durationMs = 30 * 1000;
            }
            // minUpdatePeriodOverride replaces minUpdatePeriodMs only when positive, and only in this
            // branch, so a manifest with its own Location keeps its minUpdatePeriodMs.
            manifest = new DashManifest(manifest.availabilityStartTimeMs, manifest.durationMs,
                    manifest.minBufferTimeMs, manifest.dynamic,
                    (minUpdatePeriodOverride > 0) ? minUpdatePeriodOverride : manifest.minUpdatePeriodMs,
                    manifest.timeShiftBufferDepthMs, durationMs, manifest.publishTimeMs, manifest.programInformation,
                    manifest.utcTiming, manifest.serviceDescription, uri, periods);
        }

        return manifest;
    }
}
