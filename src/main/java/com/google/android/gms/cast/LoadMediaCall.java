/*
 * Sends i through X(parent) with fixed arguments and the caller's customData.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.q0_2;
import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

final class LoadMediaCall extends b3_2 {
    final n_2 parent;
    final JSONObject customData;

    LoadMediaCall(n_2 parent, com.google.android.gms.common.api.i_2 apiClient, JSONObject customData) {
        super(parent, apiClient);
        this.parent = parent;
        this.customData = customData;
    }

    @Override
    protected final void D(q0_2 castClient) throws zzan {
        // Compared with QueueInsertCall, this passes 1 rather than 0 in the fifth argument and
        // null rather than an item id in the seventh.
        n_2.X(parent).i(E(), 0, -1L, null, 1, false, null, this.customData);
    }
}
