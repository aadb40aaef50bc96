/*
 * Rebuilds a MediaInfo from a Parcel by reading tagged fields until objectEnd and routing each one
 * by field id into a local. Ids it does not list go to h0, and all seventeen values then reach the
 * MediaInfo constructor in ascending id order, from 2 to 18.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // i0 gives the end position of this object's data, and the loop reads only until
        // dataPosition reaches it.
        int objectEnd = SafeParcelReader.i0(parcel);
        // Each local keeps its default of null or 0 when its id never appears, so a parcel with no
        // fields yields a MediaInfo of nulls and zeros.
        String stringField2 = null;
        MediaMetadata mediaMetadata = null;
        TextTrackStyle textTrackStyle = null;
        String stringField4 = null;
        String stringField9 = null;
        String stringField12 = null;
        String stringField15 = null;
        int intField3 = 0;
        long longField6 = 0;
        ArrayList mediaTracks = null;
        ArrayList adBreaks = null;
        ArrayList adBreakClips = null;
        VastAdsRequest vastAdsRequest = null;
        String stringField16 = null;
        String stringField17 = null;
        String stringField18 = null;
        long longField14 = 0;
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.X(parcel);
            // A field id seen twice overwrites the earlier value, so the last occurrence wins.
            switch (SafeParcelReader.O(header)) {
                case 2:
                    stringField2 = SafeParcelReader.G(parcel, header);
                    break;
                case 3:
                    intField3 = SafeParcelReader.Z(parcel, header);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.G(parcel, header);
                    break;
                case 5:
                    mediaMetadata = SafeParcelReader.C(parcel, header, MediaMetadata.CREATOR);
                    break;
                case 6:
                    longField6 = SafeParcelReader.c0(parcel, header);
                    break;
                case 7:
                    // Cases 7, 10 and 11 read typed lists with each element type's CREATOR, and
                    // cases 5, 8 and 13 read single nested objects the same way.
                    mediaTracks = SafeParcelReader.L(parcel, header, MediaTrack.CREATOR);
                    break;
                case 8:
                    textTrackStyle = SafeParcelReader.C(parcel, header, TextTrackStyle.CREATOR);
                    break;
                case 9:
                    stringField9 = SafeParcelReader.G(parcel, header);
                    break;
                case 10:
                    adBreaks = SafeParcelReader.L(parcel, header, AdBreakInfo.CREATOR);
                    break;
                case 11:
                    adBreakClips = SafeParcelReader.L(parcel, header, AdBreakClipInfo.CREATOR);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.G(parcel, header);
                    break;
                case 13:
                    vastAdsRequest = SafeParcelReader.C(parcel, header, VastAdsRequest.CREATOR);
                    break;
                case 14:
                    longField14 = SafeParcelReader.c0(parcel, header);
                    break;
                case 15:
                    stringField15 = SafeParcelReader.G(parcel, header);
                    break;
                case 16:
                    stringField16 = SafeParcelReader.G(parcel, header);
                    break;
                case 17:
                    stringField17 = SafeParcelReader.G(parcel, header);
                    break;
                case 18:
                    stringField18 = SafeParcelReader.G(parcel, header);
                    break;
                default:
                    // Any id outside 2 to 18 lands here and goes to h0 with its header; no local
                    // changes.
                    SafeParcelReader.h0(parcel, header);
                    break;
            }
        }
        // N runs once after the loop, with the same objectEnd that bounded it, before the
        // MediaInfo is built.
        SafeParcelReader.N(parcel, objectEnd);
        // Example: a parcel holding only ids 2 and 6 builds a MediaInfo with those two values and
        // every other argument null or 0.
        return new MediaInfo(stringField2, intField3, stringField4, mediaMetadata, longField6, mediaTracks, textTrackStyle, stringField9, adBreaks, adBreakClips, stringField12, vastAdsRequest, longField14, stringField15, stringField16, stringField17, stringField18);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null slots; a negative i throws NegativeArraySizeException.
        return new MediaInfo[i];
    }
}
