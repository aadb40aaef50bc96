/*
 * Groups an optional low-shelf and an optional high-shelf band into one parcelable equalizer
 * setting. Each shelf is an EqualizerBandSettings that is written as a nested parcelable under ids
 * 2 and 3, with id 1 reserved. Either shelf may be null, and equals, hashCode and writeToParcel
 * all take that into account. For example, one settings object with only a low shelf set and
 * another with only a high shelf set are unequal.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import safeparcel.SafeParcelWriter;

@ShowFirstParty
@SafeParcelable.Class(creator = "EqualizerSettingsCreator")
@SafeParcelable.Reserved(1)
public final class EqualizerSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EqualizerSettings> CREATOR = new EqualizerSettingsCreator();
    @Nullable
    @SafeParcelable.Field(getter = "getHighShelf", id = 3)
    private final EqualizerBandSettings highShelf;
    @Nullable
    @SafeParcelable.Field(getter = "getLowShelf", id = 2)
    private final EqualizerBandSettings lowShelf;

    @SafeParcelable.Constructor
    public EqualizerSettings(@Nullable @SafeParcelable.Param(id = 2) EqualizerBandSettings lowShelf, @Nullable @SafeParcelable.Param(id = 3) EqualizerBandSettings highShelf) {
        this.lowShelf = lowShelf;
        this.highShelf = highShelf;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EqualizerSettings)) {
            return false;
        }
        EqualizerSettings equalizerSettings = (EqualizerSettings) other;
        // Both shelves are compared with CastUtils.areEqual rather than by calling equals
        // directly, because either field may be null.
        return CastUtils.areEqual(this.lowShelf, equalizerSettings.lowShelf) && CastUtils.areEqual(this.highShelf, equalizerSettings.highShelf);
    }

    @Override
    public final int hashCode() {
        // Gives an object with both shelves null a fixed hash that does not depend on any band.
        return Objects.hashCode(this.lowShelf, this.highShelf);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(out);
        // The final false tells the writer to skip a null shelf entirely instead of writing a null
        // marker, so the reader leaves that field null.
        SafeParcelWriter.writeParcelable(out, 2, this.lowShelf, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, this.highShelf, flags, false);
        // Must come after every field is written, since it patches the header with the final
        // length.
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
