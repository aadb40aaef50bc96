/*
 * Parcelable creator for AdBreakInfo. It walks the parcel's fields up to end, stores each tagged
 * value in a local, and builds the object once the loop ends. Tags that never appear keep their
 * defaults of 0, null or false.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0_2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    long longAt2 = 0L;
    long longAt4 = 0;
    String stringAt3 = null;
    String[] stringsAt6 = null;
    boolean flagAt5 = false;
    boolean flagAt7 = false;
    boolean flagAt8 = false;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.X(parcel);
      // The switch is on the field tag; unlisted tags take the default branch and the loop
      // continues.
      switch (SafeParcelReader.O(header)) {
        default: {
          SafeParcelReader.h0(parcel, header);
          continue;
        }
        case 8: {
          flagAt8 = SafeParcelReader.P(parcel, header);
          continue;
        }
        case 7: {
          flagAt7 = SafeParcelReader.P(parcel, header);
          continue;
        }
        case 6: {
          stringsAt6 = SafeParcelReader.H(parcel, header);
          continue;
        }
        case 5: {
          flagAt5 = SafeParcelReader.P(parcel, header);
          continue;
        }
        case 4: {
          longAt4 = SafeParcelReader.c0(parcel, header);
          continue;
        }
        case 3: {
          stringAt3 = SafeParcelReader.G(parcel, header);
          continue;
        }
        // Case 2 has no body, so it leaves the switch and reaches the assignment below. Every
        // other case continues before that line, so only tag 2 sets longAt2.
        case 2: 
      }
      longAt2 = SafeParcelReader.c0(parcel, header);
    }
    SafeParcelReader.N(parcel, end);
    return new AdBreakInfo(longAt2, stringAt3, longAt4, flagAt5, stringsAt6, flagAt7, flagAt8);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AdBreakInfo[size];
  }
}
