package com.branovex.android.downloader;

/**
 * Decodes and Encodes tracks in terms of TrackSelectionIndex class. During Track selection
 * it often needs two integers to pin-point the exact track(one to select a track group and one to
 * select particular track from the group). To make this selection persistent we encode it into a
 * single integer.
 */
public class TrackIdCodec {

    /**
     * Bits 12 to 15 mark an encoded value. A value missing any of these bits is treated as
     * unencoded, and both getters return -1 for it.
     */
    private static final int TYPE_BITS = 0xf000;

    private static int withTypeMarker(int i) {
        return i | TYPE_BITS;
    }


    private static int getLow16(int i) {
        return i & 0xFFFF;
    }

    private static int getHigh16(int i) {
        return (i & 0xFFFF0000) >> 16;
    }

    private static boolean hasTypeMarker(int i) {
        return (i & TYPE_BITS) == TYPE_BITS;
    }

    private static int stripTypeMarker(int i) {
        return i & ~TYPE_BITS;
    }

    /**
     * The fallback index goes in the low half and the default index in the high half. Example:
     * encodeTrack(3, 1) gives 0x10003 | 0xF000 = 0x1F003, which decodes to index 3 and group 1.
     */
    public static int encodeTrack(int fallbackTrack, int defaultTrack) {
        return withTypeMarker(getLowBits(fallbackTrack) + shiftToHigh16(defaultTrack));
    }

    private static int getLowBits(int number) {
        return number & 0xFFFF;
    }

    private static int shiftToHigh16(int number) {
        return getLowBits(number) << 16;
    }

    public static int getTrackGroup(int encodedTrack) {
        if (hasTypeMarker(encodedTrack)) {
            return getHigh16(stripTypeMarker(encodedTrack));
        } else {
            return -1;
        }
    }


    public static int getTrackIndex(int encodedTrack) {
        if (hasTypeMarker(encodedTrack)) {
            return getLow16(stripTypeMarker(encodedTrack));
        } else {
            return -1;
        }
    }

}
