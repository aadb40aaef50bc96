/*
 * Wraps the connection type used when joining a session, as one int parcelled under id 2, with id
 * 1 reserved. The public no-argument constructor uses type 0, and only code in this package or the
 * creator can pick another value. Equality and hashing rely on that int alone.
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
@SafeParcelable.Class(creator = "JoinOptionsCreator")
@SafeParcelable.Reserved(1)
public final class JoinOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<JoinOptions> CREATOR = new JoinOptionsCreator();
    @SafeParcelable.Field(getter = "getConnectionType", id = 2)
    private final int connectionType;

    public JoinOptions() {
        this(0);
    }

    @SafeParcelable.Constructor
    JoinOptions(@SafeParcelable.Param(id = 2) int connectionType) {
        this.connectionType = connectionType;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof JoinOptions)) {
            return false;
        }
        return this.connectionType == ((JoinOptions) other).connectionType;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hashCode(this.connectionType);
    }

    @Override // java.lang.Object
    public final String toString() {
        String connectionTypeString;
        int i = this.connectionType;
        // Maps the type to a label: 0 becomes STRONG, 2 becomes INVISIBLE and anything else
        // becomes UNKNOWN. For example, type 2 prints "joinOptions(connectionType=INVISIBLE)" and
        // type 1 prints "...UNKNOWN".
        if (i != 0) {
            connectionTypeString = i != 2 ? "UNKNOWN" : "INVISIBLE";
        } else {
            connectionTypeString = "STRONG";
        }
        return String.format("joinOptions(connectionType=%s)", connectionTypeString);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, this.connectionType);
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
