/*
 * Checks requestId with V before seeking. For -1 it ends with a result built from Status(0);
 * otherwise it sends i through X(parent) with requestId, position and customData.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.q0_2;
import com.google.android.gms.cast.internal.zzan;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

final class SeekCall extends b3_2 {
    final n_2 parent;
    final int requestId;
    final long position;
    final JSONObject customData;

    SeekCall(n_2 parent, com.google.android.gms.common.api.i_2 apiClient, int requestId, long position, JSONObject customData) {
        super(parent, apiClient);
        this.parent = parent;
        this.requestId = requestId;
        this.position = position;
        this.customData = customData;
    }

    @Override
    protected final void D(q0_2 castClient) throws zzan {
        if (n_2.V(parent, this.requestId) == -1) {
            a(new a3_2(this, new Status(0)));
            return;
        }
        // requestId fills the second argument and position the third, where LoadMediaCall passes 0
        // and -1L.
        n_2.X(parent).i(E(), this.requestId, this.position, null, 0, false, null, this.customData);
    }
}
