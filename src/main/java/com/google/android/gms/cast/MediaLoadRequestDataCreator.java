/*
 * Rebuilds a MediaLoadRequestData from a Parcel by reading tagged fields up to objectEnd and
 * dispatching on field ids 2 to 13. The twelve values are then passed to the constructor in id
 * order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaLoadRequestDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.i0(parcel);
        String stringField9 = null;
        String stringField10 = null;
        String stringField11 = null;
        String stringField12 = null;
        long longField5 = 0;
        // Absent numeric fields default to 0 or 0.0; absent objects, strings and the long array
        // stay null.
        double doubleField6 = 0.0d;
        long[] longArrayField7 = null;
        MediaInfo mediaInfo = null;
        MediaQueueData mediaQueueData = null;
        String stringField8 = null;
        // booleanField4 is a boxed Boolean read with Q, so an absent field 4 leaves it null rather
        // than false.
        Boolean booleanField4 = null;
        long longField13 = 0;
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.X(parcel);
            // A repeated id overwrites the earlier read, and ids outside 2 to 13 go to h0 with no
            // local changed.
            switch (SafeParcelReader.O(header)) {
                case 2:
                    mediaInfo = SafeParcelReader.C(parcel, header, MediaInfo.CREATOR);
                    break;
                case 3:
                    mediaQueueData = SafeParcelReader.C(parcel, header, MediaQueueData.CREATOR);
                    break;
                case 4:
                    booleanField4 = SafeParcelReader.Q(parcel, header);
                    break;
                case 5:
                    longField5 = SafeParcelReader.c0(parcel, header);
                    break;
                case 6:
                    doubleField6 = SafeParcelReader.T(parcel, header);
                    break;
                case 7:
                    // w reads field 7 as a whole long array, unlike the single longs read by c0.
                    longArrayField7 = SafeParcelReader.w(parcel, header);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.G(parcel, header);
                    break;
                case 9:
                    stringField9 = SafeParcelReader.G(parcel, header);
                    break;
                case 10:
                    stringField10 = SafeParcelReader.G(parcel, header);
                    break;
                case 11:
                    stringField11 = SafeParcelReader.G(parcel, header);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.G(parcel, header);
                    break;
                case 13:
                    longField13 = SafeParcelReader.c0(parcel, header);
                    break;
                default:
                    SafeParcelReader.h0(parcel, header);
                    break;
            }
        }
        // N is given the same objectEnd that bounded the loop.
        SafeParcelReader.N(parcel, objectEnd);
        // Example: a parcel with only id 2 yields a request holding that MediaInfo, with null
        // queue data and Boolean, zero numbers and null strings.
        return new MediaLoadRequestData(mediaInfo, mediaQueueData, booleanField4, longField5, doubleField6, longArrayField7, stringField8, stringField9, stringField10, stringField11, stringField12, longField13);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MediaLoadRequestData[i];
    }
}
