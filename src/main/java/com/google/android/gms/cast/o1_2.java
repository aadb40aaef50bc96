/*
 * Parcelable creator for AdBreakStatus: reads tags 2 to 6 into locals, whose defaults remain for
 * any field that never appears, then passes them to the constructor in tag order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o1_2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    long longAt2 = 0L;
    long longAt3 = 0;
    long longAt6 = 0;
    String stringAt4 = null;
    String stringAt5 = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.X(parcel);
      switch (SafeParcelReader.O(header)) {
        default: {
          SafeParcelReader.h0(parcel, header);
          continue;
        }
        case 6: {
          longAt6 = SafeParcelReader.c0(parcel, header);
          continue;
        }
        case 5: {
          stringAt5 = SafeParcelReader.G(parcel, header);
          continue;
        }
        case 4: {
          stringAt4 = SafeParcelReader.G(parcel, header);
          continue;
        }
        case 3: {
          longAt3 = SafeParcelReader.c0(parcel, header);
          continue;
        }
        // Only the empty case 2 label falls out of the switch to the longAt2 assignment; the other
        // branches continue first.
        case 2: 
      }
      longAt2 = SafeParcelReader.c0(parcel, header);
    }
    SafeParcelReader.N(parcel, end);
    // A duplicate tag overwrites the earlier value, since each case simply reassigns its local.
    return new AdBreakStatus(longAt2, longAt3, stringAt4, stringAt5, longAt6);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AdBreakStatus[size];
  }
}
