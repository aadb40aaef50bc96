/*
 * Holds one equalizer band as three floats (centre frequency, Q factor and gain in dB) and
 * flattens them into a Parcel under safe-parcel field ids 2, 3 and 4, with id 1 reserved. The
 * constructor's parameter ids match the ids written in writeToParcel, which lets the generated
 * creator rebuild an equal object from the parcel. Equality and hashing both cover all three
 * values.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import safeparcel.SafeParcelWriter;

@ShowFirstParty
@SafeParcelable.Class(creator = "EqualizerBandSettingsCreator")
@SafeParcelable.Reserved(1)
public final class EqualizerBandSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EqualizerBandSettings> CREATOR = new Node();
    /**
     * The safe-parcel ids, not the declaration order, fix where each value sits in the parcel, so
     * gainDb is declared before qFactor but is still written last as id 4.
     */
    @SafeParcelable.Field(getter = "getFrequency", id = 2)
    private final float frequency;
    @SafeParcelable.Field(getter = "getGainDb", id = 4)
    private final float gainDb;
    @SafeParcelable.Field(getter = "getQFactor", id = 3)
    private final float qFactor;

    @SafeParcelable.Constructor
    public EqualizerBandSettings(@SafeParcelable.Param(id = 2) float frequency, @SafeParcelable.Param(id = 3) float qFactor, @SafeParcelable.Param(id = 4) float gainDb) {
        this.frequency = frequency;
        this.qFactor = qFactor;
        this.gainDb = gainDb;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EqualizerBandSettings)) {
            return false;
        }
        EqualizerBandSettings equalizerBandSettings = (EqualizerBandSettings) other;
        // Plain float == comparison, so all three values must match exactly, with no tolerance for
        // rounding.
        return this.frequency == equalizerBandSettings.frequency && this.qFactor == equalizerBandSettings.qFactor && this.gainDb == equalizerBandSettings.gainDb;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.frequency, this.qFactor, this.gainDb);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Records where this object's header starts, so finishObjectHeader can go back and fill in
        // the length of everything written in between.
        int headerPosition = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeFloat(out, 2, this.frequency);
        SafeParcelWriter.writeFloat(out, 3, this.qFactor);
        SafeParcelWriter.writeFloat(out, 4, this.gainDb);
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
