/*
 * Rebuilds a MediaLiveSeekableRange from a Parcel. Two longs (ids 2 and 3) and two booleans (ids 4
 * and 5) are read until objectEnd and passed to the constructor in id order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaLiveSeekableRangeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.i0(parcel);
        long longField2 = 0;
        long longField3 = 0;
        // Missing fields stay 0 or false, and a repeated id keeps its last value.
        boolean booleanField4 = false;
        boolean booleanField5 = false;
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.O(header);
            // The nested ifs act as a switch: id 2 is handled first, id 3 in the outermost else,
            // ids 4 and 5 inside, and any other id goes to h0.
            if (fieldId == 2) {
                longField2 = SafeParcelReader.c0(parcel, header);
            } else if (fieldId != 3) {
                if (fieldId != 4) {
                    if (fieldId != 5) {
                        SafeParcelReader.h0(parcel, header);
                    } else {
                        booleanField5 = SafeParcelReader.P(parcel, header);
                    }
                } else {
                    booleanField4 = SafeParcelReader.P(parcel, header);
                }
            } else {
                longField3 = SafeParcelReader.c0(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, objectEnd);
        return new MediaLiveSeekableRange(longField2, longField3, booleanField4, booleanField5);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array slots start null.
        return new MediaLiveSeekableRange[i];
    }
}
