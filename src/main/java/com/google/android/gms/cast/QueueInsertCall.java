/*
 * Sends i through X(parent) with the caller's itemId and customData and the other arguments fixed.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.q0_2;
import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

final class QueueInsertCall extends b3_2 {
    final n_2 parent;
    final int itemId;
    final JSONObject customData;

    QueueInsertCall(n_2 parent, com.google.android.gms.common.api.i_2 apiClient, int itemId, JSONObject customData) {
        super(parent, apiClient);
        this.parent = parent;
        this.itemId = itemId;
        this.customData = customData;
    }

    @Override
    protected final void D(q0_2 castClient) throws zzan {
        // The fixed arguments match LoadMediaCall except for 0 in the fifth position and itemId in
        // place of null in the seventh.
        n_2.X(parent).i(E(), 0, -1L, null, 0, false, this.itemId, this.customData);
    }
}
