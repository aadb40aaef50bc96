/*
 * Parcelable creator for MediaMetadata: tag 2 yields a list of WebImage, tag 3 a Bundle and tag 4
 * an int, after which the three are passed on.
 */
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class p1_2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    int value = 0;
    ArrayList images = null;
    Bundle bundle = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.X(parcel);
      switch (SafeParcelReader.O(header)) {
        default: {
          SafeParcelReader.h0(parcel, header);
          continue;
        }
        case 4: {
          value = SafeParcelReader.Z(parcel, header);
          continue;
        }
        case 3: {
          bundle = SafeParcelReader.g(parcel, header);
          continue;
        }
        // The empty case 2 label exits the switch onto the images line, which no other branch
        // reaches.
        case 2: 
      }
      images = SafeParcelReader.L(parcel, header, WebImage.CREATOR);
    }
    SafeParcelReader.N(parcel, end);
    // The constructor takes images, bundle, value, not the int first; absent tags leave null or 0.
    return new MediaMetadata(images, bundle, value);
  }

  @Override
  public final Object[] newArray(int size) {
    return new MediaMetadata[size];
  }
}
